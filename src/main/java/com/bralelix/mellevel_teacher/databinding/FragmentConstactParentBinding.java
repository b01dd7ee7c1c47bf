/*
 * Connects the fragment_constact_parent layout to one click action: tapping the image in slot 1
 * calls the static NoticeViewmodle.backClick. The addClass image, the expandable list, title and
 * lnBoby are found by id and exposed as public fields, but nothing here binds them. invalidateAll
 * sets bit 0x1, and the next executeBindings consumes it to attach the listener. The static
 * inflate and bind methods produce instances only for a root carrying this layout's tag.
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

public class FragmentConstactParentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.add_class, 3);
        sViewsWithIds.put(R.id.ln_boby, 4);
        // Four id-mapped views fill slots 2 to 5 of the six-slot array, leaving slots 0 and 1 for
        // the tagged root and the image.
        sViewsWithIds.put(R.id.exand_list, 5);
    }
    public final android.widget.ImageView addClass;
    public final android.widget.ExpandableListView exandList;
    public final android.widget.LinearLayout lnBoby;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    public final android.widget.TextView title;

    public FragmentConstactParentBinding(DataBindingComponent bindingComponent, View root) {
        // No observable local fields are registered, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Six slots: two tagged views plus the four views mapped by id above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.addClass = (android.widget.ImageView) bindings[3];
        this.exandList = (android.widget.ExpandableListView) bindings[5];
        this.lnBoby = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Only the two tagged views have their tag cleared. The id-mapped views keep theirs.
        this.mboundView1.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // listeners
        mCallback70 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback70 exists, because the first pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it selects the single listener branch.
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
        // There are no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields, no change notification requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and the clear happen together under the lock, so a flag set during
            // binding survives for the next pass.
            mDirtyFlags = 0;
        }
        // The listener is attached only when invalidateAll has set 0x1.
        if ((dirtyFlags & 0x1L) != 0) {

            this.mboundView1.setOnClickListener(mCallback70);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback70;
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only source id 1 exists. Any other id falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // event binding listener
                com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle.backClick();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentConstactParentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentConstactParentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentConstactParentBinding)DataBindingUtil.<FragmentConstactParentBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.fragment_constact_parent, root, attachToRoot, bindingComponent);
    }
    public static FragmentConstactParentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentConstactParentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, so the root's layout params from a parent
        // are not applied.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.fragment_constact_parent, null, false), bindingComponent);
    }
    public static FragmentConstactParentBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentConstactParentBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws when the root's tag differs from this layout's tag, for example for a view
        // inflated from another layout.
        if (!"layout/fragment_constact_parent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentConstactParentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
