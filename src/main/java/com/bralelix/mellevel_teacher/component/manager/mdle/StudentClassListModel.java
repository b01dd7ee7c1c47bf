/*
 * Renders class entries for a student-side list: each row is inflated from
 * item_student_class_list, scaled with AutoUtils, and bound to the class bean at its position, all
 * with view type 0. When an entry's class id is empty, the row's class image is set to the
 * class_no_img placeholder after binding.
 */
package com.bralelix.mellevel_teacher.component.manager.mdle;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.garrolia.library.entries.school.ClassListModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemStudentClassListBinding;
import com.quanevik.appshelf.converter.TextUtils;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

public class StudentClassListModel extends BaseAdapterModel<ClassListModle.ClassListBean> {
    public StudentClassListModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }


    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the recycler adds rows itself; autoSize scales the root
        // first.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_student_class_list, container, false);
        AutoUtils.autoSize(binding.getRoot());
        return binding;
    }

    @Override
    public int getItemViewType(RecyclerAdapter<ClassListModle.ClassListBean, ViewHolderCompat.BaseBindViewHolder> adapter) {
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerAdapter<ClassListModle.ClassListBean, ViewHolderCompat.BaseBindViewHolder> adapter, final int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        ItemStudentClassListBinding binding = (ItemStudentClassListBinding) holder.getBinding();
        binding.setClassListBean(adapter.getItem(position));
        // An empty class id, as TextUtils.isEmpty reports it, switches classImg to the
        // placeholder; a non-empty id leaves the image to the binding.
        if (TextUtils.isEmpty(adapter.getItem(position).getClass_id())){
            binding.classImg.setImageResource(R.mipmap.class_no_img);
        }
    }
}
