/*
 * Shows one FoodListBean in the item_recipes_list layout. The bean's image id goes to an
 * ImageView, its name goes to a TextView, and a click on deleteFoot sends the bean to
 * ReciesViewmodle.deleteFoot. setFoodListBean stores the bean, sets dirty bit 0x1 and queues a
 * rebind. executeBindings then reads the bean and fills the two views. The click listener is
 * attached only when the full-rebind bit 0x2 is set, which is the bit invalidateAll sets from the
 * constructor. The click handler reads the bean current at click time, not the bean present when
 * the listener was set.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.BR;
import com.bralelix.mellevel_teacher.R;
import com.garrolia.library.entries.foot.footlistModle.FoodListBean;

public class ItemRecipesListBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // deleteFoot is found by its id and stored at slot 3. The image view and the TextView are
        // tagged, so they take slots 1 and 2.
        sViewsWithIds.put(R.id.delete_foot, 3);
    }
    // views
    @NonNull
    public final ImageView deleteFoot;
    @NonNull
    public final ImageView image;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private FoodListBean mFoodListBean;
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers

    public ItemRecipesListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // deleteFoot keeps its tag because it was found by id rather than by a binding tag.
        this.deleteFoot = (ImageView) bindings[3];
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x2. executeBindings matches it against mask 0x3
                // to fill the views and against 0x2 to attach the listener.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.foodListBean is accepted. A value that is not a FoodListBean fails the cast
        // here, and any other id returns false.
        if (BR.foodListBean == variableId) {
            setFoodListBean((FoodListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFoodListBean(@Nullable FoodListBean FoodListBean) {
        this.mFoodListBean = FoodListBean;
        synchronized(this) {
            // Bit 0x1 marks just the bean as changed, so the next pass refreshes the image and the
            // name but does not reattach the click listener.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that foodListBean changed, then queues executeBindings.
        notifyPropertyChanged(BR.foodListBean);
        super.requestRebind();
    }
    @Nullable
    public FoodListBean getFoodListBean() {
        return mFoodListBean;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String foodListBeanImageId = null;
        String foodListBeanName = null;
        // The field is copied once so that the whole pass reads the same bean even if the setter
        // runs in between.
        FoodListBean foodListBean = mFoodListBean;

        // 0x3 covers both a new bean and a full rebind. For example, flags 0x1 give 0x1 & 0x3 = 1,
        // so the views update, and 0x1 & 0x2 = 0, so the listener is left alone.
        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {
                    // With no bean set, both values stay null and are passed on as null.
                    if (foodListBean != null) {
                        // read foodListBean.image_id
                        foodListBeanImageId = foodListBean.getImage_id();
                    }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                    if (foodListBean != null) {
                        // read foodListBean.name
                        foodListBeanName = foodListBean.getName();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.garrolia.library.transformer.DrawableLoadingWrapper.displayAppImage(this.image, foodListBeanImageId);
            // The name is written into the TextView tagged as slot 2.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, foodListBeanName);
        }
        // Only a full rebind sets the listener. After the constructor, that happens only when
        // invalidateAll runs again.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1
            this.deleteFoot.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // foodListBean
        FoodListBean foodListBean = mFoodListBean;
        // Passes whatever bean is current, and passes null if none has been set.
        com.bralelix.mellevel_teacher.component.baby.viewmodle.ReciesViewmodle.deleteFoot(foodListBean);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): foodListBean
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ItemRecipesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecipesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching it when attachToRoot is true, and returns
        // this binding.
        return DataBindingUtil.<ItemRecipesListBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.item_recipes_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRecipesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecipesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved before bind.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.item_recipes_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRecipesListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecipesListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Needs the layout/item_recipes_list_0 tag on the root. The constructor clears that tag,
        // so a second direct bind of the same view throws.
        if (!"layout/item_recipes_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecipesListBinding(bindingComponent, view);
    }
}
