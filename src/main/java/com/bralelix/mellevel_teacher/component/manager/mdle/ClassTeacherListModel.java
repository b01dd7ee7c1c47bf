/*
 * Builds rows for a recycler list of teacher entries in a class: onCreateViewDataBinding inflates
 * item_class_teacher_list and scales it, and onBindViewHolder gives the binding the teacher bean
 * at the bound position. All rows share view type 0.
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
import com.bralelix.mellevel_teacher.databinding.ItemClassTeacherListBinding;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

public class ClassTeacherListModel extends BaseAdapterModel<TeacherInfoModle.InfoListBean> {
    public ClassTeacherListModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        // The container supplies layout parameters only; attachToParent false leaves adding the
        // row to the recycler.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_class_teacher_list, container, false);
        AutoUtils.autoSize(binding.getRoot());
        return binding;
    }

    @Override
    public int getItemViewType(RecyclerAdapter<TeacherInfoModle.InfoListBean, ViewHolderCompat.BaseBindViewHolder> adapter) {
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerAdapter<TeacherInfoModle.InfoListBean, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        // The cast is valid because this model's holders carry bindings created from
        // item_class_teacher_list.
        ItemClassTeacherListBinding binding = (ItemClassTeacherListBinding) holder.getBinding();
        // adapter.getItem(position) supplies the bean, and the layout's bound expressions read
        // their values from it.
        binding.setTeacherInfoModle(adapter.getItem(position));
    }
}
