/*
 * setTextListAndClickListener copies the list, shows the first line and schedules next. next moves
 * index on cyclically and reposts itself every 3000ms, but only while there are at least two
 * lines. A click reports the current index. releaseResources and onDetachedFromWindow remove the
 * pending callback, and nothing is scheduled again until the list is set again.
 */
package com.bralelix.mellevel_teacher.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the lines of a list one after another, a new line every few seconds; a click reports the
 * line on show.
 */
public class MarqueeTextView extends TextView {
    private static final int INTERVAL = 3000;
    private final List<String> lines = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int index;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (lines.size() > 1) {
                // With three lines the index runs 0, 1, 2, 0.
                index = (index + 1) % lines.size();
                setText(lines.get(index));
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextListAndClickListener(List<String> list, final MarqueeTextViewClickListener listener) {
        // Removing the pending callback before posting keeps a single chain of next running, so
        // repeated calls do not make the rotation faster.
        handler.removeCallbacks(next);
        lines.clear();
        if (list != null) {
            lines.addAll(list);
        }
        index = 0;
        setText(lines.isEmpty() ? "" : lines.get(0));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !lines.isEmpty()) {
                    // Reports the position of the line on show, not its text.
                    listener.onClick(v, index);
                }
            }
        });
        handler.postDelayed(next, INTERVAL);
    }

    public void releaseResources() {
        handler.removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
