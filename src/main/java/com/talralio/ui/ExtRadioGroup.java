/*
 * Builds a row of equal-width TextView items from strings and keeps one of them highlighted. Each
 * item's index is its id. A click on a different item updates checkedId and the highlight through
 * setCheckedId, then reports onItemChanged. Calling setCheckedId directly changes the highlight
 * without a callback.
 */
package com.talralio.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 横排的单选文字菜单（如录制速度）：选中项高亮，切换时回调。
 */
public class ExtRadioGroup extends LinearLayout {
    public interface IGroupListener {
        void onItemChanged(int itemId);
    }

    private IGroupListener listener;
    /**
     * -1 means no item is selected.
     */
    private int checkedId = -1;

    public ExtRadioGroup(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ExtRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setIListener(IGroupListener listener) {
        this.listener = listener;
    }

    /**
     * @param checkedIndex 初始选中项
     * @param items        各项文字（id 为序号）
     */
    public void addMenu(int checkedIndex, String... items) {
        // Rebuilding drops the previous items.
        removeAllViews();
        for (int i = 0; i < items.length; i++) {
            final int id = i;
            TextView tv = new TextView(getContext());
            tv.setText(items[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the item that is already checked does nothing.
                    if (id != checkedId) {
                        setCheckedId(id);
                        if (listener != null) {
                            listener.onItemChanged(id);
                        }
                    }
                }
            });
            // Width 0 with weight 1 splits the row evenly among the items.
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // The initial selection is applied without notifying the listener.
        setCheckedId(checkedIndex);
    }

    public int getCheckedId() {
        return checkedId;
    }

    public void setCheckedId(int id) {
        checkedId = id;
        // An id with no matching index, such as -1, leaves every item unselected and dimmed.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == id);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == id ? Color.WHITE : 0x99FFFFFF);
            }
        }
    }

    public void recycle() {
        listener = null;
    }
}
