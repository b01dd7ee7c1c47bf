/*
 * Shows a timeout dialog built from fragment_dialog_timeout. The dialog is untitled and
 * non-cancelable on a transparent window, and its actions are handled by a bound DiaLogViewmodle
 * that callers can reach once the view exists. show is overridden to add the fragment with
 * commitAllowingStateLoss instead of the base class's commit.
 */
package com.bralelix.mellevel_teacher.component.dialog.video;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.DiaLogViewmodle;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogTimeoutBinding;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 超时弹窗
 */

public class TimeOutDialogFragment extends DialogFragment {

    private FragmentDialogTimeoutBinding binding;
    public DiaLogViewmodle diaLogViewmodle;
    private Dialog dialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_timeout, container, false);
        AutoUtils.autoSize(binding.getRoot());
        dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        diaLogViewmodle = new DiaLogViewmodle(dialog);
        binding.setDiaLogViewmodle(diaLogViewmodle);
        return binding.getRoot();
    }

    public DiaLogViewmodle getDiaLogViewmodle() {
        return this.diaLogViewmodle;
    }

    @Override
    public void show(FragmentManager manager, String tag) {

        // commitAllowingStateLoss lets show be called after the activity has saved its state
        // without throwing. The cost is that this add is not kept in the saved state, so the
        // dialog can be missing after the activity is restored.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();

    }
}
