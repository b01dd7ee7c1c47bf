/*
 * Lets the user enter a class name and save it as a new class for the school id stored in shared
 * preferences. A click on the save button first checks for a non-blank name. loadData then sends
 * the trimmed name and the school id through the AddClass service while a progress dialog is
 * shown. The dialog closes on either outcome, and only a response whose ret is "0" shows a toast
 * and finishes the current activity.
 */
package com.bralelix.mellevel_teacher.component.manager.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.entries.school.AddClassModle;
import com.garrolia.library.rx.RxViewEvent;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.databinding.FragmentAddClassBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Action1;

public class AddClassFragment extends BaseFragment {
    private FragmentAddClassBinding binding;


    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_class, container, false);
        return binding;
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        // The binding inflated in onCreateContentDataBinding is fetched back through the base
        // class and cast to the layout's generated type. It must be set before the click handler
        // below reads it.
        binding = (FragmentAddClassBinding) getReferenceDataBinding();

        RxViewEvent.rxEvent(binding.classSave, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The check uses the trimmed text, the same text that loadData sends.
                if (TextUtils.isEmpty(binding.etClassname.getText().toString().trim())) {
                    // A blank or all-space name stops here with a prompt to enter the class name,
                    // and no request is sent.
                    ShowUtil.showToast(AppHook.getApp(), "请输入班级名称");
                    return;
                }
                loadData();
            }
        });

    }

    private void loadData() {
        ProgressDialogUtils.showDialog(getActivity());

        RequestParam param = new RequestParam();
        param.setParameter("className", binding.etClassname.getText().toString().trim());
        param.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        // Encoding is applied to the parameter map only after both values have been put into it.
        param.encodeBase64(param.getParameter());


        Observable<ApiResponseNoDataWraper<AddClassModle>> httpInterface = BabyApplication.service().AddClass(param);
        httpInterface
                .compose(RxFactory.<ApiResponseNoDataWraper<AddClassModle>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<AddClassModle>>(AppHook.get().currentActivity()) {

                    @Override
                    public void onHttpError(Response response) {
                        ProgressDialogUtils.dismissDialog();
                        // The response can be null, so it is only logged when present. No message
                        // is shown to the user on error.
                        if (response != null) {
                            Log.e("response", response.toString() + "/");
                        }
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<AddClassModle> schoolModle) {
                        ProgressDialogUtils.dismissDialog();
                        // Any ret other than "0" leaves the screen open with no message.
                        if (schoolModle.getRet().equals("0")) {
                            ShowUtil.showToast(AppHook.getApp(), "添加班级成功班级失败");
                            AppHook.get().finishActivity();
                        }

                    }

                });

    }

}
