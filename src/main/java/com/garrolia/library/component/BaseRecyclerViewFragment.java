/*
 * Recycler fragment without pull-to-refresh. It supplies loading, empty and error views, with the
 * empty and error views retrying through onShowToUserFirst, and wraps the content in a
 * MultiStateLayout with those three states. It hands out RxLifecycle binders over one shared
 * BehaviorSubject. After the superclass builds its components, it passes the recycler view to an
 * overridable padding hook. Page analytics start once per started period and end in onStop.
 */
package com.garrolia.library.component;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.garrolia.library.R;
import com.garrolia.library.rx.FragmentLifecyclerProvider;
import com.garrolia.library.rx.LifecycleTransformer;
import com.garrolia.library.rx.RxLifecycle;
import com.garrolia.library.rx.UntilCorrespondingEventObservableTransformer;
import com.garrolia.library.view.interfce.PositionClickListener;
import com.quanevik.appshelf.ui.MultiStateLayout;
import com.quanevik.appshelf.v7.support.SupportAppRecyclerFragment;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public abstract class BaseRecyclerViewFragment<Adapter extends RecyclerView.Adapter> extends SupportAppRecyclerFragment<BaseActivity, Adapter> implements FragmentLifecyclerProvider<Integer>,PositionClickListener {


    /**
     * One subject serves lifecycle(), both binders and getBehaviorSubject. The last of these
     * returns it directly, so the holder can emit events.
     */
    private final BehaviorSubject<Integer> mLifecycleSubject = BehaviorSubject.create();

    /**
     * True from the onPageStart in onResume until the onPageEnd in onStop.
     */
    private boolean mPageStarted;

    @Override
    protected View onCreateErrorView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_error_layout, container, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the error layout reruns onShowToUserFirst.
                onShowToUserFirst();
            }
        });

        return view;
    }

    @Override
    protected View onCreateEmptyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_empty_layout, container, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShowToUserFirst();
            }
        });
        return view;
    }

        @Override
    protected View onCreateLoadingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_loading_layout,container,false);

    }


    @NonNull
    @Override
    public Observable<Integer> lifecycle() {
        return mLifecycleSubject.asObservable();
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull Integer event) {
        return RxLifecycle.bindUntilEvent(mLifecycleSubject, event);
    }

    @NonNull
    @Override
    public <T> UntilCorrespondingEventObservableTransformer<T> bindToLifecycle() {
        return RxLifecycle.bindLifeCycle(mLifecycleSubject);
    }

    @Override
    public BehaviorSubject<Integer> getBehaviorSubject() {
        return this.mLifecycleSubject;
    }



    @Override
    protected void initComponents(View view, Bundle savedInstanceState) {
        super.initComponents(view, savedInstanceState);

        // Runs after super.initComponents, so the hook receives whatever getRecyclerView returns
        // at that point.
        setRecyclerViewPadding(getRecyclerView());

    }

    protected void showOnBindData(boolean immediately) {
        // getContext() is cast to BaseActivity to read isActivityFont().
        getStateController().showContent(((BaseActivity)getContext()).isActivityFont());
    }

    protected void showOnEmpty(boolean noData) {
        getStateController().showEmpty(noData);
    }

    protected void showOnLoading(boolean immediately) {
        getStateController().showLoading(true);
    }

    protected void showstate(int style){
        // Only keys 0, 1 and 2 are attached in supportStateController below.
        getStateController().showState(style,false);
    }


    protected void showOnLoadFail(int errorType, boolean immediately) {
        // Only immediately reaches showError, so every errorType shows the same error view.
        getStateController().showError(immediately);
    }


    /**
     * 当Fragment展示给用户时，会调用此方法，子类可重写此方法，执行默认请求
     */
    @Override
    public void onShowToUserFirst() {
        // Hands straight to the superclass: no page reset and no loading state here, unlike the
        // pull-refresh fragment.
        super.onShowToUserFirst();
    }


    /**设置recycleView的padding布局*/

    protected void setRecyclerViewPadding(RecyclerView view){


    }




   public void click(int positon){

        // Forwards the position to clicklistener, which does nothing unless overridden.
        clicklistener(positon);
   }
    @Override
    public void clicklistener(int position){}


     @Override
     protected MultiStateLayout supportStateController(View contentView, @Nullable Bundle savedInstanceState) {

         // Without content there is nothing to wrap, so no state controller is returned.
         if(contentView == null){
             return null;
         }
         LayoutInflater mInflater = LayoutInflater.from(getContext());
         MultiStateLayout msl = MultiStateLayout.newInstance(contentView);

         // The views come from the overridable factory methods above, so subclasses change them
         // there.
         View loadingView = onCreateLoadingView(mInflater, msl, savedInstanceState);
         View emptyView = onCreateEmptyView(mInflater, msl, savedInstanceState);
         View errorView = onCreateErrorView(mInflater, msl, savedInstanceState);

         // Keys: 0 loading, 1 empty, 2 error. The error view comes from onCreateErrorView.
         MultiStateLayout result = msl.attachLayout(0, loadingView)
                 .attachLayout(1, emptyView)
                 .attachLayout(2, errorView);
         return result;

    }



    @Override
    public void onResume() {
        super.onResume();
        // Logs a start only once per started period. Resume, pause, resume gives one start.
        if (!mPageStarted) {
            mPageStarted = true;
            JAnalyticsInterface.onPageStart(getActivity(), this.getClass().getCanonicalName());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mPageStarted = false;
        // Ends the page every time and clears the flag, so the next onResume logs a new start.
        JAnalyticsInterface.onPageEnd(getActivity(), this.getClass().getCanonicalName());
    }
}
