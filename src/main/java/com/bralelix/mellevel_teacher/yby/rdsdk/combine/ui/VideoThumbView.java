/*
 * setVirtualVideo must come first, because it fixes the square size and the frame count.
 * setStartThumb then samples that many frames on a worker thread and posts each bitmap to the main
 * thread. onDraw lays the bitmaps out left to right. recycle stops the worker, frees the shown
 * bitmaps and drops the video, while the volatile flag carries the stop across threads.
 */
package com.bralelix.mellevel_teacher.yby.rdsdk.combine.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.rd.vecore.VirtualVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * The strip of frames under the trim bar: square frames taken at even steps through the video,
 * side by side across the strip's width.
 */
public class VideoThumbView extends View {
    /**
     * Added to, drawn and cleared only on the main thread, through handler posts, onDraw and
     * recycle.
     */
    private final List<Bitmap> thumbs = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private VirtualVideo virtualVideo;
    private int thumbSize;
    private int count;
    /**
     * Volatile because the worker thread polls it to stop early, and posted tasks check it to drop
     * bitmaps that arrive late.
     */
    private volatile boolean recycled;

    public VideoThumbView(Context context) {
        super(context);
    }

    public VideoThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the video and returns the strip's size {width, height}.
     */
    public int[] setVirtualVideo(VirtualVideo video) {
        virtualVideo = video;
        // Before layout the view's height is 0, so a 50 dp square is used instead.
        thumbSize = getHeight() > 0 ? getHeight() : Math.round(50 * getResources().getDisplayMetrics().density);
        View parent = (View) getParent();
        int width = parent != null && parent.getWidth() > 0 ? parent.getWidth() : getResources().getDisplayMetrics().widthPixels;
        // Example: a 1080 px parent with 150 px squares gives ceil(7.2) = 8 frames. The returned
        // strip is then 1200 px wide, so the last frame overhangs. At least one frame is always
        // taken.
        count = Math.max(1, (int) Math.ceil(width / (float) thumbSize));
        return new int[]{count * thumbSize, thumbSize};
    }

    /**
     * Takes the frames in the background and shows them as they come.
     */
    public void setStartThumb() {
        final VirtualVideo video = virtualVideo;
        if (video == null) {
            return;
        }
        // Cleared so that a strip recycled earlier can load frames again.
        recycled = false;
        final float duration = video.getDuration();
        final int n = count;
        final int size = thumbSize;
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < n && !recycled; i++) {
                    final Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                    // Each frame is taken at the middle of its slice. For a 10 s video and 4
                    // frames, the times are 1.25, 3.75, 6.25 and 8.75 s.
                    if (video.getSnapshot(getContext(), duration * (i + 0.5f) / n, bitmap)) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A bitmap that arrives after recycle is freed rather than shown,
                                // because recycle has already cleared the list.
                                if (recycled) {
                                    bitmap.recycle();
                                } else {
                                    thumbs.add(bitmap);
                                    invalidate();
                                }
                            }
                        });
                    } else {
                        // A failed snapshot frees its bitmap. Later frames are still appended, so
                        // each one is drawn one slot further left than its time position.
                        bitmap.recycle();
                    }
                }
            }
        }, "VideoThumbView").start();
    }

    public void recycle() {
        recycled = true;
        for (Bitmap bitmap : thumbs) {
            bitmap.recycle();
        }
        thumbs.clear();
        virtualVideo = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < thumbs.size(); i++) {
            canvas.drawBitmap(thumbs.get(i), i * thumbSize, 0, null);
        }
    }
}
