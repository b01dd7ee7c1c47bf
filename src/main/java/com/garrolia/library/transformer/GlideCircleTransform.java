/*
 * Glide bitmap transformation that crops images to a centred circle at the requested output size.
 * The disk cache key, equals and hashCode all come from one fixed ID with no parameters. Every
 * instance therefore counts as the same transformation, and Glide can reuse cached results between
 * instances.
 */
package com.garrolia.library.transformer;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation: crops the image to a centred circle.
 */
public class GlideCircleTransform extends BitmapTransformation {
    private static final String ID = "com.garrolia.library.transformer.GlideCircleTransform";

    public GlideCircleTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // Any instance equals any other, matching the parameterless cache key.
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
