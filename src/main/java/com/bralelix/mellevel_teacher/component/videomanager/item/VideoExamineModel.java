/*
 * Binds one review-list entry into the item_video_examine layout: a summary, the poster's
 * nickname, a circular avatar and a thumbnail taken from the entry's first file.
 * onCreateViewDataBinding inflates the layout. onBindViewHolder reads the entry at the given
 * position from the adapter and fills the views from it. Every entry reports view type 0, so the
 * whole list shares this one layout.
 */
package com.bralelix.mellevel_teacher.component.videomanager.item;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.garrolia.library.entries.squre.NewSqureInfo;
import com.garrolia.library.utils.GlideUtils;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemVideoExamineBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

public class VideoExamineModel extends BaseAdapterModel<NewSqureInfo.ItemsBean> {

    /**
     * Overwritten on each bind, so it only ever refers to the holder bound most recently.
     */
    private ItemVideoExamineBinding binding;

    public VideoExamineModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    /**
     * Takes its inflater from the activity AppHook reports as current, so there must be a current
     * activity when this is built.
     */
    public VideoExamineModel() {
        super(LayoutInflater.from(AppHook.get().currentActivity()));
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, R.layout.item_video_examine, container, false);
    }

    @Override
    public int getItemViewType(RecyclerAdapter<NewSqureInfo.ItemsBean, ViewHolderCompat.BaseBindViewHolder> adapter) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter<NewSqureInfo.ItemsBean, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        // The cast holds only for holders whose binding came from onCreateViewDataBinding above.
        binding = (ItemVideoExamineBinding) holder.getBinding();
        NewSqureInfo.ItemsBean item = adapter.getItem(position);
        binding.name.setText(adapter.getItem(position).getSummary());
        // getUser must return a user; a null user throws NullPointerException here and on the
        // avatar line.
        binding.nickname.setText(adapter.getItem(position).getUser().getNickname());
        GlideUtils.circleImage(adapter.getItem(position).getUser().getAvatarUrl(), binding.head);
        if (adapter.getItem(position).getFiles().size() > 0) ;
        // Only the first file drives the thumbnail. Type 2 shows the video icon over the image.
        // Type 0 loads through Glide with the default drawable as placeholder and error image, and
        // hides the icon. Other types and an empty list show the default drawable without the icon.
        Glide.with(AppHook.getApp()).clear(binding.pic);
        binding.pic.setImageResource(R.drawable.ic_default);
        binding.ivVideoIcon.setVisibility(View.GONE);
        // getFiles must not be null, since size() is called on it.
        if (item.getFiles().size() > 0) {
            if (2 == item.getFiles().get(0).getType()) {
                GlideUtils.displayImage1(binding.pic, item.getFiles().get(0).getUrl());
                binding.ivVideoIcon.setVisibility(View.VISIBLE);

            } else if (item.getFiles().get(0).getType() == 0) {
                Glide.with(AppHook.getApp()).load(item.getFiles().get(0).getUrl()).apply(new RequestOptions().error(R.drawable.ic_default).placeholder(R.drawable.ic_default).diskCacheStrategy(DiskCacheStrategy.ALL)).into(binding.pic);
                binding.ivVideoIcon.setVisibility(View.GONE);
            }
        }
    }

}
