/*
 * Binds the fragment_teacher_group layout, which has no data variables, and wires two click
 * targets to static view-model calls. The constructor collects the views, creates two click
 * listeners tagged with source ids and schedules one pass. executeBindings attaches both listeners
 * on that pass, and _internalCallbackOnClick switches on the source id to call
 * ContactViewModel.addGroup or NoticeViewmodle.backClick. mDirtyFlags uses the single bit 0x1, set
 * by invalidateAll.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.bralelix.mellevel_teacher.R;

public class FragmentTeacherGroupBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // title and ln_boby are found by view id in slots 3 and 4, and their tags are left
        // unchanged.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.ln_boby, 4);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout layoutRoot;
    public final android.widget.ImageView addClass;
    private final android.widget.ImageView backButton;
    public final android.widget.TextView title;
    public final LinearLayout lnBoby;

    // listeners
    private final android.view.View.OnClickListener addGroupListener;
    private final android.view.View.OnClickListener backListener;

    public FragmentTeacherGroupBinding(DataBindingComponent bindingComponent, View root) {
        // 0 means no local fields are observed, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Five slots: root 0, back button 1, add-class image 2, title 3, ln_boby 4.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.addClass = (android.widget.ImageView) bindings[2];
        this.addClass.setTag(null);
        this.lnBoby = (LinearLayout) bindings[4];
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.title = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // listeners
        this.addGroupListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.backListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Without this first pass neither listener would be attached, since no other method sets a
        // bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so every id is refused with false.
        boolean variableSet = false;
            return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the bits in one locked step, as the other binding does.
            mDirtyFlags = 0;
        }

        // 0x1 is the only bit, so the listeners are set once per full invalidate.
        if ((dirtyFlags & 0x1L) != 0) {

            this.addClass.setOnClickListener(addGroupListener);
            this.backButton.setOnClickListener(backListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // The clicked view argument is ignored; both actions are static calls that take no
            // arguments.
            case 2: {

                com.bralelix.mellevel_teacher.component.contact.viwemodel.ContactViewModel.addGroup();
                break;
            }
            case 1: {

                com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle.backClick();
                break;
            }
        }
    }
    public static FragmentTeacherGroupBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTeacherGroupBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_teacher_group and creates the binding; the cast fails
        // if the layout maps to another class.
        return (FragmentTeacherGroupBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.fragment_teacher_group, root, attachToRoot, bindingComponent);
    }
    public static FragmentTeacherGroupBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTeacherGroupBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check applies.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.fragment_teacher_group, null, false), bindingComponent);
    }
    public static FragmentTeacherGroupBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTeacherGroupBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for fragment_teacher_group is accepted; any other view throws.
        if (!"layout/fragment_teacher_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTeacherGroupBinding(bindingComponent, view);
    }
}
