/*
 * Binds the activity_template_list layout to typed fields for its search box, labels and
 * pull-to-load list, and holds one VMTemplateList reference set by variable id. The constructor
 * finds the views once through mapBindings, using the static id-to-slot table. Each static inflate
 * and bind helper ends in bind, which rejects a view whose root tag does not match this layout.
 * Dirty flags, guarded by this object's lock, record pending work: invalidateAll sets them,
 * hasPendingBindings reads them, and executeBindings clears them without writing to any view.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralelix.mellevel_teacher.R;

public class ActivityTemplateListBinding extends ViewDataBinding {
    
    

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * the ids take slots 1 to 5 and the constructor asks for an array of size 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_search, 1);
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.tv_search_pos, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.recycler, 5);
    }
    // views
    public final android.widget.EditText etSearch;
    public final android.widget.TextView line;
    private final android.support.constraint.ConstraintLayout mboundView0;
    public final com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView recycler;
    public final android.widget.TextView tvSearch;
    public final android.widget.TextView tvSearchPos;
    // variables
    private com.bralelix.mellevel_teacher.educationplan.viewmodel.VMTemplateList mTempalte;
    /**
     * Every bit is set at the start, so a new binding reports pending work until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityTemplateListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etSearch = (android.widget.EditText) bindings[2];
        this.line = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the layout marker tag that bind matched before construction. setRootTag then
        // attaches this binding to the root, so the view can be mapped back to it.
        this.mboundView0.setTag(null);
        this.recycler = (com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView) bindings[5];
        this.tvSearch = (android.widget.TextView) bindings[1];
        this.tvSearchPos = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true; 0x2 is the bit this
                // class sets for a full refresh.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
                // Only id 118 is accepted, and it is cast and passed to setTempalte, so an object
                // of another type throws ClassCastException. Any other id returns false, which
                // tells the caller the variable is not part of this layout.
                case 118 :
                    setTempalte((com.bralelix.mellevel_teacher.educationplan.viewmodel.VMTemplateList) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    /**
     * Stores the reference and does nothing else; executeBindings reads no value from it.
     */
    public void setTempalte(com.bralelix.mellevel_teacher.educationplan.viewmodel.VMTemplateList Tempalte) {
        this.mTempalte = Tempalte;
    }
    public com.bralelix.mellevel_teacher.educationplan.viewmodel.VMTemplateList getTempalte() {
        return mTempalte;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields to super, so every change callback is
        // reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the same lock as invalidateAll, so a concurrent
        // invalidation is either taken here or set again afterwards. No expressions are bound, so
        // clearing the flags is the whole effect.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    
    
    /**
     * Uses the process-wide default DataBindingComponent.
     */
    public static ActivityTemplateListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTemplateListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityTemplateListBinding)DataBindingUtil.<ActivityTemplateListBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.activity_template_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityTemplateListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so no layout params from a container are applied, then passes
     * through bind for the tag check.
     */
    public static ActivityTemplateListBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.activity_template_list, null, false), bindingComponent);
    }
    public static ActivityTemplateListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTemplateListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view inflated from another layout. A view with no tag also fails, because
        // equals on null returns false.
        if (!"layout/activity_template_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTemplateListBinding(bindingComponent, view);
    }
}
