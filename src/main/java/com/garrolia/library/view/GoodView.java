/*
 * Popup that floats a short coloured text above an anchor view, moves it upward while fading it
 * out, then dismisses itself. The window is transparent, non-focusable and untouchable, so taps
 * pass through it. show may be called again mid-animation because it dismisses first and resets
 * alpha and translation.
 */
package com.garrolia.library.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A short text ("+1") that rises above a view and fades out.
 */
public class GoodView extends PopupWindow {
    private static final int DISTANCE_DP = 60;
    private static final long DURATION = 800;
    private final TextView mText;

    public GoodView(Context context) {
        super(context);
        mText = new TextView(context);
        mText.setTextColor(Color.RED);
        mText.setTextSize(16);
        mText.setGravity(Gravity.CENTER);
        setContentView(mText);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(false);
        setTouchable(false);
        setOutsideTouchable(false);
    }

    public void setText(String text) {
        mText.setText(text);
    }

    public void setTextColor(int color) {
        mText.setTextColor(color);
    }

    /** Shows the text over the view, lets it rise and fade, then closes. */
    public void show(View anchor) {
        if (isShowing()) {
            dismiss();
        }
        // Measuring unconstrained gives the text's size before showing; the offsets centre it
        // horizontally and lift it from below the anchor to just above its top.
        mText.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int xOff = (anchor.getWidth() - mText.getMeasuredWidth()) / 2;
        showAsDropDown(anchor, xOff, -anchor.getHeight() - mText.getMeasuredHeight());
        // 60 dp in pixels, e.g. 120 at density 2.
        float distance = DISTANCE_DP * anchor.getResources().getDisplayMetrics().density;
        mText.setAlpha(1f);
        mText.setTranslationY(0);
        mText.animate().translationY(-distance).alpha(0f).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                // The check avoids dismissing a popup that a newer show or another caller has
                // already closed.
                if (isShowing()) {
                    dismiss();
                }
            }
        }).start();
    }
}
