/*
 * Sets up the dialog that the base DialogFragment hosts: its background is transparent, it shows
 * no title bar, and it closes on a touch outside it or on the back key. It supplies no content
 * view of its own. A caller can register one dismiss listener through the setter, and dismissal
 * itself is handled by the base class.
 */
package com.bralelix.mellevel_teacher.component.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.garrolia.library.entries.student.StuduntInfoModle;

public class TestDialogFragment extends DialogFragment {
    private Dialog dialog;
    private OnDissmissCallBack onDissmissCallBack;
    private StuduntInfoModle studuntInfoModle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        dialog = getDialog();
        // ColorDrawable(0) is fully transparent, so the window's default frame does not show
        // behind the dialog.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Window features must be requested before the dialog gets content, and onCreateView runs
        // before the fragment attaches any view to its dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Returning null leaves the dialog without a fragment view.
        return null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

    }

    /**
     * Only the listener from the last call is kept.
     */
    public void setOnDissmissCallBack(OnDissmissCallBack onDissmissCallBack) {
        this.onDissmissCallBack = onDissmissCallBack;
    }

    public interface OnDissmissCallBack {
        void onDissmiss();
    }
}
