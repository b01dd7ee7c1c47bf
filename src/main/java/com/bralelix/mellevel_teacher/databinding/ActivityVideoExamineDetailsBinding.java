/*
 * Binds a layout whose RelativeLayout root holds ten views found by id: a FrameLayout, a Banner,
 * four ImageViews and four TextViews. These are exposed as public fields for the screen to fill
 * and wire up itself. The layout binds no variables, expressions or listeners, so the binding only
 * holds references. Construction maps the tree into an eleven-slot array, keeps each view, records
 * the binding on the root and requests one rebind, in which executeBindings only clears the dirty
 * flag. The factories either inflate the layout resource or wrap a view whose root tag matches
 * this layout.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.youth.banner.Banner;

public class ActivityVideoExamineDetailsBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.pic, 3);
        sViewsWithIds.put(R.id.player, 4);
        sViewsWithIds.put(R.id.bac, 5);
        sViewsWithIds.put(R.id.head, 6);
        sViewsWithIds.put(R.id.parent_name, 7);
        sViewsWithIds.put(R.id.name, 8);
        sViewsWithIds.put(R.id.no, 9);
        // The ten ids take slots 1 through 10. Slot 0 is reserved for the root, which is why the
        // count passed to mapBindings is 11.
        sViewsWithIds.put(R.id.ok, 10);
    }
    // views
    @NonNull
    public final ImageView bac;
    @NonNull
    public final Banner banner;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView head;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView no;
    @NonNull
    public final TextView ok;
    @NonNull
    public final TextView parentName;
    @NonNull
    public final ImageView pic;
    @NonNull
    public final ImageView player;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityVideoExamineDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each slot holds the view for the index given in the static block. If a widget type in
        // the layout differs from its cast below, a ClassCastException is thrown here.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // The fields are assigned in alphabetical order, not slot order. Each cast reads the slot
        // mapped to its id: for example, bac comes from slot 5 and banner from slot 2.
        this.bac = (ImageView) bindings[5];
        this.banner = (Banner) bindings[2];
        this.container = (FrameLayout) bindings[1];
        this.head = (ImageView) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's matching tag is cleared once the root is held in a field. Passing this root
        // to bind again therefore fails the tag check.
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[8];
        this.no = (TextView) bindings[9];
        this.ok = (TextView) bindings[10];
        this.parentName = (TextView) bindings[7];
        this.pic = (ImageView) bindings[3];
        this.player = (ImageView) bindings[4];
        // Records this binding on the root so that it can be looked up later from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag, 0x1, is enough because the layout has nothing else to track.
                // Before this assignment the field holds all ones.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout declares no variables, so every id returns false.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are registered, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and the field cleared under the same lock as invalidateAll, so
            // a request made during the pass leaves a flag for the next pass.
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
    public static ActivityVideoExamineDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVideoExamineDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which creates the binding from the layout id and attaches
        // the view to root only when attachToRoot is true.
        return DataBindingUtil.<ActivityVideoExamineDetailsBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.activity_video_examine_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityVideoExamineDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVideoExamineDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the root's layout_* attributes are dropped. The new view then passes
        // through the tag check in bind.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.activity_video_examine_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityVideoExamineDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVideoExamineDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from a different layout, or one whose tag was already cleared by an earlier
        // binding, throws here instead of being cast into the wrong field set.
        if (!"layout/activity_video_examine_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVideoExamineDetailsBinding(bindingComponent, view);
    }
}
