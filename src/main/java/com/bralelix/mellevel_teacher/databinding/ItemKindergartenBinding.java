/*
 * Binds one KindergartenBean to a list-item layout: the bean's name fills kindName, its count
 * fills unRead, and unRead is hidden when the count is empty. A setter call or invalidateAll sets
 * a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the object's lock and pushes the bean's values into the views. The static inflate and bind
 * helpers create the view tree, check its root tag and construct the binding, whose constructor
 * forces a first full bind.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.home.bean.KindergartenBean;
import com.bralelix.mellevel_teacher.view.SquareRelativeLayout;
import com.quanevik.appshelf.converter.TextUtils;
import com.zhy.autolayout.AutoLinearLayout;

public class ItemKindergartenBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 and 4 hold views with no bound expression, so mapBindings finds them by resource
        // id through this table instead of by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_image, 3);
        sViewsWithIds.put(R.id.iv_classesfy, 4);
    }

    public final ImageView ivClassesfy;
    @NonNull
    public final TextView kindName;
    @NonNull
    private final AutoLinearLayout mboundView0;
    public final SquareRelativeLayout srlImage;
    @NonNull
    public final TextView unRead;
    private KindergartenBean mKindergartenBean;
    /**
     * Bit 0x1 means a new bean was set and bit 0x2 means a full refresh was asked for; the
     * constructor's invalidateAll replaces this -1 start value.
     */
    private long mDirtyFlags = -1;

    public ItemKindergartenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are five slots, 0 to 4: the root, unRead, kindName, srlImage and ivClassesfy,
        // matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivClassesfy = (ImageView) bindings[4];
        this.kindName = (TextView) bindings[2];
        // Tags on bound views are cleared once the views have been captured into fields.
        this.kindName.setTag(null);
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.srlImage = (SquareRelativeLayout) bindings[3];
        this.unRead = (TextView) bindings[1];
        this.unRead.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any earlier bits are replaced by the refresh bit.
            // executeBindings handles 0x2 the same as a bean change, because both fall under its
            // 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 67 is the only id accepted, and any other id returns false to tell the caller this
            // layout has no such variable. A value of the wrong type fails the cast with a
            // ClassCastException.
            case 67:
                setKindergartenBean((KindergartenBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setKindergartenBean(@Nullable KindergartenBean KindergartenBean) {
        this.mKindergartenBean = KindergartenBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The bean is stored before the dirty bit is set and the rebind is requested, so the
        // coming pass reads the new value.
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Nullable
    public KindergartenBean getKindergartenBean() {
        return mKindergartenBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bean is not observed, so later edits inside it reach the views only after
        // setKindergartenBean or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a setter call during binding
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String kindergartenBeanName = null;
        String kindergartenBeanCount = null;
        boolean kindergartenBeanCountEmpty = false;
        int kindergartenBeanCountEmptyViewGONEViewVISIBLE = 0;
        KindergartenBean kindergartenBean = mKindergartenBean;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean, name and count stay null and both text views are passed null.
            if (kindergartenBean != null) {
                // read kindergartenBean.name
                kindergartenBeanName = kindergartenBean.getName();
                // read kindergartenBean.count
                kindergartenBeanCount = kindergartenBean.getCount();
            }

            // read TextUtils.isEmpty(kindergartenBean.count)
            kindergartenBeanCountEmpty = TextUtils.isEmpty(kindergartenBeanCount);
            if ((dirtyFlags & 0x3L) != 0) {
                if (kindergartenBeanCountEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // For example, a count of "3" gives VISIBLE, while a count the empty check accepts
            // gives GONE, so unRead disappears instead of showing blank text.
            if (kindergartenBeanCountEmpty) {
                kindergartenBeanCountEmptyViewGONEViewVISIBLE = View.GONE;
            } else {
                kindergartenBeanCountEmptyViewGONEViewVISIBLE = View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.kindName, kindergartenBeanName);
            TextViewBindingAdapter.setText(this.unRead, kindergartenBeanCount);
            this.unRead.setVisibility(kindergartenBeanCountEmptyViewGONEViewVISIBLE);
        }
    }

    @NonNull
    public static ItemKindergartenBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemKindergartenBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                  DataBindingComponent bindingComponent) {
        return ((ItemKindergartenBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_kindergarten, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static ItemKindergartenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemKindergartenBinding inflate(LayoutInflater inflater,
                                                  DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_kindergarten, null, false), bindingComponent);
    }

    @NonNull
    public static ItemKindergartenBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemKindergartenBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view is rejected with a
        // RuntimeException naming the tag it found.
        if (!"layout/item_kindergarten_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemKindergartenBinding(bindingComponent, view);
    }

}
