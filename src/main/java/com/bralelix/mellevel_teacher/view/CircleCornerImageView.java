/*
 * Uses 10dp corners instead of CornerImageView's 6dp default by overwriting radius after the super
 * constructor has run; setRadius can still change it later.
 */
package com.bralelix.mellevel_teacher.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The rounded cover of a video card (10dp corners).
 */
public class CircleCornerImageView extends CornerImageView {

    public CircleCornerImageView(Context context) {
        this(context, null);
    }

    public CircleCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converted to pixels, so density 3.0 gives 30px.
        radius = 10 * context.getResources().getDisplayMetrics().density;
    }
}
