/*
 * Bridges web page requests to native features: a one-shot AMap location fix, QR scanning, Alipay
 * and WeChat payment, token refresh, media picking and file upload with progress. Most results go
 * back to the page through sendJs with the caller's _seq, as a JSON map holding errCode and errMsg
 * and sometimes data, posted on the current activity's UI thread. The location listener writes the
 * lat and lng fields, and getLocate reads them. Each payment method first puts a result listener
 * into a static field, so the newest call receives the result. The progress field drops repeated
 * progress values and is reset to 0 when an upload ends.
 */
package com.bralelix.mellevel_teacher.kotlin.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.garrolia.library.zxing.ScanQRCodeActivity;
import com.orhanobut.logger.Logger;
import com.mellevel.httpserver.MediaBean;
import com.mellevel.webviewlib.APIListener;
import com.rd.veuisdk.utils.AliPayResultListener;
import com.rd.veuisdk.utils.AlipayTools;
import com.rd.veuisdk.utils.WeChatPayTools;
import com.bralelix.commonlibrary.api.CommonTokenHelper;
import com.bralelix.commonlibrary.ossupload.FileEntity;
import com.bralelix.commonlibrary.ossupload.OssUpload;
import com.bralelix.commonlibrary.ossupload.OssUploadManager;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.wxapi.WXPayEntryActivity;
import com.bralelix.mellevel_teacher.wxapi.WXPayResultListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.quanevik.appshelf.components.AppHook;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class StaffAPIListener extends APIListener {
    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //声明定位回调监听器

    private AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null location is ignored, so lat and lng keep their earlier values (0.0 before any
            // fix).
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    lat = aMapLocation.getLatitude();
                    lng = aMapLocation.getLongitude();
                    // On success the client is stopped after the first fix, which matches the
                    // once-location option set in initLocation.
                    mLocationClient.stopLocation();
                } else {
                    // On failure both coordinates are set to -10086, and getLocate returns that
                    // value unchanged.
                    lng = -10086;
                    lat = -10086;
                    //定位失败,
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };


    /**
     * Styles the status bar of whichever activity is current: bgColor as its background, dark
     * icons, and content kept clear of system windows.
     */
    @Override
    public void initTitleBar(String bgColor) {
        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(bgColor)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public int initTheme() {
        return R.style.FitsScreenTheme;
    }

    /**
     * Both default to 0.0, so getLocate returns 0,0 until a location callback has run.
     */
    private double lng;
    private double lat;

    @Override
    public void initLocation() {
        super.initLocation();
        // destroyed calls onDestroy on this client, so it expects initLocation to have run first.
        mLocationClient = new AMapLocationClient(AppHook.getApp());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        // The options are applied before startLocation so that this request already uses high
        // accuracy and one-shot mode.
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Override
    public void scan() {
        ScanQRCodeActivity.jumpScanQRCodeActivity(AppHook.get().currentActivity(), "扫一扫");
    }

    @Override
    public void aliPay(String _seq, String channelParams) {
        // The listener is set before the payment starts, so even a quick result reaches this _seq.
        // AlipayTools.listener holds one listener, so a second aliPay call replaces the first
        // one's.
        aliPayResultCallBack(_seq);
        AlipayTools.getInstence().clickAlipay(channelParams);
    }

    private void aliPayResultCallBack(String _seq) {
        AlipayTools.listener = new AliPayResultListener() {
            @Override
            public void onResult(int payResult) {
                HashMap<String, Object> map = new HashMap<>();
                // Maps Alipay codes to page codes: 0→0 success, 3→101 cancelled, 2→2 failed, 1→100
                // pending, 4→102 no client. Any other code leaves the map empty, so the page gets
                // "{}".
                if (payResult == 0) {
                    map.put("errCode", 0);
                    map.put("errMsg", "支付成功");
                } else if (payResult == 3) {//用户已取消
                    map.put("errCode", 101);
                    map.put("errMsg", "用户已取消");
                } else if (payResult == 2) {
                    map.put("errCode", 2);
                    map.put("errMsg", "支付失败");
                } else if (payResult == 1) {
                    map.put("errCode", 100);
                    map.put("errMsg", "支付结果确认中");
                } else if (payResult == 4) {//未安装微信或支付宝客户端
                    map.put("errCode", 102);
                    map.put("errMsg", "未安装支付客户端");
                }
                // The reply is posted to the UI thread of whichever activity is current when the
                // result arrives.
                AppHook.get().currentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sendJs(_seq, new Gson().toJson(map));
                    }
                });
            }
        };
    }

    @Override
    public void weChatPay(String _seq, String channelParams) {
        // The listener is set even when WeChat is missing. In that case pay is never called, so
        // only the immediate 102 reply below reaches the page.
        wxPayResultCallBack(_seq);
        if (!WeChatPayTools.getInstence().getMsgApi().isWXAppInstalled()) {
            Toast.makeText(AppHook.getApp(), "未检测到微信", Toast.LENGTH_SHORT).show();
            HashMap<String, Object> map = new HashMap<>();
            map.put("errCode", 102);
            map.put("errMsg", "未安装支付客户端");
            AppHook.get().currentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sendJs(_seq, new Gson().toJson(map));
                }
            });
        } else {
            WeChatPayTools.getInstence().pay(channelParams);
        }

    }

    private void wxPayResultCallBack(String _seq) {
        WXPayEntryActivity.listener = new WXPayResultListener() {
            @Override
            public void onResult(int payResult) {
                Map<String, Object> map = new HashMap<>();
                // Only codes 0, 3 and 2 are mapped here. Any other WeChat result, including 1 and
                // 4, is sent as "{}".
                if (payResult == 0) {
                    map.put("errCode", 0);
                    map.put("errMsg", "支付成功");
                } else if (payResult == 3) {//用户已取消
                    map.put("errCode", 101);
                    map.put("errMsg", "用户已取消");
                } else if (payResult == 2) {
                    map.put("errCode", 2);
                    map.put("errMsg", "支付失败");
                }
                AppHook.get().currentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sendJs(_seq, new Gson().toJson(map));
                    }
                });
            }
        };
    }

    @Override
    public void asyncToken(String _seq) {
        // An empty or null token gives errCode 1. Otherwise the reply has errCode 0, an empty
        // errMsg, and data.accessToken holding the token.
        CommonTokenHelper.getAsyncToken(new CommonTokenHelper.CallBackToken() {
            @Override
            public void call(String accessToken) {
                AppHook.get().currentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HashMap<String, Object> map = new HashMap<>();
                        if (TextUtils.isEmpty(accessToken)) {
                            map.put("errCode", 1);
                            map.put("errMsg", "刷新token错误");
                            sendJs(_seq, new Gson().toJson(map));
                        } else {
                            map.put("errCode", 0);
                            map.put("errMsg", "");
                            Map<String, Object> maps = new HashMap<>();
                            maps.put("accessToken", accessToken);
                            map.put("data", maps);
                            sendJs(_seq, new Gson().toJson(map));
                        }
                    }
                });
            }
        });
    }

    @Override
    public void destroyed() {
        super.destroyed();
        mLocationClient.onDestroy();
    }

    /**
     * Returns the coordinates written by the last location callback as boxed doubles under the
     * keys "longitude" and "latitude".
     */
    @Override
    public HashMap<String, Object> getLocate() {
        HashMap<String, Object> latlng = new HashMap<>();
        latlng.put("longitude", lng);
        latlng.put("latitude", lat);
        return latlng;
    }

    @Override
    public void pullUpWeChatShare(SendMessageToWX.Req req) {
        // Passes the share request unchanged to the WeChat tools wrapper.
        WeChatPayTools.getInstence().sendSharedReq(req);
    }

    /**
     * 跳转选择照片
     *
     * @param requestCode 请求码
     * @param count       最多可选数量
     * @param mediaType   媒体类型,
     */
    @Override
    public void launchChooseMedia(int requestCode, int count, int mediaType) {
        // mediaType 2 selects video and 0 selects images. Any other value, such as 1 or a negative
        // number, opens all media types.
        int mimeType;
        if (2 == mediaType) {
            mimeType = PictureMimeType.ofVideo();
        } else if (mediaType == 0) {
            mimeType = PictureMimeType.ofImage();
        } else {
            mimeType = PictureMimeType.ofAll();
        }
        // The picker opens on the current activity, with no camera button, cropping or
        // compression. Selection is capped at count, and forResult starts it under requestCode.
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(AppHook.get().currentActivity())
                .openGallery(mimeType)
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(2)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .openClickSound(true)// 是否开启点击声音
                .videoQuality(1)// 视频录制质量 0 or 1
                .videoMaxSecond(7200)// 显示多少秒以内的视频or音频也可适用
                .recordVideoSecond(7200)//视频秒数录制
                .maxSelectNum(count)
                .glideOverride(120, 120);
        pictureSelectionModel.forResult(requestCode);
    }

    @Override
    public List<MediaBean> onMediaResult(Intent data) {
        // Video thumbnails are written into the app's external "temp" directory.
        String sdCard = AppHook.getApp().getExternalFilesDir("temp").getAbsolutePath();
        List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
        List<MediaBean> mediaBeans = new ArrayList<>();
        for (LocalMedia media : localMedia) {
            MediaBean mediaBean = new MediaBean();
            Logger.d(media.toString());
            int col;
            int size;
            String path = media.getPath();
            // 2 表示视频
            if (PictureMimeType.isPictureType(media.getPictureType()) == 2) {
                col = 2;
                // The thumbnail can be null. thumbFilePath then stays null and no file is written.
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
                //保存到 sd
                String path1 = bitmap != null ? saveBitmap(sdCard, System.currentTimeMillis() + ".jpg", bitmap) : null;
                mediaBean.thumbFilePath = path1;
                // The cast binds before the division, so the duration is divided by 1000 and
                // truncated; for example, 65999 becomes 65.
                int duration = (int) media.getDuration() / 1000;
                mediaBean.duration = duration;
                // For videos, size is the file's byte count from getFileSize.
                size = getFileSize(new File(path));
            } else {
                col = 1;
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Only the bounds are decoded, so no pixel memory is allocated; outWidth and
                // outHeight are filled in, or stay non-positive if decoding fails.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                // For images, size is an in-memory estimate at 4 bytes per pixel, not the file
                // size. For example, 1080×1920 gives 8,294,400. An image that cannot be decoded
                // gives 0.
                size = options.outWidth > 0 && options.outHeight > 0 ? options.outWidth * 4 * options.outHeight : 0;
            }
            mediaBean.type = col;
            mediaBean.tempPath = path;
            mediaBean.size = size;
            mediaBeans.add(mediaBean);
        }
        return mediaBeans;
    }


    /**
     * Deletes any file of the same name first, then writes the bitmap. null is returned when
     * writing threw, and each call blocks its thread for 500 ms after closing.
     */
    private String saveBitmap(String rootPath, String picName, Bitmap bmp) {
        Logger.d("保存图片");
        String path = rootPath;
        File f = new File(path, picName);
        if (f.exists()) {
            f.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(f);
            // For PNG, Bitmap.compress ignores the quality value of 90, because PNG is lossless.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            // Clearing out after a successful close keeps the finally block from closing the
            // stream again.
            out = null;
            Thread.sleep(500);
            Logger.d("已经保存");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (InterruptedException e) {
            // An interrupted sleep does not return null; the file is already written, so its path
            // is still returned.
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        return f.getAbsolutePath();
    }

    // 取得文件大小
    private int getFileSize(File file) {
        long size = 0;
        FileInputStream fis = null;
        try {
            if (file.exists()) {
                fis = new FileInputStream(file);
                // For a regular file, available() on a fresh FileInputStream gives its length in
                // bytes, which is then cast to int.
                size = fis.available();
            } else {
                // A missing file is created empty and the method returns 0. Any I/O failure also
                // returns the size read so far, usually 0.
                file.createNewFile();
                Logger.d("获取文件大小文件不存在!");
            }
            if (fis != null) {
                fis.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Logger.d(e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            Logger.d(e.getMessage());
        }
        return (int) size;
    }


    @Override
    public String progress(final String _seq, final String filePath, String onChange) {
        // The activity is captured once, so the success and failure replies go to the activity
        // current at call time, while progress updates use whichever activity is current when each
        // update arrives.
        final Activity activity = AppHook.get().currentActivity();
        // super.progress resolves the path to upload. An empty result takes the "文件不存在" failure
        // branch below.
        String absPath = super.progress(_seq, filePath, onChange);
        if (!TextUtils.isEmpty(absPath)) {

            List<String> pathList = new ArrayList<>();
            pathList.add(absPath);


            //上传OSS对象
            OssUpload ossUpload = new OssUploadManager(AppHook.get().currentActivity());
            // Uploads the single path. The first callback receives progress as a numeric string,
            // and the second receives the uploaded file entities.
            ossUpload.uploadAllProgress(pathList, new Function1<String, Unit>() {
                @Override
                public Unit invoke(final String pro) {
                    AppHook.get().currentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A new value is forwarded only when it differs from the last one
                            // sent. For example, three "40" updates in a row produce one call to
                            // uploadUICallBackEvent.
                            if (progress != Integer.parseInt(pro)) {
                                uploadUICallBackEvent(activity, onChange, Integer.parseInt(pro));
                                progress = Integer.parseInt(pro);
                                Logger.d("上传文件进度" + progress);
                            }

                        }
                    });


                    return null;
                }
            }, new Function1<List<FileEntity>, Unit>() {

                @Override
                public Unit invoke(List<FileEntity> list) {
                    // Only the URL of the first entity is returned. A null or empty list counts as
                    // a failed upload.
                    if (list != null && list.size() > 0) {
                        String url = list.get(0).getUrl();
                        uploadFileSuccess(activity, _seq, url);
                        // progress is reset on every outcome, so the next upload's first value,
                        // even 0 after a finished upload, is compared against 0.
                        progress = 0;
                    } else {
                        uploadFileFail(activity, _seq, "上传失败");
                        progress = 0;
                    }
                    return null;
                }
            });
        } else {
            uploadFileFail(activity, _seq, "文件不存在");
            progress = 0;
        }
        // The result goes to the page only through the callbacks, so the returned string is always
        // empty.
        return "";
    }

    /**
     * Holds the last progress value sent to the page; it is shared by every upload started through
     * this listener.
     */
    private int progress = 0;
}
