/*
 * Binds a row made of a ConstraintLayout, three TextViews for an ItemsBean's name, buy counts and
 * non-buy counts, and two ImageViews found by view id. setClassListBean stores the bean, sets a
 * dirty bit and requests a rebind, and executeBindings clears the bits under the lock and writes
 * the three strings. The image views are only located and exposed as public fields, with no data
 * bound to them here. The static inflate and bind factories build the binding from the
 * item_monitor_class_list layout.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrolia.library.entries.monitor.MonitorClassListModle;
import com.bralelix.mellevel_teacher.R;

public class ItemMonitorClassListBinding extends ViewDataBinding
{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @Nullable
  private MonitorClassListModle.ItemsBean classListBean;
  /**
   * Bit 1 marks a new bean and bit 2 a full invalidate; -1 keeps the binding pending until the
   * constructor's invalidateAll sets 2.
   */
  private long mDirtyFlags = -1L;
  public final ImageView ivClass;
  public final ImageView ivClass2;
  private final ConstraintLayout mboundView0;
  private final TextView mboundView3;
  public final TextView tv;
  public final TextView tvName;

  static
  {
    // Maps view ids to binding slots: iv_class goes to slot 4 and iv_class2 to slot 5, after the
    // tag-mapped slots 0 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_class, 4);
    sViewsWithIds.put(R.id.iv_class2, 5);
  }

  public ItemMonitorClassListBinding(DataBindingComponent bindingComponent, View root)
  {
    super(bindingComponent, root, 0);
    // There are 6 slots, 0 to 3 from binding tags and 4 and 5 from the id table. The array index,
    // not the field order, decides which view each field gets: tvName is slot 1, tv slot 2 and
    // mboundView3 slot 3.
    Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    // The two image views found by id never get setTag(null); only the tag-mapped views below have
    // their tags cleared.
    this.ivClass = ((ImageView)bindings[4]);
    this.ivClass2 = ((ImageView)bindings[5]);
    this.mboundView0 = ((ConstraintLayout)bindings[0]);
    this.mboundView0.setTag(null);
    this.mboundView3 = ((TextView)bindings[3]);
    this.mboundView3.setTag(null);
    this.tv = ((TextView)bindings[2]);
    this.tv.setTag(null);
    this.tvName = ((TextView)bindings[1]);
    this.tvName.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      boolean bool;
      if (this.mDirtyFlags != 0L)
        bool = true;
      else
        bool = false;
      return bool;
    }
  }

  public boolean setVariable(int variableId, Object variable)
  {
    boolean z = true;
    // Only variable id 28 is handled; any other id returns false and changes nothing.
    switch (variableId)
    {
    default:
      z = false;
      break;
    case 28:
      setClassListBean((MonitorClassListModle.ItemsBean)variable);
    }
    return z;
  }

  public void setClassListBean(@Nullable MonitorClassListModle.ItemsBean ClassListBean)
  {
    // The bean is not observed (the constructor reserves 0 slots), so edits inside a bean already
    // set appear only after this setter or invalidateAll runs again.
    this.classListBean = ClassListBean;
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  /**
   * Returns null until a bean has been set.
   */
  public MonitorClassListModle.ItemsBean getClassListBean()
  {
    return this.classListBean;
  }

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Reading and zeroing the flags under the lock means a setter that runs during this pass
      // marks the next rebind instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    String classListBeanBuyCounts = null;
    MonitorClassListModle.ItemsBean classListBean = this.classListBean;
    String classListBeanName = null;
    String classListBeanNonBuyCounts = null;

    // Mask 3 covers both bits; with a null bean the three strings stay null.
    if (((dirtyFlags & 3L) != 0L) && 
      (classListBean != null))
    {
      classListBeanNonBuyCounts = classListBean.getNonBuyCounts();
      classListBeanName = classListBean.getName();
      classListBeanBuyCounts = classListBean.getBuyCounts();
    }

    // Either bit rewrites all three texts, and they are set to null when no bean is present, so a
    // reused row shows no old counts.
    if ((dirtyFlags & 3L) != 0L)
    {
      TextViewBindingAdapter.setText(this.mboundView3, classListBeanNonBuyCounts);
      TextViewBindingAdapter.setText(this.tv, classListBeanBuyCounts);
      TextViewBindingAdapter.setText(this.tvName, classListBeanName);
    }
  }
  
  @NonNull
  public static ItemMonitorClassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMonitorClassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent)
  {
    return (ItemMonitorClassListBinding)DataBindingUtil.inflate(inflater, R.layout.item_monitor_class_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemMonitorClassListBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMonitorClassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent)
  {
    // Inflates with no parent and without attaching, then passes through the tag check in bind.
    return bind(inflater.inflate(R.layout.item_monitor_class_list, null, false), bindingComponent);
  }

  @NonNull
  public static ItemMonitorClassListBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMonitorClassListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
  {
    // The root view must be tagged layout/item_monitor_class_list_0; any other tag, including
    // null, ends in a RuntimeException naming the tag found.
    if (!"layout/item_monitor_class_list_0".equals(view.getTag()))
    {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemMonitorClassListBinding(bindingComponent, view);
  }
}
