/*
 * Binds the notice detail layout to one notice bean and routes its five clickable views to static
 * NoticeViewmodle methods. The constructor maps 14 views through mapBindings, builds one click
 * callback per clickable view with its own source id, and calls invalidateAll to schedule the
 * first bind. setNoticeListBean stores the bean and sets dirty bit 0x1. executeBindings then reads
 * the bean, builds the publish time and target strings, sets image visibility, and pushes text and
 * images to the views. Clicks reach _internalCallbackOnClick, which switches on the source id and
 * uses the bean current at click time; mDirtyFlags is guarded by synchronizing on this.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.bralelix.mellevel_teacher.R;

/**
 * Implementing the callback Listener lets each OnClickListener built with this binding hand its
 * source id back to _internalCallbackOnClick.
 */
public class FragmentNoticeInfoBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener{

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding tag get fixed slots in the bindings array: title goes
     * to slot 12 and ln_boby to slot 13.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.ln_boby, 13);
    }
    // views
    public final android.widget.ImageView head;
    public final android.widget.LinearLayout lnBoby;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView back;
    private final android.widget.TextView publishTime;
    private final android.widget.TextView publishTarget;
    private final android.widget.TextView deleteButton;
    private final android.widget.ImageView image;
    private final android.widget.TextView noticeTitle;
    private final android.widget.TextView noticeText;
    public final android.widget.TextView nick;
    public final android.widget.ImageView readState;
    public final android.widget.TextView title;
    public final android.widget.TextView videoSetting;
    // variables
    private com.garrolia.library.entries.notice.NoticeModle.NoticeListBean mNoticeListBean;
    // listeners
    private final android.view.View.OnClickListener imageClickListener;
    /**
     * Each listener carries a source id that picks its branch in _internalCallbackOnClick: back 1,
     * readPerple 2, delete 3, videoDelete 4, image 5.
     */
    private final android.view.View.OnClickListener deleteListener;
    private final android.view.View.OnClickListener videoDeleteListener;
    private final android.view.View.OnClickListener backClickListener;
    private final android.view.View.OnClickListener readPerpleListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The super argument 0 registers no observable fields, so onFieldChange has nothing to report.
     */
    public FragmentNoticeInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 14 is the total slot count: slots 0 to 11 come from binding tags, and 12 and 13 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.head = (android.widget.ImageView) bindings[4];
        // Tags are cleared only on views found through binding tags; title and lnBoby, found by
        // id, keep theirs.
        this.head.setTag(null);
        this.lnBoby = (android.widget.LinearLayout) bindings[13];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.back = (android.widget.ImageView) bindings[1];
        this.back.setTag(null);
        this.publishTime = (android.widget.TextView) bindings[10];
        this.publishTime.setTag(null);
        this.publishTarget = (android.widget.TextView) bindings[11];
        this.publishTarget.setTag(null);
        this.deleteButton = (android.widget.TextView) bindings[3];
        this.deleteButton.setTag(null);
        this.image = (android.widget.ImageView) bindings[7];
        this.image.setTag(null);
        this.noticeTitle = (android.widget.TextView) bindings[8];
        this.noticeTitle.setTag(null);
        this.noticeText = (android.widget.TextView) bindings[9];
        this.noticeText.setTag(null);
        this.nick = (android.widget.TextView) bindings[5];
        this.nick.setTag(null);
        this.readState = (android.widget.ImageView) bindings[2];
        this.readState.setTag(null);
        this.title = (android.widget.TextView) bindings[12];
        this.videoSetting = (android.widget.TextView) bindings[6];
        this.videoSetting.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // listeners
        this.imageClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        this.deleteListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.videoDeleteListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.backClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.readPerpleListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // This must come after the listeners are assigned, because the first executeBindings
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending 0x1 is dropped. The bean block
                // still runs, because its mask 0x3 includes this bit: 0x2 & 0x3 = 0x2.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a bind is pending, whether it is the bean bit 0x1 or the
            // listener bit 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 83 is the same variable id that setNoticeListBean passes to notifyPropertyChanged;
            // any other id returns false to show the variable was not accepted.
            case 83 :
                // The cast throws ClassCastException if the object is not a NoticeListBean.
                setNoticeListBean((com.garrolia.library.entries.notice.NoticeModle.NoticeListBean) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setNoticeListBean(com.garrolia.library.entries.notice.NoticeModle.NoticeListBean NoticeListBean) {
        // Null is accepted. On the next bind, title, text and nick stay null, and StringBuilder
        // appends the literal text null after the publish time label.
        this.mNoticeListBean = NoticeListBean;
        synchronized(this) {
            // This ORs in only the bean bit, so a pending listener bind (0x2) survives.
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
        // No observable fields are registered, so every id falls through to false.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a setter called during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String noticeListBeanTitle = null;
        java.lang.String publishTargetStringBuilderPublishTargetGetResourcesGetStringRString = null;
        int imageViewInt0ImageViewInt8 = 0;
        // The bean is read once into a local, so every view in this pass uses the same instance
        // even if setNoticeListBean runs meanwhile.
        com.garrolia.library.entries.notice.NoticeModle.NoticeListBean noticeListBean = mNoticeListBean;
        java.lang.String noticeListBeanCreatername = null;
        java.lang.String noticeListBeanImageId = null;
        java.lang.String noticeListBeanCreatetime = null;
        java.lang.String publishTimeStringBuilderPublishTimeGetResourcesGetStringRString = null;
        java.lang.String noticeListBeanText = null;
        java.lang.String noticeViewmodleGetSchoolStrsNoticeListBean = null;
        boolean androidTextTextUtilsIsEmptyNoticeListBeanImageId = false;

        // Mask 0x3 covers both the bean bit and the listener bit, so a bean change or a full
        // invalidation recomputes every bean-derived value.
        if ((dirtyFlags & 0x3L) != 0) {



                // Getters are called only on a non-null bean; otherwise each value stays null.
                if (noticeListBean != null) {
                    // read noticeListBean.title
                    noticeListBeanTitle = noticeListBean.getTitle();
                    // read noticeListBean.creater_name
                    noticeListBeanCreatername = noticeListBean.getCreater_name();
                    // read noticeListBean.image_id
                    noticeListBeanImageId = noticeListBean.getImage_id();
                    // read noticeListBean.createtime
                    noticeListBeanCreatetime = noticeListBean.getCreatetime();
                    // read noticeListBean.text
                    noticeListBeanText = noticeListBean.getText();
                }
                // read NoticeViewmodle.getSchoolStrs(noticeListBean)
                noticeViewmodleGetSchoolStrsNoticeListBean = com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle.getSchoolStrs(noticeListBean);

                // NoticeViewmodle.getSchoolStrs has already been called, with the bean even when
                // it is null; this block derives the remaining display values from the locals.
                if ((dirtyFlags & 0x3L) != 0) {
                    // read noticeListBean.image_id is empty
                    androidTextTextUtilsIsEmptyNoticeListBeanImageId = com.quanevik.appshelf.converter.TextUtils.isEmpty(noticeListBeanImageId);
                    if((dirtyFlags & 0x3L) != 0) {
                        // An empty image id gives the image view GONE, which removes it from
                        // layout; a non-empty id gives VISIBLE.
                        if(androidTextTextUtilsIsEmptyNoticeListBeanImageId) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }
                    // read StringBuilder().append(publishTime.getResources().getString(R.string.fabushijian)).append(noticeListBean.createtime)
                    publishTimeStringBuilderPublishTimeGetResourcesGetStringRString = new StringBuilder().append(this.publishTime.getResources().getString(R.string.fabushijian)).append(noticeListBeanCreatetime).toString();
                    // read StringBuilder().append(publishTarget.getResources().getString(R.string.fabuduixiang)).append(NoticeViewmodle.getSchoolStrs(noticeListBean))
                    publishTargetStringBuilderPublishTargetGetResourcesGetStringRString = new StringBuilder().append(this.publishTarget.getResources().getString(R.string.fabuduixiang)).append(
                        noticeViewmodleGetSchoolStrsNoticeListBean
                    ).toString();
                    // read TextUtils.isEmpty(noticeListBean.image_id) ? View.GONE : View.VISIBLE
                    imageViewInt0ImageViewInt8 = androidTextTextUtilsIsEmptyNoticeListBeanImageId ? android.view.View.GONE : android.view.View.VISIBLE;
                }
        }
        // All view writes happen here, after every value is computed. head and image receive the
        // same image id through two different DrawableLoadingWrapper helpers.
        if ((dirtyFlags & 0x3L) != 0) {

            com.garrolia.library.transformer.DrawableLoadingWrapper.displayAppImageWithCircleHolder(this.head, noticeListBeanImageId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.publishTime, publishTimeStringBuilderPublishTimeGetResourcesGetStringRString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.publishTarget, publishTargetStringBuilderPublishTargetGetResourcesGetStringRString);
            this.image.setVisibility(imageViewInt0ImageViewInt8);
            com.garrolia.library.transformer.DrawableLoadingWrapper.displayAppImageWithwidthHolder(this.image, noticeListBeanImageId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.noticeTitle, noticeListBeanTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.noticeText, noticeListBeanText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nick, noticeListBeanCreatername);
        }
        // Listeners are attached only when bit 0x2 is set, which only invalidateAll does;
        // setNoticeListBean alone never re-attaches them.
        if ((dirtyFlags & 0x2L) != 0) {

            this.back.setOnClickListener(backClickListener);
            this.deleteButton.setOnClickListener(deleteListener);
            this.image.setOnClickListener(imageClickListener);
            this.readState.setOnClickListener(readPerpleListener);
            this.videoSetting.setOnClickListener(videoDeleteListener);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // noticeListBean
        com.garrolia.library.entries.notice.NoticeModle.NoticeListBean noticeListBean = mNoticeListBean;

        // sourceId is the id given when the listener was built. The bean is the one current at
        // click time, not at bind time, and may be null.
        switch(sourceId) {
            case 5: {
                // noticeListBean != null
                boolean noticeListBeanJavaLangObjectNull = false;

                noticeListBeanJavaLangObjectNull = (noticeListBean) != (null);
                // The image branch is the one that checks for null, because it calls a getter on
                // the bean; the other branches pass the bean as it is.
                if (noticeListBeanJavaLangObjectNull) {


                        // noticeViewmodle.imageClick(noticeListBean.image_id)
                        com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle.imageClick(noticeListBean.getImage_id());
                }
                break;
            }
            case 3: {
                // noticeViewmodle.deleteNotice(noticeListBean)
                com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle.deleteNotice(noticeListBean);
                break;
            }
            // Source ids 3 and 4 both call deleteNotice with the current bean.
            case 4: {
                // noticeViewmodle.deleteNotice(noticeListBean)
                com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle.deleteNotice(noticeListBean);
                break;
            }
            case 1: {
                // noticeViewmodle.backClick()
                com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle.backClick();
                break;
            }
            case 2: {
                // noticeViewmodle.readPerple(noticeListBean)
                com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle.readPerple(noticeListBean);
                break;
            }
        }
    }
    /**
     * The overloads without a component use the default DataBindingComponent.
     */
    public static FragmentNoticeInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNoticeInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root when attachToRoot is true, and
        // returns the binding.
        return android.databinding.DataBindingUtil.<FragmentNoticeInfoBinding>inflate(inflater, R.layout.fragment_notice_info, root, attachToRoot, bindingComponent);
    }
    public static FragmentNoticeInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNoticeInfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.fragment_notice_info, null, false), bindingComponent);
    }
    public static FragmentNoticeInfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNoticeInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal the layout tag string; a view from another layout fails with a
        // RuntimeException that shows the actual tag.
        if (!"layout/fragment_notice_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNoticeInfoBinding(bindingComponent, view);
    }
}
