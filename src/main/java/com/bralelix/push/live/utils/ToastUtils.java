/*
 * Shows a short toast from any thread by posting it to the activity's UI thread, and does nothing
 * for a null activity or message.
 */
package com.bralelix.push.live.utils;

import android.app.Activity;
import android.widget.Toast;

/**
 * Short toasts on the activity's UI thread.
 */
public class ToastUtils {

    public static void showToast(final Activity activity, final String msg) {
        if (activity == null || msg == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
