/*
 * Row model for NoticeModle.NoticeListBean items. It inflates item_unread_notice, scales the root
 * with AutoUtils, and binds each row by handing the item at that position to the layout's
 * noticeListBean variable. Every item reports view type 0. onBindViewHolder casts the holder's
 * binding to ItemUnreadNoticeBinding, so it needs holders created by this model's
 * onCreateViewDataBinding.
 */
package com.bralelix.mellevel_teacher.component.notice.model;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.garrolia.library.entries.notice.NoticeModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemUnreadNoticeBinding;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

public class NoticeUnReadModel extends BaseAdapterModel<NoticeModle.NoticeListBean> {


    public NoticeUnReadModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        ItemUnreadNoticeBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_unread_notice, container, false);
        // Scaling happens once per created view, not on each bind, so recycled rows keep their
        // adjusted sizes.
        AutoUtils.autoSize(binding.getRoot());
        return binding;
    }

    @Override
    public int getItemViewType(RecyclerAdapter<NoticeModle.NoticeListBean, ViewHolderCompat.BaseBindViewHolder> adapter) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter<NoticeModle.NoticeListBean, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        final ItemUnreadNoticeBinding binding = (ItemUnreadNoticeBinding) holder.getBinding();
        // Only the variable is set here; the layout's binding expressions fill the views from the
        // bean.
        binding.setNoticeListBean(adapter.getItem(position));
    }


}
