/*
 * Runs work on one shared cached thread pool, which starts threads as needed and reuses idle ones;
 * ThreadPoolRunnable adds a follow-up step that runs on the main thread.
 */
package com.talralio.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池
 */
public class ThreadPoolUtils {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    /**
     * A handler on the main looper, used to post onEnd.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** 后台执行onBackground，完成后在主线程执行onEnd */
    public static abstract class ThreadPoolRunnable implements Runnable {
        public abstract void onBackground();

        public void onEnd() {
        }

        @Override
        public final void run() {
            // onEnd is posted only after onBackground returns, and if onBackground throws, nothing
            // is posted.
            onBackground();
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    onEnd();
                }
            });
        }
    }

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }

    public static void executeEx(Runnable runnable) {
        POOL.execute(runnable);
    }
}
