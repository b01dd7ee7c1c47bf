/*
 * Binds one question entry (QuestionModle.QuestionInfoListBean) to an item_all_question row: the
 * creator image, title, description, a deadline line, a school line, a composed creator/class line
 * and a status text whose colour depends on the entry's done value. Callers obtain an instance
 * through inflate or bind, then hand the bean to setNoticeListBean or setVariable with id 83. Both
 * paths raise dirty bits and request a rebind. executeBindings later reads and clears those bits
 * under the object lock and pushes every value onto the views in a single pass.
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
import android.widget.TextView;

import com.garrolia.library.entries.question.QuestionModle;
import com.garrolia.library.transformer.DrawableLoadingWrapper;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle;
import com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle;
import com.bralelix.mellevel_teacher.component.question.viewmodle.QuestionViewModle;

public class ItemAllQuestionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView head;
    /**
     * Bit 1 means a new bean was set and bit 2 means invalidateAll ran; executeBindings acts when
     * either bit is present (mask 3). The initial -1 is replaced by 2 in the constructor's
     * invalidateAll call.
     */
    private long mDirtyFlags = -1;
    private QuestionModle.QuestionInfoListBean mNoticeListBean;
    private final LinearLayout mboundView0;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    public final TextView name;
    public final TextView present;

    public ItemAllQuestionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings collects the 8 tagged views of the layout into an array whose indexes come
        // from the layout's tags. Index 0 is the root, 1 head, 2 name, 3 present and 4 to 7 the
        // unnamed text views.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.head = (ImageView) bindings[1];
        // Each captured view has its binding tag cleared so that tag slot is free again.
        this.head.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        this.present = (TextView) bindings[3];
        this.present.setTag(null);
        // Marks the root so bind and later lookups can find this binding; invalidateAll then
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, and bit 2 lies inside mask 3, so the next pass
            // refreshes every view even when no bean has been set yet.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a rebind is still owed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only variable id 83 is accepted. Any other id returns false to tell the caller this
            // layout has no such variable.
            case 83:
                setNoticeListBean((QuestionModle.QuestionInfoListBean) variable);
                return true;
            default:
                return false;
        }
    }

    public void setNoticeListBean(QuestionModle.QuestionInfoListBean NoticeListBean) {
        // The reference is stored outside the lock; only the flag update is synchronized.
        this.mNoticeListBean = NoticeListBean;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Listeners of property 83 are told first, then a rebind is scheduled, so the views change
        // on the next executeBindings and not during this call.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    public QuestionModle.QuestionInfoListBean getNoticeListBean() {
        return this.mNoticeListBean;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so only the setter and invalidateAll can
        // trigger a rebind.
        return false;
    }

    protected void executeBindings() {
        int PresentAndroidColorE51C23PresentAndroidColorC259b24 = 0;
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags together under the lock means a setter running
            // mid-pass sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String noticeListBeanClassName = null;
        String noticeViewmodleGetSchoolStrsNoticeListBean = null;
        String noticeListBeanTitle = null;
        String questionViewModleGetStrNoticeListBean = null;
        String noticeListBeanOvertime = null;
        String MboundView6AndroidStringJiezhishijianNoticeListBeanOvertime = null;
        String noticeListBeanCreaterNameJavaLangStringNameAndroidStringZuokuohaoNoticeListBeanClassNameClassViewModleGetGrantNoticeListBeanGrantNameAndroidStringYoukuohao = null;
        boolean noticeListBeanDoneEqualsPresentAndroidStringLinglingling = false;
        String noticeListBeanDesc = null;
        String noticeListBeanCreaterName = null;
        String noticeListBeanCreaterImage = null;
        QuestionModle.QuestionInfoListBean noticeListBean = this.mNoticeListBean;
        String noticeListBeanDone = null;
        String noticeListBeanGrant = null;
        // Getters run only for a non-null bean; otherwise every bean value below stays null.
        if ((dirtyFlags & 3) != 0 && noticeListBean != null) {
            noticeListBeanClassName = noticeListBean.getClass_name();
            noticeListBeanTitle = noticeListBean.getTitle();
            noticeListBeanOvertime = noticeListBean.getOvertime();
            noticeListBeanCreaterName = noticeListBean.getCreater_name();
            noticeListBeanDone = noticeListBean.getDone();
            noticeListBeanGrant = noticeListBean.getGrant();
            noticeListBeanDesc = noticeListBean.getDesc();
            noticeListBeanCreaterImage = noticeListBean.getCreater_image();
        }
        if ((dirtyFlags & 3) != 0) {
            noticeViewmodleGetSchoolStrsNoticeListBean = NoticeViewmodle.getSchoolStrs(noticeListBean);
            questionViewModleGetStrNoticeListBean = QuestionViewModle.getStr(noticeListBean);
            // The deadline text is the R.string.jiezhishijian resource followed by the overtime
            // value; StringBuilder appends a null overtime as "null".
            MboundView6AndroidStringJiezhishijianNoticeListBeanOvertime = new StringBuilder().append(this.mboundView6.getResources().getString(R.string.jiezhishijian)).append(noticeListBeanOvertime).toString();
            String noticeListBeanCreaterNameJavaLangString = new StringBuilder().append(noticeListBeanCreaterName).append("  ").toString();
            String classViewModleGetGrantNoticeListBeanGrant = ClassViewModle.getGrant(noticeListBeanGrant);
            if (noticeListBeanDone != null) {
                // done is compared with the text of R.string.linglingling; a null done leaves the
                // result false.
                noticeListBeanDoneEqualsPresentAndroidStringLinglingling = noticeListBeanDone.equals(this.present.getResources().getString(R.string.linglingling));
            }
            if ((dirtyFlags & 3) != 0) {
                if (noticeListBeanDoneEqualsPresentAndroidStringLinglingling) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // The name line is built as creater_name, two spaces, R.string.zuokuohao, class_name,
            // ClassViewModle.getGrant(grant), then R.string.youkuohao. For example, creator "A"
            // and class "B" give "A  " + zuokuohao + "B" + grant text + youkuohao.
            String stringBuilder = new StringBuilder().append(noticeListBeanCreaterNameJavaLangString).append(this.name.getResources().getString(R.string.zuokuohao)).toString();
            if (noticeListBeanDoneEqualsPresentAndroidStringLinglingling) {
                // A match with linglingling selects colour resource E51C23; every other case,
                // including a null done, selects c259b24.
                PresentAndroidColorE51C23PresentAndroidColorC259b24 = getColorFromResource(this.present, R.color.E51C23);
            } else {
                PresentAndroidColorE51C23PresentAndroidColorC259b24 = getColorFromResource(this.present, R.color.c259b24);
            }
            stringBuilder = new StringBuilder().append(stringBuilder).append(noticeListBeanClassName).toString();
            stringBuilder = new StringBuilder().append(stringBuilder).append(classViewModleGetGrantNoticeListBeanGrant).toString();
            noticeListBeanCreaterNameJavaLangStringNameAndroidStringZuokuohaoNoticeListBeanClassNameClassViewModleGetGrantNoticeListBeanGrantNameAndroidStringYoukuohao = new StringBuilder().append(stringBuilder).append(this.name.getResources().getString(R.string.youkuohao)).toString();
        }
        if ((dirtyFlags & 3) != 0) {
            // The creator image string goes to head through DrawableLoadingWrapper; all setters
            // below rerun on every pass where mask 3 is dirty.
            DrawableLoadingWrapper.displayAppImageWithCircleHolder(this.head, noticeListBeanCreaterImage);
            TextViewBindingAdapter.setText(this.mboundView4, noticeListBeanTitle);
            TextViewBindingAdapter.setText(this.mboundView5, noticeListBeanDesc);
            TextViewBindingAdapter.setText(this.mboundView6, MboundView6AndroidStringJiezhishijianNoticeListBeanOvertime);
            TextViewBindingAdapter.setText(this.mboundView7, noticeViewmodleGetSchoolStrsNoticeListBean);
            TextViewBindingAdapter.setText(this.name, noticeListBeanCreaterNameJavaLangStringNameAndroidStringZuokuohaoNoticeListBeanClassNameClassViewModleGetGrantNoticeListBeanGrantNameAndroidStringYoukuohao);
            TextViewBindingAdapter.setText(this.present, questionViewModleGetStrNoticeListBean);
            // The colour is applied on each pass together with the status text from
            // QuestionViewModle.getStr.
            this.present.setTextColor(PresentAndroidColorE51C23PresentAndroidColorC259b24);
        }
    }

    public static ItemAllQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // These overloads fill in DataBindingUtil's default component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAllQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemAllQuestionBinding) DataBindingUtil.inflate(inflater, R.layout.item_all_question, root, attachToRoot, bindingComponent);
    }

    public static ItemAllQuestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAllQuestionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with no parent skips DataBindingUtil's lookup, so bind must validate the root
        // tag itself.
        return bind(inflater.inflate(R.layout.item_all_question, null, false), bindingComponent);
    }

    public static ItemAllQuestionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAllQuestionBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must match layout/item_all_question_0; any other view fails with a
        // RuntimeException that reports the tag it found.
        if ("layout/item_all_question_0".equals(view.getTag())) {
            return new ItemAllQuestionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
