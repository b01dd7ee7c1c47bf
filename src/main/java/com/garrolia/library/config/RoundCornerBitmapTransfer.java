/*
 * A Glide transformation that rounds image corners. The radius is given in dp and converted to
 * pixels once, at construction. transform passes that pixel radius to ImageUtil and ignores the
 * pool and the target size.
 */
package com.garrolia.library.config;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.quanevik.appshelf.components.utils.UnitUtils;
import com.quanevik.appshelf.graphic.ImageUtil;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class RoundCornerBitmapTransfer extends BitmapTransformation {

    /**
     * Holds the pixel value returned by dp2px, not dp.
     */
    public final int round_in_dp;

    public RoundCornerBitmapTransfer(Context applicationContext, int dp_for_corner) {
        super(applicationContext);
        round_in_dp = UnitUtils.dp2px(applicationContext, dp_for_corner);
    }


    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return ImageUtil.getRoundedCornerBitmap(toTransform, round_in_dp);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getId().getBytes(Charset.forName("UTF-8")));
    }

    public String getId() {
        // Appending the pixel radius gives each corner size its own disk cache key, so for example
        // 8 px and 12 px results do not collide.
        return "RoundCornerBitmapTransfer.com.bumptech.glide.load.resource.bitmap" + round_in_dp;
    }
}
