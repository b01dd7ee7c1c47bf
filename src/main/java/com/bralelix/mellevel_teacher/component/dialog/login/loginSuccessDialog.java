/*
 * Returns DialogFragment's default Dialog unchanged, adding no layout, title or cancel settings of
 * its own.
 */
package com.bralelix.mellevel_teacher.component.dialog.login;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class loginSuccessDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }
}
