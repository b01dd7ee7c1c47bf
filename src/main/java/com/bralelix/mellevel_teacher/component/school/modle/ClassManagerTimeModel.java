/*
 * Binds MonitorChannel rows into item_class_manager_time. Each row gets its channel, its adapter
 * position, a new dialog view model and a text value looked up by position in a map passed in by
 * the caller. The map is stored by reference, so updates the caller makes to it show up the next
 * time a row is bound.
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
import com.bralelix.mellevel_teacher.databinding.ItemClassManagerTimeBinding;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Map;

public class ClassManagerTimeModel extends BaseAdapterModel<MonitorChannel> {
    /**
     * Keyed by adapter position rather than by channel, so entries match rows only while the list
     * order stays the same.
     */
    private Map<Integer, String> map;
    public ClassManagerTimeModel(LayoutInflater mLayoutInflater, Map<Integer, String> map) {
        super(mLayoutInflater);
        this.map = map;
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_class_manager_time, container, false);
        AutoUtils.autoSize(binding.getRoot());
        return binding;
    }

    @Override
    public int getItemViewType(RecyclerAdapter<MonitorChannel, ViewHolderCompat.BaseBindViewHolder> adapter) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter<MonitorChannel, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        ItemClassManagerTimeBinding binding = (ItemClassManagerTimeBinding) holder.getBinding();
        binding.setMonitorChannel(adapter.getItem(position));
        binding.setDiaLogViewmodle(new VideoSettingDiaLogViewmodle());
        binding.setPosition(position);
        // A missing key gives null from the map, which is replaced with empty text so the binding
        // never receives null.
        if(map.get(position)!=null)
            binding.setIsBoolean(map.get(position));
        else
            binding.setIsBoolean("");
    }
}
