/*
 * Adds paged loading to the RecyclerView fragment: the list is an XRecyclerView with a
 * fixed-height footer overlaid at the bottom, and the footer's loading, error and end views are
 * switched as pages load. The first page is requested from onShowToUserFirst as a refresh; later
 * pages come from onNextPageLoad, reached through the XRecyclerView callback or a tap on the error
 * view. Subclasses fetch data in onLoadingPage and must report back through onLoadingCompleted or
 * onLoadingError. Those callbacks clear the loading flag, advance the page counter on success, and
 * choose the empty, error or content state.
 */
package com.quanevik.appshelf.v7.support;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quanevik.appshelf.R;
import com.quanevik.appshelf.components.utils.UnitUtils;
import com.quanevik.appshelf.ui.ViewUtils;
import com.quanevik.appshelf.v7.BuildRecyclerAdapter;
import com.quanevik.appshelf.v7.SizeLayout;
import com.quanevik.appshelf.v7.XRecyclerView;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 描述：
 * 带有分页加载特性的RecyclerView派生基类Fragment,内部依赖XRecyclerView,底部加载条件特性的
 * 布局必须重写onCreateLoadingFooterView()
 */

public abstract class SupportLoadingRecyclerFragment<T extends Activity,
        Adapter extends BuildRecyclerAdapter<D, ?>, D> extends SupportAppRecyclerFragment<T, Adapter>
        implements XRecyclerView.Callback, View.OnLayoutChangeListener, PageLoadingController {

    /**
     * Page numbers start at 0, and each successful load adds one.
     */
    private static final int DEFAULT_FIRST_PAGE = 0;
    private static final int DEFAULT_PAGE_COUNT = 20;

    /**
     * Set while a next-page request is in flight so repeated triggers do not fire duplicate
     * requests; cleared by both result callbacks.
     */
    private AtomicBoolean mLoading = new AtomicBoolean(false);
    private AtomicInteger mCurrentPage = new AtomicInteger(DEFAULT_FIRST_PAGE);
    /**
     * Once set, onNextPageLoad stops requesting until setLastPage or a later result clears it.
     */
    private boolean isLastPage;

    private View mLoadingView;
    private View mLoadErrorView;
    private View mLoadEndView;

    private int mPageCount = DEFAULT_PAGE_COUNT;
    private XRecyclerView mXRecyclerView;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        FrameLayout contentRoot = new FrameLayout(getContext());
        contentRoot.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        XRecyclerView recyclerView = new XRecyclerView(getContext());
        FrameLayout.LayoutParams mParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(mParam);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setId(R.id.recyclerView);

        // 创建加载可知的底部布局
        SizeLayout mFootLayout = new SizeLayout(getContext());
        // The footer is 50dp tall and pinned to the bottom over the list, not below it, since both
        // are children of the same FrameLayout.
        FrameLayout.LayoutParams mFootParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                UnitUtils.dp2px(50));
        mFootParam.gravity = Gravity.BOTTOM;
        mFootLayout.setLayoutParams(mFootParam);
        mFootLayout.setId(R.id.recycler_footer);
        // Called before the views are attached, so the footer's child ids exist by the time
        // initComponents looks them up.
        onCreateLoadingFooterView(inflater, mFootLayout);

        contentRoot.addView(recyclerView);
        contentRoot.addView(mFootLayout);
        return contentRoot;
    }

    /**
     * 用于创建底部加载布局,父类View,一定要存在以下属性View
     * 1.存在一个ID为@id/recycler_footer_loading的View,作为默认显示的Loading
     * 2.存在一个ID为@id/recycler_footer_load_error的View,作为加载失败时显示的布局[这个View作为点击事件源,点击时重新加载下一页]
     * 3.存在一个ID为@id/recycler_footer_load_completed的View,作为加载最后一页后显示的底部布局
     *
     * @param inflater
     * @param footerLayout
     */
    protected abstract void onCreateLoadingFooterView(LayoutInflater inflater, SizeLayout footerLayout);

    @CallSuper
    @Override
    protected void initComponents(View view, Bundle savedInstanceState) {
        // Must run first: it sets the base list field from R.id.recyclerView, which here is the
        // XRecyclerView, so the cast below holds.
        super.initComponents(view, savedInstanceState);
        mXRecyclerView = (XRecyclerView) getRecyclerView();
        SizeLayout mFootLayout = view.findViewById(R.id.recycler_footer);
        mLoadingView = view.findViewById(R.id.recycler_footer_loading);
        mLoadEndView = view.findViewById(R.id.recycler_footer_load_completed);
        mLoadErrorView = view.findViewById(R.id.recycler_footer_load_error);
        // The error view is optional; when present, tapping it retries the same page, since a
        // failed load does not advance the page counter.
        if (mLoadErrorView != null) {
            // 如果存在点击异常布局,那么当点击时,重试逻辑
            mLoadErrorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNextPageLoad();
                }
            });
        }
        mXRecyclerView.addOnLayoutChangeListener(this);
        mXRecyclerView.attachFooter(mFootLayout, this);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Re-runs the XRecyclerView end check after every layout change of the list.
        mXRecyclerView.onEndChecked();
    }

    @Override
    public void onNextPageLoad() {
        // Ignored after the last page or while a request is pending; the flag is set before the
        // callbacks, so a re-entrant trigger is dropped.
        if (!isLastPage && !mLoading.get()) {
            mLoading.set(true);
            onPageLoading();
            onLoadingPage(mCurrentPage.get(), mPageCount, false);
        }
    }

    @Override
    public void onShowToUserFirst() {
        // The first request is flagged as a refresh, so its result goes through the refresh
        // branches of onLoadingCompleted and onLoadingError.
        getStateController().showLoading(false);
        onLoadingPage(mCurrentPage.get(), mPageCount, true);
    }

    /**
     * 设置业务每页容纳的分页数据
     *
     * @param pageCount
     */
    protected void setPageCount(int pageCount) {
        this.mPageCount = pageCount;
    }

    /**
     * 设置当前请求的页码,用于数据逐步进行加载
     *
     * @param currentPageSupplier
     */
    protected void setCurrentPage(int currentPageSupplier) {
        mCurrentPage.set(currentPageSupplier);
    }

    /**
     * 返回预期获取的页数据记录条数
     *
     * @return
     */
    protected int getPageCount() {
        return mPageCount;
    }

    /**
     * 返回当前请求的页码
     *
     * @return
     */
    protected int getCurrentPage() {
        return mCurrentPage.get();
    }

    /**
     * 返回当前的XRecyclerView组件
     *
     * @return
     */
    public XRecyclerView getXRecyclerView() {
        return mXRecyclerView;
    }

    /**
     * 加载成功后,开发者应该进行回调处理
     *
     * @param dataList
     * @param isRefresh
     */
    protected void onLoadingCompleted(List<D> dataList, boolean isRefresh) {
        // 在这里进行页数的判定,如果是最后一页,那么布局显示最后一页的提示
        isLastPage = isLastPage(dataList);
        // 重置控制循环载入参数
        mCurrentPage.incrementAndGet();
        // 加载结束,允许下一次加载
        mLoading.set(false);

        // By this point the page counter has advanced on every success, refreshes included, and
        // the loading flag is clear, so another next-page trigger may follow at once.
        Adapter adapter = getAdapter();
        if (adapter == null) {
            // 没有Adapter时显示空页面
            getStateController().showEmpty(false);
        } else {
            // 根据是否为刷新更新数据集
            int insertPosition = adapter.changeDataSet(!isRefresh, dataList);
            // changeDataSet receives !isRefresh, so a refresh passes false and a next page passes
            // true, and its returned position drives the scroll below; a last page shows the end
            // footer, otherwise only the loading view is hidden.
            if (isLastPage) {
                onLastPageAttached();
            } else {
                ViewUtils.checkAndSetViewVisibility(mLoadingView, View.GONE);
            }

            if (adapter.getListData().isEmpty()) {
                // 没有数据,显示空页面
                getStateController().showEmpty(false);
                // loading不显示
                onNonePageLoading();
            } else {
                getStateController().showContent(true);
                if (!isRefresh) {
                    // 如果是追加的加载更多的话,那么列表滚动到新插入数据之前的位置
                    int scrollPosition = Math.max(0, insertPosition - 1);
                    // Example: if 20 new rows were inserted at position 20, the list scrolls to
                    // 19, the last row shown before; an insert at 0 clamps to 0.
                    getRecyclerView().smoothScrollToPosition(scrollPosition);
                }
            }
        }
    }

    /**
     * 刷新列表时,子类可以设置为false,以便允许加载下一页数据
     *
     * @param isLastPage
     */
    protected void setLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    /**
     * 重写之后可以改变默认的判断规则
     *
     * @param dataList
     * @return
     */
    protected boolean isLastPage(List<D> dataList) {
        // 返回列表为空或其中item个数小于单页容量,即认为是最后一页
        return null == dataList || (dataList.size() < mPageCount);
    }

    /**
     * 加载失败,业务可以在这里进行全局的统一处理
     */
    protected void onLoadingError(boolean isRefresh) {
        // 区分是否为下拉刷新,如果不是下拉刷新,那么设置底部加载布局
        mLoading.set(false);
        // Only a next-page failure switches the footer to the error view; a refresh failure leaves
        // the footer as it is.
        if (!isRefresh) {
            onErrorPageLoading();
        }

        Adapter adapter = getAdapter();
        // The full-page error replaces the list only when there is nothing to show; with rows
        // already shown, the footer error alone is used.
        if (adapter == null || adapter.getListData().isEmpty()) {
            // 如果当前是没有数据的时候加载失败,那么使用占位页
            getStateController().showError(true);
        }
    }

    @Override
    public void onPageLoading() {
        // Each of the four footer state methods makes at most one of the loading, end and error
        // views visible and hides the rest.
        ViewUtils.checkAndSetViewVisibility(mLoadingView, View.VISIBLE);
        ViewUtils.checkAndSetViewVisibility(mLoadEndView, View.GONE);
        ViewUtils.checkAndSetViewVisibility(mLoadErrorView, View.GONE);
    }

    @Override
    public void onNonePageLoading() {
        ViewUtils.checkAndSetViewVisibility(mLoadingView, View.GONE);
        ViewUtils.checkAndSetViewVisibility(mLoadEndView, View.GONE);
        ViewUtils.checkAndSetViewVisibility(mLoadErrorView, View.GONE);
    }

    @Override
    public void onErrorPageLoading() {
        ViewUtils.checkAndSetViewVisibility(mLoadingView, View.GONE);
        ViewUtils.checkAndSetViewVisibility(mLoadEndView, View.GONE);
        ViewUtils.checkAndSetViewVisibility(mLoadErrorView, View.VISIBLE);
    }

    @Override
    public void onLastPageAttached() {
        ViewUtils.checkAndSetViewVisibility(mLoadingView, View.GONE);
        ViewUtils.checkAndSetViewVisibility(mLoadEndView, View.VISIBLE);
        ViewUtils.checkAndSetViewVisibility(mLoadErrorView, View.GONE);
    }

    /**
     * 加载进行中,实现该接口,由使用者发起对数据的请求
     *
     * @param page       预期请求的页码,通过{@link #onNextPageLoad()}加载下一页,和实际显示的页面序号偏差一位
     * @param pageCount  预期获取的单页容量,默认20
     * @param isRefresh  是否为下拉刷新
     * @link #getPageCount()
     * @link #getCurrentPage()
     */
    public abstract void onLoadingPage(int page, int pageCount, boolean isRefresh);
}
