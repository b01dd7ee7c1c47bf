/*
 * Static helpers that start the local file server and translate media paths between external
 * storage and URLs served by it. startHttpService records the storage root and binds FileService,
 * and the connection callback then caches its port. convertLocalPathToIpAddress rewrites paths to
 * localhost URLs while keeping unmodified clones in a cache. convertIpToLocalPath searches that
 * cache to map a URL back, and deleteAllFiles empties it.
 */
package com.mellevel.httpserver;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Environment;
import android.os.IBinder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HttpServerUtils {
    private static FileService service;
    private static int Port;
    private static boolean isBind = false;
    private static String rootDir = "";
    private static String localHost = "http://localhost:";
    private static ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            isBind = true;
            FileService.ServerBinder myBinder = (FileService.ServerBinder) binder;
            service = myBinder.getService();
            Port = service.port;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            isBind = false;
        }
    };
    /**
     * Holds clones taken before rewriting, so tempPath here is still the local path. It grows on
     * every conversion until deleteAllFiles clears it.
     */
    private static List<MediaBean> beanListCache = new ArrayList<MediaBean>();

    public static void unBindService(Context context) {
        if (isBind) {
            context.unbindService(conn);
            isBind = false;
        }
    }

    public static void startHttpService(Context context) {
        rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        Intent intent = new Intent(context, FileService.class);
        context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    public static List<MediaBean> convertLocalPathToIpAddress(List<MediaBean> beanList) {
        for (MediaBean mediaBean : beanList) {
            beanListCache.add((MediaBean) mediaBean.clone());
            String filePath = mediaBean.tempPath;
            String replacePath = filePath.replace(rootDir, localHost + Port);
            mediaBean.tempPath = replacePath;

            String thumnailPath = mediaBean.thumbFilePath;
            if (thumnailPath != null) {
                String replaceThumnailPath = thumnailPath.replace(rootDir, localHost + Port);
                mediaBean.thumbFilePath = replaceThumnailPath;
            }
        }
        return beanList;
    }

    public static String convertIpToLocalPath(String ip) {
        String path = "";
        for (MediaBean mediaBean : beanListCache) {
            path = mediaBean.tempPath;
            String[] maths = ip.split("/");
            if (path.contains(maths[maths.length - 1])) {
                return path;
            }
        }
        return "";
    }

    public static void deleteAllFiles(Context context){
        beanListCache.clear();
        File[] tempFiles = context.getExternalFilesDir("temp").listFiles();
        for (File f:tempFiles ){
          if (f.exists()){
              f.delete();
          }
        }
    }
}
