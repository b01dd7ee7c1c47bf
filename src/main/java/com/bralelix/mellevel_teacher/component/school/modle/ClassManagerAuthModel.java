/*
 * Binds one MonitorChannel row into item_class_manager_auth, filling it with the channel, its
 * position, a new dialog view model and a text value looked up in a map passed in by the caller.
 * The map is keyed by adapter position and held by reference, so changes the caller makes to its
 * entries show up the next time a row is bound.
 */
package com.bralelix.mellevel_teacher.component.school.modle;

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
import com.bralelix.mellevel_teacher.databinding.ItemClassManagerAuthBinding;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Map;

public class ClassManagerAuthModel extends BaseAdapterModel<MonitorChannel> {
    /**
     * Position-to-text lookup shared with whoever built this model; a position with no entry binds
     * as empty text.
     */
    private Map<Integer, String> map;
    public ClassManagerAuthModel(LayoutInflater mLayoutInflater, Map<Integer, String> map) {
        super(mLayoutInflater);
        this.map = map;
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_class_manager_auth, container, false);
        AutoUtils.autoSize(binding.getRoot());
        return binding;
    }

    @Override
    public int getItemViewType(RecyclerAdapter<MonitorChannel, ViewHolderCompat.BaseBindViewHolder> adapter) {
        // Only one view type is reported, so every row of the adapter uses this layout and
        // binding.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter<MonitorChannel, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        ItemClassManagerAuthBinding binding = (ItemClassManagerAuthBinding) holder.getBinding();
        binding.setMonitorChannel(adapter.getItem(position));
        binding.setDiaLogViewmodle(new VideoSettingDiaLogViewmodle());
        binding.setPosition(position);
        if(map.get(position)!=null)
            binding.setIsBoolean(map.get(position));
        else
            binding.setIsBoolean("");

    }
}
