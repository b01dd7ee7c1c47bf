/*
 * Binds a MobilePackageModle.PackageModle to a list-item layout, showing its name, its first
 * price, and its original price prefixed with "¥". The model is also registered as an observable
 * in slot 0, so its change notifications mark the binding dirty through onFieldChange as well as
 * through setPackageModle. Both paths set bit 0x1 of mDirtyFlags. executeBindings clears the flags
 * under lock, reads the three fields and turns them into strings for the text views. Static
 * inflate and bind helpers build the view tree and verify its tag.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrolia.library.entries.mobilepackage.MobilePackageModle;
import com.bralelix.mellevel_teacher.R;

public class ItemMobilePackageListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // rootview has no bound expression, so slot 4 is found by its id rather than by a tag.
        sViewsWithIds.put(R.id.rootview, 4);
    }

    @NonNull
    public final LinearLayout rootview;
    @NonNull
    public final TextView textbottom;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    private MobilePackageModle.PackageModle mPackageModle;
    /**
     * Bit 0x1 tracks the model, whether it was set or reported a change, and bit 0x2 tracks a full
     * refresh. The -1 start value is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public ItemMobilePackageListBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one local observer slot, the one that setPackageModle fills with
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // The slots are: 0 the root, 1 the name, 2 the first price, 3 textbottom with the original
        // price, and 4 rootview.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rootview = (LinearLayout) bindings[4];
        this.textbottom = (TextView) bindings[3];
        this.textbottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            case 88:
                setPackageModle((MobilePackageModle.PackageModle) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setPackageModle(@Nullable MobilePackageModle.PackageModle PackageModle) {
        // Registration runs before the field is assigned, which moves slot 0's listener from the
        // previous model to this one.
        updateRegistration(0, PackageModle);
        this.mPackageModle = PackageModle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Nullable
    public MobilePackageModle.PackageModle getPackageModle() {
        return mPackageModle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so a change from any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangePackageModle((MobilePackageModle.PackageModle) object, fieldId);
        }
        return false;
    }

    private boolean onChangePackageModle(MobilePackageModle.PackageModle PackageModle, int fieldId) {
        switch (fieldId) {
            // Only a notification with field id 0 marks the binding dirty and returns true to
            // report the change. Any other field id returns false and leaves the flags as they
            // are.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so a change notification that
            // arrives during binding sets bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String packageModleOriginalPrice = null;
        MobilePackageModle.PackageModle packageModle = mPackageModle;
        String packageModleName = null;
        String packageModleOriginalPriceJavaLangStringPackageModleOriginalPrice = null;
        String packageModleFirstPriceJavaLangStringPackageModleFirstPrice = null;
        String originalPriceText = null;
        String packageModleFirstPrice = null;

        // For example, original_price "99" and first_price "59" give textbottom "¥99" and
        // mboundView2 "59". Because Java concatenation writes null as the word, a null
        // original_price becomes "¥null" and a null first_price becomes "null".
        if ((dirtyFlags & 0x3L) != 0) {


            // A null model leaves all three raw values null before they are concatenated.
            if (packageModle != null) {
                // read packageModle.original_price
                packageModleOriginalPrice = packageModle.getOriginal_price();
                // read packageModle.name
                packageModleName = packageModle.getName();
                // read packageModle.first_price
                packageModleFirstPrice = packageModle.getFirst_price();
            }
            // read ("¥") + (packageModle.original_price)
            packageModleOriginalPriceJavaLangStringPackageModleOriginalPrice = "¥" + packageModleOriginalPrice;
            // read ("") + (packageModle.first_price)
            packageModleFirstPriceJavaLangStringPackageModleFirstPrice = "" + packageModleFirstPrice;
            // read ("") + (("¥") + (packageModle.original_price))
            originalPriceText = "" + packageModleOriginalPriceJavaLangStringPackageModleOriginalPrice;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The name is passed on unchanged, so a null name reaches the view as null, while both
            // prices are non-null strings after concatenation.
            TextViewBindingAdapter.setText(this.mboundView1, packageModleName);
            TextViewBindingAdapter.setText(this.mboundView2, packageModleFirstPriceJavaLangStringPackageModleFirstPrice);
            TextViewBindingAdapter.setText(this.textbottom, originalPriceText);
        }
    }

    @NonNull
    public static ItemMobilePackageListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMobilePackageListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                       DataBindingComponent bindingComponent) {
        // Inflation is given the parent for layout params and attachToRoot decides whether the
        // view is added to it.
        return ((ItemMobilePackageListBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_mobile_package_list, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static ItemMobilePackageListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMobilePackageListBinding inflate(LayoutInflater inflater,
                                                       DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_mobile_package_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMobilePackageListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMobilePackageListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or a RuntimeException reports the tag found.
        if (!"layout/item_mobile_package_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMobilePackageListBinding(bindingComponent, view);
    }

}
