/*
 * Static helpers that act on one teacher entry from a teacher list by showing dialogs on the
 * activity AppHook reports as current. They delete the teacher's school role, open a class-change
 * dialog, or switch the teacher's grant between two roles. Each network path shows a progress
 * dialog before subscribing and dismisses it in both the success and the error callback. Deletion
 * posts a JSON body through HttpRetrofitUtils; on success it broadcasts "REFRESH_TEACHER" and
 * finishes the current activity. A grant change sends a base64-encoded RequestParam through
 * BabyApplication.service() and, on success, rewrites the grant on the passed bean in place.
 */
package com.bralelix.mellevel_teacher.component.manager.viewmodel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.BaseEntity;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.entries.BaseModle;
import com.garrolia.library.entries.teacher.TeacherInfoModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.orhanobut.logger.Logger;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.dialog.manager.ChangeClassDialog;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.quanevik.appshelf.components.AppHook;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.Observable;

/**
 * 老师列表ViewModel层
 */

public class TeacherViewModle {

    /**
     * 删除此老师
     */
    public static void delete(TeacherInfoModle.InfoListBean infoListBean) {
        // Every dialog here is built on AppHook's current activity, so these methods must be
        // called while an activity is in front.
        AlertDialog.Builder builder = new AlertDialog.Builder(AppHook.get().currentActivity());
        builder.setMessage("确定删除此老师？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ProgressDialogUtils.showDialog(AppHook.get().currentActivity());
                // The activity is read once, so the school id lookup and the HttpAction both use
                // the same one.
                final Activity activity = AppHook.get().currentActivity();
                // An empty grant string becomes role 0. A non-numeric string makes Integer.valueOf
                // throw NumberFormatException before any request is built.
                Integer role = TextUtils.isEmpty(infoListBean.getGrant()) ? 0 : Integer.valueOf(infoListBean.getGrant());
                String idn = SharedPreferencesUtil.getSchoolIdn(activity);
                // The school idn follows the same rule: "" gives 0, and "12" gives 12.
                Integer schoolId = TextUtils.isEmpty(idn) ? 0 : Integer.valueOf(idn);
                Map<String, Object> jsonParams = new HashMap<String, Object>();
                jsonParams.put("role", role);
                jsonParams.put("userId", infoListBean.getTeacher_idn());
                jsonParams.put("schoolId", schoolId);
                jsonParams.put("classId", infoListBean.getClass_idn());
                jsonParams.put("childId", 0);
                Gson gson = new Gson();
                String jsons = gson.toJson(jsonParams);
                final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                RequestBody body = RequestBody.create(JSON, jsons);
                // The school id and teacher idn go both in the call arguments, as strings built by
                // concatenation, and in the JSON body.
                HttpRetrofitUtils.API().deleteSchoolUserRole("" + schoolId, "" + infoListBean.getTeacher_idn(), body)
                        .compose(RxFactory.<YResultMoudle<BaseEntity>>callerSchedulers())
                        .subscribe(new HttpAction<YResultMoudle<BaseEntity>>(activity) {
                            @Override
                            public void onHttpError(Response response) {
                                // The spinner is dismissed first so it closes even when response
                                // is null.
                                ProgressDialogUtils.dismissDialog();
                                if (response != null) {
                                    Logger.d(response.message());
                                }
                            }

                            @Override
                            public void onHttpSuccess(YResultMoudle<BaseEntity> t) {
                                ProgressDialogUtils.dismissDialog();
                                // errCode 0 is the only success value; any other value is shown
                                // with the server's errMsg appended.
                                if (t.errCode == 0) {
                                    ShowUtil.showToast("删除成功");
                                    // The event is posted before the current activity is finished,
                                    // so any subscribers reload their teacher lists.
                                    EventBus.getDefault().post(new EventMsg("REFRESH_TEACHER"));
                                    AppHook.get().finishActivity();
                                } else {
                                    ShowUtil.showToast("删除失败" + t.errMsg);
                                }
                            }
                        });
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * 切换班级
     * */
    public static void changeClass(TeacherInfoModle.InfoListBean infoListBean){
        ChangeClassDialog changeClassDialog=new ChangeClassDialog();
        Bundle bundle=new Bundle();
        // ChangeClassDialog receives the whole bean as a Serializable under the key
        // "infoListBean".
        bundle.putSerializable("infoListBean",infoListBean);
        changeClassDialog.setArguments(bundle);
        // This uses the activity's platform fragment manager, not a support one, with the tag
        // "dialog".
        changeClassDialog.show(AppHook.get().currentActivity().getFragmentManager(),"dialog");
    }

    /**
     * 切换权限
     */
    public static void  changeGrant(TeacherInfoModle.InfoListBean infoListBean){

        // The index order matters: index 0 maps to grant "1" and index 1 maps to "4", both in
        // onClick and in onLoadingPage's success branch.
        final String[] list = {"园长", "普通老师"};
        AlertDialog.Builder builder = new AlertDialog.Builder(AppHook.get().currentActivity());
        builder.setTitle("切换班级");

        builder.setItems(list, new  DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // If the chosen label equals the label ClassViewModle.getGrant gives for the
                // current grant, no request is sent. The toast then shows the raw grant code, not
                // the label.
                if (list[which].equals(ClassViewModle.getGrant(infoListBean.getGrant()))) {
                    ShowUtil.showToast("当前权限为：" + infoListBean.getGrant());
                } else {
                    // For example, tapping "园长" (which = 0) when the current label differs sends
                    // grant "1".
                    if (which == 0) {
                        onLoadingPage(infoListBean, which, "1");
                    } else {
                        onLoadingPage(infoListBean, which, "4");
                    }
                }
            }
        });
        builder.create();
        builder.show();
    }
    /**
     * 修改老师权限
     */
    private static void onLoadingPage(final TeacherInfoModle.InfoListBean infoListBean, final int pos, String grant) {
        ProgressDialogUtils.showDialog(AppHook.get().currentActivity());
        final RequestParam param = new RequestParam();
        // This request uses the school_id from getSchoolId and the teacher_id and class_id fields.
        // The delete request uses the *_idn variants instead.
        param.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        param.setParameter("teacher_id", infoListBean.getTeacher_id());
        param.setParameter("class_id", infoListBean.getClass_id());
        param.setParameter("grant", grant);
        // Encoding runs only after all four parameters are set.
        param.encodeBase64(param.getParameter());
        Observable<ApiResponseNoDataWraper<BaseModle>> httpInterface;
        httpInterface = BabyApplication.service().UpdateTeacher(param);
        httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<BaseModle>>callerSchedulers()).subscribe(new HttpAction<ApiResponseNoDataWraper<BaseModle>>(AppHook.get().currentActivity()) {
            @Override
            public void onHttpError(Response response) {
                ProgressDialogUtils.dismissDialog();
                if (response != null) {
                    Log.e("response", response.toString() + "/");
                }
            }

            @Override
            public void onHttpSuccess(ApiResponseNoDataWraper<BaseModle> schoolModle) {
                ProgressDialogUtils.dismissDialog();
                // Only ret "0" counts as success; otherwise the server's desc is shown.
                if (schoolModle.getRet().equals("0")) {
                        // pos mirrors the grant sent, so the caller's bean is updated in place. No
                        // refresh event is posted.
                        if (pos==0){
                            infoListBean.setGrant("1");
                        }else {
                            infoListBean.setGrant("4");
                        }
                        ShowUtil.showToast("修改成功");
                } else {
                    ShowUtil.showToast("修改失败," + schoolModle.getDesc());
                }
            }
        });

    }
}
