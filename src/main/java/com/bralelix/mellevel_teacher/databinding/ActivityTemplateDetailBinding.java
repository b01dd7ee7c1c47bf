/*
 * Binds the template-detail screen to two variables. One is a VMTemplateDetail whose methods
 * handle four clicks. The other is an observable TemplateDetailModel whose content fills the title
 * EditText and whose tags fill three tag labels. Setters and model change events set bits in
 * mDirtyFlags and request a rebind, and executeBindings then reads and clears those bits and
 * updates only the views whose mask matches. Typed title text flows back into the model through an
 * inverse listener, and clicks pass through numbered callbacks into _internalCallbackOnClick,
 * which reads mDetail at click time.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrolia.library.view.NoScrollGridView;
import com.garrolia.library.yby.util.network.module.TemplateDetailModel;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.VMTemplateDetail;
import com.bralelix.mellevel_teacher.yby.util.TemplateBindingAdapter;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class ActivityTemplateDetailBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final AutoRelativeLayout arlDistinguishContent;
    public final AutoRelativeLayout arlVideo;
    public final TextView btRefreshtoken;
    public final View clickClass;
    public final View clickParent;
    public final View clickTag;
    public final View clickTime;
    public final EditText etTitle;
    /**
     * Two-way path for etTitle: on each text change it copies the current text into
     * mTaskDetail.content, and drops the text when no model is set. It is attached only once, in
     * executeBindings under the full-invalidate bit.
     */
    private InverseBindingListener etTitleandroidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String content = TextViewBindingAdapter.getTextString(ActivityTemplateDetailBinding.this.etTitle);
            TemplateDetailModel templateDetailModel = ActivityTemplateDetailBinding.this.mTaskDetail;
            boolean templateDetailModelJavaLangObjectNull;
            if (templateDetailModel != null) {
                templateDetailModelJavaLangObjectNull = true;
            } else {
                templateDetailModelJavaLangObjectNull = false;
            }
            if (templateDetailModelJavaLangObjectNull) {
                templateDetailModel.content = content;
            }
        }
    };
    public final NoScrollGridView gridView;
    public final ImageView ivParent;
    public final ImageView ivTemplateTag;
    public final ImageView ivTemplateTarget;
    public final ImageView ivTemplateTime;
    public final ImageView ivTemplateTitle;
    public final ImageView ivTemplateVideo;
    /**
     * Bit 1 means the task model was replaced, bit 2 that the detail was set, bit 4 that field 37
     * of the model changed, and bit 8 a full invalidate. The initial -1 lasts only until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private VMTemplateDetail mDetail;
    /**
     * Each of these four listeners forwards to _internalCallbackOnClick with a fixed source id:
     * mCallback11 uses 1, mCallback12 uses 2, mCallback13 uses 3 and mCallback14 uses 4.
     */
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback12;
    private final AutoRelativeLayout mboundView0;
    public final ProgressBar progressbar;
    public final LinearLayout progressview;
    public final ImageView rightClass;
    public final ImageView rightParent;
    public final ImageView rightTime;
    private TemplateDetailModel mTaskDetail;
    public final TextView tagOne;
    public final TextView tagThree;
    public final TextView tagTwo;
    public final TextView tvClasses;
    public final TextView tvParentGuide;
    public final TextView tvProjectNum;
    public final TextView tvPublish;
    public final TextView tvReference;
    public final TextView tvTag;
    public final TextView tvTime;
    public final ViewStubProxy viewStub;

    public ActivityTemplateDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 1 is the number of observable slots, used by setTaskDetail's updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // 32 slots: the root at 0, the views with expressions at 1 to 8 found by their binding
        // tags, and the id-only views at 9 to 31 from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.arlDistinguishContent = (AutoRelativeLayout) bindings[14];
        this.arlVideo = (AutoRelativeLayout) bindings[11];
        this.btRefreshtoken = (TextView) bindings[30];
        this.clickClass = (View) bindings[3];
        // Views with expressions carry a binding tag that is needed only for mapping, so it is
        // cleared afterwards. clickTag has no expression and is found by id, so its tag is left
        // alone.
        this.clickClass.setTag(null);
        this.clickParent = (View) bindings[2];
        this.clickParent.setTag(null);
        this.clickTag = (View) bindings[21];
        this.clickTime = (View) bindings[4];
        this.clickTime.setTag(null);
        this.etTitle = (EditText) bindings[1];
        this.etTitle.setTag(null);
        this.gridView = (NoScrollGridView) bindings[12];
        this.ivParent = (ImageView) bindings[16];
        this.ivTemplateTag = (ImageView) bindings[20];
        this.ivTemplateTarget = (ImageView) bindings[23];
        this.ivTemplateTime = (ImageView) bindings[24];
        this.ivTemplateTitle = (ImageView) bindings[13];
        this.ivTemplateVideo = (ImageView) bindings[9];
        this.mboundView0 = (AutoRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressbar = (ProgressBar) bindings[31];
        this.progressview = (LinearLayout) bindings[29];
        this.rightClass = (ImageView) bindings[25];
        this.rightParent = (ImageView) bindings[19];
        this.rightTime = (ImageView) bindings[26];
        this.tagOne = (TextView) bindings[5];
        this.tagOne.setTag(null);
        this.tagThree = (TextView) bindings[7];
        this.tagThree.setTag(null);
        this.tagTwo = (TextView) bindings[6];
        this.tagTwo.setTag(null);
        this.tvClasses = (TextView) bindings[27];
        this.tvParentGuide = (TextView) bindings[17];
        this.tvProjectNum = (TextView) bindings[18];
        this.tvPublish = (TextView) bindings[8];
        this.tvPublish.setTag(null);
        this.tvReference = (TextView) bindings[10];
        this.tvTag = (TextView) bindings[22];
        this.tvTime = (TextView) bindings[28];
        // The stub is wrapped so that its binding, once inflated, belongs to this binding and is
        // refreshed from executeBindings.
        this.viewStub = new ViewStubProxy((ViewStub) bindings[15]);
        this.viewStub.setContainingBinding(this);
        setRootTag(root);
        // Each listener carries the source id that _internalCallbackOnClick switches on.
        this.mCallback13 = new OnClickListener(this, 3);
        this.mCallback14 = new OnClickListener(this, 4);
        this.mCallback11 = new OnClickListener(this, 1);
        this.mCallback12 = new OnClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-invalidate bit. Every mask tested in executeBindings includes it, so
            // the next pass rewires the listeners and refreshes both the title and the tags.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // The two known ids route to the typed setters. Any other id returns false, so the caller
        // knows the variable does not belong to this layout.
        switch (variableId) {
            case 45:
                setDetail((VMTemplateDetail) variable);
                return true;
            case 114:
                setTaskDetail((TemplateDetailModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setDetail(VMTemplateDetail Detail) {
        this.mDetail = Detail;
        synchronized (this) {
            // No mask in executeBindings tests bit 2. The click callbacks read mDetail when a
            // click happens, so a new detail takes effect without redrawing anything.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    public VMTemplateDetail getDetail() {
        return this.mDetail;
    }

    public void setTaskDetail(TemplateDetailModel TaskDetail) {
        // Moves the change listener at slot 0 to the new model, so its later notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, TaskDetail);
        this.mTaskDetail = TaskDetail;
        synchronized (this) {
            // Bit 1 is in both masks 13 and 9, so the title text and the tag views are both
            // refreshed.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    public TemplateDetailModel getTaskDetail() {
        return this.mTaskDetail;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTaskDetail((TemplateDetailModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTaskDetail(TemplateDetailModel TaskDetail, int fieldId) {
        // fieldId 0 is handled like setTaskDetail and sets bit 1. Field 37 sets bit 4, which
        // refreshes only the title. Any other field returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 37) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both values stay null when the model is null, and that null is passed on to the title
        // and tag adapters.
        String taskDetailContent = null;
        List<String> taskDetailTags = null;
        VMTemplateDetail detail = this.mDetail;
        TemplateDetailModel taskDetail = this.mTaskDetail;
        // 13 is bits 1, 4 and 8: a new model, field 37, or a full invalidate. For example, if only
        // field 37 changed, the flags are 4, so the content is read and the title reset, while 9 &
        // 4 is 0 and the tags are left as they are.
        if ((13 & dirtyFlags) != 0) {
            if (taskDetail != null) {
                taskDetailContent = taskDetail.content;
            }
            if ((9 & dirtyFlags) != 0 && taskDetail != null) {
                taskDetailTags = taskDetail.tags;
            }
        }
        // The listener wiring runs only on a full invalidate, because the listener objects are
        // final and never change.
        if ((8 & dirtyFlags) != 0) {
            this.clickClass.setOnClickListener(this.mCallback12);
            this.clickParent.setOnClickListener(this.mCallback11);
            this.clickTime.setOnClickListener(this.mCallback13);
            TextViewBindingAdapter.setTextWatcher(this.etTitle, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.etTitleandroidTextAttrChanged);
            this.tvPublish.setOnClickListener(this.mCallback14);
        }
        if ((13 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.etTitle, taskDetailContent);
        }
        // 9 is bits 1 and 8, so the tag labels follow a new model or a full invalidate but not a
        // field-37 change.
        if ((9 & dirtyFlags) != 0) {
            TemplateBindingAdapter.taskTagOne(this.tagOne, taskDetailTags);
            TemplateBindingAdapter.taskTagThree(this.tagThree, taskDetailTags);
            TemplateBindingAdapter.taskTagTwo(this.tagTwo, taskDetailTags);
        }
        // An inflated stub binding runs in the same pass so its views stay in step. Before the
        // stub is inflated there is nothing to update.
        if (this.viewStub.getBinding() != null) {
            executeBindingsOn(this.viewStub.getBinding());
        }
    }

    /**
     * Routes a click by source id: 1 is clickParent and calls parentGuide, 2 is clickClass and
     * calls chooseClass, 3 is clickTime and calls settingTime, and 4 is tvPublish and calls
     * uploadMedia. A null mDetail or an unknown id makes the click do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        VMTemplateDetail detail;
        boolean detailJavaLangObjectNull;
        switch (sourceId) {
            case 1:
                detail = this.mDetail;
                detailJavaLangObjectNull = detail != null;
                if (detailJavaLangObjectNull) {
                    detail.parentGuide();
                    return;
                }
                return;
            case 2:
                detail = this.mDetail;
                detailJavaLangObjectNull = detail != null;
                if (detailJavaLangObjectNull) {
                    detail.chooseClass();
                    return;
                }
                return;
            case 3:
                detail = this.mDetail;
                detailJavaLangObjectNull = detail != null;
                if (detailJavaLangObjectNull) {
                    detail.settingTime();
                    return;
                }
                return;
            case 4:
                detail = this.mDetail;
                detailJavaLangObjectNull = detail != null;
                if (detailJavaLangObjectNull) {
                    detail.uploadMedia();
                    return;
                }
                return;
            default:
                return;
        }
    }

    static {
        // Lists ids only for views without expressions. Slots 1 to 8 are found through their
        // binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_template_video, 9);
        sViewsWithIds.put(R.id.tv_reference, 10);
        sViewsWithIds.put(R.id.arl_video, 11);
        sViewsWithIds.put(R.id.gridView, 12);
        sViewsWithIds.put(R.id.iv_template_title, 13);
        sViewsWithIds.put(R.id.arl_distinguish_content, 14);
        sViewsWithIds.put(R.id.viewStub, 15);
        sViewsWithIds.put(R.id.iv_parent, 16);
        sViewsWithIds.put(R.id.tv_parent_guide, 17);
        sViewsWithIds.put(R.id.tv_project_num, 18);
        sViewsWithIds.put(R.id.right_parent, 19);
        sViewsWithIds.put(R.id.iv_template_tag, 20);
        sViewsWithIds.put(R.id.click_tag, 21);
        sViewsWithIds.put(R.id.tv_tag, 22);
        sViewsWithIds.put(R.id.iv_template_target, 23);
        sViewsWithIds.put(R.id.iv_template_time, 24);
        sViewsWithIds.put(R.id.right_class, 25);
        sViewsWithIds.put(R.id.right_time, 26);
        sViewsWithIds.put(R.id.tv_classes, 27);
        sViewsWithIds.put(R.id.tv_time, 28);
        sViewsWithIds.put(R.id.progressview, 29);
        sViewsWithIds.put(R.id.bt_refreshtoken, 30);
        sViewsWithIds.put(R.id.progressbar, 31);
    }

    public static ActivityTemplateDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTemplateDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and builds this binding through the
        // library's layout lookup.
        return (ActivityTemplateDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_template_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityTemplateDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTemplateDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_template_detail, null, false), bindingComponent);
    }

    public static ActivityTemplateDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTemplateDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag does not name this layout, or that has no tag, causes a
        // RuntimeException that shows the tag it had.
        if ("layout/activity_template_detail_0".equals(view.getTag())) {
            return new ActivityTemplateDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
