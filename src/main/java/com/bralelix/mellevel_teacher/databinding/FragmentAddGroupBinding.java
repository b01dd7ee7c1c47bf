/*
 * Connects the add-group layout's views to an AddGroupBean and to two click handlers. The static
 * inflate and bind methods create an instance. Its constructor finds the views, creates two click
 * callbacks and marks everything dirty. executeBindings then copies the bean's group name into the
 * EditText, attaches the click listeners and a text watcher, and clears the dirty bits it used.
 * Text typed into the field goes back into the bean through the inverse listener. Clicks arrive in
 * _internalCallbackOnClick, which routes them by source id. mDirtyFlags is the state shared by the
 * setter, invalidateAll and executeBindings, and it is only read or written under the instance
 * lock.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Implements the click Listener so that each callback object can hand its click back to this
 * instance, tagged with the source id it was created with.
 */
public class FragmentAddGroupBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
    //region includes
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that carry no binding expression to their slots in the bindings
     * array; the static block fills it with slots 4 to 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    //endregion
    
    //region 自动生成变量
    //添加班级
    public final android.widget.ImageView addClass;
    //整体的布局
    public final android.widget.LinearLayout lnBoby;
    //教师列表
    public final android.support.v7.widget.RecyclerView teacherList;
    //逆向绑定Listteners
    private android.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the EditText's text changes once the watcher is attached. It copies the text
        // into the current bean without marking anything dirty, so the field is not set again from
        // the bean as a result.
        @Override
        public void onChange() {
            // mboundView3、mAddGroupBean.groupName
            String mboundView3androidTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // mAddGroupBean.setGroupName
            com.bralelix.mellevel_teacher.component.contact.bean.AddGroupBean mAddGroupBean = FragmentAddGroupBinding.this.mAddGroupBean;
            // mAddGroupBean != null
            boolean mAddGroupBeanJavaLangObjectNull = (mAddGroupBean) != (null);
            // With no bean set, the typed text is dropped. A bean set later overwrites the field
            // with its own group name on the next pass, because its setter raises bit 0x1.
            if (mAddGroupBeanJavaLangObjectNull) {
                mAddGroupBean.setGroupName(mboundView3androidTextString);
            }
        }
    };
    //标题
    public final android.widget.TextView title;
    //inflate
    public static FragmentAddGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * Delegates to DataBindingUtil, which inflates this layout under the given root and returns it
     * as this binding type.
     */
    public static FragmentAddGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentAddGroupBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.fragment_add_group, root, attachToRoot, bindingComponent);
    }
    
    public static FragmentAddGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentAddGroupBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then applies the tag check in bind.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.fragment_add_group, null, false), bindingComponent);
    }
    
    public static FragmentAddGroupBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentAddGroupBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view fails here with a RuntimeException
        // that reports the tag it found, before any field is set.
        if (!"layout/fragment_add_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddGroupBinding(bindingComponent, view);
    }
    //endregion
    
    //region 自动生成变量
    private com.bralelix.mellevel_teacher.component.contact.bean.AddGroupBean mAddGroupBean;
    //endregion
    
    //region 自动生成变量
    //整体的布局
    private final android.widget.LinearLayout mboundView0;
    //关闭群组
    private final android.widget.ImageView mboundView1;
    //群组名称
    private final android.widget.EditText mboundView3;
    //dirty flag
    private long mDirtyFlags = -1;
    //constructor
    public FragmentAddGroupBinding(DataBindingComponent bindingComponent, View root) {
    // Zero observable fields are registered, so onFieldChange never has a field to react to.
    super(bindingComponent, root, 0);
    
    // Collects 7 views into slots 0 to 6. Slots 4 to 6 are found by id through sViewsWithIds;
    // slots 0 to 3 are the views whose tags are reset to null below.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.addClass = (android.widget.ImageView) bindings[2];
    this.addClass.setTag(null);
    this.lnBoby = (android.widget.LinearLayout) bindings[5];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (android.widget.EditText) bindings[3];
    this.mboundView3.setTag(null);
    this.teacherList = (android.support.v7.widget.RecyclerView) bindings[6];
    this.title = (android.widget.TextView) bindings[4];
    setRootTag(root);
    // 监听
    mCallback150 = new android.databinding.generated.callback.OnClickListener(this, 2);
    // Source ids 1 and 2 are the values _internalCallbackOnClick switches on. The callbacks are
    // only attached to views in the first executeBindings.
    mCallback149 = new android.databinding.generated.callback.OnClickListener(this, 1);
    // Leaves only the all-views bit set, so the first pass attaches the listeners and sets the
    // text together.
    invalidateAll();
    }
    //endregion
    
    //region 自动生成变量
    @Override
    public void invalidateAll() {
    synchronized(this) {
    // Assigns rather than ORs, so a pending 0x1 is replaced. Nothing is lost, because every block
    // in executeBindings also runs for 0x2.
    mDirtyFlags = 0x2L;
    }
    // Schedules executeBindings instead of running it immediately.
    requestRebind();
    }
    //endregion
    
    //region 自动生成变量
    @Override
    public boolean hasPendingBindings() {
    synchronized(this) {
    // Any bit still set counts as pending work.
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
        // Id 2 is the same id the setter announces through notifyPropertyChanged; any other id
        // returns false. A value of the wrong type throws ClassCastException.
        switch(variableId) {
            case 2 :
                setAddGroupBean((com.bralelix.mellevel_teacher.component.contact.bean.AddGroupBean) variable);
                return true;
            default :
                break;
        }
    return false;
    }
    //endregion
    
    //region 自动生成变量
    //getters\setters
    public void setAddGroupBean(com.bralelix.mellevel_teacher.component.contact.bean.AddGroupBean AddGroupBean) {
    this.mAddGroupBean = AddGroupBean;
    synchronized(this) {
    // Bit 0x1 makes the next pass read the group name again and reset the text, but it does not
    // reattach the listeners.
    mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
    }
    public com.bralelix.mellevel_teacher.component.contact.bean.AddGroupBean getAddGroupBean() {
    return mAddGroupBean;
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
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // sets bits for a later pass instead of having them cleared here.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bralelix.mellevel_teacher.component.contact.bean.AddGroupBean addGroupBean = mAddGroupBean;
        java.lang.String addGroupBeanGroupName = null;

        // Mask 0x3 covers the bean bit and the all-views bit. Example: after only setAddGroupBean
        // the flags are 0x1, so 0x1 & 0x3 is nonzero and the name is read, while 0x1 & 0x2 is zero
        // and the listener block below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the name stays null, and the field is then given null text.
                if (addGroupBean != null) {
                    // read addGroupBean.groupName
                    addGroupBeanGroupName = addGroupBean.getGroupName();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.addClass.setOnClickListener(mCallback150);
            this.mboundView1.setOnClickListener(mCallback149);
            // Only the after-change listener is supplied, so each text change reaches
            // mboundView3androidTextAttrChanged and from there the bean.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, addGroupBeanGroupName);
        }
    }
    //endregion
    
    //region callback
    //callback
    // 1 : 返回,2:添加班级
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source 2 is the addClass image and source 1 is mboundView1, as wired in the constructor
        // and in executeBindings.
        switch(sourceId) {
            // Passes the bean as it is at click time, including any name the inverse listener has
            // copied into it, to the contact view model's static method.
            case 2: {

                // com.bralelix.mellevel_teacher.component.contact.viwemodel.ContactViewModel.addTeacherGroup(mAddGroupBean)
                com.bralelix.mellevel_teacher.component.contact.viwemodel.ContactViewModel.addTeacherGroup(mAddGroupBean);
                break;
            }
            case 1: {

                // com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle.backClick()
                com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle.backClick();

                break;
            }
            // Only ids 1 and 2 are ever created, so no click lands here.
            default: {
            }
        }
    }
    //endregion

    //region static
    // 监听
    private final android.databinding.generated.callback.OnClickListener mCallback150;
    private final android.databinding.generated.callback.OnClickListener mCallback149;
    
    
    
    
    
    
    // dirty flag

    /* flag mapping
        flag 0 (0x1L): addGroupBean
        flag 1 (0x2L): null
        flag mapping end*/
    //end
    //static block
    static {
        // Runs once at class load, before any constructor passes this table to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bralelix.mellevel_teacher.R.id.title, 4);
        sViewsWithIds.put(com.bralelix.mellevel_teacher.R.id.ln_boby, 5);
        sViewsWithIds.put(com.bralelix.mellevel_teacher.R.id.teacher_list, 6);
    }
    //endregion static
}
