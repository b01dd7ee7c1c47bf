/*
 * Base fragment that captures its host activity as mContext in onCreate and tracks visibility
 * between onStart and onDestroyView. It also gives subclasses second and millisecond conversions
 * and short toast helpers.
 */
package com.talralio.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.talralio.utils.SysAlertDialog;

/**
 * 基础Fragment
 */
public class BaseFragment extends Fragment {

    protected String TAG = this.toString();
    protected Context mContext;

    /**
     * Becomes true in onStart and false only in onDestroyView, so it stays true through onStop
     * until the view is torn down.
     */
    protected boolean isShowing = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = this.toString();
        mContext = getActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public boolean isShowing() {
        return isShowing;
    }

    @Override
    public void onStart() {
        super.onStart();
        isShowing = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isShowing = false;
    }

    public int onBackPressed() {
        return 0;
    }

    /**
     * Truncates fractions of a millisecond: 1.25 s gives 1250, and 0.0019 s gives 1.
     */
    protected int s2ms(float s) {
        return (int) (s * 1000);
    }

    protected float ms2s(float ms) {
        return ms / 1000.0f;
    }

    /**
     * Resolves the string resource and then shows it the same way as onToast(String).
     */
    public void onToast(int resId) {
        onToast(getString(resId));
    }

    public void onToast(String text) {
        SysAlertDialog.showAutoHideDialog(getContext(), null, text, Toast.LENGTH_SHORT);
    }
}
