/*
 * Binds the education_activity_alternately_ai_new layout, which has no variables of its own and
 * nests one include_layout_publish_task binding. The constructor resolves 20 view slots, registers
 * the nested binding as observed local field 0, and calls invalidateAll. invalidateAll marks both
 * this binding and the nested one dirty. Invalidation, the pending check and execution all pass
 * down to layoutInclude, so the nested binding is brought up to date inside this binding's pass.
 * mDirtyFlags is guarded by synchronized(this): bit 0x1 records a change reported by the nested
 * binding and bit 0x2 records a full invalidation.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrolia.library.view.NoScrollGridView;
import com.bralelix.mellevel_teacher.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class EducationActivityAlternatelyAiNewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 20 slots: the root is 0, the include's container is 1, the included binding is
        // 2, and the id-mapped views are 3 to 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The include sits inside slot 1 (mboundView1), and its binding goes to slot 2. The three
        // arrays run in parallel, with one entry per include.
        sIncludes.setIncludes(1, 
            new String[] {"include_layout_publish_task"},
            new int[] {2},
            new int[] {R.layout.include_layout_publish_task});
        // Ids map to slots 3 to 19, and the constructor's casts must follow the same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arl_content, 3);
        sViewsWithIds.put(R.id.et_input_task, 4);
        sViewsWithIds.put(R.id.tv_word_count, 5);
        sViewsWithIds.put(R.id.view_line, 6);
        sViewsWithIds.put(R.id.arl_attribute, 7);
        sViewsWithIds.put(R.id.iv_language, 8);
        sViewsWithIds.put(R.id.tv_language, 9);
        sViewsWithIds.put(R.id.iv_right, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.et_attribute_input_task, 12);
        sViewsWithIds.put(R.id.view_attribute_line, 13);
        sViewsWithIds.put(R.id.tv_attribute_word_count, 14);
        sViewsWithIds.put(R.id.gridView, 15);
        sViewsWithIds.put(R.id.progressview, 16);
        sViewsWithIds.put(R.id.tv_upload_title, 17);
        sViewsWithIds.put(R.id.bt_refreshtoken, 18);
        sViewsWithIds.put(R.id.progressbar, 19);
    }
    // views
    @NonNull
    public final AutoRelativeLayout arlAttribute;
    @NonNull
    public final AutoRelativeLayout arlContent;
    @NonNull
    public final TextView btRefreshtoken;
    @NonNull
    public final EditText etAttributeInputTask;
    @NonNull
    public final EditText etInputTask;
    @NonNull
    public final NoScrollGridView gridView;
    @NonNull
    public final ImageView ivLanguage;
    @NonNull
    public final ImageView ivRight;
    /**
     * The nested binding for include_layout_publish_task, taken from slot 2.
     */
    @Nullable
    public final com.bralelix.mellevel_teacher.databinding.IncludeLayoutPublishTaskBinding layoutInclude;
    @NonNull
    public final View line;
    /**
     * Root view, slot 0. Its tag is cleared in the constructor.
     */
    private final AutoRelativeLayout mboundView0;
    /**
     * The view containing the include, slot 1. Its tag is cleared like the root's.
     */
    private final AutoLinearLayout mboundView1;
    @NonNull
    public final ProgressBar progressbar;
    @NonNull
    public final LinearLayout progressview;
    @NonNull
    public final TextView tvAttributeWordCount;
    @NonNull
    public final TextView tvLanguage;
    @NonNull
    public final TextView tvUploadTitle;
    @NonNull
    public final TextView tvWordCount;
    @NonNull
    public final View viewAttributeLine;
    @NonNull
    public final View viewLine;
    // dirty flags
    private long mDirtyFlags = -1L;

    public EducationActivityAlternatelyAiNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, which layoutInclude uses as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the view tree once and fills all 20 slots, including creating the nested binding
        // in slot 2 from sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.arlAttribute = (AutoRelativeLayout) bindings[7];
        this.arlContent = (AutoRelativeLayout) bindings[3];
        this.btRefreshtoken = (TextView) bindings[18];
        this.etAttributeInputTask = (EditText) bindings[12];
        this.etInputTask = (EditText) bindings[4];
        this.gridView = (NoScrollGridView) bindings[15];
        this.ivLanguage = (ImageView) bindings[8];
        this.ivRight = (ImageView) bindings[10];
        this.layoutInclude = (com.bralelix.mellevel_teacher.databinding.IncludeLayoutPublishTaskBinding) bindings[2];
        // Links the nested binding to this one, so changes it reports arrive in onFieldChange with
        // local field id 0.
        setContainedBinding(this.layoutInclude);
        this.line = (View) bindings[11];
        this.mboundView0 = (AutoRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AutoLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressbar = (ProgressBar) bindings[19];
        this.progressview = (LinearLayout) bindings[16];
        this.tvAttributeWordCount = (TextView) bindings[14];
        this.tvLanguage = (TextView) bindings[9];
        this.tvUploadTitle = (TextView) bindings[17];
        this.tvWordCount = (TextView) bindings[5];
        this.viewAttributeLine = (View) bindings[13];
        this.viewLine = (View) bindings[6];
        setRootTag(root);
        // Replaces the all-bits starting value with 0x2 and schedules the first pass.
        // layoutInclude must already be assigned, because invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed. The nested binding is invalidated
                // separately just below.
                mDirtyFlags = 0x2L;
        }
        // Marks the nested binding dirty as well, so the next pass rebinds both.
        layoutInclude.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, because executeBindings is
        // what runs it.
        if (layoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so every id is reported as not set.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is layoutInclude. Any other local field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutInclude((com.bralelix.mellevel_teacher.databinding.IncludeLayoutPublishTaskBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutInclude(com.bralelix.mellevel_teacher.databinding.IncludeLayoutPublishTaskBinding LayoutInclude, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the catch-all property id, is handled. It records bit 0x1, and
            // returning true lets the framework schedule a rebind. Specific property ids fall
            // through to false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock means bits set while this pass runs stay set for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending bindings now, as part of this pass.
        executeBindingsOn(layoutInclude);
    }
    @NonNull
    public static EducationActivityAlternatelyAiNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EducationActivityAlternatelyAiNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EducationActivityAlternatelyAiNewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.education_activity_alternately_ai_new, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EducationActivityAlternatelyAiNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EducationActivityAlternatelyAiNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then applies bind's tag check to the result.
        return bind(inflater.inflate(R.layout.education_activity_alternately_ai_new, null, false), bindingComponent);
    }
    @NonNull
    public static EducationActivityAlternatelyAiNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EducationActivityAlternatelyAiNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries the tag
        // layout/education_activity_alternately_ai_new_0. Any other view fails here before the
        // constructor casts any slots.
        if (!"layout/education_activity_alternately_ai_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EducationActivityAlternatelyAiNewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): layoutInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
