/*
 * Shows a still image as a page. initPlayer hides the page's thumb view, clears any views left in
 * the container by an earlier bind, and adds a full-size ImageView loaded by Glide on a black
 * background. The playback calls do nothing, so the activity can call them on every page alike.
 */
package com.bralelix.mellevel_teacher.component.growthdiary;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.shortvideo.MixPlayerConfig;
import com.quanevik.appshelf.components.AppHook;

public class ImageDisplay<T> implements MixPlayerConfig<T> {
    private Context context;

    @Override
    public void initPlayerConfig(Context context) {
        this.context = context;
    }

    @Override
    public void initPlayer(FrameLayout frameLayout, T args) {
        // The container must hold a view with id thumb, since its visibility is set without a null
        // check.
        View thumb = frameLayout.findViewById(R.id.thumb);
        thumb.setVisibility(View.GONE);
        String url = (String) args;
        // Views an earlier bind added to this container are dropped; only thumb stays.
        for (int i = frameLayout.getChildCount() - 1; i >= 0; i--) {
            if (frameLayout.getChildAt(i) != thumb) frameLayout.removeViewAt(i);
        }
        ImageView imageView = new ImageView(context);
        // FIT_CENTER keeps the whole image visible, letterboxed by the black background set below.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(AppHook.get().currentActivity()).load(url).into(imageView);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.setBackgroundColor(Color.BLACK);
        frameLayout.addView(imageView, lp);
    }

    /**
     * There is nothing to pause, release or start for a still image, but the activity still calls
     * these methods on image pages.
     */
    @Override
    public void onPause() {

    }

    @Override
    public void releasePlayer() {

    }

    @Override
    public void startPlayer() {

    }
}
