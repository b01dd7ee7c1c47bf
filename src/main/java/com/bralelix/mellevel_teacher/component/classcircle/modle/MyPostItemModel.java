/*
 * Binds one cell of the user's posts grid, laid out as three columns. For each position it sets
 * side margins from the column, and picks one of two like-state icons. It sets the like count and
 * summary, loads the first attached file as the cover, and writes a tag label. The tag depends on
 * which of school, class and child the post carries.
 */
package com.bralelix.mellevel_teacher.component.classcircle.modle;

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
import com.garrolia.library.entries.squre.NewSqureInfo;
import com.garrolia.library.utils.GlideUtils;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.home.viewModle.RecommendVM;
import com.bralelix.mellevel_teacher.databinding.ItemMypostBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

public class MyPostItemModel extends BaseAdapterModel<NewSqureInfo.ItemsBean> {
    /**
     * Reassigned on every bind, so it refers to the most recently bound row, not to a particular
     * item.
     */
    ItemMypostBinding binding;
    private RecommendVM recommendVM;

    public MyPostItemModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    public MyPostItemModel() {
        super(LayoutInflater.from(AppHook.get().currentActivity()));
        // RecommendVM supplies the like-count text through getLickCount during binding.
        recommendVM = new RecommendVM();

    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, R.layout.item_mypost, container, false);
    }

    @Override
    public int getItemViewType(RecyclerAdapter<NewSqureInfo.ItemsBean, ViewHolderCompat.BaseBindViewHolder> adapter) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter<NewSqureInfo.ItemsBean, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {


        binding = (ItemMypostBinding) holder.getBinding();
        NewSqureInfo.ItemsBean item = adapter.getItem(position);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
        // Margins follow the column in a three-wide grid and are in pixels. Example: position 4
        // gives 4 % 3 = 1, a middle cell with 5 on both sides. Position 3 gives 0, the left cell,
        // with 5 on the right only.
        if (position % 3 == 0) {
            layoutParams.setMargins(0, 0, 5, 0);
        } else if (position % 3 == 1) {
            layoutParams.setMargins(5, 0, 5, 0);
        } else if (position % 3 == 2) {
            layoutParams.setMargins(5, 0, 0, 0);

        }
        // Setting the params back applies the new margins, since a recycled view may carry another
        // column's margins.
        binding.getRoot().setLayoutParams(layoutParams);
        // Chooses between the two like-state images depending on whether the current user liked
        // the post.
        if (adapter.getItem(position).isSelfLiked()) {
            binding.icXin.setImageResource(R.mipmap.yredhert);

        } else {
            binding.icXin.setImageResource(R.mipmap.ykonghert);

        }
        binding.shuliang.setText(recommendVM.getLickCount(adapter.getItem(position).getLikeCount()));
        binding.tv1.setText(adapter.getItem(position).getSummary());

        // Only the first file is shown as the cover. Type 2 goes through GlideUtils.displayImage1,
        // and type 0 through Glide with ic_default as placeholder and error image and full disk
        // caching.
        if (item.getFiles().size() > 0) {
            if (2 == item.getFiles().get(0).getType()) {
                GlideUtils.displayImage1(binding.iv1, item.getFiles().get(0).getUrl());

            } else if (item.getFiles().get(0).getType() == 0) {
                Glide.with(AppHook.get().currentActivity())
                        .load(item.getFiles().get(0).getUrl())
                        .apply(new RequestOptions()
                                .error(R.drawable.ic_default)
                                .placeholder(R.drawable.ic_default)
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(binding.iv1);
            }
        }
        // Tag rules: school only gives 校园风采, and school plus class gives the class name, or 班级动态
        // if that name is empty. School, class and child together give 家长天地. Any other mix, such
        // as no school, also gives 校园风采.
        if (item.getSchool() != null && item.getClassBean() == null && item.getChild() == null) {
            binding.tags.setText("校园风采");
        } else if (item.getSchool() != null && item.getClassBean() != null && item.getChild() == null) {
            String name = item.getClassBean().getName();
            if (!TextUtils.isEmpty(name)) {
                binding.tags.setText(name);
            } else {
                binding.tags.setText("班级动态");
            }


        } else if (item.getSchool() != null && item.getClassBean() != null && item.getChild() != null) {
            binding.tags.setText("家长天地");
        } else {
            binding.tags.setText("校园风采");
        }
    }
}
