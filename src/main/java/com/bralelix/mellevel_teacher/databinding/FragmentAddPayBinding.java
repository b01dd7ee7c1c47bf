package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Implements the click Listener so the three callback objects can return their clicks here, each
 * tagged with its source id.
 */
public class FragmentAddPayBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
    //region includes
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of the views without binding expressions; the static block maps them to slots 6 to 10.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    //endregion
    
    //region 自动生成变量
    // 添加按钮
    public final android.widget.TextView addClass;
    // 相当于一个checkBox
    public final com.bralelix.chatlib.view.SlipButton btnNoDisturb;
    // 主体布局
    public final android.widget.LinearLayout lnBoby;
    //逆向绑定Listteners
    private android.databinding.InverseBindingListener tvContentandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs after tvContent's text changes. It reads the field's current text and stores it as
        // the bean's content.
        @Override
        public void onChange() {
            // tvContent
            android.widget.EditText tvContent = FragmentAddPayBinding.this.tvContent;
            // tvContent.getTextString
            String tvContentandroidTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvContent);
            // AddPayBean.setContent
            com.bralelix.mellevel_teacher.component.pay.bean.AddPayBean mAddPayBean = FragmentAddPayBinding.this.mAddPayBean;
            // AddPayBean != null
            boolean mAddPayBeanJavaLangObjectNull = (mAddPayBean) != (null);
            // AddPayBean.setContent
            if (mAddPayBeanJavaLangObjectNull) {
                // Skipped when no bean is set, so text typed before setAddPayBean is not stored
                // anywhere.
                mAddPayBean.setContent(tvContentandroidTextString);
            }
        }
    };
    //逆向绑定监听者
    private android.databinding.InverseBindingListener tvPriceandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Follows the same pattern as the content listener, for the price field. The text is
        // passed to setPrice as a String, with no parsing here.
        @Override
        public void onChange() {
            // tvPrice
            android.widget.EditText tvPrice = FragmentAddPayBinding.this.tvPrice;
            // tvPrice.getTextString
            String tvPriceandroidTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvPrice);
            // AddPayBean.setPrice
            com.bralelix.mellevel_teacher.component.pay.bean.AddPayBean mAddPayBean = FragmentAddPayBinding.this.mAddPayBean;
            // AddPayBean != null
            boolean mAddPayBeanJavaLangObjectNull = (mAddPayBean) != (null);
            // AddPayBean.setPrice
            if (mAddPayBeanJavaLangObjectNull) {
                // Nothing is marked dirty here, so storing the price does not make executeBindings
                // write it back into tvPrice.
                mAddPayBean.setPrice(tvPriceandroidTextString);
            }
        }
    };
    //自动生成的inflate方法
    public static FragmentAddPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentAddPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates this layout under the given root and
        // returns it as this binding type.
        return android.databinding.DataBindingUtil.<FragmentAddPayBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.fragment_add_pay, root, attachToRoot, bindingComponent);
    }
    
    public static FragmentAddPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentAddPayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and then applies the tag check in bind.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.fragment_add_pay, null, false), bindingComponent);
    }
    
    public static FragmentAddPayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentAddPayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for the add-pay layout is accepted; any other view gets a
        // RuntimeException that names the tag it found.
        if (!"layout/fragment_add_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddPayBinding(bindingComponent, view);
    }
    //endregion
    
    //region 自动生成变量
    // 数据绑定类AddPayBean
    private com.bralelix.mellevel_teacher.component.pay.bean.AddPayBean mAddPayBean;
    //endregion
    
    //region 自动生成变量
    // ViewModle
    private com.bralelix.mellevel_teacher.component.pay.viewmodle.AddPayViewModle mAddPayViewModle;
    //endregion
    
    //region 自动生成变量
    //整体的布局
    private final android.widget.LinearLayout mboundView0;
    //返回按钮
    private final android.widget.ImageView mboundView1;
    //价格
    public final android.widget.EditText tvPrice;
    //课程详情
    public final android.widget.EditText tvContent;
    //选择学生
    public final android.widget.RelativeLayout selectStudent;
    //dirty flag
    private long mDirtyFlags = -1;
    //constructor
    public FragmentAddPayBinding(DataBindingComponent bindingComponent, View root) {
    // No observable fields are registered, which matches onFieldChange always returning false.
    super(bindingComponent, root, 0);
    
    // Fills slots 0 to 10. Slots 6 to 10 come by id from sViewsWithIds, and slots 0 to 5 are the
    // views whose tags are cleared below. A slot that does not match its cast throws
    // ClassCastException.
    final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.addClass = (android.widget.TextView) bindings[2];
    this.addClass.setTag(null);
    this.btnNoDisturb = (com.bralelix.chatlib.view.SlipButton) bindings[8];
    this.lnBoby = (android.widget.LinearLayout) bindings[7];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.tvPrice = (android.widget.EditText) bindings[3];
    this.tvPrice.setTag(null);
    this.tvContent = (android.widget.EditText) bindings[4];
    this.tvContent.setTag(null);
    this.selectStudent = (android.widget.RelativeLayout) bindings[5];
    this.selectStudent.setTag(null);
    // tvNum, tvType and title are looked up only by id; this class gives them no listener and no
    // text.
    this.tvNum = (android.widget.ImageView) bindings[10];
    this.tvType = (android.widget.Spinner) bindings[9];
    this.title = (android.widget.TextView) bindings[6];
    setRootTag(root);
    // 监听
    mCallback41 = new android.databinding.generated.callback.OnClickListener(this, 2);
    // Source ids are 1 for the back image, 2 for addClass and 3 for selectStudent, matching the
    // listeners attached in executeBindings.
    mCallback42 = new android.databinding.generated.callback.OnClickListener(this, 3);
    mCallback40 = new android.databinding.generated.callback.OnClickListener(this, 1);
    // Leaves only the all-views bit 0x4 set, so the first pass both fills the text and attaches
    // the listeners.
    invalidateAll();
    }
    //endregion
    
    //region 自动生成变量
    @Override
    public void invalidateAll() {
    synchronized(this) {
    // Assigning here replaces any pending bean or view-model bits. Nothing is lost, because 0x4
    // alone triggers both blocks in executeBindings.
    mDirtyFlags = 0x4L;
    }
    requestRebind();
    }
    //endregion
    
    //region 自动生成变量
    @Override
    public boolean hasPendingBindings() {
    synchronized(this) {
    // Returns true while any of the three bits is set.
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
        // Id 4 selects the bean and id 5 the view model, the same ids each setter passes to
        // notifyPropertyChanged. Unknown ids return false, and a value of the wrong type throws
        // ClassCastException.
        switch(variableId) {
            case 4 :
                setAddPayBean((com.bralelix.mellevel_teacher.component.pay.bean.AddPayBean) variable);
                return true;
            case 5 :
                setAddPayViewModle((com.bralelix.mellevel_teacher.component.pay.viewmodle.AddPayViewModle) variable);
                return true;
            default :
                return false;
        }
    }
    //endregion
    
    //region 自动生成变量
    //getters\setters
    public void setAddPayBean(com.bralelix.mellevel_teacher.component.pay.bean.AddPayBean AddPayBean) {
    this.mAddPayBean = AddPayBean;
    synchronized(this) {
    // Bit 0x1 is part of mask 0x5, so the next pass rewrites both text fields from this bean.
    mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
    }
    //ADDPaybean
    public com.bralelix.mellevel_teacher.component.pay.bean.AddPayBean getAddPayBean() {
    return mAddPayBean;
    }
    //setter
    public void setAddPayViewModle(com.bralelix.mellevel_teacher.component.pay.viewmodle.AddPayViewModle AddPayViewModle) {
    this.mAddPayViewModle = AddPayViewModle;
    synchronized(this) {
    // Example: with flags 0x2, both 0x2 & 0x5 and 0x2 & 0x4 are zero, so executeBindings changes
    // no view. The view model is only read when selectStudent is clicked.
    mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
    }
    public com.bralelix.mellevel_teacher.component.pay.viewmodle.AddPayViewModle getAddPayViewModle() {
    return mAddPayViewModle;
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
        // Copying and clearing under the lock lets setters called during this pass queue their
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bralelix.mellevel_teacher.component.pay.bean.AddPayBean addPayBean = mAddPayBean;
        java.lang.String addPayBeanContent = null;
        java.lang.String addPayBeanPrice = null;
        com.bralelix.mellevel_teacher.component.pay.viewmodle.AddPayViewModle addPayViewModle = mAddPayViewModle;
        // Mask 0x5 is the bean bit plus the all-views bit. Example: after invalidateAll the flags
        // are 0x4, so 0x4 & 0x5 is nonzero and both texts are read, and 0x4 & 0x4 is nonzero so
        // the listeners are attached too.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null bean leaves both strings null, and both fields are then given null text.
                if (addPayBean != null) {
                    // read addPayBean.content
                    addPayBeanContent = addPayBean.getContent();
                    // read addPayBean.price
                    addPayBeanPrice = addPayBean.getPrice();
                }
        }
        // Listeners are attached only on a full invalidate, so they are set up once after
        // construction rather than on every bean change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.addClass.setOnClickListener(mCallback41);
            this.mboundView1.setOnClickListener(mCallback40);
            this.selectStudent.setOnClickListener(mCallback42);
            // Only the after-change slot is filled, which connects each field's text changes to
            // its inverse listener.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvContent, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvContentandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPrice, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPriceandroidTextAttrChanged);
        }
        // Uses the same mask as the read above, so the fields are written only in passes where
        // their values were just read.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, addPayBeanContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, addPayBeanPrice);
        }
    }
    //endregion
    
    //region callback
    //callback
    // 1:返回, 2:添加, 3:选择学生
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Routes each click by the source id given to its callback in the constructor.
        switch(sourceId) {
            // A click on addClass calls PayViewModle.jumpAddPay statically, passing neither the
            // bean nor the view model.
            case 2: {

                // com.bralelix.mellevel_teacher.component.pay.viewmodle.PayViewModle.jumpAddPay()
                com.bralelix.mellevel_teacher.component.pay.viewmodle.PayViewModle.jumpAddPay();

                break;
            }
            case 3: {

                // mAddPayViewModle != null
                boolean mAddPayViewModleJavaLangObjectNull = (mAddPayViewModle) != (null);
                // com.bralelix.mellevel_teacher.component.pay.viewmodle.AddPayViewModle.selectStudent()
                if (mAddPayViewModleJavaLangObjectNull) {




                    // Reached only when a view model was set through setAddPayViewModle or
                    // variable id 5; without one, a click on selectStudent does nothing.
                    mAddPayViewModle.selectStudent();
                }
                break;
            }
            // A click on the back image goes to NoticeViewmodle's static backClick.
            case 1: {

                // com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle.backClick()
                com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle.backClick();

                break;
            }
            // Only ids 1 to 3 are created, so no click lands here.
            default: {
            }
        }
    }
    //endregion

    //region static
    public final android.widget.ImageView tvNum;
    // 下拉框
    public final android.widget.Spinner tvType;
    // title_text
    public final android.widget.TextView title;
    // 监听
    private final android.databinding.generated.callback.OnClickListener mCallback41;
    private final android.databinding.generated.callback.OnClickListener mCallback42;
    private final android.databinding.generated.callback.OnClickListener mCallback40;
    
    
    
    
    
    
    // dirty flag

    /* flag mapping
        flag 0 (0x1L): addPayBean
        flag 1 (0x2L): addPayViewModle
        flag 2 (0x4L): null
        flag mapping end*/
    //static block
    static {
        // Filled at class load, before any constructor passes the table to mapBindings. Slots 6 to
        // 10 must match the casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bralelix.mellevel_teacher.R.id.title, 6);
        sViewsWithIds.put(com.bralelix.mellevel_teacher.R.id.ln_boby, 7);
        sViewsWithIds.put(com.bralelix.mellevel_teacher.R.id.btn_noDisturb, 8);
        sViewsWithIds.put(com.bralelix.mellevel_teacher.R.id.tv_type, 9);
        sViewsWithIds.put(com.bralelix.mellevel_teacher.R.id.tv_num, 10);
    }
    //endregion static
}
