/*
 * Static helpers and data-binding adapters put images into ImageView and Button widgets, mostly by
 * building a Glide request from a URL, Uri, resource id, local file or CacheKey. Several entry
 * points first ask the SettingManager singleton whether no-image mode is on, then either go to a
 * displayJustCacheExist helper or run a normal network load. Placeholder and error images come
 * from getRequestOptions (baby_head mipmap) or getRequestOption (ic_default drawable), and both
 * build a fresh object on every call. String IDs become URLs through HeadImgUtils.getImgUrl or the
 * BabyService file endpoint.
 */
package com.garrolia.library.transformer;

import android.app.Activity;
import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.garrolia.library.R;
import com.garrolia.library.api.BabyService;
import com.garrolia.library.api.Constants;
import com.garrolia.library.config.BlurBitmapTransfer;
import com.garrolia.library.config.CacheKey;
import com.garrolia.library.config.PackageScheme;
import com.garrolia.library.config.RoundCornerBitmapTransfer;
import com.garrolia.library.utils.HeadImgUtils;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class DrawableLoadingWrapper {

    /**
     * Picks between the cache-only path and a plain Glide load with no options, so the normal path
     * has no placeholder or error image. Each call reads the mode again, so a setting change
     * applies to the next call.
     */
    public static void displayImage(Activity callActivity, String url, ImageView imageView) {
        //noImagePicMode mode means just load from cache
        boolean isJustLoadFromCache = SettingManager.getInstance().isConditionNoImageMode();
        if (isJustLoadFromCache) {
            // A placeholder of 0 is passed, meaning no placeholder resource is supplied.
            displayJustCacheExist(callActivity, imageView, url, 0);
        } else {
            Glide.with(callActivity).load(url).into(imageView);
        }
    }


    public static void displayImage(Activity callActivity, String url, ImageView imageView, int placeholder) {
        //noImagePicMode mode means just load from cache
        boolean isJustLoadFromCache = SettingManager.getInstance().isConditionNoImageMode();
        if (isJustLoadFromCache) {
            displayJustCacheExist(callActivity, imageView, url, placeholder);
        } else {
            // Only the placeholder is replaced; the error image stays the baby_head mipmap from
            // getRequestOptions.
            Glide.with(callActivity).load(url).apply(getRequestOptions().placeholder(placeholder)).into(imageView);
        }
    }


    public static void displayImage(Activity callActivity, String url, ImageViewTarget target) {
        //noImagePicMode mode means just load from cache
        boolean isJustLoadFromCache = SettingManager.getInstance().isConditionNoImageMode();
        if (isJustLoadFromCache) {
            // In no-image mode the URL is wrapped in a CacheKey instead of being loaded directly,
            // and placeholder(0) sets no placeholder resource.
            Glide.with(callActivity).load(new CacheKey(url)).apply(new RequestOptions().placeholder(0)).into(target);
        } else {
            Glide.with(callActivity).load(url).into(target);
        }
    }

    public static void displayImage(Activity activity, String url, ImageView imageView, int placeHolder, int failRes) {

    }

    public static void displayImage(String url, ImageView imageVew, int placeHolder) {

    }

    public static void displayImageResized(Activity callActivity, String url, ImageView imageView, int width, int height, int placeHolderRes) {

    }

    public static void displayImageCenterCrop(Activity callActivity, String imageUrl, ImageView imageView) {

    }

    /**
     * Uri loads skip the no-image check, so local content shows whatever the network setting is.
     */
    public static void displayImage(Activity callActivity, Uri uri, ImageView imageView, int placeHolderRes) {
        Glide.with(callActivity).
                load(uri).apply(getRequestOptions().placeholder(placeHolderRes)).
                into(imageView);
    }

    public static void displayRoundCornerImage(Activity callActivity, String url, ImageView imageView, int cornerRadiusInDp) {

    }

    public static void displayRoundCornerImage(String url, ImageView imageView, int cornerRadiusInDp) {

    }

    public static void displayCircleImage(Activity callActivity, String url, ImageView imageView, int placeholder) {
        SettingManager.getInstance().isConditionNoImageMode();
    }

    public static void displayCircleImage(String uri, ImageView imageView, int placeholder) {
        SettingManager.getInstance().isConditionNoImageMode();
    }

    public static void displayImage(Activity callActivity, Uri uri, ImageView imageView) {
        Glide
                .with(callActivity)
                .load(uri).into(imageView);
    }

    /**
     * The load is skipped when the ID is null or empty, so the view keeps whatever it showed
     * before. Otherwise the ID goes through HeadImgUtils.getImgUrl and gets baby_head as
     * placeholder and error.
     */
    @BindingAdapter("image_url")
    public static void displayAppImageWithPlaceHolder(ImageView imageView, String image_url) {
        if (!TextUtils.isEmpty(image_url)) {
            Glide.with(imageView.getContext())
                    .load(HeadImgUtils.getImgUrl(image_url)).apply(getRequestOptions())
                    .into(imageView);
        }

    }

    @BindingAdapter({"circle", "place_holder"})
    public static void displayCircleImage(ImageView imageView, String uri, Drawable placeholder) {
        SettingManager.getInstance().isConditionNoImageMode();
    }

    @BindingAdapter("drawable")
    public static void displayAppImageWithPlaceHolder(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);

    }

    /**
     * No empty check and no options, so a null or empty URL goes straight to Glide.
     */
    @BindingAdapter("bg_url")
    public static void disPlayBg(ImageView imageView, String bgUrl) {
        Glide.with(imageView.getContext())
                .load(bgUrl).into(imageView);
    }


    /**
     * Same flow as the "image_url" adapter, but it uses getRequestOption, so placeholder and error
     * are ic_default rather than baby_head.
     */
    @BindingAdapter("image_url_width")
    public static void displayAppImageWithwidthHolder(ImageView imageView, String image_url) {
        if (!TextUtils.isEmpty(image_url)) {
            Glide.with(imageView.getContext())
                    .load(HeadImgUtils.getImgUrl(image_url)).apply(getRequestOption())
                    .into(imageView);
        }

    }

    /**
     * Accepts either a local path or a server ID in the same attribute. For example,
     * "/sdcard/a.jpg" that exists is loaded as a file, while "abc" is not a file and goes through
     * HeadImgUtils.getImgUrl.
     */
    @BindingAdapter("image_url_preview")
    public static void displayAppImageWithPreview(ImageView imageView, String image_url) {
        if (!TextUtils.isEmpty(image_url)) {
            File file = new File(image_url);
            if (file.exists()) {
                Glide.with(imageView.getContext())
                        .load(image_url).apply(new RequestOptions().placeholder(R.drawable.ic_default).error(R.drawable.ic_default).dontAnimate())
                        .into(imageView);
            } else {
                Glide.with(imageView.getContext())
                        .load(HeadImgUtils.getImgUrl(image_url)).apply(new RequestOptions().placeholder(R.drawable.ic_default).error(R.drawable.ic_default).dontAnimate())
                        .into(imageView);
            }

        }

    }

    /**
     * Builds the request from the file endpoint. For example, ID "42" becomes BabyService.file_url
     * + "GetFile?file_id=42"; the ID is appended without encoding.
     */
    @BindingAdapter("image_urls")
    public static void displayAppImage(ImageView imageView, String image_url) {
        if (!TextUtils.isEmpty(image_url)) {
            Glide.with(imageView.getContext())
                    .load(BabyService.file_url + "GetFile?file_id=" + image_url)
                    .apply(getRequestOptions())
                    .into(imageView);
        }

    }

    /**
     * Data binding picks this overload for String values of "image_head" and the int overload
     * below for int values.
     */
    @BindingAdapter("image_head")
    public static void displayAppImageWithCircleHolder(ImageView imageView, String image_url) {

        // An empty ID shows the baby_head mipmap without the circle transform and without any
        // request options.
        if (TextUtils.isEmpty(image_url)) {
            Glide.with(AppHook.getApp()).load(R.mipmap.baby_head).into(imageView);
        } else {
            // Uses the application object as the Glide context, so the request is tied to the app
            // rather than to the activity holding the view.
            Glide.with(AppHook.getApp())
                    .load(HeadImgUtils.getImgUrl(image_url))
                    .apply(getRequestOptions().transform(new GlideCircleTransform(imageView.getContext())))
                    .into(imageView);
        }


    }

    /**
     * Loads the default_head mipmap, circle-cropped, with baby_head as placeholder and error.
     */
    @BindingAdapter("image_head")
    public static void displayAppImageWithCircleHolder(ImageView imageView, int image_url) {
        Glide.with(AppHook.getApp())
                .load(R.mipmap.default_head)
                .apply(getRequestOptions().transform(new GlideCircleTransform(imageView.getContext())))
                .into(imageView);

    }

    /**
     * A new instance each time lets callers chain placeholder, transform or fitCenter without
     * changing the options other callers get. dontAnimate turns off the crossfade when the image
     * arrives.
     */
    public static RequestOptions getRequestOptions() {
        return new RequestOptions().placeholder(R.mipmap.baby_head).error(R.mipmap.baby_head).dontAnimate();
    }

    public static RequestOptions getRequestOption() {
        return new RequestOptions().placeholder(R.drawable.ic_default).error(R.drawable.ic_default).dontAnimate();
    }

    /**
     * Applies RoundCornerBitmapTransfer with the argument 2, on top of the baby_head placeholder
     * and error. Unlike "image_head", there is no empty check before getImgUrl.
     */
    @BindingAdapter("image_round_head")
    public static void displayAppImageWithRoundHolder(ImageView imageView, String image_url) {
        Glide.with(AppHook.getApp())
                .load(HeadImgUtils.getImgUrl(image_url))
                .apply(getRequestOptions().transform(new RoundCornerBitmapTransfer(imageView.getContext(), 2)))
                .into(imageView);

    }

    /**
     * Loads the string as given, without HeadImgUtils.getImgUrl, then circle-crops it.
     */
    @BindingAdapter("image_url_head")
    public static void displayAppImageWithUrlCircleHolder(ImageView imageView, String image_url) {
        Glide.with(AppHook.getApp())
                .load(image_url)
                .apply(getRequestOptions().transform(new GlideCircleTransform(imageView.getContext())))
                .into(imageView);
    }

    /**
     * The int is handed to Glide as an Android resource id.
     */
    @BindingAdapter("id_image")
    public static void displayAppImageWithID(ImageView imageView, int image_url) {
        Glide.with(imageView.getContext())
                .load(image_url).apply(getRequestOptions())
                .into(imageView);
    }

    /**
     * Looks up a cached JPEG named after the key. For example, key "abc" becomes
     * bitmapPath/abc.jpg.
     */
    @BindingAdapter("image_file")
    public static void displayAppImageWithFile(ImageView imageView, String image_url) {
        File file = new File(Constants.bitmapPath + File.separator + image_url + ".jpg");
        if (!file.exists()) {
            // A missing file shows the babyonline_bg mipmap with no placeholder or error options.
            Glide.with(imageView.getContext()).load(R.mipmap.babyonline_bg).into(imageView);
        } else {
            Glide.with(imageView.getContext()).load(file.getAbsolutePath()).apply(getRequestOptions()).into(imageView);
        }
    }

    @BindingAdapter("pkg_name")
    public static void displayLocalAppIcon(ImageView view, String pkg_name) {


    }

    @BindingAdapter("image_url_blur")
    public static void displayAppImageWith(ImageView imageView, String image_url) {
        // BlurBitmapTransfer.SINGLETON is one shared transform instance, applied after the
        // baby_head placeholder and error options.
        Glide.with(imageView.getContext())
                .load(image_url)
                .apply(getRequestOptions().transform(BlurBitmapTransfer.SINGLETON))
                .into(imageView);
    }

    /**
     * Downloads the source into Glide's cache and returns the cached file. Integer.MIN_VALUE for
     * both sizes is Glide's value for the original size.
     */
    public static File preloadImage(final Context context, String uri) {
        try {
            // get() blocks the calling thread until the download ends, so this has to run off the
            // UI thread.
            return Glide.with(context)
                    .load(uri)
                    .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
        } catch (InterruptedException | ExecutionException e) {
            // An interrupt or a failed download gives null, and callers must check for it.
            e.printStackTrace();
            return null;
        }

    }


    /**
     * Acts only in no-image mode, where it sets imageSec directly; otherwise the view is left
     * unchanged.
     */
    public static void displayImageWithDefault(ImageView imageView, String image_url, int imageSec) {
        //noImagePicMode mode means just load from cache
        boolean isJustLoadFromCache = SettingManager.getInstance().isConditionNoImageMode();
        if (isJustLoadFromCache) {
            imageView.setImageResource(imageSec);
        }
    }

    @BindingAdapter("image")
    public static void displayImage(ImageView imageView, String image_url) {
        //noImagePicMode mode means just load from cache
        boolean isJustLoadFromCache = SettingManager.getInstance().isConditionNoImageMode();
        if (isJustLoadFromCache) {

            // Setting the default right away means the view never keeps an old image while the
            // cache request starts.
            imageView.setImageResource(R.drawable.ic_default);

            displayJustCacheExist(imageView, image_url, R.drawable.ic_default);
        } else {
            // The normal path uses baby_head for placeholder and error, not the ic_default set in
            // the cache-only branch.
            Glide
                    .with(imageView.getContext())
                    .load(image_url).apply(getRequestOptions())
                    .into(imageView);
        }
    }

    public static void displayLocalAppIcon(Context context, PackageScheme appInfo, ImageView view) {

    }

    public static void displayJustCacheExist(Activity ac, ImageView imageView, String key, int placeHolder) {
    }

    /**
     * Loads by CacheKey with DiskCacheStrategy.ALL. A non-zero placeHolder is used as the
     * placeholder; otherwise the placeholder and error images come from getRequestOptions.
     */
    public static void displayJustCacheExist(ImageView imageView, String key, int placeHolder) {
        // DiskCacheStrategy.ALL caches both the source and the transformed result. With
        // placeHolder 0 the ternary keeps baby_head as placeholder; for example, passing
        // R.drawable.ic_default changes only the placeholder, and the error image stays baby_head.
        RequestOptions options = getRequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(imageView.getContext())
                .load(new CacheKey(key))
                .apply(placeHolder == 0 ? options : options.placeholder(placeHolder))
                .into(imageView);
    }

    public static void displayImageCenterCrop(Activity ac, Uri uri, ImageView
            imageView) {
    }

    /**
     * Sets the button background from a resource id through data binding, with no Glide request.
     */
    @BindingAdapter({"set_background"})
    public static void setBtnBackground(Button btn, int rscId) {
        btn.setBackgroundResource(rscId);
    }

    @BindingAdapter("double_image")
    public static void displayDoubleImageWithPlaceHolder(ImageView imageView, String double_image) {
        //noImagePicMode mode means just load from cache
        boolean isJustLoadFromCache = SettingManager.getInstance().isConditionNoImageMode();
        // Acts only in no-image mode, with no placeholder override (0), so the baby_head options
        // apply.
        if (isJustLoadFromCache) {
            displayJustCacheExist(imageView, double_image, 0);
        }
    }

    /**
     * 显示3、9宫格图
     */
    @BindingAdapter("multi_image")
    public static void displayMultiPlaceHolder(ImageView imageView, String multi_image) {
        //noImagePicMode mode means just load from cache
        boolean isJustLoadFromCache = SettingManager.getInstance().isConditionNoImageMode();
        if (isJustLoadFromCache) {
            // In no-image mode, bg_default_multi replaces the baby_head placeholder, while the
            // error image stays baby_head.
            displayJustCacheExist(imageView, multi_image, R.drawable.bg_default_multi);
        }
    }

    /**
     * Like the "image" adapter, but the normal path adds fitCenter so the whole icon fits inside
     * the view without cropping.
     */
    public static void displayIconWithPlaceHolder(ImageView imageView, String image_url) {
        //noImagePicMode mode means just load from cache
        boolean isJustLoadFromCache = SettingManager.getInstance().isConditionNoImageMode();
        if (isJustLoadFromCache) {
            displayJustCacheExist(imageView, image_url, 0);
        } else {
            Glide.with(imageView.getContext())
                    .load(image_url).apply(getRequestOptions().fitCenter())
                    .into(imageView);
        }
    }
}
