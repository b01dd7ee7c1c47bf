// Stand-in for the RD SDK's com.rd.lib.ui.RotateImageView (an ImageView that can turn with the device).
package com.rd.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RotateImageView extends ImageView {
    public RotateImageView(Context context) {
        super(context);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOrientation(int degree) {
        setRotation(-degree);
    }
}
