/*
 * Shows the user's teacher groups by placing GroupListfragment under a title bar. Its "+" action,
 * which creates a group, is bound in the layout.
 */
package com.bralelix.mellevel_teacher.component.contact.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bralelix.chatlib.activity.fragment.BaseRxFragment;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.FragmentTeacherGroupBinding;

/**
 * 教师群: the user's teacher groups (GroupListfragment) under a title bar whose "+" creates a
 * group (ContactViewModel.addGroup, bound in the layout).
 */
public class TeacherGroupFragment extends BaseRxFragment {
    private FragmentTeacherGroupBinding binding;

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_teacher_group, container, false);
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding = (FragmentTeacherGroupBinding) getReferenceDataBinding();
        binding.title.setText("教师群");
        // replace puts a single group list in R.id.ln_boby, even when initComponentsData runs
        // again.
        getChildFragmentManager().beginTransaction().replace(R.id.ln_boby, new GroupListfragment()).commit();
    }
}
