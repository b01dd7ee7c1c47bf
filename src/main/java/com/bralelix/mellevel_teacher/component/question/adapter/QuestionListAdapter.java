/*
 * Recycler adapter for question list entries. It keeps the given context and exposes its backing
 * data through getList, which returns what getListData holds.
 */
package com.bralelix.mellevel_teacher.component.question.adapter;

import android.content.Context;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.entries.question.QuestionModle;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

import java.util.List;

public class QuestionListAdapter extends RecyclerAdapter<QuestionModle.QuestionInfoListBean, ViewHolderCompat.BaseBindViewHolder> {
    private Context context;
    public QuestionListAdapter(Context context) {
        this.context=context;

    }
    public List<QuestionModle.QuestionInfoListBean> getList(){
        return getListData();
    }
}
