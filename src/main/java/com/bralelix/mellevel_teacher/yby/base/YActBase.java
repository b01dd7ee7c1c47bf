/*
 * Base activity that gives subclasses a do-nothing gesture listener and one lazily built loading
 * dialog with a spinning indicator. showLoadingDialog and disMissLoadingDialog can be called in
 * any order and any number of times. onStop hides the dialog so it is not left showing after the
 * activity stops.
 */
package com.bralelix.mellevel_teacher.yby.base;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.garrolia.library.component.BaseRxActivity;
import com.bralelix.mellevel_teacher.R;
import com.quanevik.appshelf.components.view.RotateLoading;
import com.quanevik.appshelf.components.view.ThemeProgressDialog;

public abstract class YActBase extends BaseRxActivity implements GestureDetector.OnGestureListener{



    private ThemeProgressDialog themeProgressDialog;
    private RotateLoading windowLoading;

    /**
     * Every gesture callback here returns false or does nothing, so no event is consumed until a
     * subclass overrides the ones it needs.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
    public void showLoadingDialog() {
        // The dialog is built on first use and then reused. The spinner and dialog are created
        // together, so windowLoading is non-null whenever themeProgressDialog is, which the
        // dismiss method relies on.
        if (themeProgressDialog == null) {
            windowLoading = new RotateLoading(this);
            windowLoading.setLoadingColor(getResources().getColor(R.color.colorAccent));
            themeProgressDialog = new ThemeProgressDialog(
                    this, R.style.CustomProgressDialog, windowLoading);
            themeProgressDialog.setCanceledOnTouchOutside(false);
        }
        themeProgressDialog.show();
    }

    /**
     * 取消加载条
     */
    public void disMissLoadingDialog() {
        if(themeProgressDialog!=null) {
            windowLoading.dismiss();
            themeProgressDialog.dismiss();
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        disMissLoadingDialog();
    }
}
