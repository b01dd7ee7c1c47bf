/*
 * Binds the recipes-list fragment layout. Its root LinearLayout holds an inner LinearLayout that
 * contains five included layout_recipes_list bindings. The constructor maps the views, registers
 * each include as a contained binding and schedules a first bind. invalidateAll,
 * hasPendingBindings and executeBindings then forward to all five children. A change reported by a
 * child arrives through onFieldChange and sets one bit in mDirtyFlags under the object's lock.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bralelix.mellevel_teacher.R;

public class FragmentRecipesListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LayoutRecipesListBinding layoutRecipesList1;
    public final LayoutRecipesListBinding layoutRecipesList2;
    public final LayoutRecipesListBinding layoutRecipesList3;
    public final LayoutRecipesListBinding layoutRecipesList4;
    public final LayoutRecipesListBinding layoutRecipesList5;
    /**
     * Bit set of pending work. Bits 1, 2, 4, 8 and 16 mark a change in included lists 5 down to 1,
     * and 32 marks a full rebind. Every read and write of the field after construction holds
     * synchronized (this).
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;

    static {
        // Seven binding slots: 0 and 1 are the two LinearLayouts, and slots 2 to 6 are the five
        // includes, all placed inside slot 1.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"layout_recipes_list", "layout_recipes_list", "layout_recipes_list", "layout_recipes_list", "layout_recipes_list"}, new int[]{2, 3, 4, 5, 6}, new int[]{R.layout.layout_recipes_list, R.layout.layout_recipes_list, R.layout.layout_recipes_list, R.layout.layout_recipes_list, R.layout.layout_recipes_list});
        sViewsWithIds = null;
    }

    public FragmentRecipesListBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the count of locally observed fields, matching the local ids 0 to 4 handled in
        // onFieldChange.
        super(bindingComponent, root, 5);
        // Walks the view tree from root and fills an array of 7 with the views and included
        // bindings, at the slots set up in the static block.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.layoutRecipesList1 = (LayoutRecipesListBinding) bindings[2];
        // Links the include to this parent binding, which then drives its rebinds.
        setContainedBinding(this.layoutRecipesList1);
        this.layoutRecipesList2 = (LayoutRecipesListBinding) bindings[3];
        setContainedBinding(this.layoutRecipesList2);
        this.layoutRecipesList3 = (LayoutRecipesListBinding) bindings[4];
        setContainedBinding(this.layoutRecipesList3);
        this.layoutRecipesList4 = (LayoutRecipesListBinding) bindings[5];
        setContainedBinding(this.layoutRecipesList4);
        this.layoutRecipesList5 = (LayoutRecipesListBinding) bindings[6];
        setContainedBinding(this.layoutRecipesList5);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // The five includes must already be assigned here, because invalidateAll calls into each
        // of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is the bit above the five child bits, so a full invalidation is told apart from a
            // single include change. The assignment replaces any earlier bits rather than ORing
            // into them.
            this.mDirtyFlags = 32;
        }
        this.layoutRecipesList1.invalidateAll();
        this.layoutRecipesList2.invalidateAll();
        this.layoutRecipesList3.invalidateAll();
        this.layoutRecipesList4.invalidateAll();
        this.layoutRecipesList5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first, under the lock. The children are asked
            // only when nothing is pending here.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutRecipesList1.hasPendingBindings() || this.layoutRecipesList2.hasPendingBindings() || this.layoutRecipesList3.hasPendingBindings() || this.layoutRecipesList4.hasPendingBindings() || this.layoutRecipesList5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z;
        // Local ids run in reverse of the include numbers: 0 is layoutRecipesList5 and 4 is
        // layoutRecipesList1. Any other id returns false.
        switch (localFieldId) {
            case 0:
                z = onChangeLayoutRecipesList5((LayoutRecipesListBinding) object, fieldId);
                break;
            case 1:
                z = onChangeLayoutRecipesList4((LayoutRecipesListBinding) object, fieldId);
                break;
            case 2:
                z = onChangeLayoutRecipesList3((LayoutRecipesListBinding) object, fieldId);
                break;
            case 3:
                z = onChangeLayoutRecipesList2((LayoutRecipesListBinding) object, fieldId);
                break;
            case 4:
                z = onChangeLayoutRecipesList1((LayoutRecipesListBinding) object, fieldId);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    private boolean onChangeLayoutRecipesList5(LayoutRecipesListBinding layoutRecipesList5, int fieldId) {
        // Only fieldId 0, the id for a change of the whole object, is counted; any specific field
        // id returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Example: a whole-object change from layoutRecipesList5 with flags at 0 leaves
            // mDirtyFlags at 1. A later one from layoutRecipesList3 makes it 1 | 4 = 5.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeLayoutRecipesList4(LayoutRecipesListBinding layoutRecipesList4, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeLayoutRecipesList3(LayoutRecipesListBinding layoutRecipesList3, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeLayoutRecipesList2(LayoutRecipesListBinding layoutRecipesList2, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeLayoutRecipesList1(LayoutRecipesListBinding layoutRecipesList1, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets a fresh bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each include is bound in order 1 to 5 on every pass, whatever bits were set.
        executeBindingsOn(this.layoutRecipesList1);
        executeBindingsOn(this.layoutRecipesList2);
        executeBindingsOn(this.layoutRecipesList3);
        executeBindingsOn(this.layoutRecipesList4);
        executeBindingsOn(this.layoutRecipesList5);
    }

    public static FragmentRecipesListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecipesListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentRecipesListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_recipes_list, root, attachToRoot, bindingComponent);
    }

    public static FragmentRecipesListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecipesListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent, the view is inflated unattached and handed to bind, so it must still
        // carry this layout's tag.
        return bind(inflater.inflate(R.layout.fragment_recipes_list, null, false), bindingComponent);
    }

    public static FragmentRecipesListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecipesListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is the receiver of equals, so a view with a null tag also fails the check
        // and reaches the exception rather than a NullPointerException.
        if ("layout/fragment_recipes_list_0".equals(view.getTag())) {
            return new FragmentRecipesListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
