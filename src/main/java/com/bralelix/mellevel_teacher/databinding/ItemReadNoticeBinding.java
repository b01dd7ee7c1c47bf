/*
 * Binds a notice list row to a notice entry and fills five text views with title, school string,
 * text, creator name and creation time, in that order. The school string comes from
 * NoticeViewmodle.getSchoolStr applied to the whole entry, while the other four come straight from
 * the entry's getters. No listener is registered on the entry, so the views refresh only when
 * setNoticeListBean or invalidateAll is called again. Bit 0x1 marks a new entry and 0x2 a full
 * rebind.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrolia.library.entries.notice.NoticeModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle;

public class ItemReadNoticeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view in this layout is found through its binding tag, not by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    /**
     * Views 1 to 5 match slots 1 to 5 of the bindings array and are written in that order in
     * executeBindings.
     */
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private NoticeModle.NoticeListBean mNoticeListBean;
    /**
     * Starts at -1 so every bit counts as dirty until invalidateAll in the constructor narrows it
     * to 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemReadNoticeBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields, so onFieldChange always returns false and changes inside the
        // entry do not trigger a rebind.
        super(bindingComponent, root, 0);
        // Six slots: the root LinearLayout in slot 0 and the five text views in slots 1 to 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @SuppressWarnings({"unchecked", "RedundantCast"})
    public static ItemReadNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings({"unchecked", "RedundantCast"})
    public static ItemReadNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemReadNoticeBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_read_notice, root, attachToRoot, bindingComponent);
    }

    @SuppressWarnings({"unchecked", "RedundantCast"})
    public static ItemReadNoticeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings({"unchecked", "RedundantCast"})
    public static ItemReadNoticeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_read_notice, null, false), bindingComponent);
    }

    @SuppressWarnings({"unchecked", "RedundantCast"})
    public static ItemReadNoticeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings({"unchecked", "RedundantCast"})
    public static ItemReadNoticeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root tag falls through to the RuntimeException
        // below, which names the actual tag.
        if ("layout/item_read_notice_0".equals(view.getTag())) {
            return new ItemReadNoticeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits collapse into the full-rebind bit before
            // requestRebind schedules executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 83; an object of another type throws ClassCastException at the
     * cast, and other ids return false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 83:
                setNoticeListBean((NoticeModle.NoticeListBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setNoticeListBean(NoticeModle.NoticeListBean NoticeListBean) {
        this.mNoticeListBean = NoticeListBean;
        synchronized (this) {
            // Sets 0x1 under the lock, then tells listeners on this binding that variable 83
            // changed and schedules the binding pass.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags under the same lock the setter uses, so a change made
            // during this pass is kept for the next.
            mDirtyFlags = 0;
        }
        String noticeListBeanTitle = null;
        String noticeListBeanCreaterName = null;
        String noticeListBeanText = null;
        String noticeListBeanCreatetime = null;
        NoticeModle.NoticeListBean noticeListBean = mNoticeListBean;
        String schoolStr = null;
        // Either bit triggers all five reads and writes; with a null entry the four getter values
        // stay null, so those text views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (noticeListBean != null) {
                noticeListBeanTitle = noticeListBean.getTitle();
                noticeListBeanCreaterName = noticeListBean.getCreater_name();
                noticeListBeanText = noticeListBean.getText();
                noticeListBeanCreatetime = noticeListBean.getCreatetime();
            }
            // Called outside the null check, so getSchoolStr receives the entry even when it is
            // null.
            schoolStr = NoticeViewmodle.getSchoolStr(noticeListBean);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, noticeListBeanTitle);
            TextViewBindingAdapter.setText(this.mboundView2, schoolStr);
            TextViewBindingAdapter.setText(this.mboundView3, noticeListBeanText);
            TextViewBindingAdapter.setText(this.mboundView4, noticeListBeanCreaterName);
            TextViewBindingAdapter.setText(this.mboundView5, noticeListBeanCreatetime);
        }
    }
}
