/*
 * Binds the pack layout: a back button, an add button, and many display-only views that callers
 * fill in themselves through the public fields. The constructor maps 27 views and builds click
 * callbacks with source id 1 for back and 2 for add. It then calls invalidateAll, so the first
 * executeBindings attaches both callbacks. _internalCallbackOnClick routes id 2 to
 * ClassViewModle.addClass and id 1 to NoticeViewmodle.backClick. No variables or observable fields
 * exist, so after the first pass nothing rebinds unless invalidateAll is called again.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.bralelix.mellevel_teacher.R;

public class FragmentPackBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 26 go to views found by id; slots 0 to 2 (root, back, addClass) come from binding
     * tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.ln_boby, 4);
        sViewsWithIds.put(R.id.morth, 5);
        sViewsWithIds.put(R.id.iv1, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.tv_day, 8);
        sViewsWithIds.put(R.id.iv2, 9);
        sViewsWithIds.put(R.id.num, 10);
        sViewsWithIds.put(R.id.iv3, 11);
        sViewsWithIds.put(R.id.tv_num, 12);
        sViewsWithIds.put(R.id.tv_num1, 13);
        sViewsWithIds.put(R.id.tv_num1_title, 14);
        sViewsWithIds.put(R.id.tv_num2, 15);
        sViewsWithIds.put(R.id.tv_num2_title, 16);
        sViewsWithIds.put(R.id.tv_num3, 17);
        sViewsWithIds.put(R.id.tv_num3_title, 18);
        sViewsWithIds.put(R.id.list, 19);
        sViewsWithIds.put(R.id.iv4, 20);
        sViewsWithIds.put(R.id.tv_list, 21);
        sViewsWithIds.put(R.id.tv1, 22);
        sViewsWithIds.put(R.id.tv2, 23);
        sViewsWithIds.put(R.id.tv3, 24);
        sViewsWithIds.put(R.id.tv4, 25);
        sViewsWithIds.put(R.id.lin, 26);
    }
    // views
    public final android.widget.ImageView addClass;
    /**
     * Views found by id keep their tags and are never written by executeBindings; any content they
     * show is set by callers through these public fields.
     */
    public final android.widget.ImageView iv1;
    public final android.widget.ImageView iv2;
    public final android.widget.ImageView iv3;
    public final android.widget.ImageView iv4;
    public final android.widget.LinearLayout lin;
    public final android.support.constraint.ConstraintLayout list;
    public final android.support.constraint.ConstraintLayout lnBoby;
    /**
     * rootLayout and back are private because only this binding uses them, to clear tags and
     * attach the back callback.
     */
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView back;
    public final android.support.constraint.ConstraintLayout morth;
    public final android.support.constraint.ConstraintLayout num;
    public final android.widget.TextView title;
    public final android.widget.TextView tv1;
    public final android.widget.TextView tv2;
    public final android.widget.TextView tv3;
    public final android.widget.TextView tv4;
    public final android.widget.TextView tvDay;
    public final android.widget.TextView tvList;
    public final android.widget.TextView tvNum;
    public final android.widget.TextView tvNum1;
    public final android.widget.TextView tvNum1Title;
    public final android.widget.TextView tvNum2;
    public final android.widget.TextView tvNum2Title;
    public final android.widget.TextView tvNum3;
    public final android.widget.TextView tvNum3Title;
    public final android.widget.TextView tvTime;
    // listeners
    private final android.view.View.OnClickListener addClassListener;
    private final android.view.View.OnClickListener backClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPackBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 27 slots = 3 tagged slots (0 to 2) plus 24 id slots (3 to 26).
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.addClass = (android.widget.ImageView) bindings[2];
        // Tags are cleared only on the three tagged views.
        this.addClass.setTag(null);
        this.iv1 = (android.widget.ImageView) bindings[6];
        this.iv2 = (android.widget.ImageView) bindings[9];
        this.iv3 = (android.widget.ImageView) bindings[11];
        this.iv4 = (android.widget.ImageView) bindings[20];
        this.lin = (android.widget.LinearLayout) bindings[26];
        this.list = (android.support.constraint.ConstraintLayout) bindings[19];
        this.lnBoby = (android.support.constraint.ConstraintLayout) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.back = (android.widget.ImageView) bindings[1];
        this.back.setTag(null);
        this.morth = (android.support.constraint.ConstraintLayout) bindings[5];
        this.num = (android.support.constraint.ConstraintLayout) bindings[10];
        this.title = (android.widget.TextView) bindings[3];
        this.tv1 = (android.widget.TextView) bindings[22];
        this.tv2 = (android.widget.TextView) bindings[23];
        this.tv3 = (android.widget.TextView) bindings[24];
        this.tv4 = (android.widget.TextView) bindings[25];
        this.tvDay = (android.widget.TextView) bindings[8];
        this.tvList = (android.widget.TextView) bindings[21];
        this.tvNum = (android.widget.TextView) bindings[12];
        this.tvNum1 = (android.widget.TextView) bindings[13];
        this.tvNum1Title = (android.widget.TextView) bindings[14];
        this.tvNum2 = (android.widget.TextView) bindings[15];
        this.tvNum2Title = (android.widget.TextView) bindings[16];
        this.tvNum3 = (android.widget.TextView) bindings[17];
        this.tvNum3Title = (android.widget.TextView) bindings[18];
        this.tvTime = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // listeners
        this.addClassListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.backClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs after both listeners exist, so the first bind can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and it covers attaching both listeners.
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
            // There are no layout variables, so every id is rejected.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a concurrent invalidateAll sets
            // the bit again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both listeners are attached together, and only on a pass that follows invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

            this.addClass.setOnClickListener(addClassListener);
            this.back.setOnClickListener(backClickListener);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Only source ids 1 and 2 have cases; any other id is ignored.
        switch(sourceId) {
            case 2: {
                // classViewModle.addClass()
                com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle.addClass();
                break;
            }
            case 1: {
                // noticeViewmodle.backClick()
                com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle.backClick();
                break;
            }
        }
    }
    public static FragmentPackBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPackBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentPackBinding>inflate(inflater, R.layout.fragment_pack, root, attachToRoot, bindingComponent);
    }
    public static FragmentPackBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPackBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.fragment_pack, null, false), bindingComponent);
    }
    public static FragmentPackBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPackBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string; otherwise a RuntimeException reports
        // the tag that was found.
        if (!"layout/fragment_pack_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPackBinding(bindingComponent, view);
    }
}
