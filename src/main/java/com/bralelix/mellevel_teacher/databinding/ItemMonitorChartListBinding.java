/*
 * Binds one list row that shows an ItemsBean's name, online counts and counts in three TextViews
 * under a LinearLayout. A caller hands in the bean through setClassListBean or setVariable, which
 * sets a dirty bit and asks the data binding framework for a rebind. executeBindings later reads
 * and clears the bits under the object's lock and copies the three strings into the views. The
 * static inflate and bind factories build the binding from the item_monitor_chart_list layout and
 * check the root view's tag first.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrolia.library.entries.monitor.MonitorChannelListModle;
import com.bralelix.mellevel_teacher.R;

public class ItemMonitorChartListBinding extends ViewDataBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @Nullable
  private MonitorChannelListModle.ItemsBean mClassListBean;
  /**
   * Dirty bits: 1 means a bean was set and 2 means a full invalidate; the starting -1 (all bits
   * set) keeps the binding pending until the constructor's invalidateAll replaces it with 2.
   */
  private long mDirtyFlags = -1L;
  private final LinearLayout mboundView0;
  private final TextView mboundView1;
  private final TextView mboundView2;
  private final TextView mboundView3;

  public ItemMonitorChartListBinding(DataBindingComponent bindingComponent, View root)
  {
    super(bindingComponent, root, 0);
    // With no includes and no id table, the 4 slots are filled only from binding tags, and each
    // found view then has its tag cleared.
    Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.mboundView0 = ((LinearLayout)bindings[0]);
    this.mboundView0.setTag(null);
    this.mboundView1 = ((TextView)bindings[1]);
    this.mboundView1.setTag(null);
    this.mboundView2 = ((TextView)bindings[2]);
    this.mboundView2.setTag(null);
    this.mboundView3 = ((TextView)bindings[3]);
    this.mboundView3.setTag(null);
    setRootTag(root);

    // Forces a first pass of executeBindings, which writes the three texts even before any bean is
    // set (they are null then).
    invalidateAll();
  }

  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigning instead of OR-ing drops any other pending bit, but bit 2 alone still passes the
      // mask 3 test in executeBindings, so every text is rewritten.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      boolean bool;
      // Any nonzero value counts as pending, including the initial -1.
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
    // Only variable id 28 is accepted; any other id returns false and changes nothing, so the
    // caller learns this layout does not use that variable.
    switch (variableId)
    {
    default:
      z = false;
      break;
    case 28:
      setClassListBean((MonitorChannelListModle.ItemsBean)variable);
    }
    return z;
  }

  public void setClassListBean(@Nullable MonitorChannelListModle.ItemsBean ClassListBean)
  {
    // The bean is not registered for observation (the constructor reserves 0 observable slots), so
    // edits inside a bean already set show only after this setter or invalidateAll runs again.
    this.mClassListBean = ClassListBean;
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Nullable
  public MonitorChannelListModle.ItemsBean getClassListBean()
  {
    return this.mClassListBean;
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
      // Taking the snapshot and zeroing the flags inside the lock means a setter that runs during
      // this pass sets a fresh bit for the next rebind instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    String classListBeanCounts = null;
    MonitorChannelListModle.ItemsBean classListBean = this.mClassListBean;
    String classListBeanName = null;
    String classListBeanOnlineCounts = null;

    // Mask 3 is bit 1 (bean set) or bit 2 (invalidateAll); with a null bean all three strings stay
    // null.
    if (((dirtyFlags & 3L) != 0L) && 
      (classListBean != null))
    {
      classListBeanCounts = classListBean.getCounts();
      classListBeanName = classListBean.getName();
      classListBeanOnlineCounts = classListBean.getOnlineCounts();
    }

    // The texts are written whenever either bit is set, even for a null bean, so a reused row
    // shows empty text rather than the previous item's values.
    if ((dirtyFlags & 3L) != 0L)
    {
      TextViewBindingAdapter.setText(this.mboundView1, classListBeanName);
      TextViewBindingAdapter.setText(this.mboundView2, classListBeanOnlineCounts);
      TextViewBindingAdapter.setText(this.mboundView3, classListBeanCounts);
    }
  }

  @NonNull
  public static ItemMonitorChartListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMonitorChartListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent)
  {
    return (ItemMonitorChartListBinding)DataBindingUtil.inflate(inflater, R.layout.item_monitor_chart_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemMonitorChartListBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMonitorChartListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent)
  {
    // Inflates with no parent and without attaching, then goes through the tag check in bind.
    return bind(inflater.inflate(R.layout.item_monitor_chart_list, null, false), bindingComponent);
  }

  @NonNull
  public static ItemMonitorChartListBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMonitorChartListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
  {
    // The root view must carry the tag layout/item_monitor_chart_list_0; a view from another
    // layout, or one with no tag, ends in a RuntimeException that prints the tag found.
    if (!"layout/item_monitor_chart_list_0".equals(view.getTag()))
    {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemMonitorChartListBinding(bindingComponent, view);
  }
}
