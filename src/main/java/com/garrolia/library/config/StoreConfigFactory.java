/*
 * Resolves the app's storage directories and their size budgets by store mode. When the class
 * loads, a static initializer builds each of the five directories once, creates any that are
 * missing and caches their paths. getStorePath returns a cached path with a trailing separator,
 * and the download and log helpers append a file name to it. configStoreLimitSize and
 * getImageMemoryCacheLimitSize return byte budgets per mode for callers to apply.
 */
package com.garrolia.library.config;

import android.os.Environment;
import android.support.annotation.IntDef;

import com.developer.bsince.log.GOL;
import com.quanevik.appshelf.components.AppHook;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <br>Description:仓库配置工厂
 */

public class StoreConfigFactory {

    public static final int DIRECTORY_APP = 0;
    public static final int DIRECTORY_HTTP = 1;
    public static final int DIRECTORY_IMAGE = 2;
    public static final int DIRECTORY_DOWNLOAD = 3;
    public static final int DIRECTORY_LOG = 4;

    /**
     * 1024 * 1024 is evaluated as an int, 1,048,576, then widened to long.
     */
    private static final long SIZE_IN_MB = 1024 * 1024;

    @IntDef({DIRECTORY_APP, DIRECTORY_HTTP, DIRECTORY_IMAGE, DIRECTORY_DOWNLOAD, DIRECTORY_LOG})
    @Retention(RetentionPolicy.SOURCE)
    public @interface StoreMode {
    }

    private static final String ROOT_APP_PATH;
    private static final String ROOT_IMAGE_PATH;
    private static final String ROOT_HTTP_PATH;
    private static final String ROOT_DOWNLOAD_PATH;
    private static final String ROOT_LOG_PATH;

    private static final String DIRECTORY_ROOT_NAME = "hebaby/";
    private static final String DIRECTORY_APP_NAME = "app/";
    private static final String DIRECTORY_HTTP_NAME = "http/";
    private static final String DIRECTORY_IMAGE_NAME = "image/";
    private static final String DIRECTORY_DOWNLOAD_NAME = "download/";
    private static final String DIRECTORY_LOG_NAME = "log/";


    static {
        // Paths are fixed here once. Later getStorePath calls touch no files and do not recreate a
        // directory deleted after class loading.
        ROOT_APP_PATH = configStoreDirectory(DIRECTORY_APP).getPath();
        ROOT_IMAGE_PATH = configStoreDirectory(DIRECTORY_IMAGE).getPath();
        ROOT_HTTP_PATH = configStoreDirectory(DIRECTORY_HTTP).getPath();
        ROOT_DOWNLOAD_PATH = configStoreDirectory(DIRECTORY_DOWNLOAD).getPath();
        ROOT_LOG_PATH = configStoreDirectory(DIRECTORY_LOG).getPath();
    }

    private static File configStoreDirectory(@StoreMode int storeMode) {
        File newPath = configStoreDirectoryPath(storeMode);
        // mkdirs also creates missing parents. Its result is only logged, so the path is returned
        // whether or not creation succeeded.
        if (!newPath.exists()) {
            boolean result = newPath.mkdirs();
            GOL.e("create dir " + newPath + ",=>" + result);
        } else {
            GOL.e("dir " + newPath + " exist");
        }
        return newPath;
    }

    public static String getDownloadFilePath(String md5) {
        // The store path already ends with a separator, so an md5 of "abc" gives the download
        // directory plus "abc.apk".
        return getStorePath(DIRECTORY_DOWNLOAD) + md5 + ".apk";
    }

    public static String getLogFilePath(String filename) {
        return getStorePath(DIRECTORY_LOG) + filename;
    }

    /**
     * App files go under the internal files dir, http and image under the external cache dir,
     * download at the external storage root, and log under the internal cache dir. Any other value
     * falls back to DIRECTORY_ROOT_NAME under external storage.
     */
    private static File configStoreDirectoryPath(@StoreMode int storeMode) {
        File newPath;
        switch (storeMode) {
            case DIRECTORY_APP:
                String pathName = DIRECTORY_APP_NAME;
                newPath = new File(AppHook.getApp().getFilesDir(), pathName);
                break;
            case DIRECTORY_HTTP:
                String httpPathName = DIRECTORY_HTTP_NAME;
                newPath = new File(AppHook.getApp().getExternalCacheDir(), httpPathName);
                break;
            case DIRECTORY_IMAGE:
                String imagePathName = DIRECTORY_IMAGE_NAME;
                newPath = new File(AppHook.getApp().getExternalCacheDir(), imagePathName);
                break;
            case DIRECTORY_DOWNLOAD:
                String downloadPathName = DIRECTORY_DOWNLOAD_NAME;
                newPath = new File(Environment.getExternalStorageDirectory(), downloadPathName);
                break;
            case DIRECTORY_LOG: {
                String pathNameLog = DIRECTORY_LOG_NAME;
                newPath = new File(AppHook.getApp().getCacheDir(), pathNameLog);
                break;
            }
            default:
                String defaultPathName = DIRECTORY_ROOT_NAME;
                newPath = new File(Environment.getExternalStorageDirectory(), defaultPathName);
                break;
        }
        return newPath;
    }

    /**
     * Known modes return the paths cached at class load. An unknown value is rebuilt on each call
     * and its directory is never created.
     */
    public static String getStorePath(@StoreMode int storeMode) {
        String path;
        switch (storeMode) {
            case DIRECTORY_APP: {
                //app
                path = ROOT_APP_PATH + File.separator;
                break;
            }
            case DIRECTORY_HTTP: {
                //http
                path = ROOT_HTTP_PATH + File.separator;
                break;
            }
            case DIRECTORY_IMAGE: {
                path = ROOT_IMAGE_PATH + File.separator;
                break;
            }
            case DIRECTORY_DOWNLOAD: {
                path = ROOT_DOWNLOAD_PATH + File.separator;
                break;
            }
            case DIRECTORY_LOG: {
                path = ROOT_LOG_PATH + File.separator;
                break;
            }
            default: {
                String defaultPathName = DIRECTORY_ROOT_NAME;
                path = new File(Environment.getExternalStorageDirectory(), defaultPathName).getPath() + File.separator;
                break;
            }
        }
        return path;
    }


    /**
     * 获取仓库的大小
     * 单位：B(byte)
     */
    public static long configStoreLimitSize(@StoreMode int storeMode) {
        // Image allows 20 MB (20,971,520 bytes), download 25 MB (26,214,400). App, http, log and
        // any other value get 1 MB (1,048,576), because log has no case of its own.
        long size;
        switch (storeMode) {
            case DIRECTORY_IMAGE:
                size = SIZE_IN_MB * 20;
                break;
            case DIRECTORY_DOWNLOAD:
                size = SIZE_IN_MB * 25;
                break;
            case DIRECTORY_APP:
            case DIRECTORY_HTTP:
            default:
                size = SIZE_IN_MB;
                break;
        }
        return size;
    }


    public static int getImageMemoryCacheLimitSize() {
        // 5 MB is 5,242,880 bytes, well inside int range, so the cast keeps the value.
        return (int) (SIZE_IN_MB * 5);
    }
}
