/*
 * Binds the kindergarten home layout to an optional view model and routes clicks on two text views
 * to it. The layout has a root linear layout, a title text view, a second text view, a roll pager,
 * a recycler view and a banner layout. Two click callbacks are created, one for each text view.
 * executeBindings attaches them when bit 0x2 is set, which invalidateAll does from the
 * constructor. Each click reaches _internalCallbackOnClick with its callback id, which calls
 * ChangClick for the title and MoreClick for the second text view on whatever view model is set at
 * that moment.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.BR;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.home.viewModle.KindergartenViewModle;
import com.bralelix.mellevel_teacher.yby.widget.banner.BannerLayout;
import com.jude.rollviewpager.RollPagerView;

public class FragmentHomeKindergatenBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 3, 4 and 5; slots 0 to 2 are the root and the two text views, which
        // are located through layout tags.
        sViewsWithIds.put(R.id.roll_page, 3);
        sViewsWithIds.put(R.id.kind_ry, 4);
        sViewsWithIds.put(R.id.recycler, 5);
    }
    // views
    @NonNull
    public final RecyclerView kindRy;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final BannerLayout recycler;
    @NonNull
    public final RollPagerView rollPage;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Nullable
    private KindergartenViewModle mKindergartenViewModle;
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers

    public FragmentHomeKindergatenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots, indices 0 to 5, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.kindRy = (RecyclerView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the three tag-located views in slots 0, 1 and 2 have their tags cleared; the views
        // found by id in slots 3 to 5 keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recycler = (BannerLayout) bindings[5];
        this.rollPage = (RollPagerView) bindings[3];
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the one executeBindings tests, so the first pass after construction
                // attaches both listeners.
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
        // Only the view-model id is accepted and any other id returns false; an object of another
        // type under this id fails the cast with a ClassCastException.
        if (BR.kindergartenViewModle == variableId) {
            setKindergartenViewModle((KindergartenViewModle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setKindergartenViewModle(@Nullable KindergartenViewModle KindergartenViewModle) {
        this.mKindergartenViewModle = KindergartenViewModle;
        synchronized(this) {
            // Example: with no other bit pending, flags become 0x1, and 0x1 & 0x2 is 0, so the
            // next pass leaves the listeners as they are; the handler picks up the new view model
            // on the next click anyway.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told the property changed before a pass is scheduled.
        notifyPropertyChanged(BR.kindergartenViewModle);
        super.requestRebind();
    }
    @Nullable
    public KindergartenViewModle getKindergartenViewModle() {
        return mKindergartenViewModle;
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
            // Reading and resetting inside the lock means a bit set after this point triggers
            // another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.tvTitle.setOnClickListener(mCallback1);
            // Both listeners are attached in the same pass, so after the first executeBindings
            // both text views respond to clicks.
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A source id other than 1 or 2 matches no case and the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // kindergartenViewModle
                KindergartenViewModle kindergartenViewModle = mKindergartenViewModle;
                // kindergartenViewModle != null
                boolean kindergartenViewModleJavaLangObjectNull = false;


                // The field is copied once into a local so the null check and the call use the
                // same object; a click before any view model is set does nothing.
                kindergartenViewModleJavaLangObjectNull = (kindergartenViewModle) != (null);
                if (kindergartenViewModleJavaLangObjectNull) {


                    kindergartenViewModle.ChangClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // kindergartenViewModle
                KindergartenViewModle kindergartenViewModle = mKindergartenViewModle;
                // kindergartenViewModle != null
                boolean kindergartenViewModleJavaLangObjectNull = false;


                // Same rule as case 1: the local copy is checked for null before MoreClick is
                // called.
                kindergartenViewModleJavaLangObjectNull = (kindergartenViewModle) != (null);
                if (kindergartenViewModleJavaLangObjectNull) {


                    kindergartenViewModle.MoreClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): kindergartenViewModle
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static FragmentHomeKindergatenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeKindergatenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Attaches the inflated tree to the given parent only when attachToRoot is true.
        return DataBindingUtil.<FragmentHomeKindergatenBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.fragment_home_kindergaten, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeKindergatenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeKindergatenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check applies.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.fragment_home_kindergaten, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeKindergatenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeKindergatenBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag, including a view with no tag, is
        // rejected with a RuntimeException that includes the tag found.
        if (!"layout/fragment_home_kindergaten_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeKindergatenBinding(bindingComponent, view);
    }
}
