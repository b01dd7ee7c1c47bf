/*
 * Holds references to the views of one item_urse_video row: a ConstraintLayout root, two
 * ImageViews and four TextViews, with all but the root public so outside code can fill them. No
 * variables are bound. setVariable rejects every id, and executeBindings only clears the dirty
 * flags, so nothing is written to the views here. Instances come from the static inflate and bind
 * methods, and bind rejects views whose tag does not match the layout.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralelix.mellevel_teacher.R;

public class ItemUrseVideoBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the array returned by mapBindings; for example, R.id.tags
   * goes to slot 6, which the constructor casts into the tags field.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
      sViewsWithIds.put(R.id.iv1, 1);
      sViewsWithIds.put(R.id.tv1, 2);
      sViewsWithIds.put(R.id.tv_time, 3);
      sViewsWithIds.put(R.id.shuliang, 4);
      sViewsWithIds.put(R.id.ic_xin, 5);
      sViewsWithIds.put(R.id.tags, 6);
  }
  // views
  public final android.widget.ImageView icXin;
  public final android.widget.ImageView iv1;
  private final android.support.constraint.ConstraintLayout mboundView0;
  public final android.widget.TextView shuliang;
  public final android.widget.TextView tags;
  public final android.widget.TextView tv1;
  public final android.widget.TextView tvTime;

  public ItemUrseVideoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // There are 7 slots, the root at 0 plus the six id-mapped views. Only the root's tag is reset,
    // because the other views are located through the id map.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.icXin = (android.widget.ImageView) bindings[5];
    this.iv1 = (android.widget.ImageView) bindings[1];
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.shuliang = (android.widget.TextView) bindings[4];
    this.tags = (android.widget.TextView) bindings[6];
    this.tv1 = (android.widget.TextView) bindings[2];
    this.tvTime = (android.widget.TextView) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding uses, and it keeps hasPendingBindings true until
        // executeBindings runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // With no layout variables, every id is reported as not set.
    return false;
  }




  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }

  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags is all a rebind does here, because no expression is bound to
    // any view.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public static ItemUrseVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The default component is used; the four-argument overload inflates R.layout.item_urse_video
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ItemUrseVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ItemUrseVideoBinding) DataBindingUtil.inflate(inflater, R.layout.item_urse_video, root, attachToRoot, bindingComponent);
  }
  public static ItemUrseVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ItemUrseVideoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.item_urse_video, null, false), bindingComponent);
  }
  public static ItemUrseVideoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemUrseVideoBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only a root tagged "layout/item_urse_video_0" is accepted; any other tag, or null, raises a
    // RuntimeException that reports it.
    if (!"layout/item_urse_video_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemUrseVideoBinding(bindingComponent, view);
  }
}
