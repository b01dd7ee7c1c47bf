/*
 * Shows a stop-time dialog from fragment_dialog_stoptime that the user cannot close with the back
 * key or an outside tap. Its actions are handled by a DiaLogViewmodle bound into the layout, which
 * callers can reach through the public field or getDiaLogViewmodle once onCreateView has run. show
 * only tries to display the dialog while the fragment manager is not destroyed, and it catches any
 * exception thrown while showing.
 */
package com.bralelix.mellevel_teacher.component.dialog.video;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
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
import com.bralelix.mellevel_teacher.databinding.FragmentDialogStoptimeBinding;
import com.zhy.autolayout.utils.AutoUtils;

public class StopTimeDialogFragment extends DialogFragment {

    private FragmentDialogStoptimeBinding binding;
    public DiaLogViewmodle diaLogViewmodle;
    private Dialog dialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_stoptime, container, false);
        AutoUtils.autoSize(binding.getRoot());
        dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        diaLogViewmodle = new DiaLogViewmodle(dialog);
        binding.setDiaLogViewmodle(diaLogViewmodle);
        // Returning true for BACK consumes the key, so the dialog is not dismissed by it. Every
        // other key returns false and gets normal handling. Both branches write the same log
        // entry.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Log.e("dis", "dis");
                    return true;
                } else {
                    Log.e("dis", "dis");
                    return false;
                }

            }
        });
        return binding.getRoot();
    }

    public DiaLogViewmodle getDiaLogViewmodle() {
        return this.diaLogViewmodle;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // The isDestroyed check skips showing once the host activity has been torn down.
            // Exceptions from super.show are caught and only printed; one example is the
            // IllegalStateException its commit throws after the activity's state has been saved.
            // In that case the dialog simply does not appear.
            if (!manager.isDestroyed()) {
                super.show(manager, tag);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
