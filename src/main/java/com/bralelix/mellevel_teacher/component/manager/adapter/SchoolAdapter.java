/*
 * Typed subclass of the library RecyclerAdapter for SchoolInfoModle items with BaseBindViewHolder
 * holders; it keeps its constructor's Context, and getList returns the base class's getListData
 * result unchanged.
 */
package com.bralelix.mellevel_teacher.component.manager.adapter;

import android.content.Context;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.entries.school.SchoolInfoModle;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

import java.util.List;

public class SchoolAdapter extends RecyclerAdapter<SchoolInfoModle, ViewHolderCompat.BaseBindViewHolder> {

    private Context context;

    public SchoolAdapter(Context context) {
        this.context = context;
    }

    public List<SchoolInfoModle> getList() {
        return getListData();
    }

}
