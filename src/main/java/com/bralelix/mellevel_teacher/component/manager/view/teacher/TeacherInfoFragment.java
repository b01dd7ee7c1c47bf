/*
 * Shows a user's profile and adds that user as a teacher of the current school. The id from the
 * arguments is sent as user_id to getUserInfo and as teacher_id to AddTeacher. loadData runs as
 * soon as the view is set up. Each save click runs addTeacher. On ret "0" it posts
 * REFRESH_TEACHER, shows a toast and closes the activity 900 ms later. On "-10025" it reports that
 * the teacher already exists and closes at once. Any other code shows a failure toast and stays
 * open.
 */
package com.bralelix.mellevel_teacher.component.manager.view.teacher;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.entries.BaseModle;
import com.garrolia.library.entries.user.UserInfoModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.rx.RxViewEvent;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.databinding.FragmentTeacherInfoBinding;
import com.quanevik.appshelf.components.AppHook;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Action1;

/**
 * 教师信息
 */
public class TeacherInfoFragment extends BaseFragment {
    private FragmentTeacherInfoBinding binding;
    private String id;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If the arguments are missing, id stays null and both requests send a null id.
            id = getArguments().getString("id");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_teacher_info, container, false);
        return dataBinding;
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding = (FragmentTeacherInfoBinding) getReferenceDataBinding();
        loadData();
        // Each click on save sends a new add request for the same id. Nothing here blocks repeated
        // clicks.
        RxViewEvent.rxEvent(binding.save, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                addTeacher(id);
            }
        });
    }

    private void loadData() {
        ProgressDialogUtils.showDialog(getActivity());
        RequestParam requestParam = new RequestParam();
        requestParam.setParameter("user_id", id);
        requestParam.encodeBase64(requestParam.getParameter());
        Observable<ApiResponseNoDataWraper<UserInfoModle>> training = BabyApplication.service().getUserInfo(requestParam);
        training.compose(RxFactory.<ApiResponseNoDataWraper<UserInfoModle>>callerSchedulers()).subscribe(new HttpAction<ApiResponseNoDataWraper<UserInfoModle>>(AppHook.get().currentActivity()) {
            @Override
            public void onHttpError(Response errorResponse) {
                ProgressDialogUtils.dismissDialog();
                if (errorResponse != null) {
                    Log.e("response", errorResponse.toString() + "/");
                }
                // A failed profile load switches the screen to the error state.
                getStateController().showError(true);
            }

            @Override
            public void onHttpSuccess(ApiResponseNoDataWraper<UserInfoModle> appResponse) {
                ProgressDialogUtils.dismissDialog();
                getStateController().showContent(true);
                // With a non-zero ret the content is still shown, but nothing is bound, so the
                // fields stay empty.
                if (appResponse.getRet().equals("0")) {
                    binding.setUserInfoModle(appResponse.getData());
                }
            }
        });
    }

    /**
     * Sends school_id from the stored preferences together with the given id as teacher_id.
     */
    private void addTeacher(String id) {
        ProgressDialogUtils.showDialog(getActivity());
        RequestParam requestParam = new RequestParam();
        requestParam.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        requestParam.setParameter("teacher_id", id);
        requestParam.encodeBase64(requestParam.getParameter());
        Observable<ApiResponseNoDataWraper<BaseModle>> training = BabyApplication.service().AddTeacher(requestParam);
        training.compose(RxFactory.<ApiResponseNoDataWraper<BaseModle>>callerSchedulers()).subscribe(new HttpAction<ApiResponseNoDataWraper<BaseModle>>(AppHook.get().currentActivity()) {
            @Override
            public void onHttpError(Response errorResponse) {
                ProgressDialogUtils.dismissDialog();
                if (errorResponse != null) {
                    Log.e("response", errorResponse.toString() + "/");
                }
                // A failed add also replaces the profile with the error state, even though the
                // profile had loaded.
                getStateController().showError(true);
            }

            @Override
            public void onHttpSuccess(ApiResponseNoDataWraper<BaseModle> appResponse) {
                ProgressDialogUtils.dismissDialog();
                getStateController().showContent(true);
                if (appResponse.getRet().equals("0")) {
                    // The refresh event goes out before the delayed close, so lists listening for
                    // it can reload while this screen is still open.
                    EventBus.getDefault().post(new EventMsg("REFRESH_TEACHER"));
                    ShowUtil.showToast(AppHook.getApp(), "添加成功");
                    // Handler() binds to the looper of the thread running this callback, and the
                    // close is posted there.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppHook.get().finishActivity();
                        }
                    }, 900);
                } else if (appResponse.getRet().equals("-10025")) {
                    // When the teacher already exists, the screen closes at once and no refresh
                    // event is posted.
                    ShowUtil.showToast(AppHook.getApp(), "该教师已存在");
                    AppHook.get().finishActivity();
                } else {
                    // Any other ret keeps the screen open, so the user can press save again.
                    ShowUtil.showToast(AppHook.getApp(), "添加失败");
                }
            }
        });
    }
}
