/*
 * Binds the edu_activity_task_detail layout, exposing a SimpleListView, a LinearLayout progress
 * view, a ProgressBar and a TextView refresh control, while the root RelativeLayout stays private.
 * There are no data variables, so the class only gives callers typed references to these views.
 * Every inflate and bind overload leads to the constructor, which fills a five-slot array from the
 * view tree and requests a first rebind; that rebind only clears the dirty flag.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.garrolia.library.view.SimpleListView;

public class EduActivityTaskDetailBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array from mapBindings; indices 1 to 4 follow the root
        // at 0, so the constructor requests 5 slots.
        sViewsWithIds.put(R.id.slv_list_view, 1);
        sViewsWithIds.put(R.id.progressview, 2);
        sViewsWithIds.put(R.id.progressbar, 3);
        sViewsWithIds.put(R.id.bt_refreshtoken, 4);
    }
    // views
    @NonNull
    public final TextView btRefreshtoken;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ProgressBar progressbar;
    @NonNull
    public final LinearLayout progressview;
    @NonNull
    public final SimpleListView slvListView;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public EduActivityTaskDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 0 is the count of observed fields; with none, onFieldChange below has no
        // case to handle.
        super(bindingComponent, root, 0);
        // The array has five slots: the root at index 0 plus the four ids above. Each cast below
        // throws ClassCastException if the layout's view at that id has another type.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btRefreshtoken = (TextView) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the four views found by id are left untouched here.
        this.mboundView0.setTag(null);
        this.progressbar = (ProgressBar) bindings[3];
        this.progressview = (LinearLayout) bindings[2];
        this.slvListView = (SimpleListView) bindings[1];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 rather than OR-ing replaces the initial all-ones value; no view work
                // depends on this bit.
                mDirtyFlags = 0x1L;
        }
        // This schedules executeBindings through the base class rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported until executeBindings has reset the flag, even though that
            // pass updates nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // With no variables held, any id yields false.
        variableSet = false;
            return variableSet;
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
            // Taking and clearing the flags in one locked step means a concurrent invalidateAll is
            // either seen now or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static EduActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EduActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<EduActivityTaskDetailBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.edu_activity_task_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EduActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EduActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated detached from any parent, so layout params from a container are
        // not applied; use the ViewGroup overload when they matter.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.edu_activity_task_detail, null, false), bindingComponent);
    }
    @NonNull
    public static EduActivityTaskDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EduActivityTaskDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag that does not match, or a null one, throws before any mapping happens.
        if (!"layout/edu_activity_task_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EduActivityTaskDetailBinding(bindingComponent, view);
    }
}
