/*
 * Shows tags as pill-shaped text cells, with at most one highlighted. changeState updates the
 * selected index and redraws the list. getView then colours each cell by comparing its position
 * with that index.
 */
package com.bralelix.mellevel_teacher.educationplan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The grid of preset student tags; changeState marks the picked one.
 */
public class TagsAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> tags;
    /**
     * -1 means nothing is selected.
     */
    private int selected = -1;

    public TagsAdapter(Context context, List<String> tags) {
        this.context = context;
        this.tags = tags;
    }

    /**
     * Selects position; selecting it again clears the mark.
     */
    public void changeState(int position) {
        // Toggles the selection: with 2 selected, changeState(2) gives -1, and changeState(3)
        // gives 3.
        selected = selected == position ? -1 : position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows no cells.
        return tags == null ? 0 : tags.size();
    }

    @Override
    public String getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell only if it is a TextView.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        // 32dp tall; at density 2 that is 64px.
        tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(32 * density)));
        tv.setGravity(Gravity.CENTER);
        tv.setText(getItem(position));
        boolean isSelected = position == selected;
        // A fresh drawable per call keeps a recycled cell from keeping a previous cell's colour.
        GradientDrawable bg = new GradientDrawable();
        // The radius is half the 32dp height, which rounds the ends into a pill.
        bg.setCornerRadius(16 * density);
        bg.setColor(isSelected ? Color.parseColor("#85B9FF") : Color.parseColor("#F5F5F5"));
        tv.setBackground(bg);
        tv.setTextColor(isSelected ? Color.WHITE : Color.parseColor("#333333"));
        return tv;
    }
}
