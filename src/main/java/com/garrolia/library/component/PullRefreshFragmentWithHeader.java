/*
 * Base fragment for a paged recycler list with pull-to-refresh, a header area above the list and a
 * loading footer at the bottom. onCreateContentView builds the view tree in code. initComponents
 * then finds the refresh layout by id, registers this fragment as its listener and resets paging
 * to page 1. Loads go through onLoadingPage, with refresh true for a pull-down and false for first
 * display; onLoadingCompleted or onLoadingError stops the spinner before passing results to the
 * parent class. A BehaviorSubject records lifecycle events for Rx bindings, the state controller
 * maps integer keys to placeholder layouts, and resume and pause report analytics pages.
 */
package com.garrolia.library.component;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.garrolia.library.R;
import com.garrolia.library.rx.FragmentLifecyclerProvider;
import com.garrolia.library.rx.LifecycleTransformer;
import com.garrolia.library.rx.RxLifecycle;
import com.garrolia.library.rx.UntilCorrespondingEventObservableTransformer;
import com.garrolia.library.view.PullRefreshLayout;
import com.quanevik.appshelf.components.utils.UnitUtils;
import com.quanevik.appshelf.ui.MultiStateLayout;
import com.quanevik.appshelf.v7.BuildRecyclerAdapter;
import com.quanevik.appshelf.v7.SizeLayout;
import com.quanevik.appshelf.v7.XRecyclerView;
import com.quanevik.appshelf.v7.support.SupportHALFRecyclerFragment;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public abstract class PullRefreshFragmentWithHeader<Adapter extends BuildRecyclerAdapter<D,?>, D> extends SupportHALFRecyclerFragment<BaseActivity, Adapter, D> implements SwipeRefreshLayout.OnRefreshListener, FragmentLifecyclerProvider<Integer>{

    /**
     * Filled in initComponents from the built view tree and null until then, so getRefreshLayout()
     * returns null before that point.
     */
    private SwipeRefreshLayout mLayout;
    /**
     * Written through setLastPage and read by isLastPage; the atomic holder lets the flag be set
     * from a thread other than the reader's.
     */
    private final AtomicBoolean mLastPage = new AtomicBoolean(false);
    private final BehaviorSubject<Integer> mLifecycleSubject = BehaviorSubject.create();
    @Override
    public void setLastPage(boolean lastPage){
        mLastPage.set(lastPage);
    }
    @Override
    protected boolean isLastPage(List<D> adapterDataList){
        return mLastPage.get();
    }

    @Override
    protected View onCreateErrorView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_error_layout, container, false);
        // Tapping the error placeholder retries from scratch through onShowToUserFirst, which
        // shows the loading state and reloads page 1; the empty view below does the same.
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

    @NonNull
    @Override
    public Observable<Integer> lifecycle() {
        return mLifecycleSubject.asObservable();
    }


    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull Integer event) {
        // Delegates the same way as the activity base: the caller picks which emitted value ends
        // the binding.
        return RxLifecycle.bindUntilEvent(mLifecycleSubject,event);
    }


    @NonNull
    @Override
    public <T> UntilCorrespondingEventObservableTransformer<T> bindToLifecycle() {
        return RxLifecycle.bindLifeCycle(mLifecycleSubject);
    }

    @Override
    public BehaviorSubject<Integer> getBehaviorSubject() {
        return mLifecycleSubject;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Resulting tree: a FrameLayout root that holds a PullRefreshLayout (containing the
        // XRecyclerView and the header) plus a footer pinned to the root's bottom.
        FrameLayout vlayout = new FrameLayout(getContext());
        ViewGroup.LayoutParams layoutParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        vlayout.setLayoutParams(layoutParam);
        // This local shadows the field. The field is set later in initComponents by looking up the
        // id assigned a few lines down.
        PullRefreshLayout mLayout = new PullRefreshLayout(getContext());
        ViewGroup.LayoutParams layoutParam1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mLayout.setLayoutParams(layoutParam1);
        // initComponents finds this view by R.id.swipeRefreshLayout and casts it to
        // SwipeRefreshLayout, so this id and that type must stay in step.
        mLayout.setId(R.id.swipeRefreshLayout);
        XRecyclerView recyclerView = new XRecyclerView(getContext());
        FrameLayout.LayoutParams mParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(mParam);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setId(com.quanevik.appshelf.R.id.recyclerView);
        setRecyclerViewPadding(recyclerView);
        // 添加 header 布局
        SizeLayout mHeaderLayout = new SizeLayout(getContext());
        FrameLayout.LayoutParams mHeaderParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mHeaderParam.gravity = Gravity.TOP;
        mHeaderLayout.setLayoutParams(mHeaderParam);
        mHeaderLayout.setId(com.quanevik.appshelf.R.id.recycler_header);
        // Subclasses fill the header through onCreateRecyclerHeaderLayout. The header is added
        // after the recycler view, so it comes later in the refresh layout's child order.
        onCreateRecyclerHeaderLayout(inflater, mHeaderLayout);

        mLayout.addView(recyclerView);
        mLayout.addView(mHeaderLayout);

        // 添加尾部布局
        SizeLayout mFootLayout = new SizeLayout(getContext());
        // The footer height is fixed at 50 dp converted to pixels by UnitUtils.dp2px, while the
        // header wraps its content.
        FrameLayout.LayoutParams mFootParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UnitUtils.dp2px(50));
        mFootParam.gravity = Gravity.BOTTOM;
        mFootLayout.setLayoutParams(mFootParam);
        mFootLayout.setId(com.quanevik.appshelf.R.id.recycler_footer);
        onCreateLoadingFooterView(inflater, mFootLayout);

        vlayout.addView(mLayout);
        vlayout.addView(mFootLayout);
        return vlayout;
    }


    @Override
    protected void initComponents(View view, Bundle savedInstanceState) {
        // The lookup below needs the tree from onCreateContentView; the parent's own setup runs
        // first.
        super.initComponents(view, savedInstanceState);
        mLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        mLayout.setOnRefreshListener(this);
        mLayout.setColorSchemeColors(ContextCompat.getColor(getContext(),R.color.app_primary_color));
        // Paging starts at page 1, the same number that onRefresh and onShowToUserFirst reset to.
        setCurrentPage(1);
    }
    /**
     * Subclass hook for spacing the list; the default does nothing.
     */
    protected void setRecyclerViewPadding(RecyclerView recyclerView) {
    }
    @Override
    public void onRefresh() {
        setCurrentPage(1);
        getRefreshLayout().setRefreshing(true);
        onLoadingPage(1, getPageCount(), true);
    }

    @Override
    public void onShowToUserFirst() {
        // First-display path: the full loading placeholder replaces the content and page 1 is
        // requested with refresh false, so the spinner is not involved.
        getStateController().showLoading(true);
        setCurrentPage(1);
        onLoadingPage(getCurrentPage(), getPageCount(), false);
    }

    @Override
    protected void onCreateLoadingFooterView(LayoutInflater inflater, SizeLayout parent) {
        inflater.inflate(R.layout.merge_loading_layout, parent, true);
    }
    public SwipeRefreshLayout getRefreshLayout(){
        return mLayout;
    }

    /**
     * Three cases. A refresh stops the spinner and passes the data on. A non-refresh load that
     * returns 0 items calls onLastPageAttached and returns without calling the parent. Any other
     * load goes straight to the parent. Example: a load of page 3 that returns [] never reaches
     * super.onLoadingCompleted.
     */
    @Override
    protected void onLoadingCompleted(List<D> dlist, boolean refresh) {
        //下拉刷新
        if (refresh) {
            getRefreshLayout().setRefreshing(false);
        } else if (dlist.size() == 0) {
            //非刷新数据结束的情况
            onLastPageAttached();
            return;
        }
        super.onLoadingCompleted(dlist, refresh);
    }

    @Override
    protected void onLoadingError(boolean refresh) {
        // Only a refresh turned the spinner on, so only that case turns it off before the parent
        // handles the error.
        if(refresh){
            //刷新错误数据
            getRefreshLayout().setRefreshing(false);
        }
        super.onLoadingError(refresh);
    }

    protected void showOnBindData(boolean refresh) {
        // The cast requires the fragment to be hosted by a BaseActivity; its isActivityFont()
        // result is passed straight to showContent.
        getStateController().showContent(((BaseActivity)getContext()).isActivityFont());
    }

    protected void showOnEmpty(boolean refresh) {
        getStateController().showEmpty(refresh);
    }

    protected void showOnLoading(boolean refresh) {
        // The refresh argument is not used; the loading placeholder is always requested with true.
        getStateController().showLoading(true);
    }

    protected void showOnLoadFail(int currentLoadType, boolean first) {
        getStateController().showError(first);
    }

    @Override
    protected MultiStateLayout supportStateController(View rootView, @Nullable Bundle savedInstanceState) {
        // Without a root view no controller is built, and null is returned.
        if(rootView == null) return null;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        MultiStateLayout layout = MultiStateLayout.newInstance(rootView);
        // Keys 0 and 1 use this class's loading and empty views, so they keep the retry click.
        // Keys 2 and 4 to 10 use fixed layouts; onCreateErrorView is not used here, and nothing is
        // attached under key 3.
        return layout.attachLayout(0, onCreateLoadingView(inflater,layout,savedInstanceState))
        		.attachLayout(1,onCreateEmptyView(inflater,layout,savedInstanceState))
                .attachLayout(2,R.layout.black_no_internet)
                .attachLayout(4,R.layout.balck_no_neigbor)
                .attachLayout(6,R.layout.black_no_search)
                .attachLayout(7,R.layout.black_no_visitor)
                .attachLayout(8,R.layout.black_no_campagin)
                .attachLayout(9,R.layout.balck_no_post)
                .attachLayout(10,R.layout.black_no_comment)
                .attachLayout(5,R.layout.black_no_friends);
    }

    /**
     * 显示不同的错误
     * @param state
     */
    protected void showstate(int state){
        // Shows the layout attached under the given key in supportStateController; for example,
        // showstate(6) shows the layout attached under 6.
        getStateController().showState(state,false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics page is named by the concrete subclass's canonical name, matching the end
        // call in onPause.
        JAnalyticsInterface.onPageStart(getActivity(),getClass().getCanonicalName());
    }

    @Override
    public void onPause() {
        super.onPause();
        JAnalyticsInterface.onPageEnd(getActivity(),getClass().getCanonicalName());
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
