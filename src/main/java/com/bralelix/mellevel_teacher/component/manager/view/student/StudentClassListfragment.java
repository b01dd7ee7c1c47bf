/*
 * Lists the classes of the school whose id is stored in shared preferences. loadData shows a
 * progress dialog, sends the Base64-encoded school_id to getClassList, and on ret "0" does three
 * things. It saves the class list as JSON, appends a "未分班" (unassigned) row with an empty
 * class_id, and replaces the adapter data. Tapping a row opens StudentFragment for that class
 * through PersonalHookActivity. An EventBus message "REFRESH_CHILD" reloads the list; registration
 * happens in initComponentsData and is undone in onDestroyView.
 */
package com.bralelix.mellevel_teacher.component.manager.view.student;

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
import com.garrolia.library.receiver.EventMsg;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import rx.Observable;

/**
 * Class: 学生班级
 */
public class StudentClassListfragment extends BaseRecyclerViewFragment<ClassListAdapter> {

    private ArrayList<PlayerListModle.ChannelListBean> playerListModle;
    /**
     * Created in onCreate, before initComponentsData calls loadData whose success callback uses
     * it.
     */
    private Gson gson;

    private ClassListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson = new Gson();
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        adapter = new ClassListAdapter(getActivity());
        // The row model inflates with the current activity's LayoutInflater.
        adapter.registerViewType(new StudentClassListModel(LayoutInflater.from(AppHook.get().currentActivity())));
        setAdapter(adapter);
        //item点击进入班级信息列表
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            // Passes the clicked row's class_id; for the appended "未分班" row this is an empty
            // string.
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {

                //进入学生列表
                PersonalHookActivity.jumpPersonalHookActivityOfClass(getActivity(), StudentFragment.class.getName(), "学生列表",
                        StudentClassListfragment.this.adapter.getItem(position).getClass_id());
            }
        });

        // The first load happens before registration, so the initial fetch does not depend on any
        // event.
        loadData();

        EventBus.getDefault().register(this);
    }


    /**
     * Only a message exactly equal to "REFRESH_CHILD" reloads. Any other message is ignored,
     * including the search text StudentFragment posts.
     */
    @Subscribe
    public void onEventMainThread(EventMsg eventMsg) {
        //刷新数据
        if (eventMsg.getMsg().equals("REFRESH_CHILD")) {
            loadData();
        }
    }


    /**
     * 加载数据
     */
    private void loadData() {
        // Both callbacks dismiss this dialog before anything else, so it closes on any ret value
        // and on HTTP errors.
        ProgressDialogUtils.showDialog(AppHook.get().currentActivity());

        RequestParam param = new RequestParam();
        param.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        // Runs after school_id is set.
        param.encodeBase64(param.getParameter());

        Observable<ApiResponseNoDataWraper<ClassListModle>> httpInterface = BabyApplication.service().getClassList(param);
        httpInterface.compose(RxFactory.callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<ClassListModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        ProgressDialogUtils.dismissDialog();
                        if (response != null)
                            Log.e("response", response.toString() + "/");
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<ClassListModle> schoolModle) {
                        ProgressDialogUtils.dismissDialog();

                        // A ret other than "0" leaves the current list unchanged.
                        if (schoolModle.getRet().equals("0")) {
                            // Serialized before the placeholder is appended, so the saved JSON
                            // holds only the server's classes.
                            String class_list = gson.toJson(schoolModle.getData().getClass_list());
                            //存班级信息值本地
                            SharedPreferencesUtil.setClassList(AppHook.getApp(), class_list);

                            ClassListModle.ClassListBean classListBean = new ClassListModle.ClassListBean();
                            classListBean.setClass_id("");
                            classListBean.setClass_name("未分班");

                            // The placeholder always ends up as the last row.
                            schoolModle.getData().getClass_list().add(classListBean);

                            adapter.changeDataSet(false, schoolModle.getData().getClass_list());
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in initComponentsData, so each created view registers once
        // and unregisters once.
        EventBus.getDefault().unregister(this);
    }
}
