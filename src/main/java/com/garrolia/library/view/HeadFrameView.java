package com.garrolia.library.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image of the head frame over the video player.
 */
public class HeadFrameView extends AppCompatImageView {

    public HeadFrameView(Context context) {
        super(context);
    }

    public HeadFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
