/*
 * Binds the publish-notice screen layout to a PubulishNoticeBean and to three click actions. The
 * constructor finds the views, builds three click listeners that route back into
 * _internalCallbackOnClick by source id, and calls invalidateAll to schedule the first pass.
 * Setting the bean or invalidating sets bits in mDirtyFlags, and executeBindings later reads and
 * clears them under the lock. Bit 0x2 attaches the listeners and text watchers, and either bit
 * pushes the bean's title and text into the two edit boxes. Edits typed into those boxes flow back
 * into the bean through the two inverse listeners, so text moves both ways.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle;
import com.bralelix.mellevel_teacher.component.notice.bean.PubulishNoticeBean;
import com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle;

public class FragmentPublishNoticeBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 6 to 9 of the bindings array, for views reached by id rather than by
     * a binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    // variables
    private PubulishNoticeBean mPubulishNoticeBean;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener titleEdittextAttrChanged = new android.databinding.InverseBindingListener() {
        // Called by the text watcher on titleEdit after its text changes, and copies the current
        // text into the bean's title. When no bean has been set, the typed text is not stored
        // anywhere.
        @Override
        public void onChange() {
            // Inverse of mPubulishNoticeBean.title
            //         is mPubulishNoticeBean.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(titleEdit);
            // localize variables for thread safety
            // mPubulishNoticeBean
            com.bralelix.mellevel_teacher.component.notice.bean.PubulishNoticeBean mPubulishNoticeBean = FragmentPublishNoticeBinding.this.mPubulishNoticeBean;
            // mPubulishNoticeBean != null
            boolean mPubulishNoticeBeanJavaLangObjectNull = false;

            mPubulishNoticeBeanJavaLangObjectNull = (mPubulishNoticeBean) != (null);
            if (mPubulishNoticeBeanJavaLangObjectNull) {

                mPubulishNoticeBean.setTitle(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener textEdittextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same as the title listener, but copies textEdit's text into the bean through setText;
        // edits made while the bean is null are not kept.
        @Override
        public void onChange() {
            // Inverse of mPubulishNoticeBean.text
            //         is mPubulishNoticeBean.setText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(textEdit);
            // localize variables for thread safety
            // mPubulishNoticeBean
            com.bralelix.mellevel_teacher.component.notice.bean.PubulishNoticeBean mPubulishNoticeBean = FragmentPublishNoticeBinding.this.mPubulishNoticeBean;
            // mPubulishNoticeBean != null
            boolean mPubulishNoticeBeanJavaLangObjectNull = false;

            mPubulishNoticeBeanJavaLangObjectNull = (mPubulishNoticeBean) != (null);
            if (mPubulishNoticeBeanJavaLangObjectNull) {

                mPubulishNoticeBean.setText(callbackArg_0);
            }
        }
    };
    /**
     * Bit 0x1 marks a new bean and bit 0x2 marks a full rebind. Starting at -1 sets every bit, but
     * the constructor's invalidateAll overwrites it with 0x2 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.ln_boby, 7);
        sViewsWithIds.put(R.id.sp_type, 8);
        sViewsWithIds.put(R.id.sp_class, 9);
    }

    // views
    public final android.widget.ImageView head;
    public final android.widget.LinearLayout lnBoby;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.Spinner spClass;
    public final android.widget.Spinner spType;
    private final android.widget.ImageView backIcon;
    public final android.widget.TextView title;
    public final android.widget.TextView videoSetting;

    // click listeners
    private final android.view.View.OnClickListener mSelectPhotoClickListener;
    private final android.view.View.OnClickListener mPublishClickListener;
    private final android.view.View.OnClickListener mBackClickListener;
    private final android.widget.EditText titleEdit;
    private final android.widget.EditText textEdit;

    public FragmentPublishNoticeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a 10-slot array. Slots 0 to 5 come from binding tags in the layout and slots 6 to
        // 9 come from sViewsWithIds, and the casts below depend on that slot order matching the
        // layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        android.widget.ImageView head = (android.widget.ImageView) bindings[5];
        this.head = head;
        // Each view found by its tag has that tag cleared once it is captured. The id-only views
        // (lnBoby, spClass, spType, title) keep theirs.
        this.head.setTag(null);
        android.widget.LinearLayout lnBoby = (android.widget.LinearLayout) bindings[7];
        this.lnBoby = lnBoby;

        android.widget.LinearLayout rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout = rootLayout;
        this.rootLayout.setTag(null);
        android.widget.ImageView backIcon = (android.widget.ImageView) bindings[1];
        this.backIcon = backIcon;
        this.backIcon.setTag(null);
        android.widget.EditText titleEdit = (android.widget.EditText) bindings[3];
        this.titleEdit = titleEdit;
        this.titleEdit.setTag(null);
        android.widget.EditText textEdit = (android.widget.EditText) bindings[4];
        this.textEdit = textEdit;
        this.textEdit.setTag(null);
        android.widget.Spinner spClass = (android.widget.Spinner) bindings[9];
        this.spClass = spClass;

        android.widget.Spinner spType = (android.widget.Spinner) bindings[8];
        this.spType = spType;

        android.widget.TextView title = (android.widget.TextView) bindings[6];
        this.title = title;

        android.widget.TextView videoSetting = (android.widget.TextView) bindings[2];
        this.videoSetting = videoSetting;
        this.videoSetting.setTag(null);
        setRootTag(root);
        // listeners
        mPublishClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Source ids 1, 2 and 3 are the keys _internalCallbackOnClick switches on: 1 is back, 2 is
        // publish and 3 is photo selection.
        mSelectPhotoClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        mBackClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit and requests a pass, so the listeners, watchers and text are
        // applied when the binding runs.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x2 rather than OR-ing it in. 0x2 on its own still passes
     * both masks in executeBindings (0x2 & 0x3 = 2), so the bean's text is pushed as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a setter or invalidateAll and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 97 is accepted, and it is routed to setPubulishNoticeBean. The cast throws
     * ClassCastException for a value of any other type, and any other id returns false with
     * nothing changed.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 97 :
                setPubulishNoticeBean((com.bralelix.mellevel_teacher.component.notice.bean.PubulishNoticeBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the bean before setting bit 0x1, so the pass sees the new reference. That pass pushes
     * the bean's title and text but skips listener setup (0x1 & 0x2 = 0), and a null bean leads to
     * null being passed for both texts. notifyPropertyChanged(97) reports the change under the
     * same id that setVariable uses.
     */
    public void setPubulishNoticeBean(com.bralelix.mellevel_teacher.component.notice.bean.PubulishNoticeBean PubulishNoticeBean) {
        this.mPubulishNoticeBean = PubulishNoticeBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    public com.bralelix.mellevel_teacher.component.notice.bean.PubulishNoticeBean getPubulishNoticeBean() {
        return mPubulishNoticeBean;
    }

    /**
     * No observable fields are tracked (the constructor passes 0 to super), so there is never a
     * field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, so a change that lands mid-pass sets fresh
     * bits for a later pass instead of being wiped. The title and text are fetched only when bit
     * 0x1 or 0x2 is set and the bean is non-null; otherwise both stay null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mPubulishNoticeBean.text
        java.lang.String mPubulishNoticeBeanText = null;
        // mPubulishNoticeBean
        com.bralelix.mellevel_teacher.component.notice.bean.PubulishNoticeBean mPubulishNoticeBean = this.mPubulishNoticeBean;
        // mPubulishNoticeBean != null
        boolean mPubulishNoticeBeanJavaLangObjectNull = false;
        // mPubulishNoticeBean.title
        java.lang.String mPubulishNoticeBeanTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // read mPubulishNoticeBean != null
                mPubulishNoticeBeanJavaLangObjectNull = (mPubulishNoticeBean) != (null);
            if (mPubulishNoticeBeanJavaLangObjectNull) {

                    // read mPubulishNoticeBean.text
                    mPubulishNoticeBeanText = mPubulishNoticeBean.getText();
                    // read mPubulishNoticeBean.title
                    mPubulishNoticeBeanTitle = mPubulishNoticeBean.getTitle();
            }
        }
        // Listeners and text watchers are attached only on a full rebind, so replacing the bean
        // leaves the existing watchers in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.head.setOnClickListener(mSelectPhotoClickListener);
            this.backIcon.setOnClickListener(mBackClickListener);
            // Only the after-change hook is wired here. The inverse listener is what the watcher
            // calls when titleEdit is edited.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleEdittextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textEdittextAttrChanged);

            // The publish action (source id 2) is attached to videoSetting.
            this.videoSetting.setOnClickListener(mPublishClickListener);
        }
        // Runs on either bit. With a null bean, null is passed for both texts.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleEdit, mPubulishNoticeBeanTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textEdit, mPubulishNoticeBeanText);
        }
    }
    /**
     * Dispatches a click by the source id fixed in the constructor; the clicked view is not used
     * and unknown ids do nothing. Publish passes the bean as it is at click time, which is null if
     * none was set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle.backClick()
                NoticeViewmodle.backClick();
                break;
            }
            case 2: {
                // localize variables for thread safety
                PubulishNoticeBean mPubulishNoticeBean = this.mPubulishNoticeBean;
                // com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle.publishNotice(mPubulishNoticeBean)
                NoticeViewmodle.publishNotice(mPubulishNoticeBean);
                break;
            }
            case 3: {
                // com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle.selectNewPhoto()
                ClassViewModle.selectNewPhoto();
                break;
            }
        }
    }
    /**
     * Variants without a component use DataBindingUtil's default one.
     */
    public static FragmentPublishNoticeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates fragment_publish_notice into root through DataBindingUtil, which returns the
     * binding built for the inflated view.
     */
    public static FragmentPublishNoticeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentPublishNoticeBinding)android.databinding.DataBindingUtil.<FragmentPublishNoticeBinding>inflate(inflater, R.layout.fragment_publish_notice, root, attachToRoot, bindingComponent);
    }
    public static FragmentPublishNoticeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and unattached, then passes the result through bind, so the tag
     * check applies.
     */
    public static FragmentPublishNoticeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_publish_notice, null, false), bindingComponent);
    }
    public static FragmentPublishNoticeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry the tag layout/fragment_publish_notice_0. Any other tag, or no tag at
     * all, throws RuntimeException.
     */
    public static FragmentPublishNoticeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_publish_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPublishNoticeBinding(bindingComponent, view);
    }
}
