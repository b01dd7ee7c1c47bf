/*
 * Makes CornerImageView a circle by returning half the shorter side at every draw, so an 80x60
 * view uses radius 30, and setRadius has no effect here.
 */
package com.bralelix.mellevel_teacher.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A round avatar.
 */
public class AvatarImageView extends CornerImageView {

    public AvatarImageView(Context context) {
        super(context);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvatarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float cornerRadius(float width, float height) {
        return Math.min(width, height) / 2;
    }
}
