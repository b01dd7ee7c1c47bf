/*
 * Dialog fragment whose dialog has no title bar and a white window background and cannot be
 * cancelled by back or by touching outside; it adds no view of its own and returns whatever the
 * base DialogFragment creates.
 */
package com.bralelix.mellevel_teacher.utils;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class ShareOtherDialogFragment extends DialogFragment {
    private Dialog dialog;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        dialog = getDialog();
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        // requestWindowFeature has to run before the dialog's content is set, which DialogFragment
        // does only after onCreateView returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
