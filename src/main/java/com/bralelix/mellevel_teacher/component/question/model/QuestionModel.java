/*
 * Supplies the row view for the question list. It inflates the item layout through data binding,
 * scales it with AutoUtils, reports one view type and binds each item by its position.
 */
package com.bralelix.mellevel_teacher.component.question.model;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.garrolia.library.entries.question.QuestionModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemAllQuestionBinding;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

public class QuestionModel  extends BaseAdapterModel<QuestionModle.QuestionInfoListBean> {
    public QuestionModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }


    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        ViewDataBinding binding= DataBindingUtil.inflate(inflater, R.layout.item_all_question, container, false);
        // The inflated row's dimensions are scaled to the screen before the binding is handed
        // back.
        AutoUtils.autoSize(binding.getRoot());
        return binding;
    }

    @Override
    public int getItemViewType(RecyclerAdapter<QuestionModle.QuestionInfoListBean, ViewHolderCompat.BaseBindViewHolder> adapter) {
        // Every item reports type 0, so all rows share this one layout.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter<QuestionModle.QuestionInfoListBean, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        ItemAllQuestionBinding binding= (ItemAllQuestionBinding) holder.getBinding();
        // The item is read from the adapter at this position and set as the layout's variable.
        binding.setNoticeListBean(adapter.getItem(position));

    }
}
