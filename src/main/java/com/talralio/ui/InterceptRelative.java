/*
 * A RelativeLayout that consumes every touch reaching its own onTouchEvent and calls onCancel when
 * the finger lifts.
 */
package com.talralio.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 拦截触摸的布局：点到空白处时通知取消（如关闭滤镜、音乐面板）。
 */
public class InterceptRelative extends RelativeLayout {
    public interface ICancel {
        void onCancel();
    }

    private ICancel cancel;

    public InterceptRelative(Context context) {
        super(context);
    }

    public InterceptRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setICancel(ICancel cancel) {
        this.cancel = cancel;
    }

    /**
     * Touches consumed by a child never arrive here, so only taps on empty space cancel.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && cancel != null) {
            cancel.onCancel();
        }
        return true;
    }
}
