/*
 * Shows a centered, short-lived toast built from the toast_login_success layout, reusing a single
 * Toast instance that every call reconfigures.
 */
package com.bralelix.mellevel_teacher.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.bralelix.mellevel_teacher.R;
import com.quanevik.appshelf.components.AppHook;

public class LoginToast {

    /**
     * Created once when the class loads, using the application context from AppHook.
     */
    public static Toast toast = new Toast(AppHook.getApp());

    public static void showToast() {
        toast.setGravity(Gravity.CENTER,0,0);
        toast.setDuration(Toast.LENGTH_SHORT);
        View view = LayoutInflater.from(AppHook.getApp()).inflate(
                R.layout.toast_login_success, null);
        toast.setView(view);
        toast.show();
    }

}
