/*
 * Fills one payment row from a pay-info list bean: the creator's image goes into an image view,
 * and school name, pay type, price, creator label and creation time go into text views. A bean
 * arrives through setNoticeListBean or through setVariable with id 83. Either path marks bit 0
 * dirty and asks for a rebind, and executeBindings later reads the bean's getters once, derives
 * the display strings and writes all six views. Bit 1 of the flags stands for invalidateAll, and
 * the pass handles it the same way as a new bean. The flag field is read and reset under the
 * object's lock.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garrolia.library.entries.pay.PayInfoModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.pay.viewmodle.PayViewModle;

public class ItemPayBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because the children are located through tags in the layout rather than by id; the
     * constructor clears each tag after lookup.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final ImageView head;
    private final LinearLayout rootLayout;
    private final android.widget.TextView schoolName;
    private final android.widget.TextView payType;
    private final android.widget.TextView price;
    private final android.widget.TextView createrName;
    private final android.widget.TextView createTime;

    // variables
    private PayInfoModle.PayInfoListBean noticeListBean;

    /**
     * Bit 0 marks a new bean and bit 1 a full invalidate; the constructor's invalidateAll replaces
     * the all-ones start value with 2.
     */
    private long mDirtyFlags = -1L;

    public ItemPayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // 7 is the root plus the six views that carry expressions; the slot each field reads is
        // fixed by the layout's tags, not by field order.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.head = (ImageView) bindings[4];
        this.head.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.schoolName = (android.widget.TextView) bindings[1];
        this.schoolName.setTag(null);
        this.payType = (android.widget.TextView) bindings[2];
        this.payType.setTag(null);
        this.price = (android.widget.TextView) bindings[3];
        this.price.setTag(null);
        this.createrName = (android.widget.TextView) bindings[5];
        this.createrName.setTag(null);
        this.createTime = (android.widget.TextView) bindings[6];
        this.createTime.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 and drops a pending bit 0, which changes nothing because
                // executeBindings treats either bit alike.
                mDirtyFlags = 2L;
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
        switch (variableId) {
            // The same id goes to notifyPropertyChanged in the setter; any other id returns false
            // to show the variable was not taken, and a value of the wrong type fails the cast.
            case 83 :
                setNoticeListBean((PayInfoModle.PayInfoListBean) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setNoticeListBean(PayInfoModle.PayInfoListBean noticeListBean) {
        // The field is written before the flag so the pass requested below reads the new bean; a
        // null bean is accepted and rebinds the row from null values.
        this.noticeListBean = noticeListBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    public PayInfoModle.PayInfoListBean getNoticeListBean() {
        return noticeListBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter that runs during this pass set bit 0 again and
            // cause another pass.
            mDirtyFlags = 0;
        }
        // Copied into a local so the whole pass uses one bean even if the setter replaces the
        // field meanwhile.
        PayInfoModle.PayInfoListBean noticeListBean = this.noticeListBean;
        java.lang.String noticeListBeanGetCreaterName = null;
        java.lang.String ClassViewModelGetGrantNoticeListBeanGetCreaterGrant = null;
        java.lang.String noticeListBeanGetCreaterImage = null;
        java.lang.String noticeListBeanGetCreaterNameRsComponent3 = null;
        java.lang.String noticeListBeanGetCreatetime = null;
        java.lang.String noticeListBeanGetCreaterNameComponent0Rs = null;
        java.lang.String ClassViewModelGetGrantNoticeListBeanGetCreaterGrantRsComponent5Rs = null;
        java.lang.String payViewModelGetPayType = null;
        java.lang.String StringPrice = null;
        java.lang.String noticeListBeanGetPrice = null;
        java.lang.String noticeListBeanGetSchoolName = null;

        // Mask 0x3 takes both bits, so a new bean (0x1) and invalidateAll (0x2) each recompute
        // every derived string. Example: name "Tom" and price "30" give a price text of the
        // currency sign plus "30". The creator text is "Tom", then the first bracket string, then
        // the grant text ClassViewModle returns, then the second bracket string.
        if ((dirtyFlags & 0x3L) != 0) {
            // Getters run only for a non-null bean; the pay type, price and creator strings below
            // are built either way, so with a null bean getPayType receives null and string
            // concatenation writes the word null where the name, grant or price would be.
            if (noticeListBean != null) {
                // read noticeListBean.creater_name
                noticeListBeanGetCreaterName = noticeListBean.getCreater_name();
                // read noticeListBean.createtime
                noticeListBeanGetCreatetime = noticeListBean.getCreatetime();
                // read noticeListBean.price
                noticeListBeanGetPrice = noticeListBean.getPrice();
                // read noticeListBean.creater_image
                noticeListBeanGetCreaterImage = noticeListBean.getCreater_image();
                // read noticeListBean.school_name
                noticeListBeanGetSchoolName = noticeListBean.getSchool_name();
                // read noticeListBean.creater_grant
                ClassViewModelGetGrantNoticeListBeanGetCreaterGrant = noticeListBean.getCreater_grant();
            }


                // read PayViewModle.getPayType(noticeListBean)
                payViewModelGetPayType = PayViewModle.getPayType(noticeListBean);
                // creater name followed by the opening bracket resource
                noticeListBeanGetCreaterNameComponent0Rs = noticeListBeanGetCreaterName + createrName.getResources().getString(R.string.zuokuohao);
                // price prefixed with the yen sign
                StringPrice = "\u00A5"+noticeListBeanGetPrice;
                // read ClassViewModle.getGrant(noticeListBean.creater_grant)
                ClassViewModelGetGrantNoticeListBeanGetCreaterGrantRsComponent5Rs = com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle.getGrant(ClassViewModelGetGrantNoticeListBeanGetCreaterGrant);
                // name, grant and closing bracket resource
                noticeListBeanGetCreaterNameRsComponent3 = noticeListBeanGetCreaterNameComponent0Rs + ClassViewModelGetGrantNoticeListBeanGetCreaterGrantRsComponent5Rs + createrName.getResources().getString(R.string.youkuohao);
        }
        // Same mask as the computation above, so views are written exactly when their strings were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // The creator image string is passed to a helper from an imported image library
            // together with the head view; it is null when no bean is set.
            com.garrolia.library.transformer.DrawableLoadingWrapper.displayAppImageWithCircleHolder(this.head, noticeListBeanGetCreaterImage);
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, so unchanged fields are not rewritten on a rebind.
            TextViewBindingAdapter.setText(this.schoolName, noticeListBeanGetSchoolName);
            TextViewBindingAdapter.setText(this.payType, payViewModelGetPayType);
            TextViewBindingAdapter.setText(this.price, StringPrice);
            TextViewBindingAdapter.setText(this.createrName, noticeListBeanGetCreaterNameRsComponent3);
            TextViewBindingAdapter.setText(this.createTime, noticeListBeanGetCreatetime);
        }
    }
    public static ItemPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and create the binding for it.
        return DataBindingUtil.<ItemPayBinding>inflate(inflater, R.layout.item_pay, root, attachToRoot, bindingComponent);
    }
    public static ItemPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_pay, null, false), bindingComponent);
    }
    public static ItemPayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPayBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal this layout's marker exactly; a null tag or one from another layout
        // throws before construction.
        if (!"layout/item_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPayBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): noticeListBean
        flag 1 (0x2L): null
        flag mapping end*/
}
