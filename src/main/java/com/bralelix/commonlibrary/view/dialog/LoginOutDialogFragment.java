/*
 * Builds a non-cancelable alert whose only button opens this app's login screen by an implicit
 * action and then asks the app to finish all activities. Nothing else can dismiss the dialog.
 */
package com.bralelix.commonlibrary.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.quanevik.appshelf.components.AppHook;

/**
 * Tells the user the login has expired; confirming opens the login screen (implicit action
 * com.bralelix.mellevel_teacher.activity.Login) and closes every other screen.
 */
public class LoginOutDialogFragment extends DialogFragment {
    public static final String ACTION_LOGIN = "com.bralelix.mellevel_teacher.activity.Login";

    public static LoginOutDialogFragment newInstance() {
        return new LoginOutDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Not cancelable: back and outside taps do nothing, leaving the button as the only way
        // out.
        setCancelable(false);
        return new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("登录已失效，请重新登录")
                .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // setPackage limits the implicit intent to this app, so a screen in
                        // another app that answers the same action cannot be chosen.
                        Intent intent = new Intent(ACTION_LOGIN).setPackage(getActivity().getPackageName());
                        getActivity().startActivity(intent);
                        AppHook.get().finishAllActivity();
                    }
                })
                .create();
    }
}
