/*
 * Holds direct references to the views of the task release layout and keeps the included
 * publish-task layout's binding in step with this one. The static tables tell mapBindings where
 * each view goes in an 11-entry array: slot 0 is the root, slot 1 the container holding the
 * include, slot 2 the included binding, and slots 3 to 10 views found by id. The constructor
 * copies the array into the fields, then invalidateAll marks this binding and the include dirty
 * and schedules a rebind. executeBindings then clears the flags and runs the include.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrolia.library.view.NoScrollGridView;
import com.bralelix.mellevel_teacher.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class EducationActivityTaskReleaseNewBinding extends ViewDataBinding {
    /**
     * The size 11 must match the slot count passed to mapBindings; the include is declared under
     * the container in slot 1 and its binding is stored in slot 2.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit value 1 marks a change reported by the include and 2 a full invalidation; starting at -1
     * sets every bit, so pending work is reported even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    public final AutoRelativeLayout arlContent;
    public final TextView btRefreshtoken;
    public final EditText etInputTask;
    public final NoScrollGridView gridView;
    public final IncludeLayoutPublishTaskBinding layoutInclude;
    private final AutoRelativeLayout mboundView0;
    private final AutoLinearLayout mboundView1;
    public final ProgressBar progressbar;
    public final LinearLayout progressview;
    public final TextView tvWordCount;
    public final View viewLine;

    static {
        sIncludes.setIncludes(1, new String[]{"include_layout_publish_task"}, new int[]{2}, new int[]{R.layout.include_layout_publish_task});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arl_content, 3);
        sViewsWithIds.put(R.id.et_input_task, 4);
        sViewsWithIds.put(R.id.tv_word_count, 5);
        sViewsWithIds.put(R.id.view_line, 6);
        sViewsWithIds.put(R.id.gridView, 7);
        sViewsWithIds.put(R.id.progressview, 8);
        sViewsWithIds.put(R.id.bt_refreshtoken, 9);
        sViewsWithIds.put(R.id.progressbar, 10);
    }

    public EducationActivityTaskReleaseNewBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, id 0, which is the included binding handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.arlContent = (AutoRelativeLayout) bindings[3];
        this.btRefreshtoken = (TextView) bindings[9];
        this.etInputTask = (EditText) bindings[4];
        this.gridView = (NoScrollGridView) bindings[7];
        this.layoutInclude = (IncludeLayoutPublishTaskBinding) bindings[2];
        // Links the included binding to this one so rebinds of the include are coordinated through
        // this outer binding.
        setContainedBinding(this.layoutInclude);
        this.mboundView0 = (AutoRelativeLayout) bindings[0];
        // Clears the layout tag once the view is mapped; bind checks that tag, so calling bind
        // again on this root throws.
        this.mboundView0.setTag(null);
        this.mboundView1 = (AutoLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressbar = (ProgressBar) bindings[10];
        this.progressview = (LinearLayout) bindings[8];
        this.tvWordCount = (TextView) bindings[5];
        this.viewLine = (View) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any pending include bit, since the
            // full-invalidation bit covers it.
            this.mDirtyFlags = 2;
        }
        // The include keeps its own flags, so it must be invalidated separately for
        // executeBindingsOn to refresh it.
        this.layoutInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Example: own flags at 0 but an include with unexecuted work still makes this return true.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The included layout is asked outside the lock
        if (this.layoutInclude.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables, telling callers the
        // value was not taken.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutInclude((IncludeLayoutPublishTaskBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutInclude(IncludeLayoutPublishTaskBinding LayoutInclude, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Sets the include bit; returning true tells the framework a rebind is needed.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Reading and zeroing under one lock means a change flagged by another thread after
            // this point sets a fresh bit and is not lost.
            this.mDirtyFlags = 0;
        }
        // Runs the include's pending bindings in this same pass instead of waiting for it to
        // schedule its own.
        executeBindingsOn(this.layoutInclude);
    }

    public static EducationActivityTaskReleaseNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static EducationActivityTaskReleaseNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (EducationActivityTaskReleaseNewBinding) DataBindingUtil.inflate(inflater, R.layout.education_activity_task_release_new, root, attachToRoot, bindingComponent);
    }

    public static EducationActivityTaskReleaseNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static EducationActivityTaskReleaseNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind, so the root's layout tag decides
        // whether the binding can be built.
        return bind(inflater.inflate(R.layout.education_activity_task_release_new, null, false), bindingComponent);
    }

    public static EducationActivityTaskReleaseNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static EducationActivityTaskReleaseNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag until the constructor clears it; a view from
        // another layout, or one already bound, fails the check and throws.
        if ("layout/education_activity_task_release_new_0".equals(view.getTag())) {
            return new EducationActivityTaskReleaseNewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
