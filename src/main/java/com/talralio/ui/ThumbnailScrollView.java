/*
 * A horizontal scroll view for the thumbnail strip that passes every scroll change, with the new
 * and old scroll offsets unchanged, to one optional listener.
 */
package com.talralio.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 缩略图横向滚动条，报告滚动位置
 */
public class ThumbnailScrollView extends HorizontalScrollView {
    public interface OnThumbnailScrollChangeListener {
        void onThumbnailScroll(int l, int t, int oldl, int oldt);
    }

    /**
     * Only one listener is held: setting a new one replaces the old, and null stops the reporting.
     */
    private OnThumbnailScrollChangeListener listener;

    public ThumbnailScrollView(Context context) {
        super(context);
    }

    public ThumbnailScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnThumbnailScrollChangeListener(OnThumbnailScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onThumbnailScroll(l, t, oldl, oldt);
        }
    }
}
