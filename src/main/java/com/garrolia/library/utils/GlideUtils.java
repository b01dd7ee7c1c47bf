/*
 * Loads images into ImageViews with Glide through the application context from AppHook, mostly
 * with ic_default as placeholder and error image and with all variants cached on disk. Remote
 * thumbnails are requested by appending "/thumb-" or "/vthumb-" plus a size token from
 * getDimension to the base URL. The video form is chosen when type is 2, or in loadImage also when
 * the URL contains ".mp4". circleImage instead resolves its URL through HeadImgUtils.getImgUrl and
 * crops the image to a circle.
 */
package com.garrolia.library.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.garrolia.library.R;
import com.quanevik.appshelf.components.AppHook;

public class GlideUtils {
    /**
     * Fixed to the 256-wide token, so the request ends in "/thumb-256x", or in "/vthumb-256x" for
     * a ".mp4" URL.
     */
    public static void displayImage1(ImageView imageView, String image_url) {
        loadImage(imageView, image_url, 0, Dimension.D256x);
    }

    public static void displayImageWithCircle(ImageView imageView, String image_url) {
        // Type 2 is passed only for ".mp4" URLs, so getDimensionUrl takes the video thumbnail
        // path; image_url must not be null because contains is called on it.
        String thubnail = getDimensionUrl(image_url, image_url.contains(".mp4") ? 2 : 0, Dimension.D256x);
        Glide.with(AppHook.getApp())
                .load(thubnail)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .error(R.drawable.ic_default)
                        .placeholder(R.drawable.ic_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    /**
     * Loads the resource id directly; the context argument is ignored in favour of the application
     * context.
     */
    public static void displayImage1(Context context, ImageView imageView, int image_url) {
        Glide.with(AppHook.getApp()).load(image_url).apply(new RequestOptions().error(R.drawable.ic_default).placeholder(R.drawable.ic_default).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
    }

    public static void displayImage1(Context context, ImageView imageView, String image_url) {
        Glide.with(AppHook.getApp()).load(image_url).apply(new RequestOptions().error(R.drawable.ic_default).placeholder(R.drawable.ic_default).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
    }

    /**
     * Unlike loadImage, no size suffix is appended, so the string goes to Glide as given.
     */
    public static void displayLocalImage(ImageView imageView, String image_url) {
        Glide.with(AppHook.getApp()).load(image_url)
                .apply(new RequestOptions().error(R.drawable.ic_default)
                        .placeholder(R.drawable.ic_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .thumbnail(0.1f)//缩略图，原始显示图片的10% 大小
                .into(imageView);
    }

    public static void circleImage(String url, ImageView imageView) {
        Glide.with(AppHook.getApp())
                .load(HeadImgUtils.getImgUrl(url))
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .error(R.mipmap.iv_select_avatar))
                .into(imageView);
    }

    /**
     * Example: url "u", type 0 and D64x64 yield "u/thumb-64x64"; with type 2 they yield
     * "u/vthumb-64x64".
     */
    public static void loadImage(ImageView imageView, String url, int type, Dimension dimension) {
        String dimensions = getDimension(dimension);
        String thubnail;
        if (2 == type || url.contains(".mp4")) {
            thubnail = url + "/vthumb-" + dimensions;
        } else {
            thubnail = url + "/thumb-" + dimensions;
        }
        Glide.with(AppHook.getApp())
                .load(thubnail)
                .apply(new RequestOptions()
                        .error(R.drawable.ic_default)
                        .placeholder(R.drawable.ic_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    /**
     * Unlike loadImage, only type selects the video path; the URL's extension is not checked.
     */
    public static String getDimensionUrl(String url, int type, Dimension dimension) {
        String dimensions = getDimension(dimension);
        String thubnail;
        if (2 == type) {
            thubnail = url + "/vthumb-" + dimensions;
        } else {
            thubnail = url + "/thumb-" + dimensions;
        }
        return thubnail;
    }

    /**
     * Each of the six constants maps to its token; a null dimension throws NullPointerException at
     * the switch.
     */
    private static String getDimension(Dimension dimension) {
        String dimensions = "";
        switch (dimension) {
            case D32x32:
                dimensions = "32x32";
                break;
            case D64x64:
                dimensions = "64x64";
                break;
            case D128x128:
                dimensions = "128x128";
                break;
            case D180x180:
                dimensions = "180x180";
                break;
            case D256x:
                dimensions = "256x";
                break;
            case D450x:
                dimensions = "450x";
                break;
        }
        return dimensions;
    }

    /**
     * Size tokens for the thumbnail suffix; the tokens ending in "x" name a width with no height.
     */
    public enum Dimension {
        D32x32,
        D64x64,
        D128x128,
        D180x180,
        D256x,
        D450x
    }
}
