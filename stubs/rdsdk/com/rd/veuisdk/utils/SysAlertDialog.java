// Stand-in for the RD VEUI SDK's com.rd.veuisdk.utils.SysAlertDialog (progress and loading dialogs).
package com.rd.veuisdk.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.rd.veuisdk.ui.ExtProgressDialog;

public class SysAlertDialog {
    private static Dialog sLoading;

    public static ExtProgressDialog showProgressDialog(Context context, int messageId, boolean indeterminate,
                                                       boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        ExtProgressDialog dialog = new ExtProgressDialog(context);
        dialog.setMessage(context.getString(messageId));
        dialog.setIndeterminate(indeterminate);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }

    public static void showLoadingDialog(Context context, int messageId) {
        cancelLoadingDialog();
        try {
            ProgressDialog dialog = new ProgressDialog(context);
            dialog.setMessage(context.getString(messageId));
            dialog.setCancelable(false);
            dialog.show();
            sLoading = dialog;
        } catch (RuntimeException e) {
            // an application context cannot show a dialog
            sLoading = null;
        }
    }

    public static void cancelLoadingDialog() {
        if (sLoading != null) {
            try {
                sLoading.dismiss();
            } catch (RuntimeException ignored) {
            }
            sLoading = null;
        }
    }
}
