/*
 * Wires the fragment's views and its two click handlers when constructed. It keeps the two
 * clickable views in its own fields so that unbind can detach their listeners. Unbind then nulls
 * every field it set on the fragment. Create one binding per inflated view and call unbind no more
 * than once, since a second call throws.
 */
package com.bralelix.mellevel_teacher.yby.rdsdk.combine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralelix.mellevel_teacher.R;
import com.rd.lib.ui.ExtButton;
import com.rd.lib.ui.PreviewFrameLayout;

/**
 * Binds MixReleaseFragment's menu, crop and preview views from fragment_mix_release_layout by id, and its
 * volume and crop clicks.
 */
public class MixReleaseFragment_ViewBinding implements Unbinder {
  private MixReleaseFragment target;

  /**
   * Kept so unbind can still remove the channel button's click listener after the fragment's own
   * field has been nulled.
   */
  private View btnChannelView;

  private View btnCropView;

  @UiThread
  public MixReleaseFragment_ViewBinding(final MixReleaseFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. The description string names both,
    // so the error raised for a missing id says what needed it.
    view = Utils.findRequiredView(source, R.id.btn_channel, "field 'mBtnChannel' and method 'onMBtnChannelClicked'");
    target.mBtnChannel = Utils.castView(view, R.id.btn_channel, "field 'mBtnChannel'", ExtButton.class);
    btnChannelView = view;
    // The debouncing listener ignores further clicks until the main thread has moved past the
    // current one, so a fast double tap runs onMBtnChannelClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtnChannelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_crop, "field 'mBtnCrop' and method 'onMBtnCropClicked'");
    target.mBtnCrop = Utils.castView(view, R.id.btn_crop, "field 'mBtnCrop'", ExtButton.class);
    btnCropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtnCropClicked();
      }
    });
    target.mIvPlayState = Utils.findRequiredViewAsType(source, R.id.iv_play_state, "field 'mIvPlayState'", ImageView.class);
    target.mLinearCropLayout = Utils.findRequiredViewAsType(source, R.id.linearCropLayout, "field 'mLinearCropLayout'", LinearLayout.class);
    target.mPreviewFrameMenu = Utils.findRequiredViewAsType(source, R.id.previewFrameMenu, "field 'mPreviewFrameMenu'", PreviewFrameLayout.class);
    target.mLlRightMenu = Utils.findRequiredViewAsType(source, R.id.ll_right_menu, "field 'mLlRightMenu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MixReleaseFragment target = this.target;
    // Throws on a second unbind, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnChannel = null;
    target.mBtnCrop = null;
    target.mIvPlayState = null;
    target.mLinearCropLayout = null;
    target.mPreviewFrameMenu = null;
    target.mLlRightMenu = null;

    // The listeners are detached through the saved views, since the fragment's fields were already
    // nulled above. This leaves the old views holding no path back to the fragment.
    btnChannelView.setOnClickListener(null);
    btnChannelView = null;
    btnCropView.setOnClickListener(null);
    btnCropView = null;
  }
}
