package com.bralelix.mellevel_teacher.application;

import android.app.IntentService;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.liulishuo.filedownloader.FileDownloader;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.bralelix.commonlibrary.sdk.mta.MTAManager;
import com.bralelix.mellevel_teacher.component.message.dao.DbInit;
import com.bralelix.mellevel_teacher.utils.PhotoUtil;
import com.bralelix.mellevel_teacher.yby.util.ossupload.UploadManager;

/**
 * Runs the SDK set-up that the first screen does not wait for, off the main thread, so
 * Application.onCreate stays short.
 */
public class InitializeService extends IntentService {
    private static final String ACTION_INIT_WHEN_APP_CREATE = "com.bralelix.mellevel_teacher.service.action.INIT";

    public InitializeService() {
        super("InitializeService");
    }

    /**
     * The log adapter is added at once, because the start screens log before the service runs.
     */
    public static void start(BabyApplication context) {
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return isDebuggable(context);
            }
        });
        // The upload manager must exist before any upload: its retry path uses the instance.
        UploadManager.getInstanceInit();
        // FileDownloader (APK update, PDF viewer) must be set up before its first download.
        FileDownloader.setupOnApplicationOnCreate(context);
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(ACTION_INIT_WHEN_APP_CREATE);
        context.startService(intent);
    }

    private static boolean isDebuggable(BabyApplication context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null && ACTION_INIT_WHEN_APP_CREATE.equals(intent.getAction())) {
            performInit();
        }
    }

    private void performInit() {
        BabyApplication app = (BabyApplication) getApplication();
        //统计
        MTAManager.getInstance().initMTA(app, isDebuggable(app));
        //消息盒子数据库
        DbInit.init();
        //小视频录制
        PhotoUtil.initSmallVideo(app);
    }
}
