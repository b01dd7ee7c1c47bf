/*
 * Binds a CalendarBean to a row made of one LinearLayout and two TextViews. The date string and a
 * second string go into the text views, and the bean's check flag picks the row background colour.
 * Setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits and updates just the views whose bits are
 * set. Bit 0x1 marks the bean as replaced or wholly changed, 0x2 marks a change reported under
 * field id 18, and 0x4 is the invalidateAll bit, so the first pass after construction refreshes
 * everything.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.workattendance.modle.CalendarBean;

public class ItemCalederListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView dateStr;
    public final LinearLayout lnCal;
    @NonNull
    private final TextView mboundView2;

    private CalendarBean mCalendarBean;
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll narrows the
     * flags to 0x4 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemCalederListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument reserves one observable slot; setCalendarBean fills it as local field
        // id 0 through updateRegistration.
        super(bindingComponent, root, 1);
        // Three tagged views are mapped: index 0 is the root LinearLayout, index 1 the date text
        // and index 2 the second text.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes
                , sViewsWithIds);
        this.dateStr = (TextView) bindings[1];
        this.dateStr.setTag(null);
        this.lnCal = (LinearLayout) bindings[0];
        this.lnCal.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so earlier bits are replaced by 0x4 alone; that bit falls
            // inside both the 0x5 and 0x7 masks in executeBindings and so refreshes every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 14 is accepted; any other id leaves the binding untouched and
            // returns false so the caller can see the variable was not applied.
            case 14:
                setCalendarBean((CalendarBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCalendarBean(@Nullable CalendarBean calendarBean) {
        // Registering under local field id 0 makes later property changes on this bean arrive
        // through onFieldChange.
        updateRegistration(0, calendarBean);
        this.mCalendarBean = calendarBean;
        synchronized (this) {
            // ORing keeps bits already pending, so a change recorded earlier but not yet bound is
            // not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Nullable
    public CalendarBean getCalendarBean() {
        return mCalendarBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCalendarBean((CalendarBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCalendarBean(CalendarBean CalendarBean, int fieldId) {
        switch (fieldId) {
            // Field id 0 is handled like replacing the bean: bit 0x1 refreshes both text views and
            // the background.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field id 18 sets only 0x2, which is inside the 0x7 mask but not the 0x5 mask; e.g.
            // 0x2 & 0x5 is 0, so only the background is recomputed and the texts stay as they are.
            case 18: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means changes arriving during this pass set fresh
        // bits for the next rebind instead of being wiped unseen.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String calendarBeanDateStr = null;
        boolean calendarBeanCheck = false;
        com.bralelix.mellevel_teacher.component.workattendance.modle.CalendarBean calendarBean = mCalendarBean;
        int calendarBeanCheckLnCalColorC48c7b0LnCalColorWhite = 0;
        java.lang.String calendarBeanStr = null;

        // With a null bean the strings stay null and check stays false, so both texts are cleared
        // and the background becomes white.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {
                if (calendarBean != null) {
                    // read calendarBean.dateStr
                    calendarBeanDateStr = calendarBean.getDateStr();
                    // read calendarBean.str
                    calendarBeanStr = calendarBean.getStr();
                }
            }

                if (calendarBean != null) {
                    // read calendarBean.check
                    calendarBeanCheck = calendarBean.isCheck();
                }
            // The local copy records the chosen branch, 0x10 for checked and 0x8 for unchecked;
            // the colour is then read through lnCal's resources, e.g. check true gives c48c7b0,
            // false gives white.
            if ((dirtyFlags & 0x7L) != 0) {
                if (calendarBeanCheck) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read calendarBean.check ? @color/c48c7b0 : @color/white
            calendarBeanCheckLnCalColorC48c7b0LnCalColorWhite = calendarBeanCheck ? getColorFromResource(lnCal, R.color.c48c7b0) : getColorFromResource(lnCal, R.color.white);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateStr, calendarBeanDateStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, calendarBeanStr);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The colour int is wrapped as a drawable before being set as lnCal's background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.lnCal, android.databinding.adapters.Converters.convertColorToDrawable(calendarBeanCheckLnCalColorC48c7b0LnCalColorWhite));
        }
    }

    @Nullable
    public static ItemCalederListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static ItemCalederListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemCalederListBinding) DataBindingUtil.inflate(inflater, R.layout.item_caleder_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCalederListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCalederListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_caleder_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCalederListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCalederListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's root tag string is accepted; any other view,
        // including an untagged one, raises a RuntimeException naming the tag found.
        if (!"layout/item_caleder_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCalederListBinding(bindingComponent, view);
    }
}
