/*
 * Fills the activity's two annotated view fields from a view tree, failing if either view is
 * missing, and clears them again on unbind.
 */
package com.talralio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rd.vecore.VirtualVideoView;

public class TrimActivity_ViewBinding implements Unbinder {
  private TrimActivity target;

  @UiThread
  public TrimActivity_ViewBinding(TrimActivity target) {
    // Binds against the activity's decor view, so the views are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrimActivity_ViewBinding(TrimActivity target, View source) {
    this.target = target;

    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.epv_player, "field 'mVideoPlayer'", VirtualVideoView.class);
    target.mIvPlayState = Utils.findRequiredViewAsType(source, R.id.iv_play_state, "field 'mIvPlayState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrimActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
    target.mIvPlayState = null;
  }
}
