/*
 * Binds each SectionContent into an item_urse_video cell laid out three per row, with view type 0
 * for all cells. onBindViewHolder sets per-column margins, the liked or unliked heart, the like
 * count, summary, trimmed creation time and the first file's image. The class holds no state of
 * its own.
 */
package com.bralelix.mellevel_teacher.component.home.model;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.garrolia.library.utils.GlideUtils;
import com.garrolia.library.yby.util.network.module.SectionContent;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemUrseVideoBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

public class NewShortVideoRecyModel extends BaseAdapterModel<SectionContent> {
    public NewShortVideoRecyModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    public NewShortVideoRecyModel() {
        super(LayoutInflater.from(AppHook.get().currentActivity()));
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, R.layout.item_urse_video, container, false);
    }

    @Override
    public int getItemViewType(RecyclerAdapter<SectionContent, ViewHolderCompat.BaseBindViewHolder> recyclerAdapter) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter<SectionContent, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        ItemUrseVideoBinding binding = (ItemUrseVideoBinding) holder.getBinding();
        SectionContent item = adapter.getItem(position);

        // three-column grid: spacing depends on the column
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)binding.getRoot().getLayoutParams();
        // The column comes from position % 3. Position 4 gives 1, a middle cell with 5 on both
        // sides, while the outer columns keep 0 on their outside edge. setMargins values are
        // pixels.
        if(position % 3 == 0){
            layoutParams.setMargins(0,0,5,0);
        } else if(position % 3 == 1){
            layoutParams.setMargins(5,0,5,0);
        } else if(position % 3 == 2){
            layoutParams.setMargins(5,0,0,0);
        }
        binding.getRoot().setLayoutParams(layoutParams);

        // selfLiked picks the red or the hollow heart, and a null likeCount shows as 0.
        if (item.selfLiked){
            binding.icXin.setImageResource(R.mipmap.yredhert);
        }else {
            binding.icXin.setImageResource(R.mipmap.ykonghert);
        }
        if (item.likeCount ==null){
            binding.shuliang.setText("0");
        }else {
            binding.shuliang.setText(item.likeCount+"");
        }

        binding.tv1.setText(item.summary);
        String creationTime = item.creationTime;
        // Keeps the first ten characters, so a non-empty creationTime must be at least ten long.
        // An empty one leaves tvTime as it was.
        if (!TextUtils.isEmpty(creationTime)){
            binding.tvTime.setText(creationTime.substring(0, 10));
        }
        // files must be non-null. With no files, iv1 is left as it was.
        if (item.files.size() > 0) {

            GlideUtils.displayImage1(binding.iv1, adapter.getItem(position).files.get(0).Url);
        }
    }
}
