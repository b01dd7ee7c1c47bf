/*
 * Binds one NewSqureInfo.ItemsBean to an item_follow row in a RecyclerAdapter. The row shows the
 * like count, the author's nickname and round avatar, and the summary. It also shows a red or gray
 * heart depending on whether the current user liked the item, plus the item's first attached image
 * or no image. Even positions get a right margin of 5 and odd positions a left margin of 5. The
 * model reports view type 0.
 */
package com.bralelix.mellevel_teacher.component.home.model;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.garrolia.library.entries.squre.NewSqureInfo;
import com.garrolia.library.utils.GlideUtils;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemFollowBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

public class HomeRecyModel extends BaseAdapterModel<NewSqureInfo.ItemsBean> {


    public HomeRecyModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    /**
     * Takes its inflater from whichever activity is current at construction, so an activity must
     * be current then.
     */
    public HomeRecyModel() {
        super(LayoutInflater.from(AppHook.get().currentActivity()));

    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater mLayoutInflater, ViewGroup parent) {
        return DataBindingUtil.inflate(mLayoutInflater, R.layout.item_follow, parent, false);
    }

    @Override
    public int getItemViewType(RecyclerAdapter<NewSqureInfo.ItemsBean, ViewHolderCompat.BaseBindViewHolder> adapter) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter<NewSqureInfo.ItemsBean, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        ItemFollowBinding itemFollowBinding = (ItemFollowBinding) holder.getBinding();

        // Concatenating with an empty string turns the numeric like count into text.
        itemFollowBinding.guanzhu.setText(""+adapter.getItem(position).getLikeCount());
        itemFollowBinding.name.setText(adapter.getItem(position).getUser().getNickname());
        GlideUtils.circleImage(adapter.getItem(position).getUser().getAvatarUrl(), itemFollowBinding.head);


        itemFollowBinding.tv1.setText(adapter.getItem(position).getSummary());
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemFollowBinding.getRoot().getLayoutParams();
        // Example: position 4 gets a right margin of 5 and position 5 a left margin of 5, leaving
        // a 10-pixel gap between the two neighbours.
        if (position % 2 == 0) {
            layoutParams.setMargins(0, 0, 5, 0);
        } else {
            layoutParams.setMargins(5, 0, 0, 0);
        }
        // Setting the params back makes the view apply the changed margins.
        itemFollowBinding.getRoot().setLayoutParams(layoutParams);
        if (adapter.getItem(position).isSelfLiked()) {
            itemFollowBinding.ivGz.setImageResource(R.mipmap.ic_heart_red);
        } else {
            itemFollowBinding.ivGz.setImageResource(R.mipmap.ic_heart_gray);
        }



        //如果图片有多张采用第一张
        if (adapter.getItem(position).getFiles().size() > 0) {
            GlideUtils.displayImage1(itemFollowBinding.iv1,(adapter.getItem(position).getFiles().get(0)).getUrl());
        } else {
            // Clearing the image keeps a recycled row from showing the previous item's picture.
            itemFollowBinding.iv1.setImageDrawable(null);
        }
        GlideUtils.circleImage(adapter.getItem(position).getUser().getAvatarUrl(), itemFollowBinding.head);

    }

}
