/*
 * Fills the layout's ln_boby container with a new StudentListfragment through the child fragment
 * manager. This happens each time initComponentsData runs. No arguments are given to the child, so
 * it gets no class_id.
 */
package com.bralelix.mellevel_teacher.component.manager.view.student;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.component.BaseFragment;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.notice.view.NoticeMsgfragment;
import com.bralelix.mellevel_teacher.databinding.FragmentAdjustClassBinding;

public class AdjustClassFragment  extends BaseFragment {

    private FragmentAdjustClassBinding binding;

    private NoticeMsgfragment noticeMsgfragment;
    //学生信息
    private StudentListfragment classListfragment;
    private String type="1";

    private FragmentManager fragmentManager;

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_adjust_class, container, false);
    }
    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding = (FragmentAdjustClassBinding) getReferenceDataBinding();
        //获取fragmentManager
        fragmentManager = getChildFragmentManager();
        // The child manager ties the list to this fragment's lifecycle, and replace keeps a single
        // child in ln_boby.
        classListfragment = new StudentListfragment();
        fragmentManager.beginTransaction().replace(R.id.ln_boby, classListfragment).commit();

    }
}
