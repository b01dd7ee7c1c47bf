/*
 * Binds a SectionContent item to an item_user_atlas row. The row gets side margins by its column
 * position and a filled or empty heart depending on selfLiked. It also shows the like count, the
 * summary, the first ten characters of creationTime and the first file's image loaded through
 * Glide. The model reports view type 0 and takes its inflater from whichever activity is current
 * at construction.
 */
package com.bralelix.mellevel_teacher.component.home.model;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.garrolia.library.yby.util.network.module.SectionContent;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemUserAtlasBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

public class NewAtlasRecyModel extends BaseAdapterModel<SectionContent> {
    public NewAtlasRecyModel() {
        super(LayoutInflater.from(AppHook.get().currentActivity()));
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater mLayoutInflater, ViewGroup parent) {
        return DataBindingUtil.inflate(mLayoutInflater, R.layout.item_user_atlas, parent, false);
    }

    @Override
    public int getItemViewType(RecyclerAdapter<SectionContent, ViewHolderCompat.BaseBindViewHolder> recyclerAdapter) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter<SectionContent, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        ItemUserAtlasBinding binding = (ItemUserAtlasBinding) holder.getBinding();
        SectionContent item = adapter.getItem(position);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.getRoot().
                getLayoutParams();
        // Example: positions 0, 1 and 2 get margins of right 5, left and right 5, and left 5, so a
        // run of three has 10-pixel gaps between neighbours and none at the outer edges.
        if (position % 3 == 0) {
            layoutParams.setMargins(0, 0, 5, 0);
        } else if (position % 3 == 1) {
            layoutParams.setMargins(5, 0, 5, 0);
        } else if (position % 3 == 2) {
            layoutParams.setMargins(5, 0, 0, 0);
        }
        // Setting the params back makes the view apply the changed margins.
        binding.getRoot().setLayoutParams(layoutParams);
        if (item.selfLiked) {
            binding.icXin.setImageResource(R.mipmap.yredhert);
        } else {
            binding.icXin.setImageResource(R.mipmap.ykonghert);
        }
        // likeCount is a nullable reference; null is shown as "0".
        if (item.likeCount == null) {
            binding.shuliang.setText("0");
        } else {
            binding.shuliang.setText("" + item.likeCount);
        }
        binding.tv1.setText(item.summary);
        String creationTime = item.creationTime;
        // An empty or null creationTime skips the time label; otherwise only the first ten
        // characters are shown.
        if (!TextUtils.isEmpty(creationTime)) {
            binding.tvTime.setText(creationTime.substring(0, 10));
        }
        // Only the first file is loaded, with ic_default as both placeholder and error image and
        // DiskCacheStrategy.ALL caching on disk; with no files, iv1 is left unchanged.
        if (item.files.size() > 0) {
            Glide.with(AppHook.getApp()).load(item.files.get(0).Url).apply(new RequestOptions()
                    .error(R.drawable.ic_default).placeholder(R.drawable.ic_default).
                            diskCacheStrategy(DiskCacheStrategy.ALL)).into(binding.iv1);
        }
    }
}
