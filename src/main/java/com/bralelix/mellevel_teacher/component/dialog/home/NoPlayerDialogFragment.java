/*
 * Shows a dialog that has no title and a transparent window, and that cannot be cancelled. Its
 * layout is inflated through data binding, scaled by AutoUtils and bound to a view model built
 * around the fragment's own dialog.
 */
package com.bralelix.mellevel_teacher.component.dialog.home;

import android.app.Dialog;
import android.app.DialogFragment;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.DiaLogViewmodle;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogNoplayerBinding;
import com.zhy.autolayout.utils.AutoUtils;

public class NoPlayerDialogFragment extends DialogFragment {

    private Dialog dialog;
    private FragmentDialogNoplayerBinding binding;

    private DiaLogViewmodle diaLogViewmodle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_noplayer, container, false);

        AutoUtils.autoSize(binding.getRoot());

        dialog = getDialog();
        // A zero ARGB colour makes the window background fully transparent, so only the inflated
        // layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // This works because DialogFragment creates the dialog before onCreateView and sets its
        // content only after this method returns; requesting a feature after content is set would
        // throw.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        // The fragment-level flag is pushed to the dialog, so neither outside taps nor the back
        // key close it.
        setCancelable(false);

        //模型初始化
        diaLogViewmodle = new DiaLogViewmodle(dialog);
        binding.setDiaLogViewmodle(diaLogViewmodle);
        diaLogViewmodle.setDialogBack();

        return binding.getRoot();
    }
}
