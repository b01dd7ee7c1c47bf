/*
 * Binds the video variant of a highlight post row and reports view type 1. Like the image model,
 * it binds the item with a fresh ClassCircleViewModle and hides follow for the user's own posts.
 * It shows delete only for a non-empty type. It then binds the first image as the cover. The wide
 * or the tall image view is shown depending on that image's scale.
 */
package com.bralelix.mellevel_teacher.component.classcircle.modle;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.garrolia.library.entries.wonderful.WonderfulEntry;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.classcircle.viewmodle.ClassCircleViewModle;
import com.bralelix.mellevel_teacher.databinding.ItemWonderfulVideoBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.ui.ViewUtils;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class WonderfulVideoModel extends BaseAdapterModel<WonderfulEntry.SquareInfoListBean> {
    /**
     * Refers to the current item's own list, not a copy, and must be non-null since its size is
     * read.
     */
    private List<WonderfulEntry.SquareInfoListBean.ImageListBean> listImage;
    public WonderfulVideoModel(LayoutInflater mLayoutInflater,String type) {
        super(mLayoutInflater);
        // Kept from the inflater passed in by the adapter.
        context=mLayoutInflater.getContext();
        this.type=type;
    }
    /**
     * Holds the most recently bound row; it is replaced on every bind.
     */
    private ItemWonderfulVideoBinding binding;
    private String type;
    private Context context;
    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        ViewDataBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_wonderful_video, container, false);
        AutoUtils.autoSize(itemBinding.getRoot());
        return itemBinding;
    }

    @Override
    public int getItemViewType(RecyclerAdapter<WonderfulEntry.SquareInfoListBean, ViewHolderCompat.BaseBindViewHolder> adapter) {
        // Type 1 separates video rows from image rows, which report 0.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter<WonderfulEntry.SquareInfoListBean, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        binding = (ItemWonderfulVideoBinding) holder.getBinding();
        binding.setItempostbean(adapter.getItem(position));
        binding.setLiftCircleEvents(new ClassCircleViewModle());
        listImage = adapter.getItem(position).getImageList();
        // getCreate_id must be non-null because equals is called on it. A match with the stored
        // user id hides follow.
        if (adapter.getItem(position).getCreate_id().equals(SharedPreferencesUtil.getId(AppHook.getApp()))){
            ViewUtils.hideView(binding.follow);
        }else {
            ViewUtils.showView(binding.follow);
        }
        if (TextUtils.isEmpty(type)){
            ViewUtils.hideView(binding.delete);
        }else {
            ViewUtils.showView(binding.delete);
        }
        // With no images, the image bean is cleared and hIv and wIv are both hidden.
        if (listImage.size() > 0) {
            binding.setImageListBean( listImage.get(0));
            // 宽图与竖图使用不同的视图
            if (listImage.get(0).getScale()>1.0){
                ViewUtils.hideView(binding.hIv);
                ViewUtils.showView(binding.wIv);
            }else {
                ViewUtils.showView(binding.hIv);
                ViewUtils.hideView(binding.wIv);

            }
        } else {
            binding.setImageListBean(null);
            ViewUtils.hideView(binding.hIv);
            ViewUtils.hideView(binding.wIv);
        }
    }

}
