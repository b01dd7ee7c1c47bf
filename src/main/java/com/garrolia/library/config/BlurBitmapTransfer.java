/*
 * A Glide bitmap transformation that Gaussian-blurs each image with RenderScript at radius 25, the
 * largest ScriptIntrinsicBlur accepts. One shared instance is built on the application context.
 * transform ignores the pool and the target size and returns a new bitmap of the source's
 * dimensions. The disk cache key comes from a fixed string, so every blurred result carries the
 * same transformation key part.
 */
package com.garrolia.library.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.quanevik.appshelf.components.AppHook;

import java.security.MessageDigest;

public class BlurBitmapTransfer extends BitmapTransformation {

    public static final BlurBitmapTransfer SINGLETON = new BlurBitmapTransfer(AppHook.getApp());
    private Context mContext;

    private BlurBitmapTransfer(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return getBlurBitmap(toTransform);
    }

    private Bitmap getBlurBitmap(Bitmap source) {
        Bitmap bitmap;
        // ScriptIntrinsicBlur needs API 17, and the test is "> 17", so API 17 and below return the
        // source bitmap unchanged.
        if (Build.VERSION.SDK_INT > 17) {
            bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            RenderScript rs = RenderScript.create(mContext);
            ScriptIntrinsicBlur gaussianBlue = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            Allocation allIn = Allocation.createFromBitmap(rs, source);
            Allocation allOut = Allocation.createFromBitmap(rs, bitmap);
            gaussianBlue.setRadius(25f);
            gaussianBlue.setInput(allIn);
            gaussianBlue.forEach(allOut);
            allOut.copyTo(bitmap);
            // A RenderScript context is created and destroyed on every call, so nothing is held
            // between transformations.
            rs.destroy();
        } else {
            bitmap = source;
        }
        return bitmap;
    }


    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getId().getBytes(Key.CHARSET));
    }

    public String getId() {
        return "BlurBitmapTransfer.com.bumptech.glide.load.resource.bitmap";
    }
}
