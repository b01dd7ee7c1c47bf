/*
 * Lets the user pick a new class for the teacher passed in the "infoListBean" argument and saves
 * the choice on the server. onCreateView sets up a dialog that cannot be cancelled, plus its list
 * adapter. loadData then fills the list from a cached JSON class list, or from a getClassList
 * request when nothing is cached. Tapping a different class calls onLoadingPage, which sends the
 * old and new role as JSON; on success it updates the bean, closes the dialog, posts
 * REFRESH_TEACHER and finishes the current activity.
 */
package com.bralelix.mellevel_teacher.component.dialog.manager;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.BaseEntity;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.entries.school.ClassListModle;
import com.garrolia.library.entries.teacher.TeacherInfoModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.orhanobut.logger.Logger;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.dialog.adapter.ChangeClassAdapter;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingTimeDiaLogViewmodle;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogSelectClassBinding;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.Observable;

public class ChangeClassDialog extends DialogFragment {

    private Dialog dialog;
    private FragmentDialogSelectClassBinding binding;

    private VideoSettingTimeDiaLogViewmodle diaLogViewmodle;


    private ChangeClassAdapter listTimeAdapter;
    /**
     * Holds the teacher's current assignment. Its class name decides whether a tapped row is a
     * change, and its grant, teacher id and class id fill the role request.
     */
    private TeacherInfoModle.InfoListBean infoListBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_select_class, container, false);

        AutoUtils.autoSize(binding.getRoot());
        // The arguments must contain "infoListBean". With no arguments this line throws, and a
        // missing entry leaves the field null for the click handler and onLoadingPage.
        infoListBean = (TeacherInfoModle.InfoListBean) getArguments().getSerializable("infoListBean");


        dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);

        //模型初始化
        diaLogViewmodle = new VideoSettingTimeDiaLogViewmodle(dialog);
        binding.setDiaLogViewmodle(diaLogViewmodle);
        diaLogViewmodle.setDialogBack();

        listTimeAdapter = new ChangeClassAdapter(getActivity());
        binding.listTime.setAdapter(listTimeAdapter);

        binding.listTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // Rows are compared by name, not id. Tapping the row whose class_name matches the
                // bean's shows a toast naming that class and sends nothing; any other row starts
                // the update.
                if (listTimeAdapter.getItem(position).getClass_name().equals(infoListBean.getClass_name())) {
                    ShowUtil.showToast("当前班级为" + infoListBean.getClass_name());
                } else {
                    onLoadingPage(listTimeAdapter.getItem(position));
                }
            }
        });

        loadData();
        return binding.getRoot();
    }

    private void loadData() {
        // The class list is cached as a JSON array. When the stored string counts as empty, the
        // list is fetched from the network instead.
        String classlist = SharedPreferencesUtil.getClassList(AppHook.get().currentActivity());
        if (!TextUtils.isEmpty(classlist)) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds ClassListBean objects rather than generic maps.
            Type type = new TypeToken<ArrayList<ClassListModle.ClassListBean>>() {
            }.getType();

            ArrayList<ClassListModle.ClassListBean> objects = gson.fromJson(classlist, type);
            listTimeAdapter.changeDataSet(false, objects);
        } else {
            // Both the error and the success callback dismiss this progress dialog.
            ProgressDialogUtils.showDialog(getActivity());
            RequestParam requestParam = new RequestParam();
            requestParam.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
            requestParam.encodeBase64(requestParam.getParameter());

            Observable<ApiResponseNoDataWraper<ClassListModle>> classList = BabyApplication.service().getClassList(requestParam);
            classList.compose(RxFactory.callerSchedulers())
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

                            // Only a ret of "0" fills the list; any other value leaves it unfilled
                            // with no message. The fetched list is not written back to the cache
                            // here.
                            if (schoolModle.getRet().equals("0")) {
                                listTimeAdapter.changeDataSet(false, schoolModle.getData().getClass_list());
                            }

                        }
                    });
        }


    }

    public void onLoadingPage(final ClassListModle.ClassListBean classListBean) {
        ProgressDialogUtils.showDialog(AppHook.get().currentActivity());

        final Activity mActivity = AppHook.get().currentActivity();
        // The role comes from the grant string: an empty grant gives 0, otherwise the string is
        // parsed, so "3" gives 3. A non-numeric grant throws NumberFormatException.
        Integer roleId = android.text.TextUtils.isEmpty(infoListBean.getGrant()) ? 0 : Integer.valueOf(infoListBean.getGrant());

        String schoolId = SharedPreferencesUtil.getSchoolIdn(mActivity);
        // The school id follows the same rule, so "15" becomes 15. It is used in the body and, as
        // a string, in the request path.
        Integer schoolIdInt = android.text.TextUtils.isEmpty(schoolId) ? 0 : Integer.valueOf(schoolId);

        Gson gson = new Gson();
        Map<String, Object> json = new HashMap<>();

        // oldRole and newRole differ only in classId, which moves from the bean's class_idn to the
        // tapped row's. childId is fixed at 0, and role and schoolId are taken from the values
        // above.
        Map<String, Object> oldRole = new HashMap<>();
        oldRole.put("role", roleId);
        oldRole.put("userId", infoListBean.getTeacher_idn());
        oldRole.put("schoolId", schoolIdInt);
        oldRole.put("classId", infoListBean.getClass_idn());
        oldRole.put("childId", 0);
        json.put("oldRole", oldRole);

        Map<String, Object> newRole = new HashMap<>();
        newRole.put("role", roleId);
        newRole.put("userId", infoListBean.getTeacher_idn());
        newRole.put("schoolId", schoolIdInt);
        newRole.put("classId", classListBean.getClass_idn());
        newRole.put("childId", 0);
        json.put("newRole", newRole);

        String jsonStr = gson.toJson(json);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // The body is sent as raw UTF-8 JSON text rather than as form fields.
        RequestBody body = RequestBody.create(JSON, jsonStr);

        HttpRetrofitUtils.API().UpdateSchoolUserRole(schoolIdInt + "", infoListBean.getTeacher_idn() + "", body)
                .compose(RxFactory.callerSchedulers())
                .subscribe(new HttpAction<YResultMoudle<BaseEntity>>(mActivity) {

                    @Override
                    public void onHttpError(Response response) {
                        ProgressDialogUtils.dismissDialog();
                        if (response != null) {
                            Logger.d(response.message());
                            ShowUtil.showToast(response.message());
                        }
                    }

                    @Override
                    public void onHttpSuccess(YResultMoudle<BaseEntity> yearListEntityApiResponseNoDataWraper) {
                        ProgressDialogUtils.dismissDialog();

                        // Only errCode 0 counts as success. Otherwise the progress dialog closes,
                        // but this dialog stays open and no message is shown.
                        if (yearListEntityApiResponseNoDataWraper.errCode == 0) {

                            // The bean is updated in place, so later taps compare against the new
                            // class name.
                            infoListBean.setClass_id(classListBean.getClass_id());
                            infoListBean.setClass_name(classListBean.getClass_name());

                            // Dismisses, shows a toast, posts the refresh event to subscribers,
                            // and then finishes whichever activity AppHook reports as current.
                            dismiss();
                            ShowUtil.showToast("修改成功");
                            EventBus.getDefault().post(new EventMsg("REFRESH_TEACHER"));
                            AppHook.get().finishActivity();

                        }
                    }
                });

    }


}
