/*
 * Binds a question option row, a RelativeLayout holding one RadioButton, to an observable question
 * detail entry. setQuestionDetailBean registers a listener on the entry as local field 0, so both
 * a new entry and change notifications from it set dirty bits and queue executeBindings. That pass
 * writes the entry's vote_desc as the button text, checks the button from its percent, and on a
 * full rebind attaches a click listener that hands the current entry to
 * QuestionViewModle.setCheck. The dirty bits are 0x1 for a replaced or wholly changed entry, 0x2
 * for a change to property 92, and 0x4 for a full rebind.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.garrolia.library.entries.question.QuestionInfoModle;

public class ItemQuestionSelectionBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Public so callers can reach the button directly; it sits in slot 1 of the bindings array.
     */
    public final android.widget.RadioButton radio;
    // variables
    private QuestionInfoModle.QuestionDetailBean mQuestionDetailBean;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemQuestionSelectionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable local field: the question entry, registered under index 0 by
        // setQuestionDetailBean.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radio = (android.widget.RadioButton) bindings[1];
        this.radio.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the only bit that attaches the click listener, and since the masks 0x5 and
            // 0x7 include it, a full rebind also refreshes the text and the checked state.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 98 :
                setQuestionDetailBean((com.garrolia.library.entries.question.QuestionInfoModle.QuestionDetailBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setQuestionDetailBean(com.garrolia.library.entries.question.QuestionInfoModle.QuestionDetailBean QuestionDetailBean) {
        // Moves the change listener from the previous entry to this one, so later notifications
        // from the new entry reach onFieldChange.
        updateRegistration(0, QuestionDetailBean);
        this.mQuestionDetailBean = QuestionDetailBean;
        synchronized(this) {
            // Sets only 0x1: text and checked state are refreshed, while 0x1 & 0x4 = 0 leaves the
            // already attached click listener alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public com.garrolia.library.entries.question.QuestionInfoModle.QuestionDetailBean getQuestionDetailBean() {
        return mQuestionDetailBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 matches the registration in setQuestionDetailBean; any other index
                // returns false.
                return onChangeQuestionDetailBean((com.garrolia.library.entries.question.QuestionInfoModle.QuestionDetailBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuestionDetailBean(com.garrolia.library.entries.question.QuestionInfoModle.QuestionDetailBean QuestionDetailBean, int fieldId) {
        switch (fieldId) {
            // Field id 0 signals that any property may have changed, so it takes the same bit as
            // replacing the entry.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // For flags 0x2 alone, 0x2 & 0x7 is nonzero but 0x2 & 0x5 is zero: percent is reread
            // and the checked state updated while the text is left as it was.
            case 92: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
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
        com.garrolia.library.entries.question.QuestionInfoModle.QuestionDetailBean questionDetailBean = mQuestionDetailBean;
        java.lang.String questionDetailBeanVoteDesc = null;
        boolean questionDetailBeanChecked = false;
        double questionDetailBeanPercent = 0;

        // With a null entry the defaults hold, so the text becomes null and percent stays 0,
        // leaving the button unchecked.
        if ((dirtyFlags & 0x7L) != 0) {

                // The text is read only under the same 0x5 mask that later writes it, so its null
                // default is never written when only 0x2 is set.
                if ((dirtyFlags & 0x5L) != 0 && questionDetailBean != null) {
                    // read questionDetailBean.vote_desc
                    questionDetailBeanVoteDesc = questionDetailBean.getVote_desc();
                }
                if (questionDetailBean != null) {
                    // read questionDetailBean.percent
                    questionDetailBeanPercent = questionDetailBean.getPercent();
                }

                // checked whenever the percent is non-zero
                questionDetailBeanChecked = questionDetailBeanPercent != 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.radio.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.radio, questionDetailBeanVoteDesc);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radio, questionDetailBeanChecked);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garrolia.library.entries.question.QuestionInfoModle.QuestionDetailBean questionDetailBean = mQuestionDetailBean;
        // sourceId is not checked because this row has a single click callback; the entry passed
        // is whatever was set last and is null if none has been set.
        com.bralelix.mellevel_teacher.component.question.viewmodle.QuestionViewModle.setCheck(questionDetailBean);
    }
    public static ItemQuestionSelectionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemQuestionSelectionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemQuestionSelectionBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.item_question_selection, root, attachToRoot, bindingComponent);
    }
    public static ItemQuestionSelectionBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemQuestionSelectionBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.item_question_selection, null, false), bindingComponent);
    }
    public static ItemQuestionSelectionBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemQuestionSelectionBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view of this layout carries this tag; any other view fails here with a
        // RuntimeException that names its actual tag.
        if (!"layout/item_question_selection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemQuestionSelectionBinding(bindingComponent, view);
    }
}
