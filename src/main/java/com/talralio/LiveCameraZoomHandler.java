/*
 * Turns a pinch gesture into a camera zoom level. Touch events pass through onTouch to the scale
 * detector. Each scale step multiplies an accumulated factor clamped to 1..4, which maps linearly
 * onto 0..maxZoom. The listener is told only when the whole-number level changes. Until
 * onZoomRange gives a positive maximum, the level stays 0.
 */
package com.talralio;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.rd.recorder.ICameraZoomHandler;

/**
 * 双指缩放相机：把捏合手势换算成相机的缩放级别（0..最大级别）。
 */
public class LiveCameraZoomHandler implements ICameraZoomHandler {
    public interface OnZoomChangeListener {
        void onZoomChanged(int zoom, int maxZoom);
    }

    private final ScaleGestureDetector detector;
    private final OnZoomChangeListener listener;
    private int maxZoom;
    private int zoom;
    /**
     * Accumulated pinch factor carried across gestures, always kept between 1 and 4.
     */
    private float scale = 1f;

    public LiveCameraZoomHandler(Context context, OnZoomChangeListener listener) {
        this.listener = listener;
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                scale = Math.max(1f, Math.min(4f, scale * d.getScaleFactor()));
                // Factor 1 maps to level 0 and factor 4 to maxZoom; e.g. maxZoom 30 and factor 2.5
                // gives round(0.5 × 30) = 15.
                int z = maxZoom <= 0 ? 0 : Math.round((scale - 1f) / 3f * maxZoom);
                if (z != zoom) {
                    zoom = z;
                    if (LiveCameraZoomHandler.this.listener != null) {
                        LiveCameraZoomHandler.this.listener.onZoomChanged(zoom, maxZoom);
                    }
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    @Override
    public void onZoomRange(int maxZoom) {
        this.maxZoom = Math.max(0, maxZoom);
        // Lowers the current level when the new range is smaller; scale is kept, so the next pinch
        // step maps it onto the new range.
        zoom = Math.min(zoom, this.maxZoom);
    }

    @Override
    public int getZoom() {
        return zoom;
    }
}
