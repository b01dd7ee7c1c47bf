/*
 * Typed subclass of the library RecyclerAdapter for CreateSchoolModle.SchoolListBean items with
 * BaseBindViewHolder holders; it keeps the Context passed to its constructor, and getList returns
 * the base class's getListData result as is.
 */
package com.bralelix.mellevel_teacher.component.manager.adapter;

import android.content.Context;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.entries.school.CreateSchoolModle;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

import java.util.List;

public class CreateSchoolAdapter extends RecyclerAdapter<CreateSchoolModle.SchoolListBean,
        ViewHolderCompat.BaseBindViewHolder> {

    private Context context;

    public CreateSchoolAdapter(Context context) {
        this.context = context;
    }

    public List<CreateSchoolModle.SchoolListBean> getList() {
        return getListData();
    }

}
