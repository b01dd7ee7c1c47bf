package com.bralelix.mellevel_teacher.yby.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.app.AlertDialog;

import java.util.List;

/**
 * Dialog helpers.
 */
public class YAlertUtil {

    /**
     * A single-choice list; checkedItem is pre-selected (-1 for none) and the listener hears the
     * chosen index.
     */
    public static void showListAlert(Activity activity, int checkedItem, String title, List<String> items,
                                     DialogInterface.OnClickListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setSingleChoiceItems(items.toArray(new String[0]), checkedItem, listener)
                .setNegativeButton("取消", null)
                .show();
    }
}
