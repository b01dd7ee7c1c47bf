/*
 * Shows short toasts built on the application context from AppHook; every Context parameter here
 * is ignored.
 */
package com.garrolia.library.utils;

import android.content.Context;
import android.widget.Toast;

import com.quanevik.appshelf.components.AppHook;

public class ShowUtil {
    public static Toast mToast;

    public static void showToast(Context context, String text) {
        Toast.makeText(AppHook.getApp(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String text) {
        Toast.makeText(AppHook.getApp(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns the toast it has already shown, so the caller can cancel it early.
     */
    public static Toast showToast1(Context context, String text) {
        Toast toast = Toast.makeText(AppHook.getApp(), text, Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }

    public static void showToast(Context context, int id) {
        Toast.makeText(AppHook.getApp(), id, Toast.LENGTH_SHORT).show();
    }

    /**
     * True for null or zero-length text; text made only of whitespace counts as non-empty.
     */
    public static boolean isNull(String str) {
        if (str == null || str.length() < 1) {
            return true;
        } else {
            return false;
        }
    }
}
