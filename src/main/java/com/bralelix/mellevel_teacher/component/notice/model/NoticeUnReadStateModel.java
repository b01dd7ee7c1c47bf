/*
 * Row model for NoticeStateModle.NoreadListBean entries. It uses the same item_state_notice layout
 * and fill logic as the read-state model. Each row loads the item's image id into the head view
 * with a circle holder. It then colors the grant view by the item's grant value and shows the user
 * name there. The layout is scaled by AutoUtils when inflated, and the views are set directly
 * rather than through a binding variable.
 */
package com.bralelix.mellevel_teacher.component.notice.model;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.garrolia.library.entries.notice.NoticeStateModle;
import com.garrolia.library.transformer.DrawableLoadingWrapper;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemStateNoticeBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

public class NoticeUnReadStateModel extends BaseAdapterModel<NoticeStateModle.NoreadListBean> {


    public NoticeUnReadStateModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        ItemStateNoticeBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_state_notice, container, false);
        // Scaling happens once per created view, not per bind, so recycled rows keep their sizes.
        AutoUtils.autoSize(binding.getRoot());
        return binding;
    }

    @Override
    public int getItemViewType(RecyclerAdapter<NoticeStateModle.NoreadListBean, ViewHolderCompat.BaseBindViewHolder> adapter) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter<NoticeStateModle.NoreadListBean, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        final ItemStateNoticeBinding binding = (ItemStateNoticeBinding) holder.getBinding();
        // The item is fetched from the adapter again for each field rather than held in a local.
        DrawableLoadingWrapper.displayAppImageWithCircleHolder(binding.head, adapter.getItem(position).getImage_id());
        // Only a grant of exactly "2" gets c239486; every other value gets c9C4722, and a null
        // grant throws. Setting a color in both branches matters because recycled rows would
        // otherwise keep an earlier item's color.
        if (adapter.getItem(position).getGrant().equals("2")) {
            // Colors come from the current activity's resources, so an activity must be in front
            // whenever rows bind.
            binding.grant.setTextColor(AppHook.get().currentActivity().getResources().getColor(R.color.c239486));
        }else {
            binding.grant.setTextColor(AppHook.get().currentActivity().getResources().getColor(R.color.c9C4722));
        }
        // The grant view displays the user name; the grant value itself only chooses the color.
        binding.grant.setText(adapter.getItem(position).getUser_name());
    }
}
