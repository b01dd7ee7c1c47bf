/*
 * A recycler adapter over CalendarBean items that keeps the given context and exposes its backing
 * data through getList.
 */
package com.bralelix.mellevel_teacher.component.workattendance.adapter;

import android.content.Context;

import com.garrolia.library.compat.ViewHolderCompat;
import com.bralelix.mellevel_teacher.component.workattendance.modle.CalendarBean;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

import java.util.List;

public class CalendarAdapter extends RecyclerAdapter<CalendarBean, ViewHolderCompat.BaseBindViewHolder> {


    private Context context;

    public CalendarAdapter(Context context) {
        this.context = context;
    }

    /**
     * Passes the result of the inherited getListData through unchanged.
     */
    public List<CalendarBean> getList() {
        return getListData();
    }


}
