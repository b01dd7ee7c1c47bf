/*
 * Shows class list entries as change-class rows by passing each item into the generated row
 * binding as its po variable.
 */
package com.bralelix.mellevel_teacher.component.dialog.adapter;

import android.content.Context;

import com.garrolia.library.component.SimpleDataBindingListAdapter;
import com.garrolia.library.entries.school.ClassListModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemChangeClassBinding;

public class ChangeClassAdapter extends SimpleDataBindingListAdapter<ClassListModle.ClassListBean> {
    private ItemChangeClassBinding binding;

    public ChangeClassAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_change_class;
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, int position) {
        ClassListModle.ClassListBean item = getItem(position);
        // The cast works only because getItemLayout names the layout that generates
        // ItemChangeClassBinding, so changing one requires changing the other.
        binding = (ItemChangeClassBinding) viewHolder.getDataBinding();
        binding.setPo(item);
    }
}
