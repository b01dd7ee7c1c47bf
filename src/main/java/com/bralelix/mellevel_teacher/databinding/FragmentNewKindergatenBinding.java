/*
 * Wraps the inflated kindergarten fragment layout, a DrawerLayout root with an included screen
 * layout, and exposes its views that have ids as public final fields. The static tables tell
 * mapBindings where each view lands in a 14-slot array, and the constructor casts each slot into
 * its field. Pending work lives in mDirtyFlags. invalidateAll and changes reported by the included
 * binding mark it, and executeBindings clears it and then rebinds the included layout. The one
 * accepted variable, the KindergartenViewModle, is only stored and returned.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.barnettwong.dragfloatactionbuttonlibrary.view.DragFloatActionButton;
import com.garrolia.library.databinding.IncludeScreenLayoutBinding;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.home.viewModle.KindergartenViewModle;
import com.bralelix.mellevel_teacher.yby.widget.banner.BannerLayout;

public class FragmentNewKindergatenBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final BannerLayout bannerLayout;
    public final DrawerLayout drawerLayout;
    public final ImageView finish;
    public final DragFloatActionButton floatingButton;
    private long mDirtyFlags;
    private KindergartenViewModle mKindergartenViewModle;
    public final IncludeScreenLayoutBinding includeScreen;
    public final ImageView ivScreen;
    public final ImageView kindSend;
    public final RelativeLayout layoutInclude;
    public final LinearLayout llScreen;
    public final ViewPager lnBaby;
    public final TextView publish;
    public final TabLayout tablayout;
    public final TextView title;
    public final TextView tvScreen;

    static {
        // Tells mapBindings that the view at slot 0 contains include_screen_layout, whose binding
        // is placed at slot 1; 14 is the size of the binding array.
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"include_screen_layout"}, new int[]{1}, new int[]{R.layout.include_screen_layout});
        // Maps each view id to its slot in the binding array. Slots 0 and 1 belong to the root and
        // the include, so the ids fill slots 2 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_include, 2);
        sViewsWithIds.put(R.id.finish, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.publish, 5);
        sViewsWithIds.put(R.id.bannerLayout, 6);
        sViewsWithIds.put(R.id.tablayout, 7);
        sViewsWithIds.put(R.id.ll_screen, 8);
        sViewsWithIds.put(R.id.iv_screen, 9);
        sViewsWithIds.put(R.id.tv_screen, 10);
        sViewsWithIds.put(R.id.ln_baby, 11);
        sViewsWithIds.put(R.id.kind_send, 12);
        sViewsWithIds.put(R.id.floating_button, 13);
    }

    /**
     * The count 1 passed to the superclass sizes the table of observed local fields; slot 0 is the
     * included binding, as onFieldChange shows. The array length 14 must be the highest slot, 13,
     * plus one, or the casts below would go out of range. Starting mDirtyFlags at -1 marks every
     * bit until invalidateAll replaces it.
     */
    public FragmentNewKindergatenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.bannerLayout = (BannerLayout) bindings[6];
        this.drawerLayout = (DrawerLayout) bindings[0];
        // Clears the tag left on the root by inflation so that setRootTag can attach this binding
        // there.
        this.drawerLayout.setTag(null);
        this.finish = (ImageView) bindings[3];
        this.floatingButton = (DragFloatActionButton) bindings[13];
        this.includeScreen = (IncludeScreenLayoutBinding) bindings[1];
        // Registers the included binding as a child, so its pending state and rebinds follow this
        // one.
        setContainedBinding(this.includeScreen);
        this.ivScreen = (ImageView) bindings[9];
        this.kindSend = (ImageView) bindings[12];
        this.layoutInclude = (RelativeLayout) bindings[2];
        this.llScreen = (LinearLayout) bindings[8];
        this.lnBaby = (ViewPager) bindings[11];
        this.publish = (TextView) bindings[5];
        this.tablayout = (TabLayout) bindings[7];
        this.title = (TextView) bindings[4];
        this.tvScreen = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with bit 4, the full-refresh bit, and cascades the refresh to the
     * included binding before scheduling a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.includeScreen.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any bit of its own is set. Otherwise it defers to the included
     * binding, so a change that exists only inside the include still counts.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.includeScreen.hasPendingBindings();
    }

    /**
     * Only variable id 68 is accepted. Any other id returns false, which tells the caller the
     * variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 68:
                setKindergartenViewModle((KindergartenViewModle) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Stores the reference without touching mDirtyFlags and without requesting a rebind.
     */
    public void setKindergartenViewModle(KindergartenViewModle KindergartenViewModle) {
        this.mKindergartenViewModle = KindergartenViewModle;
    }

    public KindergartenViewModle getKindergartenViewModle() {
        return this.mKindergartenViewModle;
    }

    /**
     * Slot 0 is the included binding. A change reported from any other slot returns false, so no
     * rebind follows.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeScreen((IncludeScreenLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 means the whole included binding changed: bit 1 is set and true asks for a
     * rebind. Narrower field ids return false.
     */
    private boolean onChangeIncludeScreen(IncludeScreenLayoutBinding includeScreen, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Reads and zeroes the bits under the lock, so a change arriving during the pass sets fresh
     * bits. The actual work is then delegated to the included binding, the only thing this pass
     * rebinds.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.includeScreen);
    }

    /**
     * With a parent, inflation goes through DataBindingUtil so attachToRoot is honoured; the short
     * overload supplies the default component.
     */
    public static FragmentNewKindergatenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNewKindergatenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentNewKindergatenBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_new_kindergaten, root, attachToRoot, bindingComponent);
    }

    public static FragmentNewKindergatenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and no attachment, then validates the result through bind.
     */
    public static FragmentNewKindergatenBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_new_kindergaten, null, false), bindingComponent);
    }

    public static FragmentNewKindergatenBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag is this layout's root tag. Any other view, including one with
     * a null tag, throws RuntimeException with the tag found in the message.
     */
    public static FragmentNewKindergatenBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_new_kindergaten_0".equals(view.getTag())) {
            return new FragmentNewKindergatenBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
