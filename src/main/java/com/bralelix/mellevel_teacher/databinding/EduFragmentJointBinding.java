/*
 * Binds the edu_fragment_joint layout: it resolves the layout's views into public fields once,
 * holds one nullable JointEducationViewModel, and routes a click on allEditPlan to that model's
 * editPlan. mDirtyFlags is state shared under synchronized(this). Setters and invalidateAll set
 * bits in it and request a rebind, and executeBindings takes the bits and clears them before
 * touching views. Only the 0x2 bit, which invalidateAll sets, leads to any view work, so the click
 * listener is attached on the first pass after construction or after a full invalidation. The
 * static inflate and bind methods create instances, and bind rejects any view whose tag does not
 * belong to this layout.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.garrolia.library.view.SimpleListView;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.JointEducationViewModel;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class EduFragmentJointBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * The layout has no include tags, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 and 1 are not listed because the root
     * and allEditPlan are found by their tags, which the constructor clears after mapping.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.arl_title, 2);
        sViewsWithIds.put(R.id.iv_edit_plan, 3);
        sViewsWithIds.put(R.id.hsv_scroll, 4);
        sViewsWithIds.put(R.id.ll_classes, 5);
        sViewsWithIds.put(R.id.slv_joint, 6);
    }
    // views
    @NonNull
    public final AutoLinearLayout allEditPlan;
    @NonNull
    public final AutoRelativeLayout arlTitle;
    @NonNull
    public final HorizontalScrollView hsvScroll;
    @NonNull
    public final ImageView ivEditPlan;
    @NonNull
    public final RadioGroup llClasses;
    private final AutoRelativeLayout mboundView0;
    @NonNull
    public final SimpleListView slvJoint;
    // variables
    @Nullable
    private JointEducationViewModel mJointEducation;
    // listeners
    private final View.OnClickListener mCallback116;
    // dirty flags
    private long mDirtyFlags = -1L;

    public EduFragmentJointBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills 7 slots: slot 0 is the root, slot 1 is allEditPlan
        // and slots 2 to 6 follow sViewsWithIds. The casts below depend on those indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.allEditPlan = (AutoLinearLayout) bindings[1];
        // Clears the tag that mapBindings used to locate this view.
        this.allEditPlan.setTag(null);
        this.arlTitle = (AutoRelativeLayout) bindings[2];
        this.hsvScroll = (HorizontalScrollView) bindings[4];
        this.ivEditPlan = (ImageView) bindings[3];
        this.llClasses = (RadioGroup) bindings[5];
        this.mboundView0 = (AutoRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.slvJoint = (SimpleListView) bindings[6];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback116 = new OnClickListener(this, 1);
        // Replaces the all-bits starting value of mDirtyFlags with 0x2 and schedules the first
        // pass. mCallback116 must already exist, because that pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not OR-ed, so any earlier bits are replaced.
                // executeBindings acts only on 0x2 in any case.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction, or from any setter call, until executeBindings clears the
     * flags.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
        
            // 65 is the id used for jointEducation, the same one passed to notifyPropertyChanged
            // in the setter. Any other id is reported as not set.
            case 65 :
                setJointEducation((JointEducationViewModel) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * No view reads the model during binding. The click handler reads mJointEducation at click
     * time, so a new model, or null, takes effect on the next click.
     */
    public void setJointEducation(@Nullable JointEducationViewModel JointEducation) {
        this.mJointEducation = JointEducation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Nullable
    public JointEducationViewModel getJointEducation() {
        return mJointEducation;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (it passes 0), so there is nothing here
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass leaves
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JointEducationViewModel jointEducation = mJointEducation;

        // Only a full invalidation carries 0x2. For example, after setJointEducation alone,
        // dirtyFlags is 0x1 and no view is touched.
        if ((dirtyFlags & 0x2L) != 0) {

            this.allEditPlan.setOnClickListener(mCallback116);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        JointEducationViewModel jointEducation = mJointEducation;
        // jointEducation != null
        boolean jointEducationJavaLangObjectNull = false;



        // A click with a null model does nothing. sourceId is not checked because mCallback116,
        // with id 1, is the only callback.
        jointEducationJavaLangObjectNull = (jointEducation) != (null);
        if (jointEducationJavaLangObjectNull) {


            jointEducation.editPlan();
        }
    }
    @NonNull
    public static EduFragmentJointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EduFragmentJointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EduFragmentJointBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.edu_fragment_joint, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EduFragmentJointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EduFragmentJointBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply, and then passes the view
        // through bind's tag check.
        return bind(inflater.inflate(R.layout.edu_fragment_joint, null, false), bindingComponent);
    }
    @NonNull
    public static EduFragmentJointBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EduFragmentJointBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag layout/edu_fragment_joint_0. A view from any
        // other layout, or a view with no tag, fails here before any cast is made.
        if (!"layout/edu_fragment_joint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EduFragmentJointBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): jointEducation
        flag 1 (0x2L): null
    flag mapping end*/
}
