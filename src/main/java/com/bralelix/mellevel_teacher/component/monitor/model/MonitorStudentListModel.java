/*
 * Row model for the monitor student list. It inflates item_monitor_student_list through data
 * binding and, on each bind, passes the MonitorStudentListModle.ItemsBean at that position to the
 * layout through setClassListBean.
 */
package com.bralelix.mellevel_teacher.component.monitor.model;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.garrolia.library.entries.monitor.MonitorStudentListModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemMonitorStudentListBinding;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

public class MonitorStudentListModel extends BaseAdapterModel<MonitorStudentListModle.ItemsBean>{
    public MonitorStudentListModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater mLayoutInflater, ViewGroup parent) {
        // Inflated without attaching to parent, since the RecyclerView adds and removes row views
        // itself as they scroll.
        return DataBindingUtil.inflate(mLayoutInflater, R.layout.item_monitor_student_list, parent, false);
    }

    @Override
    public int getItemViewType(RecyclerAdapter<MonitorStudentListModle.ItemsBean, ViewHolderCompat.BaseBindViewHolder> recyclerAdapter) {
        // Returns 0 for every entry, so all students render with item_monitor_student_list.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter<MonitorStudentListModle.ItemsBean, ViewHolderCompat.BaseBindViewHolder> recyclerAdapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        // The cast relies on the holder carrying the ItemMonitorStudentListBinding created in
        // onCreateViewDataBinding. On each bind of a recycled holder, the entry at the new
        // position replaces the previous bean.
        ItemMonitorStudentListBinding binding = (ItemMonitorStudentListBinding) holder.getBinding();
        binding.setClassListBean(recyclerAdapter.getItem(position));
    }
}
