/*
 * Base fragment for the library's screens. It gives the wrapper's state controller a loading view,
 * an empty view and an error view, and tapping the empty or error view retries through
 * onShowToUserFirst. It builds its content from a data binding that a subclass returns. A
 * BehaviorSubject carries lifecycle events to the RxLifecycle binders, and an immersion-bar proxy
 * receives the visibility, hidden, configuration and destroy callbacks. Page-start and page-end
 * analytics events follow what the user can really see by combining the resumed state, the
 * user-visible hint and the hidden flag.
 */
package com.garrolia.library.component;

import android.content.res.Configuration;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.garrolia.library.R;
import com.garrolia.library.rx.FragmentLifecyclerProvider;
import com.garrolia.library.rx.LifecycleTransformer;
import com.garrolia.library.rx.RxLifecycle;
import com.garrolia.library.rx.UntilCorrespondingEventObservableTransformer;
import com.quanevik.appshelf.v4.SupportAppFragmentWrapper;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class BaseFragment extends SupportAppFragmentWrapper<BaseActivity> implements FragmentLifecyclerProvider<Integer>, SimpleImmersionOwner {

    private static final String TAG = "BaseFragment";




    /**
     * Holds the latest lifecycle event code. As a BehaviorSubject it replays that latest value to
     * each new subscriber, and every binding method below reads this one instance.
     */
    private final BehaviorSubject<Integer> mLifecycleSubject = BehaviorSubject.create();

    /**
     * Takes this fragment as its SimpleImmersionOwner. The hooks below forward visibility, hidden,
     * configuration and destroy events to it.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the framework does not call onCreateOptionsMenu, so menu_position
        // would never be inflated.
        setHasOptionsMenu(true); //支持actionBar的决定因素2，就是这里，一定要再onCreate中声明setHasOptionsMenu(true)

        // Uses the literal tag "TAG". The message is "baseFragment" followed by the concrete
        // subclass's simple name.
        Log.e("TAG","baseFragment"+getClass().getSimpleName());
    }

    // 增加一个当Fragment的Title修改时，自动修改ActionBar的接口
    public void setTitle(String title) {
        // The title lives on the host returned by getContext(). The fragment keeps no title state
        // of its own.
        getContext().setTitle(title);
    }

    public void setTitle(int titleId) {
        // Resolves the string resource first and reuses the String overload, so both overloads end
        // at the host's setTitle.
        setTitle(getString(titleId));
    }

    public void onSupportNavicationUp(){

        // Up navigation is handled entirely by the host's onSupportNavigateUp.
        getContext().onSupportNavigateUp();
    }

    //支持actionBar的决定因素三，重新创建optionMenu的菜单选项
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Adds the menu_position items after whatever the superclass put into the menu.
        inflater.inflate(R.menu.menu_position, menu);
    }


    @Override
    protected View onCreateErrorView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_error_layout, container, false);
        // The whole error view is clickable and retries through onShowToUserFirst, the same entry
        // used for the first load.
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
        return inflater.inflate(R.layout.app_loading_layout,container,false);

    }



//  实现 FragmentLifecyclerProvider
    @NonNull
    @Override
    public Observable<Integer> lifecycle() {
        // asObservable hides the subject, so holders of this Observable cannot push events. Only
        // getBehaviorSubject gives that ability.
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
        // Hands out the subject itself. Whatever a caller emits here reaches lifecycle()
        // subscribers and every transformer built from this subject.
        return this.mLifecycleSubject;
    }

    /**框架本身获取不到ViewDataBinding，只能获取到contentView的view，但是再applay特定的布局，项目本身可以拿到ViewDataBinding的对象，这个方法由项目本身去实现*/


    private ViewDataBinding mViewDataBinding;

    /**框架的contentView成为binding对象，view根布局，而binding内的rootc成为view的容器*/
    @Override
    public View onCreateContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        // Kept so getReferenceDataBinding can return it later. getRoot() is called on the result
        // directly, so the result must not be null.
        mViewDataBinding = onCreateContentDataBinding(layoutInflater, viewGroup, bundle);

        return mViewDataBinding.getRoot();
    }

    //由需要去实现，自定义自己的DataBinding
    protected  ViewDataBinding onCreateContentDataBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle){

        // The default returns null. A subclass that uses onCreateContentView must override this to
        // return its binding.
        return null;
    }

    @Override
    protected void initComponents(View createView, Bundle savedInstanceState) {


    }


    protected  <T extends ViewDataBinding> T getReferenceDataBinding(){

       // The cast is unchecked: the caller's target type fixes T, and a wrong type throws
       // ClassCastException where the result is assigned. The result is null before
       // onCreateContentView has run.
       return mViewDataBinding == null ? null : (T)mViewDataBinding;
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {

        // The proxy gets its activity-created signal from the wrapper's data-initialisation step,
        // not from onActivityCreated.
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);


    }

    protected void showOnBindData(boolean immediately) {
        // Passes the host's isActivityFont() flag straight to showContent.
        getStateController().showContent(getContext().isActivityFont());
    }

    protected void showOnEmpty(boolean noData) {
        getStateController().showEmpty(noData);
    }

    protected void emptyClick(View.OnClickListener listener){
        // Key 1 is the empty state view. Its layout must contain fragment_home_service_rlayout, or
        // findViewById returns null and setOnClickListener throws. Taps on that child go to this
        // listener, while the rest of the view keeps the retry from onCreateEmptyView.
        View view = getStateController().getStateView(1);
        View result = view.findViewById(R.id.fragment_home_service_rlayout);
        result.setOnClickListener(listener);
    }

    protected void errorClick(View.OnClickListener listener) {
        // Key 2 is the error state view. The listener goes on its app_error_tex child, which then
        // handles taps there instead of the whole-view retry.
        View view = getStateController().getStateView(2);





        View result = view.findViewById(R.id.app_error_tex);
        result.setOnClickListener(listener);
    }

    protected void showOnLoading(boolean immediately) {
        getStateController().showLoading(true);
    }

    protected void showOnLoadFail(int errorType, boolean immediately) {
        // Only immediately reaches showError, so every errorType shows the same error view.
        getStateController().showError(immediately);
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
        // Hint changes count as page start or end only while resumed; before that, the onResume
        // check reports the start. Example: in a pager, swiping a resumed fragment away logs
        // onPageEnd here, and its later onPause skips the end because the hint is now false.
        if (isResumed()) {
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
        mSimpleImmersionProxy.onHiddenChanged(hidden);

        // Unlike the hint handler, this reports without checking isResumed.
        if (hidden) {
            JAnalyticsInterface.onPageEnd(getActivity(), getClass().getCanonicalName());
        } else {
            JAnalyticsInterface.onPageStart(getActivity(), getClass().getCanonicalName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts only when the fragment is neither hidden nor hinted invisible. A fragment behind
        // hide() or off-screen in a pager is not counted.
        if (!isHidden() && getUserVisibleHint()) {
            JAnalyticsInterface.onPageStart(getActivity(), getClass().getCanonicalName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same guard as onResume, so each end event matches a start recorded under the
        // same conditions.
        if (!isHidden() && getUserVisibleHint()) {
            JAnalyticsInterface.onPageEnd(getActivity(), getClass().getCanonicalName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSimpleImmersionProxy.onDestroy();

    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);

    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }
}
