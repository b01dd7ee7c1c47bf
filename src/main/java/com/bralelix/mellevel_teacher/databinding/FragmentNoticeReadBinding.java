/*
 * Binds the notice read-status layout, whose only bound behaviour is the back button calling
 * NoticeViewmodle.backClick. The constructor maps 8 views and keeps references to the title, tab
 * bar, radio group and its two buttons, and the view pager, so callers can drive them directly. It
 * then builds one click callback with source id 1 and calls invalidateAll. The first
 * executeBindings attaches that callback. No variables exist, so setVariable and onFieldChange
 * always return false.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.bralelix.mellevel_teacher.R;

public class FragmentNoticeReadBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 7 are filled by view id; only root (slot 0) and back (slot 1) come from binding
     * tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.tab, 3);
        sViewsWithIds.put(R.id.rg_type, 4);
        sViewsWithIds.put(R.id.type_unread, 5);
        sViewsWithIds.put(R.id.type_read, 6);
        sViewsWithIds.put(R.id.vp, 7);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView back;
    public final android.widget.RadioGroup rgType;
    public final android.support.design.widget.TabLayout tab;
    public final android.widget.TextView title;
    public final android.widget.RadioButton typeRead;
    public final android.widget.RadioButton typeUnread;
    public final android.support.v4.view.ViewPager vp;
    // listeners
    private final android.view.View.OnClickListener backClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentNoticeReadBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 slots in total: 2 from tags and 6 from the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared only on the two tagged views; views found by id keep theirs.
        this.rootLayout.setTag(null);
        this.back = (android.widget.ImageView) bindings[1];
        this.back.setTag(null);
        this.rgType = (android.widget.RadioGroup) bindings[4];
        this.tab = (android.support.design.widget.TabLayout) bindings[3];
        this.title = (android.widget.TextView) bindings[2];
        this.typeRead = (android.widget.RadioButton) bindings[6];
        this.typeUnread = (android.widget.RadioButton) bindings[5];
        this.vp = (android.support.v4.view.ViewPager) bindings[7];
        setRootTag(root);
        // listeners
        this.backClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs last, so the listener exists before the first bind attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it stands for attaching the back listener.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a later invalidateAll sets the bit
            // again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The back listener is attached only after invalidateAll has set bit 0x1.
        if ((dirtyFlags & 0x1L) != 0) {

            this.back.setOnClickListener(backClickListener);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Source id 1 is the only case; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // noticeViewmodle.backClick()
                com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle.backClick();
                break;
            }
        }
    }
    public static FragmentNoticeReadBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNoticeReadBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentNoticeReadBinding>inflate(inflater, R.layout.fragment_notice_read, root, attachToRoot, bindingComponent);
    }
    public static FragmentNoticeReadBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNoticeReadBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.fragment_notice_read, null, false), bindingComponent);
    }
    public static FragmentNoticeReadBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNoticeReadBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must match this layout's tag string; a view from any other layout fails
        // with a RuntimeException.
        if (!"layout/fragment_notice_read_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNoticeReadBinding(bindingComponent, view);
    }
}
