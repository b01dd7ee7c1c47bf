/*
 * Binds one short-video feed item. A SectionContent bean supplies the comment and like counts,
 * body text, first tag, a trimmed creation time and a "1/n" picture counter, while a VMShortVideo
 * receives four click actions. setItemBean and setVmShortVideo set dirty bits and request a
 * rebind. executeBindings recomputes view values only when the bean bit or the full-refresh bit is
 * set, and attaches click listeners only on a full refresh. Each listener carries a source id that
 * _internalCallbackOnClick uses to choose a VMShortVideo method, reading the current view model
 * and bean when the click happens.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrolia.library.yby.util.network.module.FileEntity;
import com.garrolia.library.yby.util.network.module.SectionContent;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.shortvideo.Love;
import com.bralelix.mellevel_teacher.component.shortvideo.VMShortVideo;
import com.bralelix.mellevel_teacher.view.AvatarImageView;

public class ItemShortVideoBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to their slots (12 to 21) in the
     * binding array, so they can still be exposed as fields. Slots 0 to 11 hold views found
     * through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Guideline bottomLine;
    public final ImageView btDianzan;
    public final ImageView btPinglun;
    public final TextView commentCount;
    public final FrameLayout container;
    public final TextView content;
    private final TextView creationTime;
    public final TextView dianzanCount;
    public final TextView guanzhu;
    public final Guideline guideline;
    public final Guideline guidelineCenter;
    public final AvatarImageView head;
    public final ImageView leftSwitch;
    public final TextView line1;
    public final Love love;
    public final ImageView more;
    public final TextView name;
    public final TextView picCount;
    public final ImageView rightSwitch;
    public final ImageView thumb;
    public final ConstraintLayout waiceng;
    // views
    private final TextView tags;
    // variables
    private VMShortVideo mVmShortVideo;
    private SectionContent mItemBean;
    /**
     * 0x1 marks a replaced view model, 0x2 a replaced bean and 0x4 the full refresh set by
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * Each listener gets a source id in the constructor, and _internalCallbackOnClick switches on
     * that id: 1 more, 2 comment, 3 like, 4 content.
     */
    private final View.OnClickListener contentClickListener;
    private final View.OnClickListener likeClickListener;
    private final View.OnClickListener commentClickListener;
    private final View.OnClickListener moreClickListener;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 12);
        sViewsWithIds.put(R.id.thumb, 13);
        sViewsWithIds.put(R.id.head, 14);
        sViewsWithIds.put(R.id.line1, 15);
        sViewsWithIds.put(R.id.guanzhu, 16);
        sViewsWithIds.put(R.id.name, 17);
        sViewsWithIds.put(R.id.guideline, 18);
        sViewsWithIds.put(R.id.guideline_center, 19);
        sViewsWithIds.put(R.id.bottom_line, 20);
        sViewsWithIds.put(R.id.love, 21);
    }

    public ItemShortVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 22 slots in all: 12 tagged views plus the 10 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        // Only views located by tag (slots 0 to 11) have their tags cleared; views reached through
        // sViewsWithIds, such as this guideline, keep theirs.
        this.bottomLine = (Guideline) bindings[20];
        this.btDianzan = (ImageView) bindings[5];
        this.btDianzan.setTag(null);
        this.btPinglun = (ImageView) bindings[3];
        this.btPinglun.setTag(null);
        this.commentCount = (TextView) bindings[2];
        this.commentCount.setTag(null);
        this.container = (FrameLayout) bindings[12];
        this.content = (TextView) bindings[6];
        this.content.setTag(null);
        this.dianzanCount = (TextView) bindings[4];
        this.dianzanCount.setTag(null);
        this.guanzhu = (TextView) bindings[16];
        this.guideline = (Guideline) bindings[18];
        this.guidelineCenter = (Guideline) bindings[19];
        this.head = (AvatarImageView) bindings[14];
        this.leftSwitch = (ImageView) bindings[7];
        this.leftSwitch.setTag(null);
        this.line1 = (TextView) bindings[15];
        this.love = (Love) bindings[21];
        this.tags = (TextView) bindings[10];
        this.tags.setTag(null);
        this.creationTime = (TextView) bindings[11];
        this.creationTime.setTag(null);
        this.more = (ImageView) bindings[1];
        this.more.setTag(null);
        this.name = (TextView) bindings[17];
        this.picCount = (TextView) bindings[9];
        this.picCount.setTag(null);
        this.rightSwitch = (ImageView) bindings[8];
        this.rightSwitch.setTag(null);
        this.thumb = (ImageView) bindings[13];
        this.waiceng = (ConstraintLayout) bindings[0];
        this.waiceng.setTag(null);
        setRootTag(root);
        // listeners
        contentClickListener = new OnClickListener(this, 4);
        likeClickListener = new OnClickListener(this, 3);
        moreClickListener = new OnClickListener(this, 1);
        commentClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    public static ItemShortVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShortVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                DataBindingComponent bindingComponent) {
        return (ItemShortVideoBinding) DataBindingUtil.<ItemShortVideoBinding>inflate(inflater, R.layout.item_short_video,
                root, attachToRoot, bindingComponent);
    }

    public static ItemShortVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShortVideoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_short_video, null, false), bindingComponent);
    }

    public static ItemShortVideoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShortVideoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check runs before construction, so a view from another layout is rejected with
        // its tag in the message.
        if (!"layout/item_short_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShortVideoBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone matches both masks in executeBindings (0x4 and 0x6), so the first pass
            // both attaches the listeners and fills every bound view.
            mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ids 135 and 63 are accepted; anything else returns false.
        if (135 == variableId) {
            variableSet = true;
            setVmShortVideo((VMShortVideo) variable);
        } else if (63 == variableId) {
            variableSet = true;
            setItemBean((SectionContent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVmShortVideo(VMShortVideo VmShortVideo) {
        this.mVmShortVideo = VmShortVideo;
        synchronized (this) {
            // Bit 0x1 is in neither mask of executeBindings, so a new view model changes no view.
            // It matters only to clicks, which read mVmShortVideo when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    public VMShortVideo getVmShortVideo() {
        return mVmShortVideo;
    }

    public void setItemBean(SectionContent ItemBean) {
        this.mItemBean = ItemBean;
        synchronized (this) {
            // 0x2 falls under mask 0x6, so a new bean recomputes every bound value but does not
            // re-attach listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    public SectionContent getItemBean() {
        return mItemBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (zero slots in the constructor), so every change report returns
        // false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter call during this pass leaves its
        // bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tagsJava_lang_StringTagsGet = null;
        int commentCountUnboxed = 0;
        VMShortVideo vmShortVideo = mVmShortVideo;
        int filesSize = 0;
        java.lang.String contentBody = null;
        java.lang.String picCountText = null;
        java.lang.Integer commentCount = null;
        int likeCountUnboxed = 0;
        java.lang.Integer likeCount = null;
        SectionContent itemBean = mItemBean;
        java.lang.String creationTimeJava_lang_StringCreationTimeSubstring = null;
        java.util.List<java.lang.String> tags = null;
        java.lang.String creationTime = null;
        java.util.List<FileEntity> files = null;


        if ((dirtyFlags & 0x6L) != 0) {


            // With a null bean every read is skipped: the counts unbox to 0, the text values stay
            // null and the counter becomes "1/0". The VMShortVideo helpers below still receive the
            // null bean.
            if (itemBean != null) {
                // read item_bean.files
                files = itemBean.files;
                // read item_bean.body
                contentBody = itemBean.body;
                // read item_bean.likeCount
                likeCount = itemBean.likeCount;
                // read item_bean.commentCount
                commentCount = itemBean.commentCount;
                // read item_bean.tags
                tags = itemBean.tags;
                // read item_bean.creationTime
                creationTime = itemBean.creationTime;
            }


            // filesSize stays 0 when files is null. The counter text is built from it as "1/" plus
            // the size, so three files give "1/3" and none gives "1/0".
            if (files != null) {
                // read item_bean.files.size()
                filesSize = files.size();
            }
            // read safeUnbox(item_bean.likeCount)
            likeCountUnboxed = DynamicUtil.safeUnbox(likeCount);
            // read safeUnbox(item_bean.commentCount)
            commentCountUnboxed = DynamicUtil.safeUnbox(commentCount);
            // getFromList returns null when index 0 is out of range, so an empty tag list clears
            // the tags text instead of throwing.
            if (tags != null) {
                // read item_bean.tags.get(0)
                tagsJava_lang_StringTagsGet = getFromList(tags, 0);
            }


            // Keeps only the first ten characters of creationTime for the creation time view.
            if (creationTime != null) {
                // read item_bean.creationTime.substring(0, 10)
                creationTimeJava_lang_StringCreationTimeSubstring = creationTime.substring(0, 10);
            }


            // read ("1/") + (item_bean.files.size())
            picCountText = "1/" + filesSize;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full refresh. The listeners hold no bean of their own, so a later
            // bean change needs no re-attachment.
            this.btDianzan.setOnClickListener(this.likeClickListener);
            this.btPinglun.setOnClickListener(this.commentClickListener);
            this.content.setOnClickListener(this.contentClickListener);
            this.more.setOnClickListener(this.moreClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The like icon and the visibility of leftSwitch, rightSwitch, tags and picCount are
            // decided by VMShortVideo's static helpers from the whole bean. The tags and picCount
            // views get both their text and their visibility in this block.
            VMShortVideo.setSrc(this.btDianzan, itemBean);
            VMShortVideo.setText(this.commentCount, commentCountUnboxed);
            VMShortVideo.suffixText(this.content, contentBody);
            VMShortVideo.setText(this.dianzanCount, likeCountUnboxed);
            VMShortVideo.setVisible(this.leftSwitch, itemBean);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tags, tagsJava_lang_StringTagsGet);
            VMShortVideo.visible(this.tags, itemBean);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.creationTime, creationTimeJava_lang_StringCreationTimeSubstring);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.picCount, picCountText);
            VMShortVideo.setVisible(this.picCount, itemBean);
            VMShortVideo.setVisible(this.rightSwitch, itemBean);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // vmShortVideo
        VMShortVideo vmShortVideo = mVmShortVideo;
        // itemBean
        SectionContent itemBean = mItemBean;
        // vmShortVideo != null
        boolean vmShortVideoJavaLangObjectNull = false;


        // Each case re-reads both fields, so the latest view model and bean are used. Nothing is
        // called when the view model is null, and the bean is passed on as it is, even if null.
        switch (sourceId) {
            case 4: {
                // itemBean
                itemBean = mItemBean;
                // vmShortVideo
                vmShortVideo = mVmShortVideo;


                vmShortVideoJavaLangObjectNull = (vmShortVideo) != (null);
                if (vmShortVideoJavaLangObjectNull) {



                    vmShortVideo.contentClick(callbackArg_0, itemBean);
                }
                break;
            }
            case 3: {
                // itemBean
                itemBean = mItemBean;
                // vmShortVideo
                vmShortVideo = mVmShortVideo;


                vmShortVideoJavaLangObjectNull = (vmShortVideo) != (null);
                if (vmShortVideoJavaLangObjectNull) {



                    vmShortVideo.likeCount(callbackArg_0, itemBean);
                }
                break;
            }
            case 1: {
                // itemBean
                itemBean = mItemBean;
                // vmShortVideo
                vmShortVideo = mVmShortVideo;


                vmShortVideoJavaLangObjectNull = (vmShortVideo) != (null);
                if (vmShortVideoJavaLangObjectNull) {



                    vmShortVideo.moreDialog(callbackArg_0, itemBean);
                }
                break;
            }
            case 2: {
                // itemBean
                itemBean = mItemBean;
                // vmShortVideo
                vmShortVideo = mVmShortVideo;


                vmShortVideoJavaLangObjectNull = (vmShortVideo) != (null);
                if (vmShortVideoJavaLangObjectNull) {



                    vmShortVideo.commentDialog(callbackArg_0, itemBean);
                }
                break;
            }
        }
    }
}
