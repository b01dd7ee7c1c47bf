/*
 * Holds direct references to the views of the works commit layout for callers that set them up in
 * code. There are no includes, variables or observed fields. mapBindings fills a 14-entry array in
 * which slot 0 is the root and slots 1 to 13 are the views listed by id, and the constructor
 * copies those slots into the public fields. invalidateAll and executeBindings still set and clear
 * the dirty flag so pending-binding checks stay consistent, but no binding pass writes to a view.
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
import com.zhy.autolayout.AutoRelativeLayout;

public class EducationActivityWorksCommitBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Only bit value 1, full invalidation, is ever set; starting at -1 makes hasPendingBindings
     * true until the first executeBindings.
     */
    private long mDirtyFlags = -1;
    public final AutoRelativeLayout arlAssociateChild;
    public final AutoRelativeLayout arlContent;
    public final TextView btRefreshtoken;
    public final TextView btnPosition;
    public final EditText etInputTask;
    public final NoScrollGridView gridView;
    public final ImageView ivAssociate;
    public final ImageView ivRightIndicator;
    private final AutoRelativeLayout mboundView0;
    public final ProgressBar progressbar;
    public final LinearLayout progressview;
    public final TextView tvChildName;
    public final TextView tvWordCount;
    public final View viewLine;

    static {
        sViewsWithIds.put(R.id.arl_content, 1);
        sViewsWithIds.put(R.id.et_input_task, 2);
        sViewsWithIds.put(R.id.tv_word_count, 3);
        sViewsWithIds.put(R.id.view_line, 4);
        sViewsWithIds.put(R.id.gridView, 5);
        sViewsWithIds.put(R.id.arl_associate_child, 6);
        sViewsWithIds.put(R.id.iv_associate, 7);
        sViewsWithIds.put(R.id.iv_right_indicator, 8);
        sViewsWithIds.put(R.id.tv_child_name, 9);
        sViewsWithIds.put(R.id.btn_position, 10);
        sViewsWithIds.put(R.id.progressview, 11);
        sViewsWithIds.put(R.id.bt_refreshtoken, 12);
        sViewsWithIds.put(R.id.progressbar, 13);
    }

    public EducationActivityWorksCommitBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // 14 covers the root plus the 13 id-mapped slots; an id left out of sViewsWithIds would
        // leave its field null.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.arlAssociateChild = (AutoRelativeLayout) bindings[6];
        this.arlContent = (AutoRelativeLayout) bindings[1];
        this.btRefreshtoken = (TextView) bindings[12];
        this.btnPosition = (TextView) bindings[10];
        this.etInputTask = (EditText) bindings[2];
        this.gridView = (NoScrollGridView) bindings[5];
        this.ivAssociate = (ImageView) bindings[7];
        this.ivRightIndicator = (ImageView) bindings[8];
        this.mboundView0 = (AutoRelativeLayout) bindings[0];
        // Clearing the layout tag on the root means a later bind on this same view throws instead
        // of building a second binding.
        this.mboundView0.setTag(null);
        this.progressbar = (ProgressBar) bindings[13];
        this.progressview = (LinearLayout) bindings[11];
        this.tvChildName = (TextView) bindings[9];
        this.tvWordCount = (TextView) bindings[3];
        this.viewLine = (View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag; requestRebind then schedules executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Always refuses, since the layout declares no variables to assign.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // No field is registered for observation, so any notification is ignored.
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Only resets the flag, which makes hasPendingBindings false again; the views have no
            // bound expressions to refresh.
            this.mDirtyFlags = 0;
        }
    }

    public static EducationActivityWorksCommitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static EducationActivityWorksCommitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (EducationActivityWorksCommitBinding) DataBindingUtil.inflate(inflater, R.layout.education_activity_works_commit, root, attachToRoot, bindingComponent);
    }

    public static EducationActivityWorksCommitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static EducationActivityWorksCommitBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Parentless inflate followed by bind, so the tag check in bind is what validates the
        // inflated layout.
        return bind(inflater.inflate(R.layout.education_activity_works_commit, null, false), bindingComponent);
    }

    public static EducationActivityWorksCommitBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static EducationActivityWorksCommitBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the untouched root of this layout has this tag; a view from another layout throws,
        // with its tag in the message.
        if ("layout/education_activity_works_commit_0".equals(view.getTag())) {
            return new EducationActivityWorksCommitBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
