/*
 * Fills the growth-detail screen from four bindable variables: a VMGrowthDetail, a page position,
 * a total size and a ChildContentByDay entry. Each setter stores its value, sets its own dirty bit
 * and asks for a rebind. executeBindings then works out the display strings and writes only to the
 * views whose inputs changed. The entry supplies the body, first tag, creation time and nickname,
 * while position and size make the "position/size" counter. Clicks on the content text go to the
 * view model, which is read when the click happens.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrolia.library.yby.util.network.module.ChildContentByDay;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.growthdiary.VMGrowthDetail;

public class ActivityGrowthDetailBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // IDs listed here take slots 6 to 12; slots 0 to 5 are the root and the views that have
        // binding expressions, found by their binding tags.
        sViewsWithIds.put(R.id.recycler, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.guideline_center, 8);
        sViewsWithIds.put(R.id.left_switch, 9);
        sViewsWithIds.put(R.id.right_switch, 10);
        sViewsWithIds.put(R.id.iv_goBack, 11);
        sViewsWithIds.put(R.id.iv_share, 12);
    }

    public final TextView content;
    public final android.support.constraint.Guideline guideline;
    public final android.support.constraint.Guideline guidelineCenter;
    public final ImageView ivGoBack;
    public final ImageView ivShare;
    public final ImageView leftSwitch;
    private final FrameLayout mboundView0;
    private final TextView mboundView4;
    private final TextView mboundView5;
    public final TextView name;
    public final TextView picCount;
    public final RecyclerView recycler;
    public final ImageView rightSwitch;
    private final android.view.View.OnClickListener mCallback18;
    /**
     * Each bit stands for one input: 0x1 view model, 0x2 size, 0x4 position, 0x8 item bean, and
     * 0x10 is set only by invalidateAll for a full refresh.
     */
    private long mDirtyFlags = -1L;
    private VMGrowthDetail mVmGrowthDetail;
    private Integer mSize;
    private Integer mPosition;
    private ChildContentByDay mItemBean;

    public ActivityGrowthDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 13 slots filled here must match the indexes cast below; setTag(null) on the bound
        // views clears the tags used to find them.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.content = (TextView) bindings[2];
        this.content.setTag(null);
        this.guideline = (android.support.constraint.Guideline) bindings[7];
        this.guidelineCenter = (android.support.constraint.Guideline) bindings[8];
        this.ivGoBack = (ImageView) bindings[11];
        this.ivShare = (ImageView) bindings[12];
        this.leftSwitch = (ImageView) bindings[9];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.name = (TextView) bindings[3];
        this.name.setTag(null);
        this.picCount = (TextView) bindings[1];
        this.picCount.setTag(null);
        this.recycler = (RecyclerView) bindings[6];
        this.rightSwitch = (ImageView) bindings[10];
        setRootTag(root);
        // listeners
        this.mCallback18 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 is included in both update masks in executeBindings (0x16 and 0x18), so a
                // full invalidation rewrites every bound view and also attaches the click
                // listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each variable id calls its own setter; an unknown id leaves everything unchanged and
        // returns false. A value of the wrong type makes the cast throw ClassCastException.
        if (134 == variableId) {
            setVmGrowthDetail((VMGrowthDetail) variable);
        }
        else if (110 == variableId) {
            setSize((Integer) variable);
        }
        else if (95 == variableId) {
            setPosition((Integer) variable);
        }
        else if (63 == variableId) {
            setItemBean((ChildContentByDay) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVmGrowthDetail(@Nullable VMGrowthDetail VmGrowthDetail) {
        this.mVmGrowthDetail = VmGrowthDetail;
        synchronized(this) {
            // Neither update mask includes 0x1, so changing only the view model rewrites no views;
            // the click handler reads mVmGrowthDetail when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    @Nullable
    public VMGrowthDetail getVmGrowthDetail() {
        return mVmGrowthDetail;
    }
    public void setSize(@Nullable Integer Size) {
        this.mSize = Size;
        synchronized(this) {
            // Bit 0x2 is part of mask 0x16, so a new size refreshes only the picCount counter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Nullable
    public Integer getSize() {
        return mSize;
    }
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }
    public void setItemBean(@Nullable ChildContentByDay ItemBean) {
        this.mItemBean = ItemBean;
        synchronized(this) {
            // Bit 0x8 is part of mask 0x18, so a new item refreshes the content, tag, date and
            // name views, but not the counter.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Nullable
    public ChildContentByDay getItemBean() {
        return mItemBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied into locals, so each bit of this pass reads one consistent set
        // of values even if a setter runs on another thread.
        com.bralelix.mellevel_teacher.component.growthdiary.VMGrowthDetail vmGrowthDetail = mVmGrowthDetail;
        java.lang.String javaLangStringPositionJavaLangStringSize = null;
        java.lang.String itemBeanTags0 = null;
        com.garrolia.library.yby.util.network.module.ChildContentByDay itemBean = mItemBean;
        java.util.List<java.lang.String> itemBeanTags = null;
        java.lang.Integer position = mPosition;
        com.garrolia.library.yby.util.network.module.UserBean itemBeanUser = null;
        java.lang.String itemBeanUserNickname = null;
        java.lang.String javaLangStringItemBeanUserNickname = null;
        java.lang.String itemBeanBody = null;
        java.lang.Integer size = mSize;
        java.lang.String itemBeanCreationTimeSubstringInt0Int10 = null;
        java.lang.String itemBeanCreationTime = null;
        if ((dirtyFlags & 0x16L) != 0) {

            if ((dirtyFlags & 0x16L) != 0) {
                    // String concatenation turns a null Integer into "null". For example, position
                    // 3 and size 12 give "3/12", and a missing position gives "null/12".
                    javaLangStringPositionJavaLangStringSize = ((position) + ("/")) + (size);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            if ((dirtyFlags & 0x18L) != 0) {
                    // With a null item all the derived strings stay null, except the name, which
                    // becomes "@null" below.
                    if(itemBean != null) {
                        itemBeanTags = itemBean.tags;
                        itemBeanCreationTime = itemBean.creationTime;
                        itemBeanBody = itemBean.body;
                        itemBeanUser = itemBean.user;
                    }
                    if(itemBeanTags != null) {
                        // getFromList returns null for an empty list, so the tag view gets null
                        // text instead of an exception.
                        itemBeanTags0 = getFromList(itemBeanTags, 0);
                    }
                    if(itemBeanUser != null) {
                        itemBeanUserNickname = itemBeanUser.nickname;
                    }
                    if(itemBeanCreationTime != null) {
                        // Only the first ten characters of the creation time are kept; a string
                        // shorter than ten characters makes substring throw
                        // StringIndexOutOfBoundsException.
                        itemBeanCreationTimeSubstringInt0Int10 = itemBeanCreationTime.substring(0, 10);
                    }
                    // The prefix is always added, so a missing user or nickname shows as "@null".
                    javaLangStringItemBeanUserNickname = ("@") + (itemBeanUserNickname);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.content.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Both the body text and the tag view's visibility are passed to static VMGrowthDetail
            // helpers, so they do not depend on a view model being set.
            VMGrowthDetail.suffixText(this.content, itemBeanBody);
            TextViewBindingAdapter.setText(this.mboundView4, itemBeanTags0);
            VMGrowthDetail.visible(this.mboundView4, itemBean);
            TextViewBindingAdapter.setText(this.mboundView5, itemBeanCreationTimeSubstringInt0Int10);
            TextViewBindingAdapter.setText(this.name, javaLangStringItemBeanUserNickname);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.picCount, javaLangStringPositionJavaLangStringSize);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        com.garrolia.library.yby.util.network.module.ChildContentByDay itemBean = mItemBean;
        // The fields are read once into locals, so a setter on another thread cannot switch them
        // halfway through the check.
        com.bralelix.mellevel_teacher.component.growthdiary.VMGrowthDetail vmGrowthDetail = mVmGrowthDetail;
        // vmGrowthDetail != null
        boolean vmGrowthDetailJavaLangObjectNull = false;



        vmGrowthDetailJavaLangObjectNull = (vmGrowthDetail) != (null);
        // A click with no view model set does nothing; with one set, it gets the clicked view and
        // the current item, which may be null.
        if (vmGrowthDetailJavaLangObjectNull) {


            vmGrowthDetail.contentClick(callbackArg_0, itemBean);
        }
    }
    @NonNull
    public static ActivityGrowthDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGrowthDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGrowthDetailBinding)DataBindingUtil.<ActivityGrowthDetailBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.activity_growth_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGrowthDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGrowthDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, so it gets no parent layout params, and the tag
        // check in bind still applies.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.activity_growth_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityGrowthDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGrowthDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's root tag, or a RuntimeException is thrown that shows
        // the tag it actually had.
        if (!"layout/activity_growth_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGrowthDetailBinding(bindingComponent, view);
    }
}
