/*
 * Teacher management screen: one tab per class of the current school, with a leading "全部" tab.
 * initComponentsData shows the loading state and calls loadData. The response fills mDatas_my,
 * builds a TeacherAdapter over the child fragment manager, and links the tabs to the pager.
 * onActivityResult handles request code 0. A scan result or a local photo path is taken as an id
 * and opens TeacherInfoFragment through PersonalHookActivity.
 */
package com.bralelix.mellevel_teacher.component.manager.view.teacher;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.entries.school.ClassListModle;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.manager.adapter.TeacherAdapter;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.bralelix.mellevel_teacher.databinding.FragmentTeacherBinding;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Observable;

/**
 * 教师管理
 */
public class TeacherFragment extends BaseFragment {
    private FragmentTeacherBinding binding;
    private TeacherAdapter teacherAdapter;
    /**
     * The tab source. Entry 0 is always the "全部" placeholder with an empty id, followed by the
     * classes from the server.
     */
    private List<ClassListModle.ClassListBean> mDatas_my = new ArrayList<>();

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_teacher, container, false);
        return dataBinding;
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        setTitle("教师管理");
        binding = (FragmentTeacherBinding) getReferenceDataBinding();
        // The loading state stays up until either callback switches it to content or error.
        getStateController().showLoading(true);
        loadData();


    }
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }
    private void loadData() {
        ProgressDialogUtils.showDialog(getActivity());
        RequestParam requestParam = new RequestParam();
        requestParam.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        requestParam.encodeBase64(requestParam.getParameter());
        Observable<ApiResponseNoDataWraper<ClassListModle>> training = BabyApplication.service().getClassList(requestParam);
        training.compose(RxFactory.<ApiResponseNoDataWraper<ClassListModle>>callerSchedulers()).subscribe(new HttpAction<ApiResponseNoDataWraper<ClassListModle>>(AppHook.get().currentActivity()) {
            @Override
            public void onHttpError(Response errorResponse) {
                ProgressDialogUtils.dismissDialog();
                if (errorResponse != null) {
                    Log.e("response", errorResponse.toString() + "/");
                }
                // A network failure replaces the content with the error state, and no tabs are
                // built.
                getStateController().showError(true);
            }

            @Override
            public void onHttpSuccess(ApiResponseNoDataWraper<ClassListModle> appResponse) {
                ProgressDialogUtils.dismissDialog();
                // Content is shown even when ret is not "0". In that case the pager holds only the
                // placeholder tab.
                getStateController().showContent(true);
                    // The placeholder is added before the ret check, so the pager always has at
                    // least one page.
                    mDatas_my.add(new ClassListModle.ClassListBean("","全部"));
                if (appResponse.getRet().equals("0")) {
                    mDatas_my.addAll( appResponse.getData().getClass_list());
                }
                // The child fragment manager is used because the pages are fragments nested inside
                // this one.
                teacherAdapter = new TeacherAdapter(getChildFragmentManager(), mDatas_my,getActivity());
                binding.vp.setAdapter(teacherAdapter);
                // With a limit of 1, one page on each side of the visible page is kept alive.
                binding. vp.setOffscreenPageLimit(1);
                // With autoRefresh true, the tabs rebuild whenever the adapter's data changes.
                binding. tab.setupWithViewPager(binding.vp, true);
                binding. vp.setCurrentItem(0);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 处理二维码扫描结果
         */
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                String id = data.getStringExtra("SCAN_RESULT");
                PersonalHookActivity.jumpPersonalHookActivityOfteacher(getActivity(),
                        TeacherInfoFragment.class.getName(), "教师信息", id);
            }
        } else if (requestCode == 0 && resultCode == 300 && null != data) {
            String path = data.getStringExtra("LOCAL_PHOTO_RESULT");
            try {
                PersonalHookActivity.jumpPersonalHookActivityOfteacher(getActivity(),
                        TeacherInfoFragment.class.getName(), "教师信息", path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
