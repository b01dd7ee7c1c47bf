/*
 * Lists plain strings as selectable rows and marks the one equal to the stored name with a grey
 * background, while every other row gets white.
 */
package com.bralelix.mellevel_teacher.component.question.adapter;

import android.content.Context;

import com.garrolia.library.component.SimpleDataBindingListAdapter;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemSelectClassListBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;

public class SelectClassListAdapter extends SimpleDataBindingListAdapter<String> {
    private String class_name;

    /**
     * Setting a name redraws all rows, so the old mark is cleared and the new one is drawn.
     */
    public void setClass_name(String class_name) {
        this.class_name = class_name;
        notifyDataSetChanged();
    }

    public SelectClassListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_select_class_list;
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, final int position) {
        ItemSelectClassListBinding binding = (ItemSelectClassListBinding) viewHolder.getDataBinding();
       binding.setClassListBean(getItem(position));
        // An empty or null name matches no row, so every row stays white. Both branches set a
        // color because a recycled view would otherwise keep the last one.
        if (!TextUtils.isEmpty(class_name)&&class_name.equals(getItem(position))){
            binding.className.setBackgroundColor(AppHook.get().currentActivity().getResources().getColor(R.color.c999999));
        }else {
            binding.className.setBackgroundColor(AppHook.get().currentActivity().getResources().getColor(R.color.white));
        }
    }
}
