/*
 * Compresses photos and videos, uploads them through the app service's UpdateFiles call as
 * multipart requests, and hands the returned file records to a static listener. Image uploads run
 * each file through Luban and collect the parts in the shared static parts list. They send one
 * request once every file has finished compressing, and the response arrives on the main thread
 * with a progress dialog and toasts. Callers must register the matching listener with
 * setUrlListener before an upload starts: saveImage reports one file id, while saveImages and
 * compress report the whole info list. The other helpers read image aspect, downsample bitmaps,
 * write JPEGs, build multipart parts, grab video thumbnails, rewrite image URLs into thumbnail
 * URLs and set up the video recorder cache.
 */
package com.bralelix.mellevel_teacher.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.util.Log;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.BabyService;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.component.BaseRxActivity;
import com.garrolia.library.entries.file.FileInfoModle;
import com.garrolia.library.entries.wonderful.ImageInfoModle;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.ShowUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.text.Regex;

import mabeijianxi.camera.LocalMediaCompress;
import mabeijianxi.camera.VCamera;
import mabeijianxi.camera.model.AutoVBRMode;
import mabeijianxi.camera.model.LocalMediaConfig;
import mabeijianxi.camera.model.OnlyCompressOverBean;
import mabeijianxi.camera.util.DeviceUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PhotoUtil {
    /**
     * Holds the upload call built most recently; each upload path overwrites it just before
     * subscribing.
     */
    private static Observable<ApiResponseNoDataWraper<FileInfoModle>> httpInterface = null;
    /**
     * Only one listener of each kind is kept, and registering another replaces it, so the last
     * screen to register receives every later result.
     */
    private static UrlListener urlListener;
    private static UrlListListener urlListListener;

    /**
     * Compresses each file, uploads all of them in one request, and passes the file id to
     * urlListener only when the server returns exactly one entry.
     */
    public static void saveImage(final List<File> files) {


        final RequestParam param = new RequestParam();
        param.encodeBase64(null);
        // The shared parts list is reset only for a non-empty list; with an empty list the loop
        // below does not run and nothing is sent.
        if (files != null) {
            if (files.size() > 0) {
                parts = new ArrayList<>();
            }
        }
        for (int i = 0; i < files.size(); i++) {
            // Each file compresses asynchronously at Luban's third gear, and parts are appended in
            // the order the success callbacks arrive, not in the order of files.
            Luban.get(AppHook.getApp()).load(files.get(i)).putGear(Luban.THIRD_GEAR).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                    ProgressDialogUtils.showDialog(AppHook.getApp());
                }

                @Override
                public void onSuccess(File file) {
                    RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
                    parts.add(part);

                    // The request goes out only when the part count equals the file count, for
                    // example on the third success for three files; if one compression fails, the
                    // count never gets there and no request is sent.
                    if (parts.size() == files.size()) {
                        httpInterface = BabyApplication.service().UpdateFiles(parts, param);


                        // The observable is subscribed on io and delivers on the main thread, so
                        // the callbacks below can dismiss dialogs and show toasts directly.
                        httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<FileInfoModle>>callerSchedulers()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpAction<ApiResponseNoDataWraper<FileInfoModle>>(AppHook.getApp()) {
                            @Override
                            public void onHttpError(Response response) {
                                ShowUtil.showToast(AppHook.getApp(), "图片上传失败，请重试");
                                ProgressDialogUtils.dismissDialog();
                            }

                            @Override
                            public void onHttpSuccess(ApiResponseNoDataWraper<FileInfoModle> blackListEntry) {
                                ProgressDialogUtils.dismissDialog();
                                // Only ret "0" counts as success; any other value shows the
                                // failure toast.
                                if (blackListEntry.getRet().equals("0")) {
                                    ShowUtil.showToast(AppHook.getApp(), "图片上传成功");
                                    // With several files uploaded nothing is reported, because the
                                    // id is passed on only for a single returned entry, which is
                                    // the case when SelectPhotoUtils uploads one pick.
                                    if (blackListEntry.getData().getInfo_list().size() == 1)
                                        urlListener.getUrl(blackListEntry.getData().getInfo_list().get(0).getFile_id());


                                } else {
                                    ShowUtil.showToast(AppHook.getApp(), "图片上传失败");
                                }
                            }
                        });

                    }

                }

                @Override
                public void onError(Throwable e) {
                    // A failed compression dismisses the dialog that onStart opened.
                    e.printStackTrace();
                    ProgressDialogUtils.dismissDialog();
                    ShowUtil.showToast(AppHook.getApp(), "图片上传失败，请重试");
                }
            }).launch();


        }


    }

    /**
     * Shared by saveImage and saveImages and replaced at the start of each non-empty call; the
     * send check compares its size with that call's file count.
     */
    private static List<MultipartBody.Part> parts;

    /**
     * Uploads the local images of entries that have a non-empty image_url and sets each kept
     * entry's scale first; entries without a path are skipped and get no scale.
     */
    public static void saveImages(List<ImageInfoModle> infoModleList) {
        final List<File> files = new ArrayList<>();
        final List<ImageInfoModle> kept = new ArrayList<>();
        final RequestParam param = new RequestParam();
        param.encodeBase64(null);
        if (infoModleList.size() > 0) {
            for (int i = 0; i < infoModleList.size(); i++) {
                if (!TextUtils.isEmpty(infoModleList.get(i).getImage_url())) {
                    files.add(new File(infoModleList.get(i).getImage_url()));
                    kept.add(infoModleList.get(i));
                }
            }
        }

        if (files != null) {
            if (files.size() > 0) {
                parts = new ArrayList<>();
            }
        }
        for (int i = 0; i < files.size(); i++) {
            // The same index i reads files and kept, which hold only the entries with an
            // image_url. The scale comes from the original file, before
            // compression.
            kept.get(i).setScale(getImageScale(files.get(i).getAbsolutePath()) + "");
            Luban.get(AppHook.getApp()).load(files.get(i)).putGear(Luban.THIRD_GEAR).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                    ProgressDialogUtils.showDialog(AppHook.getApp());
                }

                @Override
                public void onSuccess(File file) {
                    RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
                    parts.add(part);

                    if (parts.size() == files.size()) {
                        httpInterface = BabyApplication.service().UpdateFiles(parts, param);


                        httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<FileInfoModle>>callerSchedulers()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpAction<ApiResponseNoDataWraper<FileInfoModle>>(AppHook.getApp()) {
                            @Override
                            public void onHttpError(Response response) {
                                ShowUtil.showToast(AppHook.getApp(), "上传失败，请重试");
                                ProgressDialogUtils.dismissDialog();
                            }

                            @Override
                            public void onHttpSuccess(ApiResponseNoDataWraper<FileInfoModle> blackListEntry) {
                                ProgressDialogUtils.dismissDialog();
                                if (blackListEntry.getRet().equals("0")) {
                                    // The whole info list goes to urlListListener in the order the
                                    // server returns it, with no success toast.
                                    urlListListener.getUrlList(blackListEntry.getData().getInfo_list());

                                } else {
                                    ShowUtil.showToast(AppHook.getApp(), "上传失败");
                                }
                            }
                        });


                    }

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    ProgressDialogUtils.dismissDialog();
                    ShowUtil.showToast(AppHook.getApp(), "图片上传失败，请重试");
                }
            }).launch();


        }


    }
    /**
     * Reused on every getImageScale call; with inJustDecodeBounds set, decodeFile fills only
     * outWidth and outHeight and returns null, so bitmap stays null.
     */
    static Bitmap bitmap;
    static BitmapFactory.Options options = new BitmapFactory.Options();

    /**
     * Classifies the image's shape from its bounds alone: 1.1 when wider than tall, 1 when square,
     * 0.9 when taller; for example 4000x3000 gives 1.1 and 3000x4000 gives 0.9.
     */
    public static float getImageScale(String imagePath) {
        float scale = 1.1f;

        options.inJustDecodeBounds = true;
        bitmap = BitmapFactory.decodeFile(imagePath, options);

        if (options.outWidth > options.outHeight) {
            scale = 1.1f;
        } else if (options.outWidth == options.outHeight) {
            scale = 1;
        } else if (options.outWidth < options.outHeight) {
            scale = 0.9f;
        }
        return scale;

    }

    /**
     * Decodes the image at path halved as often as both sides stay at least reqSize pixels, so a
     * 4000x3000 photo for a 300 px tile comes out 500x375; null when it does not decode.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqSize) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        opts.inSampleSize = 1;
        // Doubles the sample size only while the next doubling still keeps both sides at or above
        // reqSize, so inSampleSize stays a power of two, and it stays 1 when reqSize is above half
        // of either side.
        while (opts.outWidth / (opts.inSampleSize * 2) >= reqSize && opts.outHeight / (opts.inSampleSize * 2) >= reqSize) {
            opts.inSampleSize *= 2;
        }
        // Switches off bounds-only mode so the second decode returns pixels at the chosen sample
        // size.
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, opts);
    }


    /**
     * Compresses the video on a new thread, picks a cover image, compresses that image with Luban,
     * then uploads the video and the image in one request. context must be a BaseRxActivity
     * because it is cast to one for UI-thread work.
     */
    public static void compress(final Context context, String video_url, String image_url) {

        final List<File> list = new ArrayList<>();
        LocalMediaConfig.Buidler buidler = new LocalMediaConfig.Buidler();
        final LocalMediaConfig config = buidler
                .setVideoPath(video_url)
                .captureThumbnailsTime(1)
                .doH264Compress(new AutoVBRMode(25))
                .setFramerate(0)
                .setScale(0)
                .build();

        new Thread(new Runnable() {
            @Override
            public void run() {
                ((BaseRxActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
                // startCompress returns its result directly once compression is done, which is why
                // it runs on this worker thread rather than the caller's.
                final OnlyCompressOverBean onlyCompressOverBean = new LocalMediaCompress(config).startCompress();
                final File videoFile;
                // If compression did not succeed, the original uncompressed video at video_url is
                // uploaded instead.
                if (onlyCompressOverBean.isSucceed()) {
                    videoFile = new File(onlyCompressOverBean.getVideoPath());
                    Log.e("length", videoFile.length() / 1024 / 1024 + videoFile.getAbsolutePath());
                } else {
                    videoFile = new File(video_url);

                }
                // The video is added before the image, so getMultipartBody names it file00 and the
                // image file01.
                list.add(videoFile);
               File imageFile ;
                // With no image_url, the thumbnail captured by the compressor is used as the cover
                // image.
                if (android.text.TextUtils.isEmpty(image_url)) {
                    imageFile =  new File(onlyCompressOverBean.getPicPath());
                }else
                    imageFile = new File(image_url);
                Luban.get(AppHook.getApp()).load(imageFile).putGear(Luban.THIRD_GEAR).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {

                        list.add(file);
                        final RequestParam param = new RequestParam();
                        param.encodeBase64(null);
                        // getMultipartBody gets null params, so only the two file parts are sent;
                        // the shared parts list is not used on this path.
                        httpInterface = BabyApplication.service().UpdateFiles(getMultipartBody(list, null), param);


                        httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<FileInfoModle>>callerSchedulers()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpAction<ApiResponseNoDataWraper<FileInfoModle>>(AppHook.getApp()) {
                            @Override
                            public void onHttpError(Response response) {
                                ((BaseRxActivity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ProgressDialogUtils.hideProgress();
                                        ShowUtil.showToast(AppHook.getApp(), "上传失败，请重试");
                                    }
                                });
                            }

                            @Override
                            public void onHttpSuccess(ApiResponseNoDataWraper<FileInfoModle> blackListEntry) {
                                ((BaseRxActivity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ProgressDialogUtils.hideProgress();
                                    }
                                });
                                // Only ret "0" reaches urlListListener; any other result ends
                                // after the progress is hidden, with no toast.
                                if (blackListEntry.getRet().equals("0")) {
                                    urlListListener.getUrlList(blackListEntry.getData().getInfo_list());
                                }
                            }
                        });

                    }

                    @Override
                    public void onError(Throwable e) {
                        // When image compression fails, nothing is uploaded, not even the video
                        // that was already compressed.
                        e.printStackTrace();
                        ShowUtil.showToast(AppHook.getApp(), "上传失败，请重试");
                    }
                }).launch();

            }
        }).start();


    }



    /**
     * Registers the single-id listener that saveImage calls.
     */
    public static void setUrlListener(UrlListener Listener) {
        urlListener = Listener;
    }

    /**
     * Same name with another parameter type: registers the list listener that saveImages and
     * compress call.
     */
    public static void setUrlListener(UrlListListener Listeners) {
        urlListListener = Listeners;
    }

    public interface UrlListener {
        void getUrl(String url);
    }

    public interface UrlListListener {
        void getUrlList(List<FileInfoModle.InfoListBean> infoList);
    }

    /**
     * Points VCamera's video cache at a mabeijianxi folder under the public DCIM directory, turns
     * on its debug log, then initializes it with context.
     */
    public static void initSmallVideo(Context context) {
        // 设置拍摄视频缓存路径
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // On ZTE devices with no existing DCIM folder, /sdcard/ in the path becomes /sdcard-ext/,
        // so /sdcard/DCIM turns into /sdcard-ext/DCIM; a path without /sdcard/ stays as it is.
        if (DeviceUtils.isZte()) {
            if (dcim.exists()) {
                VCamera.setVideoCachePath(dcim + "/mabeijianxi/");
            } else {
                VCamera.setVideoCachePath(dcim.getPath().replace("/sdcard/", "/sdcard-ext/") + "/mabeijianxi/");
            }
        } else {
            VCamera.setVideoCachePath(dcim + "/mabeijianxi/");
        }
        // 开启log输出
        VCamera.setDebugMode(true);
        // 初始化拍摄SDK
        VCamera.initialize(context);
    }

    /**
     * Writes photo as a JPEG at quality 100 over any file at spath. It returns true only when
     * compress, flush and close all finish without an exception; a null photo throws inside the
     * try and yields false, which getVideoThumbnail relies on.
     */
    public static boolean saveImage(Bitmap photo, String spath) {
        boolean issave = false;
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(spath, false));
            photo.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            issave = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    // Closes the stream after a failure part way through writing; after a
                    // successful write it runs as a second close.
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return issave;
    }

    /**
     * Builds one part per file, named "file0" plus the index: file00, file01, and file010 for the
     * eleventh file. Each file is sent as multipart/form-data, and then one text part is added per
     * param; a null list or null params adds nothing.
     */
    public static List<MultipartBody.Part> getMultipartBody(List<File> list, RequestParam params) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        if (list != null) {
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), list.get(i));
                    String name = list.get(i).getName();
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file0" + i, list.get(i).getName(), requestBody);
                    parts.add(part);

                }
            }
        }
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                Log.e("getMultipartBody", "Key = " + entry.getKey() + ", Value = " + entry.getValue() + "/" + parts.size());
                // Each param value is cast to String, so a value that is not a String throws
                // ClassCastException.
                MultipartBody.Part part1 = MultipartBody.Part.createFormData(entry.getKey(), (String) entry.getValue());
                parts.add(part1);
            }
        }

        return parts;

    }

    /**
     * Single-file variant whose part is named just file; params must not be null because its
     * entrySet is read without a check.
     */
    public static List<MultipartBody.Part> getMultipartBody(File file, RequestParam params) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        parts.add(part);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Log.e("getMultipartBody", "Key = " + entry.getKey() + ", Value = " + entry.getValue() + "/" + parts.size());
            MultipartBody.Part part1 = MultipartBody.Part.createFormData(entry.getKey(), (String) entry.getValue());
            parts.add(part1);
        }


        return parts;

    }

    /**
     * 获取视频的缩略图，并保存到缓存目录
     *
     * @param videoPath 视频的路径
     * @return File 保存的图片文件，保存失败时为null
     */
    public static File getVideoThumbnail(String videoPath) {
        // The frame comes from getFrameAtTime with no time argument; when setDataSource or the
        // frame fetch throws, the exception is caught and bitmap stays null.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The image is saved in a cache folder at the root of external storage, named with the
        // current millisecond count plus .jpg.
        File file = new File(Environment.getExternalStorageDirectory(), "cache");
        if (!file.exists())
            file.mkdirs();
        File cachImage = new File(file, System.currentTimeMillis() + ".jpg");

        // A null bitmap makes saveImage return false, so the method then returns null.
        if (!saveImage(bitmap, cachImage.getAbsolutePath())) {
            cachImage = null;
        }


        return cachImage;
    }

    /**
     * Returns a URL that already contains GetFile unchanged. A bare id made only of 30 to 40
     * lowercase letters, digits or hyphens becomes file_url + "GetFile?file_id=" + id +
     * "/thumb-WxH", and any other URL gets "/thumb-WxH" appended; for example with 200 and 100 it
     * gets /thumb-200x100.
     */
    public static String convertImageUrl(String url, int with, int height) {
        Regex rexUuid = new Regex("^[a-z0-9\\-]{30,40}$");
        if (url.contains("GetFile")) {
            return url;
        } else {
            if (rexUuid.matches(url))
                return BabyService.file_url + "GetFile?file_id=" + url + "/thumb-" + with + "x" + height;
            else
                return url + "/thumb-" + with + "x" + height;
        }
    }
}
