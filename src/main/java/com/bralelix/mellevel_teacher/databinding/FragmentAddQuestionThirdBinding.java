/*
 * Binds the third add-question layout, whose views match the second one: a back image and a
 * publish text with bindings, plus a radio group, two radio buttons and a class list exposed as
 * plain fields. A ViewPager is the only variable; setViewPager stores it, sets a dirty bit under a
 * lock and requests a rebind. The first executeBindings pass attaches the two click listeners, and
 * each click goes through _internalCallbackOnClick by source id to QuestionViewModle.backClick or
 * AddQuestion with the pager held at click time. Instances come from the inflate and bind
 * factories, which check that the root view was inflated from this layout.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.bralelix.mellevel_teacher.R;

public class FragmentAddQuestionThirdBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives the views with ids fixed slots 3 to 7 in the bindings array, after the three
        // tagged views at 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.rg_type, 4);
        sViewsWithIds.put(R.id.type_unread, 5);
        sViewsWithIds.put(R.id.type_read, 6);
        sViewsWithIds.put(R.id.lv_class, 7);
    }
    // views
    @NonNull
    public final android.widget.ListView lvClass;
    /**
     * Without ids, the root layout and the back image are reached only through binding indexes 0
     * and 1.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView publish;
    @NonNull
    public final android.widget.RadioGroup rgType;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.RadioButton typeRead;
    @NonNull
    public final android.widget.RadioButton typeUnread;
    // variables
    private android.support.v4.view.ViewPager mViewPager;
    // listeners
    private OnClickListener mCallback8;
    private OnClickListener mCallback7;
    // dirty flag bits, see flag mapping at the end
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAddQuestionThirdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 observed-object slots, since nothing in this binding is observed for property
        // changes.
        super(bindingComponent, root, 0);
        // mapBindings fills 8 slots: tagged views by tag index and id'd views by the indexes from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.lvClass = (android.widget.ListView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tag has served its purpose once mapBindings has found the view, so it is
        // cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.publish = (android.widget.TextView) bindings[2];
        this.publish.setTag(null);
        this.rgType = (android.widget.RadioGroup) bindings[4];
        this.title = (android.widget.TextView) bindings[3];
        this.typeRead = (android.widget.RadioButton) bindings[6];
        this.typeUnread = (android.widget.RadioButton) bindings[5];
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 1);
        // Sets bit 0x2, which is the bit executeBindings checks before attaching both click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value is replaced by only the
                // initial-pass bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value, including the all-ones value set at construction, means a bind is
            // still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 131 maps to a setter; other ids return false so the caller can tell the variable
        // belongs elsewhere.
        boolean variableSet = true;
        switch (variableId) {
            case 131 :
                setViewPager((android.support.v4.view.ViewPager) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewPager(@Nullable android.support.v4.view.ViewPager ViewPager) {
        this.mViewPager = ViewPager;
        synchronized(this) {
            // Bit 0x1 requests a rebind, while the click handlers fetch mViewPager when pressed,
            // so the new pager is used without reattaching listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    @Nullable
    public android.support.v4.view.ViewPager getViewPager() {
        return mViewPager;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are observed here, so every field change is ignored and returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock keeps bits that are set during
            // the bind for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.support.v4.view.ViewPager viewPager = mViewPager;
        // The listeners are bound once on the initial pass, since they read the pager themselves
        // on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback7);
            this.publish.setOnClickListener(mCallback8);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the stub in the constructor; tapping the back image runs
        // stub 1, which hands the current pager, possibly null, to backClick.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewPager
                android.support.v4.view.ViewPager viewPager = mViewPager;
                com.bralelix.mellevel_teacher.component.question.viewmodle.QuestionViewModle.backClick(viewPager);
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewPager
                android.support.v4.view.ViewPager viewPager = mViewPager;
                com.bralelix.mellevel_teacher.component.question.viewmodle.QuestionViewModle.AddQuestion(viewPager);
                break;
            }
        }
    }
    @NonNull
    public static FragmentAddQuestionThirdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAddQuestionThirdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentAddQuestionThirdBinding)DataBindingUtil.<FragmentAddQuestionThirdBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.fragment_add_question_third, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAddQuestionThirdBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAddQuestionThirdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and passes the root to bind for the tag check.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.fragment_add_question_third, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentAddQuestionThirdBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAddQuestionThirdBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag does not name this layout is rejected with a RuntimeException that
        // reports the tag it found.
        if (!"layout/fragment_add_question_third_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddQuestionThirdBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewPager
        flag 1 (0x2L): null
    flag mapping end*/
}
