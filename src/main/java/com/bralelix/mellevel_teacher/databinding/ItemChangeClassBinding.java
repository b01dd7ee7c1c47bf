/*
 * Binds a class-list row, a RelativeLayout with a TextView and a CheckBox, to a
 * ClassListModle.ClassListBean set through setPo. The text comes from the bean's class name, and
 * the box is checked only when its isSelect string equals the R.string.yi resource text. setPo
 * registers the bean as observable slot 0, so its field changes arrive through onFieldChange and
 * onChangePo as dirty bits. executeBindings then refreshes only the views whose masks match those
 * bits. The dialog view model and position values are only stored and returned; no view here reads
 * them.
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
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrolia.library.entries.school.ClassListModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle;

public class ItemChangeClassBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private VideoSettingDiaLogViewmodle mDiaLogViewmodle;
    private ClassListModle.ClassListBean mPo;
    private String mPosition;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll narrows the
     * flags to 0x20.
     */
    private long mDirtyFlags = -1L;
    public final CheckBox ivCheck;

    public final TextView tvWeek;

    public ItemChangeClassBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used as local field id 0 for the bean passed to setPo.
        super(bindingComponent, root, 1);
        // Three tagged views are mapped: index 0 the root layout, index 1 the text view, index 2
        // the check box.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes
                , sViewsWithIds);
        this.ivCheck = (CheckBox) bindings[2];
        this.ivCheck.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvWeek = (TextView) bindings[1];
        this.tvWeek.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is inside both the 0x29 text mask and the 0x31 check mask, so a full invalidate
            // refreshes both views.
            mDirtyFlags = 0x20L;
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
            // Three variable ids are accepted; any other id returns false and leaves the binding
            // unchanged.
            case 48:
                setDiaLogViewmodle((VideoSettingDiaLogViewmodle) variable);
                break;
            case 94:
                setPo((ClassListModle.ClassListBean) variable);
                break;
            case 95:
                setPosition((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setDiaLogViewmodle(@Nullable VideoSettingDiaLogViewmodle DiaLogViewmodle) {
        // Stores the value without setting a dirty bit or requesting a rebind, so setting it never
        // updates a view.
        this.mDiaLogViewmodle = DiaLogViewmodle;
    }

    @Nullable
    public VideoSettingDiaLogViewmodle getDiaLogViewmodle() {
        return mDiaLogViewmodle;
    }

    public void setPosition(@Nullable String position) {
        this.mPosition = position;
    }

    @Nullable
    public String getPosition() {
        return mPosition;
    }

    public void setPo(@Nullable ClassListModle.ClassListBean po) {
        // Registering under local field id 0 routes this bean's later property changes to
        // onChangePo.
        updateRegistration(0, po);
        this.mPo = po;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Nullable
    public ClassListModle.ClassListBean getPo() {
        return mPo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePo((ClassListModle.ClassListBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangePo(ClassListModle.ClassListBean Po, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets 0x1, which both masks contain, so the text and the check box are
            // both refreshed.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field id 32 sets 0x8, which only the 0x29 mask contains, so only the class name text
            // is rebound.
            case 32: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // Field id 61 sets 0x10, which only the 0x31 mask contains, so only the check box is
            // rebound; e.g. 0x10 & 0x29 is 0.
            case 61: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock lets changes arriving mid-pass queue their bits for
        // the next rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String poIsSelect = null;
        boolean poIsSelectEqualsIvCheckStringYi = false;
        java.lang.String poClassName = null;

        com.garrolia.library.entries.school.ClassListModle.ClassListBean po = mPo;

        // 0x39 is the union of every bit this binding sets: 0x1, 0x8, 0x10 and 0x20.
        if ((dirtyFlags & 0x39L) != 0) {

            if ((dirtyFlags & 0x29L) != 0) {
                if (po != null) {
                    // read po.class_name
                    poClassName = po.getClass_name();
                }
            }


            if ((dirtyFlags & 0x31L) != 0) {

                if (po != null) {
                    // read po.isSelect
                    poIsSelect = po.getIsSelect();
                }

                // A null bean or null isSelect leaves the box unchecked; otherwise the comparison
                // is exact against the yi string as resolved through the check box's current
                // resources.
                if (poIsSelect != null) {
                    // read po.isSelect.equals(
                    // ivCheck.getResources().getString(R.string.yi))
                    poIsSelectEqualsIvCheckStringYi = poIsSelect.equals(ivCheck.getResources().getString(R.string.yi));
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Applied only for the 0x31 bits, so a class name change alone never touches the check
            // state.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ivCheck, poIsSelectEqualsIvCheckStringYi);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeek, poClassName);
        }
    }

    @Nullable
    public static ItemChangeClassBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static ItemChangeClassBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                 boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemChangeClassBinding) DataBindingUtil.inflate(inflater, R.layout
                .item_change_class, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemChangeClassBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChangeClassBinding inflate(LayoutInflater inflater, DataBindingComponent
            bindingComponent) {
        return bind(inflater.inflate(R.layout.item_change_class, null, false), bindingComponent);
    }

    @NonNull
    public static ItemChangeClassBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChangeClassBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's root tag string is accepted; anything else throws
        // a RuntimeException naming the tag found.
        if (!"layout/item_change_class_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChangeClassBinding(bindingComponent, view);
    }
}
