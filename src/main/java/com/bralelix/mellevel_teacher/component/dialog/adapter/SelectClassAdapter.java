/*
 * Binds class entries to select-class rows, giving each row a fresh view model, its item, and its
 * position as a string. One setter overload stores a list and forces every row to rebind, and
 * getListClass returns that list, or null before it is set. Another overload stores a single
 * channel value without any redraw. Rows read their items through getItem from the base adapter's
 * data.
 */
package com.bralelix.mellevel_teacher.component.dialog.adapter;

import android.content.Context;

import com.garrolia.library.component.SimpleDataBindingListAdapter;
import com.garrolia.library.entries.babyonline.PlayerListModle;
import com.garrolia.library.entries.school.ClassListModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle;
import com.bralelix.mellevel_teacher.databinding.ItemSelectClassBinding;

import java.util.List;

public class SelectClassAdapter extends SimpleDataBindingListAdapter<ClassListModle.ClassListBean> {
    private ItemSelectClassBinding binding;
    private ViewHolder viewHolder;
    private PlayerListModle.ChannelListBean listClass;
    List<ClassListModle.ClassListBean> list;

    /**
     * Only stores the value; nothing is redrawn.
     */
    public void setListClass(PlayerListModle.ChannelListBean listClass) {
        this.listClass = listClass;
    }

    public void setListClass(List<ClassListModle.ClassListBean> list) {
        this.list = list;
        // Every visible row rebinds, but each one still reads its item through getItem.
        notifyDataSetChanged();
    }

    public List<ClassListModle.ClassListBean> getListClass() {
        return list;
    }

    public SelectClassAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_select_class;
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, int position) {
        this.viewHolder = viewHolder;
        ClassListModle.ClassListBean item = getItem(position);
        binding = (ItemSelectClassBinding) viewHolder.getDataBinding();
        // A new view model per bind keeps each row's view-model state separate.
        binding.setDiaLogViewmodle(new VideoSettingDiaLogViewmodle());
        binding.setPo(item);
        // Passed as text, so the row at position 4 receives "4".
        binding.setPosition("" + position);
    }
}
