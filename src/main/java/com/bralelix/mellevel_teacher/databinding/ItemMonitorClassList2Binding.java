/*
 * Binds a row with a class name TextView and a CheckBox that is checked when a shared
 * ObservableInt equals this row's position. Three variables feed it: the position, the
 * ObservableInt and a ClassListBean, each with its own setter that sets a dirty bit and requests a
 * rebind. The ObservableInt and the bean are also registered in observable slots 0 and 1, so their
 * own change events set bits through onFieldChange. executeBindings snapshots and clears the bits,
 * then updates only the views whose inputs changed.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garrolia.library.entries.school.ClassListModle;
import com.bralelix.mellevel_teacher.R;

public class ItemMonitorClassList2Binding extends ViewDataBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @Nullable
  private ObservableInt mObservableInt;

  @Nullable
  private ClassListModle.ClassListBean mClassListBean;

  @Nullable
  private Integer mPosition;
  /**
   * Bits: 1 ObservableInt, 2 bean, 4 position, 8 bean field 32 changed, 16 invalidateAll; -1 keeps
   * everything pending until the constructor's invalidateAll sets 16.
   */
  private long mDirtyFlags = -1L;
  private final ConstraintLayout mboundView0;
  private final TextView mboundView1;
  private final CheckBox mboundView2;

  public ItemMonitorClassList2Binding(DataBindingComponent bindingComponent, View root)
  {
    // The 2 is the number of observable slots, used as slot 0 for the ObservableInt and slot 1 for
    // the bean in the updateRegistration calls.
    super(bindingComponent, root, 2);
    Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.mboundView0 = ((ConstraintLayout)bindings[0]);
    this.mboundView0.setTag(null);
    this.mboundView1 = ((TextView)bindings[1]);
    this.mboundView1.setTag(null);
    this.mboundView2 = ((CheckBox)bindings[2]);
    this.mboundView2.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 16 falls in both masks 21 and 26 in executeBindings, so the class name and the check
      // state are both recomputed.
      this.mDirtyFlags = 16L;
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
    // Ids 95, 85 and 28 go to the position, ObservableInt and bean setters, and any other id
    // returns false; a value of the wrong type for a known id fails at the cast with a
    // ClassCastException.
    switch (variableId)
    {
    default:
      z = false;
      break;
    case 95:
      setPosition((Integer)variable);
      break;
    case 85:
      setObservableInt((ObservableInt)variable);
      break;
    case 28:
      setClassListBean((ClassListModle.ClassListBean)variable);
    }
    return z;
  }

  public void setPosition(@Nullable Integer Position)
  {
    // The position is a plain Integer with no listener, so only this setter marks it dirty (bit
    // 4).
    this.mPosition = Position;
    synchronized (this)
    {
      this.mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Nullable
  public Integer getPosition()
  {
    return this.mPosition;
  }

  public void setObservableInt(@Nullable ObservableInt ObservableInt)
  {
    // Registering before storing moves the listener from the old ObservableInt to the new one, so
    // a later set() on it reaches onChangeObservableInt; passing null removes the listener.
    updateRegistration(0, ObservableInt);
    this.mObservableInt = ObservableInt;
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(85);
    super.requestRebind();
  }

  @Nullable
  public ObservableInt getObservableInt()
  {
    return this.mObservableInt;
  }

  public void setClassListBean(@Nullable ClassListModle.ClassListBean ClassListBean)
  {
    // The bean gets slot 1 in the same way, so its property change events reach
    // onChangeClassListBean.
    updateRegistration(1, ClassListBean);
    this.mClassListBean = ClassListBean;
    synchronized (this)
    {
      this.mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Nullable
  public ClassListModle.ClassListBean getClassListBean()
  {
    return this.mClassListBean;
  }

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    boolean z;
    // localFieldId is the slot given to updateRegistration: 0 for the ObservableInt and 1 for the
    // bean. Returning true makes the framework schedule a rebind.
    switch (localFieldId)
    {
    case 0:
      z = onChangeObservableInt((ObservableInt)object, fieldId);break;
    default:
      z = false;
      break;
    case 1:
      z = onChangeClassListBean((ClassListModle.ClassListBean)object, fieldId);
    }
    return z;
  }

  private boolean onChangeObservableInt(ObservableInt ObservableInt, int fieldId)
  {
    boolean z;
    switch (fieldId)
    {
    // Field id 0 is the whole-value change an ObservableInt raises on set(); it maps to bit 1 so
    // the check state is recomputed.
    case 0:
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
      }
      z = true;
      break;
  
    default:
      z = false;
      break;
    }
    return z;
  }

  private boolean onChangeClassListBean(ClassListModle.ClassListBean ClassListBean, int fieldId)
  {
    boolean z = true;
    switch (fieldId)
    {
    // Field 0 (whole bean changed) sets bit 2 and field 32 sets bit 8; both fall inside mask 26,
    // so either one refreshes the class name, while any other field id returns false and causes no
    // rebind.
    case 0:
      synchronized (this)
      {
        this.mDirtyFlags |= 2L;
      }
      break;
    case 32:
      synchronized (this)
      {
        this.mDirtyFlags |= 8L;
      }
      break;
    default:
      z = false;
    }
    return z;
  }

  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    // These defaults matter only when mask 21 is clear, and then the CheckBox is not written at
    // all.
    boolean observableIntGetPosition = false;
    int observableIntGet = 0;

    String classListBeanClassName = null;
    Integer position = this.mPosition;
    ObservableInt observableInt = this.mObservableInt;
    ClassListModle.ClassListBean classListBean = this.mClassListBean;

    if (((dirtyFlags & 21L) != 0L))
    {
      // safeUnbox turns a null position into 0, and a null ObservableInt leaves observableIntGet
      // at 0, so with both unset the test is 0 == 0 and the box ends up checked.
      int androidDatabindingDynamicUtilSafeUnboxPosition = DynamicUtil.safeUnbox(position);
      if (observableInt != null) {
        observableIntGet = observableInt.get();
      }

      // Example: position 3 with an ObservableInt holding 3 gives true; when the shared value then
      // moves to 5, the listener sets bit 1 and the next pass unchecks this row.
      if (observableIntGet == androidDatabindingDynamicUtilSafeUnboxPosition)
        observableIntGetPosition = true;
      else
        observableIntGetPosition = false;
    }

    // Mask 26 is bits 2, 8 and 16: a new bean, its field 32 changing, or invalidateAll; a null
    // bean leaves the name null.
    if (((dirtyFlags & 26L) != 0L) && 
      (classListBean != null))
    {
      classListBeanClassName = classListBean.getClass_name();
    }

    // Because the name and the check state use separate masks, a change of the shared index
    // rewrites only the CheckBox and a bean change rewrites only the text.
    if ((dirtyFlags & 26L) != 0L)
    {
      TextViewBindingAdapter.setText(this.mboundView1, classListBeanClassName);
    }
    if ((dirtyFlags & 21L) != 0L)
    {
      CompoundButtonBindingAdapter.setChecked(this.mboundView2, observableIntGetPosition);
    }
  }

  @NonNull
  public static ItemMonitorClassList2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMonitorClassList2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent)
  {
    return (ItemMonitorClassList2Binding)DataBindingUtil.inflate(inflater, R.layout.item_monitor_class_list2, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemMonitorClassList2Binding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMonitorClassList2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent)
  {
    // Inflates without a parent or attaching, then checks the tag in bind.
    return bind(inflater.inflate(R.layout.item_monitor_class_list2, null, false), bindingComponent);
  }

  @NonNull
  public static ItemMonitorClassList2Binding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMonitorClassList2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
  {
    // The root view must be tagged layout/item_monitor_class_list2_0; any other tag, including
    // null, ends in a RuntimeException that names the tag found.
    if (!"layout/item_monitor_class_list2_0".equals(view.getTag()))
    {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemMonitorClassList2Binding(bindingComponent, view);
  }
}
