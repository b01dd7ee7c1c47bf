package com.quanevik.appshelf.v7;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container of a list's header or loading footer.
 */
public class SizeLayout extends FrameLayout {

    public SizeLayout(Context context) {
        super(context);
    }

    public SizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
