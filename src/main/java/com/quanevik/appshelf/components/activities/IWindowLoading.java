package com.quanevik.appshelf.components.activities;

import android.view.View;

import com.quanevik.appshelf.components.view.Callback;

/**
 * A loading indicator shown in a window; the callback is called when its exit has finished.
 */
public interface IWindowLoading {
    void setCallback(Callback callback);

    View getLoadingView();

    boolean isStartLoading();

    void show();

    void dismiss();
}
