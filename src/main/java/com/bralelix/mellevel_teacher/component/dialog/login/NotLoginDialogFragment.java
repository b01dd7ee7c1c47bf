/*
 * Shows a dialog that has no title and a transparent window, and that cannot be cancelled. It is
 * bound to a view model wrapping the dialog and installs a key listener that logs every key event
 * and consumes the back key. Both setCancelable(false) and that listener stop the back key from
 * closing the dialog.
 */
package com.bralelix.mellevel_teacher.component.dialog.login;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.DiaLogViewmodle;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogNotloginBinding;
import com.zhy.autolayout.utils.AutoUtils;

public class NotLoginDialogFragment extends DialogFragment {

    private Dialog dialog;
    private FragmentDialogNotloginBinding binding;

    private DiaLogViewmodle diaLogViewmodle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_notlogin, container, false);

        AutoUtils.autoSize(binding.getRoot());

        dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // This call is valid only before the dialog's content view is set; DialogFragment sets
        // that content after onCreateView returns, so the order here is required.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);

        //模型初始化
        diaLogViewmodle = new DiaLogViewmodle(dialog);
        binding.setDiaLogViewmodle(diaLogViewmodle);
        diaLogViewmodle.setDialogBack();

        // The listener runs for each key event on the dialog, both down and up. The log lines
        // record the key code and action, and returning true for the back key means the dialog
        // never processes those events.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                Log.e("onKey", "aa" + keyCode + "keyCode" + event.getAction());
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Log.e("aa", "aa");
                    return true;
                } else {
                    Log.e("onKey", "aa" + keyCode + "keyCode" + event.getAction());
                    return false; // 默认返回 false
                }
            }
        });

        return binding.getRoot();
    }
}
