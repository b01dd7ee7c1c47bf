/*
 * Binds one question-option row to two variables: an AddItemBean whose position builds the label
 * in the selection TextView, and a String kept in two-way sync with the EditText. Each setter ORs
 * its dirty bit (0x1 for the bean, 0x2 for the string) and requests a rebind, while invalidateAll
 * replaces the bits with 0x4. executeBindings reads and clears the bits under the lock, then
 * updates only the views whose mask matches. Bit 0x4 is included in every mask, so a full
 * invalidation refreshes every view and also installs the text watcher.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.view.View;

import com.bralelix.mellevel_teacher.R;

@SuppressWarnings("unchecked")
public class ItemAddQuestionSelectionBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The delete view has no bound expression, so it is located by id and stored in slot 3 of
        // the bindings array.
        sViewsWithIds.put(R.id.delete, 3);
    }
    // views
    public final android.widget.ImageView delete;
    public final android.widget.EditText etText;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView selection;
    // variables
    private com.bralelix.mellevel_teacher.component.question.bean.AddItemBean mAddItemBean;
    private java.lang.String mClassListBean;
    /**
     * When the user edits etText, this reads the current text and passes it to setClassListBean.
     * That sets bit 0x2 and schedules a rebind that pushes the same string back into etText.
     */
    private android.databinding.InverseBindingListener etTextChangedListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Two-way binding: write the edited text back into classListBean
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etText);
            setClassListBean(callbackArg_0);
        }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll call overwrites it with 0x4.
     */
    private long mDirtyFlags = -1;
    public ItemAddQuestionSelectionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; slot 0 holds the AddItemBean registered in
        // setAddItemBean.
        super(bindingComponent, root, 1);
        // Four views are mapped: 0 is the root layout, 1 is selection, 2 is etText and 3 is
        // delete, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.delete = (android.widget.ImageView) bindings[3];
        this.etText = (android.widget.EditText) bindings[2];
        // Clears the tag that was used to locate the view, so the view's tag is free once binding
        // is set up.
        this.etText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selection = (android.widget.TextView) bindings[1];
        this.selection.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits become 0x4 alone. Every
                // mask in executeBindings contains 0x4, so all views still refresh.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 3 maps to the bean and id 28 to the string. Any other id returns false, which tells
        // the caller that this layout does not declare that variable.
        if (3 == variableId) {
            setAddItemBean((com.bralelix.mellevel_teacher.component.question.bean.AddItemBean) variable);
        }
        else if (28 == variableId) {
            setClassListBean((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClassListBean(java.lang.String ClassListBean) {
        this.mClassListBean = ClassListBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public java.lang.String getClassListBean() {
        return mClassListBean;
    }
    public void setAddItemBean(com.bralelix.mellevel_teacher.component.question.bean.AddItemBean AddItemBean) {
        // Registers the bean as local field 0, so change notifications from it reach
        // onFieldChange, which routes them to onChangeAddItemBean.
        updateRegistration(0, AddItemBean);
        this.mAddItemBean = AddItemBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public com.bralelix.mellevel_teacher.component.question.bean.AddItemBean getAddItemBean() {
        return mAddItemBean;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddItemBean((com.bralelix.mellevel_teacher.component.question.bean.AddItemBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddItemBean(com.bralelix.mellevel_teacher.component.question.bean.AddItemBean AddItemBean, int fieldId) {
        switch (fieldId) {
            // Only field id 0, a whole-object change, sets bit 0x1 and returns true. Changes to
            // any other property id are ignored and trigger no rebind.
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
        // Taking and clearing the bits together under the lock means a setter called during
        // binding leaves fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String classListBean = mClassListBean;
        java.lang.String stringValueOfAddItemBeanPosition = null;
        com.bralelix.mellevel_teacher.component.question.bean.AddItemBean addItemBean = mAddItemBean;
        java.lang.String selectionGetResourcesGetStringRIdXuanxiangAddItemBeanPosition = null;

        // Mask 0x5 means the bean changed or everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0) {



                if (addItemBean != null) {
                    // read addItemBean.position
                    stringValueOfAddItemBeanPosition = addItemBean.getPosition();
                }


                // The label is the xuanxiang string, then the position, then the maohao string.
                // For position "2" it becomes xuanxiang + "2" + maohao. With a null bean the
                // middle part is Java's "null".
                selectionGetResourcesGetStringRIdXuanxiangAddItemBeanPosition = (selection.getResources().getString(R.string.xuanxiang)) + (stringValueOfAddItemBeanPosition);
                selectionGetResourcesGetStringRIdXuanxiangAddItemBeanPosition = selectionGetResourcesGetStringRIdXuanxiangAddItemBeanPosition + (selection.getResources().getString(R.string.maohao));
        }
        // Mask 0x6 means the string changed or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etText, classListBean);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The watcher is attached only on a full invalidation (bit 0x4), so setters do not
            // re-register it. Only the after-change InverseBindingListener is supplied.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTextChangedListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.selection, selectionGetResourcesGetStringRIdXuanxiangAddItemBeanPosition);
        }
    }
    public static ItemAddQuestionSelectionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemAddQuestionSelectionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemAddQuestionSelectionBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.item_add_question_selection, root, attachToRoot, bindingComponent);
    }
    public static ItemAddQuestionSelectionBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemAddQuestionSelectionBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.item_add_question_selection, null, false), bindingComponent);
    }
    public static ItemAddQuestionSelectionBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemAddQuestionSelectionBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's expected tag string by throwing a
        // RuntimeException.
        if (!"layout/item_add_question_selection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAddQuestionSelectionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): addItemBean
        flag 1 (0x2L): classListBean
        flag 2 (0x4L): null
    flag mapping end*/
}
