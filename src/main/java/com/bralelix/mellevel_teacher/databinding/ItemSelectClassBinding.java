/*
 * Binds one selectable row: a text view shows a class bean's class_name, and a check box is
 * checked when the bean's isSelect string equals the R.string.yi resource text. setPo stores the
 * bean and registers it as observed slot 0, so property changes on it arrive through onFieldChange
 * and then onChangePo. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings then reads and clears those bits and pushes values only to the views
 * whose bits are set.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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

public class ItemSelectClassBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final CheckBox ivCheck;
    public final TextView tvWeek;
    // views
    private final RelativeLayout rootLayout;
    // variables
    private VideoSettingDiaLogViewmodle mDiaLogViewmodle;
    private ClassListModle.ClassListBean mPo;
    private String mPosition;
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x20 at once.
     * Bit 0x1 marks a new bean object, 0x8 a class_name change, 0x10 an isSelect change, and 0x20
     * a full refresh.
     */
    private long mDirtyFlags = -1L;

    public ItemSelectClassBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, which setPo fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Collects the three tagged views of the layout into an array by index: 0 is the root
        // layout, 1 the week text and 2 the check box.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivCheck = (CheckBox) bindings[2];
        // Clears the binding tag that mapBindings used to find this view.
        this.ivCheck.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvWeek = (TextView) bindings[1];
        this.tvWeek.setTag(null);
        // Links this binding to the root view so DataBindingUtil can later look the binding up
        // from the view.
        setRootTag(root);
        invalidateAll();
    }

    public static ItemSelectClassBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSelectClassBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                 DataBindingComponent bindingComponent) {
        return (ItemSelectClassBinding) DataBindingUtil.<ItemSelectClassBinding>inflate(inflater, R.layout.item_select_class,
                root, attachToRoot, bindingComponent);
    }

    public static ItemSelectClassBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSelectClassBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_select_class, null, false), bindingComponent);
    }

    public static ItemSelectClassBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSelectClassBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check runs before construction, so a view inflated from another layout fails
        // here with its actual tag in the message.
        if (!"layout/item_select_class_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelectClassBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x20 alone matches both refresh masks in executeBindings
            // (0x29 and 0x31), so the name text and the check state are both recomputed.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only these three ids are accepted; any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        if (94 == variableId) {
            setPo((com.garrolia.library.entries.school.ClassListModle.ClassListBean) variable);
        } else if (95 == variableId) {
            setPosition((String) variable);
        } else if (48 == variableId) {
            setDiaLogViewmodle((VideoSettingDiaLogViewmodle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDiaLogViewmodle(VideoSettingDiaLogViewmodle DiaLogViewmodle) {
        this.mDiaLogViewmodle = DiaLogViewmodle;
    }

    public VideoSettingDiaLogViewmodle getDiaLogViewmodle() {
        return mDiaLogViewmodle;
    }

    public void setPosition(String Position) {
        this.mPosition = Position;
    }

    public String getPosition() {
        return mPosition;
    }

    public void setPo(ClassListModle.ClassListBean Po) {
        // Moves observation to this bean before storing it, so later property changes on the bean
        // are reported to onFieldChange with local field id 0.
        updateRegistration(0, Po);
        this.mPo = Po;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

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
        // fieldId 0 sets the same bit as replacing the whole bean, which refreshes both views. Ids
        // not handled here return false and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 32) {
            // class_name changed
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 61) {
            // isSelect changed
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean poIsSelectEqualsyi = false;
        java.lang.String poClass_name = null;
        java.lang.String poIsSelect = null;
        com.garrolia.library.entries.school.ClassListModle.ClassListBean po = mPo;


        // 0x39 is the union of the two masks below, so the bean is not read at all when no
        // relevant bit is set.
        if ((dirtyFlags & 0x39L) != 0) {


            // Example: when only class_name changes the flags are 0x8. 0x8 & 0x29 is nonzero, so
            // the name is re-read, but 0x8 & 0x31 is zero, so isSelect is skipped and the check
            // box keeps its state.
            if (((dirtyFlags & 0x29L) != 0)) {

                if (po != null) {
                    // read po.class_name
                    poClass_name = po.getClass_name();
                }
            }

            // The check state is true only when isSelect is non-null and equals the R.string.yi
            // text taken from the check box's resources. A null bean or a null isSelect leaves the
            // box unchecked.
            if (((dirtyFlags & 0x31L) != 0)) {


                if (po != null) {
                    // read po.isSelect
                    poIsSelect = po.getIsSelect();
                }


                // read poIsSelect.equals(@android:string/yi)
                poIsSelectEqualsyi = (poIsSelect != null) ? (poIsSelect.equals(ivCheck.getResources().getString(R.string.yi))) : false;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ivCheck, poIsSelectEqualsyi);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeek, poClass_name);
        }
    }
}
