/*
 * Shows a non-cancellable confirm dialog naming the class passed in its arguments, with two
 * buttons. Cancel only dismisses it, while positive posts the class id on the default EventBus
 * under the "classId" tag and then dismisses it. The arguments "class_id", "class_name" and
 * "class_position" must be set before the dialog is shown. Subscribers use the posted message to
 * record the chosen class and move the list's check mark.
 */
package com.bralelix.mellevel_teacher.component.classlist.dialog;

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

import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.rx.RxViewEvent;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.DialogFragmentTipsBinding;
import com.zhy.autolayout.utils.AutoUtils;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * <p>
 * Description: 选择班级的提示的Dialog
 * </p>
 */
public class TipsChooseClassDialog extends DialogFragment {

    private DialogFragmentTipsBinding binding;
    private Dialog dialog;
    private String classId,className;
    private int position;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The arguments are read here, so showing the dialog without setArguments fails with a
        // null pointer.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_tips, container, false);
        AutoUtils.autoSize(binding.getRoot());
        classId = getArguments().getString("class_id");
        className = getArguments().getString("class_name");
        position  = getArguments().getInt("class_position");
        // A null "class_name" is shown as the text "null" after the label.
        binding.tvContent.setText("当前选择的班级为："+className);

        dialog = getDialog();
        // A fully transparent background leaves the inflated layout as the only visible surface of
        // the window.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Together with the next line, this means the dialog closes only through one of its two
        // buttons, not by the back key or an outside tap.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        RxViewEvent.rxEvent(binding.tvCancel, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                TipsChooseClassDialog.this.dismiss();
            }
        });

        RxViewEvent.rxEvent(binding.tvPositive, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The post comes before dismiss, so subscribers receive the id while the dialog is
                // still attached; the id travels as a string, and receivers convert or compare it.
                EventBus.getDefault().post(new EventMsg(classId, "classId"));
                TipsChooseClassDialog.this.dismiss();
            }
        });

        return binding.getRoot();
    }
}
