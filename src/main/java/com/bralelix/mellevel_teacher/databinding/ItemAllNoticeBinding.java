/*
 * Fills one notice list row from a single NoticeListBean: the avatar and name, title, text, an
 * optional image, creation time, a school string and a status label. The label's text and color
 * depend on whether the bean's bread value equals the linglingling string. The bean has dirty bit
 * 0x1 and a full invalidation has 0x2, and executeBindings recomputes every view together under
 * mask 0x3. The bean is not observed (zero local fields, and onFieldChange returns false), so
 * edits inside it show only after setNoticeListBean or invalidateAll.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.view.View;

import com.bralelix.mellevel_teacher.R;

@SuppressWarnings("unchecked")
public class ItemAllNoticeBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed because every view here is located by its layout tag.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.ImageView head;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView tvBread;
    private final android.widget.TextView tvTitle;
    private final android.widget.TextView tvText;
    private final android.widget.ImageView ivImage;
    private final android.widget.TextView tvTime;
    private final android.widget.TextView tvSchool;
    public final android.widget.TextView name;
    // variables
    private com.garrolia.library.entries.notice.NoticeModle.NoticeListBean mNoticeListBean;
    private long mDirtyFlags = -1;
    public ItemAllNoticeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed fields: nothing is registered through updateRegistration.
        super(bindingComponent, root, 0);
        // Nine views are mapped: 0 is the root, 1 is head, 2 is name, and 3 to 8 are tvBread,
        // tvTitle, tvText, ivImage, tvTime and tvSchool.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.head = (android.widget.ImageView) bindings[1];
        this.head.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBread = (android.widget.TextView) bindings[3];
        this.tvBread.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[4];
        this.tvTitle.setTag(null);
        this.tvText = (android.widget.TextView) bindings[5];
        this.tvText.setTag(null);
        this.ivImage = (android.widget.ImageView) bindings[6];
        this.ivImage.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[7];
        this.tvTime.setTag(null);
        this.tvSchool = (android.widget.TextView) bindings[8];
        this.tvSchool.setTag(null);
        this.name = (android.widget.TextView) bindings[2];
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits with 0x2 alone. That bit still falls inside mask 0x3,
                // so all views refresh.
                mDirtyFlags = 0x2L;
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
        // Variable id 83 is the only one this layout accepts; every other id returns false.
        if (83 == variableId) {
            setNoticeListBean((com.garrolia.library.entries.notice.NoticeModle.NoticeListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNoticeListBean(com.garrolia.library.entries.notice.NoticeModle.NoticeListBean NoticeListBean) {
        this.mNoticeListBean = NoticeListBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    public com.garrolia.library.entries.notice.NoticeModle.NoticeListBean getNoticeListBean() {
        return mNoticeListBean;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed under the lock, so a setter running concurrently
            // marks the next pass rather than this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String noticeListBeanTitle = null;
        java.lang.String noticeListBeanCreaterName = null;
        java.lang.String noticeListBeanText = null;
        java.lang.String noticeListBeanImageId = null;
        java.lang.String breadText = null;
        java.lang.String schoolStr = null;
        java.lang.String noticeListBeanBread = null;
        int imageVisibility = 0;
        boolean breadEqualsLinglingling = false;
        com.garrolia.library.entries.notice.NoticeModle.NoticeListBean noticeListBean = mNoticeListBean;
        java.lang.String createtime = null;
        int breadColor = 0;

        // Mask 0x3 means the bean was set or everything was invalidated; one bit covers every
        // view.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every field string stays null, but getSchoolStr is still called
                // with null and the comparisons below still run.
                if (noticeListBean != null) {
                    // read noticeListBean.title
                    noticeListBeanTitle = noticeListBean.getTitle();
                    // read noticeListBean.createrName
                    noticeListBeanCreaterName = noticeListBean.getCreater_name();
                    // read noticeListBean.text
                    noticeListBeanText = noticeListBean.getText();
                    // read noticeListBean.imageId
                    noticeListBeanImageId = noticeListBean.getImage_id();
                    // read noticeListBean.createtime
                    createtime = noticeListBean.getCreatetime();
                    // read noticeListBean.bread
                    noticeListBeanBread = noticeListBean.getBread();
                }


                // read NoticeViewmodle.getSchoolStr(noticeListBean)
                schoolStr = com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle.getSchoolStr(noticeListBean);
                // read TextUtils.isEmpty(noticeListBeanImageId)
                boolean imageIdEmpty = com.quanevik.appshelf.converter.TextUtils.isEmpty(noticeListBeanImageId);
            // On the local copy only, bit 0x8 records an empty image id and bit 0x4 records a
            // non-empty one.
            if((dirtyFlags & 0x3L) != 0) {
                if(imageIdEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read noticeListBean.bread.equals(getString(R.string.linglingling))
                breadEqualsLinglingling = (noticeListBeanBread) != null ? (noticeListBeanBread).equals(tvBread.getResources().getString(R.string.linglingling)) : false;
            // A null bread yields false without calling equals, so it takes the else branch, the
            // same as a non-matching value. Bits 0x20 and 0x80 record a match, and 0x10 and 0x40
            // record no match.
            if((dirtyFlags & 0x3L) != 0) {
                if(breadEqualsLinglingling) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // hide the image when there is no image id
                imageVisibility = ((imageIdEmpty) ? (View.GONE) : (View.VISIBLE));
                // bread equals linglingling ? E51C23 : c259b24
                breadColor = ((breadEqualsLinglingling) ? (getColorFromResource(tvBread, R.color.E51C23)) : (getColorFromResource(tvBread, R.color.c259b24)));
                // bread equals linglingling ? weidu : yidu
                breadText = ((breadEqualsLinglingling) ? (tvBread.getResources().getString(R.string.weidu)) : (tvBread.getResources().getString(R.string.yidu)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar loader is given the same image id that ivImage uses below, not a separate
            // avatar field.
            com.garrolia.library.transformer.DrawableLoadingWrapper.displayAppImageWithCircleHolder(this.head, noticeListBeanImageId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBread, breadText);
            // The color was resolved earlier through getColorFromResource: E51C23 when bread
            // matched and c259b24 otherwise, paired with the weidu and yidu texts.
            this.tvBread.setTextColor(breadColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, noticeListBeanTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, noticeListBeanText);
            // An empty image id sets the view to GONE, and any other id sets it to VISIBLE. The
            // load call on the next line still runs in either case.
            this.ivImage.setVisibility(imageVisibility);
            com.garrolia.library.transformer.DrawableLoadingWrapper.displayAppImageWithwidthHolder(this.ivImage, noticeListBeanImageId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, createtime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSchool, schoolStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, noticeListBeanCreaterName);
        }
    }
    public static ItemAllNoticeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemAllNoticeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach flag, so the layout's
        // root is bound under this component.
        return android.databinding.DataBindingUtil.<ItemAllNoticeBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.item_all_notice, root, attachToRoot, bindingComponent);
    }
    public static ItemAllNoticeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemAllNoticeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check below still runs.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.item_all_notice, null, false), bindingComponent);
    }
    public static ItemAllNoticeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemAllNoticeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's expected string throws a RuntimeException instead
        // of being bound.
        if (!"layout/item_all_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAllNoticeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): noticeListBean
        flag 1 (0x2L): null
    flag mapping end*/
}
