/*
 * Fetches the school's per-channel online statistics when the view is set up, fills a list with
 * the channel items and draws a pie chart of each channel's share. loadData shows a progress
 * dialog and sends the request. On a ret of "0" it shows the content state, gives the items to the
 * list adapter and then calls setChartView; any other ret shows the empty state. setChartView adds
 * the online counts into count, writes the total as the chart label and builds one PieChartBean
 * per channel with its percentage and a colour taken from a fixed palette of six resources.
 */
package com.bralelix.mellevel_teacher.component.monitor.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.entries.monitor.MonitorChannelListModle;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.monitor.adapter.MonitorChartListAdapter;
import com.bralelix.mellevel_teacher.databinding.FragmentMonitorChartBinding;
import com.bralelix.mellevel_teacher.view.PieChartBean;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Observable;

/**
 * 描述  饼状图
 */
public class MonitorChartFragment extends BaseFragment {
    private FragmentMonitorChartBinding binding;
    private MonitorChartListAdapter chartListAdapter;
    /**
     * Running total of online users, used as the denominator for each percentage; setChartView
     * adds to it and does not reset it.
     */
    private int count = 0;
    /**
     * Slices handed to the chart view; setChartView appends to this list.
     */
    private List<PieChartBean> list = new ArrayList<>();
    /**
     * Palette of six colour resource ids; slice i uses entry i and wraps around after the sixth.
     */
    private Integer[] color = new Integer[]{R.color.red, R.color.blue, R.color.default_cursor_color, R.color.orange, R.color.yellow_light, R.color.a4aabc};

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding mViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_monitor_chart, container, false);
        return mViewDataBinding;
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding = (FragmentMonitorChartBinding) getReferenceDataBinding();
        chartListAdapter = new MonitorChartListAdapter();
        binding.recy.setLayoutManager(new LinearLayoutManager(AppHook.get().currentActivity()));
        binding.recy.setAdapter(chartListAdapter);
        // Data is requested only here, after the binding and adapter exist, because the success
        // callback writes to both.
        loadData();

    }

    private void loadData() {
        ProgressDialogUtils.showDialog(getActivity());
        Observable<ApiResponseNoDataWraper<MonitorChannelListModle>> httpInterface = BabyApplication.service()
                .GetSchoolChannelStat(SharedPreferencesUtil.getSchoolIdn(AppHook.getApp()));
        httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<MonitorChannelListModle>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<MonitorChannelListModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        ProgressDialogUtils.dismissDialog();
                        if (response != null) {
                            Log.e("response", response.toString() + "/");
                        }
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<MonitorChannelListModle> schoolModle) {
                        ProgressDialogUtils.dismissDialog();
                        if (schoolModle.getRet().equals("0")) {
                            getStateController().showContent(false);////恢复正常视图
                            // The adapter receives the items before the chart is built, so the
                            // list is filled even when setChartView adds no slices.
                            chartListAdapter.changeDataSet(false, schoolModle.getData().getItems());
                            setChartView(schoolModle.getData());
                        } else {
                            getStateController().showEmpty(false);
                        }
                    }
                });
    }

    public void setChartView(MonitorChannelListModle itemsBean) {
        // With null data, null items or an empty list, both loops are skipped and setDate receives
        // the list as it stands.
        if (itemsBean != null && itemsBean.getItems() != null && itemsBean.getItems().size() > 0) {
            for (int i = 0; i < itemsBean.getItems().size(); i++) {
                // The sum is cast to int after each addition, so channel counts of 3 and 1 give a
                // count of 4.
                count = (int) (count + itemsBean.getItems().get(i).getOnlineCount());
            }
            // The label is the total followed by "人在线", for example "4人在线".
            binding.pieChatrt.setText(count + "人在线");

            // colours repeat once there are more channels than colours
            for (int i = 0; i < itemsBean.getItems().size(); i++) {
                if (i < color.length) {
                    // Share as a percentage: with counts 3 and 1, (float) 3 / 4 * 100 gives 75.0
                    // for the first channel. The float cast keeps the division fractional.
                    list.add(new PieChartBean(itemsBean.getItems().get(i).getName(), (float) itemsBean.getItems().get(i).getOnlineCount() / count * 100,
                            getResources().getColor(color[i])));
                } else {
                    // For i of 6 or more, i % 6 folds back into the palette, so channel 6 takes
                    // color[0] and channel 7 takes color[1]; 6 equals color.length.
                    list.add(new PieChartBean(itemsBean.getItems().get(i).getName(), (float) itemsBean.getItems().get(i).getOnlineCount() / count * 100,
                            getResources().getColor(color[i % 6])));
                }
            }
        }
        // Called even when no slices were added, so the chart always receives the current list.
        binding.pieChatrt.setDate(list);
    }
}
