/*
 * Builds and binds the player variant of a monitored channel row. It inflates the player item
 * layout through data binding and rescales it for the screen. On each bind it sets the channel at
 * that position and a new video settings view model. It reports view type 0 and attaches no
 * listeners.
 */
package com.bralelix.mellevel_teacher.component.baby.model;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.garrolia.library.entries.babyonline.MonitorChannel;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle;
import com.bralelix.mellevel_teacher.databinding.ItemBabyOnlinePlayerBinding;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

public class BabyOnlinePlayerModel extends BaseAdapterModel<MonitorChannel> {
    public BabyOnlinePlayerModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_baby_online_player, container, false);
        // AutoUtils rescales the inflated row's sizes to the current screen before the binding is
        // returned.
        AutoUtils.autoSize(binding.getRoot());
        return binding;
    }

    @Override
    public int getItemViewType(RecyclerAdapter<MonitorChannel, ViewHolderCompat.BaseBindViewHolder> adapter) {
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerAdapter<MonitorChannel, ViewHolderCompat.BaseBindViewHolder> adapter,
                                 final int position,
                                 @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        ItemBabyOnlinePlayerBinding binding=(ItemBabyOnlinePlayerBinding)holder.getBinding();
        binding.setMonitorChannel(adapter.getItem(position));
        // A new view model is made per bind, so no state carries over when a holder is reused for
        // another channel.
        binding.setDiaLogViewmodle(new VideoSettingDiaLogViewmodle());
    }
}
