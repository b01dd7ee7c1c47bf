package com.bralelix.commonlibrary.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

/**
 * Tells the user the account was logged in on another device; the button hands over to the
 * listener set by the host.
 */
public class ChangeLoginDialogFragment extends DialogFragment {

    /** Called when the user confirms. */
    public interface OnClickListener {
        void onClick(View view);
    }

    private OnClickListener mListener;

    public static ChangeLoginDialogFragment newInstance(Activity activity) {
        return new ChangeLoginDialogFragment();
    }

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        return new AlertDialog.Builder(getActivity())
                .setTitle("下线通知")
                .setMessage("您的账号已在其他设备登录，请重新登录")
                .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            mListener.onClick(getView());
                        }
                    }
                })
                .create();
    }
}
