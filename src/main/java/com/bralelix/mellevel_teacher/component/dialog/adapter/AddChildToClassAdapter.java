/*
 * Binds each kid entry from the base list adapter to one select-child row, and gives every row a
 * fresh view model of its own along with the item. A list can be stored through the setter
 * overload, which also forces every row to rebind. getListClass returns the list from the last
 * call, or null before any call. Rows always read their item through getItem rather than from this
 * stored list.
 */
package com.bralelix.mellevel_teacher.component.dialog.adapter;

import android.content.Context;

import com.garrolia.library.component.SimpleDataBindingListAdapter;
import com.garrolia.library.yby.util.network.module.KidMoudle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle;
import com.bralelix.mellevel_teacher.databinding.ItemSelectChildAddToClassBinding;

import java.util.List;

public class AddChildToClassAdapter extends SimpleDataBindingListAdapter<KidMoudle> {
    private ItemSelectChildAddToClassBinding binding;
    private ViewHolder viewHolder;
    private KidMoudle listClass;
    List<KidMoudle> list;

    /**
     * This single-item overload only stores the value; unlike the list overload, it does not
     * redraw anything.
     */
    public void setListClass(KidMoudle listClass) {
        this.listClass = listClass;
    }

    public void setListClass(List<KidMoudle> list) {
        this.list = list;
        // Makes every visible row rebind, but each row still takes its item from getItem.
        notifyDataSetChanged();
    }

    public List<KidMoudle> getListClass() {
        return list;
    }

    public AddChildToClassAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_select_child_add_to_class;
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Holds only the most recently bound holder and is overwritten on each bind.
        this.viewHolder = viewHolder;
        KidMoudle item = getItem(position);
        binding = (ItemSelectChildAddToClassBinding) viewHolder.getDataBinding();
        // A new view model on each bind means no two rows share view-model state.
        binding.setDiaLogViewmodle(new VideoSettingDiaLogViewmodle());
        binding.setKidMoudle(item);
    }
}
