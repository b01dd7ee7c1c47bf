/*
 * Loads one month's package-purchase orders page by page into a pull-to-refresh list. The month
 * comes from a "morth" argument, or else from the current month set in onCreate. Each page request
 * sends the school id, the month, the page index, a fixed page size of 10 and the total item count
 * from the previous response. On success the page's items go to onLoadingCompleted, but an empty
 * first page switches to the empty view instead, and the first non-empty page also hands the
 * response's combos to any listener set through setOnComboData. A non-zero ret shows the empty
 * state.
 */
package com.bralelix.mellevel_teacher.component.monitor.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.component.BasePullRefreshRecyclerFragment;
import com.garrolia.library.entries.monitor.MonitorBuyListModle;
import com.garrolia.library.utils.DateUtil;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.monitor.adapter.MonitorBuyListAdapter;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import java.util.List;

import retrofit2.Response;

import rx.Observable;

/**
 * 描述 套餐购买明细
 */
public class MonitorBuyListfragment extends BasePullRefreshRecyclerFragment<MonitorBuyListAdapter, MonitorBuyListModle.OrdersBean.ItemsBean> {
    private MonitorBuyListAdapter adapter;
    /**
     * Month string sent with each request; onCreate fills it only when there is no "morth"
     * argument, otherwise each page load reads it from the arguments.
     */
    private String morth;
    /**
     * Total order count from the last successful response, sent back with the next page request;
     * it is 0 until the first reply arrives.
     */
    private int totalItems;
    /**
     * Optional receiver for combo data; null until setOnComboData is called, and only first-page
     * results reach it.
     */
    private onComboData onComboData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null || getArguments().getString("morth", null) == null) {
            morth = DateUtil.getCurrentTimeForMorth();
        }
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        adapter = new MonitorBuyListAdapter();
        setAdapter(adapter);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onLoadingPage(int pageIndex, int pageCount, final boolean refresh) {
        // A month passed in the arguments takes precedence over the default chosen in onCreate, so
        // the request uses the caller's month whenever one was given.
        if (getArguments() != null && getArguments().getString("morth", null) != null) {
            morth = getArguments().getString("morth");
        }
        // The page size sent is always 10; the pageCount parameter is not used in the request.
        Observable<ApiResponseNoDataWraper<MonitorBuyListModle>> httpInterface = BabyApplication.service().GetSchoolMonitorBuyStat(
                SharedPreferencesUtil.getSchoolIdn(AppHook.getApp()), morth, pageIndex, 10, totalItems);
        httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<MonitorBuyListModle>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<MonitorBuyListModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        ProgressDialogUtils.dismissDialog();
                        if (response != null) {
                            Log.e("response", response.toString() + "/");
                        }
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<MonitorBuyListModle> schoolModle) {
                        ProgressDialogUtils.dismissDialog();
                        // A ret of "0" marks success; any other value goes to the empty-state
                        // branch below. When ret is "0" but data is null, nothing on screen
                        // changes.
                        if (schoolModle.getRet().equals("0")) {
                            if (schoolModle.getData() != null) {
                                // Stored before the empty check, so the next page request carries
                                // the server's latest total.
                                totalItems = schoolModle.getData().getOrders().getTotalItems();
                                // Only page 1 with zero items counts as empty; an empty later page
                                // is passed to onLoadingCompleted like any other page.
                                if (getCurrentPage() == 1 && schoolModle.getData().getOrders().getItems().size() == 0) {
                                    showOnEmpty(true);
                                } else {
                                    // Combos are forwarded on the first page only, and only when a
                                    // listener is set; later pages skip this step.
                                    if (getCurrentPage() == 1 && onComboData != null) {
                                        onComboData.onrefresh(schoolModle.getData().getCombos());
                                    }
                                    onLoadingCompleted(schoolModle.getData().getOrders().getItems(), refresh);
                                }
                            }
                        } else {
                            getStateController().showEmpty(false);
                        }
                    }
                });
    }

    public void setOnComboData(MonitorBuyListfragment.onComboData onComboData) {
        this.onComboData = onComboData;
    }

    /**
     * Callback contract: onrefresh receives the combo list from the first page of each load that
     * returns items.
     */
    public interface onComboData {
        void onrefresh(List<MonitorBuyListModle.CombosBean> combos);
    }
}
