/*
 * Lets the user create a class or rename an existing one, depending on whether a ClassListBean
 * arrived in the arguments under "classListBean". onCreateView reads that bean, sets the title and
 * the prefilled name, and wires the save and cancel buttons; save with a non-blank name calls
 * onLoadingPage. onLoadingPage sends an update request keyed by the bean's oid, or else an add
 * request keyed by the stored school id. On a ret of "0" it posts a REFRESH_CLASS event so other
 * screens can reload, shows a toast and dismisses. Like the other dialogs here, this one cannot be
 * cancelled by back or an outside touch.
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

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.entries.school.AddClassModle;
import com.garrolia.library.entries.school.ClassListBean;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.rx.RxViewEvent;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogAddClassBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Action1;

/**
 * 新建班级或重命名班级
 */

public class AddClassDialog extends DialogFragment {

    private FragmentDialogAddClassBinding binding;
    private VideoSettingDiaLogViewmodle diaLogViewmodle;
    private Dialog dialog;
    private ArrayList<String> lists;
    private ClassListBean classListBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_add_class, container, false);
        AutoUtils.autoSize(binding.getRoot());
        try {
            // Any failure to read the argument is caught and turned into null, which selects
            // create mode. This covers a fragment shown with no arguments, where getArguments
            // returns null.
            classListBean = getArguments().getParcelable("classListBean");
        } catch (Exception e) {
            e.printStackTrace();
            classListBean = null;
        }
        dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        diaLogViewmodle = new VideoSettingDiaLogViewmodle(dialog);
        binding.setDiaLogViewmodle(diaLogViewmodle);
        // A bean whose id gives a non-empty string switches the dialog to rename mode, with the
        // title changed and the current name prefilled. Otherwise the dialog is titled for a new
        // class and the name field keeps its layout default.
        if (classListBean != null && !TextUtils.isEmpty(String.valueOf(classListBean.id))) {
            binding.title.setText("修改班级名称");
            binding.className.setText(classListBean.name);
        } else {
            binding.title.setText("新建班级");
        }

        // Save checks the trimmed text first. A name made only of spaces gets a toast and sends no
        // request; anything else goes on to onLoadingPage.
        RxViewEvent.rxEvent(binding.nameSave, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                if (TextUtils.isEmpty(binding.className.getText().toString().trim())) {
                    ShowUtil.showToast(getActivity(), "名称不能为空");
                } else {
                    onLoadingPage();
                }

            }
        });

        // Cancel only dismisses the dialog. No request is made and no event is posted.
        RxViewEvent.rxEvent(binding.nameDiss, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
            }
        });


        return binding.getRoot();
    }

    public void onLoadingPage() {

        // loading
        ProgressDialogUtils.showDialog(getActivity());

        // 请求参数
        // 创建
        RequestParam param = new RequestParam();
        // The trimmed name is sent in both modes; for example "  Class A " is sent as "Class A".
        param.setParameter("className", binding.className.getText().toString().trim());
        Observable<ApiResponseNoDataWraper<AddClassModle>> httpInterface;
        // A non-empty oid means rename: the request adds class_id and goes to UpdateClass.
        // Otherwise school_id from shared preferences is added and the request goes to AddClass.
        // Each branch calls encodeBase64 only after its last parameter is set.
        if (classListBean != null && !TextUtils.isEmpty(classListBean.oid)) {
            // 修改
            param.setParameter("class_id", classListBean.oid);
            param.encodeBase64(param.getParameter());
            httpInterface = BabyApplication.service().UpdateClass(param);

        } else {
            param.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
            param.encodeBase64(param.getParameter());
            httpInterface = BabyApplication.service().AddClass(param);
        }
        // 执行网络请求

        httpInterface
                .compose(RxFactory.<ApiResponseNoDataWraper<AddClassModle>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<AddClassModle>>(AppHook.get().currentActivity()) {


                               @Override
                               public void onHttpError(Response response) {

                                   // On error the spinner is dismissed and the response is logged
                                   // when present. The dialog stays open with the typed name, so
                                   // the user can press save again.
                                   ProgressDialogUtils.dismissDialog();

                                   if (response != null) {

                                       Log.e("response", response.toString() + "/");

                                   }
                               }

                               @Override
                               public void onHttpSuccess(ApiResponseNoDataWraper<AddClassModle> schoolModle) {
                                   ProgressDialogUtils.dismissDialog();
                                   // On ret "0", REFRESH_CLASS is posted before dismiss so
                                   // subscribers can reload the class list. The success toast uses
                                   // the application context, which stays valid after the dialog
                                   // is gone. Any other ret shows a failure toast and keeps the
                                   // dialog open for another try.
                                   if (schoolModle.getRet().equals("0")) {
                                       EventBus.getDefault().post(new EventMsg("REFRESH_CLASS"));
                                       ShowUtil.showToast(AppHook.getApp(), "保存成功");
                                       dismiss();
                                   } else {
                                       ShowUtil.showToast(getActivity(), "设置失败");
                                   }
                               }

                           }
                );
    }
}
