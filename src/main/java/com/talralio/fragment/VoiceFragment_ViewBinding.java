/*
 * Binds VoiceFragment's views from an inflated layout: the sure image as a field with a click
 * handler, the two seekbars as fields, the back image as a click handler only and the bottom menu
 * as a touch handler only. The three views with listeners are kept so unbind can detach them.
 * unbind may run only once and throws IllegalStateException on a second call.
 */
package com.talralio.fragment;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talralio.R;

public class VoiceFragment_ViewBinding implements Unbinder {
    private VoiceFragment target;

    private View view2131361995;

    private View view2131361991;

    private View view2131361992;

    /**
     * The lint suppression covers setting an OnTouchListener without a performClick call. Each
     * required lookup throws IllegalStateException, naming the field or method, if the id is
     * absent.
     */
    @UiThread
    @SuppressLint("ClickableViewAccessibility")
    public VoiceFragment_ViewBinding(final VoiceFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_voice_sure, "field 'mIvVoiceSure' and method 'onSure'");
        target.mIvVoiceSure = Utils.castView(view, R.id.iv_voice_sure, "field 'mIvVoiceSure'", ImageView.class);
        view2131361995 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSure();
            }
        });
        target.mSbVoiceOriginal = Utils.findRequiredViewAsType(source, R.id.sb_voice_original, "field 'mSbVoiceOriginal'", SeekBar.class);
        target.mSbVoiceMusic = Utils.findRequiredViewAsType(source, R.id.sb_voice_music, "field 'mSbVoiceMusic'", SeekBar.class);
        view = Utils.findRequiredView(source, R.id.iv_voice_back, "method 'onBack'");
        view2131361991 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_voice_bottom_menu, "method 'onTouch'");
        view2131361992 = view;
        // The handler ignores the event and returns what onTouch returns, which is always true in
        // VoiceFragment, so every touch on the menu is consumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VoiceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only three fields are nulled; the back image and bottom menu have no field and only lose
        // their listeners below.
        target.mIvVoiceSure = null;
        target.mSbVoiceOriginal = null;
        target.mSbVoiceMusic = null;

        view2131361995.setOnClickListener(null);
        view2131361995 = null;
        view2131361991.setOnClickListener(null);
        view2131361991 = null;
        view2131361992.setOnTouchListener(null);
        view2131361992 = null;
    }
}
