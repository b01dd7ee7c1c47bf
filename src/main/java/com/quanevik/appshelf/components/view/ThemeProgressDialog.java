/*
 * Shows an IWindowLoading's view centred in an 80 dp frame with a rounded, theme-tinted background
 * as dialog content. Dismissing is delegated to the loading view, which plays its exit animation.
 * The real Dialog dismissal happens only when the loading view invokes the registered callback.
 */
package com.quanevik.appshelf.components.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.StyleRes;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.quanevik.appshelf.R;
import com.quanevik.appshelf.components.activities.IWindowLoading;
import com.quanevik.appshelf.components.utils.ThemeUtils;
import com.quanevik.appshelf.components.utils.UnitUtils;

public class ThemeProgressDialog extends Dialog {
    public ThemeProgressDialog(Context context, IWindowLoading windowLoading) {
        this(context, R.style.style_loading_dialog, windowLoading);
    }

    private final IWindowLoading mWindowLoading;

    public ThemeProgressDialog(Context context, @StyleRes int themeResId, IWindowLoading windowLoading) {
        super(context, themeResId);
        mWindowLoading = windowLoading;
        // Field initializers run before this constructor body, so mCallback is already assigned
        // here.
        mWindowLoading.setCallback(mCallback);
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        FrameLayout frameLayout = (FrameLayout) layoutInflater.inflate(R.layout.app_default_loading_layout, null, false);
        View loadingView = windowLoading.getLoadingView();
        final int demen = UnitUtils.dp2px(context, 80f);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(demen, demen);
        params.gravity = Gravity.CENTER;
        loadingView.setLayoutParams(params);
        frameLayout.addView(loadingView);
        // The fallback colour is semi-transparent black when the theme does not define the
        // attribute.
        final int backgroundColior = ThemeUtils.getThemeColorAttribute(context, R.attr.progressBarBackground, 0x7f000000);
        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setColor(backgroundColior);
        shapeDrawable.setCornerRadius(UnitUtils.dp2px(context, 8f));
        ViewCompat.setBackground(frameLayout, shapeDrawable);
        this.setContentView(frameLayout);
    }

    @Override
    public void dismiss() {
        // Only starts the loading view's exit; the window closes later through mCallback.
        mWindowLoading.dismiss();
    }

    @Override
    public void show() {
        super.show();
        // The loading animation is restarted only if the view is not still marked as running.
        if (!mWindowLoading.isStartLoading())
            mWindowLoading.show();
    }

    private final Callback mCallback = new Callback() {
        @Override
        public void call() {
            ThemeProgressDialog.super.dismiss();
        }
    };
}
