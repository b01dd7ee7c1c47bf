/*
 * Fills four view fields of a ReleaseActivity from its layout: the player, the full-screen cover,
 * the play-state icon and the thumbnail. The one-argument constructor searches the window's decor
 * view. A missing id or a view of the wrong type makes findRequiredViewAsType throw. unbind works
 * once, and a second call throws IllegalStateException.
 */
package com.talralio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rd.vecore.VirtualVideoView;

/**
 * Binds the player, full-screen cover, play-state and first-frame views of ReleaseActivity by id.
 * All four are required.
 */
public class ReleaseActivity_ViewBinding implements Unbinder {
  private ReleaseActivity target;

  @UiThread
  public ReleaseActivity_ViewBinding(ReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseActivity_ViewBinding(ReleaseActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the view is absent or has
    // another type.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.epv_player, "field 'mVideoPlayer'", VirtualVideoView.class);
    target.mRlFullScreenCover = Utils.findRequiredViewAsType(source, R.id.rl_full_screen_cover, "field 'mRlFullScreenCover'", RelativeLayout.class);
    target.mIvPlayState = Utils.findRequiredViewAsType(source, R.id.iv_play_state, "field 'mIvPlayState'", ImageView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.mVideoPlayer = null;
    target.mRlFullScreenCover = null;
    target.mIvPlayState = null;
    target.ivThumb = null;
  }
}
