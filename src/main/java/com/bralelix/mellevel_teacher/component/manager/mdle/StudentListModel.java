/*
 * Shows child entries as selectable student rows: each row is inflated from item_student_list,
 * scaled with AutoUtils, bound to its ChildListBean, and its check box is set from the bean's
 * check flag. ClassViewModle.isSelect, a static flag shared with that class, is also read during
 * binding. All rows report view type 0.
 */
package com.bralelix.mellevel_teacher.component.manager.mdle;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.garrolia.library.entries.student.ChildInfoModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle;
import com.bralelix.mellevel_teacher.databinding.ItemStudentListBinding;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class StudentListModel extends BaseAdapterModel<ChildInfoModle.ChildListBean> {
    private List<String> map;

    public StudentListModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_student_list, container, false);
        AutoUtils.autoSize(binding.getRoot());
        return binding;
    }

    @Override
    public int getItemViewType(RecyclerAdapter<ChildInfoModle.ChildListBean, ViewHolderCompat.BaseBindViewHolder> adapter) {
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerAdapter<ChildInfoModle.ChildListBean, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        ItemStudentListBinding binding = (ItemStudentListBinding) holder.getBinding();
        binding.setChildListBean(adapter.getItem(position));
        // When the static ClassViewModle.isSelect flag is set, the box is first checked; the next
        // statement then sets it again from the bean.
        if (ClassViewModle.isSelect) {
            binding.check.setChecked(true);
        }
        // The bean's isIscheck value decides the final checked state of every row, so a selection
        // holds across recycling only while it is stored on the bean. Example: isSelect true with
        // isIscheck false leaves the box unchecked.
        binding.check.setChecked(adapter.getItem(position).isIscheck());

    }
}
