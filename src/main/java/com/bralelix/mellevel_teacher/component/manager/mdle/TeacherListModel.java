/*
 * Builds recycler rows for teacher entries: onCreateViewDataBinding inflates item_teacher_list
 * with data binding and scales it through AutoUtils, and onBindViewHolder sets the teacher bean at
 * each position on the binding. Every row returns view type 0, so one layout serves the whole
 * list.
 */
package com.bralelix.mellevel_teacher.component.manager.mdle;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.garrolia.library.entries.teacher.TeacherInfoModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemTeacherListBinding;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

public class TeacherListModel extends BaseAdapterModel<TeacherInfoModle.InfoListBean> {
    public TeacherListModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing the container with attachToParent false gives correct layout params while
        // leaving attachment to the recycler.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_teacher_list, container, false);
        AutoUtils.autoSize(binding.getRoot());
        return binding;
    }

    @Override
    public int getItemViewType(RecyclerAdapter<TeacherInfoModle.InfoListBean, ViewHolderCompat.BaseBindViewHolder> adapter) {
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerAdapter<TeacherInfoModle.InfoListBean, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        // The cast relies on this model having created the holder's binding from
        // item_teacher_list.
        ItemTeacherListBinding binding = (ItemTeacherListBinding) holder.getBinding();
        // Each bind replaces the previous bean, so a recycled row shows only the current item's
        // data.
        binding.setTeacherInfoModle(adapter.getItem(position));
    }
}
