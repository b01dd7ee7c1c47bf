/*
 * Shows a pull-to-refresh, paged list of payment records for the school and child saved in
 * SharedPreferencesUtil, and fetches each page through GetPayInfo with Base64-encoded parameters.
 * Tapping a row records its position and opens PayInfoFragment in PersonalHookActivity with that
 * item. EventBus messages then act on the list: REFRESH_NOTICE removes the recorded row, and
 * ADD_NOTICE reloads from the first page. The fragment stays subscribed from initComponentsData
 * until onDestroyView.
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
import com.garrolia.library.entries.pay.PayInfoModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.pay.adapter.PayListAdapter;
import com.bralelix.mellevel_teacher.component.pay.modle.PayListModel;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import rx.Observable;

public class PayListFragment extends BasePullRefreshRecyclerFragment<PayListAdapter, PayInfoModle.PayInfoListBean> {

    private PayListAdapter adapter;
    private String type;
    /**
     * Index of the last tapped row; -1 means no row has been tapped yet, and then REFRESH_NOTICE
     * does nothing.
     */
    private int position =-1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        adapter = new PayListAdapter(getActivity());
        // PayListModel supplies the row view, built with the hosting activity's inflater.
        adapter.registerViewType(new PayListModel(LayoutInflater.from(getActivity())));
        setAdapter(adapter);

        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
                // Kept so that a later REFRESH_NOTICE knows which row to remove.
                PayListFragment.this.position = position;
                PersonalHookActivity.jumpPersonalHookActivityOfpay(
                        AppHook.get().currentActivity(),
                        PayInfoFragment.class.getName(),
                        "支付详细信息",
                        PayListFragment.this.adapter.getItem(position));
            }
        });
        // Paired with the unregister in onDestroyView; greenrobot EventBus throws if the same
        // subscriber registers twice, so both calls must stay on matching lifecycle steps.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMainEvent(EventMsg object) {
        // Messages are matched by their exact text, and any other message is ignored.
        if (object.getMsg().equals("REFRESH_NOTICE")){
            if (position!=-1){
                // Removes the entry at the stored index; for example, tapping the third row stores
                // 2, and this removes list entry 2. notifyDataSetChanged then redraws the whole
                // list.
                adapter.getList().remove(position);
                adapter.notifyDataSetChanged();
            }
        }else if (object.getMsg().equals("ADD_NOTICE")){
            // Reloads from page 1 with 10 items and refresh set to true.
            onLoadingPage(1,10,true);
        }
    }

    @Override
    public void onLoadingPage(final int pageIndex, int pageCount, final boolean refresh) {
        RequestParam param = new RequestParam();
        param.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        // The server page is one less than pageIndex, so page 1 is sent as 0 and page 3 as 2.
        param.setParameter("page", pageIndex - 1);
        param.setParameter("child_id", SharedPreferencesUtil.getChildId(AppHook.getApp()));
        // The page size is always sent as 10, whatever pageCount holds.
        param.setParameter("page_sum", 10);
        //Base64编码
        param.encodeBase64(param.getParameter());
        Observable<ApiResponseNoDataWraper<PayInfoModle>> httpInterface =
                BabyApplication.service().GetPayInfo(param);
        httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<PayInfoModle>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<PayInfoModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        // On a failed call the progress dialog is closed, the response is logged
                        // only when it is present, and the page switches to its error state.
                        ProgressDialogUtils.dismissDialog();
                        if (response != null)
                            Log.e("response", response.toString()+"/");
                        getStateController().showError(true);
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<PayInfoModle> schoolModle) {
                        // Only ret "0" counts as success; any other value shows the error state.
                        if (schoolModle.getRet().equals("0")) {
                            if (schoolModle.getData().getPayInfoList() != null) {
                                getStateController().showContent(true);
                                //空布局显示
                                if (pageIndex == 1 && schoolModle.getData().getPayInfoList().size() == 0) {
                                    // An empty first page shows the empty layout instead of
                                    // completing the load; an empty later page, such as page 3
                                    // with 0 items, still goes to onLoadingCompleted.
                                    showOnEmpty(true);
                                } else {
                                    onLoadingCompleted(schoolModle.getData().getPayInfoList(), refresh);
                                }
                            } else {
                                // A null list is handled as an empty page, so loading still
                                // completes, but the content state is not switched on in this
                                // branch.
                                onLoadingCompleted(new ArrayList<PayInfoModle.PayInfoListBean>(), refresh);
                            }
                        } else {
                            getStateController().showError(true);
                        }
                    }
                });
    }

}
