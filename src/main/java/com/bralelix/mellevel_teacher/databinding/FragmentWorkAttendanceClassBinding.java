/*
 * Connects the fragment_work_attendance_class layout to two fixed click actions: the ImageView at
 * binding index 1 calls NoticeViewmodle.backClick, and videoSetting calls the static
 * ClassViewModle.addClass. The constructor maps the views, creates both listeners and calls
 * invalidateAll, and the first executeBindings then attaches them. No variables or observable
 * fields exist, so that one dirty bit only ever comes from invalidateAll.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle;
import com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle;

public class FragmentWorkAttendanceClassBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only title and lnBoby are found by id; slot 0 is the root, and slots 1 and 2 hold the
        // ImageView and videoSetting, which are resolved from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.ln_boby, 4);
    }
    // all bits set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final LinearLayout lnBoby;
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView videoSetting;
    // listeners
    private OnClickListener mCallback8;
    private OnClickListener mCallback7;

    /**
     * Expects an inflated fragment_work_attendance_class root; the 0 means no observable fields
     * are tracked.
     */
    public FragmentWorkAttendanceClassBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for 5 slots, indices 0 to 4; videoSetting sits at index 2 and title at 3, and a
        // layout whose views differ in type at those indices fails on the casts.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.lnBoby = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Tags are cleared only on the views resolved by binding tag; title and lnBoby keep
        // theirs.
        this.rootLayout.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.title = (TextView) bindings[3];
        this.videoSetting = (TextView) bindings[2];
        this.videoSetting.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 1);
        // Sets the flags to 0x1 and schedules the pass that attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Holds no variables, so every id is rejected with false.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Nothing is registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock keeps a concurrent invalidateAll from
            // being lost between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Both listeners are set only when bit 0x1 is present, that is, after invalidateAll.
            this.mboundView1.setOnClickListener(mCallback7);
            this.videoSetting.setOnClickListener(mCallback8);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The switch is on the id fixed at listener creation; an id other than 1 or 2 does
        // nothing, and the clicked view is not used.
        switch(sourceId) {
            case 1: {
                event_back();
                break;
            }
            case 2: {
                // Static call, so the click needs no view model to be set on this binding.
                ClassViewModle.addClass();
                break;
            }
        }
    }
    private void event_back(){
        NoticeViewmodle.backClick();
    }

    @NonNull
    public static FragmentWorkAttendanceClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWorkAttendanceClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind verifies the root tag before constructing.
        return bind(inflater.inflate(R.layout.fragment_work_attendance_class, null, false), bindingComponent);
    }

    @Nullable
    public static FragmentWorkAttendanceClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static FragmentWorkAttendanceClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // May return null, as its annotation allows; the result of DataBindingUtil.inflate is cast
        // to this class.
        return (FragmentWorkAttendanceClassBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_work_attendance_class, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentWorkAttendanceClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWorkAttendanceClassBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root not tagged as this layout, for example one inflated from the child layout,
        // makes bind throw a RuntimeException naming the tag found.
        if (!"layout/fragment_work_attendance_class_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWorkAttendanceClassBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
