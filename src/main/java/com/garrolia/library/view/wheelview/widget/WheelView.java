/*
 * Shows items as fixed-height rows in a ListView sized to exactly wheelSize rows.
 * ArrayWheelAdapter adds wheelSize/2 empty rows on each side, so row p at the top puts item p in
 * the middle. The data, size and style are held here, and refresh() pushes them to the adapter.
 * refresh() needs setWheelAdapter first; settings made before that are kept and applied then. When
 * scrolling stops, onScrollStateChanged snaps the nearest row to the top and records its index as
 * the selection. onDraw adds the Holo lines around the middle row.
 */
package com.garrolia.library.view.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.garrolia.library.view.wheelview.adapter.ArrayWheelAdapter;

import java.util.List;

/**
 * Wheel picker: a list showing wheelSize rows whose middle row is the selection; scrolling stops
 * with an item in the middle.
 */
public class WheelView<T> extends ListView implements AbsListView.OnScrollListener {

    /** Look of the wheel: Holo draws lines above and below the middle row. */
    public enum Skin {
        Common, Holo, None
    }

    /** Colors and sizes (sp) of the rows; -1 keeps the default. */
    public static class WheelViewStyle {
        public int backgroundColor = -1;
        public int holoBorderColor = -1;
        public int textColor = -1;
        public int selectedTextColor = -1;
        public int textSize = -1;
        public int selectedTextSize = -1;
    }

    private final Paint mLinePaint = new Paint();
    /**
     * Row height in pixels: 40dp.
     */
    private final int mItemHeight;
    private ArrayWheelAdapter<T> mAdapter;
    private List<T> mData;
    private Skin mSkin = Skin.None;
    private WheelViewStyle mStyle = new WheelViewStyle();
    private int mWheelSize = 3;
    /**
     * Index into mData of the middle item; it equals the first visible position.
     */
    private int mSelection;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        setVerticalScrollBarEnabled(false);
        setDivider(null);
        setDividerHeight(0);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setOnScrollListener(this);
        // ListView skips onDraw by default; this call lets the Holo lines be drawn.
        setWillNotDraw(false);
    }

    public void setWheelAdapter(ArrayWheelAdapter<T> adapter) {
        mAdapter = adapter;
        setAdapter(adapter);
        refresh();
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
        invalidate();
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        refresh();
    }

    /** Rows shown (odd, at least 3). */
    public void setWheelSize(int wheelSize) {
        // OR-ing with 1 makes the count odd, so one row sits in the middle: 4 becomes 5, 2 becomes
        // 3, and 0 gives 1, which is raised to 3.
        mWheelSize = Math.max(3, wheelSize | 1);
        refresh();
        // The view's height depends on the size (see onMeasure).
        requestLayout();
    }

    public void setWheelData(List<T> data) {
        mData = data;
        refresh();
    }

    /** Puts the item at index in the middle. */
    @Override
    public void setSelection(int index) {
        mSelection = index;
        // ListView puts row index at the top; with the padding rows, that puts item index in the
        // middle.
        super.setSelection(index);
        if (mAdapter != null) {
            mAdapter.setSelection(index);
        }
    }

    public int getCurrentPosition() {
        return mSelection;
    }

    /** The item in the middle, or null without data. */
    public T getSelectionItem() {
        return mData == null || mSelection < 0 || mSelection >= mData.size() ? null : mData.get(mSelection);
    }

    private void refresh() {
        if (mAdapter == null) {
            return;
        }
        // Padding is half the size, rounded down: 5 rows give 2 empty rows on each side.
        mAdapter.setData(mData, mWheelSize / 2, mItemHeight);
        mAdapter.setStyle(mStyle.textColor != -1 ? mStyle.textColor : Color.GRAY,
                mStyle.selectedTextColor != -1 ? mStyle.selectedTextColor : Color.BLACK,
                mStyle.textSize != -1 ? mStyle.textSize : 16,
                mStyle.selectedTextSize != -1 ? mStyle.selectedTextSize : 18);
        // Keeps the selection within the new data: with 3 items, selection 5 becomes 2. With no
        // data it becomes 0, unless it is already lower.
        setSelection(Math.min(mSelection, mData == null ? 0 : Math.max(0, mData.size() - 1)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to whole rows, whatever the parent offers: 3 rows of 40dp give 120dp.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemHeight * mWheelSize, MeasureSpec.EXACTLY));
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState != SCROLL_STATE_IDLE || getChildCount() == 0) {
            return;
        }
        View first = getChildAt(0);
        // Rounds to the closer row. If the first row sits 25 px above the top and rows are 40 px,
        // more than half is hidden, so the next row is picked.
        int index = getFirstVisiblePosition() + (-first.getTop() > mItemHeight / 2 ? 1 : 0);
        int max = mData == null ? 0 : mData.size() - 1;
        // Clamped to item indices. With no data, max is -1 and the result is 0.
        index = Math.max(0, Math.min(index, max));
        if (first.getTop() != 0 || index != getFirstVisiblePosition()) {
            // When the smooth scroll ends aligned, this method runs again, finds offset 0 and only
            // records the same index.
            smoothScrollToPositionFromTop(index, 0);
        }
        // The selection is recorded now, before the smooth scroll finishes.
        mSelection = index;
        if (mAdapter != null) {
            mAdapter.setSelection(index);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mSkin == Skin.Holo) {
            mLinePaint.setColor(mStyle.holoBorderColor != -1 ? mStyle.holoBorderColor : 0xFF83CDE6);
            mLinePaint.setStrokeWidth(2);
            // The middle row starts wheelSize/2 rows down: 3 rows of 40 px give lines at 40 and
            // 80.
            int top = mItemHeight * (mWheelSize / 2);
            canvas.drawLine(0, top, getWidth(), top, mLinePaint);
            canvas.drawLine(0, top + mItemHeight, getWidth(), top + mItemHeight, mLinePaint);
        }
    }
}
