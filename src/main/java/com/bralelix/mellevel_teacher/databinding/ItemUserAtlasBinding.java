/*
 * Gives outside code direct access to the views of one item_user_atlas row: a ConstraintLayout
 * root, plus two ImageViews and four TextViews exposed as public fields. It has no layout
 * variables. setVariable returns false for every id, and executeBindings only resets the dirty
 * flags, so nothing is written to any view here. The static inflate and bind methods build
 * instances, and bind throws if the view's tag is not this layout's.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralelix.mellevel_teacher.R;

public class ItemUserAtlasBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Assigns each view id a slot in the mapBindings result; for example, R.id.ic_xin goes to slot 5
   * and ends up in icXin, so the slots must stay in step with the casts in the constructor.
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

  public ItemUserAtlasBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // There are seven slots, the root at 0 and six views found through the id map, and only the
    // root's tag is cleared.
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
        // 0x1 is the sole flag, set here so hasPendingBindings reports true until the next
        // executeBindings.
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
    // No variable exists in this layout, so false is returned for any id.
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
    // Clearing the flags under the lock is the whole of binding here, since no view has a bound
    // expression.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public static ItemUserAtlasBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The default component is used; the four-argument overload inflates R.layout.item_user_atlas
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ItemUserAtlasBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ItemUserAtlasBinding) DataBindingUtil.inflate(inflater, R.layout.item_user_atlas, root, attachToRoot, bindingComponent);
  }
  public static ItemUserAtlasBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ItemUserAtlasBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.item_user_atlas, null, false), bindingComponent);
  }
  public static ItemUserAtlasBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemUserAtlasBinding bind(View view, DataBindingComponent bindingComponent) {
    // A view tagged anything other than "layout/item_user_atlas_0", including an untagged view,
    // makes bind throw a RuntimeException with that tag.
    if (!"layout/item_user_atlas_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemUserAtlasBinding(bindingComponent, view);
  }
}
