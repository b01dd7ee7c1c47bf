/*
 * Binds each question detail item to a result row and shows its percent both as a progress bar and
 * as a text label.
 */
package com.bralelix.mellevel_teacher.component.question.adapter;

import android.content.Context;

import com.garrolia.library.component.SimpleDataBindingListAdapter;
import com.garrolia.library.entries.question.QuestionInfoModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemQuestionSelectionResultBinding;

public class QuestionResultListAdapter extends SimpleDataBindingListAdapter<QuestionInfoModle.QuestionDetailBean> {
    private String class_name;

    /**
     * Stores the name and redraws every row.
     */
    public void setClass_name(String class_name) {
        this.class_name = class_name;
        notifyDataSetChanged();
    }

    public QuestionResultListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_question_selection_result;
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, final int position) {
        ItemQuestionSelectionResultBinding binding = (ItemQuestionSelectionResultBinding) viewHolder.getDataBinding();
       binding.setQuestionDetailBean(getItem(position));
       // The cast drops any fraction for the bar, while the label prints the value as it is, so a
       // percent of 66.7 gives a bar at 66 and the text 66.7%.
       binding.pro.setProgress((int)getItem(position).getPercent());
       binding.tvPro.setText(getItem(position).getPercent()+"%");
    }
}
