/*
 * Loads a paged list of notifications into a RecyclerView with pull-to-refresh and load-more.
 * Every fetch goes through getNotification, whose success callback hands the page to showData. The
 * state field, set by the refresh and load-more listeners or reset after publishing, decides
 * whether showData builds a new adapter, replaces the adapter's data or appends to it. A cache id
 * returned by the server is kept and sent with load-more requests, while refresh and post-publish
 * reloads send null and restart at page 1. Publishing runs in another activity whose result comes
 * back through onActivityResult.
 */
package com.bralelix.mellevel_teacher.component.notification.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.yby.util.network.module.Notifies;
import com.garrolia.library.yby.util.network.module.PagingListModule;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.HttpCommonConst;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.component.notification.activity.NotificationActivity;
import com.bralelix.mellevel_teacher.component.notification.activity.PublishNotificationActivity;
import com.bralelix.mellevel_teacher.component.notification.adapter.MyPublishAdapter;
import com.bralelix.mellevel_teacher.databinding.ActivityNotificationBinding;
import com.bralelix.mellevel_teacher.kotlin.view.WebViewHelp;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.bralelix.mellevel_teacher.utils.SpacesItemDecoration;
import com.bralelix.mellevel_teacher.view.SwipeItemLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanevik.appshelf.components.AppHook;

import java.util.List;

import retrofit2.Response;

public class VMNotification {
    private ActivityNotificationBinding binding;
    /**
     * The page currently shown, starting at 1; load-more increments it before requesting, and the
     * error callback decrements it again.
     */
    private Integer pageNo = 1;
    private static final int STATE_NORMAL = 1;  //正常状态
    private static final int STATE_REFRES = 2; //刷新状态
    private static final int STATE_LOADMORE = 3; //加载更多
    private int state = STATE_NORMAL;
    /**
     * The cache id from the last successful response, passed back on load-more so later pages
     * continue the same listing; null asks for a fresh one.
     */
    private String chcheId = null;
    /**
     * The request code used both to launch the publish screen and to recognise its result in
     * onActivityResult.
     */
    private final int PUBLISHCODE = 2000;
    private List<Notifies> list;
    private final NotificationActivity context;
    private MyPublishAdapter myPublishAdapter;

    public VMNotification(ActivityNotificationBinding binding, NotificationActivity notificationActivity) {
        this.binding = binding;
        context = notificationActivity;
        // Layout, spacing and swipe handling are set up before the first request, so the adapter
        // created by showData has them in place.
        binding.rvOntification.setLayoutManager(new LinearLayoutManager(context));
        binding.rvOntification.addItemDecoration(new SpacesItemDecoration(context, 10));
        binding.rvOntification.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(context));
        getNotification(pageNo, chcheId);
        setLis();
    }

    private void setLis() {
        // Sets the default footer factory on the SmartRefreshLayout class rather than on
        // binding.refreshLayout, so it is a class-wide setting and not one tied to this screen.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter classicsFooter = new ClassicsFooter(context);
                ClassicsFooter footView = classicsFooter.setDrawableSize(20);
                return footView;
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts from page 1 with a null cache id, discarding any paging
                // position.
                pageNo = 1;
                getNotification(1, null);
                state = STATE_REFRES;
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNo++;
                getNotification(pageNo, chcheId);
                state = STATE_LOADMORE;
            }
        });
    }


    //发布
    public void addPublish() {
        // The button stays disabled until onActivityResult sees PUBLISHCODE, which stops a second
        // tap from launching the publish screen twice.
        binding.tvPublish.setEnabled(false);
        PublishNotificationActivity.launchPublish(AppHook.get().currentActivity(), PUBLISHCODE);

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case PUBLISHCODE:
                binding.tvPublish.setEnabled(true);
                if (resultCode == Activity.RESULT_OK) {
                    // After a successful publish, the list is emptied and the state reset to
                    // STATE_NORMAL, so the next response builds a fresh adapter from page 1.
                    if (list != null && list.size()>0) {
                        list.clear();
                    }
                    state = STATE_NORMAL;
                    pageNo = 1;
                    if (myPublishAdapter != null) {
                        myPublishAdapter.notifyDataSetChanged();
                    }
                    getNotification(1, null);
                }
                break;
        }
    }

    //获取推送消息
    private void getNotification(int pageNo, String cheheId) {

        ProgressDialogUtils.showDialog(context);
        // Requests ten items per page; the progress dialog shown here is dismissed in both
        // callbacks.
        HttpRetrofitUtils.API().GetSelfNotifies(pageNo, 10, cheheId).compose(RxFactory.callerSchedulers())
                .subscribe(new HttpAction<YResultMoudle<PagingListModule<Notifies>>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        ProgressDialogUtils.dismissDialog();
                        // Only a failed load-more rolls the page back, e.g. from 3 to 2, so the
                        // next load-more asks for page 3 again; the check keeps the page from
                        // dropping below 1.
                        if (state == STATE_LOADMORE && VMNotification.this.pageNo > 1) {
                            VMNotification.this.pageNo--;
                        }
                        if (response != null) {
                            binding.refreshLayout.finishRefresh(false);
                            binding.refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onHttpSuccess(YResultMoudle<PagingListModule<Notifies>> ts) {
                        ProgressDialogUtils.dismissDialog();
                        binding.refreshLayout.finishRefresh(true);
                        binding.refreshLayout.finishLoadMore();
                        if (ts.errCode == 0) {
                            if (ts.data != null) {
                                chcheId = ts.data.cacheId;
                                showData(ts.data.items);
                            }

                        } else {
                            ToastUtil.shortToast(ts.errMsg);
                        }
                    }
                });
    }

    private void showData(List<Notifies> items) {
        list = items;
        switch (state) {
            case STATE_NORMAL:
                myPublishAdapter = new MyPublishAdapter(context, items);
                binding.rvOntification.setAdapter(myPublishAdapter);
                break;
            case STATE_REFRES:
                if (myPublishAdapter != null) {
                    myPublishAdapter.clearData();
                    myPublishAdapter.addData(0, items);
                } else {
                    // With no adapter yet there is nothing to refresh, so the state falls back to
                    // STATE_NORMAL and page 1 is fetched again, which creates the adapter when it
                    // succeeds.
                    state = STATE_NORMAL;
                    getNotification(1, null);
                }
                binding.refreshLayout.finishRefresh();
                break;
            case STATE_LOADMORE:
                if (myPublishAdapter != null) {
                    myPublishAdapter.addData(myPublishAdapter.getDataCount(), items);
                }
                binding.refreshLayout.finishLoadMore();
                break;
        }
        // The click listener is set again after every response; without an adapter there is
        // nothing to attach it to.
        if (myPublishAdapter == null) {
            return;
        }
        myPublishAdapter.setOnclikNotification(new MyPublishAdapter.OnClickListener() {
            @Override
            public void OnclikGetId(int notificationId) {
                // 跳转通知详情
                WebViewHelp.open(HttpCommonConst.HOST_URL_NEW_INTERFACE + "go/notify-detail?id="+notificationId, "");
            }
        });
    }

}
