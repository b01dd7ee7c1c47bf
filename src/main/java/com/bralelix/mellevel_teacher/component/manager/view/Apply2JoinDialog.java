/*
 * Confirmation dialog shown before an application is accepted. newInstance stores the callback,
 * and init wires the confirm button to dismiss the dialog and then run the callback, and the
 * cancel button to dismiss only.
 */
package com.bralelix.mellevel_teacher.component.manager.view;

import android.databinding.ViewDataBinding;

import com.garrolia.library.component.BaseDialogFragment;
import com.garrolia.library.rx.RxViewEvent;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.DialogApply2joinLayoutBinding;

import rx.functions.Action1;

public class Apply2JoinDialog extends BaseDialogFragment {
    private DialogApply2joinLayoutBinding layoutBinding;
    private CallBackConfirm callBackConfirm;

    public static Apply2JoinDialog newInstance(CallBackConfirm callBackConfirm) {
        Apply2JoinDialog apply2JoinDialog = new Apply2JoinDialog();
        // The callback is held in a field, not in the fragment's arguments.
        apply2JoinDialog.callBackConfirm = callBackConfirm;
        return apply2JoinDialog;
    }

    @Override
    public int setContentView() {
        return R.layout.dialog_apply2join_layout;
    }

    @Override
    public void init(ViewDataBinding viewDataBinding) {
        layoutBinding = (DialogApply2joinLayoutBinding) viewDataBinding;
        isFullScreen = true;
        setCancelabled(true);
        // The back button closes the dialog, but a tap outside it does not.
        setCanceledOnTouchOutSide(false);
        RxViewEvent.rxEvent(layoutBinding.tvConfirm, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // With no callback set, confirm does nothing and the dialog stays open.
                if (callBackConfirm != null) {
                    dismiss();
                    callBackConfirm.confirm();
                }
            }
        });
        RxViewEvent.rxEvent(layoutBinding.tvCancel, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
            }
        });

    }

    public interface CallBackConfirm {
        void confirm();
    }
}
