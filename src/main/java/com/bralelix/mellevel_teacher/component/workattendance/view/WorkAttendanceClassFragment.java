/*
 * Hosts the class attendance screen: it inflates fragment_work_attendance_class and places a new
 * WorkClassListfragment into the ln_boby container as a child fragment.
 */
package com.bralelix.mellevel_teacher.component.workattendance.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.component.BaseFragment;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.FragmentWorkAttendanceClassBinding;

public class WorkAttendanceClassFragment extends BaseFragment {
    private FragmentWorkAttendanceClassBinding binding;
    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        ViewDataBinding dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_work_attendance_class, viewGroup, false);
        return dataBinding;
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding= (FragmentWorkAttendanceClassBinding) getReferenceDataBinding();
        WorkClassListfragment workClassListfragment = new WorkClassListfragment();
        // Uses the child fragment manager so the list's lifecycle follows this fragment. Because
        // replace removes any fragment already in ln_boby, repeated calls leave only the newest
        // list.
        getChildFragmentManager().beginTransaction().replace(R.id.ln_boby, workClassListfragment).commit();
    }
}
