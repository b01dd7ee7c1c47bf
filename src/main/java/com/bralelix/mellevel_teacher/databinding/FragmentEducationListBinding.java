/*
 * Binds the fragment_education_list layout to a VMEducationList, so that a click on the
 * LinearLayout in mboundView1 calls onClickTitle on the model. The title text, the down TextView,
 * the TabLayout and the ViewPager are only exposed as public fields; nothing here writes to them.
 * The constructor maps all six views from one array and calls invalidateAll, whose 0x2 flag makes
 * the next executeBindings attach the click callback. setEducationList only stores the model,
 * which the callback reads at click time.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.BR;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.VMEducationList;

public class FragmentEducationListBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 are found by id. Slot 0 (the root) and slot 1 (the clickable LinearLayout)
        // are absent here and have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.tv_title_content, 2);
        sViewsWithIds.put(R.id.tv_down, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvDown;
    @NonNull
    public final TextView tvTitleContent;
    @NonNull
    public final ViewPager viewPager;
    // variables
    @Nullable
    private VMEducationList mEducationList;
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers

    public FragmentEducationListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots, 0 to 5, one per view field. mboundView0 and mboundView1 stay private, and the
        // other four are public.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tabLayout = (TabLayout) bindings[4];
        this.tvDown = (TextView) bindings[3];
        this.tvTitleContent = (TextView) bindings[2];
        this.viewPager = (ViewPager) bindings[5];
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Must follow the mCallback1 assignment, because the 0x2 pass it schedules hands
        // mCallback1 to setOnClickListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting rather than OR-ing reduces the all-ones initial value to the single pass
                // that attaches the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set. After setEducationList that bit is 0x1, which the next
            // pass clears without touching a view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.educationList is accepted. For that id, an object of another type throws
        // ClassCastException from the cast; any other id returns false.
        if (BR.educationList == variableId) {
            setEducationList((VMEducationList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEducationList(@Nullable VMEducationList EducationList) {
        this.mEducationList = EducationList;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings. The model takes effect as soon as the
            // field is assigned, because the click handler reads it then.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.educationList);
        super.requestRebind();
    }
    @Nullable
    public VMEducationList getEducationList() {
        return mEducationList;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The constructor registered no observable slots, so there is nothing to dispatch, and
        // false means no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock lets later setters set bits for the next
            // pass. In this pass only 0x2 leads to work.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // educationList
        VMEducationList educationList = mEducationList;
        // educationList != null
        boolean educationListJavaLangObjectNull = false;


        educationListJavaLangObjectNull = (educationList) != (null);
        // A click before setEducationList, or after passing null, does nothing. sourceId is not
        // checked because id 1 is the only callback.
        if (educationListJavaLangObjectNull) {


            educationList.onClickTitle();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): educationList
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static FragmentEducationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEducationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentEducationListBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.fragment_education_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentEducationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEducationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is created without a parent and without attaching, and then bind verifies its
        // root tag.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.fragment_education_list, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentEducationListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEducationListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root view without this layout's tag, such as one from another layout, makes bind
        // throw, and the message names the tag it found.
        if (!"layout/fragment_education_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEducationListBinding(bindingComponent, view);
    }
}
