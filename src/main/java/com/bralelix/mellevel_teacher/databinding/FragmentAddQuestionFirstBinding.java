/*
 * Binds the first add-question layout to an AddQuestionBean and a ViewPager: two EditTexts and a
 * TextView show the bean's title, text and time, and the inverse listeners write user edits back
 * into the bean. Setters and bean change events OR bits into mDirtyFlags under a lock and request
 * a rebind. executeBindings later takes and clears those bits and updates only the views those
 * bits cover. Clicks on the back image, the publish text and the time row share one callback that
 * switches on source id and calls QuestionViewModle, reading the current variables at click time.
 * Instances are made only through the inflate and bind factories, which check the root view's tag.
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

/**
 * Implements OnClickListener.Listener so each of the three OnClickListener stubs can hand its
 * source id back to _internalCallbackOnClick.
 */
public class FragmentAddQuestionFirstBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the bindings array, so mapBindings places title, switchs,
        // lv_question and add_question at indexes 7 to 10; these views get public fields but no
        // bound expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.switchs, 8);
        sViewsWithIds.put(R.id.lv_question, 9);
        sViewsWithIds.put(R.id.add_question, 10);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * These mboundView fields hold views that have bindings but no id, so their index in the
     * bindings array (1, 3, 4, 5, 6) is their only handle.
     */
    private final android.widget.ImageView mboundView1;
    private final android.widget.EditText mboundView3;
    private final android.widget.EditText mboundView4;
    private final android.widget.LinearLayout mboundView5;
    private final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.RelativeLayout addQuestion;
    @NonNull
    public final com.garrolia.library.view.NoScrollListView lvQuestion;
    @NonNull
    public final android.widget.TextView publish;
    @NonNull
    public final android.widget.Switch switchs;
    @NonNull
    public final android.widget.TextView title;
    // variables
    @Nullable
    private com.bralelix.mellevel_teacher.component.question.bean.AddQuestionBean mAddQuestionBean;
    private android.support.v4.view.ViewPager mViewPager;
    // listeners
    private OnClickListener mCallback1;
    private OnClickListener mCallback3;
    private OnClickListener mCallback2;
    /**
     * Two-way link for the title EditText at index 3: each text change is copied into the bean
     * held at that moment through setTitle; with a null bean the edit stays only in the view.
     */
    private android.databinding.InverseBindingListener titleAttrChanged = new android.databinding.InverseBindingListener() {
    @Override     public void onChange() {
            // Inverse of addQuestionBean.title
            //         is addQuestionBean.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            com.bralelix.mellevel_teacher.component.question.bean.AddQuestionBean addQuestionBean = mAddQuestionBean;
            boolean addQuestionBeanJavaLangObjectNull = false;

            addQuestionBeanJavaLangObjectNull = (addQuestionBean) != (null);
            if (addQuestionBeanJavaLangObjectNull) {
                addQuestionBean.setTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same two-way link as titleAttrChanged, but for the EditText at index 4, written through
     * setText.
     */
    private android.databinding.InverseBindingListener contentAttrChanged = new android.databinding.InverseBindingListener() {
    @Override     public void onChange() {
            // Inverse of addQuestionBean.text
            //         is addQuestionBean.setText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            com.bralelix.mellevel_teacher.component.question.bean.AddQuestionBean addQuestionBean = mAddQuestionBean;
            boolean addQuestionBeanJavaLangObjectNull = false;

            addQuestionBeanJavaLangObjectNull = (addQuestionBean) != (null);
            if (addQuestionBeanJavaLangObjectNull) {
                addQuestionBean.setText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same two-way link for the time TextView at index 6, written through setTime, so a time
     * placed in the view also reaches the bean.
     */
    private android.databinding.InverseBindingListener timeAttrChanged = new android.databinding.InverseBindingListener() {
    @Override     public void onChange() {
            // Inverse of addQuestionBean.time
            //         is addQuestionBean.setTime((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            com.bralelix.mellevel_teacher.component.question.bean.AddQuestionBean addQuestionBean = mAddQuestionBean;
            boolean addQuestionBeanJavaLangObjectNull = false;

            addQuestionBeanJavaLangObjectNull = (addQuestionBean) != (null);
            if (addQuestionBeanJavaLangObjectNull) {
                addQuestionBean.setTime(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag bits, see flag mapping at the end
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Passes 1 to the superclass as the number of observed-object slots, which matches the single
     * slot 0 that setAddQuestionBean registers the bean in.
     */
    public FragmentAddQuestionFirstBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings walks the root and fills 11 slots: views tagged for binding go to their tag
        // index 0 to 6, and views with ids go to the indexes listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.addQuestion = (android.widget.RelativeLayout) bindings[10];
        this.lvQuestion = (com.garrolia.library.view.NoScrollListView) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tag was only needed by mapBindings to find the view, so it is cleared on
        // each bound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.publish = (android.widget.TextView) bindings[2];
        this.publish.setTag(null);
        this.switchs = (android.widget.Switch) bindings[8];
        this.title = (android.widget.TextView) bindings[7];
        // Stores this binding on the root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Starts the first bind with only flag 0x8 set; since 0x8 lies in every mask
        // executeBindings tests, that pass attaches the listeners and fills all three text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value with the one bit
                // that makes every branch of executeBindings run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value a new instance holds
            // before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 6 and 131 route to the typed setters; any other id returns false to tell the caller
        // the variable does not belong to this layout. A value of the wrong type fails at the
        // cast.
        boolean variableSet = true;
        switch (variableId) {
            case 6 :
                setAddQuestionBean((com.bralelix.mellevel_teacher.component.question.bean.AddQuestionBean) variable);
                break;
            case 131 :
                setViewPager((android.support.v4.view.ViewPager) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAddQuestionBean(@Nullable com.bralelix.mellevel_teacher.component.question.bean.AddQuestionBean AddQuestionBean) {
        // Observes the new bean in slot 0 and drops the old one, so the bean's property changes
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, AddQuestionBean);
        this.mAddQuestionBean = AddQuestionBean;
        synchronized(this) {
            // Flag 0x1 lies in both the 0x9 and 0xd masks, so the next bind rereads and sets
            // title, text and time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public com.bralelix.mellevel_teacher.component.question.bean.AddQuestionBean getAddQuestionBean() {
        return mAddQuestionBean;
    }
    public void setViewPager(@Nullable android.support.v4.view.ViewPager ViewPager) {
        this.mViewPager = ViewPager;
        synchronized(this) {
            // Flag 0x2 is in no mask that executeBindings tests; the click handlers read
            // mViewPager when clicked, so a new pager takes effect without reattaching listeners.
            mDirtyFlags |= 0x2L;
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
        // Only slot 0, the bean, is observed; a change from any other slot returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAddQuestionBean((com.bralelix.mellevel_teacher.component.question.bean.AddQuestionBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddQuestionBean(com.bralelix.mellevel_teacher.component.question.bean.AddQuestionBean AddQuestionBean, int fieldId) {
        // Field id 0 marks the whole bean changed and sets 0x1, which refreshes all three views.
        // Field id 120 sets only 0x4, which lies in 0xd but not in 0x9, so only the time view is
        // refreshed and the typed title and text are left alone. Returning true tells the base
        // class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under one lock, so a change that arrives while views are
            // being set leaves fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addQuestionBeanTime = null;
        java.lang.String addQuestionBeanText = null;
        com.bralelix.mellevel_teacher.component.question.bean.AddQuestionBean addQuestionBean = mAddQuestionBean;
        java.lang.String addQuestionBeanTitle = null;
        android.support.v4.view.ViewPager viewPager = mViewPager;

        // Mask 0xd covers the bean (0x1), its time (0x4) and the initial pass (0x8). For example,
        // dirtyFlags 0x4 reads only getTime and skips the title and text branch. A null bean
        // leaves all three strings null.
        if ((dirtyFlags & 0xdL) != 0) {
                if (addQuestionBean != null) {
                    // read addQuestionBean.time
                    addQuestionBeanTime = addQuestionBean.getTime();
                }
            // Mask 0x9 covers only a new bean or the initial pass, so a time-only change never
            // rereads title or text.
            if ((dirtyFlags & 0x9L) != 0) {
                    if (addQuestionBean != null) {
                        // read addQuestionBean.text
                        addQuestionBeanText = addQuestionBean.getText();
                        // read addQuestionBean.title
                        addQuestionBeanTitle = addQuestionBean.getTitle();
                    }
            }
        }
        // Listeners and text watchers are attached once, on the invalidateAll pass; they read the
        // fields when they fire, so changing a variable needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            // Only the inverse listener is passed, so text changes to the view reach
            // titleAttrChanged and nothing else.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, titleAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, contentAttrChanged);
            this.mboundView5.setOnClickListener(mCallback3);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, timeAttrChanged);
            this.publish.setOnClickListener(mCallback2);
        }
        // Title and text are pushed only under 0x9, so a time change does not overwrite what the
        // user has typed in the two EditTexts.
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, addQuestionBeanTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, addQuestionBeanText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, addQuestionBeanTime);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the stub in the constructor; for example, tapping the
        // publish text runs stub 2, which passes the pager held at that moment to AddQuestion.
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
            case 3: {
                // localize variables for thread safety
                // addQuestionBean
                com.bralelix.mellevel_teacher.component.question.bean.AddQuestionBean addQuestionBean = mAddQuestionBean;
                // Passes the bean held at click time, which is null if no bean has been set.
                com.bralelix.mellevel_teacher.component.question.viewmodle.QuestionViewModle.selectTime(addQuestionBean);
                break;
            }
        }
    }
    @NonNull
    public static FragmentAddQuestionFirstBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAddQuestionFirstBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentAddQuestionFirstBinding)DataBindingUtil.<FragmentAddQuestionFirstBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.fragment_add_question_first, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAddQuestionFirstBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAddQuestionFirstBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent, then relies on bind for the tag check.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.fragment_add_question_first, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentAddQuestionFirstBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAddQuestionFirstBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout has a different tag and is rejected with a
        // RuntimeException that shows the tag it found.
        if (!"layout/fragment_add_question_first_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddQuestionFirstBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): addQuestionBean
        flag 1 (0x2L): viewPager
        flag 2 (0x4L): addQuestionBean.time
        flag 3 (0x8L): null
    flag mapping end*/
}
