/*
 * Shows a list of LelinkServiceInfo entries as plain TextView rows that are built in code, not
 * inflated. updateDatas replaces the whole list and rebinds every row. setSelectInfo picks which
 * entry is drawn with a check mark and blue text, and a click on a row passes its position and
 * entry to the listener. setSelectInfo does not redraw by itself, so a new mark only shows when
 * the rows are bound again, for example after updateDatas.
 */
package com.bralelix.mellevel_teacher.throwing_screen;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The casting devices found on the network, one row each; the picked device is marked.
 */
public class BrowseAdapter extends RecyclerView.Adapter<BrowseAdapter.ViewHolder> {
    private final Context context;
    /**
     * Owned by the adapter: updateDatas copies the caller's entries into it, so later changes to
     * the caller's list reach the rows only through another updateDatas call.
     */
    private final List<LelinkServiceInfo> datas = new ArrayList<>();
    /**
     * Matched by reference in onBindViewHolder, so an equal but different object from a later scan
     * is not marked.
     */
    private LelinkServiceInfo selectInfo;
    private OnItemClickListener onItemClickListener;

    public BrowseAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectInfo(LelinkServiceInfo selectInfo) {
        this.selectInfo = selectInfo;
    }

    public void updateDatas(List<LelinkServiceInfo> infos) {
        datas.clear();
        if (infos != null) {
            datas.addAll(infos);
        }
        // A null list leaves the adapter empty, and the full rebind also refreshes the selection
        // mark.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        // This is 16dp in pixels; at density 2.0 it gives 32px on every side.
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(tv);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LelinkServiceInfo info = datas.get(position);
        // Captured at bind time, which stays correct because each data change goes through
        // notifyDataSetChanged and so rebinds every row.
        final int pos = position;
        TextView tv = (TextView) holder.itemView;
        boolean selected = info == selectInfo;
        tv.setText(selected ? info.getName() + "  ✓" : info.getName());
        tv.setTextColor(selected ? Color.parseColor("#85B9FF") : Color.parseColor("#333333"));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(pos, info);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(TextView itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position, LelinkServiceInfo info);
    }
}
