/*
 * Shows time strings as checkable rows and copies each row's checkbox state into the list given to
 * the constructor. It writes "1" at the row's position when the box is checked and "0" when it is
 * cleared. Rows display their text from the base adapter's data through getItem, while toggles
 * write to the constructor list. The constructor list therefore needs at least as many entries as
 * there are rows.
 */
package com.bralelix.mellevel_teacher.component.dialog.adapter;

import android.content.Context;
import android.widget.CompoundButton;

import com.garrolia.library.component.SimpleDataBindingListAdapter;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle;
import com.bralelix.mellevel_teacher.databinding.ItemVideoTimeBinding;

import java.util.List;

public class ListTimeAdapter extends SimpleDataBindingListAdapter<String> {
    private ItemVideoTimeBinding binding;
    private ViewHolder viewHolder;
    List<String> list;

    public ListTimeAdapter(Context context,List<String>list) {
        super(context);
        this.list=list;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_video_time;
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, final int position) {
        this.viewHolder=viewHolder;
        String item = getItem(position);
        binding = (ItemVideoTimeBinding) viewHolder.getDataBinding();
        binding.setDiaLogViewmodle(new VideoSettingDiaLogViewmodle());
        binding.setPo(item);
        binding.setPosition(""+position);
        // Each bind replaces the previous listener, so a recycled row writes only to the position
        // it currently shows; list.set throws IndexOutOfBoundsException when that position is past
        // the end of the list.
        binding.ivCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // For example, checking the row at position 2 sets entry 2 to "1", and unchecking
                // it sets that entry back to "0".
                if(b){
                    list.set(position,"1") ;
                }else{
                    list.set(position,"0") ;
                }
            }
        });

    }
}
