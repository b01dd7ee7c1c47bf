/*
 * Binds one row of the item_video_time layout. A text view shows what the dialog view model's
 * getWeek returns for the row's position string, and a checkbox is checked when the po string
 * equals "1". Each of the three setters stores its value, sets its own dirty bit under the lock
 * and requests a rebind. setVariable routes BR ids to those setters. executeBindings later takes a
 * snapshot of the bits and updates only the views whose inputs changed, reading each field once
 * per pass.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.BR;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle;

public class ItemVideoTimeBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id registered here, so mapBindings finds the views only through their
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final CheckBox ivCheck;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // variables
    @Nullable
    private VideoSettingDiaLogViewmodle mDiaLogViewmodle;
    @Nullable
    private String mPo;
    @Nullable
    private String mPosition;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemVideoTimeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, the text view at 1 and the checkbox at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivCheck = (CheckBox) bindings[2];
        // Each mapped view's tag is cleared once the array is built.
        this.ivCheck.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. It is part of both masks in executeBindings, so the
                // text and the checkbox are both refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are compared with the BR constants. A value of the wrong type for a known id throws
        // ClassCastException at the cast; an unknown id returns false and stores nothing.
        if (BR.diaLogViewmodle == variableId) {
            setDiaLogViewmodle((VideoSettingDiaLogViewmodle) variable);
        }
        else if (BR.po == variableId) {
            setPo((String) variable);
        }
        else if (BR.position == variableId) {
            setPosition((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDiaLogViewmodle(@Nullable VideoSettingDiaLogViewmodle DiaLogViewmodle) {
        this.mDiaLogViewmodle = DiaLogViewmodle;
        synchronized(this) {
            // Bit 0x1 is part only of the text mask 0xd.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of the change before the rebind is scheduled.
        notifyPropertyChanged(BR.diaLogViewmodle);
        super.requestRebind();
    }
    @Nullable
    public VideoSettingDiaLogViewmodle getDiaLogViewmodle() {
        return mDiaLogViewmodle;
    }

    public void setPo(@Nullable String Po) {
        this.mPo = Po;
        synchronized(this) {
            // Bit 0x2 is part only of the checkbox mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.po);
        super.requestRebind();
    }
    @Nullable
    public String getPo() {
        return mPo;
    }

    public void setPosition(@Nullable String Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x4 is part only of the text mask 0xd, because getWeek takes the position.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Nullable
    public String getPosition() {
        return mPosition;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a setter running during this pass sets its bit
            // again and causes a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals after the flags are cleared, so one pass works on a single
        // set of values.
        VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;
        String position = mPosition;
        // The text mask 0xd is 0x1, 0x4 and 0x8 combined. After setPosition alone the flags are
        // 0x4, and 0x4 & 0xd is nonzero, so the text becomes getWeek(position), or null while no
        // view model is set.
        String po = mPo;
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, diaLogViewmodle != null ? diaLogViewmodle.getWeek(position) : null);
        }
        // The checkbox mask 0xa is 0x2 and 0x8 combined. setPo("1") alone gives flags 0x2: the
        // text is skipped because 0x2 & 0xd is 0, and the box is checked. A null or any other
        // string leaves it unchecked.
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ivCheck, "1".equals(po));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): diaLogViewmodle
        flag 1 (0x2L): po
        flag 2 (0x4L): position
        flag 3 (0x8L): null
    flag mapping end*/
    @NonNull
    public static ItemVideoTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVideoTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Attaches to root only when attachToRoot is true.
        return DataBindingUtil.<ItemVideoTimeBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.item_video_time, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemVideoTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVideoTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then goes through the tag check in bind.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.item_video_time, null, false), bindingComponent);
    }
    @NonNull
    public static ItemVideoTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVideoTimeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag and reports the tag it found.
        if (!"layout/item_video_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVideoTimeBinding(bindingComponent, view);
    }
}
