/*
 * Turns a list of items into text rows of equal height for a wheel. setData copies the items and
 * stores the padding count, and getCount and getItem shift row positions by that padding. getView
 * draws the row whose item index equals mSelection in the selected colour and size. Each setter
 * calls notifyDataSetChanged so the list redraws.
 */
package com.garrolia.library.view.wheelview.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a {@link com.garrolia.library.view.wheelview.widget.WheelView}: the items' text, with
 * empty rows before and after so that the first and last item can reach the middle.
 */
public class ArrayWheelAdapter<T> extends BaseAdapter {
    private final Context mContext;
    /**
     * The adapter's own copy of the items; getData hands out this live list.
     */
    private final List<T> mData = new ArrayList<>();
    private int mPadding;
    private int mItemHeight;
    /**
     * Item index, not row position, that is drawn as selected; -1 selects none.
     */
    private int mSelection = -1;
    private int mTextColor = Color.GRAY;
    private int mSelectedTextColor = Color.BLACK;
    /**
     * Sizes are in sp, the unit TextView.setTextSize(float) takes.
     */
    private int mTextSize = 16;
    private int mSelectedTextSize = 18;

    public ArrayWheelAdapter(Context context) {
        mContext = context;
    }

    /** Sets the items, the empty rows on each side and the row height. */
    public void setData(List<T> data, int padding, int itemHeight) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        mPadding = padding;
        mItemHeight = itemHeight;
        notifyDataSetChanged();
    }

    public void setStyle(int textColor, int selectedTextColor, int textSize, int selectedTextSize) {
        mTextColor = textColor;
        mSelectedTextColor = selectedTextColor;
        mTextSize = textSize;
        mSelectedTextSize = selectedTextSize;
        notifyDataSetChanged();
    }

    /** Index of the item in the middle (drawn in the selected style). */
    public void setSelection(int selection) {
        // Redraws only when the selection moves.
        if (mSelection != selection) {
            mSelection = selection;
            notifyDataSetChanged();
        }
    }

    public List<T> getData() {
        return mData;
    }

    @Override
    public int getCount() {
        // Example: 5 items with padding 1 give 7 rows.
        return mData.size() + 2 * mPadding;
    }

    @Override
    public T getItem(int position) {
        // Maps a row position to an item index. With padding 1, row 0 maps to -1 and gives null,
        // and row 1 gives item 0.
        int index = position - mPadding;
        return index >= 0 && index < mData.size() ? mData.get(index) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView keeps the previous row's style, so every attribute is set again
        // below.
        TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        text.setGravity(Gravity.CENTER);
        text.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight));
        T item = getItem(position);
        // The match is on item index, so a padding row is never selected.
        boolean selected = position - mPadding == mSelection;
        text.setText(item == null ? "" : String.valueOf(item));
        text.setTextColor(selected ? mSelectedTextColor : mTextColor);
        text.setTextSize(selected ? mSelectedTextSize : mTextSize);
        return text;
    }
}
