/*
 * Binds the recipe-detail layout to one FoodListBean. The bean's name fills etName, and its
 * image_id is loaded into addImage, which also carries the select-photo click listener.
 * setFoodListBean sets bit 0x1, and invalidateAll, run by the constructor, sets the listeners bit
 * 0x2. executeBindings refreshes the bean views on either bit and attaches the listeners only on
 * 0x2. Tapping addImage hands the bean current at click time to ReciesViewmodle.selectPhoto, and
 * back calls NoticeViewmodle.backClick.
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
 * DataBinder for {@link FragmentRecipesInfoBinding}
 */
public class FragmentRecipesInfoBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener{

    private static final IncludedLayouts sIncludes = null;
    /**
     * title, footSave and vp are found by resource id at slots 4, 5 and 6. Slots 0 to 3 are the
     * root, backButton, etName and addImage.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.foot_save, 5);
        sViewsWithIds.put(R.id.vp, 6);
    }

    // views
    public final android.widget.ImageView addImage;
    public final android.widget.EditText etName;
    public final android.widget.TextView footSave;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView backButton;
    public final android.widget.TextView title;
    public final android.widget.LinearLayout vp;
    private final android.view.View.OnClickListener mSelectPhotoClickListener;
    private final android.view.View.OnClickListener mBackClickListener;
        // variables
        private com.garrolia.library.entries.foot.footlistModle.FoodListBean mFoodListBean;
    // dirty flags: 0x1 foodListBean, 0x2 listeners
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRecipesInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots, 0 to 6. footSave, title and vp keep their tags because they are reached by
        // id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.addImage = (android.widget.ImageView) bindings[3];
        this.addImage.setTag(null);
        this.etName = (android.widget.EditText) bindings[2];
        this.etName.setTag(null);
        this.footSave = (android.widget.TextView) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.title = (android.widget.TextView) bindings[4];
        this.vp = (android.widget.LinearLayout) bindings[6];
        setRootTag(root);
        // listeners
        mSelectPhotoClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        mBackClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2. Because executeBindings tests 0x3, the first pass also writes etName and
        // addImage, from a null bean if none is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1. That is harmless, since 0x2 alone reaches
                // both blocks that test 0x3.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 50 is the id setFoodListBean passes to notifyPropertyChanged. Any other id
            // returns false.
            if (50 == variableId) {
                setFoodListBean((com.garrolia.library.entries.foot.footlistModle.FoodListBean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setFoodListBean(com.garrolia.library.entries.foot.footlistModle.FoodListBean FoodListBean) {
        // The bean is stored before bit 0x1 is raised, so the requested rebind reads the new
        // value.
        this.mFoodListBean = FoodListBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public com.garrolia.library.entries.foot.footlistModle.FoodListBean getFoodListBean() {
        return mFoodListBean;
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
        java.lang.String stringValueImageId = null;
        java.lang.String stringValueName = null;
        com.garrolia.library.entries.foot.footlistModle.FoodListBean foodListBean = mFoodListBean;

        // Runs on a bean change (0x1) or a listener reset (0x2). With a null bean the getters are
        // skipped and both strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (foodListBean != null) {
                // read foodListBean.name
                stringValueName = foodListBean.getName();
                // read foodListBean.image_id
                stringValueImageId = foodListBean.getImage_id();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.garrolia.library.transformer.DrawableLoadingWrapper.displayAppImage(this.addImage, stringValueImageId);
            // Each refresh writes the bean's name over whatever etName currently shows, including
            // text the user typed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etName, stringValueName);
        }
        // Only invalidateAll sets bit 0x2, so changing the bean never reattaches the listeners.
        if ((dirtyFlags & 0x2L) != 0) {

            this.addImage.setOnClickListener(mSelectPhotoClickListener);
            this.backButton.setOnClickListener(mBackClickListener);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids are 1 for back and 2 for addImage, as given to the listeners in the
        // constructor.
        switch(sourceId) {
            case 1: {
                NoticeViewmodle.backClick();
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.garrolia.library.entries.foot.footlistModle.FoodListBean foodModle = this.mFoodListBean;
                // The bean is read at click time, so selectPhoto receives the bean most recently
                // set, or null if none has been set.
                ReciesViewmodle.selectPhoto(foodModle);
                break;
            }
        }
    }
    /**
     * The overloads without a DataBindingComponent use DataBindingUtil's default component.
     */
    public static FragmentRecipesInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRecipesInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentRecipesInfoBinding>inflate(inflater, R.layout.fragment_recipes_info, root, attachToRoot, bindingComponent);
    }
    public static FragmentRecipesInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRecipesInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is verified.
        return bind(inflater.inflate(R.layout.fragment_recipes_info, null, false), bindingComponent);
    }
    public static FragmentRecipesInfoBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRecipesInfoBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/fragment_recipes_info_0". Any other tag, or none,
        // throws a RuntimeException that shows the tag found.
        if (!"layout/fragment_recipes_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRecipesInfoBinding(bindingComponent, view);
    }
}
