/*
 * Shows a dialog after a publish with two image buttons, and forwards each tap to the
 * CallBackPublish set through setCallBackPublish. The ivNextPublish tap calls onNextPublish, and
 * the ivGoLook tap calls goLookDetail. Back and outside taps are both disabled, and nothing in
 * this class calls dismiss. The host closes the dialog from its callbacks.
 */
package com.bralelix.mellevel_teacher.educationplan.fragment;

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

import com.garrolia.library.rx.RxViewEvent;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.DialogFragmentPublishSuccessBinding;
import com.zhy.autolayout.utils.AutoUtils;

import rx.functions.Action1;

public class DialogPublishSuccessFragment extends DialogFragment {
    private Dialog dialog;
    DialogFragmentPublishSuccessBinding binding;
    CallBackPublish callBackPublish;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_publish_success, container, false);
        AutoUtils.autoSize(binding.getRoot());
        dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        // Cancelable is set on the fragment, not only on the dialog, because DialogFragment copies
        // its own cancelable flag onto the dialog when attaching it.
        setCancelable(false);

        // Taps go through RxViewEvent.rxEvent. callBackPublish is called without a null check, so
        // it must be set before the user can tap.
        RxViewEvent.rxEvent(binding.ivNextPublish, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                    callBackPublish.onNextPublish();
            }
        });
        RxViewEvent.rxEvent(binding.ivGoLook, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                callBackPublish.goLookDetail();
            }
        });
        return binding.getRoot();
    }
    public void setCallBackPublish(CallBackPublish callBackPublish){
        this.callBackPublish = callBackPublish;
    }
    /**
     * Implemented by the host. onNextPublish handles the next-publish button and goLookDetail
     * handles the go-look button.
     */
    public interface CallBackPublish{
        void onNextPublish();
        void goLookDetail();
    }

}
