/*
 * Binds one unread-notice row. The constructor takes a LinearLayout root and five TextViews from
 * the inflated layout, and setNoticeListBean stores a notice and marks it dirty. On the next
 * rebind, executeBindings takes and clears the dirty flags under the object lock. It then reads
 * the notice's title, text, creator name and create time, asks NoticeViewmodle.getSchoolStr for a
 * school string, and writes all five into the TextViews. The static inflate and bind methods
 * create instances, and bind refuses any view whose tag does not match this layout.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrolia.library.entries.notice.NoticeModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle;

public class ItemUnreadNoticeBinding extends ViewDataBinding {
  /**
   * Both are null because this layout has no included layouts and no extra views looked up only by
   * id.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  private final android.widget.LinearLayout mboundView0;
  private final android.widget.TextView mboundView1;
  private final android.widget.TextView mboundView2;
  private final android.widget.TextView mboundView3;
  private final android.widget.TextView mboundView4;
  private final android.widget.TextView mboundView5;
  // variables
  private NoticeModle.NoticeListBean mNoticeListBean;

  public ItemUnreadNoticeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // mapBindings returns 6 slots, with the root at index 0; each index cast below must match that
    // view's position in the layout.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    // setRootTag links the root view back to this binding, and invalidateAll then schedules the
    // first full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidate bit, and executeBindings tests mask 0x3, so this alone
        // refreshes all five TextViews even when no notice has been set.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from any setter or invalidateAll until the next executeBindings clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 83 is the only id accepted, and any other id returns false so the caller knows nothing was
    // applied; a value of the wrong type throws ClassCastException.
    switch(variableId) {
        case 83 :
            setNoticeListBean((NoticeModle.NoticeListBean) variable);
            break;
        default:
            variableSet = false;
            break;
    }    return variableSet;
  }

  public void setNoticeListBean(NoticeModle.NoticeListBean NoticeListBean) {
    // The field is written before flag 0x1 is raised, so the rebind reads the new notice. A null
    // notice is accepted: the next bind writes null text into four views and passes null to
    // getSchoolStr.
    this.mNoticeListBean = NoticeListBean;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }
  public NoticeModle.NoticeListBean getNoticeListBean() {
    return mNoticeListBean;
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
    // Copying and zeroing under the lock means a setter that runs during binding raises a fresh
    // flag and triggers another rebind, so its change is not lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String noticeListBeanTitle = null;
    java.lang.String noticeListBeanCreaterName = null;
    java.lang.String educationSchoolStringNoticeListBean = null;
    java.lang.String noticeListBeanText = null;
    com.garrolia.library.entries.notice.NoticeModle.NoticeListBean noticeListBean = mNoticeListBean;
    java.lang.String noticeListBeanCreatetime = null;

    // Mask 0x3 joins the notice bit and the full-invalidate bit; for example, after
    // setNoticeListBean the flags are 0x1, and 0x1 & 0x3 = 0x1, so the texts are read.
    if ((dirtyFlags & 0x3L) != 0) {



            // With a null notice these four locals stay null, but getSchoolStr below still runs
            // with null.
            if (noticeListBean != null) {
                // read noticeListBean.title
                noticeListBeanTitle = noticeListBean.getTitle();
                // read noticeListBean.creater_name
                noticeListBeanCreaterName = noticeListBean.getCreater_name();
                // read noticeListBean.text
                noticeListBeanText = noticeListBean.getText();
                // read noticeListBean.createtime
                noticeListBeanCreatetime = noticeListBean.getCreatetime();
            }


        // read NoticeViewmodle.getSchoolStr(noticeListBean)
        educationSchoolStringNoticeListBean = NoticeViewmodle.getSchoolStr(noticeListBean);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, noticeListBeanTitle);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, educationSchoolStringNoticeListBean);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, noticeListBeanText);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, noticeListBeanCreaterName);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, noticeListBeanCreatetime);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): noticeListBean
      flag 1 (0x2L): null
    flag mapping end*/

  public static ItemUnreadNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The default binding component is used; the four-argument overload inflates through
    // DataBindingUtil and attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ItemUnreadNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ItemUnreadNoticeBinding) DataBindingUtil.inflate(inflater, R.layout.item_unread_notice, root, attachToRoot, bindingComponent);
  }
  public static ItemUnreadNoticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ItemUnreadNoticeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // The layout is inflated with no parent, and bind then checks the root's tag.
    return bind(inflater.inflate(R.layout.item_unread_notice, null, false), bindingComponent);
  }
  public static ItemUnreadNoticeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemUnreadNoticeBinding bind(View view, DataBindingComponent bindingComponent) {
    // If the tag is missing, null.equals is never called, because equals on the literal returns
    // false, and the RuntimeException reports the tag that was found.
    if (!"layout/item_unread_notice_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemUnreadNoticeBinding(bindingComponent, view);
  }
}
