/*
 * Row model for teacher InfoListBean items. Unlike ContactTeacherListModel, it also gives every
 * row the shared ContactViewModel passed in at construction. It inflates item_group_teacher_list
 * with data binding and scales the root with AutoUtils. On each bind it sets both the item at the
 * position and the view model on the binding, and it reports view type 0.
 */
package com.bralelix.mellevel_teacher.component.contact.model;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.garrolia.library.entries.teacher.TeacherInfoModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.contact.viwemodel.ContactViewModel;
import com.bralelix.mellevel_teacher.databinding.ItemGroupTeacherListBinding;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

public class TeacherListModel extends BaseAdapterModel<TeacherInfoModle.InfoListBean> {
    /**
     * One instance shared by every row this model binds; it is set once in the constructor and
     * never replaced here.
     */
    ContactViewModel contactViewModel;

    public TeacherListModel(LayoutInflater mLayoutInflater, ContactViewModel contactViewModel) {
        super(mLayoutInflater);
        this.contactViewModel = contactViewModel;
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        ViewDataBinding viewDataBinding =  DataBindingUtil.inflate(inflater,R.layout.item_group_teacher_list,container,false);
        AutoUtils.autoSize(viewDataBinding.getRoot());
        return viewDataBinding;
    }

    @Override
    public int getItemViewType(RecyclerAdapter<TeacherInfoModle.InfoListBean, ViewHolderCompat.BaseBindViewHolder> adapter) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter<TeacherInfoModle.InfoListBean, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder baseBindViewHolder) {
        ItemGroupTeacherListBinding itemGroupTeacherListBinding = (ItemGroupTeacherListBinding) baseBindViewHolder.getBinding();
        itemGroupTeacherListBinding.setTeacherInfoModle(adapter.getItem(position));
        // The view model is set on every bind along with the item, so a reused row always carries
        // this same instance.
        itemGroupTeacherListBinding.setContactViewModel(contactViewModel);
    }
}
