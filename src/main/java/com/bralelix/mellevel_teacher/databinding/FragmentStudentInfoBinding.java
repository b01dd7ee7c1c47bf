/*
 * Holds typed references to the views of the fragment_student_info layout and a slot for one
 * student info model. The constructor maps the inflated tree into a 20-slot array, casts each view
 * out by index, tags the root with this binding and marks it dirty. The static inflate and bind
 * helpers are the ways callers reach that constructor. Dirty state lives in mDirtyFlags:
 * invalidateAll and model change notices set it, hasPendingBindings reads it, and executeBindings
 * takes and clears it, all under the object's own lock.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralelix.mellevel_teacher.R;

public class FragmentStudentInfoBinding extends ViewDataBinding {
	
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view resource id to its slot in the array that mapBindings returns; slot 0 is kept
     * for the root, so the entries run from 1 to 19 and the array needs 20 places.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_bar, 1);
        sViewsWithIds.put(R.id.layout_include, 2);
        sViewsWithIds.put(R.id.finish, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.delect, 5);
        sViewsWithIds.put(R.id.ln_boby, 6);
        sViewsWithIds.put(R.id.iv_child_head, 7);
        sViewsWithIds.put(R.id.tv_child_name, 8);
        sViewsWithIds.put(R.id.tv_sex, 9);
        sViewsWithIds.put(R.id.tv_class, 10);
        sViewsWithIds.put(R.id.tv_shengri, 11);
        sViewsWithIds.put(R.id.tv_hobbies, 12);
        sViewsWithIds.put(R.id.ll_constan_list, 13);
        sViewsWithIds.put(R.id.constan_list, 14);
        sViewsWithIds.put(R.id.rl, 15);
        sViewsWithIds.put(R.id.view, 16);
        sViewsWithIds.put(R.id.lookall, 17);
        sViewsWithIds.put(R.id.back, 18);
        sViewsWithIds.put(R.id.gv_growup, 19);
    }
    // views
    public final android.widget.ImageView back;
    public final com.garrolia.library.view.NoScrollListView constanList;
    public final android.widget.TextView delect;
    public final android.widget.ImageView finish;
    public final com.garrolia.library.view.NoScrollGridView gvGrowup;
    public final com.bralelix.mellevel_teacher.view.AvatarImageView ivChildHead;
    public final com.zhy.autolayout.AutoRelativeLayout layoutInclude;
    public final android.widget.LinearLayout llBar;
    public final com.zhy.autolayout.AutoLinearLayout llConstanList;
    public final com.zhy.autolayout.AutoLinearLayout lnBoby;
    public final android.widget.TextView lookall;
    private final com.zhy.autolayout.AutoRelativeLayout mboundView0;
    public final android.widget.RelativeLayout rl;
    public final android.widget.TextView title;
    public final android.widget.TextView tvChildName;
    public final android.widget.TextView tvClass;
    public final android.widget.TextView tvHobbies;
    public final android.widget.TextView tvSex;
    public final android.widget.TextView tvShengri;
    public final android.view.View view;
    // variables
    private com.garrolia.library.entries.student.NewStuduntInfoModle mNewStuduntInfoModle;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentStudentInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable local field slot, which onFieldChange handles as index 0.
        super(bindingComponent, root, 1);
        // Fills a 20-entry array, placing each view from sViewsWithIds at its mapped index, so
        // each cast below must match the view type at that index in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[18];
        this.constanList = (com.garrolia.library.view.NoScrollListView) bindings[14];
        this.delect = (android.widget.TextView) bindings[5];
        this.finish = (android.widget.ImageView) bindings[3];
        this.gvGrowup = (com.garrolia.library.view.NoScrollGridView) bindings[19];
        this.ivChildHead = (com.bralelix.mellevel_teacher.view.AvatarImageView) bindings[7];
        this.layoutInclude = (com.zhy.autolayout.AutoRelativeLayout) bindings[2];
        this.llBar = (android.widget.LinearLayout) bindings[1];
        this.llConstanList = (com.zhy.autolayout.AutoLinearLayout) bindings[13];
        this.lnBoby = (com.zhy.autolayout.AutoLinearLayout) bindings[6];
        this.lookall = (android.widget.TextView) bindings[17];
        this.mboundView0 = (com.zhy.autolayout.AutoRelativeLayout) bindings[0];
        // Clears the root's plain tag, which bind() checked for the layout marker string, so a
        // second bind() on this same view fails that check.
        this.mboundView0.setTag(null);
        this.rl = (android.widget.RelativeLayout) bindings[15];
        this.title = (android.widget.TextView) bindings[4];
        this.tvChildName = (android.widget.TextView) bindings[8];
        this.tvClass = (android.widget.TextView) bindings[10];
        this.tvHobbies = (android.widget.TextView) bindings[12];
        this.tvSex = (android.widget.TextView) bindings[9];
        this.tvShengri = (android.widget.TextView) bindings[11];
        this.view = (android.view.View) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops the all-ones start value and any pending
                // 0x1; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so both the initial all-ones value and a lone 0x1 from a model
            // change report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only variable id 81 is accepted; the cast throws ClassCastException for an object of
            // another type, and every other id returns false to show it was not handled.
            case 81 :
                setNewStuduntInfoModle((com.garrolia.library.entries.student.NewStuduntInfoModle) variable);
                return true;
        }
        return false;
    }

    /**
     * Replaces the held model, null included, without touching mDirtyFlags.
     */
    public void setNewStuduntInfoModle(com.garrolia.library.entries.student.NewStuduntInfoModle NewStuduntInfoModle) {
        this.mNewStuduntInfoModle = NewStuduntInfoModle;
    }
    public com.garrolia.library.entries.student.NewStuduntInfoModle getNewStuduntInfoModle() {
        return mNewStuduntInfoModle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the only observed slot, matching the count passed to super; other
            // ids return false.
            case 0 :
                return onChangeNewStuduntInfoModle((com.garrolia.library.entries.student.NewStuduntInfoModle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewStuduntInfoModle(com.garrolia.library.entries.student.NewStuduntInfoModle NewStuduntInfoModle, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object change notice; it sets bit 0x1 and returns true,
            // while any other field id is ignored.
            case 0:
                {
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
        // Copies and zeroes the flags in one locked step, so a change arriving during binding sets
        // fresh bits for the next pass, and hasPendingBindings reports false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentStudentInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentStudentInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentStudentInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_student_info, root, attachToRoot, bindingComponent);
    }
    public static FragmentStudentInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentStudentInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, before the
        // tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_student_info, null, false), bindingComponent);
    }
    public static FragmentStudentInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentStudentInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag also fails this equals check, so an unrelated view is rejected with a message
        // such as "view tag isn't correct on view:null".
        if (!"layout/fragment_student_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStudentInfoBinding(bindingComponent, view);
    }
}
