/*
 * Looks up the crop row by id in the fragment's inflated view and stores it in the fragment's
 * field. Unbind clears that field so the fragment no longer holds the view after teardown.
 */
package com.bralelix.mellevel_teacher.yby.rdsdk.combine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralelix.mellevel_teacher.R;

/**
 * Binds CropVideoFragment's crop item row from fragment_video_crop_layout by id.
 */
public class CropVideoFragment_ViewBinding implements Unbinder {
  private CropVideoFragment target;

  @UiThread
  public CropVideoFragment_ViewBinding(CropVideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming this field when the id is missing from the
    // layout or the view is not a LinearLayout.
    target.mLinearCropLayout = Utils.findRequiredViewAsType(source, R.id.linearCropLayout, "field 'mLinearCropLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CropVideoFragment target = this.target;
    // A second unbind call fails here, because the first call sets target to null in the next
    // step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearCropLayout = null;
  }
}
