/*
 * Binds the recipes_image_detail_pager layout to typed view fields, with no data variables. The
 * constructor finds six views in the inflated tree, keeps them in fields and calls invalidateAll,
 * so the first executeBindings attaches a click listener to the unnamed image view. A click on
 * that image goes through the generated OnClickListener into _internalCallbackOnClick, which calls
 * NoticeViewmodle.backClick(). All inflate overloads end either in DataBindingUtil or in the
 * tag-checking bind, which constructs the binding.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralelix.mellevel_teacher.R;

public class RecipesImageDetailPagerBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array (2 to 5). The root and the image in slots
     * 0 and 1 are found by their layout tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pager, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.deleall, 4);
        sViewsWithIds.put(R.id.content, 5);
    }
    // views
    public final android.widget.TextView content;
    public final android.widget.ImageView deleall;
    public final android.widget.TextView indicator;
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    public final com.bralelix.mellevel_teacher.component.image.HackyViewPager pager;
    // listeners
    private final android.view.View.OnClickListener mCallback77;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RecipesImageDetailPagerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 6 slots: the root and the image view found by tag, plus the four views
        // listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.content = (android.widget.TextView) bindings[5];
        this.deleall = (android.widget.ImageView) bindings[4];
        this.indicator = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tag was only needed so mapBindings could find this view, so it is cleared
        // afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.pager = (com.bralelix.mellevel_teacher.component.image.HackyViewPager) bindings[2];
        setRootTag(root);
        // listeners
        mCallback77 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag instead of OR-ing it in, because flag 0x1 is the only flag this
                // binding has.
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

    /**
     * The layout declares no variables, so every id is rejected and false is returned.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered zero observables, so there are no field ids to handle and
        // every change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so an invalidation that arrives during
            // binding is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is only set again after invalidateAll; between invalidations the earlier
        // assignment stays in place.
        if ((dirtyFlags & 0x1L) != 0) {

            this.mboundView1.setOnClickListener(mCallback77);
        }
    }
    /**
     * Both the source id and the clicked view are ignored, so every click on the image ends in
     * backClick().
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle.backClick();
    }
    public static RecipesImageDetailPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecipesImageDetailPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RecipesImageDetailPagerBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.recipes_image_detail_pager, root, attachToRoot, bindingComponent);
    }
    public static RecipesImageDetailPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecipesImageDetailPagerBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the bind call below checks the root's layout tag before
        // building the binding.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.recipes_image_detail_pager, null, false), bindingComponent);
    }
    public static RecipesImageDetailPagerBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecipesImageDetailPagerBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view tagged by this layout passes; any other view, or one with a null tag,
        // throws.
        if (!"layout/recipes_image_detail_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecipesImageDetailPagerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
