/*
 * Binds each SectionContent into one item_kids_video row of a RecyclerAdapter list, with view type
 * 0 for every row. onCreateViewDataBinding inflates the layout, and onBindViewHolder fills the tag
 * badge, view count, author name and avatar, summary, trimmed creation time, first-file thumbnail
 * with its count icons, and a pinned marker. The sectionId given to the int constructor is the
 * only state the class keeps, and it decides whether the pinned marker can show. The
 * LayoutInflater constructor leaves it at 0, so rows bound through it never show the marker.
 */
package com.bralelix.mellevel_teacher.component.home.model;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.garrolia.library.utils.GlideUtils;
import com.garrolia.library.yby.util.network.module.SectionContent;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemKidsVideoBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

import java.util.List;

public class NewKindRecyModel extends BaseAdapterModel<SectionContent> {
    private int sectionId;
    public NewKindRecyModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    public NewKindRecyModel(int sectionId) {
        // Takes its inflater from whatever activity AppHook reports as current when the model is
        // built.
        super(LayoutInflater.from(AppHook.get(). currentActivity()));
        this.sectionId = sectionId;
    }
    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, R.layout.item_kids_video, container, false);
    }

    @Override
    public int getItemViewType(RecyclerAdapter<SectionContent, ViewHolderCompat.BaseBindViewHolder> adapter) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter<SectionContent, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        ItemKidsVideoBinding itemFollowBinding = (ItemKidsVideoBinding) holder.getBinding();
        SectionContent item = adapter.getItem(position);
        List<String> tags = item.tags;
        // Only the first tag is shown. A null or empty list, or an empty first tag, hides the
        // badge with INVISIBLE, so the row keeps its space.
        if (null != tags && tags.size() > 0) {
            if (!TextUtils.isEmpty(tags.get(0))) {
                itemFollowBinding.rlTag.setVisibility(View.VISIBLE);
                itemFollowBinding.tvTag.setText(tags.get(0));
            } else {
                itemFollowBinding.rlTag.setVisibility(View.INVISIBLE);
            }
        } else {
            itemFollowBinding.rlTag.setVisibility(View.INVISIBLE);
        }

        // A null pvCount shows as 0.
        if (item.pvCount == null) {
            itemFollowBinding.guanzhu.setText("0");
        } else {
            itemFollowBinding.guanzhu.setText(item.pvCount + "");
        }
        //图片加载
        if (item.user != null) {
            itemFollowBinding.name.setText(item.user.nickname);
            GlideUtils.circleImage(item.user.avatarUrl, itemFollowBinding.head);
        } else {
            itemFollowBinding.name.setText("");
            itemFollowBinding.head.setImageResource(R.mipmap.iv_select_avatar);
        }
        itemFollowBinding.tv1.setText(item.summary);

        String creationTime = item.creationTime;
        // Keeps the first ten characters, so any non-empty creationTime must be at least ten long.
        // A null or empty one leaves tvDateTime unchanged.
        if (!TextUtils.isEmpty(creationTime)) {
            itemFollowBinding.tvDateTime.setText(creationTime.substring(0, 10));
        }
        // files must be non-null, and only its first entry drives the thumbnail. Type 2 goes
        // through GlideUtils.displayImage1 and hides both icons. Type 0 loads through Glide with
        // ic_default as placeholder and error image, then shows ivIconOne for exactly one file or
        // ivIconMost for several. Any other Type changes neither iv1 nor the icons.
        if (item.files.size() > 0) {
            if (2 == item.files.get(0).Type) {
                GlideUtils.displayImage1(itemFollowBinding.iv1, item.files.get(0).Url);
                itemFollowBinding.ivIconOne.setVisibility(View.INVISIBLE);
                itemFollowBinding.ivIconMost.setVisibility(View.INVISIBLE);
            } else if (item.files.get(0).Type == 0) {
                Glide.with(AppHook.getApp())
                        .load(item.files.get(0).Url)
                        .apply(new RequestOptions().error(R.drawable.ic_default)
                                .placeholder(R.drawable.ic_default)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)).into(itemFollowBinding.iv1);
                if (item.files.size() == 1) {
                    itemFollowBinding.ivIconOne.setVisibility(View.VISIBLE);
                    itemFollowBinding.ivIconMost.setVisibility(View.INVISIBLE);
                }else if (item.files.size()>1){
                    itemFollowBinding.ivIconOne.setVisibility(View.INVISIBLE);
                    itemFollowBinding.ivIconMost.setVisibility(View.VISIBLE);
                }
            }

        } else {
            // With no files, the thumbnail is cleared.
            itemFollowBinding.iv1.setImageDrawable(null);
        }
        // in section 1, flag bit 2 marks pinned content
        if (1==sectionId){
            // For example, sectionFlags 6 gives 6&2 = 2 and shows ivTopping, while 5 gives 0 and
            // hides it. sectionFlags must be non-null here because of intValue().
            if ((adapter.getItem(position).sectionFlags.intValue()&2) == 2){
                itemFollowBinding.ivTopping.setVisibility(View.VISIBLE);
            }else {
                itemFollowBinding.ivTopping.setVisibility(View.INVISIBLE);
            }
        }else {
            itemFollowBinding.ivTopping.setVisibility(View.INVISIBLE);
        }
    }

}
