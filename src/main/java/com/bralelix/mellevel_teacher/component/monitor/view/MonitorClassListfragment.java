/*
 * Lists per-class monitor statistics for the current school and opens a student-level view for a
 * tapped class. Setup creates the adapter, attaches a click listener and loads data once. loadData
 * shows a progress dialog and requests the class statistics by school id. When ret is "0" it shows
 * the content and gives the items to the adapter; otherwise it shows the empty state. A tap
 * launches PersonalAddActivity hosting MonitorStudentListfragment, with the title "统计" and the
 * tapped class's id and name.
 */
package com.bralelix.mellevel_teacher.component.monitor.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.component.BaseRecyclerViewFragment;
import com.garrolia.library.entries.monitor.MonitorClassListModle;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.monitor.adapter.MonitorClassListAdapter;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import retrofit2.Response;

import rx.Observable;

/**
 * 描述 校区权限页面
 */
public class MonitorClassListfragment extends BaseRecyclerViewFragment<MonitorClassListAdapter> {
     private MonitorClassListAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        adapter=new MonitorClassListAdapter(getActivity());
        setAdapter(adapter);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
                // The listener's own adapter parameter hides the field, so
                // MonitorClassListfragment.this.adapter is used to reach the typed adapter whose
                // getItem returns the class entry. Prefixing "" turns the id into a string.
                PersonalAddActivity.jumpPersonalAddActivityOfClass2(AppHook.get().currentActivity(),
                        MonitorStudentListfragment.class.getName(), "统计",
                        "" + (MonitorClassListfragment.this.adapter.getItem(position)).getId(), (MonitorClassListfragment.this.adapter.getItem(position)).getName());
            }
        });
        // Loading starts only after the adapter is set, because the success callback writes into
        // it.
        loadData();
    }

    private void loadData() {
        ProgressDialogUtils.showDialog(getActivity());
        Observable<ApiResponseNoDataWraper<MonitorClassListModle>> httpInterface = BabyApplication.service()
                .GetSchoolClassMonitorStat(SharedPreferencesUtil.getSchoolIdn(AppHook.getApp()));
        httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<MonitorClassListModle>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<MonitorClassListModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        // The dialog is dismissed on both the error and the success path, so the
                        // one opened in loadData does not stay on screen.
                        ProgressDialogUtils.dismissDialog();
                        if (response != null) {
                            Log.e("response", response.toString() + "/");
                        }
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<MonitorClassListModle> schoolModle) {
                        ProgressDialogUtils.dismissDialog();
                        // A ret other than "0" shows the empty view and leaves the adapter's
                        // contents as they were.
                        if (schoolModle.getRet().equals("0")) {
                            getStateController().showContent(false);////恢复正常视图
                            adapter.changeDataSet(false, schoolModle.getData().getItems());
                        } else {
                            getStateController().showEmpty(false);
                        }
                    }
                });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
