/*
 * Binds MonitorChannel rows using the same item_class_manager layout and binding class as
 * ClassManagerModel. Here the bind also fills the channel, the position and a per-position text
 * from a map held by the caller, along with a new dialog view model. Rows with no map entry bind
 * empty text.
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
import com.bralelix.mellevel_teacher.databinding.ItemClassManagerBinding;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Map;

public class ClassManagerWeekModel extends BaseAdapterModel<MonitorChannel> {
    /**
     * Held by reference from the constructor; keys are adapter positions, so the row at position 3
     * reads map.get(3).
     */
    private Map<Integer, String> map;
    public ClassManagerWeekModel(LayoutInflater mLayoutInflater, Map<Integer, String> map) {
        super(mLayoutInflater);
        this.map = map;
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        // Because this layout is shared, its binding has to expose the channel, position and text
        // variables that onBindViewHolder sets.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_class_manager, container, false);
        AutoUtils.autoSize(binding.getRoot());
        return binding;
    }

    @Override
    public int getItemViewType(RecyclerAdapter<MonitorChannel, ViewHolderCompat.BaseBindViewHolder> adapter) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter<MonitorChannel, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        ItemClassManagerBinding binding = (ItemClassManagerBinding) holder.getBinding();
        binding.setMonitorChannel(adapter.getItem(position));
        binding.setDiaLogViewmodle(new VideoSettingDiaLogViewmodle());
        binding.setPosition(position);
        if(map.get(position)!=null) {
            // Concatenating with empty text turns the mapped value into a String; since null was
            // ruled out above, the result equals the stored value.
            binding.setIsBoolean(""+map.get(position));
        }
        else
            binding.setIsBoolean("");
    }
}
