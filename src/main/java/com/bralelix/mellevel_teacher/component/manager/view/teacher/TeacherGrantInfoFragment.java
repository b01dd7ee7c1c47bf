/*
 * Shows one teacher's details and offers deletion. onCreate reads a serialized InfoListBean from
 * the "teacherInfoModle" argument. initComponentsData binds it to the layout and uses the
 * teacher's name as the title. The options menu retitles the confirm item to "删除". Choosing it
 * passes the same bean to TeacherViewModle.delete.
 */
package com.bralelix.mellevel_teacher.component.manager.view.teacher;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.entries.teacher.TeacherInfoModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.manager.viewmodel.TeacherViewModle;
import com.bralelix.mellevel_teacher.databinding.FragmentTeacherGrantInfoBinding;
import com.quanevik.appshelf.components.AppHook;

/**
 * 教师信息
 */

public class TeacherGrantInfoFragment extends BaseFragment {
    private FragmentTeacherGrantInfoBinding binding;
    private TeacherInfoModle.InfoListBean infoListBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A missing bundle or a value of another type is printed, and infoListBean stays null.
            // The methods below use it without a check.
            infoListBean = (TeacherInfoModle.InfoListBean) getArguments().getSerializable("teacherInfoModle");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_teacher_grant_info, container, false);
        return dataBinding;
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

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The action_confirm item must already be in the menu. This code only makes it visible and
        // changes its title.
        MenuItem dot = menu.findItem(R.id.action_confirm);
        dot.setVisible(true);
        dot.setTitle("删除");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.action_confirm == item.getItemId()) {
            // The whole bean is passed. What delete does with it, and any confirmation, is left to
            // TeacherViewModle.
            TeacherViewModle.delete(infoListBean);
        }
        // The base class still receives every item, including the delete item after delete has
        // been called.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding = (FragmentTeacherGrantInfoBinding) getReferenceDataBinding();
        // The layout reads its fields from the same bean that the delete action uses.
        binding.setInfoListBean(infoListBean);
        setTitle(infoListBean.getTeacher_name());
    }


}
