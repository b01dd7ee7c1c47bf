/*
 * Keeps at most one loading dialog of each of two kinds in static fields. The first is a
 * ThemeProgressDialog wrapped around a RotateLoading view, driven by showDialog and dismissDialog.
 * The second is a platform ProgressDialog, driven by showProgress and hideProgress. Because the
 * fields are static, every screen shares them, so a show from one screen can replace a dialog that
 * another screen opened.
 */
package com.garrolia.library.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Window;

import com.garrolia.library.R;
import com.quanevik.appshelf.components.view.RotateLoading;
import com.quanevik.appshelf.components.view.ThemeProgressDialog;
import com.quanevik.appshelf.converter.TextUtils;

public class ProgressDialogUtils {
    /**
     * hideProgress leaves this set, so showProgress can reuse it.
     */
    private static ProgressDialog mProgressDialog;

    private static ThemeProgressDialog themeProgressDialog;//显示进度的Dialog
    private static RotateLoading windowLoading;// 可以是自定义的loading视图

    /**
     * 显示Dialog
     */
    public static void showDialog(Context context) {
        try {
            // A dialog still held here is dismissed and discarded first, so each call builds a
            // fresh dialog on the given context; the null check that follows is then always true.
            if (themeProgressDialog != null) {
                themeProgressDialog.dismiss();
                themeProgressDialog = null;
                windowLoading = null;
            }
            if (themeProgressDialog == null) {
                windowLoading = new RotateLoading(context);
                windowLoading.setLoadingColor(context.getResources().getColor(R.color.dialog_bg));// 可以是自定义的loading视图
                themeProgressDialog = new ThemeProgressDialog(context, R.style.CustomProgressDialog, windowLoading);// 设置loading视图
                themeProgressDialog.setCanceledOnTouchOutside(false);// 点击progress外部不消除
            }
            themeProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * 关闭Dialog
     */
    public static void dismissDialog() {
        try {
            if (themeProgressDialog != null) {
                themeProgressDialog.dismiss();//关闭dialog
                windowLoading.dismiss();
                themeProgressDialog = null;
                windowLoading = null;// 取消view
            }
        } catch (Exception e) {
            // Even if dismissing throws, both fields are cleared so that the next showDialog
            // starts clean.
            themeProgressDialog = null;
            windowLoading = null;// 取消view
        }
    }


    /**
     * The ProgressDialog is reused while calls come from the same screen; a call from another
     * context builds a new one. Theme from the building call stays in effect, since hideProgress
     * only dismisses it.
     */
    public static void showProgress(Context context, String title, String message, int theme) {

        // When context is not an Activity, no owner is ever set, so the null owner differs from
        // context and every such call rebuilds the dialog.
        if (mProgressDialog != null && mProgressDialog.getOwnerActivity() != context) {
            try {
                mProgressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mProgressDialog = null;
        }
        if (mProgressDialog == null) {
            if (theme > 0) {
                mProgressDialog = new ProgressDialog(context, theme);
            } else {
                mProgressDialog = new ProgressDialog(context);
            }
            // The owner is what the check above compares, so a later call from this screen reuses it.
            if (context instanceof Activity) {
                mProgressDialog.setOwnerActivity((Activity) context);
            }
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setIndeterminate(true);
        }
        // An empty title keeps any earlier title on a reused dialog, while the message is always
        // replaced, even with null.
        if(!TextUtils.isEmpty(title))
            mProgressDialog.setTitle(title);
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    public static void hideProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

}
