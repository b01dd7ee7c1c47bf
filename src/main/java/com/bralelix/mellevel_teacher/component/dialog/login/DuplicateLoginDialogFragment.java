/*
 * Builds a dialog that has no title and a transparent window, and that cannot be cancelled. Its
 * layout comes from a binding class in the library package and is scaled by AutoUtils.
 */
package com.bralelix.mellevel_teacher.component.dialog.login;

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

import com.garrolia.library.databinding.FragmentDialogDupLoginBinding;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.DiaLogViewmodle;
import com.zhy.autolayout.utils.AutoUtils;

public class DuplicateLoginDialogFragment extends DialogFragment {

    private Dialog dialog;
    private FragmentDialogDupLoginBinding binding;

    private DiaLogViewmodle diaLogViewmodle;

    /**
     * It takes no arguments and sets none, so the fragment reads nothing from a Bundle and the
     * default constructor is enough to recreate it.
     */
    public static DuplicateLoginDialogFragment newInstance() {
        return new DuplicateLoginDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_dup_login, container, false);

        AutoUtils.autoSize(binding.getRoot());

        dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // This must run before the dialog's content is set, which DialogFragment does only after
        // onCreateView returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        // The fragment-level cancelable flag is pushed to the dialog, so the back key and outside
        // taps both leave it open.
        setCancelable(false);

        //模型初始化
        diaLogViewmodle = new DiaLogViewmodle(dialog);
        diaLogViewmodle.setDialogBack();

        return binding.getRoot();
    }
}
