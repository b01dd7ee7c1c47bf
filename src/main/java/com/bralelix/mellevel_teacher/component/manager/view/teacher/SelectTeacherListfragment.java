/*
 * Lists the current school's teachers, filtered by the type argument, and assigns a tapped teacher
 * to the class given by class_id. loadData fetches every teacher of the school. When type is "1"
 * it keeps those whose class_name is empty; for any other value it keeps those whose class_name is
 * not empty. Tapping a row calls updateTeacher with that teacher's id, class_id and grant. On
 * success it posts REFRESH_TEACHER and finishes the activity. Both requests show and dismiss a
 * loading dialog on the host activity, so that activity must be a YActBase.
 */
package com.bralelix.mellevel_teacher.component.manager.view.teacher;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.component.BaseRecyclerViewFragment;
import com.garrolia.library.entries.BaseModle;
import com.garrolia.library.entries.babyonline.PlayerListModle;
import com.garrolia.library.entries.teacher.TeacherInfoModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.manager.adapter.TeacherListAdapter;
import com.bralelix.mellevel_teacher.component.manager.mdle.TeacherListModel;
import com.bralelix.mellevel_teacher.yby.base.YActBase;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.Observable;

/**
 * 老师选择
 */

public class SelectTeacherListfragment extends BaseRecyclerViewFragment<TeacherListAdapter> {
    private ArrayList<PlayerListModle.ChannelListBean> playerListModle;
    private TeacherListAdapter adapter;
    /**
     * Rebuilt from scratch on every successful load, and given to the adapter as its data.
     */
    private List<TeacherInfoModle.InfoListBean> list;
    private String type;
    private String class_id;
    private String grant;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the arguments are missing, the exception is printed and type, class_id and grant stay
        // null.
        try {
            type = getArguments().getString("type");
            class_id = getArguments().getString("class_id");
            grant = getArguments().getString("grant");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        adapter = new TeacherListAdapter(getActivity());
        // The view type is registered before the adapter is attached, so that rows can be built
        // when data arrives.
        adapter.registerViewType(new TeacherListModel(LayoutInflater.from(AppHook.get().currentActivity())));
        setAdapter(adapter);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapters, View view, int position) {
                // position indexes the adapter's current, filtered data, so the id belongs to the
                // row the user sees.
                updateTeacher(adapter.getItem(position).getTeacher_id());
            }
        });
        // The request is sent as soon as the list is set up, once per call of initComponentsData.
        loadData();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void loadData() {
        ((YActBase) getActivity()).showLoadingDialog();
        RequestParam requestParam = new RequestParam();
        requestParam.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        // The encoding runs after the only parameter has been set.
        requestParam.encodeBase64(requestParam.getParameter());
        Observable<ApiResponseNoDataWraper<TeacherInfoModle>> training = BabyApplication.service().SchoolGetTeacherInfo(requestParam);
        training.compose(RxFactory.<ApiResponseNoDataWraper<TeacherInfoModle>>callerSchedulers()).subscribe(new HttpAction<ApiResponseNoDataWraper<TeacherInfoModle>>(AppHook.get().currentActivity()) {
            @Override
            public void onHttpError(Response errorResponse) {
                // The fragment may have left its activity before the response arrives, so the
                // dialog is dismissed only while one is attached.
                if (getActivity() != null)
                    ((YActBase) getActivity()).disMissLoadingDialog();
                if (errorResponse != null) {
                    Log.e("response", errorResponse.toString() + "/");
                }
            }

            @Override
            public void onHttpSuccess(ApiResponseNoDataWraper<TeacherInfoModle> appResponse) {
                if (getActivity() != null)
                    ((YActBase) getActivity()).disMissLoadingDialog();
                // Only ret "0" updates the list. Any other ret leaves the rows as they were and
                // shows no message.
                if (appResponse.getRet().equals("0")) {
                    list = new ArrayList<TeacherInfoModle.InfoListBean>();
                    // For example, teacher A has an empty class_name and teacher B has "Class 1".
                    // Type "1" shows only A, and any other type shows only B.
                    if (type.equals("1")) {
                        for (TeacherInfoModle.InfoListBean teacherList : appResponse.getData().getInfoList()) {
                            if (TextUtils.isEmpty(teacherList.getClass_name())) {
                                list.add(teacherList);
                            }
                        }
                    } else {
                        for (TeacherInfoModle.InfoListBean teacherList : appResponse.getData().getInfoList()) {
                            if (!TextUtils.isEmpty(teacherList.getClass_name())) {
                                list.add(teacherList);
                            }
                        }
                    }
                    adapter.changeDataSet(false, list);
                }
            }
        });
    }

    /**
     * Sends teacher_id, school_id, class_id and grant to UpdateTeacher. The last two come
     * unchanged from this fragment's arguments.
     */
    private void updateTeacher(String id) {
        ((YActBase) getActivity()).showLoadingDialog();
        RequestParam requestParam = new RequestParam();
        requestParam.setParameter("teacher_id", id);
        requestParam.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        requestParam.setParameter("class_id", class_id);
        requestParam.setParameter("grant", grant);
        requestParam.encodeBase64(requestParam.getParameter());
        Observable<ApiResponseNoDataWraper<BaseModle>> training = BabyApplication.service().UpdateTeacher(requestParam);
        training.compose(RxFactory.<ApiResponseNoDataWraper<BaseModle>>callerSchedulers()).subscribe(new HttpAction<ApiResponseNoDataWraper<BaseModle>>(AppHook.get().currentActivity()) {
            @Override
            public void onHttpError(Response errorResponse) {
                if (getActivity() != null)
                    ((YActBase) getActivity()).disMissLoadingDialog();
                if (errorResponse != null) {
                    Log.e("response", errorResponse.toString() + "/");
                }
            }

            @Override
            public void onHttpSuccess(ApiResponseNoDataWraper<BaseModle> appResponse) {
                if (getActivity() != null)
                    ((YActBase) getActivity()).disMissLoadingDialog();
                if (appResponse.getRet().equals("0")) {
                    // The refresh event is posted before the activity closes, so subscribers can
                    // reload their teacher lists.
                    EventBus.getDefault().post(new EventMsg("REFRESH_TEACHER"));
                    AppHook.get().finishActivity();
                } else if (appResponse.getRet().equals("-10033")) {
                    ShowUtil.showToast(appResponse.getDesc());
                } else {
                    ShowUtil.showToast(appResponse.getDesc());
                }
            }
        });
    }
}
