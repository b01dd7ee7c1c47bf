/*
 * Glide bitmap transformation that centre-crops to the output size and then rounds the corners.
 * The radius is converted from dp to pixels once in the constructor. It is part of the cache key,
 * equals and hashCode, so transforms with different radii cache separately.
 */
package com.garrolia.library.transformer;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops the image and rounds its corners by a radius in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.garrolia.library.transformer.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(Context context, int dp) {
        super(context);
        // Rounds to the nearest pixel: 8 dp at density 2.75 gives 22.0 + 0.5, truncated to 22, and
        // 5 dp at 1.5 gives 7.5 + 0.5 = 8.
        radius = (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }
}
