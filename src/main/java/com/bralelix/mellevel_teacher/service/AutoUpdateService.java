/*
 * Bound service that downloads an APK and offers to install it. Binding starts everything: onBind
 * chooses the save directory, reads the "downUrl" extra, deletes any old file at
 * apk/babyonline.apk and starts a FileDownloader task. The listener callbacks drive a single
 * notification: connected creates it, progress updates its bar and the shared percent string, and
 * completed swaps in an install action. completed then vibrates, stops the service, launches the
 * installer and removes the notification. In-process clients read progress through
 * DownBinder.getService().getPercentStr().
 */
package com.bralelix.mellevel_teacher.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.bralelix.mellevel_teacher.R;
import com.quanevik.appshelf.components.AppHook;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 后台更新
 */
public class AutoUpdateService extends Service {
    /**
     * Set by initAPKDown inside onBind; the download path is built from it.
     */
    private String appSavePath;
    /**
     * A single id for every notify call, so each update replaces the previous notification instead
     * of adding a new one.
     */
    private final int NotificationID = 0x10000;
    private NotificationManager notificationManager;
    /**
     * The builder and the manager are created only in the connected callback. The progress and
     * completed callbacks use them and rely on connected having run first.
     */
    private NotificationCompat.Builder builder;
    private FileDownloader httpHandler;
    private String downUrl;
    private final IBinder myDownBinder = new DownBinder();
    /**
     * Written by the download callbacks and read by bound clients. It moves from "0.00%" through
     * progress values to "100.00%" on completion; an error leaves its last value.
     */
    String percent = "0.00%";

    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager is still null if the download never reached connected.
        if (notificationManager != null) {
            notificationManager.cancel(NotificationID);
        }
        stopSelf();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Every bind starts a new download using the URL from this intent.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // Must run before the path is built on the next lines, or appSavePath would still be null
        // and the path would begin with "null".
        initAPKDown();
        Log.e("onBind", "onBind");
        downUrl = intent.getStringExtra("downUrl");
        // With a downloads directory D, the file is D/apk/babyonline.apk.
        downAPK(downUrl, appSavePath + File.separator + "apk/babyonline.apk");
        return myDownBinder;
    }


    /**
     * 连接Service的Binder
     */
    public class DownBinder extends Binder {
        /**
         * Returns the running service itself, so a client in the same process can call
         * getPercentStr.
         */
        public AutoUpdateService getService() {
            return AutoUpdateService.this;
        }
    }


    /**
     * 是不是已经插入SDCard
     *
     * @return true 已经插入 ， false 没有插入
     */
    private boolean isHasSDCard() {

        // True only for MEDIA_MOUNTED; a read-only mount counts as absent.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 准备下载apk的存储路径
     */
    private void initAPKDown() {
        // When mounted, the public Downloads directory is used; otherwise the external storage
        // root.
        if (isHasSDCard()) {
            appSavePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        } else
            appSavePath = Environment.getExternalStorageDirectory().getAbsolutePath();

        File destDir = new File(appSavePath);
        // Creates only the base directory. The result of mkdirs is not checked.
        if (!destDir.exists()) {
            destDir.mkdirs();
        }

    }


    /**
     * 获取应用的名称
     */
    private String getApplicationName() {

        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            // The app label read here becomes the notification title.
            packageManager = getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        String applicationName = (String) packageManager.getApplicationLabel(applicationInfo);
        return applicationName;
    }

    /**
     * Multiplying by 1D forces floating-point division. For example, 512 of 2048 bytes gives 0.25,
     * which formats as "25.00%"; integer division would give 0 until the download ends.
     */
    private String getPercent(int current, int total) {
        /**除法运算，得到小数*/
        double tempresult = 1D * current / total;
        DecimalFormat df1 = new DecimalFormat("0.00%");
        return df1.format(tempresult);
    }

    public String getPercentStr() {
        return percent;
    }

    /**
     * 实现文件下载 ，并给出进度条相应用户
     */
    private void downAPK(String url, final String savePath) {

        Log.e("log", "url:    " + url + "   savePath:    " + savePath);
        File file = new File(savePath);
        if (file.exists()) {
            file.delete();
        }
        httpHandler = FileDownloader.getImpl();

        // Progress callbacks are capped at 300 per download, and the speed is updated at most
        // every 400 ms. This keeps notification refreshes limited.
        httpHandler.create(url).setPath(savePath).setCallbackProgressTimes(300).setMinIntervalUpdateSpeed(400).setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                Log.e("downAPK", "pending");
            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                Log.e("downAPK", "connected");
                // 使用Notification提示用户
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                builder = new NotificationCompat.Builder(getApplicationContext());
                builder.setSmallIcon(R.mipmap.app_logo_new);
                builder.setTicker("正在下载新版本");
                builder.setContentTitle(getApplicationName());
                builder.setContentText("正在下载,请稍后...");
                builder.setNumber(0);
                builder.setAutoCancel(true);
                notificationManager.notify(NotificationID, builder.build());
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                Log.e("downAPK", "progress" + soFarBytes);
                // Widening to Long and back leaves the int values unchanged.
                int x = Long.valueOf(soFarBytes).intValue();
                int totalS = Long.valueOf(totalBytes).intValue();
                builder.setProgress(totalS, x, false);
                // The same percentage string is stored for clients and shown as the notification's
                // content info.
                percent = getPercent(x, totalS);
                builder.setContentInfo(getPercent(x, totalS));
                notificationManager.notify(NotificationID, builder.build());
            }

            @Override
            protected void blockComplete(BaseDownloadTask task) {
                Log.e("downAPK", "blockComplete");

            }

            @Override
            protected void completed(BaseDownloadTask task) {
                Log.e("downAPK", "task");
                percent = "100.00%";
                Uri uri = null;
                Intent installIntent = null;
                installIntent = new Intent(Intent.ACTION_VIEW);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //由于没有在Activity环境下启动Activity,设置下面的标签
                    Uri apkUri = FileProvider.getUriForFile(AppHook.get().currentActivity(), "com.bralelix.mellevel_teacher.fileprovider", new File(savePath));//在AndroidManifest中的android:authorities值
                    Log.e("path", new File(savePath).getAbsolutePath());
                    Log.e("apkUri", apkUri.toString());
                    installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                } else {
                    uri = Uri.fromFile(new File(savePath));
                    installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                    installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                }
                // A tap on the notification fires the same install intent that is also started
                // directly below.
                PendingIntent mPendingIntent = PendingIntent.getActivity(AutoUpdateService.this, 0, installIntent, 0);

                builder.setContentText("下载完成,请点击安装");
                builder.setContentIntent(mPendingIntent);
                notificationManager.notify(NotificationID, builder.build());
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(1000);
                // The order is: stop the service, start the installer, then remove the
                // notification. The tap-to-install notification is therefore visible only briefly.
                stopSelf();
                startActivity(installIntent);
                notificationManager.cancel(NotificationID);
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                // On failure, only the notification is removed.
                Log.e("downAPK", "error");
                e.printStackTrace();
                if (notificationManager != null) {
                    notificationManager.cancel(NotificationID);
                }
            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }

        }).start();
    }


}
