/*
 * Binds the item_pay_detail layout, whose only mapped view is its root linear layout, and holds a
 * notice list bean as its one variable. setVariable routes id 83 to setNoticeListBean, which
 * stores the reference, and the getter returns it unchanged. executeBindings writes no view, so it
 * only takes and clears the dirty flags that invalidateAll sets.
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

import com.garrolia.library.entries.notice.NoticeModle;
import com.bralelix.mellevel_teacher.R;

public class ItemPayDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        // No child view is looked up, so no id map is needed; mapBindings below yields only the
        // root.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout rootLayout;
    // variables
    private NoticeModle.NoticeListBean noticeListBean;

    /**
     * Bit 0 is named for the bean and bit 1 for invalidateAll in the flag mapping at the end;
     * after construction only invalidateAll sets a bit here, namely bit 1.
     */
    private long mDirtyFlags = -1L;

    public ItemPayDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Count 1 covers just the root at slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Any other id returns false; a value of the wrong type for 83 fails the cast with a
            // ClassCastException.
            case 83 :
                setNoticeListBean((com.garrolia.library.entries.notice.NoticeModle.NoticeListBean) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the reference only: it sets no dirty bit, notifies no listener and requests no
     * rebind, so hasPendingBindings is unchanged by it.
     */
    public void setNoticeListBean(NoticeModle.NoticeListBean noticeListBean) {
        this.noticeListBean = noticeListBean;
    }
    public NoticeModle.NoticeListBean getNoticeListBean() {
        return noticeListBean;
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
            mDirtyFlags = 0;
        }
    }
    public static ItemPayDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPayDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemPayDetailBinding>inflate(inflater, R.layout.item_pay_detail, root, attachToRoot, bindingComponent);
    }
    public static ItemPayDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPayDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the layout-marker check applies here
        // as well.
        return bind(inflater.inflate(R.layout.item_pay_detail, null, false), bindingComponent);
    }
    public static ItemPayDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The tag must equal this layout's marker exactly; a null tag or one from another layout
     * throws a RuntimeException.
     */
    public static ItemPayDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_pay_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPayDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): noticeListBean
        flag 1 (0x2L): null
        flag mapping end*/
}
