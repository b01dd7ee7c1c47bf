/*
 * Shows the teachers of the school whose id is stored in shared preferences, narrowed to one class
 * when a class id is passed in the fragment arguments. onCreate reads that class id.
 * initComponentsData builds the adapter, makes row taps open an edit screen for the tapped
 * teacher, starts the first load and subscribes to EventBus. A "REFRESH_TEACHER" event reloads the
 * list, and onDestroyView ends the subscription. Each load sends a base64-encoded request under a
 * progress dialog and replaces the adapter's rows only when the reply's ret is "0".
 */
package com.bralelix.mellevel_teacher.component.manager.view.teacher;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.component.BaseRecyclerViewFragment;
import com.garrolia.library.entries.babyonline.PlayerListModle;
import com.garrolia.library.entries.teacher.TeacherInfoModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.manager.adapter.TeacherListAdapter;
import com.bralelix.mellevel_teacher.component.manager.mdle.ClassTeacherListModel;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import rx.Observable;

public class TeacherListfragment extends BaseRecyclerViewFragment<TeacherListAdapter> {
    private TeacherListAdapter adapter;
    private String class_id;
    /**
     * Never assigned or read in the shown code; teacher rows live in the adapter.
     */
    private ArrayList<PlayerListModle.ChannelListBean> playerList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when the fragment was created without arguments, so the
        // getString call throws; the catch then leaves class_id empty, and loadData sends no class
        // filter and asks for every teacher of the school.
        try {
            Bundle arguments = getArguments();
            class_id = arguments.getString("class_id");
        } catch (Exception e) {
            e.printStackTrace();
            class_id = "";
        }
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);

        adapter = new TeacherListAdapter(getActivity());
        adapter.registerViewType(new ClassTeacherListModel(LayoutInflater.from(AppHook.get().currentActivity())));
        setAdapter(adapter);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
                // The listener's own adapter parameter hides the field, so the tapped teacher is
                // read from the outer adapter by position and handed to the edit screen hosted in
                // PersonalHookActivity.
                PersonalHookActivity.jumpPersonalHookActivityOfTeacherInfo(AppHook.get().currentActivity(),
                        TeacherGrantInfoFragment.class.getName(), "教师信息修改",
                        TeacherListfragment.this.adapter.getItem(position));

            }
        });
        loadData();
        // This register is paired with the unregister in onDestroyView, so a view that is created
        // again subscribes again without a duplicate registration.
        EventBus.getDefault().register(this);
    }


    @Subscribe
    public void onMainEvent(EventMsg eventMsg) {
        // Only the exact text "REFRESH_TEACHER" triggers a reload; any other message on the bus is
        // ignored here.
        if (eventMsg.getMsg().equals("REFRESH_TEACHER"))
            loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    private void loadData() {
        ProgressDialogUtils.showDialog(getActivity());
        RequestParam param = new RequestParam();
        param.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        // A null or empty class_id leaves out the class_id parameter, so the server filters by
        // school alone.
        if (!TextUtils.isEmpty(class_id)) {
            param.setParameter("class_id", class_id);
        }
        // Encoding comes after school_id and the optional class_id have both been set, as the last
        // step before the service call.
        param.encodeBase64(param.getParameter());
        Observable<ApiResponseNoDataWraper<TeacherInfoModle>> httpInterface = BabyApplication.service().SchoolGetTeacherInfo(param);
        httpInterface.compose(RxFactory.callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<TeacherInfoModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        // The dialog is closed on both outcomes; on an error the response is only
                        // logged and the current list stays on screen.
                        ProgressDialogUtils.dismissDialog();
                        if (response != null) {
                            Log.e("response", response.toString() + "/");
                        }
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<TeacherInfoModle> schoolModle) {
                        ProgressDialogUtils.dismissDialog();
                        // A ret other than "0" closes the dialog but leaves the old rows and shows
                        // nothing to the user.
                        if (schoolModle.getRet().equals("0"))
                            adapter.changeDataSet(false, schoolModle.getData().getInfoList());
                    }
                });
    }
}
