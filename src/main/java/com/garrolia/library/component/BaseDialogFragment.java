/*
 * DialogFragment base that inflates a data-binding layout from the id returned by the subclass's
 * setContentView. It removes the dialog title, makes the background transparent and turns off both
 * ways of cancelling before handing the binding to init. If isFullScreen is true when onStart
 * runs, the window is also stretched to match its parent.
 */
package com.garrolia.library.component;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseDialogFragment extends DialogFragment {
    private final String TAG = "BaseDialogFragment";
    protected boolean isFullScreen = false;
    private Dialog dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewDataBinding binding = null;
        try {
            binding = DataBindingUtil.inflate(inflater, setContentView(), container, false);
            dialog = getDialog();
            // requestFeature must be called before the window's content is set, which is why this
            // runs in onCreateView.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Set before init, so a subclass that calls setCancelabled or
            // setCanceledOnTouchOutSide inside init overrides these defaults.
            setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            init(binding);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "setContentView()方法必须设置布局");
        }
        return binding.getRoot();
    }

    /**
     * Returns the layout resource id to inflate.
     */
    public abstract int setContentView();

    /**
     * dialog is assigned in onCreateView, so setCanceledOnTouchOutSide works only after that.
     */
    protected void setCancelabled(boolean cancelable) {
        setCancelable(cancelable);
    }

    protected void setCanceledOnTouchOutSide(boolean canceledOnTouchOutSide) {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutSide);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subclasses must set isFullScreen before onStart, for example in their constructor or in
        // onCreate.
        if (isFullScreen) {
            Window win = getDialog().getWindow();
            win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams params = win.getAttributes();
            params.gravity = Gravity.CENTER;
            //set the with and height of your dialog
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            win.setAttributes(params);
        }
    }

    public abstract void init(ViewDataBinding dataBinding);
}
