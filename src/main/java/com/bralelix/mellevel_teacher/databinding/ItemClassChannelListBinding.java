/*
 * Shows the class name of a ChannelByClassModle.ClassListBean in a TextView inside a
 * RelativeLayout row that also holds an ImageView exposed as classImg. setClassListBean stores the
 * bean, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings copies and clears the bits and rewrites the text when either bit is set. The
 * bean is not observed, so changes inside it appear only after setClassListBean or invalidateAll
 * runs. Nothing in this binding writes to the image view.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrolia.library.entries.school.ChannelByClassModle;
import com.bralelix.mellevel_teacher.R;

public class ItemClassChannelListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ImageView classImg;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    private ChannelByClassModle.ClassListBean mClassListBean;
    private long mDirtyFlags = -1L;

    static {
        // The image is found by its id R.id.class_img and stored at index 2; unlike the other two
        // views, its tag is not cleared in the constructor.
        sViewsWithIds.put(R.id.class_img, 2);
    }

    public ItemClassChannelListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // Three slots are mapped: the root layout at 0, the text view at 1 and the id-mapped image
        // at 2.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes
                , sViewsWithIds);
        this.classImg = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites earlier bits with 0x2, which the 0x3 mask covers, so the first pass
            // always sets the text.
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
            // Only variable id 28 is accepted; any other id returns false and changes nothing.
            case 28:
                setClassListBean((ChannelByClassModle.ClassListBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClassListBean(@Nullable ChannelByClassModle.ClassListBean classListBean) {
        this.mClassListBean = classListBean;
        synchronized (this) {
            // ORing keeps any pending bit, so an earlier request is not lost before the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Nullable
    public ChannelByClassModle.ClassListBean getClassListBean() {
        return mClassListBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock lets a setter called during binding queue its bit for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String classListBeanClassName = null;
        com.garrolia.library.entries.school.ChannelByClassModle.ClassListBean classListBean =
                mClassListBean;

        // Mask 0x3 covers both bits; a null bean leaves the name null, so the text view shows no
        // text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (classListBean != null) {
                    // read classListBean.class_name
                    classListBeanClassName = classListBean.getClass_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, classListBeanClassName);
        }
    }

    @Nullable
    public static ItemClassChannelListBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                      boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static ItemClassChannelListBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                      boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemClassChannelListBinding) DataBindingUtil.inflate(inflater, R.layout
                .item_class_channel_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemClassChannelListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemClassChannelListBinding inflate(LayoutInflater inflater, DataBindingComponent
            bindingComponent) {
        return bind(inflater.inflate(R.layout.item_class_channel_list, null, false),
                bindingComponent);
    }

    @NonNull
    public static ItemClassChannelListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemClassChannelListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's root tag string is accepted; anything else throws
        // a RuntimeException naming the tag found.
        if (!"layout/item_class_channel_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemClassChannelListBinding(bindingComponent, view);
    }
}
