/*
 * Runs an embedded HTTP server inside an Android bound service so other components can reach it by
 * port. onCreate builds and starts the server and records the port it listens on. Bound clients
 * get this service through ServerBinder and read port, and onDestroy stops the server. If start
 * fails the error is only logged and port stays 0.
 */
package com.mellevel.httpserver;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

public class FileService extends Service {
    private boolean isDebug=false;
    private ServerBinder binder = new ServerBinder();
    private HttpServer fileServer;
    public int port;

    /**
     * Returned from onBind, so a client in the same process can cast the IBinder and reach this
     * instance directly.
     */
    public class ServerBinder extends Binder {
        public FileService getService() {
            return FileService.this;
        }
    }
    @Override
    public void onCreate() {
        super.onCreate();
        fileServer = new HttpServer(this, null);
        try {
            fileServer.start();
            port = fileServer.getListeningPort();
            if (isDebug) {
                Toast.makeText(FileService.this, "" + port, Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.d(FileService.class.getSimpleName(),String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onDestroy() {
        fileServer.stop();
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}
