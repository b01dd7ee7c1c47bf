/*
 * Modal no-permission notice in a transparent, titleless window that neither back nor an outside
 * tap can close. onCreateView inflates and auto-sizes the layout, then locks the dialog. It binds
 * a DiaLogViewmodle after calling setDialogBack on it, so closing the dialog is left to that view
 * model.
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

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.DiaLogViewmodle;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogNopermissionBinding;
import com.zhy.autolayout.utils.AutoUtils;

public class NoPermissionDialogFragment extends DialogFragment{

    private FragmentDialogNopermissionBinding binding;
    private DiaLogViewmodle diaLogViewmodle;
    private Dialog dialog;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_nopermission,container, false);
        AutoUtils.autoSize(binding.getRoot());
        dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);// 除了点击dialog 之外的区域是否可以消失
        // Set on the fragment because DialogFragment reapplies its own cancelable value to the
        // dialog later, which would override a value set on the dialog directly.
        setCancelable(false);// 整个dialog是否可以按返回键
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is consumed even though the dialog is already non-cancellable, so the key
                // goes no further; every other key passes on to normal handling.
                return keyCode == KeyEvent.KEYCODE_BACK;  //返回true表示你要屏蔽的Key，返回false表示返回正常状态，不予处理
            }
        });
        diaLogViewmodle = new DiaLogViewmodle(dialog);
        diaLogViewmodle.setDialogBack();
        binding.setDiaLogViewmodle(diaLogViewmodle);
        return binding.getRoot();
    }


}
