/*
 * Shows a row of category names as plain centered TextViews and highlights one of them in black.
 * addAll replaces the whole list, resets the highlight to the first entry and redraws every row.
 * setObservableInt moves the highlight and also redraws every row. A tap only reports the row's
 * position to the listener, so the caller decides whether to call setObservableInt afterwards.
 */
package com.rd.veuisdk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrolia.library.entries.ae.AEListEnumOptionModle;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板分类横排标签（服务端的模板分类）
 */
public class NewAEModeTypeAdapter extends RecyclerView.Adapter<NewAEModeTypeAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }

    private final Context context;
    /**
     * The adapter's own list: addAll copies the caller's elements into it, so later changes to the
     * caller's list are not seen until addAll runs again.
     */
    private final List<AEListEnumOptionModle.ItemsBean> list = new ArrayList<>();
    private OnItemClickListener listener;
    /**
     * Index of the highlighted row, set to 0 by every addAll; with an empty list no row matches
     * it.
     */
    private int checked;

    public NewAEModeTypeAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void addAll(List<AEListEnumOptionModle.ItemsBean> items) {
        list.clear();
        if (items != null) {
            list.addAll(items);
        }
        checked = 0;
        notifyDataSetChanged();
    }

    public AEListEnumOptionModle.ItemsBean getItem(int position) {
        // Positions outside 0..size-1 throw IndexOutOfBoundsException from the list.
        return list.get(position);
    }

    /** The chosen category. */
    public void setObservableInt(int position) {
        checked = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        tv.setGravity(Gravity.CENTER);
        // 12 dp turned into pixels, e.g. 36 px at density 3, with half of that (18 px) above and
        // below the text.
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        return new Holder(tv);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        TextView tv = (TextView) holder.itemView;
        tv.setText(list.get(position).getName());
        // A checked index outside the list leaves every row gray.
        tv.setTextColor(position == checked ? Color.BLACK : Color.GRAY);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }
}
