/*
 * Turns touches into a short-press or long-press recording gesture. ACTION_DOWN marks the press
 * and schedules beginTask after LONG_PRESS_MS. If the finger is still down when it runs, onBegin
 * fires and the later release reports onEnd; otherwise the release reports onActionUp. The
 * pressing and begun flags are shared by onTouchEvent, beginTask and onForcedExit, which clears
 * them so the pending release is ignored.
 */
package com.talralio.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 录制按钮：按住开始录制（按下超过一段时间后 onBegin），松开时结束（onEnd）；按得太短则只有
 * onActionDown / onActionUp。
 */
public class ExtBtnRecord extends ImageView {
    public interface onLongListener {
        void onActionDown();

        void onActionUp();

        /** 长按成立，开始录制 */
        void onBegin();

        /** 长按结束 */
        void onEnd();
    }

    /**
     * Delay in milliseconds between ACTION_DOWN and onBegin: a release at 250 ms gives onActionUp,
     * while one at 400 ms gives onBegin and then onEnd.
     */
    private static final int LONG_PRESS_MS = 300;
    private onLongListener listener;
    private ViewGroup transitionParent;
    private boolean touchEnabled = true;
    private boolean pressing;
    private boolean begun;
    /**
     * Runs on the UI thread through postDelayed. The flag check skips it if the press has already
     * ended or it has already fired.
     */
    private final Runnable beginTask = new Runnable() {
        @Override
        public void run() {
            if (pressing && !begun) {
                begun = true;
                if (listener != null) {
                    listener.onBegin();
                }
            }
        }
    };

    public ExtBtnRecord(Context context) {
        super(context);
    }

    public ExtBtnRecord(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLongListener(onLongListener listener) {
        this.listener = listener;
    }

    /** 录制时按钮放大动画所在的布局 */
    public void setTranistion(ViewGroup parent) {
        transitionParent = parent;
    }

    public void enableTouchScroll(boolean enable) {
        touchEnabled = enable;
    }

    /** 录制被外部结束（如达到最长时长）：本次按压不再回调 */
    public void onForcedExit() {
        removeCallbacks(beginTask);
        pressing = false;
        begun = false;
        setPressed(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled leaves the gesture to the parent, and no callbacks fire.
        if (!isEnabled() || !touchEnabled) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressing = true;
                begun = false;
                setPressed(true);
                if (listener != null) {
                    listener.onActionDown();
                }
                postDelayed(beginTask, LONG_PRESS_MS);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After onForcedExit has cleared pressing, the release is swallowed without onEnd
                // or onActionUp.
                if (!pressing) {
                    return true;
                }
                // The pending begin is removed first, so a release just before 300 ms cannot be
                // followed by onBegin.
                removeCallbacks(beginTask);
                pressing = false;
                setPressed(false);
                if (listener != null) {
                    if (begun) {
                        listener.onEnd();
                    } else {
                        listener.onActionUp();
                    }
                }
                begun = false;
                return true;
            // Other actions such as MOVE are consumed so the view keeps receiving the stream until
            // the release.
            default:
                return true;
        }
    }

    public void recycle() {
        removeCallbacks(beginTask);
        listener = null;
        transitionParent = null;
    }
}
