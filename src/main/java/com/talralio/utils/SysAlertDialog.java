/*
 * Static helpers for the app's dialogs and toasts. The alert overloads all end in
 * createAlertDialog, and those taking resource ids turn them into strings first, with 0 standing
 * for a missing part. One loading dialog at a time is kept in a static field: showing a new one
 * dismisses the old one, and cancelLoadingDialog closes and forgets it.
 */
package com.talralio.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.talralio.ui.CircleProgressDialog;

/**
 * 短视频界面的对话框与提示
 */
public class SysAlertDialog {
    /**
     * The loading dialog currently on screen, or null; only showLoadingDialog sets it.
     */
    private static Dialog sLoadingDialog;

    /**
     * 创建（不显示）确认对话框
     */
    public static Dialog createAlertDialog(Context context, String title, String message,
                                           String negativeText, DialogInterface.OnClickListener negative,
                                           String positiveText, DialogInterface.OnClickListener positive,
                                           boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A null or empty title or button text leaves that part out, while the message is always
        // set, even when it is null.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, negative);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            builder.setPositiveButton(positiveText, positive);
        }
        builder.setCancelable(cancelable);
        builder.setOnCancelListener(cancelListener);
        return builder.create();
    }

    /**
     * 显示确认对话框（可取消）
     */
    public static Dialog showAlertDialog(Context context, String title, String message,
                                         String negativeText, DialogInterface.OnClickListener negative,
                                         String positiveText, DialogInterface.OnClickListener positive) {
        // Dialogs from this overload can be cancelled and have no cancel listener.
        Dialog dialog = createAlertDialog(context, title, message, negativeText, negative, positiveText, positive, true, null);
        dialog.show();
        return dialog;
    }

    /**
     * 资源id为0表示没有该项
     */
    public static Dialog showAlertDialog(Context context, int titleId, int messageId,
                                         int negativeId, DialogInterface.OnClickListener negative,
                                         int positiveId, DialogInterface.OnClickListener positive) {
        return showAlertDialog(context, text(context, titleId), text(context, messageId), text(context, negativeId), negative,
                text(context, positiveId), positive);
    }

    /**
     * 无标题的确认对话框
     */
    public static Dialog showAlertDialog(Context context, int messageId,
                                         int negativeId, DialogInterface.OnClickListener negative,
                                         int positiveId, DialogInterface.OnClickListener positive) {
        return showAlertDialog(context, 0, messageId, negativeId, negative, positiveId, positive);
    }

    private static String text(Context context, int id) {
        // Id 0 becomes null, so that title or button is left out.
        return id == 0 ? null : context.getString(id);
    }

    /**
     * 显示圆形进度对话框
     *
     * @param indeterminate true：只转圈，不显示百分比
     */
    public static CircleProgressDialog showCircleProgressDialog(Context context, String message, boolean indeterminate, boolean cancelable) {
        CircleProgressDialog dialog = new CircleProgressDialog(context, message, indeterminate);
        dialog.setCancelable(cancelable);
        // The back key follows cancelable, but a touch outside never closes the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * 短暂提示（duration：Toast.LENGTH_SHORT/LONG，或毫秒数）
     */
    public static void showAutoHideDialog(Context context, String title, String message, int duration) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        String text = TextUtils.isEmpty(title) ? message : title + "\n" + message;
        // Durations over 2000 ms or equal to Toast.LENGTH_LONG give a long toast and anything else
        // a short one, so 3000 gives long, and 1500 or Toast.LENGTH_SHORT give short. A title goes
        // on its own line above the message.
        Toast.makeText(context, text, duration > 2000 || duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void showLoadingDialog(Context context, String message) {
        // Closing the previous dialog first keeps at most one loading dialog, so a later cancel
        // closes the one that is on screen.
        cancelLoadingDialog();
        // It is indeterminate and not cancelable, so it stays until cancelLoadingDialog runs.
        sLoadingDialog = showCircleProgressDialog(context, message, true, false);
    }

    public static void cancelLoadingDialog() {
        if (sLoadingDialog != null) {
            if (sLoadingDialog.isShowing()) {
                sLoadingDialog.dismiss();
            }
            // The field is cleared even when the dialog was already gone, so calling this twice
            // does nothing more.
            sLoadingDialog = null;
        }
    }
}
