/*
 * Application base class that sets up shared state only in the main process, where it records the
 * singleton instance, registers with AppHook and sets the Glide tag id. Other code stores services
 * in a per-instance map keyed by int. service() reads the HTTP service back from that map through
 * the application returned by AppHook. The main process is recognised by matching the current
 * pid's process name against the package name.
 */
package com.garrolia.library.component;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.util.SparseArrayCompat;

import com.bumptech.glide.request.target.ViewTarget;
import com.garrolia.library.R;
import com.garrolia.library.api.BabyService;
import com.quanevik.appshelf.components.AppHook;

import java.util.List;

public class AbstractAppContext extends Application {
    private static final String TAG = "AbstractAppContext";
    private static AbstractAppContext instance;
    public static boolean isRefreshingToken = false;
    private static final int KEY_OBJECT_MAPPER = 0;
    public static final int KEY_HTTP_SERVICE = 1;
    /**
     * Keyed by the KEY_ constants; saving under an existing key replaces the earlier object.
     */
    private final SparseArrayCompat<Object> mGlobalObjects = new SparseArrayCompat<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Secondary processes skip this setup, so getInstance returns null there.
        if (isAppMainProcess()) {
            instance = this;
            AppHook.get().hookApplicationWatcher(this);
            //添加BindTag，glide
            ViewTarget.setTagId(R.id.glide_tag);
        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onTerminate() {
        AppHook.get().onTerminate(this);
        super.onTerminate();
    }

    public void saveObject(int type, Object object) {
        mGlobalObjects.put(type, object);
    }

    protected <O> O getObjects(int type) {
        Object service = mGlobalObjects.get(type);
        if (service == null) {
            return null;
        }
        // Unchecked cast: the caller's type must match what was saved, or the cast fails where the
        // result is used.
        return (O) service;
    }

    public static BabyService service() {
        // Returns null if nothing was saved under KEY_HTTP_SERVICE.
        AbstractAppContext appContext = (AbstractAppContext) AppHook.getApp();
        return appContext.getObjects(KEY_HTTP_SERVICE);
    }

    public static AbstractAppContext getInstance() {
        return instance;
    }


    @Nullable
    protected String getProcessName(Context context, int pid) {
        try {
            ActivityManager activityManager = (ActivityManager) (context.getSystemService(Context.ACTIVITY_SERVICE));
            if (activityManager != null) {
                // The method returns null on any exception, or when no running process has this
                // pid.
                List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = activityManager.getRunningAppProcesses();
                if (runningAppProcessInfoList != null && !runningAppProcessInfoList.isEmpty()) {
                    for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcessInfoList) {
                        if (appProcess.pid == pid) {
                            return appProcess.processName;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 如果应用在Manifest中定义了自定义的Process，那么这个方法也要被重写(注意大小写)
     */
    protected boolean isAppMainProcess() {
        boolean result = false;
        int pid = android.os.Process.myPid();
        String processName = getProcessName(getApplicationContext(), pid);
        if (processName != null) {
            //默认情况下，主进程的名字就是包名
            if (getPackageName().equals(processName)) {
                result = true;
            } else if (getPackageName().equalsIgnoreCase(processName)) {
                result = true;
            }
        }
        return result;
    }
}
