/*
 * Fragment base that reports construction and every lifecycle method it overrides to the default
 * FragmentLifecycleDispatcher, in each case after calling super. When onCreateContentView returns
 * a view, that view is wrapped in a MultiStateLayout whose controller getStateController exposes.
 * Subclass hooks run in order: initComponents in onViewCreated, then initComponentsData in
 * onActivityCreated. mShownToUser guards onShowToUserFirst: it is cleared whenever a view is
 * created, and it is set the first time onActivityCreated, setUserVisibleHint(true) or
 * onHiddenChanged(false) finds the view and activity present and the fragment neither hidden nor
 * marked invisible.
 */
package com.quanevik.appshelf.v4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanevik.appshelf.components.fragments.FragmentLifecycleDispatcher;
import com.quanevik.appshelf.ui.MultiStateLayout;

/**
 * 描述：Fragment基类。子类提供内容布局(onCreateContentView)，框架用{@link MultiStateLayout}包裹它并挂上
 * 加载、空数据、错误布局；initComponents在视图创建后、initComponentsData在Activity创建后调用；
 * Fragment第一次对用户可见时调用一次onShowToUserFirst。生命周期事件转发给{@link FragmentLifecycleDispatcher}。
 *
 * @param <T> 宿主Activity的类型，getContext()按此类型返回
 */
public class SupportAppFragmentWrapper<T extends Activity> extends Fragment {

    /**
     * Set in every onCreateView, to the wrapper's controller or to null when no state layout was
     * made.
     */
    private MultiStateLayout.StateController mStateController;
    /**
     * Because onCreateView clears this flag, a view created again for the same fragment instance
     * gets onShowToUserFirst once more.
     */
    private boolean mShownToUser;

    public SupportAppFragmentWrapper() {
        // Runs during construction, before the fragment is attached, so listeners see a fragment
        // without context or activity.
        FragmentLifecycleDispatcher.getDefault().onConstructed(this);
    }

    /**
     * The host activity, typed as T.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T getContext() {
        // Returns null before attach and after detach. The cast is unchecked, so a host that is
        // not a T fails with ClassCastException only where the caller uses the result as T.
        return (T) getActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentLifecycleDispatcher.getDefault().onAttach(this, context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentLifecycleDispatcher.getDefault().onCreate(this, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mShownToUser = false;
        View contentView = onCreateContentView(inflater, container, savedInstanceState);
        // A null layout means there is no state switching: the bare content view is returned and
        // getStateController gives null.
        MultiStateLayout layout = supportStateController(contentView, savedInstanceState);
        if (layout == null) {
            mStateController = null;
            return contentView;
        }
        mStateController = layout.compile();
        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclass setup runs before listeners hear onViewCreated, so they see components that are
        // already set up.
        initComponents(view, savedInstanceState);
        FragmentLifecycleDispatcher.getDefault().onViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initComponentsData(savedInstanceState);
        FragmentLifecycleDispatcher.getDefault().onActivityCreated(this);
        // Runs last, so onShowToUserFirst comes after initComponentsData. This is where the first
        // call happens for a fragment that is already visible once its activity is created.
        checkShowToUserFirst();
    }

    @Override
    public void onStart() {
        super.onStart();
        FragmentLifecycleDispatcher.getDefault().onStart(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentLifecycleDispatcher.getDefault().onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentLifecycleDispatcher.getDefault().onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        FragmentLifecycleDispatcher.getDefault().onStop(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FragmentLifecycleDispatcher.getDefault().onDestroyView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FragmentLifecycleDispatcher.getDefault().onDestroy(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        FragmentLifecycleDispatcher.getDefault().onDetach(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before the view exists. The check then has no effect, and
        // onActivityCreated repeats it later.
        if (isVisibleToUser) {
            checkShowToUserFirst();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only un-hiding can make the fragment newly visible, so hiding needs no check.
        if (!hidden) {
            checkShowToUserFirst();
        }
    }

    /**
     * Calls onShowToUserFirst once per created view, when the view exists, the activity is
     * created and the fragment is visible to the user (not hidden, visible page of a pager).
     */
    private void checkShowToUserFirst() {
        // getUserVisibleHint defaults to true, so outside a pager the fragment only has to be not
        // hidden.
        if (!mShownToUser && getView() != null && getActivity() != null
                && getUserVisibleHint() && !isHidden()) {
            mShownToUser = true;
            onShowToUserFirst();
        }
    }

    /**
     * 创建内容布局
     */
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The default null makes onCreateView return null, so there is no view, no state
        // controller, and checkShowToUserFirst never passes.
        return null;
    }

    /**
     * 初始化控件，视图创建之后调用
     */
    protected void initComponents(View createView, Bundle savedInstanceState) {
    }

    /**
     * 初始化数据，Activity创建之后调用
     */
    protected void initComponentsData(Bundle savedInstanceState) {
    }

    /**
     * Fragment第一次展示给用户时调用，子类在此发起默认请求
     */
    public void onShowToUserFirst() {
    }

    /**
     * Returning null from any of these three leaves that state without a view, since attachLayout
     * ignores null, and showing that state then falls back to the content.
     */
    protected View onCreateLoadingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    protected View onCreateEmptyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    protected View onCreateErrorView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /**
     * 用MultiStateLayout包裹contentView，挂上加载(0)、空数据(1)、错误(2)布局；contentView为null时返回null
     */
    protected MultiStateLayout supportStateController(View contentView, @Nullable Bundle savedInstanceState) {
        if (contentView == null) {
            return null;
        }
        LayoutInflater inflater = LayoutInflater.from(contentView.getContext());
        MultiStateLayout layout = MultiStateLayout.newInstance(contentView);
        // The new layout is passed as container so that inflated views get proper params.
        // Inflating with attachToRoot true would return the layout itself instead of the state
        // view.
        return layout.attachLayout(MultiStateLayout.STATE_LOADING, onCreateLoadingView(inflater, layout, savedInstanceState))
                .attachLayout(MultiStateLayout.STATE_EMPTY, onCreateEmptyView(inflater, layout, savedInstanceState))
                .attachLayout(MultiStateLayout.STATE_ERROR, onCreateErrorView(inflater, layout, savedInstanceState));
    }

    /**
     * The controller of the state layout made in onCreateView; null when there is none.
     */
    public MultiStateLayout.StateController getStateController() {
        return mStateController;
    }
}
