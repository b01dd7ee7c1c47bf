/*
 * Shows short toasts through one private show method. It drops a null context or text and re-posts
 * itself to the main thread when called from any other thread, so callers on any thread can use
 * it.
 */
package com.bralelix.chatlib.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.quanevik.appshelf.components.AppHook;

/**
 * Short toasts; calls from other threads are posted to the main thread.
 */
public class ToastUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void shortToast(String msg) {
        show(AppHook.getApp(), msg, false);
    }

    public static void shortToast(Context context, String msg) {
        // A null context falls back to the application instead of dropping the toast.
        show(context != null ? context : AppHook.getApp(), msg, false);
    }

    public static void centerShortToast(String msg) {
        show(AppHook.getApp(), msg, true);
    }

    private static void show(final Context context, final String msg, final boolean center) {
        if (context == null || msg == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    show(context, msg, center);
                }
            });
            return;
        }
        // The application context is used so the toast does not hold on to an activity that may
        // finish before the toast disappears.
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        if (center) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
