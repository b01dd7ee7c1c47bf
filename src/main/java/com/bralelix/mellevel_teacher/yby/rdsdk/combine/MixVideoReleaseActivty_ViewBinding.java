/*
 * Wires MixVideoReleaseActivty to activity_mix_release_layout: the constructor looks up the
 * player, back, title, next and preview-frame views by id and attaches debounced click listeners
 * that call the activity's handlers. Clicked views are kept so that unbind, which may run once
 * only, can clear both the fields and the listeners.
 */
package com.bralelix.mellevel_teacher.yby.rdsdk.combine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralelix.mellevel_teacher.R;
import com.rd.lib.ui.ExtButton;
import com.rd.lib.ui.PreviewFrameLayout;
import com.rd.lib.ui.RotateImageView;
import com.rd.vecore.VirtualVideoView;

/**
 * Binds MixVideoReleaseActivty's player, title bar and preview frame from activity_mix_release_layout by id,
 * and its back, next and preview-frame clicks.
 */
public class MixVideoReleaseActivty_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and marks the binding as cleared.
   */
  private MixVideoReleaseActivty target;

  private View backView;

  private View nextView;

  private View previewFrameView;

  @UiThread
  public MixVideoReleaseActivty_ViewBinding(MixVideoReleaseActivty target) {
    // Searches the whole window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MixVideoReleaseActivty_ViewBinding(final MixVideoReleaseActivty target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or not a VirtualVideoView.
    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.epv_player, "field 'mPlayer'", VirtualVideoView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'mBack' and method 'onMBackClicked'");
    target.mBack = Utils.castView(view, R.id.btnBack, "field 'mBack'", RotateImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBackClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'mNext' and method 'onMNextClicked'");
    target.mNext = Utils.castView(view, R.id.btnNext, "field 'mNext'", ExtButton.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMNextClicked();
      }
    });
    // The preview frame is both a field and a click target, so taps on the video reach
    // onMPreviewFrameClicked.
    view = Utils.findRequiredView(source, R.id.previewFrame, "field 'mPreviewFrame' and method 'onMPreviewFrameClicked'");
    target.mPreviewFrame = Utils.castView(view, R.id.previewFrame, "field 'mPreviewFrame'", PreviewFrameLayout.class);
    previewFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMPreviewFrameClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MixVideoReleaseActivty target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayer = null;
    target.mBack = null;
    target.mTvTitle = null;
    target.mNext = null;
    target.mPreviewFrame = null;

    // Removing the listeners drops their references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    previewFrameView.setOnClickListener(null);
    previewFrameView = null;
  }
}
