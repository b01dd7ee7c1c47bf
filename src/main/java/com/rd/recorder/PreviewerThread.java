/*
 * Runs a looper thread that owns an offscreen EGL surface sharing a caller's EGL context, reads it
 * into a bitmap and hands that to a callback. start() creates the EglCore on the calling thread if
 * needed, launches the thread, and waits until its handler exists. It then queues the config
 * (message 0) and the request (message 2), which the looper runs in that order. Handling the
 * request calls release(), which queues resource release (1) and loop exit (5). After the loop
 * exits, run() resets the state and wakes any start() waiting for the release to finish. The
 * running, ready and releasing flags change only under lock.
 */
package com.rd.recorder;

import android.graphics.Bitmap;
import android.opengl.EGLContext;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.render.gles.EglCore;
import com.render.gles.OffscreenSurface;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * 截图线程
 */
class PreviewerThread implements Runnable {
    /**
     * Holds the thread weakly, so a pending message does not keep it alive; a message code with no
     * case throws.
     */
    private static class PreviewHandler extends Handler {
        private WeakReference<PreviewerThread> previewer;

        /**
         * Constructor associates this handler with the queue for the current
         * thread.
         * <p/>
         * If there isn't one, this handler won't be able to receive messages.
         */
        public PreviewHandler(PreviewerThread previewerThread) {
            previewer = new WeakReference<PreviewerThread>(previewerThread);
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            Object obj = msg.obj;
            PreviewerThread p = previewer.get();

            if (p == null) {
                Log.w(TAG, "PreviewerHandler.handleMessage: Previewer is null");
                return;
            }

            switch (what) {
                case 0: // 开始
                    p.applyConfig((PreviewConfig) obj);
                    break;
                case 2: // 截图请求
                    p.handleRequest((ShotRequest) obj);
                    break;
                case 1: // 释放
                    p.onRelease();
                    break;
                case 5: // 退出
                    // Quitting ends Looper.loop() in run(), which then resets the shared state.
                    Looper.myLooper().quit();
                    break;
                default: {
                    throw new RuntimeException("Unhandled msg what=" + what);
                }
            }
        }
    }

    /**
     * Carries the size, save path and rotation from start() to applyConfig() on the looper thread.
     */
    private class PreviewConfig {
        int height;
        int width;

        String filePath;
        int rotation;

        public PreviewConfig(int width, int height, String filePath, int rotation) {

            super();

            this.width = width;
            this.height = height;
            this.filePath = filePath;
            this.rotation = rotation;
        }

        public String toString() {
            StringBuilder mBuilder = new StringBuilder();
            mBuilder.append("TexturePreviewConfig [mWidth=");
            mBuilder.append(width);
            mBuilder.append(", mHeight=");
            mBuilder.append(height);
            mBuilder.append(", mfilepath=");
            mBuilder.append(filePath);
            mBuilder.append("]");
            return mBuilder.toString();
        }
    }

    private static final String TAG = "EglShotView";

    /**
     * Previewer handler
     */
    private volatile PreviewHandler handler;
    private boolean running;
    private boolean ready;
    /**
     * True from release() until run() finishes; start() waits on it so it never reuses a core that
     * is being released.
     */
    private boolean releasing;

    private EglCore egl;
    private OffscreenSurface capture;// 绘制缓存
    private Object lock = new Object();

    /**
     * 保存路径
     */
    private String savedPath;
    /**
     * 视角
     */
    private int rotation;

    public interface BitmapCallback {
        /**
         * What we got from capturing the screen.
         */
        public void onBitmap(Bitmap bitmap);
    }

    private BitmapCallback callback;

    public PreviewerThread(BitmapCallback callback) {
        this.callback = callback;
    }

    /**
     * 开始截图线程
     */
    public void start(final EGLContext eglContext, int width, int height,
                      String filePath, int rotation, ShotRequest request) {

        // EglCore is created on the calling thread and shares eglContext. A pending release is
        // waited for first, so a new one is made once the old one is freed.
        synchronized (lock) {
            while (releasing) {
                try {
                    lock.wait();
                } catch (InterruptedException ie) { /* not expected */
                }
            }
        }
        if (egl == null) {
            egl = new EglCore(eglContext, 0);
        }
        this.startPreview(new PreviewConfig(width, height, filePath, rotation));
        // startPreview returns only after ready is set, so this request is queued behind the
        // config and the surface exists when it is handled.
        this.capture(request);
    }

    public String getSavedPath() {
        return savedPath;
    }

    public int getRotation() {
        return rotation;
    }

    /**
     * 启动截图线程。
     */
    public void startPreview(PreviewConfig previewConfig) {
        synchronized (lock) {
            if (running) {
                Log.w(TAG, "Previewer thread already running");
                return;
            }
            running = true;
            new Thread(this, "ScreenShot").start();
            while (!ready) {
                try {
                    lock.wait();
                } catch (InterruptedException ie) { /* not expected */
                }
            }
        }

        // The config goes into the queue first, so applyConfig creates the offscreen surface
        // before any capture reads it.
        Message msg = handler.obtainMessage(0, previewConfig);
        handler.sendMessage(msg);
    }

    /**
     * 释放资源并退出截图线程
     */
    public void release() {
        // Does nothing when no handler exists. Release (1) is queued before quit (5), so resources
        // are freed on the looper thread before it stops, after any messages already queued.
        synchronized (lock) {
            if (handler != null) {
                releasing = true;
                handler.sendMessage(handler.obtainMessage(1));
                handler.sendMessage(handler.obtainMessage(5));
            }
        }
    }

    /**
     * 拍摄屏幕图像。（可用于截图功能）最后背调用 BitmapCallback返回位图
     */
    public void capture(ShotRequest request) {
        // Requests made before the thread is ready are dropped without notice.
        PreviewHandler h;
        synchronized (lock) {
            if (!ready) {
                return;
            }
            h = handler;
        }
        h.sendMessage(h.obtainMessage(2, 0, 0, request));
    }

    @Override
    public void run() {
        // Handler binds to the current thread's looper, so the looper must be prepared before the
        // handler is created.
        Looper.prepare();

        synchronized (lock) {
            handler = new PreviewHandler(this);
            ready = true;
            // 通知，监听到就绪状态
            lock.notifyAll();
        }
        Looper.loop();

        // Resetting these lets a later startPreview launch a new thread and lets a start() waiting
        // on releasing continue.
        synchronized (lock) {
            running = false;
            ready = false;
            handler = null;
            releasing = false;
            lock.notifyAll();
        }
    }

    /**
     * 应用截图配置
     */
    private void applyConfig(PreviewConfig config) {
        // Stores the path and rotation read back by getSavedPath and getRotation.
        savedPath = config.filePath;

        rotation = config.rotation;
        startCapture(config.width, config.height);
    }

    /**
     * Only a request with a callback causes a capture, after that callback has been given the
     * request. In both cases the thread then releases itself, so each started thread serves a
     * single request.
     */
    private void handleRequest(ShotRequest request) {
        if (request.callback != null) {

            request.callback.onBitmap(request);

            captureAndNotify();
        }
        release();
    }

    private void onRelease() {
        releaseResources();
    }

    /**
     * A failed read reports null to the callback instead of throwing; with no callback the bitmap
     * is dropped.
     */
    private void captureAndNotify() {
        try {
            Bitmap bitmap = capture.captureBitmap();
            if (callback != null) {
                callback.onBitmap(bitmap);
            }
        } catch (IOException e) {
            if (callback != null) {
                callback.onBitmap(null);
            }
        }
    }

    /** 截图 */
    private void startCapture(int width, int height) {
        // makeCurrent binds the surface to the looper thread, the same thread that later reads it
        // in captureAndNotify.
        capture = new OffscreenSurface(egl, width, height);
        capture.makeCurrent();
    }

    /**
     * 释放EGL资源
     */
    private void releaseResources() {
        // The surface is released before the core it was made from. Nulling both lets the next
        // start() create a fresh EglCore.
        if (capture != null) {
            capture.release();
            capture = null;
        }
        if (egl != null) {
            egl.release();
            egl = null;
        }
    }
}
