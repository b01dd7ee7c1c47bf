/*
 * Binds PlayerListModle.ChannelListBean rows by inflating item_class_manager, scaling it to the
 * screen, and giving each row a fresh VideoSettingDiaLogViewmodle when it is bound.
 */
package com.bralelix.mellevel_teacher.component.school.modle;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.garrolia.library.entries.babyonline.PlayerListModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle;
import com.bralelix.mellevel_teacher.databinding.ItemClassManagerBinding;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

public class ClassManagerModel extends BaseAdapterModel<PlayerListModle.ChannelListBean> {

    public ClassManagerModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_class_manager, container, false);
        // AutoUtils rescales the inflated view's dimensions to the current screen before the
        // holder is built around it.
        AutoUtils.autoSize(binding.getRoot());
        return binding;
    }

    @Override
    public int getItemViewType(RecyclerAdapter<PlayerListModle.ChannelListBean, ViewHolderCompat.BaseBindViewHolder> adapter) {
        // A single view type, so all rows share this layout.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter<PlayerListModle.ChannelListBean, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        ItemClassManagerBinding binding = (ItemClassManagerBinding) holder.getBinding();
        // Only the dialog view model is set here, and the item at position is not read. Each bind
        // creates a new view model instance, so rows never share one.
        binding.setDiaLogViewmodle(new VideoSettingDiaLogViewmodle());
    }
}
