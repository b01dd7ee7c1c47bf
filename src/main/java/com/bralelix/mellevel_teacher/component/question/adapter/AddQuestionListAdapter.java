/*
 * Shows the editable list of question entries. Each row gets a number starting from 1 and an edit
 * box whose text is copied back into the adapter's list as it changes. Its delete button removes
 * the entry from both the adapter list and the list held on QuestionViewModle.addQuestionBean,
 * then redraws.
 */
package com.bralelix.mellevel_teacher.component.question.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.garrolia.library.component.MuitleDataBindingListAdapter;
import com.garrolia.library.rx.RxViewEvent;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.question.bean.AddItemBean;
import com.bralelix.mellevel_teacher.component.question.viewmodle.QuestionViewModle;
import com.bralelix.mellevel_teacher.databinding.ItemAddQuestionSelectionBinding;

import rx.functions.Action1;

public class AddQuestionListAdapter extends MuitleDataBindingListAdapter<String> {
    private String class_name;
    private AddItemBean addItemBean;

    /**
     * Stores the name and redraws every row.
     */
    public void setClass_name(String class_name) {
        this.class_name = class_name;
        notifyDataSetChanged();
    }

    public AddQuestionListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_add_question_selection;
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, final int position) {
        ItemAddQuestionSelectionBinding binding = (ItemAddQuestionSelectionBinding) viewHolder.getDataBinding();
        // A fresh bean is built on each bind, and its label is the position plus one, so row 0
        // shows "1".
        addItemBean=new AddItemBean(getItem(position),""+(position+1));
        binding.setClassListBean(getItem(position));
        binding.setAddItemBean(addItemBean);
        // Delete removes the same index from the adapter list and the shared bean's list so both
        // drop that entry, then redraws every row.
        RxViewEvent.rxEvent(binding.delete, new Action1<Void>() {
            @Override
            public void call(Void avoid) {
                getList().remove(position);
                QuestionViewModle.addQuestionBean.getList().remove(position);
                notifyDataSetChanged();
            }
        });
        // Rows are recycled, so this edit box may still carry the watcher from an earlier bind.
        // Removing it first stops typing here from also writing into that earlier row's index.
        Object oldWatcher = binding.etText.getTag();
        if (oldWatcher instanceof TextWatcher) {
            binding.etText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke overwrites the entry at this row's index with the box's full
                // current text.
                getList().set(position,s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        binding.etText.addTextChangedListener(watcher);
        // The watcher is kept on the view so the next bind of this view can find it and remove it.
        binding.etText.setTag(watcher);
    }
}
