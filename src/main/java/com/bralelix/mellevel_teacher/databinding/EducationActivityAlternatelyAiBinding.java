/*
 * Inflates or wraps a layout and casts each view that has an id into a public final field, so
 * callers can reach views without findViewById. The static table sViewsWithIds gives each view id
 * a slot number. The constructor passes that table to mapBindings, then casts each slot of the
 * returned array into its field. The layout declares no variables and no observed fields, so the
 * dirty-flag methods only track whether a rebind is pending and never write to a view. Inflation
 * must go through the static inflate or bind methods, because bind checks the root's layout tag
 * before it builds an instance.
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

public class EducationActivityAlternatelyAiBinding extends ViewDataBinding {
    /**
     * Null means the layout includes no other bound layouts, so mapBindings builds no nested
     * bindings.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array that mapBindings returns; the static block fills
     * slots 1 to 25, and slot 0 is left for the root tagged view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AutoRelativeLayout allChooseClass;
    public final AutoRelativeLayout arlAttribute;
    public final AutoRelativeLayout arlContent;
    public final AutoRelativeLayout arlTitle;
    public final TextView btRefreshtoken;
    public final AutoLinearLayout btnPosition;
    public final EditText etAttributeInputTask;
    public final EditText etInputTask;
    public final NoScrollGridView gridView;
    public final ImageView ivChooseClass;
    public final AutoLinearLayout ivGoBack;
    public final ImageView ivLanguage;
    public final ImageView ivRight;
    public final ImageView ivRightIndicator;
    public final View line;
    /**
     * Kept private because the binding only needs it to clear its tag in the constructor.
     */
    private final AutoRelativeLayout mboundView0;
    public final ProgressBar progressbar;
    public final LinearLayout progressview;
    public final TextView tvAttributeWordCount;
    public final TextView tvChooseClass;
    public final TextView tvClassName;
    public final TextView tvLanguage;
    public final TextView tvTaskRelease;
    public final TextView tvWordCount;
    public final View viewAttributeLine;
    public final View viewLine;
    /**
     * Starts at -1L so hasPendingBindings is already true before the constructor runs
     * invalidateAll; invalidateAll sets it to 1 and executeBindings clears it to 0.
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
        sViewsWithIds.put(R.id.arl_attribute,9);
        sViewsWithIds.put(R.id.iv_language,10);
        sViewsWithIds.put(R.id.tv_language,11);
        sViewsWithIds.put(R.id.iv_right,12);
        sViewsWithIds.put(R.id.line,13);
        sViewsWithIds.put(R.id.et_attribute_input_task,14);
        sViewsWithIds.put(R.id.view_attribute_line,15);
        sViewsWithIds.put(R.id.tv_attribute_word_count,16);
        sViewsWithIds.put(R.id.all_choose_class,17);
        sViewsWithIds.put(R.id.iv_choose_class,18);
        sViewsWithIds.put(R.id.iv_right_indicator,19);
        sViewsWithIds.put(R.id.tv_choose_class,20);
        sViewsWithIds.put(R.id.tv_class_name,21);
        sViewsWithIds.put(R.id.gridView,22);
        sViewsWithIds.put(R.id.progressview,23);
        sViewsWithIds.put(R.id.bt_refreshtoken,24);
        sViewsWithIds.put(R.id.progressbar,25);
    }

    public EducationActivityAlternatelyAiBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 26 is the highest slot, 25, plus one; a view id added to sViewsWithIds at slot
        // 26 would need this count raised too, or that slot is never filled.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.allChooseClass = (AutoRelativeLayout) bindings[17];
        this.arlAttribute = (AutoRelativeLayout) bindings[9];
        this.arlContent = (AutoRelativeLayout) bindings[5];
        this.arlTitle = (AutoRelativeLayout) bindings[1];
        this.btRefreshtoken = (TextView) bindings[24];
        this.btnPosition = (AutoLinearLayout) bindings[4];
        this.etAttributeInputTask = (EditText) bindings[14];
        this.etInputTask = (EditText) bindings[6];
        this.gridView = (NoScrollGridView) bindings[22];
        this.ivChooseClass = (ImageView) bindings[18];
        this.ivGoBack = (AutoLinearLayout) bindings[2];
        this.ivLanguage = (ImageView) bindings[10];
        this.ivRight = (ImageView) bindings[12];
        this.ivRightIndicator = (ImageView) bindings[19];
        this.line = (View) bindings[13];
        this.mboundView0 = (AutoRelativeLayout) bindings[0];
        // Clears the layout marker tag on the slot-0 view; when that is the root given to bind, a
        // second bind on the same view sees a null tag and throws.
        this.mboundView0.setTag(null);
        this.progressbar = (ProgressBar) bindings[25];
        this.progressview = (LinearLayout) bindings[23];
        this.tvAttributeWordCount = (TextView) bindings[16];
        this.tvChooseClass = (TextView) bindings[20];
        this.tvClassName = (TextView) bindings[21];
        this.tvLanguage = (TextView) bindings[11];
        this.tvTaskRelease = (TextView) bindings[3];
        this.tvWordCount = (TextView) bindings[7];
        this.viewAttributeLine = (View) bindings[15];
        this.viewLine = (View) bindings[8];
        // Links the root to this binding, then marks everything dirty so that the first rebind
        // request is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Written under the same lock that hasPendingBindings reads and executeBindings
            // clears, so a rebind running at the same moment cannot lose the flag.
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

    /**
     * Returns false for every id, because the layout declares no variables to accept.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields were registered (the super call passes 0), so no change can require a
     * rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag: with no variables there is no expression to evaluate and no view to
     * update, so the read value goes unused.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default component; with attachToRoot true the inflated tree is added to root.
     */
    public static EducationActivityAlternatelyAiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static EducationActivityAlternatelyAiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (EducationActivityAlternatelyAiBinding) DataBindingUtil.inflate(inflater, R.layout.education_activity_alternately_ai, root, attachToRoot, bindingComponent);
    }

    public static EducationActivityAlternatelyAiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static EducationActivityAlternatelyAiBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so a layout whose root lacks the
        // expected tag fails here with a RuntimeException.
        return bind(inflater.inflate(R.layout.education_activity_alternately_ai, null, false), bindingComponent);
    }

    public static EducationActivityAlternatelyAiBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static EducationActivityAlternatelyAiBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag "layout/education_activity_alternately_ai_0" marks the root of this layout; any
        // other tag, including null, reaches the throw, whose message shows the tag it found.
        if ("layout/education_activity_alternately_ai_0".equals(view.getTag())) {
            return new EducationActivityAlternatelyAiBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
