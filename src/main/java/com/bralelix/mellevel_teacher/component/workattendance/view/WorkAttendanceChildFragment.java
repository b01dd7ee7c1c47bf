/*
 * Shows a class's children with their attendance. The class id comes from the fragment arguments.
 * initComponentsData builds a SetChildAttendanceBean holding that class id and the stored school
 * id, and a WorkAttendanceViewmodle that keeps the binding. onStart attaches the child list
 * adapter and requests attendance through that view model.
 */
package com.bralelix.mellevel_teacher.component.workattendance.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.datepicker.DPCManager;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.workattendance.bean.SetChildAttendanceBean;
import com.bralelix.mellevel_teacher.component.workattendance.viewmodle.WorkAttendanceViewmodle;
import com.bralelix.mellevel_teacher.databinding.FragmentWorkAttendanceChildBinding;
import com.quanevik.appshelf.components.AppHook;

public class WorkAttendanceChildFragment extends BaseFragment {
    private FragmentWorkAttendanceChildBinding binding;
    private String class_id=null;
    private DPCManager dpcManager;
    private WorkAttendanceViewmodle workAttendanceViewmodle;
    private SetChildAttendanceBean setChildAttendanceBean;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If there are no arguments the call throws, the exception is printed and class_id
            // stays null. That null is then passed on to the bean and to setAdapter.
            class_id = getArguments().getString("class_id");
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        ViewDataBinding dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_work_attendance_child, viewGroup, false);
        return dataBinding;
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding= (FragmentWorkAttendanceChildBinding) getReferenceDataBinding();
        setChildAttendanceBean=new SetChildAttendanceBean();
        workAttendanceViewmodle=new WorkAttendanceViewmodle(binding);
        binding.setWorkAttendanceViewmodle(workAttendanceViewmodle);
        setChildAttendanceBean.setClass_id(class_id);
        setChildAttendanceBean.setSchool_id(SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        binding.setSetChildAttendanceBean(setChildAttendanceBean);
    }
     @Override
     public void onStart() {
         super.onStart();
         workAttendanceViewmodle.setAdapter(binding.ryChild,class_id,setChildAttendanceBean);
         workAttendanceViewmodle.GetChildAttendance(setChildAttendanceBean);
     }
}
