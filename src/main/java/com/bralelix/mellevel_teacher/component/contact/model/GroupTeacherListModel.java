/*
 * Row model for GroupInfoBean items that carry a teacher InfoListBean. It inflates
 * item_class_teacher_list, scales it with AutoUtils, and binds the item's InfoListBean to the row.
 * It reports view type 1, the value GroupInfoBean.getItemType gives when infoListBean is set.
 * Together with GroupListModel, which reports type 0, one list can hold both group rows and
 * teacher rows.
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
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.contact.bean.GroupInfoBean;
import com.bralelix.mellevel_teacher.databinding.ItemClassTeacherListBinding;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

public class GroupTeacherListModel extends BaseAdapterModel<GroupInfoBean> {
    private SpannableStringBuilder builder;

    public GroupTeacherListModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        ViewDataBinding viewDataBinding =  DataBindingUtil.inflate(inflater,R.layout.item_class_teacher_list,container,false);
        AutoUtils.autoSize(viewDataBinding.getRoot());
        return viewDataBinding;
    }

    @Override
    public int getItemViewType(RecyclerAdapter<GroupInfoBean, ViewHolderCompat.BaseBindViewHolder> adapter) {
        // 1 pairs with GroupInfoBean.getItemType for items holding an InfoListBean; changing it
        // here alone breaks that match.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter<GroupInfoBean, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder baseBindViewHolder) {
        ItemClassTeacherListBinding itemClassTeacherListBinding = (ItemClassTeacherListBinding) baseBindViewHolder.getBinding();
        // getInfoListBean is null for items built only from a GroupInfo; those report type 0, not
        // this model's 1.
        itemClassTeacherListBinding.setTeacherInfoModle(adapter.getItem(position).getInfoListBean());
    }
}
