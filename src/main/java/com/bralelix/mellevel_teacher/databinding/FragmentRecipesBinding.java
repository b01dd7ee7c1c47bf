/*
 * Binds the recipes layout, which has no data variables: it finds seven views and attaches three
 * click listeners. invalidateAll, run from the constructor, sets the single listeners bit, and the
 * next executeBindings attaches the listeners and clears that bit. Clicks arrive in
 * _internalCallbackOnClick by source id. Back goes to NoticeViewmodle.backClick, while edit and
 * videoSetting pass the clicked view to ReciesViewmodle.editable.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.baby.viewmodle.ReciesViewmodle;
import com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle;

/**
 * DataBinder for {@link FragmentRecipesBinding}
 */
public class FragmentRecipesBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener{

    private static final IncludedLayouts sIncludes = null;
    /**
     * title, tab and vp are found by resource id at slots 4, 5 and 6. Slots 0 to 3 hold the root,
     * backButton, edit and videoSetting.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.tab, 5);
        sViewsWithIds.put(R.id.vp, 6);
    }

    // views
    public final android.widget.TextView edit;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView backButton;
    public final android.support.design.widget.TabLayout tab;
    public final android.widget.TextView title;
    public final android.widget.ImageView videoSetting;
    public final android.support.v4.view.ViewPager vp;
    private final android.view.View.OnClickListener mBackClickListener;
    private final android.view.View.OnClickListener mEditClickListener;
    private final android.view.View.OnClickListener mVideoSettingClickListener;
    // dirty flags: 0x1 listeners
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRecipesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array holds seven slots, numbered 0 to 6, matching the highest index read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.edit = (android.widget.TextView) bindings[2];
        this.edit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.tab = (android.support.design.widget.TabLayout) bindings[5];
        this.title = (android.widget.TextView) bindings[4];
        this.videoSetting = (android.widget.ImageView) bindings[3];
        this.videoSetting.setTag(null);
        this.vp = (android.support.v4.view.ViewPager) bindings[6];
        // Listener source ids are 1 for back, 2 for edit and 3 for videoSetting, matching the
        // cases in _internalCallbackOnClick.
        setRootTag(root);
        // listeners
        mBackClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        mEditClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        mVideoSettingClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout has. Setting it makes the next executeBindings
                // attach all three listeners.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is non-zero only between an invalidateAll and the executeBindings that follows
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so every id is rejected with false and nothing is
        // stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means an invalidateAll that arrives
            // during this pass leaves its bit set for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            this.edit.setOnClickListener(mEditClickListener);
            this.backButton.setOnClickListener(mBackClickListener);
            this.videoSetting.setOnClickListener(mVideoSettingClickListener);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                NoticeViewmodle.backClick();
                break;
            }
            case 2: {
                // Passes along the clicked view itself, which is the only input editable gets from
                // this binding.
                ReciesViewmodle.editable(callbackArg_0);
                break;
            }
            case 3: {
                ReciesViewmodle.editable(callbackArg_0);
                break;
            }
        }
    }
    /**
     * The overloads without a DataBindingComponent fall back to DataBindingUtil's default
     * component.
     */
    public static FragmentRecipesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRecipesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentRecipesBinding>inflate(inflater, R.layout.fragment_recipes, root, attachToRoot, bindingComponent);
    }
    public static FragmentRecipesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRecipesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.fragment_recipes, null, false), bindingComponent);
    }
    public static FragmentRecipesBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRecipesBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/fragment_recipes_0". Any other tag, including none,
        // throws a RuntimeException that shows the tag found.
        if (!"layout/fragment_recipes_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRecipesBinding(bindingComponent, view);
    }
}
