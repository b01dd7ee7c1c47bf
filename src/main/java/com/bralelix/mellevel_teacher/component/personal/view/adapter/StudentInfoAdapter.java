/*
 * Binds each parent entry (PatriarchsBean) of a student's info to one row of the item_relate_list
 * layout through data binding. The base list adapter supplies the items and view holders and calls
 * the two overrides here.
 */
package com.bralelix.mellevel_teacher.component.personal.view.adapter;

import android.content.Context;

import com.garrolia.library.component.SimpleDataBindingListAdapter;
import com.garrolia.library.entries.student.NewStuduntInfoModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemRelateListBinding;

public class StudentInfoAdapter extends SimpleDataBindingListAdapter<NewStuduntInfoModle.PatriarchsBean> {
    private ItemRelateListBinding binding;
    public StudentInfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_relate_list;
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The field is overwritten on every bind, so it only refers to the last row bound.
        binding = (ItemRelateListBinding) viewHolder.getDataBinding();
        binding.setPatriarchsBean(getItem(position));
    }
}
