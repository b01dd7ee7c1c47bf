package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Implements the click Listener so the two callbacks can return their clicks here, tagged with
 * source ids 1 and 2.
 */
public class FragmentAddQuestionBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
        
    //region includes
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the title, the radio group, both radio buttons and noScrollPage to slots 3
     * to 7.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    //endregion
    
    //region 自动生成变量
    //整体布局
    private final android.widget.LinearLayout mboundView0;
    //back的按钮
    private final android.widget.ImageView mboundView1;
    /**
     * Slot 7, found by id; this class never sets anything on it.
     */
    public final com.bralelix.mellevel_teacher.view.NoScrollViewPager noScrollPage;
    //发布文字
    public final android.widget.TextView publish;
    //radioGroup
    public final android.widget.RadioGroup rgType;
    //标题
    public final android.widget.TextView title;
    //已读
    public final android.widget.RadioButton typeRead;
    //未读
    public final android.widget.RadioButton typeUnread;
    //inflate
    public static FragmentAddQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentAddQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentAddQuestionBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.fragment_add_question, root, attachToRoot, bindingComponent);
    }
    
    public static FragmentAddQuestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentAddQuestionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and then applies the tag check in bind.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.fragment_add_question, null, false), bindingComponent);
    }
    
    public static FragmentAddQuestionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentAddQuestionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for the add-question layout is accepted; any other view gets a
        // RuntimeException that reports its tag.
        if (!"layout/fragment_add_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddQuestionBinding(bindingComponent, view);
    }
    //endregion
    
    //region 自动生成变量
    private android.support.v4.view.ViewPager mViewPager;
    //endregion
    
    //region 自动生成变量
    //dirty flag
    private long mDirtyFlags = -1;
    //构造
    public FragmentAddQuestionBinding(DataBindingComponent bindingComponent, View root) {
    // No observable fields are registered, so onFieldChange has nothing to handle.
    super(bindingComponent, root, 0);
    
    // Fills slots 0 to 7. Slots 0 to 2 (root, back image, publish) are the views whose tags are
    // cleared below, and slots 3 to 7 come from the id table.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.noScrollPage = (com.bralelix.mellevel_teacher.view.NoScrollViewPager) bindings[7];
    this.publish = (android.widget.TextView) bindings[2];
    this.publish.setTag(null);
    this.rgType = (android.widget.RadioGroup) bindings[4];
    this.title = (android.widget.TextView) bindings[3];
    this.typeRead = (android.widget.RadioButton) bindings[6];
    this.typeUnread = (android.widget.RadioButton) bindings[5];
    setRootTag(root);
    // 监听
    mCallback66 = new android.databinding.generated.callback.OnClickListener(this, 2);
    // Source 1 belongs to the back image and source 2 to publish, matching the listeners attached
    // in executeBindings.
    mCallback65 = new android.databinding.generated.callback.OnClickListener(this, 1);
    invalidateAll();
    }
    //endregion
    
    //region 自动生成变量
    @Override
    public void invalidateAll() {
    synchronized(this) {
    // Only bit 0x2 triggers the listener block, so setting it here is what makes the first pass
    // attach the clicks.
    mDirtyFlags = 0x2L;
    }
    requestRebind();
    }
    //endregion
    
    //region 自动生成变量
    @Override
    public boolean hasPendingBindings() {
    synchronized(this) {
    if (mDirtyFlags != 0) {
        return true;
    }
    }
    return false;
    }
    //endregion
    
    //region 自动生成变量
    @Override
    public boolean setVariable(int variableId, Object variable) {
    // Id 131 is the id setViewPager reports through notifyPropertyChanged; other ids return false,
    // and a value of the wrong type throws ClassCastException.
    switch(variableId) {
    case 131 :
        setViewPager((android.support.v4.view.ViewPager) variable);
        return true;
    default :
        return false;
    }
    }
    //endregion
    
    //region 自动生成变量
    //setter
    public void setViewPager(android.support.v4.view.ViewPager ViewPager) {
    this.mViewPager = ViewPager;
    synchronized(this) {
    // Example: with flags 0x1, 0x1 & 0x2 is zero and no view changes. The pager only matters when
    // a click reads mViewPager.
    mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(131);
    super.requestRebind();
    }
    //viewPager
    public android.support.v4.view.ViewPager getViewPager() {
    return mViewPager;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
    }
    //endregion
    
    //region 自动生成变量
    //binding
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set by the setter during this pass
        // are kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.support.v4.view.ViewPager viewPager = mViewPager;

        // Example: after construction the flags are 0x2, so both listeners are attached; a later
        // setViewPager on its own leaves them as they were.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback65);
            this.publish.setOnClickListener(mCallback66);
        }
    }
    //endregion
    
    //region callback
    //自动生成的callback
    // 返回和发布问题
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Reads mViewPager at click time, so the pager set most recently is the one passed, or
            // null if none was ever set.
            case 2: {

                // viewPager
                android.support.v4.view.ViewPager viewPager = mViewPager;

                // com.bralelix.mellevel_teacher.component.question.viewmodle.QuestionViewModle.AddQuestion(viewPager)
                com.bralelix.mellevel_teacher.component.question.viewmodle.QuestionViewModle.AddQuestion(viewPager);


                break;
            }
            // The back click also reads the current mViewPager and hands it to
            // QuestionViewModle.backClick.
            case 1: {

                // viewPager
                android.support.v4.view.ViewPager viewPager = mViewPager;

                // com.bralelix.mellevel_teacher.component.question.viewmodle.QuestionViewModle.backClick(viewPager)
                com.bralelix.mellevel_teacher.component.question.viewmodle.QuestionViewModle.backClick(viewPager);


                break;
            }
            // Only ids 1 and 2 are created, so no click lands here.
            default: {
            }
        }
    }
    //endregion

    
    //region static
    // 监听
    private final android.databinding.generated.callback.OnClickListener mCallback66;
    private final android.databinding.generated.callback.OnClickListener mCallback65;
    
    
    
    
    // dirty flag

    /* flag mapping
        flag 0 (0x1L): viewPager
        flag 1 (0x2L): null
        flag mapping end*/
    //static block
    static {
        // Filled at class load, before any constructor passes the table to mapBindings. Slots 3 to
        // 7 must match the casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bralelix.mellevel_teacher.R.id.title, 3);
        sViewsWithIds.put(com.bralelix.mellevel_teacher.R.id.rg_type, 4);
        sViewsWithIds.put(com.bralelix.mellevel_teacher.R.id.type_unread, 5);
        sViewsWithIds.put(com.bralelix.mellevel_teacher.R.id.type_read, 6);
        sViewsWithIds.put(com.bralelix.mellevel_teacher.R.id.noScrollPage, 7);
    }
    //endregion
}
