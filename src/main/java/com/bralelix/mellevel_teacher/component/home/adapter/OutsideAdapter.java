/*
 * Splits the full TeacherHomeModel list into pages of mPageSize items and shows each page as a
 * row. Each row holds a four-column grid RecyclerView backed by an InsideAdapter over that page's
 * slice. getItemCount computes and stores totalPage, which onBindViewHolder needs to size the
 * last, possibly shorter, slice. A click from an inner grid arrives as a page index plus a
 * position on that page. It is turned back into an index in the full list before reaching this
 * adapter's listener.
 */
package com.bralelix.mellevel_teacher.component.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrolia.library.yby.util.network.module.TeacherHomeModel;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.home.view.DividerDecoration;

import java.util.List;

public class OutsideAdapter extends RecyclerView.Adapter<OutsideAdapter.ListHolder> {
    private Context context;
    private List<TeacherHomeModel> lists;
    /**
     * Must equal lists.size(), since it ends the last page's slice; the constructor and
     * setDataSource both set it alongside the list.
     */
    private int size;//数据总条数
    private int mPageSize = 12;// 分页数目（每页多少条）
    private int totalPage;//总页数

    public OutsideAdapter(Context context, List<TeacherHomeModel> lists) {
        this.context = context;
        if (lists == null) {
            throw new IllegalArgumentException("lists not must be null");
        }
        this.lists = lists;
        size = lists.size();
    }

    public void setDataSource(List<TeacherHomeModel> models){
        if (models == null) {
            throw new IllegalArgumentException("lists not must be null");
        }
        size = models.size();
        this.lists = models;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The item layout's root must be a RecyclerView, or this cast fails.
        RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.item_recyclerview_horizontal, viewGroup, false);
        return new ListHolder(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull ListHolder listHolder, final int i) {
        List<TeacherHomeModel> homeModelList = null;
        // totalPage is the value stored by getItemCount; with 30 items it is 3, so page 2 gets
        // subList(24, 30), six items, and pages 0 and 1 get twelve each.
        if (i == totalPage - 1) {
            homeModelList = lists.subList(mPageSize * i, size);
        } else {
            homeModelList = lists.subList(mPageSize * i, mPageSize * (i + 1));
        }
        // A new inner adapter is made on every bind, over a subList view of lists rather than a
        // copy.
        InsideAdapter insideAdapter = new InsideAdapter(context, homeModelList, i);
        listHolder.recyclerView.setAdapter(insideAdapter);
        insideAdapter.setOnItemClickListener(new InsideAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pageIndex, int pos) {
                // Turns the in-page position back into a list index; page 2, position 3 gives 12 *
                // 2 + 3 = 27.
                int index = (mPageSize * pageIndex) + pos;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, index);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Rounds up so a partial last page still counts: 30 items give ceil(2.5) = 3 pages and an
        // empty list gives 0; the result is also stored in totalPage for binding.
        return totalPage = (int) Math.ceil(lists.size() * 1.0 / mPageSize);
    }

    class ListHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;

        public ListHolder(RecyclerView itemView) {
            super(itemView);
            recyclerView = itemView;
            // Four columns per page, so a full page of 12 fills three grid rows.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.addItemDecoration(new DividerDecoration());
        }
    }

    /**
     * Stays null until set, and while it is null, clicks are dropped.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * 监听每个点击的事件
         *
         * @param view  点击的view
         * @param index
         */
        void onItemClick(View view, int index);
    }
}
