/*
 * List fragment with pull-to-refresh and paging. onCreateContentView moves the superclass's
 * recycler view inside a new SwipeRefreshLayout, and initComponents finds that layout by id and
 * registers the fragment as its refresh listener. A pull, or the first show, resets the page to 1
 * and calls onLoadingPage. The completion and error callbacks stop the spinner for a first page,
 * and an empty later page ends paging through onLastPageAttached. Whether more pages exist comes
 * only from the flag set through setLastPage. It also supplies state views (including two extra
 * layouts), RxLifecycle binders over one shared subject, analytics page events and an optional
 * transparent status bar.
 */
package com.garrolia.library.component;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.garrolia.library.R;
import com.garrolia.library.rx.FragmentLifecyclerProvider;
import com.garrolia.library.rx.LifecycleTransformer;
import com.garrolia.library.rx.RxLifecycle;
import com.garrolia.library.rx.UntilCorrespondingEventObservableTransformer;
import com.garrolia.library.view.interfce.PositionClickListener;
import com.quanevik.appshelf.ui.MultiStateLayout;
import com.quanevik.appshelf.v7.BuildRecyclerAdapter;
import com.quanevik.appshelf.v7.SizeLayout;
import com.quanevik.appshelf.v7.XRecyclerView;
import com.quanevik.appshelf.v7.support.SupportLoadingRecyclerFragment;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.subjects.BehaviorSubject;

//传入activity，adapter，数据D
public abstract class BasePullRefreshRecyclerFragment<Adapter extends BuildRecyclerAdapter<D, ?>, D> extends SupportLoadingRecyclerFragment<BaseActivity,Adapter, D> implements SwipeRefreshLayout.OnRefreshListener,FragmentLifecyclerProvider<Integer>,PositionClickListener {




    /**
     * Assigned in initComponents and null before that. getRefreshLayout returns this field, and
     * the completion and error handlers call it.
     */
    private SwipeRefreshLayout mLayout;

    private final BehaviorSubject<Integer> mLifecycleSubject = BehaviorSubject.create();

    /**
     * True from the onPageStart in onResume until the onPageEnd in onStop.
     */
    private boolean mPageStarted;

    @Override
    public void setLastPage(boolean lastPage) {
        mLastPage.set(lastPage);
    }

    /**
     * Starts false and changes only through setLastPage. The AtomicBoolean makes the written value
     * visible to whichever thread reads it in isLastPage.
     */
    private final AtomicBoolean mLastPage = new AtomicBoolean(false);


    @Override
    protected boolean isLastPage(List<D> data) {
        // Ignores the loaded list and returns only the flag.
        return mLastPage.get();
    }


    @Override
    protected View onCreateErrorView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_error_layout, container, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the error layout reruns onShowToUserFirst, which shows
                // loading and reloads page 1.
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
    public void onRefresh() {

        // Resets the counter before the request so later next-page loads continue from 1. Example:
        // after pages 1–3 have loaded, a pull sets the page to 1 and requests page 1 with the same
        // getPageCount() value.
        setCurrentPage(1);

        onLoadingPage(1,getPageCount(),true);
    }




    /**加载更多的接口*/
    @Override
    protected void onCreateLoadingFooterView(LayoutInflater inflater, SizeLayout container) {

            // With attachToRoot true, the footer content is added straight into the given
            // SizeLayout and not returned.
            inflater.inflate(R.layout.merge_loading_layout, container, true);



    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        //实例化contentView所对应的布局参数

        ViewGroup superView = (ViewGroup) super.onCreateContentView(inflater, container, savedInstanceState);

              /*
        *  根据给定的view实例化出从xml生成的属性，这个view对象必须是fragment_recycler_view，将它放入Swipe布局中
        * 1.找出fragment_recycler_view，父布局
        * 2.创建ptr的layout，用这个属性取代fragment_recycler_view，作为fragment_recycler_view的父布局，使用addview的方法添加进去
        * 3.根据位置，使用父布局remove出来recyclerView
        *
        * 4.将重新创建的swipe布局，然后再安放到父布局中 */
        SwipeRefreshLayout mRefreshLayout = new SwipeRefreshLayout(getContext());

        // MATCH_PARENT in both directions lets the refresh layout fill the slot the recycler
        // leaves.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        mRefreshLayout.setLayoutParams(layoutParams);
        //然后加入一个id
        mRefreshLayout.setId(R.id.swipeRefreshLayout);


        // The superclass layout must contain an XRecyclerView with id recyclerView. Otherwise the
        // cast fails or indexOfChild returns -1.
        XRecyclerView xRecyclerView = (XRecyclerView)superView.findViewById(R.id.recyclerView);
        //设置recycleView的布局
        setRecyclerViewPadding(xRecyclerView);

        // Remembering the index keeps sibling order. Example: a recycler at index 1 of three
        // children is removed, and the refresh layout goes back in at index 1.
        int indexOfParent = superView.indexOfChild(xRecyclerView);

        superView.removeViewAt(indexOfParent);

        mRefreshLayout.addView(xRecyclerView);

        superView.addView(mRefreshLayout,indexOfParent);


        // Returns the superclass root, which now holds SwipeRefreshLayout with the XRecyclerView
        // inside, instead of the bare recycler.
        return superView;
    }



    @Override
    public void onResume() {
        super.onResume();
        // Logs a start only once per started period. Resume, pause, resume gives one start,
        // because the flag clears only in onStop.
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

    @Override
    protected void initComponents(View view, Bundle savedInstanceState) {
        super.initComponents(view, savedInstanceState);

        // Finds the layout through the id given to it in onCreateContentView.
        mLayout = (SwipeRefreshLayout)view.findViewById(R.id.swipeRefreshLayout);

        mLayout.setOnRefreshListener(this);

        mLayout.setColorSchemeColors(
                ContextCompat.getColor(getContext(),R.color.app_primary_color)
        );

        // Paging starts at page 1 as soon as the components exist.
        setCurrentPage(1);
    }


    /**设置recycleView的padding布局*/

    protected void setRecyclerViewPadding(RecyclerView view){


    }


    public SwipeRefreshLayout getRefreshLayout(){

        return mLayout;
    }



    protected void showOnBindData(boolean immediately) {

        // getContext() is cast to BaseActivity to read isActivityFont().
        getStateController().showContent(((BaseActivity)getContext()).isActivityFont());
    }

    protected void showOnEmpty(boolean noData) {

        getStateController().showEmpty(noData);
    }

    protected  void showOnEmpty(boolean noData,String str){
        // Key 1 is the empty view attached in supportStateController.
        int viewtype = 1;
        getStateController().showState(viewtype,false);

        View view = getStateController().getStateView(viewtype);
        // The empty layout must contain a TextView with id tv_nodata. The given text replaces the
        // layout's own text.
        View cc = view.findViewById(R.id.tv_nodata);

        ((TextView)cc).setText(str);


    }

    protected void showOnLoading(boolean immediately) {

        getStateController().showLoading(true);
    }

    protected void showstate(int style) {
        // style is one of the keys attached in supportStateController: 0, 1, 2, 4 or 10.
        getStateController().showState(style,false);
    }

    protected void showOnLoadFail(int errorType, boolean immediately) {

        getStateController().showError(immediately);
    }
    @Override
    protected void onLoadingCompleted(List<D> data, boolean firstPage) {

        // A first page stops the spinner and still goes to the superclass, even when it is empty.
        if (firstPage) {
            //关闭刷新动画
            getRefreshLayout().setRefreshing(false);
        } else if (data.size() == 0) {
            // A later page with no items means paging has ended. It calls onLastPageAttached and
            // returns without calling the superclass. Example: page 3 comes back as an empty list.
            onLastPageAttached();
            return;
        }
        super.onLoadingCompleted(data, firstPage);
    }

    @Override
    protected void onLoadingError(boolean firstPage) {

        // Pulls and first shows both request page 1, so only a first-page error can leave the
        // spinner running.
        if (firstPage) {
            getRefreshLayout().setRefreshing(false);
        }
        super.onLoadingError(firstPage);
    }
    /**
     * 当Fragment展示给用户时，会调用此方法，子类可重写此方法，执行默认请求
     */
    @Override
    public void onShowToUserFirst() {
        // Shows the full loading state before the request. onRefresh shows no loading state and
        // leaves the content visible.
        getStateController().showLoading(true);
        setCurrentPage(1);
        // getCurrentPage() is 1 here because of the reset just above.
        onLoadingPage(getCurrentPage(), getPageCount(),true);
    }



    public void click(int positon){

        // Forwards the position to clicklistener, which does nothing unless overridden.
        clicklistener(positon);
    }
    @Override
    public void clicklistener(int position){}


    /**
     * 用MultiStateLayout包裹contentView，并挂上加载、空数据、错误及自定义的状态布局；contentView为null时返回null
     */
    @Override
    protected MultiStateLayout supportStateController(View contentView, @Nullable Bundle savedInstanceState) {
        if(contentView == null){
            return null;
        }
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        MultiStateLayout msl = MultiStateLayout.newInstance(contentView);

        // The views come from the overridable factory methods, so subclasses change the state
        // views there.
        View loadingView = onCreateLoadingView(mInflater, msl, savedInstanceState);
        View emptyView = onCreateEmptyView(mInflater, msl, savedInstanceState);
        View errorView = onCreateErrorView(mInflater, msl, savedInstanceState);

        // Keys: 0 loading, 1 empty, 2 error, 4 and 10 extra layouts. Key 2 is created through
        // onCreateErrorView.
        MultiStateLayout result = msl.attachLayout(0, loadingView)
                .attachLayout(1, emptyView)
                .attachLayout(2, errorView).attachLayout(4,R.layout.balck_no_neigbor).attachLayout(10,R.layout.black_no_apply);

        return result;

    }



    /**是否透明*/
    public void setStatusBarTransparent() {
        // Runs only on Lollipop and later; older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 如果有必要, 输入视图需要调整它们的填充，为了使状态栏下面的内容可见，应用于视图的本地填充则需要单独存储, 以便稍后恢复
            // 应用窗口插入(底层布局更改大小等)
            // 自动挂接侦听器，检查视图分派的窗口插入，并保持 padding 状态
            // 自动挂接的侦听器将覆盖通过 setOnApplyWindowInsetsListener 添加的任何侦听器
            // 此调用不影响非布局视图的后代。
            // 此外，还应用了窗口/配置框架感兴趣的插入。 如果不需要此行为，则框架可以重新提供未触及的窗口插入。
            // 您可以重写此方法以提供自定义的窗口插入策略。 重写此方法可能会导致此调用之后由框架提供的窗口插入与设置监听程序所提供的不同
            View rootView = getActivity().getWindow().getDecorView();
            // The decor view keeps one listener, so this replaces any earlier one.
            rootView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                        // The default inset handling runs first. Only the copy returned from the
                        // listener has its top inset set to 0.
                        WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                        // 将插入信息返回给 framework，但是用不带 top 的插入信息构建新的 WindowInsets 使它忽略状态窗口插入
                        insets = defaultInsets.replaceSystemWindowInsets(defaultInsets.getSystemWindowInsetLeft(),
                                0, defaultInsets.getSystemWindowInsetRight(), defaultInsets.getSystemWindowInsetBottom());
                    }
                    return insets;
                }
            });
            // Asks for a new inset pass so the listener takes effect now, not at the next layout.
            ViewCompat.requestApplyInsets(rootView);
            // getActivity() must not be null here, so call this only while the fragment is
            // attached.
            Window window = getActivity().getWindow();
            window.setStatusBarColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
        }
    }

}
