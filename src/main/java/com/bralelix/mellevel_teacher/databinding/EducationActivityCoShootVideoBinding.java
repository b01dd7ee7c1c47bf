/*
 * Gives typed access to the views of the co-shoot video layout, using public final fields that the
 * constructor fills. The constructor asks mapBindings to spread the tagged root and every view
 * listed in sViewsWithIds over a 22-slot array, and then casts each slot to its field. No
 * variables or observable fields exist, so setVariable and onFieldChange always refuse, and
 * executeBindings only clears the dirty flag. The static inflate overloads end in
 * DataBindingUtil.inflate or in bind, and bind checks the root tag before it builds the binding.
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

import com.bralelix.mellevel_teacher.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class EducationActivityCoShootVideoBinding extends ViewDataBinding {
    /**
     * No included layouts, so no nested binding objects are created.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot table for mapBindings: slots 1 to 21 come from the static block, and slot 0 is the
     * root, which has no entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AutoRelativeLayout allChooseClass;
    public final AutoRelativeLayout arlCoShoot;
    public final AutoRelativeLayout arlContent;
    public final AutoRelativeLayout arlTitle;
    public final TextView btRefreshtoken;
    public final AutoLinearLayout btnPosition;
    public final EditText etInputTask;
    /**
     * Cast to ImageView, so the view with id isPlayer must be an ImageView in the layout or
     * construction fails with ClassCastException.
     */
    public final ImageView isPlayer;
    public final ImageView ivChooseClass;
    public final ImageView ivCoShootAdd;
    public final ImageView ivDelete;
    public final AutoLinearLayout ivGoBack;
    public final ImageView ivRightIndicator;
    private final AutoRelativeLayout mboundView0;
    public final ProgressBar progressbar;
    public final LinearLayout progressview;
    public final TextView tvChooseClass;
    public final TextView tvClassName;
    public final TextView tvTaskRelease;
    public final TextView tvWordCount;
    public final ImageView videoThumbnail;
    public final View viewLine;
    /**
     * The non-zero start value counts as pending, and the constructor's invalidateAll sets it to 1
     * in any case.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.arl_title, 1);
        sViewsWithIds.put(R.id.iv_goBack,2);
        sViewsWithIds.put(R.id.tv_task_release,3);
        sViewsWithIds.put(R.id.btn_position,4);
        sViewsWithIds.put(R.id.arl_content,5);
        sViewsWithIds.put(R.id.et_input_task,6);
        sViewsWithIds.put(R.id.tv_word_count,7);
        sViewsWithIds.put(R.id.view_line,8);
        sViewsWithIds.put(R.id.all_choose_class,9);
        sViewsWithIds.put(R.id.iv_choose_class,10);
        sViewsWithIds.put(R.id.iv_right_indicator,11);
        sViewsWithIds.put(R.id.tv_choose_class,12);
        sViewsWithIds.put(R.id.tv_class_name,13);
        sViewsWithIds.put(R.id.arl_co_shoot,14);
        sViewsWithIds.put(R.id.video_thumbnail,15);
        sViewsWithIds.put(R.id.iv_co_shoot_add,16);
        sViewsWithIds.put(R.id.isPlayer,17);
        sViewsWithIds.put(R.id.iv_delete,18);
        sViewsWithIds.put(R.id.progressview,19);
        sViewsWithIds.put(R.id.bt_refreshtoken,20);
        sViewsWithIds.put(R.id.progressbar,21);
    }

    public EducationActivityCoShootVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 22 slots, one more than the highest index, 21; this count and the static table must
        // change together.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.allChooseClass = (AutoRelativeLayout) bindings[9];
        this.arlCoShoot = (AutoRelativeLayout) bindings[14];
        this.arlContent = (AutoRelativeLayout) bindings[5];
        this.arlTitle = (AutoRelativeLayout) bindings[1];
        this.btRefreshtoken = (TextView) bindings[20];
        this.btnPosition = (AutoLinearLayout) bindings[4];
        this.etInputTask = (EditText) bindings[6];
        this.isPlayer = (ImageView) bindings[17];
        this.ivChooseClass = (ImageView) bindings[10];
        this.ivCoShootAdd = (ImageView) bindings[16];
        this.ivDelete = (ImageView) bindings[18];
        this.ivGoBack = (AutoLinearLayout) bindings[2];
        this.ivRightIndicator = (ImageView) bindings[11];
        this.mboundView0 = (AutoRelativeLayout) bindings[0];
        // Removes the layout marker from the slot-0 view, so the binding that has been built is
        // not mistaken for a fresh layout; binding that view again then fails the tag check.
        this.mboundView0.setTag(null);
        this.progressbar = (ProgressBar) bindings[21];
        this.progressview = (LinearLayout) bindings[19];
        this.tvChooseClass = (TextView) bindings[12];
        this.tvClassName = (TextView) bindings[13];
        this.tvTaskRelease = (TextView) bindings[3];
        this.tvWordCount = (TextView) bindings[7];
        this.videoThumbnail = (ImageView) bindings[15];
        this.viewLine = (View) bindings[8];
        // After all fields are assigned, the root is tied to this binding and a rebind is
        // requested through invalidateAll.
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
            // Any non-zero value, whether -1 or 1, counts as a pending binding, and only
            // executeBindings sets it back to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variable is declared for this layout, so every id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound, so clearing mDirtyFlags under the lock is the whole effect of a rebind.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static EducationActivityCoShootVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout into root and returns the binding that it creates for
     * the tagged root.
     */
    public static EducationActivityCoShootVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (EducationActivityCoShootVideoBinding) DataBindingUtil.inflate(inflater, R.layout.education_activity_co_shoot_video, root, attachToRoot, bindingComponent);
    }

    public static EducationActivityCoShootVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static EducationActivityCoShootVideoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Null parent and false mean the view is not attached anywhere; the caller must add
        // binding.getRoot() itself.
        return bind(inflater.inflate(R.layout.education_activity_co_shoot_video, null, false), bindingComponent);
    }

    public static EducationActivityCoShootVideoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static EducationActivityCoShootVideoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root tagged for this layout is accepted, so a view from another layout or one
        // already bound throws with its actual tag in the message.
        if ("layout/education_activity_co_shoot_video_0".equals(view.getTag())) {
            return new EducationActivityCoShootVideoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
