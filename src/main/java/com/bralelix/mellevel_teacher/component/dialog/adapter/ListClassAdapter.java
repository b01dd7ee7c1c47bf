/*
 * Binds class rows, giving each row its item, its position as a string, and a view model that is
 * created once per adapter and shared by all rows.
 */
package com.bralelix.mellevel_teacher.component.dialog.adapter;

import android.content.Context;

import com.garrolia.library.component.MuitleDataBindingListAdapter;
import com.garrolia.library.yby.util.network.module.BeanClass;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle;
import com.bralelix.mellevel_teacher.databinding.ItemVideoClassBinding;

public class ListClassAdapter extends MuitleDataBindingListAdapter<BeanClass> {
    private ItemVideoClassBinding binding;
    private VideoSettingDiaLogViewmodle videoSettingDiaLogViewmodle;
    public ListClassAdapter(Context context) {
        super(context);
        // A single shared instance, so state kept in it is seen by every class row.
        videoSettingDiaLogViewmodle=new VideoSettingDiaLogViewmodle();
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_video_class;
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder,  final int position) {
        binding = (ItemVideoClassBinding) viewHolder.getDataBinding();
        binding.setDiaLogViewmodle(videoSettingDiaLogViewmodle);
        // The item comes from the base adapter's data, and the same position is also passed as
        // text, for example 0 as "0".
        binding.setPo(getItem(position));
        binding.setPosition(""+position);
    }
}
