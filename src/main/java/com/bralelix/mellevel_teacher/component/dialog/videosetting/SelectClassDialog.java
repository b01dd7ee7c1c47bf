/*
 * Lets the user pick a target class for a set of children whose ids arrive in the arguments as the
 * string list "list". onCreateView makes the dialog untitled, transparent and non-cancelable,
 * binds a VideoSettingTimeDiaLogViewmodle, installs a SelectClassAdapter on the list, and calls
 * loadData. loadData fetches the school's classes and fills the adapter when ret is "0". Tapping a
 * row calls onLoadingPage with that class's id, which sends all the child ids and that class id to
 * UpdateChildClass. On success the dialog dismisses and posts REFRESH_CHILD on EventBus. Both
 * requests show a progress dialog and dismiss it on error and on success.
 */
package com.bralelix.mellevel_teacher.component.dialog.videosetting;

import android.app.Dialog;
import android.app.DialogFragment;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.entries.BaseModle;
import com.garrolia.library.entries.babyonline.PlayerListModle;
import com.garrolia.library.entries.school.ClassListModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.dialog.adapter.SelectClassAdapter;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingTimeDiaLogViewmodle;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogSelectClassBinding;
import com.quanevik.appshelf.components.AppHook;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.Observable;

/**
 * 班级选择
 */

public class SelectClassDialog extends DialogFragment {

    private FragmentDialogSelectClassBinding binding;
    private VideoSettingTimeDiaLogViewmodle diaLogViewmodle;
    private Dialog dialog;
    /**
     * Holds the child ids taken from the "list" argument. The same whole list goes out with every
     * class-change request.
     */
    private ArrayList<String> lists;
    private ArrayList<String> listsClass;

    private SelectClassAdapter listTimeAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_select_class, container, false);
        AutoUtils.autoSize(binding.getRoot());
        // Callers must set arguments containing a "list" entry before showing. With no arguments
        // at all, getArguments returns null and this line throws before the dialog is configured.
        lists = getArguments().getStringArrayList("list");
        dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        diaLogViewmodle = new VideoSettingTimeDiaLogViewmodle(dialog);
        binding.setDiaLogViewmodle(diaLogViewmodle);
        /*返回*/
        diaLogViewmodle.setDialogBack();
        // The adapter is attached empty. Rows appear only after loadData succeeds.
        listTimeAdapter = new SelectClassAdapter(getActivity());
        binding.listTime.setAdapter(listTimeAdapter);
        // Position i indexes the adapter directly, so taps only happen on rows that loadData has
        // filled. The class_id of the tapped row is what onLoadingPage sends.
        binding.listTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                listTimeAdapter.getItem(i).getClass_id();
                Log.e("", "");
                onLoadingPage(listTimeAdapter.getItem(i).getClass_id());
            }
        });
        // loadData starts after the adapter is attached, because its success callback writes into
        // listTimeAdapter.
        loadData();
        return binding.getRoot();
    }

    // 请求数据
    private void loadData() {

        // loading
        ProgressDialogUtils.showDialog(getActivity());


        // 请求参数
        RequestParam param = new RequestParam();
        // Uses the same stored school id that onLoadingPage sends later, so the offered classes
        // belong to the school the change is made in.
        param.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        param.encodeBase64(param.getParameter());
        // 执行网络请求
        Observable<ApiResponseNoDataWraper<ClassListModle>> httpInterface = BabyApplication.service().getClassList(param);
        httpInterface
                .compose(RxFactory.<ApiResponseNoDataWraper<ClassListModle>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<ClassListModle>>(AppHook.get().currentActivity()) {


                               @Override
                               public void onHttpError(Response response) {

                                   // On error the spinner is removed and the response is logged
                                   // when present. The list stays as it was, which is empty on
                                   // first load.
                                   ProgressDialogUtils.dismissDialog();

                                   if (response != null) {

                                       Log.e("response", response.toString() + "/");

                                   }
                               }

                               @Override
                               public void onHttpSuccess(ApiResponseNoDataWraper<ClassListModle> schoolModle) {
                                   ProgressDialogUtils.dismissDialog();
                                   // On ret "0", the returned class list is passed through
                                   // setListClass and then changeDataSet(false, ...), which shows
                                   // it as the rows. Any other ret leaves the list unchanged.
                                   if (schoolModle.getRet().equals("0")) {
                                       listTimeAdapter.setListClass(new PlayerListModle.ChannelListBean());
                                       listTimeAdapter.setListClass(schoolModle.getData().getClass_list());
                                       listTimeAdapter.changeDataSet(false, schoolModle.getData().getClass_list());

                                   }

                               }

                           }
                );


    }


    public void onLoadingPage(String class_id) {


        // loading
        ProgressDialogUtils.showDialog(getActivity());


        // 请求参数
        RequestParam param = new RequestParam();
        param.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        // child_id carries the whole argument list, so one request reassigns every selected child.
        // For example, three ids and a tapped class id are sent together with that single
        // class_id.
        param.setParameter("child_id", lists);
        param.setParameter("class_id", class_id);
        param.encodeBase64(param.getParameter());
        // 执行网络请求
        Observable<ApiResponseNoDataWraper<BaseModle>> httpInterface = BabyApplication.service().UpdateChildClass(param);
        httpInterface
                .compose(RxFactory.<ApiResponseNoDataWraper<BaseModle>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<BaseModle>>(AppHook.get().currentActivity()) {


                               @Override
                               public void onHttpError(Response response) {

                                   // On error the spinner is dismissed and the dialog stays open,
                                   // so the user can tap a class again.
                                   ProgressDialogUtils.dismissDialog();

                                   if (response != null) {

                                       Log.e("response", response.toString() + "/");

                                   }
                               }

                               @Override
                               public void onHttpSuccess(ApiResponseNoDataWraper<BaseModle> schoolModle) {
                                   ProgressDialogUtils.dismissDialog();
                                   // Dismiss runs before REFRESH_CHILD is posted, so screens
                                   // subscribed on EventBus can refresh their children. Any other
                                   // ret leaves the dialog open with no message, so another class
                                   // can be picked.
                                   if (schoolModle.getRet().equals("0")) {
                                       dismiss();
                                       EventBus.getDefault().post(new EventMsg("REFRESH_CHILD"));
                                   }
                               }

                           }
                );


    }
}
