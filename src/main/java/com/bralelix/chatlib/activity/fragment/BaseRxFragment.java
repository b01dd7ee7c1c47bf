/*
 * Base fragment that combines the messaging client's event bus, display measurements, page-state
 * views, an Rx lifecycle subject and analytics page timing. onCreate registers for messaging
 * events and measures the screen, and onDestroy unregisters and dismisses any dialog. The content
 * view comes from a data binding that subclasses build in onCreateContentDataBinding. Lifecycle
 * integers share one BehaviorSubject that the binding transformers read. Page start and end are
 * reported from the visibility hint, hidden changes, resume and pause, each gated on the fragment
 * actually being shown.
 */
package com.bralelix.chatlib.activity.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.model.UserInfo;

import com.garrolia.library.R;
import com.garrolia.library.component.BaseActivity;
import com.garrolia.library.rx.FragmentLifecyclerProvider;
import com.garrolia.library.rx.LifecycleTransformer;
import com.garrolia.library.rx.RxLifecycle;
import com.garrolia.library.rx.UntilCorrespondingEventObservableTransformer;
import com.bralelix.chatlib.utils.FileHelper;
import com.bralelix.chatlib.utils.SharePreferenceManager;
import com.quanevik.appshelf.v4.SupportAppFragmentWrapper;

import java.io.File;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class BaseRxFragment extends SupportAppFragmentWrapper<BaseActivity> implements FragmentLifecyclerProvider<Integer> {
    private static final String TAG = "BaseRxFragment";
    /**
     * A BehaviorSubject replays its latest lifecycle value to new subscribers. This same instance
     * backs lifecycle(), bindUntilEvent, bindToLifecycle and getBehaviorSubject.
     */
    private final BehaviorSubject<Integer> mLifecycleSubject = BehaviorSubject.create();
    private Context mContext;
    public Activity mActivity;
    private UserInfo myInfo;
    private Dialog dialog;
    protected int mDensityDpi;
    protected float mDensity;
    protected int mWidth;
    protected int mHeight;
    /**
     * The smaller of the width/720 and height/1280 scale factors. For 1080x2340, rw is 1.5 and rh
     * is about 1.83, so mRatio is 1.5.
     */
    protected float mRatio;
    protected int mAvatarSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Registration lets onEventMainThread receive LoginStateChangeEvent, and it is paired with
        // unRegisterEventReceiver in onDestroy.
        JMessageClient.registerEventReceiver(this);
        DisplayMetrics dm = new DisplayMetrics();
        // Relies on the fragment already being attached, since getActivity() is dereferenced
        // directly.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        mDensity = dm.density;
        mDensityDpi = dm.densityDpi;
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
        float rw = mWidth / 720f;
        float rh = mHeight / 1280f;
        mRatio = Math.min(rw, rh);
        // A 50 dp avatar in pixels: at density 3.0 this gives 150.
        mAvatarSize = (int) (50 * mDensity);
    }

    /**
     * 对账号登出做的相关处理：缓存用户名与头像路径后登出
     */
    public void onEventMainThread(LoginStateChangeEvent event) {
        LoginStateChangeEvent.Reason reason = event.getReason();
        UserInfo myInfo = event.getMyInfo();
        // When the event carries no user info, nothing is cached and logout is not called from
        // here.
        if (null != myInfo) {
            File avatarFile = myInfo.getAvatarFile();
            String avatarPath;
            // If the avatar file is missing on disk, the path derived from the user name is cached
            // instead, so a path is always stored.
            if (avatarFile != null && avatarFile.exists()) {
                avatarPath = avatarFile.getAbsolutePath();
            } else {
                avatarPath = FileHelper.getUserAvatarPath(myInfo.getUserName());
            }
            SharePreferenceManager.setCachedUsername(myInfo.getUserName());
            SharePreferenceManager.setCachedAvatarPath(avatarPath);
            // Logout runs only after both cache writes, so the stored name and avatar path reflect
            // the user being logged out.
            JMessageClient.logout();
        }
        // Each listed reason ends in break, so the reason changes nothing beyond the caching
        // above.
        switch (reason) {
            case user_logout:
                break;
            case user_deleted:
            case kick_logout:
            case user_password_change:
            case user_login_status_unexpected:
                break;
        }
    }

    @Override
    public void onDestroy() {
        JMessageClient.unRegisterEventReceiver(this);
        if (dialog != null) {
            // Dismissing before super.onDestroy keeps the dialog from outliving its destroyed
            // activity window.
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected View onCreateErrorView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_error_layout, container, false);
        // Tapping anywhere on the error view calls onShowToUserFirst again.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        return inflater.inflate(R.layout.app_loading_layout, container, false);
    }

    @Override
    @NonNull
    public Observable<Integer> lifecycle() {
        return mLifecycleSubject.asObservable();
    }

    @Override
    @NonNull
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull Integer event) {
        // Passes the shared subject and the target event to RxLifecycle, so the transformer ties a
        // stream to that specific lifecycle value.
        return RxLifecycle.bindUntilEvent(mLifecycleSubject, event);
    }

    @Override
    @NonNull
    public <T> UntilCorrespondingEventObservableTransformer<T> bindToLifecycle() {
        return RxLifecycle.bindLifeCycle(mLifecycleSubject);
    }

    @Override
    public BehaviorSubject<Integer> getBehaviorSubject() {
        return this.mLifecycleSubject;
    }

    private ViewDataBinding mViewDataBinding;

    @Override
    public View onCreateContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Subclasses must return a non-null binding from onCreateContentDataBinding, because
        // getRoot is called on it directly. The stored binding is what getReferenceDataBinding
        // hands back.
        mViewDataBinding = onCreateContentDataBinding(layoutInflater, viewGroup, bundle);
        return mViewDataBinding.getRoot();
    }

    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return null;
    }

    @Override
    protected void initComponents(View createView, Bundle bundle) {
    }

    protected <T extends ViewDataBinding> T getReferenceDataBinding() {
        // The cast is unchecked, so the caller's choice of T is only checked where the result is
        // assigned, throwing ClassCastException if it is wrong.
        return mViewDataBinding == null ? null : (T) mViewDataBinding;
    }

    @Override
    protected void initComponentsData(Bundle bundle) {
    }

    protected void showOnBindData(boolean append) {
        getStateController().showContent(getContext().isActivityFont());
    }

    protected void showOnEmpty(boolean empty) {
        getStateController().showEmpty(empty);
    }


    protected void showOnLoading(boolean append) {
        getStateController().showLoading(true);
    }

    protected void showOnLoadFail(int errCode, boolean empty) {
        getStateController().showError(empty);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports only while resumed. Before resume, onResume itself checks the hint and sends the
        // page start, so the start is not sent twice.
        if (isResumed()) {
            Log.e(TAG, getClass().getCanonicalName() + " isVisibleToUser:" + isVisibleToUser);
            if (isVisibleToUser) {
                JAnalyticsInterface.onPageStart(getActivity(), getClass().getCanonicalName());
            } else {
                JAnalyticsInterface.onPageEnd(getActivity(), getClass().getCanonicalName());
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e(TAG, getClass().getCanonicalName() + " onHiddenChanged:" + hidden);
        // onResume and onPause skip hidden fragments, so this method supplies the matching start
        // and end when visibility toggles by hide and show.
        if (hidden) {
            JAnalyticsInterface.onPageEnd(getActivity(), getClass().getCanonicalName());
        } else {
            JAnalyticsInterface.onPageStart(getActivity(), getClass().getCanonicalName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both conditions must hold so that only the fragment the user actually sees starts a page
        // timing.
        if (!isHidden() && getUserVisibleHint()) {
            Log.e(TAG, getClass().getCanonicalName() + " onResume");
            JAnalyticsInterface.onPageStart(getActivity(), getClass().getCanonicalName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same gate as onResume, so each page end matches a start that was actually sent.
        if (!isHidden() && getUserVisibleHint()) {
            Log.e(TAG, getClass().getCanonicalName() + " onPause");
            JAnalyticsInterface.onPageEnd(getActivity(), getClass().getCanonicalName());
        }
    }
}
