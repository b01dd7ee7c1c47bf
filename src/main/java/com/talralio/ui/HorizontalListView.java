/*
 * Holds a horizontal LinearLayout of icon-and-caption items inside the scroll view and keeps one
 * item selected by id. Both a click and selectListItem go through select. select lets
 * onBeforeSelect veto the change, marks only the chosen view as selected, and reports onSelected
 * with whether the user caused it. selectedId is the shared state: it blocks re-selecting the
 * current item by click unless repeatSelection is set, and it is reset when the items are removed.
 */
package com.talralio.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 横向图文列表（滤镜列表）：每项一张图和一行文字，单选。
 */
public class HorizontalListView extends HorizontalScrollView {
    public interface OnListViewItemSelectListener {
        /**
         * @return true：拦截这次选择
         */
        boolean onBeforeSelect(View view, int nItemId);

        /**
         * @param user true：用户点击；false：程序选中
         */
        void onSelected(View view, int nItemId, boolean user);
    }

    /**
     * The only direct child of the scroll view; all items live here.
     */
    private final LinearLayout container;
    private OnListViewItemSelectListener listener;
    private int selectedId = -1;
    private boolean repeatSelection;
    private boolean checkFastRepeat = true;
    /**
     * Time of the last accepted click, shared by all items.
     */
    private long lastClick;

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setListItemSelectListener(OnListViewItemSelectListener listener) {
        this.listener = listener;
    }

    /** 再次点击已选中项时也回调 */
    public void setRepeatSelection(boolean repeat) {
        repeatSelection = repeat;
    }

    /** 忽略过快的连续点击 */
    public void setCheckFastRepeat(boolean check) {
        checkFastRepeat = check;
    }

    public void addListItem(final int id, int iconId, int captionId) {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER);
        // The id is stored as the view tag so findItem can locate the item later.
        item.setTag(id);
        // 6 dp of padding; at density 3 this is 18 px.
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        item.setPadding(pad, pad, pad, pad);
        ImageView icon = new ImageView(getContext());
        if (iconId != 0) {
            icon.setImageResource(iconId);
        }
        item.addView(icon);
        TextView caption = new TextView(getContext());
        caption.setTextColor(Color.WHITE);
        if (captionId != 0) {
            caption.setText(captionId);
        }
        item.addView(caption);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                // Clicks within 300 ms of the last accepted one, on any item, are dropped; a
                // dropped click does not move lastClick.
                if (checkFastRepeat && now - lastClick < 300) {
                    return;
                }
                lastClick = now;
                select(v, id, true);
            }
        });
        container.addView(item);
    }

    public void removeAllListItem() {
        container.removeAllViews();
        selectedId = -1;
    }

    /** 程序选中一项 */
    public void selectListItem(int id) {
        View v = findItem(id);
        if (v != null) {
            select(v, id, false);
        }
    }

    public int getSelectedId() {
        return selectedId;
    }

    private View findItem(int id) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View v = container.getChildAt(i);
            // Compares boxed values, so an item whose tag is not an Integer never matches; with
            // duplicate ids the first item wins.
            if (Integer.valueOf(id).equals(v.getTag())) {
                return v;
            }
        }
        return null;
    }

    private void select(View view, int id, boolean user) {
        // Only a user click on the current item is skipped; a programmatic call always proceeds.
        if (id == selectedId && !repeatSelection && user) {
            return;
        }
        // A veto leaves the selection and highlight unchanged.
        if (listener != null && listener.onBeforeSelect(view, id)) {
            return;
        }
        selectedId = id;
        for (int i = 0; i < container.getChildCount(); i++) {
            View v = container.getChildAt(i);
            // Highlighting is by view identity, so only the given view is selected even if another
            // item shares its id.
            v.setSelected(v == view);
        }
        if (listener != null) {
            listener.onSelected(view, id, user);
        }
    }

    public void recycle() {
        listener = null;
        container.removeAllViews();
    }
}
