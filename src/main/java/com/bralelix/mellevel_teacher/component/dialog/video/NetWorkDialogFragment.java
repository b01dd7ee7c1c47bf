/*
 * Shows a network-check dialog whose content comes from fragment_dialog_network and whose actions
 * are handled by a DiaLogViewmodle bound into the layout. All setup happens in onCreateView. There
 * it also reconfigures the dialog DialogFragment built, so the dialog has no title and a
 * transparent window background, and neither back nor an outside touch can cancel it.
 */
package com.bralelix.mellevel_teacher.component.dialog.video;

import android.app.Dialog;
import android.app.DialogFragment;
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
import com.bralelix.mellevel_teacher.databinding.FragmentDialogNetworkBinding;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 网络检查
 */

public class NetWorkDialogFragment extends DialogFragment {

    private FragmentDialogNetworkBinding binding;
    private DiaLogViewmodle diaLogViewmodle;
    private Dialog dialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_network, container, false);
        AutoUtils.autoSize(binding.getRoot());
        // DialogFragment builds its dialog before inflating the view, so getDialog returns it
        // here. The viewmodel is handed this same instance.
        dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature must run before the dialog's content is set. DialogFragment sets
        // that content only after onCreateView returns, so calling it here still takes effect.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        diaLogViewmodle = new DiaLogViewmodle(dialog);
        binding.setDiaLogViewmodle(diaLogViewmodle);
        return binding.getRoot();
    }
}
