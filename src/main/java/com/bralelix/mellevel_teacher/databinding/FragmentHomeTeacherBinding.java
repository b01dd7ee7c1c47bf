/*
 * Binds the teacher home layout and routes clicks on its title text view to a kindergarten view
 * model. The layout has a root linear layout, the title, two more text views, a banner, a marquee
 * text view, a recycler view and an indicator row. The public view fields are filled from an
 * eight-slot array in the constructor, which then calls invalidateAll to set bit 0x2.
 * executeBindings attaches the single click callback to the title only when that bit is set. The
 * callback reads the kindergarten view model at click time, and a second variable can be stored
 * and read back through its own setter and getter.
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
import com.bralelix.mellevel_teacher.component.home.viewModle.VMHomeFragmentTeacher;
import com.bralelix.mellevel_teacher.view.MarqueeTextView;
import com.youth.banner.Banner;

public class FragmentHomeTeacherBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 2 to 7; slot 0 is the root and slot 1 the title, both located through
        // layout tags.
        sViewsWithIds.put(R.id.image_switch, 2);
        sViewsWithIds.put(R.id.kind_send, 3);
        sViewsWithIds.put(R.id.banner_layout, 4);
        sViewsWithIds.put(R.id.marquee_textview, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.ll_indicator, 7);
    }
    // views
    @NonNull
    public final Banner bannerLayout;
    @NonNull
    public final TextView imageSwitch;
    @NonNull
    public final TextView kindSend;
    @NonNull
    public final LinearLayout llIndicator;
    @NonNull
    public final MarqueeTextView marqueeTextview;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView title;
    // variables
    @Nullable
    private KindergartenViewModle mKindergartenViewModle;
    @Nullable
    private VMHomeFragmentTeacher mHomeFragment;
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers

    public FragmentHomeTeacherBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots, indices 0 to 7, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bannerLayout = (Banner) bindings[4];
        this.imageSwitch = (TextView) bindings[2];
        this.kindSend = (TextView) bindings[3];
        this.llIndicator = (LinearLayout) bindings[7];
        this.marqueeTextview = (MarqueeTextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the two tag-located views, the root and the title, have their tags cleared; views
        // found by id keep theirs.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit executeBindings tests, so the first pass after
                // construction attaches the title's listener.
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
        // Two variable ids are accepted, each cast to its own type; any other id returns false,
        // and an object of the wrong type under an accepted id fails the cast with a
        // ClassCastException.
        if (BR.kindergartenViewModle == variableId) {
            setKindergartenViewModle((KindergartenViewModle) variable);
        }
        else if (BR.homeFragment == variableId) {
            setHomeFragment((VMHomeFragmentTeacher) variable);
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
            // next pass does not re-attach the listener; the click handler reads the new value on
            // the next click.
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

    public void setHomeFragment(@Nullable VMHomeFragmentTeacher HomeFragment) {
        // Only stores the reference: unlike the other setter, it sets no dirty bit, sends no
        // property notification and schedules no pass.
        this.mHomeFragment = HomeFragment;
    }
    @Nullable
    public VMHomeFragmentTeacher getHomeFragment() {
        return mHomeFragment;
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
            // Reading and resetting inside the lock means a bit set by a setter after this point
            // triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.title.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // kindergartenViewModle
        KindergartenViewModle kindergartenViewModle = mKindergartenViewModle;
        // kindergartenViewModle != null
        boolean kindergartenViewModleJavaLangObjectNull = false;


        // The field is copied once into a local so the null check and the call use the same
        // object; a click before the view model is set does nothing.
        kindergartenViewModleJavaLangObjectNull = (kindergartenViewModle) != (null);
        if (kindergartenViewModleJavaLangObjectNull) {


            kindergartenViewModle.ChangClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): kindergartenViewModle
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static FragmentHomeTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Attaches the inflated tree to the given parent only when attachToRoot is true.
        return DataBindingUtil.<FragmentHomeTeacherBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.fragment_home_teacher, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check applies.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.fragment_home_teacher, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeTeacherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeTeacherBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag, including one from another layout, is
        // rejected with a RuntimeException that includes the tag found.
        if (!"layout/fragment_home_teacher_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeTeacherBinding(bindingComponent, view);
    }
}
