/*
 * Binds a MusicFragment's crop views, scroll view, content layout and text view into its fields,
 * and sends confirm-button clicks to onMusicSureClicked. unbind undoes both and may run only once.
 */
package com.talralio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talralio.R;
import com.talralio.ui.CropView;
import com.talralio.ui.CropViewBg;
import com.talralio.ui.CropViewText;
import com.talralio.ui.ExtHorizontalScrollView;
import com.talralio.ui.InterceptRelative;
import com.rd.lib.ui.RotateImageView;

public class MusicFragment_ViewBinding implements Unbinder {
    private MusicFragment target;

    /**
     * Kept so unbind can still detach the listener after the target's button field has been
     * nulled.
     */
    private View btnMusicSureView;

    @UiThread
    public MusicFragment_ViewBinding(final MusicFragment target, View source) {
        this.target = target;

        target.mCropMusic = Utils.findRequiredViewAsType(source, R.id.mCropMusic, "field 'mCropMusic'", CropView.class);
        target.mCropMusicBg = Utils.findRequiredViewAsType(source, R.id.mCropMusicBg, "field 'mCropMusicBg'", CropViewBg.class);
        View view;
        // A missing id throws IllegalStateException quoting this text, and castView does the same
        // if the view is not a RotateImageView, so layout mismatches fail at binding time.
        view = Utils.findRequiredView(source, R.id.btnRecorderMusicSure, "field 'btnMusicSure' and method 'onMusicSureClicked'");
        target.btnMusicSure = Utils.castView(view, R.id.btnRecorderMusicSure, "field 'btnMusicSure'", RotateImageView.class);
        btnMusicSureView = view;
        // The debouncing base drops further clicks on any debounced view until the main thread
        // runs the re-enable task it posts, so a double tap confirms once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMusicSureClicked();
            }
        });
        target.mHorScrollView = Utils.findRequiredViewAsType(source, R.id.mHorScrollView, "field 'mHorScrollView'", ExtHorizontalScrollView.class);
        target.mMusicLayout = Utils.findRequiredViewAsType(source, R.id.musicContentLayout, "field 'mMusicLayout'", LinearLayout.class);
        target.intercepMusic = Utils.findRequiredViewAsType(source, R.id.intercepMusic, "field 'intercepMusic'", InterceptRelative.class);
        target.mMCropMusicText = Utils.findRequiredViewAsType(source, R.id.mCropMusicText, "field 'mMCropMusicText'", CropViewText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MusicFragment target = this.target;
        // Because this.target is cleared right away, a second unbind fails here instead of
        // touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCropMusic = null;
        target.mCropMusicBg = null;
        target.btnMusicSure = null;
        target.mHorScrollView = null;
        target.mMusicLayout = null;
        target.intercepMusic = null;
        target.mMCropMusicText = null;

        // The anonymous listener captures the final target, so it is cleared to stop the button
        // keeping the fragment reachable.
        btnMusicSureView.setOnClickListener(null);
        btnMusicSureView = null;
    }
}
