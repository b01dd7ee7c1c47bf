/*
 * Binds the education_activity_co_shoot_video_new layout, which has no variables of its own and
 * nests one include_layout_publish_task binding. The constructor maps 15 view slots, registers the
 * nested binding as observed local field 0, and ends with invalidateAll, which marks both bindings
 * dirty. invalidateAll, hasPendingBindings and executeBindings each forward to layoutInclude, so
 * the nested binding is refreshed inside this binding's pass. mDirtyFlags is guarded by
 * synchronized(this): 0x1 records a change reported by the nested binding, and 0x2 records a full
 * invalidation.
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

import com.bralelix.mellevel_teacher.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class EducationActivityCoShootVideoNewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 15 slots: the root is 0, the include's container is 1, the included binding is
        // 2, and the id-mapped views are 3 to 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The include lives inside slot 1 and its binding goes to slot 2. The name, index and
        // layout arrays each have one entry for this single include.
        sIncludes.setIncludes(1, 
            new String[] {"include_layout_publish_task"},
            new int[] {2},
            new int[] {R.layout.include_layout_publish_task});
        // Ids map to slots 3 to 14, and the casts in the constructor rely on these exact indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arl_content, 3);
        sViewsWithIds.put(R.id.et_input_task, 4);
        sViewsWithIds.put(R.id.tv_word_count, 5);
        sViewsWithIds.put(R.id.view_line, 6);
        sViewsWithIds.put(R.id.arl_co_shoot, 7);
        sViewsWithIds.put(R.id.video_thumbnail, 8);
        sViewsWithIds.put(R.id.iv_co_shoot_add, 9);
        sViewsWithIds.put(R.id.isPlayer, 10);
        sViewsWithIds.put(R.id.iv_delete, 11);
        sViewsWithIds.put(R.id.progressview, 12);
        sViewsWithIds.put(R.id.bt_refreshtoken, 13);
        sViewsWithIds.put(R.id.progressbar, 14);
    }
    // views
    @NonNull
    public final AutoRelativeLayout arlCoShoot;
    @NonNull
    public final AutoRelativeLayout arlContent;
    @NonNull
    public final TextView btRefreshtoken;
    @NonNull
    public final EditText etInputTask;
    @NonNull
    public final ImageView isPlayer;
    @NonNull
    public final ImageView ivCoShootAdd;
    @NonNull
    public final ImageView ivDelete;
    /**
     * The nested binding for include_layout_publish_task, taken from slot 2.
     */
    @Nullable
    public final com.bralelix.mellevel_teacher.databinding.IncludeLayoutPublishTaskBinding layoutInclude;
    /**
     * Root view, slot 0.
     */
    private final AutoRelativeLayout mboundView0;
    /**
     * The view holding the include, slot 1.
     */
    private final AutoLinearLayout mboundView1;
    @NonNull
    public final ProgressBar progressbar;
    @NonNull
    public final LinearLayout progressview;
    @NonNull
    public final TextView tvWordCount;
    @NonNull
    public final ImageView videoThumbnail;
    @NonNull
    public final View viewLine;
    // dirty flags
    private long mDirtyFlags = -1L;

    public EducationActivityCoShootVideoNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves the single observed-field slot, which layoutInclude uses as local field
        // 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.arlCoShoot = (AutoRelativeLayout) bindings[7];
        this.arlContent = (AutoRelativeLayout) bindings[3];
        this.btRefreshtoken = (TextView) bindings[13];
        this.etInputTask = (EditText) bindings[4];
        this.isPlayer = (ImageView) bindings[10];
        this.ivCoShootAdd = (ImageView) bindings[9];
        this.ivDelete = (ImageView) bindings[11];
        this.layoutInclude = (com.bralelix.mellevel_teacher.databinding.IncludeLayoutPublishTaskBinding) bindings[2];
        // Links the nested binding so its change reports reach onFieldChange with local field id
        // 0.
        setContainedBinding(this.layoutInclude);
        this.mboundView0 = (AutoRelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view. The same is done for mboundView1
        // below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (AutoLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressbar = (ProgressBar) bindings[14];
        this.progressview = (LinearLayout) bindings[12];
        this.tvWordCount = (TextView) bindings[5];
        this.videoThumbnail = (ImageView) bindings[8];
        this.viewLine = (View) bindings[6];
        setRootTag(root);
        // Turns the all-bits starting value into 0x2 and schedules the first pass. This call must
        // come after layoutInclude is assigned, since invalidateAll dereferences it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Marks the nested binding dirty too, so the next pass covers it.
        layoutInclude.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested binding's pending work is reported as this binding's own, because
        // executeBindings runs it.
        if (layoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so every id returns false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered, and it is layoutInclude.
                return onChangeLayoutInclude((com.bralelix.mellevel_teacher.databinding.IncludeLayoutPublishTaskBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutInclude(com.bralelix.mellevel_teacher.databinding.IncludeLayoutPublishTaskBinding LayoutInclude, int fieldId) {
        switch (fieldId) {
            // Only the catch-all field id 0 is handled: it sets 0x1 and returns true so that a
            // rebind is scheduled. Other property ids return false.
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
            // Read and reset under the lock so that a change arriving during this pass is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Executes the nested binding's pending bindings now, inside this pass.
        executeBindingsOn(layoutInclude);
    }
    @NonNull
    public static EducationActivityCoShootVideoNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EducationActivityCoShootVideoNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EducationActivityCoShootVideoNewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.education_activity_co_shoot_video_new, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EducationActivityCoShootVideoNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EducationActivityCoShootVideoNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.education_activity_co_shoot_video_new, null, false), bindingComponent);
    }
    @NonNull
    public static EducationActivityCoShootVideoNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EducationActivityCoShootVideoNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout is tagged layout/education_activity_co_shoot_video_new_0. A view
        // with any other tag, or with none, is rejected before the constructor casts any slots.
        if (!"layout/education_activity_co_shoot_video_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EducationActivityCoShootVideoNewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): layoutInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
