/*
 * Binds a question result row to an observable question detail entry and shows only the entry's
 * vote_desc, in the className text view. The progress bar and its text view are found by id and
 * exposed as public fields; executeBindings never writes to them. Setting the entry registers a
 * listener on it as local field 0. Replacing the entry, or a change notification with field id 0,
 * sets bit 0x1, and invalidateAll sets the full-rebind bit 0x2.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.garrolia.library.entries.question.QuestionInfoModle;
import com.bralelix.mellevel_teacher.R;

public class ItemQuestionSelectionResultBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that carry no binding tag: pro goes
     * to slot 2 and tv_pro to slot 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pro, 2);
        sViewsWithIds.put(R.id.tv_pro, 3);
    }
    // views
    public final android.widget.TextView className;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.ProgressBar pro;
    public final android.widget.TextView tvPro;
    // variables
    private QuestionInfoModle.QuestionDetailBean mQuestionDetailBean;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemQuestionSelectionResultBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable local field, the question entry, registered under index 0.
        super(bindingComponent, root, 1);
        // Four slots in all: 0 is the root, 1 is className found by its tag, and 2 and 3 are found
        // by id through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.className = (android.widget.TextView) bindings[1];
        this.className.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Their tags are not cleared, since these two views were found by id and not by a binding
        // tag.
        this.pro = (android.widget.ProgressBar) bindings[2];
        this.tvPro = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x2L;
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
        // Moves the change listener from any previous entry to this one, so later notifications
        // reach onFieldChange under index 0.
        updateRegistration(0, QuestionDetailBean);
        this.mQuestionDetailBean = QuestionDetailBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Marks 0x1, tells listeners on this binding that variable 98 changed, and then schedules
        // the binding pass.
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
                return onChangeQuestionDetailBean((com.garrolia.library.entries.question.QuestionInfoModle.QuestionDetailBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuestionDetailBean(com.garrolia.library.entries.question.QuestionInfoModle.QuestionDetailBean QuestionDetailBean, int fieldId) {
        // Only field id 0, meaning any property may have changed, sets a dirty bit; a notification
        // for any other single property returns false and leaves the text unchanged.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrolia.library.entries.question.QuestionInfoModle.QuestionDetailBean questionDetailBean = mQuestionDetailBean;
        java.lang.String questionDetailBeanVoteDesc = null;

        // Both bits lead to the same work: for flags 0x1 or 0x2, masking with 0x3 is nonzero and
        // vote_desc is reread, and a null entry leaves it null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (questionDetailBean != null) {
                    // read questionDetailBean.vote_desc
                    questionDetailBeanVoteDesc = questionDetailBean.getVote_desc();
                }
        }
        // The text is written under the same 0x3 mask as the read, so a null entry clears
        // className's text.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.className, questionDetailBeanVoteDesc);
        }
    }
    public static ItemQuestionSelectionResultBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemQuestionSelectionResultBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemQuestionSelectionResultBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.item_question_selection_result, root, attachToRoot, bindingComponent);
    }
    public static ItemQuestionSelectionResultBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemQuestionSelectionResultBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.item_question_selection_result, null, false), bindingComponent);
    }
    public static ItemQuestionSelectionResultBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemQuestionSelectionResultBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view of this layout carries this tag; a view from any other layout fails here
        // with a RuntimeException that names its actual tag.
        if (!"layout/item_question_selection_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemQuestionSelectionResultBinding(bindingComponent, view);
    }
}
