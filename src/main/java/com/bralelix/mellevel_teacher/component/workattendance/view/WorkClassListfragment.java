/*
 * Lists the school's classes and opens the student list of the tapped class. initComponentsData
 * sets up the adapter and its click listener, then loadData fetches the class list for the school
 * id held in shared preferences. A successful reply is saved as JSON in shared preferences and
 * shown in the adapter; any other ret shows the empty state.
 */
package com.bralelix.mellevel_teacher.component.workattendance.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;
import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.component.BaseRecyclerViewFragment;
import com.garrolia.library.entries.babyonline.PlayerListModle;
import com.garrolia.library.entries.school.ClassListModle;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.manager.adapter.ClassListAdapter;
import com.bralelix.mellevel_teacher.component.manager.mdle.StudentClassListModel;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import java.util.ArrayList;

import retrofit2.Response;

import rx.Observable;

public class WorkClassListfragment extends BaseRecyclerViewFragment<ClassListAdapter> {
    private ClassListAdapter adapter;
    /**
     * Created in onCreate and used in the success callback to serialize the class list.
     */
    private Gson gson;
    private ArrayList<PlayerListModle.ChannelListBean> playerListModle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson = new Gson();
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        adapter = new ClassListAdapter(getActivity());
        // Registers StudentClassListModel as the row view type, inflating through the current
        // activity's LayoutInflater.
        adapter.registerViewType(new StudentClassListModel(LayoutInflater.from(AppHook.get().currentActivity())));
        setAdapter(adapter);
        // A tap opens WorkAttendanceChildFragment inside PersonalHookActivity with the title
        // "学生列表" (student list) and the tapped class's id.
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
                // Reads the item through the fragment's adapter field, not the callback parameter.
                PersonalHookActivity.jumpPersonalHookActivityOfClass(getActivity(), WorkAttendanceChildFragment.class.getName(), "学生列表", WorkClassListfragment.this.adapter.getItem(position).getClass_id());
            }
        });
        // Runs after setAdapter, so the reply always finds an adapter to fill.
        loadData();
    }


    private void loadData() {
        //显示加载框
        ProgressDialogUtils.showDialog(getActivity());
        RequestParam requestParam = new RequestParam();
        // The school id comes from shared preferences; the parameter map is base64-encoded before
        // the call.
        requestParam.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        requestParam.encodeBase64(requestParam.getParameter());
        Observable<ApiResponseNoDataWraper<ClassListModle>> httpInterface = BabyApplication.service().getClassList(requestParam);
        httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<ClassListModle>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<ClassListModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        ProgressDialogUtils.dismissDialog();
                        if (response != null) {
                            Log.e("response", response.toString() + "/");
                        }
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<ClassListModle> schoolModle) {
                        ProgressDialogUtils.dismissDialog();
                        // Only ret "0" counts as success.
                        if (schoolModle.getRet().equals("0")) {
                            String classList = gson.toJson(schoolModle.getData().getClass_list());
                            // Overwrites the stored class list JSON in shared preferences on every
                            // successful load.
                            SharedPreferencesUtil.setClassList(AppHook.getApp(), classList);
                            ClassListModle.ClassListBean classListBean = new ClassListModle.ClassListBean();
                            classListBean.setClass_id("");
                            classListBean.setClass_name("未分班");
                            // Fills the adapter with the class list from the reply, passing false
                            // to changeDataSet.
                            adapter.changeDataSet(false, schoolModle.getData().getClass_list());
                        } else {
                            // Any other ret shows the empty state; an HTTP error only closes the
                            // dialog and logs the response when it is not null.
                            getStateController().showEmpty(false);
                        }
                    }
                });
    }
}
