/*
 * Binds channel rows, giving each one a view model that this adapter creates once and shares with
 * every row, plus the row's position as a string. The item at that position is not passed to the
 * row binding.
 */
package com.bralelix.mellevel_teacher.component.dialog.adapter;

import android.content.Context;

import com.garrolia.library.component.MuitleDataBindingListAdapter;
import com.garrolia.library.entries.babyonline.PlayerListModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle;
import com.bralelix.mellevel_teacher.databinding.ItemVideoChannelBinding;

public class ListChannelAdapter extends MuitleDataBindingListAdapter<PlayerListModle.ChannelListBean> {
    private ItemVideoChannelBinding binding;
    private VideoSettingDiaLogViewmodle videoSettingDiaLogViewmodle;
    public ListChannelAdapter(Context context) {
        super(context);
        // Created once, so every row binds the same instance, and any state held in it is visible
        // to all rows.
        videoSettingDiaLogViewmodle=new VideoSettingDiaLogViewmodle();
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_video_channel;
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, final int position) {
        binding = (ItemVideoChannelBinding) viewHolder.getDataBinding();
        binding.setDiaLogViewmodle(videoSettingDiaLogViewmodle);
        // The position is passed as text; for example, position 3 becomes "3".
        binding.setPosition(""+position);
    }
}
