/*
 * Interprets touches over the camera preview. Multi-touch events go to the zoom handler, and
 * single-touch events feed a GestureDetector for tap and double tap. Horizontal drags past the
 * touch slop drive a filter swipe: start, then changing with a 0..1 proportion of the view width,
 * then on release either end or a cancel sequence. Swipes are handled only after onPrepared and
 * with a listener set, and a new swipe starts only while the static sMoveFilterEnabled flag allows
 * it.
 */
package com.talralio.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.rd.recorder.ICameraZoomHandler;

/**
 * 覆盖在相机预览上的触摸层：单击对焦、双击切换摄像头、双指缩放，左右滑动切换滤镜
 * （滑动中按比例混合，松手超过三分之一则切换，否则取消）。
 */
public class GlTouchView extends RelativeLayout {
    public interface CameraCoderViewListener {
        void onSwitchFilterToRight();

        void onSwitchFilterToLeft();

        void onSingleTapUp(MotionEvent e);

        void onDoubleTap(MotionEvent e);

        void onFilterChangeStart(boolean toLeft, double proportion);

        void onFilterChangeEnd();

        void onFilterChanging(boolean toLeft, double proportion);

        void onFilterCanceling(boolean toLeft, double proportion);

        void onFilterChangeCanceled();
    }

    /**
     * Static, so enableMoveFilter affects every instance at once.
     */
    private static boolean sMoveFilterEnabled = true;
    private CameraCoderViewListener listener;
    private ICameraZoomHandler zoomHandler;
    private GestureDetector gestureDetector;
    private boolean prepared;
    private float downX;
    private boolean moving;
    private boolean toLeft;
    private double proportion;

    public GlTouchView(Context context) {
        super(context);
        init(context);
    }

    public GlTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // onDown returns true so the detector tracks the gesture and can tell single taps from
        // double taps.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // onSingleTapConfirmed fires only after the double-tap timeout passes, so a double
                // tap does not also trigger a single tap.
                if (listener != null) {
                    listener.onSingleTapUp(e);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) {
                    listener.onDoubleTap(e);
                }
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }
        });
    }

    /** 允许/禁止滑动切换滤镜（录制中禁止） */
    public static void enableMoveFilter(boolean enable) {
        sMoveFilterEnabled = enable;
    }

    public void setViewHandler(CameraCoderViewListener listener) {
        this.listener = listener;
    }

    public void setZoomHandler(ICameraZoomHandler handler) {
        zoomHandler = handler;
    }

    /** 相机已就绪 */
    public void onPrepared() {
        prepared = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A second finger ends any swipe as a cancel and hands the events to the zoom handler,
        // bypassing the gesture detector.
        if (event.getPointerCount() > 1) {
            if (moving) {
                cancelMove();
            }
            if (zoomHandler != null) {
                zoomHandler.onTouch(event);
            }
            return true;
        }
        // The detector runs before the prepared check, so taps are reported before the camera is
        // ready whenever a listener is set.
        gestureDetector.onTouchEvent(event);
        if (!prepared || listener == null) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                moving = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                // The direction is fixed when the swipe starts; dragging back past the start point
                // later does not reverse it.
                if (!moving && sMoveFilterEnabled && Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    moving = true;
                    toLeft = dx < 0;
                    proportion = 0;
                    listener.onFilterChangeStart(toLeft, proportion);
                }
                if (moving && getWidth() > 0) {
                    // Example: on a 1080 px wide view, a drag of 300 px gives a proportion of
                    // about 0.28.
                    proportion = Math.min(1, Math.abs(dx) / getWidth());
                    listener.onFilterChanging(toLeft, proportion);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (moving) {
                    moving = false;
                    // A release beyond a third of the width commits: 400 px of 1080 is 0.37, so
                    // onFilterChangeEnd fires. At 0.28 the listener gets onFilterCanceling with
                    // 0.72, the part left to slide back, then onFilterChangeCanceled.
                    if (proportion > 1 / 3.0) {
                        listener.onFilterChangeEnd();
                    } else {
                        listener.onFilterCanceling(toLeft, 1 - proportion);
                        listener.onFilterChangeCanceled();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (moving) {
                    cancelMove();
                }
                break;
        }
        return true;
    }

    /**
     * Same cancel sequence as a short release, used for ACTION_CANCEL and for a second finger.
     */
    private void cancelMove() {
        moving = false;
        listener.onFilterCanceling(toLeft, 1 - proportion);
        listener.onFilterChangeCanceled();
    }

    public void recycle() {
        listener = null;
        zoomHandler = null;
        // Clearing prepared stops swipe handling until onPrepared is called again.
        prepared = false;
    }
}
