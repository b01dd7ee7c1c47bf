/*
 * Builds one ImageView page per photo url for a ViewPager, loading each picture with Glide. The
 * view itself serves as the page key, so creating and destroying a page just adds or removes that
 * view.
 */
package com.bralelix.mellevel_teacher.educationplan;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Full-screen photo pages; a tap on a photo closes the browser.
 */
public class ImageBrowserAdapter extends PagerAdapter {
    private final Activity activity;
    private final List<String> photos;

    public ImageBrowserAdapter(Activity activity, List<String> photos) {
        this.activity = activity;
        this.photos = photos;
    }

    @Override
    public int getCount() {
        // A null list yields no pages instead of a NullPointerException.
        return photos == null ? 0 : photos.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(activity).load(photos.get(position)).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping any page ends the hosting activity.
                activity.finish();
            }
        });
        // Each page fills the pager in both directions.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the ImageView created in instantiateItem, so it can be cast and removed
        // directly.
        container.removeView((View) object);
    }
}
