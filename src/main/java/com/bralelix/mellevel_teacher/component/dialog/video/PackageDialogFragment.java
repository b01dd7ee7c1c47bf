/*
 * Shows a data-package dialog and fills it from the server. onCreateView makes the dialog
 * untitled, transparent and non-cancelable, binds a DiaLogViewmodle, and then starts loadData
 * before returning the view. loadData shows a progress dialog and sends the stored school id in a
 * Base64-encoded request. When the reply's ret is "0", it builds a fresh MyMobilePackageModle and
 * binds it into the layout. The progress dialog is dismissed on both the error path and the
 * success path. Callers reach the viewmodel through the public field or getDiaLogViewmodle; it is
 * null until the view has been created.
 */
package com.bralelix.mellevel_teacher.component.dialog.video;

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
import com.garrolia.library.entries.mobilepackage.MyMobilePackageModle;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.DiaLogViewmodle;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogPackageBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;
import com.zhy.autolayout.utils.AutoUtils;

import retrofit2.Response;

import rx.Observable;

/**
 * 流量包
 */

public class PackageDialogFragment extends DialogFragment {

    private FragmentDialogPackageBinding binding;
    public DiaLogViewmodle diaLogViewmodle;
    private Dialog dialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_package, container, false);
        AutoUtils.autoSize(binding.getRoot());
        dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        diaLogViewmodle = new DiaLogViewmodle(dialog);
        binding.setDiaLogViewmodle(diaLogViewmodle);
        // loadData must run after binding is assigned, because its success callback writes the
        // result into binding.
        loadData();
        return binding.getRoot();
    }

    public DiaLogViewmodle getDiaLogViewmodle() {
        return this.diaLogViewmodle;
    }

    private void loadData() {
        // loading
        ProgressDialogUtils.showDialog(getActivity());

        // 请求参数
        RequestParam param = new RequestParam();
        // The school id is read from shared preferences on every call, so the query follows
        // whichever school is stored at that moment. encodeBase64 is called once every parameter
        // has been set.
        param.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        param.encodeBase64(param.getParameter());
        // 执行网络请求
        Observable<ApiResponseNoDataWraper<MyMobilePackageModle>> httpInterface = BabyApplication.service().APReverseGroupQuery(param);
        httpInterface
                .compose(RxFactory.<ApiResponseNoDataWraper<MyMobilePackageModle>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<MyMobilePackageModle>>(AppHook.get().currentActivity()) {


                               @Override
                               public void onHttpError(Response response) {

                                   // The spinner is removed first so it never stays up after a
                                   // failure. The response may be null, so it is logged only when
                                   // present.
                                   ProgressDialogUtils.dismissDialog();

                                   if (response != null) {

                                       Log.e("response", response.toString() + "/");

                                   }
                               }

                               @Override
                               public void onHttpSuccess(ApiResponseNoDataWraper<MyMobilePackageModle> schoolModle) {
                                   ProgressDialogUtils.dismissDialog();
                                   // Only a ret of "0" binds a model. Any other ret leaves the
                                   // layout with whatever package model it had before.
                                   if (schoolModle.getRet().equals("0")) {
                                       MyMobilePackageModle myMobilePackageModle = new MyMobilePackageModle();
                                       // Only the first rate code and its description are copied,
                                       // and only when that code is non-empty; the code goes into
                                       // setRateCode. When rateCode1 is null or empty, a blank
                                       // model is still bound, which replaces any earlier one.
                                       if (!TextUtils.isEmpty(schoolModle.getData().getRateCode1())) {
                                           myMobilePackageModle.setRateCode(schoolModle.getData().getRateCode1());
                                           myMobilePackageModle.setRateDesc1(schoolModle.getData().getRateDesc1());
                                       }
                                       binding.setMyMobilePackageModle(myMobilePackageModle);
                                   }
                               }

                           }
                );

    }
}
