/*
 * Binds each question detail item to a selection row through data binding, so the row's content
 * comes from that bean alone.
 */
package com.bralelix.mellevel_teacher.component.question.adapter;

import android.content.Context;

import com.garrolia.library.component.SimpleDataBindingListAdapter;
import com.garrolia.library.entries.question.QuestionInfoModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemQuestionSelectionBinding;

import java.util.List;

public class QuestionSelectionListAdapter extends SimpleDataBindingListAdapter<QuestionInfoModle.QuestionDetailBean> {
    private List<String> list;

    /**
     * Stores the given list and redraws every row, though the bind step reads only the item at
     * each position.
     */
    public void setClass_name(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public QuestionSelectionListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_question_selection;
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, final int position) {
        ItemQuestionSelectionBinding binding = (ItemQuestionSelectionBinding) viewHolder.getDataBinding();
       // The whole bean at this position is handed to the layout as its variable.
       binding.setQuestionDetailBean(getItem(position));
    }
}
