/*
 * Base activity that publishes its lifecycle as a stream of integer events and builds Rx
 * transformers that end subscriptions on those events. Each lifecycle callback pushes a fixed
 * number into one shared BehaviorSubject, which lifecycle(), bindUntilEvent and bindToLifecycle
 * all read from. Resume and pause also open and close an analytics page named after the concrete
 * subclass. The activity's state controller maps integer keys to the empty, loading and error
 * layouts.
 */
package com.garrolia.library.component;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.garrolia.library.R;
import com.garrolia.library.rx.LifecycleProvider;
import com.garrolia.library.rx.LifecycleTransformer;
import com.garrolia.library.rx.RxLifecycle;
import com.garrolia.library.rx.UntilCorrespondingEventObservableTransformer;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.quanevik.appshelf.ui.MultiStateLayout;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class BaseRxActivity extends BaseActivity implements LifecycleProvider<Integer> {
    /**
     * Shared by every lifecycle callback and all three binding methods. As a BehaviorSubject it
     * hands its latest event to each new subscriber, so a stream bound after onResume still
     * receives 4 first.
     */
    private final BehaviorSubject<Integer> mLifecycleSubject = BehaviorSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycleSubject.onNext(1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mLifecycleSubject.onNext(3);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JAnalyticsInterface.onPageStart(this,getClass().getCanonicalName());
        mLifecycleSubject.onNext(4);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLifecycleSubject.onNext(5);
        JAnalyticsInterface.onPageEnd(this,getClass().getCanonicalName());
    }

    @Override
    public void OptionsMenu(Menu menu) {

    }

    @Override
    public void ItemSelected(MenuItem item) {

    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getSupportActionBar().show();
    }

    @Override
    protected void onStop() {
        // The stop event is pushed before super.onStop() rather than after, so bound streams hear
        // of it before the framework's stop runs; onDestroy keeps the same order.
        mLifecycleSubject.onNext(6);
        // Dismisses any progress dialog shown through ProgressDialogUtils so it does not outlive
        // the visible screen.
        ProgressDialogUtils.dismissDialog();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mLifecycleSubject.onNext(8);
        super.onDestroy();
    }

    @NonNull
    @Override
    public Observable<Integer> lifecycle() {
        return mLifecycleSubject.asObservable();
    }


    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull Integer event) {
        // Hands RxLifecycle the subject and the event chosen by the caller. The subject emits 6 in
        // onStop, so passing 6 targets that callback.
        return RxLifecycle.bindUntilEvent(mLifecycleSubject, event);
    }


    @NonNull
    @Override
    public <T> UntilCorrespondingEventObservableTransformer<T> bindToLifecycle() {
        // Here RxLifecycle receives only the subject, so it picks the ending event itself instead
        // of taking one from the caller.
        return RxLifecycle.bindLifeCycle(mLifecycleSubject);
    }


    @Override
    protected MultiStateLayout.StateController supportActivityStateController() {
        // Each key given to attachLayout selects a layout for the controller: 1 is the empty
        // layout, 0 loading, 2 error, and 4 the remaining layout.
        MultiStateLayout layout = MultiStateLayout.attachToActivity(this)
                .attachLayout(1, R.layout.app_empty_layout)
                .attachLayout(0, R.layout.app_loading_layout)
                .attachLayout(2, R.layout.app_error_layout)
                .attachLayout(4,R.layout.balck_no_neigbor);
        return layout.compile();
    }
}
