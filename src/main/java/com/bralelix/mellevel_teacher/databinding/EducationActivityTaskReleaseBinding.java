/*
 * Wraps the task-release layout so callers get its views as typed public final fields instead of
 * by id lookup. Eighteen view ids are mapped to slots 1 to 18, and the root takes slot 0; the
 * constructor casts each slot and then schedules a rebind. The layout has no variables, so the
 * dirty flag only shows whether a rebind is pending, and executeBindings writes nothing to the
 * views. Instances come from the inflate overloads or from bind, and bind requires the root's
 * layout tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrolia.library.view.NoScrollGridView;
import com.bralelix.mellevel_teacher.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class EducationActivityTaskReleaseBinding extends ViewDataBinding {
    /**
     * Null: the layout includes no bound sub-layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives the slot index of each id-bearing view, and mapBindings places each view found in the
     * tree at its index.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AutoRelativeLayout allChooseClass;
    public final AutoRelativeLayout arlContent;
    public final AutoRelativeLayout arlTitle;
    public final TextView btRefreshtoken;
    /**
     * Typed as TextView here, so the btn_position view in this layout must be a TextView for the
     * cast in the constructor to pass.
     */
    public final TextView btnPosition;
    public final EditText etInputTask;
    public final NoScrollGridView gridView;
    public final ImageView ivChooseClass;
    public final AutoLinearLayout ivGoBack;
    public final ImageView ivRightIndicator;
    private final AutoRelativeLayout mboundView0;
    public final ProgressBar progressbar;
    public final LinearLayout progressview;
    public final TextView tvChooseClass;
    public final TextView tvClassName;
    public final TextView tvTaskNumber;
    public final TextView tvTaskRelease;
    public final TextView tvWordCount;
    public final View viewLine;
    /**
     * Initially -1L, so the binding reports a pending rebind until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.arl_title, 1);
        sViewsWithIds.put(R.id.iv_goBack,2);
        sViewsWithIds.put(R.id.tv_task_release,3);
        sViewsWithIds.put(R.id.tv_task_number,4);
        sViewsWithIds.put(R.id.all_choose_class,5);
        sViewsWithIds.put(R.id.iv_choose_class,6);
        sViewsWithIds.put(R.id.tv_choose_class,7);
        sViewsWithIds.put(R.id.tv_class_name,8);
        sViewsWithIds.put(R.id.iv_right_indicator,9);
        sViewsWithIds.put(R.id.arl_content,10);
        sViewsWithIds.put(R.id.et_input_task,11);
        sViewsWithIds.put(R.id.tv_word_count,12);
        sViewsWithIds.put(R.id.view_line,13);
        sViewsWithIds.put(R.id.gridView,14);
        sViewsWithIds.put(R.id.btn_position,15);
        sViewsWithIds.put(R.id.progressview,16);
        sViewsWithIds.put(R.id.bt_refreshtoken,17);
        sViewsWithIds.put(R.id.progressbar,18);
    }

    public EducationActivityTaskReleaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 19 slots, because the indices run 0 to 18; a new id at index 19 without raising this
        // count would leave that view unmapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.allChooseClass = (AutoRelativeLayout) bindings[5];
        this.arlContent = (AutoRelativeLayout) bindings[10];
        this.arlTitle = (AutoRelativeLayout) bindings[1];
        this.btRefreshtoken = (TextView) bindings[17];
        this.btnPosition = (TextView) bindings[15];
        this.etInputTask = (EditText) bindings[11];
        this.gridView = (NoScrollGridView) bindings[14];
        this.ivChooseClass = (ImageView) bindings[6];
        this.ivGoBack = (AutoLinearLayout) bindings[2];
        this.ivRightIndicator = (ImageView) bindings[9];
        this.mboundView0 = (AutoRelativeLayout) bindings[0];
        // Clearing the marker tag on slot 0 means bind(root) on this same view afterwards finds
        // null and throws.
        this.mboundView0.setTag(null);
        this.progressbar = (ProgressBar) bindings[18];
        this.progressview = (LinearLayout) bindings[16];
        this.tvChooseClass = (TextView) bindings[7];
        this.tvClassName = (TextView) bindings[8];
        this.tvTaskNumber = (TextView) bindings[4];
        this.tvTaskRelease = (TextView) bindings[3];
        this.tvWordCount = (TextView) bindings[12];
        this.viewLine = (View) bindings[13];
        // Ties the root view to this binding, then invalidateAll sets the flag to 1 and asks for a
        // rebind.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while the flag is -1 or 1; false only after executeBindings has zeroed it.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Always false, because no variables are declared to set.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returns false, so no field change ever marks the binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The snapshot taken under the lock is never used, because there are no views to update; only
     * the reset matters.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static EducationActivityTaskReleaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static EducationActivityTaskReleaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil building the binding class that belongs to
        // education_activity_task_release.
        return (EducationActivityTaskReleaseBinding) DataBindingUtil.inflate(inflater, R.layout.education_activity_task_release, root, attachToRoot, bindingComponent);
    }

    public static EducationActivityTaskReleaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static EducationActivityTaskReleaseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout params from the root element are not applied
        // against any container.
        return bind(inflater.inflate(R.layout.education_activity_task_release, null, false), bindingComponent);
    }

    public static EducationActivityTaskReleaseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static EducationActivityTaskReleaseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root view carrying this layout's tag is accepted; anything else, including a
        // view whose tag is already cleared, throws.
        if ("layout/education_activity_task_release_0".equals(view.getTag())) {
            return new EducationActivityTaskReleaseBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
