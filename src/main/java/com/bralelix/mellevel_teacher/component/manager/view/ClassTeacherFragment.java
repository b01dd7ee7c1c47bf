/*
 * Shows the teacher list of one class, identified by the class_id and title arguments. A bean is
 * built from those two values and bound to the layout, and its name becomes the screen title.
 * ClassViewModle then attaches a teacher adapter to the list each time the fragment resumes.
 */
package com.bralelix.mellevel_teacher.component.manager.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.entries.school.ClassListModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.manager.adapter.TeacherAdapter;
import com.bralelix.mellevel_teacher.component.manager.adapter.TeacherListAdapter;
import com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle;
import com.bralelix.mellevel_teacher.databinding.FragmentClassTeacherBinding;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;
import java.util.List;

public class ClassTeacherFragment extends BaseFragment {

    private FragmentClassTeacherBinding binding;
    private ClassListModle.ClassListBean classListBean;
    private String class_id = null;
    private String title = null;

    private TeacherListAdapter adapter;
    private TeacherAdapter teacherAdapter;


    private ClassViewModle classViewModle;
    private List<ClassListModle.ClassListBean> mDatas_my = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            class_id = getArguments().getString("class_id");
            title = getArguments().getString("title");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_class_teacher, container, false);
        return dataBinding;
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding = (FragmentClassTeacherBinding) getReferenceDataBinding();
        // The bean is built locally instead of read from the arguments, so only the id and name
        // are set, with the title argument used as the class name.
        classListBean = new ClassListModle.ClassListBean();
        classListBean.setClass_id(class_id);
        classListBean.setClass_name(title);
        binding.setClassListBean(classListBean);
        classViewModle = new ClassViewModle();
        setTitle(classListBean.getClass_name());
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh adapter is created on every resume. This needs the binding and classViewModle
        // created in initComponentsData.
        adapter = classViewModle.setRlAdapter(binding.teacherList, class_id, binding);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // White status bar with dark icons, with content kept below the bar through
        // fitsSystemWindows.
        ImmersionBar.with(AppHook.get().currentActivity()).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true)
                .init();

    }
}
