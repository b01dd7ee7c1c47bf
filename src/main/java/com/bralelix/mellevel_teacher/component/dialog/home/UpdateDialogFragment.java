/*
 * Shows an update prompt that the user cannot dismiss. onCreate reads an UpdateInfoModle from the
 * arguments, and onCreateView inflates the layout, binds that model and a view model wrapping the
 * dialog, removes the title and background, and swallows the back key. The arguments must be set
 * before the fragment is shown, because onCreate runs first and onCreateView relies on the field
 * it fills.
 */
package com.bralelix.mellevel_teacher.component.dialog.home;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.garrolia.library.entries.home.UpdateInfoModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.DiaLogViewmodle;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogUpdateBinding;
import com.zhy.autolayout.utils.AutoUtils;

public class UpdateDialogFragment extends DialogFragment {

    private Dialog dialog;
    private FragmentDialogUpdateBinding binding;

    private UpdateInfoModle updateInfoModle;

    private DiaLogViewmodle diaLogViewmodle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This throws if no arguments were set; a missing key leaves the model null, and the
        // binding then receives null.
        updateInfoModle = (UpdateInfoModle) getArguments().getSerializable("updateInfoModle");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_update, container, false);

        AutoUtils.autoSize(binding.getRoot());

        dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);

        //模型初始化
        diaLogViewmodle = new DiaLogViewmodle(dialog);
        binding.setDiaLogViewmodle(diaLogViewmodle);
        binding.setUpdateInfoModle(updateInfoModle);

        // Returning true for KEYCODE_BACK consumes both its down and up events before the dialog's
        // own handling, so back never reaches the cancel logic; every other key returns false and
        // is processed normally.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false; // 默认返回 false
                }
            }
        });

        return binding.getRoot();
    }
}
