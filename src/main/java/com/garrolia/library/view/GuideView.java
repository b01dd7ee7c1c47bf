/*
 * Full overlay frame whose own click listener hides it, so any tap that reaches it dismisses the
 * guide; show and hide only switch visibility between VISIBLE and GONE.
 */
package com.garrolia.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Overlay of a first-use guide; a tap hides it.
 */
public class GuideView extends FrameLayout {

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                hide();
            }
        });
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
