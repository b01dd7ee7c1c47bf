/*
 * Pull-to-refresh list of school notices, paged from the server. onLoadingPage asks
 * GetSchoolNoticeAll for a page of the school stored in SharedPreferences and reports the result
 * to the base class as content, empty or error. Tapping a row saves its index in position and
 * opens PayInfoFragment through PersonalHookActivity. EventBus messages then either remove that
 * saved row ("REFRESH_NOTICE") or reload the first page ("ADD_NOTICE"). EventBus registration is
 * made in initComponentsData and undone in onDestroyView.
 */
package com.bralelix.mellevel_teacher.component.pay.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.component.BasePullRefreshRecyclerFragment;
import com.garrolia.library.entries.notice.NoticeModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.pay.adapter.PayDetailListAdapter;
import com.bralelix.mellevel_teacher.component.pay.modle.PayDetailListModel;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import rx.Observable;

/**
 * 收支明细列表
 */
public class PayDetailListFragment extends BasePullRefreshRecyclerFragment<PayDetailListAdapter, NoticeModle.NoticeListBean> {

    private PayDetailListAdapter adapter;
    private String type;
    /**
     * Index of the last tapped row, or -1 if no row has been tapped; onMainEvent removes the row
     * only when this is not -1.
     */
    private int position = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);

        adapter = new PayDetailListAdapter(getActivity());
        // The row layout comes only from PayDetailListModel, which is registered here before
        // setAdapter hands the adapter to the list.
        adapter.registerViewType(new PayDetailListModel(LayoutInflater.from(getActivity())));

        setAdapter(adapter);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapters, View view, int positions) {
                // Saved so a later REFRESH_NOTICE event can remove this row without reloading; for
                // example, tapping the fourth row stores 3.
                position = positions;
                // Opens the shared host activity with PayInfoFragment's class name, the title
                // "通知详情" and the tapped NoticeListBean.
                PersonalHookActivity.jumpPersonalHookActivityOfinfo(AppHook.get().currentActivity(), PayInfoFragment.class.getName(), "通知详情", adapter.getItem(positions));
            }
        });
        // Pairs with the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMainEvent(EventMsg eventMsg) {
        if (eventMsg.getMsg().equals("REFRESH_NOTICE")) {
            if (position != -1) {
                // Removes the row saved when it was tapped; if position is 3, the item at index 3
                // is dropped and the whole list is redrawn.
                adapter.getList().remove(position);
                adapter.notifyDataSetChanged();
            }
        } else if (eventMsg.getMsg().equals("ADD_NOTICE")) {
            // Reloads from the first page with refresh set; the 10 passed as the page count does
            // not change the request, which always asks for 10.
            onLoadingPage(1, 10, true);
        }
    }

    @Override
    public void onLoadingPage(final int pageIndex, int pageCount, final boolean refresh) {
        RequestParam param = new RequestParam();
        param.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        // The list pages are 1-based and the server's are 0-based, so pageIndex 1 is sent as page
        // 0 and pageIndex 2 as page 1.
        param.setParameter("page", pageIndex - 1);
        // The page size is fixed at 10; the pageCount argument is not used.
        param.setParameter("page_sum", 10);
        // encodeBase64 is given the map of parameters just set, so it runs after every
        // setParameter call.
        param.encodeBase64(param.getParameter());
        Observable<ApiResponseNoDataWraper<NoticeModle>> httpInterface = BabyApplication.service().GetSchoolNoticeAll(param);
        // callerSchedulers from RxFactory decides which threads the request and the callbacks run
        // on.
        httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<NoticeModle>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<NoticeModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        // Closes any progress dialog that is showing, then switches the list to
                        // its error state.
                        ProgressDialogUtils.dismissDialog();
                        if (response != null) {
                            Log.e("response", response.toString() + "/");
                        }
                        getStateController().showError(true);

                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<NoticeModle> schoolModle) {
                        // A ret of "0" is treated as success; any other value shows the error
                        // state.
                        if (schoolModle.getRet().equals("0")) {
                            if (schoolModle.getData().getNoticeList() != null) {
                                getStateController().showContent(true);
                                // An empty first page shows the empty view; an empty later page is
                                // passed to onLoadingCompleted like any other page.
                                if (pageIndex == 1 && schoolModle.getData().getNoticeList().size() == 0) {
                                    showOnEmpty(true);
                                } else {
                                    onLoadingCompleted(schoolModle.getData().getNoticeList(), refresh);
                                }
                            } else {
                                // A null notice list is handled as an empty page, so the base
                                // class still finishes its loading state.
                                onLoadingCompleted(new ArrayList<NoticeModle.NoticeListBean>(), refresh);
                            }

                        } else {
                            getStateController().showError(true);

                        }


                    }
                });


    }
}
