/*
 * Row model for a RecyclerAdapter of teacher InfoListBean items. It inflates
 * item_contact_teacher_list through data binding and scales the new root with AutoUtils. Each row
 * is bound by passing the item at its position to the binding's teacher setter, and the model
 * always reports view type 0.
 */
package com.bralelix.mellevel_teacher.component.contact.model;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.garrolia.library.entries.teacher.TeacherInfoModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemContactTeacherListBinding;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

public class ContactTeacherListModel extends BaseAdapterModel<TeacherInfoModle.InfoListBean> {
    private SpannableStringBuilder builder;

    public ContactTeacherListModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the RecyclerView attaches the row itself; passing the
        // container still lets the root's layout params be resolved against the parent.
        ViewDataBinding viewDataBinding =  DataBindingUtil.inflate(inflater,R.layout.item_contact_teacher_list,container,false);
        // Scaling happens once here at inflation rather than in onBindViewHolder, so a view that
        // is reused for many positions is scaled only once.
        AutoUtils.autoSize(viewDataBinding.getRoot());
        return viewDataBinding;
    }

    @Override
    public int getItemViewType(RecyclerAdapter<TeacherInfoModle.InfoListBean, ViewHolderCompat.BaseBindViewHolder> adapter) {
        // Always 0; GroupListModel and TeacherListModel return 0 as well, while
        // GroupTeacherListModel returns 1.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter<TeacherInfoModle.InfoListBean, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder baseBindViewHolder) {
        // The cast holds only because onCreateViewDataBinding inflated item_contact_teacher_list,
        // whose generated binding is ItemContactTeacherListBinding.
        ItemContactTeacherListBinding itemContactTeacherListBinding = (ItemContactTeacherListBinding) baseBindViewHolder.getBinding();
        itemContactTeacherListBinding.setTeacherInfoModle(adapter.getItem(position));
    }
}
