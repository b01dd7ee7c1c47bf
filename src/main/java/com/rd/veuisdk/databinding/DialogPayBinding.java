/*
 * Wraps the dialog_pay layout and exposes its views as typed fields. These include a price view,
 * two icon-and-label rows, a RadioGroup with radioWeixin and radioZfb, an ok view and five line
 * views. Every inflate and bind path ends in the constructor. The constructor maps the root's tree
 * into a 22-slot array and assigns each field from its slot. bind refuses any view whose tag does
 * not name dialog_pay. No variables are declared, so setVariable and onFieldChange return false,
 * and a rebind only clears the dirty flags.
 */
package com.rd.veuisdk.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.rd.veuisdk.R;

public class DialogPayBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Registers 21 ids in slots 1 through 21, from guideline at slot 1 to line5 at slot 21; the
     * root takes slot 0 without an entry.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.bac, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.guanbi, 4);
        sViewsWithIds.put(R.id.line1, 5);
        sViewsWithIds.put(R.id.fh, 6);
        sViewsWithIds.put(com.bralelix.mellevel_teacher.R.id.price, 7);
        sViewsWithIds.put(R.id.line2, 8);
        sViewsWithIds.put(R.id.ic_weixin, 9);
        sViewsWithIds.put(R.id.tv_weixin, 10);
        sViewsWithIds.put(R.id.line3, 11);
        sViewsWithIds.put(R.id.wxpay, 12);
        sViewsWithIds.put(R.id.ic_zfb, 13);
        sViewsWithIds.put(R.id.tv_zfb, 14);
        sViewsWithIds.put(R.id.line4, 15);
        sViewsWithIds.put(R.id.alipay, 16);
        sViewsWithIds.put(R.id.radio_group, 17);
        sViewsWithIds.put(com.bralelix.mellevel_teacher.R.id.radio_weixin, 18);
        sViewsWithIds.put(R.id.radio_zfb, 19);
        sViewsWithIds.put(R.id.ok, 20);
        sViewsWithIds.put(R.id.line5, 21);
    }
    /**
     * Starts fully set, so hasPendingBindings returns true until the first executeBindings zeroes
     * it.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.TextView alipay;
    public final android.widget.TextView bac;
    public final android.widget.TextView fh;
    public final android.widget.ImageView guanbi;
    public final android.support.constraint.Guideline guideline;
    public final android.widget.ImageView icWeixin;
    public final android.widget.ImageView icZfb;
    public final android.widget.TextView line1;
    public final android.widget.TextView line2;
    public final android.widget.TextView line3;
    public final android.widget.TextView line4;
    public final android.widget.TextView line5;
    private final android.support.constraint.ConstraintLayout mboundView0;
    public final android.widget.TextView ok;
    public final android.widget.TextView price;
    public final android.widget.RadioGroup radioGroup;
    public final android.widget.RadioButton radioWeixin;
    public final android.widget.RadioButton radioZfb;
    public final android.widget.TextView title;
    public final android.widget.TextView tvWeixin;
    public final android.widget.TextView tvZfb;
    public final android.widget.TextView wxpay;

    public DialogPayBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 22 is the root plus 21 ids; for example, the id registered as 17 lands in bindings[17]
        // and becomes radioGroup.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.alipay = (android.widget.TextView) bindings[16];
        this.bac = (android.widget.TextView) bindings[2];
        this.fh = (android.widget.TextView) bindings[6];
        this.guanbi = (android.widget.ImageView) bindings[4];
        this.guideline = (android.support.constraint.Guideline) bindings[1];
        this.icWeixin = (android.widget.ImageView) bindings[9];
        this.icZfb = (android.widget.ImageView) bindings[13];
        this.line1 = (android.widget.TextView) bindings[5];
        this.line2 = (android.widget.TextView) bindings[8];
        this.line3 = (android.widget.TextView) bindings[11];
        this.line4 = (android.widget.TextView) bindings[15];
        this.line5 = (android.widget.TextView) bindings[21];
        // The root is kept private, unlike every other view here.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's plain tag after bind has matched it against the layout name.
        this.mboundView0.setTag(null);
        this.ok = (android.widget.TextView) bindings[20];
        this.price = (android.widget.TextView) bindings[7];
        this.radioGroup = (android.widget.RadioGroup) bindings[17];
        // radioWeixin and radioZfb come from slots 18 and 19, the two ids registered right after
        // radio_group.
        this.radioWeixin = (android.widget.RadioButton) bindings[18];
        this.radioZfb = (android.widget.RadioButton) bindings[19];
        this.title = (android.widget.TextView) bindings[3];
        this.tvWeixin = (android.widget.TextView) bindings[10];
        this.tvZfb = (android.widget.TextView) bindings[14];
        this.wxpay = (android.widget.TextView) bindings[12];
        setRootTag(root);
        // Sets bit 0 and asks for a rebind, so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever flags were pending with bit 0, the only flag this binding
                // uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks the flags under the lock that executeBindings also takes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step; no view values are set from them
        // afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static DialogPayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogPayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Attaches the inflated tree to root only when attachToRoot is true; DataBindingUtil picks
        // the binding class for the layout.
        return android.databinding.DataBindingUtil.<DialogPayBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.dialog_pay, root, attachToRoot, bindingComponent);
    }
    public static DialogPayBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogPayBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the result to bind, which checks the tag before
        // wrapping it.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.dialog_pay, null, false), bindingComponent);
    }
    public static DialogPayBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogPayBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from any other layout fails here with a RuntimeException that quotes its
        // tag, such as layout/activity_baby_sellmeng_0.
        if (!"layout/dialog_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPayBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
