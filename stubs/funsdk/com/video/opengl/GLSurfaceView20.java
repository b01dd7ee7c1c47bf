// Stand-in for com.video.opengl.GLSurfaceView20 (Xiongmai FunSDK video surface): a SurfaceView that reports pinch zoom and drags to its OnZoomListener.
package com.video.opengl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceView;
import android.view.View;

public class GLSurfaceView20 extends SurfaceView {
    private OnZoomListener zoomListener;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private MotionEvent currentEvent;

    public GLSurfaceView20(Context context) {
        this(context, null);
    }

    public GLSurfaceView20(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (zoomListener != null) {
                    zoomListener.onScale(detector.getScaleFactor(), GLSurfaceView20.this, currentEvent);
                }
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (zoomListener != null && !scaleDetector.isInProgress()) {
                    zoomListener.onTrans(-distanceX, -distanceY);
                }
                return true;
            }
        });
    }

    public void setOnZoomListener(OnZoomListener listener) {
        zoomListener = listener;
    }

    /**
     * Only gestures are handled here, and nothing draws video on this surface. In the SDK's view,
     * the surface shows the live picture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        currentEvent = event;
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event) || zoomListener != null;
    }

    public interface OnZoomListener {
        void onScale(float factor, View v, MotionEvent event);

        void onTrans(float x, float y);

        /** The picture touches the left and/or right edge while dragged. */
        void onBoundary(boolean left, boolean right);
    }
}
