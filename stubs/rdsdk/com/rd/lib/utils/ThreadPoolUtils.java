// Stand-in for the RD SDK's com.rd.lib.utils.ThreadPoolUtils (background executor).
package com.rd.lib.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolUtils {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Work for the pool: {@link #onBackground()} on a worker, then {@link #onEnd()} on the main thread. */
    public static abstract class ThreadPoolRunnable implements Runnable {
        public abstract void onBackground();

        public void onEnd() {
        }

        @Override
        public final void run() {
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
