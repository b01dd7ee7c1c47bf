package com.quanevik.appshelf.components.view;

/**
 * A view with an enter (show) and an exit (dismiss) animation.
 */
public interface AnimateView {
    void show();

    void dismiss();
}
