/*
 * Shows a modal tip dialog built from the fragment_tips layout, which closes on its OK button and
 * cannot be cancelled by back or outside taps. onCreateView does all the setup in one pass: it
 * inflates the binding, styles the dialog window and wires the button to dismiss.
 */
package com.bralelix.mellevel_teacher.component.notification;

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
import com.bralelix.mellevel_teacher.databinding.FragmentTipsBinding;

public class TipsFragment extends DialogFragment {
    private Dialog dialog;

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                      Bundle savedInstanceState) {
        FragmentTipsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tips, container, false);
        dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //设置窗口背景透明
        // Title removal must be requested before the dialog receives its content, which
        // DialogFragment supplies after onCreateView returns.
        window.requestFeature(Window.FEATURE_NO_TITLE); //无标题
        setCancelable(false); //不可取消
        dialog.setCanceledOnTouchOutside(false); //不可点击外部取消
        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With cancelling blocked above, this button is what closes the dialog.
                dismiss();
            }
        });

        return binding.getRoot();
    }

}
