/*
 * Builds and binds the row for one monitored video channel in a recycler list. The row is inflated
 * through data binding and rescaled for the screen, and each bind sets the channel and a new video
 * settings view model. A long press opens a settings dialog for that channel, but only when the
 * stored school permission is one of the codes "0", "1", "3" or "4". The row always reports view
 * type 0.
 */
package com.bralelix.mellevel_teacher.component.baby.model;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.garrolia.library.entries.babyonline.MonitorChannel;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.videosetting.SingleVideoSettingDialog;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle;
import com.bralelix.mellevel_teacher.databinding.ItemBabyOnlineBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class BabyOnlineModel extends BaseAdapterModel<MonitorChannel> {
    /**
     * Holds the dialog from the most recent allowed long press. It is shared by every row this
     * model binds and replaced on each new press.
     */
    private SingleVideoSettingDialog dialog;

    public BabyOnlineModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        // The layout is not attached to the container here, because the recycler attaches the
        // holder view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_baby_online, container, false);
        AutoUtils.autoSize(binding.getRoot());
        return binding;
    }

    @Override
    public int getItemViewType(RecyclerAdapter<MonitorChannel, ViewHolderCompat.BaseBindViewHolder> adapter) {
        return 0;
    }

    private ArrayList<String> list;

    @Override
    public void onBindViewHolder(final RecyclerAdapter<MonitorChannel, ViewHolderCompat.BaseBindViewHolder> adapter,
                                 final int position,
                                 @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        ItemBabyOnlineBinding binding = (ItemBabyOnlineBinding) holder.getBinding();
        binding.setMonitorChannel(adapter.getItem(position));
        // A new view model is made on each bind, so rows never share dialog state.
        binding.setDiaLogViewmodle(new VideoSettingDiaLogViewmodle());
        binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Permission is read again on every long press, so a changed value takes effect
                // without a rebind. Calling equals on the constants means a null permission simply
                // matches nothing.
                String permission = SharedPreferencesUtil.getSchoolPermission(AppHook.get().currentActivity());
                if ("0".equals(permission) || "1".equals(permission) || "3".equals(permission) || "4".equals(permission)) {
                    dialog = new SingleVideoSettingDialog();
                    Bundle b = new Bundle();
                    // The channel at the position captured when the row was bound goes into the
                    // dialog's arguments under the key "list".
                    b.putSerializable("list", (Serializable) adapter.getItem(position));
                    dialog.setArguments(b);
                    dialog.show(AppHook.get().currentActivity().getFragmentManager(), "dialog");
                }
                // The long press is consumed whether or not the dialog opens, so no click follows
                // it.
                return true;
            }
        });
    }


}
