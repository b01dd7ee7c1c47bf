/*
 * Holds references to the title, the name field and the two action texts of the
 * fragment_dialog_add_class layout, plus slots for a channel bean and a dialog view model; no view
 * reads either slot. Factories check the root tag and run the constructor, which maps five views
 * and marks everything dirty. The base class is told of one observed local field, and
 * onFieldChange routes field 0 to a handler that sets dirty bit 0x1. The setters only store
 * references. Every flag access after construction is synchronized on the instance.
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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrolia.library.entries.babyonline.PlayerListModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle;

public class FragmentDialogAddClassBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indices 1 to 4 are the views found by id and index 0 is the root, which gives the array
        // size of 5 passed to mapBindings.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.class_name, 2);
        sViewsWithIds.put(R.id.name_save, 3);
        sViewsWithIds.put(R.id.name_diss, 4);
    }
    // views
    @NonNull
    public final EditText className;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView nameDiss;
    @NonNull
    public final TextView nameSave;
    @NonNull
    public final TextView title;
    // variables
    @Nullable
    private PlayerListModle.ChannelListBean mChannelListBean;
    @Nullable
    private VideoSettingDiaLogViewmodle mDiaLogViewmodle;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a change marked while this pass
            // runs survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDialogAddClassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field slot, id 0, which is the one onFieldChange
        // handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Each cast must match the index given to that view's id in the static table; a mismatch
        // fails with ClassCastException when the layout is bound.
        this.className = (EditText) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameDiss = (TextView) bindings[4];
        this.nameSave = (TextView) bindings[3];
        this.title = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 belongs to a channel bean change, and 0x4 alone marks a full invalidation.
            // Any nonzero value makes hasPendingBindings true.
            mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 16 takes the channel bean and id 48 takes the dialog view model; any other id returns
        // false. A wrong type throws ClassCastException at the cast, while null is accepted.
        boolean variableSet = true;
        switch (variableId) {
        case 16 :
            setChannelListBean((PlayerListModle.ChannelListBean) variable);
            break;
        case 48 :
            setDiaLogViewmodle((VideoSettingDiaLogViewmodle) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setChannelListBean(@Nullable PlayerListModle.ChannelListBean ChannelListBean) {
        // Stores the reference without registering it for change notification or setting a dirty
        // bit.
        this.mChannelListBean = ChannelListBean;
    }
    @Nullable
    public PlayerListModle.ChannelListBean getChannelListBean() {
        return mChannelListBean;
    }
    public void setDiaLogViewmodle(@Nullable VideoSettingDiaLogViewmodle DiaLogViewmodle) {
        this.mDiaLogViewmodle = DiaLogViewmodle;
    }
    @Nullable
    public VideoSettingDiaLogViewmodle getDiaLogViewmodle() {
        return mDiaLogViewmodle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is mapped; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeChannelListBean((PlayerListModle.ChannelListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChannelListBean(PlayerListModle.ChannelListBean ChannelListBean, int fieldId) {
        // Only fieldId 0 counts. It ORs in bit 0x1, keeping any other pending bits, and returns
        // true so the base class knows a rebind is needed. Other field ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }




    @NonNull
    public static FragmentDialogAddClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDialogAddClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        return (FragmentDialogAddClassBinding)DataBindingUtil.<FragmentDialogAddClassBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.fragment_dialog_add_class, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDialogAddClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDialogAddClassBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then passes the root through the tag check in bind.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.fragment_dialog_add_class, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDialogAddClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDialogAddClassBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // A null or foreign tag throws, and the message includes the tag found.
        if (!"layout/fragment_dialog_add_class_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDialogAddClassBinding(bindingComponent, view);
    }

}
