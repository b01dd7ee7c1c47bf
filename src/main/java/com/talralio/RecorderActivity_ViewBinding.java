/*
 * Fills three view fields of a RecorderActivity from its layout and clears them on unbind. The
 * one-argument constructor searches the window's decor view. A missing id or a view of the wrong
 * type makes findRequiredViewAsType throw. unbind works once, and a second call throws
 * IllegalStateException.
 */
package com.talralio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talralio.ui.GlTouchView;

/**
 * Binds the touch, FPS and camera preview views of RecorderActivity by id. All three are required.
 */
public class RecorderActivity_ViewBinding implements Unbinder {
  private RecorderActivity target;

  @UiThread
  public RecorderActivity_ViewBinding(RecorderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecorderActivity_ViewBinding(RecorderActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the view is absent or has
    // another type.
    target.mTouchView = Utils.findRequiredViewAsType(source, R.id.gl_touch_view, "field 'mTouchView'", GlTouchView.class);
    target.mFPSView = Utils.findRequiredViewAsType(source, R.id.tv_fps, "field 'mFPSView'", TextView.class);
    target.mPreviewView = Utils.findRequiredViewAsType(source, R.id.rl_preview, "field 'mPreviewView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecorderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.mTouchView = null;
    target.mFPSView = null;
    target.mPreviewView = null;
  }
}
