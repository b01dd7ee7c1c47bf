/*
 * Binds child entries to select-child rows, giving every row its own fresh view model together
 * with its item. A list can be stored through one setter overload, which triggers a full rebind,
 * and getListClass returns it later, or null before it is set. A second overload stores a single
 * channel value without redrawing. Rows read their items through getItem from the base adapter's
 * data, not from the stored list.
 */
package com.bralelix.mellevel_teacher.component.dialog.adapter;

import android.content.Context;

import com.garrolia.library.component.SimpleDataBindingListAdapter;
import com.garrolia.library.entries.babyonline.PlayerListModle;
import com.garrolia.library.entries.student.ChildInfoModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle;
import com.bralelix.mellevel_teacher.databinding.ItemSelectChildBinding;

import java.util.List;

public class SelectChildAdapter extends SimpleDataBindingListAdapter<ChildInfoModle.ChildListBean> {
    private ItemSelectChildBinding binding;
    private ViewHolder viewHolder;
    private PlayerListModle.ChannelListBean listClass;
    List<ChildInfoModle.ChildListBean> list;

    /**
     * Only stores the value; unlike the list overload, it does not call notifyDataSetChanged.
     */
    public void setListClass(PlayerListModle.ChannelListBean listClass) {
        this.listClass = listClass;
    }

    public void setListClass(List<ChildInfoModle.ChildListBean> list) {
        this.list = list;
        // Forces every visible row to rebind against the base adapter's data.
        notifyDataSetChanged();
    }

    public List<ChildInfoModle.ChildListBean> getListClass() {
        return list;
    }

    public SelectChildAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_select_child;
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Overwritten on each bind, so it holds only the last holder bound.
        this.viewHolder = viewHolder;
        ChildInfoModle.ChildListBean item = getItem(position);
        binding = (ItemSelectChildBinding) viewHolder.getDataBinding();
        // A new view model per bind means rows never share view-model state.
        binding.setDiaLogViewmodle(new VideoSettingDiaLogViewmodle());
        binding.setPo(item);
    }
}
