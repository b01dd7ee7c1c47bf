/*
 * Lists per-child monitoring stats for one class. onCreate reads the class id from the "class_id"
 * argument, and initComponentsData installs the adapter and then requests GetClassChildMonitorStat
 * for that id. A progress dialog covers the request. A success with ret "0" shows the content and
 * fills the adapter with the returned items; any other ret shows the empty state. HTTP errors are
 * only logged.
 */
package com.bralelix.mellevel_teacher.component.monitor.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.component.BaseRecyclerViewFragment;
import com.garrolia.library.entries.monitor.MonitorStudentListModle;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.monitor.adapter.MonitorStudentListAdapter;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import retrofit2.Response;

import rx.Observable;

public class MonitorStudentListfragment extends BaseRecyclerViewFragment<MonitorStudentListAdapter> {

    private MonitorStudentListAdapter adapter;

    private String class_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires an arguments bundle. A fragment created without arguments fails here because
        // getArguments returns null.
        class_id = getArguments().getString("class_id");
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        // Kept in a field so the success callback can push items into it.
        adapter = new MonitorStudentListAdapter(getActivity());
        setAdapter(adapter);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter parent, View view, int position) {


            }
        });

        // Loading starts only after setAdapter, so the success callback always has an adapter to
        // fill.
        loadData();
    }

    private void loadData() {
        // Every response path below dismisses this dialog.
        ProgressDialogUtils.showDialog(getActivity());
        Observable<ApiResponseNoDataWraper<MonitorStudentListModle>> schoolModleObservable = BabyApplication.service().GetClassChildMonitorStat(class_id);
        schoolModleObservable.compose(RxFactory.<ApiResponseNoDataWraper<MonitorStudentListModle>>callerSchedulers()).subscribe(
                new HttpAction<ApiResponseNoDataWraper<MonitorStudentListModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response errorResponse) {
                        // The state controller is untouched on error, so the list stays in
                        // whatever state it was in.
                        ProgressDialogUtils.dismissDialog();
                        if (errorResponse != null)
                            Log.e("response", errorResponse.toString() + "/");
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<MonitorStudentListModle> schoolModle) {
                        ProgressDialogUtils.dismissDialog();
                        // ret is compared as a string. Only "0" counts as data, and every other
                        // value shows the empty view even though the HTTP call succeeded. getData
                        // is read without a null check.
                        if (schoolModle.getRet().equals("0")) {
                            getStateController().showContent(false);
                            adapter.changeDataSet(false, schoolModle.getData().getItems());
                        } else {
                            getStateController().showEmpty(false);
                        }
                    }
                }
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
