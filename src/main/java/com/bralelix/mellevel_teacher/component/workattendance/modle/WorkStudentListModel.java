/*
 * Builds and binds student rows for a RecyclerAdapter of ChildListBean items. The constructor
 * receives one SetChildAttendanceBean and one WorkAttendanceViewmodle. Every bound row gets those
 * same two objects plus its own child entry, so any state held in them is shared by the whole list
 * rather than kept per row.
 */
package com.bralelix.mellevel_teacher.component.workattendance.modle;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.garrolia.library.entries.student.ChildInfoModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.workattendance.bean.SetChildAttendanceBean;
import com.bralelix.mellevel_teacher.component.workattendance.viewmodle.WorkAttendanceViewmodle;
import com.bralelix.mellevel_teacher.databinding.ItemWorkStudentListBinding;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

public class WorkStudentListModel extends BaseAdapterModel<ChildInfoModle.ChildListBean> {
    public WorkStudentListModel(LayoutInflater mLayoutInflater, SetChildAttendanceBean setChildAttendanceBean,WorkAttendanceViewmodle workAttendanceViewmodle) {
        super(mLayoutInflater);
        this.setChildAttendanceBean=setChildAttendanceBean;
        this.workAttendanceViewmodle=workAttendanceViewmodle;
    }

    private SetChildAttendanceBean setChildAttendanceBean;
    private WorkAttendanceViewmodle workAttendanceViewmodle;
    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        ItemWorkStudentListBinding binding=DataBindingUtil.inflate(inflater, R.layout.item_work_student_list, container, false);
        AutoUtils.autoSize(binding.getRoot());
        return binding;
    }

    @Override
    public int getItemViewType(RecyclerAdapter<ChildInfoModle.ChildListBean, ViewHolderCompat.BaseBindViewHolder> adapter) {
        // Every row uses view type 0, so all children share the one layout created in
        // onCreateViewDataBinding.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter<ChildInfoModle.ChildListBean, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder h) {
        ItemWorkStudentListBinding binding = (ItemWorkStudentListBinding) h.getBinding();
        // Both shared objects are set again on every bind, so a reused holder points at the same
        // bean and view model as a freshly created one.
        binding.setSetChildAttendanceBean(setChildAttendanceBean);
        binding.setWorkAttendanceViewmodle(workAttendanceViewmodle);
        binding.setChildListBean(adapter.getItem(position));
        // When the shared bean reports selected, every row bound afterwards has its check box
        // forced on. For example, with isSelect true and five children, all five rows show
        // checked. When it is false this code does not touch the check box and leaves it as the
        // binding set it.
        if(setChildAttendanceBean.isSelect()){
            binding.check.setChecked(true);
        }
    }
}
