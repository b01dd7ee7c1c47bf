/*
 * A plain holder linking one recorder pane's data, its three button views and the pane's id. It
 * runs no checks and derives nothing.
 */
package com.bralelix.mellevel_teacher.yby.rdsdk.combine.mix;

import android.widget.ImageView;

/**
 * One pane of the split-screen recorder: its data (MixInfo), its id and its buttons (add,
 * gallery/edit, full screen/delete).
 */
public class MixItemHolder {
    private MixInfo bindMix;
    private ImageView btnAdd;
    private ImageView btnGallery;
    private ImageView btnFullScreen;
    /**
     * Set separately from bindMix; nothing here ties it to bindMix.getId(), so callers must keep
     * the two in step.
     */
    private int mixId;

    public MixInfo getBindMix() {
        return bindMix;
    }

    public void setBindMix(MixInfo bindMix) {
        this.bindMix = bindMix;
    }

    public ImageView getBtnAdd() {
        return btnAdd;
    }

    public void setBtnAdd(ImageView btnAdd) {
        this.btnAdd = btnAdd;
    }

    public ImageView getBtnGallery() {
        return btnGallery;
    }

    public void setBtnGallery(ImageView btnGallery) {
        this.btnGallery = btnGallery;
    }

    public ImageView getBtnFullScreen() {
        return btnFullScreen;
    }

    public void setBtnFullScreen(ImageView btnFullScreen) {
        this.btnFullScreen = btnFullScreen;
    }

    public int getMixId() {
        return mixId;
    }

    public void setMixId(int mixId) {
        this.mixId = mixId;
    }
}
