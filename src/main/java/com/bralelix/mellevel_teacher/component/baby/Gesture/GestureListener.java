/*
 * Switches a video view between one fixed enlarged size and its normal size as a pinch gesture is
 * made. It reacts to pinch callbacks from a ScaleGestureDetector: onScaleBegin accepts each
 * gesture, and onScale sets one of the two fixed states on every event. The view passed to the
 * constructor must be a PLVideoTextureView.
 */
package com.bralelix.mellevel_teacher.component.baby.Gesture;

import android.util.DisplayMetrics;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.quanevik.appshelf.components.AppHook;

public class GestureListener implements ScaleGestureDetector.OnScaleGestureListener {

    public float width, height;
    public boolean isScale = false; //是否缩放

    //控件
    private PLVideoTextureView view;

    //设备屏幕大小
    private int w, h;

    //标记布局
    private int mLayout;
    private float preScale = 1.0f;
    private float scale;

    public GestureListener() {

    }

    public GestureListener(View view) {
        this.view = (PLVideoTextureView) view;
        mLayout = mLayout;
        // Reads the screen size in pixels once, from the current activity's display metrics when
        // the listener is built.
        DisplayMetrics dm = AppHook.get().currentActivity().getResources().getDisplayMetrics();
        this.w = dm.widthPixels;
        this.h = dm.heightPixels;
    }


    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float previousSpan = detector.getPreviousSpan();
        float currentSpan = detector.getCurrentSpan();
        LayoutParams layoutParams = view.getLayoutParams();
        float scaleFactor = detector.getScaleFactor();//与上一次事件的比率,如果大于1,就表示放大了.
        // A factor above 1 means the fingers moved apart: 1.05 sets scale 2.0 by 2.1. Any factor
        // of 1 or less, even 0.99, restores scale 1.0 and clears the translation. The pinch does
        // not scale smoothly.
        if (scaleFactor > 1) {
            // 放大
            view.setScaleX(2.0f);
            view.setScaleY(2.1f);
        } else {
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
            view.setTranslationY(0);
            view.setTranslationX(0);

        }

        // Returning false leaves the detector's previous span unchanged, so later factors are
        // measured from the gesture's start and not from the last event.
        return false;
    }


    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector keep sending onScale events for this gesture.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        preScale = scale;
    }
}
