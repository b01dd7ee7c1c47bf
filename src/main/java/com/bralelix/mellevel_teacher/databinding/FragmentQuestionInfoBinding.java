/*
 * Binds the question-detail layout to a QuestionInfoListBean and a QuestionInfoModle. The
 * constructor finds fourteen views, creates four click listeners with source ids 1 to 4, and calls
 * invalidateAll so the first rebind attaches them. Each setter stores its variable, sets its bit
 * in mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and
 * clears those bits, then writes the bean's text and creator image into the views. Clicks come
 * back through _internalCallbackOnClick, which reads the variables at click time and passes them
 * to static view-model methods.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle;
import com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle;
import com.bralelix.mellevel_teacher.component.question.viewmodle.QuestionViewModle;

/**
 * DataBinder for {@link FragmentQuestionInfoBinding}
 */
public class FragmentQuestionInfoBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener{

    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives the bindings-array slot of each view that is found by resource id: title goes to 11,
     * lnBoby to 12 and lv to 13. mapBindings fills the remaining slots, with the root at slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.ln_boby, 12);
        sViewsWithIds.put(R.id.lv, 13);
    }

    // views
    public final android.widget.ImageView head;
    public final android.widget.LinearLayout lnBoby;
    public final com.garrolia.library.view.NoScrollListView lv;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView backButton;
    private final android.widget.TextView deleteButton;
    private final android.widget.TextView overtimeText;
    private final android.widget.TextView publishTarget;
    private final android.widget.TextView questionTitle;
    private final android.widget.TextView descText;
    public final android.widget.TextView nick;
    public final android.widget.TextView readState;
    public final android.widget.TextView title;
    public final android.widget.TextView videoSetting;
    /**
     * Each listener calls _internalCallbackOnClick with the source id given in the constructor: 3
     * for delete, 4 for videoSetting, 1 for back and 2 for readState.
     */
    private final android.view.View.OnClickListener mDeleteClickListener;
    private final android.view.View.OnClickListener mVideoSettingClickListener;
    private final android.view.View.OnClickListener mBackClickListener;
    private final android.view.View.OnClickListener mAnswerClickListener;
        // variables
        private com.garrolia.library.entries.question.QuestionInfoModle mQuestionInfoModle;
        /**
         * Supplies every text and image value that executeBindings writes, and callbacks 2, 3 and
         * 4 read it when a click happens.
         */
        private com.garrolia.library.entries.question.QuestionModle.QuestionInfoListBean mNoticeListBean;
    // dirty flags: 0x1 questionInfoModle, 0x2 noticeListBean, 0x4 listeners
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentQuestionInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The slot numbers read below must line up with sViewsWithIds and the layout. A mismatch
        // gives a wrong view or a ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.head = (android.widget.ImageView) bindings[4];
        // Views reached by slot have their tag cleared. title, lnBoby and lv are found by id and
        // keep their tags.
        this.head.setTag(null);
        this.lnBoby = (android.widget.LinearLayout) bindings[12];
        this.lv = (com.garrolia.library.view.NoScrollListView) bindings[13];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.deleteButton = (android.widget.TextView) bindings[3];
        this.deleteButton.setTag(null);
        this.overtimeText = (android.widget.TextView) bindings[9];
        this.overtimeText.setTag(null);
        this.publishTarget = (android.widget.TextView) bindings[10];
        this.publishTarget.setTag(null);
        this.questionTitle = (android.widget.TextView) bindings[7];
        this.questionTitle.setTag(null);
        this.descText = (android.widget.TextView) bindings[8];
        this.descText.setTag(null);
        this.nick = (android.widget.TextView) bindings[5];
        this.nick.setTag(null);
        this.readState = (android.widget.TextView) bindings[2];
        this.readState.setTag(null);
        this.title = (android.widget.TextView) bindings[11];
        this.videoSetting = (android.widget.TextView) bindings[6];
        this.videoSetting.setTag(null);
        setRootTag(root);
        // listeners
        mDeleteClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        mVideoSettingClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        mBackClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        mAnswerClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Sets only the listeners bit. executeBindings also tests that bit in its 0x6 mask, so the
        // first pass fills the text views too, from a null bean if none has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4, rather than OR-ing it in, drops any pending 0x1 bit. Nothing in
                // executeBindings tests 0x1, and 0x4 alone reaches both the 0x6 block and the 0x4
                // block.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending until executeBindings clears the flags, including
            // 0x1, which only setQuestionInfoModle sets.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Ids 99 and 83 are the same ids the two setters pass to notifyPropertyChanged. Any
            // other id leaves the binding unchanged and returns false.
            if (99 == variableId) {
                setQuestionInfoModle((com.garrolia.library.entries.question.QuestionInfoModle) variable);
            }
            else if (83 == variableId) {
                setNoticeListBean((com.garrolia.library.entries.question.QuestionModle.QuestionInfoListBean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setQuestionInfoModle(com.garrolia.library.entries.question.QuestionInfoModle QuestionInfoModle) {
        // The field is written before the flag is raised, so the rebind sees the new value. Bit
        // 0x1 changes no view, because this value is read only when readState is clicked.
        this.mQuestionInfoModle = QuestionInfoModle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    public com.garrolia.library.entries.question.QuestionInfoModle getQuestionInfoModle() {
        return mQuestionInfoModle;
    }
    public void setNoticeListBean(com.garrolia.library.entries.question.QuestionModle.QuestionInfoListBean NoticeListBean) {
        // Bit 0x2 makes the next executeBindings recompute every bean-driven view and write it
        // again.
        this.mNoticeListBean = NoticeListBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    public com.garrolia.library.entries.question.QuestionModle.QuestionInfoListBean getNoticeListBean() {
        return mNoticeListBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setter that runs during this pass then
            // sets fresh bits, and its rebind request still takes effect.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrolia.library.entries.question.QuestionInfoModle questionInfoModle = mQuestionInfoModle;
        com.garrolia.library.entries.question.QuestionModle.QuestionInfoListBean noticeListBean = mNoticeListBean;
        java.lang.String stringValueCreaterName = null;
        java.lang.String stringValueOvertime = null;
        java.lang.String stringValueCreaterImage = null;
        java.lang.String stringValueClassName = null;
        java.lang.String stringValueGrant = null;
        java.lang.String stringValueDesc = null;
        java.lang.String stringValueTitle = null;
        java.lang.String publishTargetGetResourcesGetStringRProStringFabuduixiang = null;
        java.lang.String stringJavaLangStringPubliSt = null;
        java.lang.String nickTextJavaLangStringNickTe = null;
        java.lang.String stringValueCreaterName1 = null;
        java.lang.String overtimeTextGetResourcesGetStringRProStringJiezhishijian = null;

        // Runs when the bean changed (0x2) or listeners were reset (0x4). With a null bean the
        // getters are skipped and the plain string locals stay null.
        if ((dirtyFlags & 0x6L) != 0) {


            if (noticeListBean != null) {
                // read noticeListBean.creater_name
                stringValueCreaterName = noticeListBean.getCreater_name();
                // read noticeListBean.overtime
                stringValueOvertime = noticeListBean.getOvertime();
                // read noticeListBean.creater_image
                stringValueCreaterImage = noticeListBean.getCreater_image();
                // read noticeListBean.class_name
                stringValueClassName = noticeListBean.getClass_name();
                // read noticeListBean.grant
                stringValueGrant = noticeListBean.getGrant();
                // read noticeListBean.desc
                stringValueDesc = noticeListBean.getDesc();
                // read noticeListBean.title
                stringValueTitle = noticeListBean.getTitle();
            }


            // read NoticeViewmodle.getSchoolStrs(noticeListBean)
            java.lang.String getSchoolStrsNoticeListBean = NoticeViewmodle.getSchoolStrs(noticeListBean);


            // read @string/jiezhishijian + overtime
            overtimeTextGetResourcesGetStringRProStringJiezhishijian = (this.overtimeText.getResources().getString(R.string.jiezhishijian)) + stringValueOvertime;
            // read @string/fabuduixiang + NoticeViewmodle.getSchoolStrs(noticeListBean)
            publishTargetGetResourcesGetStringRProStringFabuduixiang = (publishTarget.getResources().getString(R.string.fabuduixiang)) + getSchoolStrsNoticeListBean;

            // The three inner 0x6 tests match the outer one, so these steps always run together.
            // They build nick's text piece by piece.
            if((dirtyFlags & 0x6L) != 0) {
                    // read noticeListBean.creater_name + '  ('
                    stringValueCreaterName1 = stringValueCreaterName + "  (";
            }


            // read ClassViewModle.getGrant(noticeListBean.grant)
            java.lang.String classViewModleGetGrantNoticeListBeanGrant = ClassViewModle.getGrant(stringValueGrant);

            if((dirtyFlags & 0x6L) != 0) {
                    // read noticeListBean.creater_name + '  (' + noticeListBean.class_name
                    stringJavaLangStringPubliSt = (stringValueCreaterName1) + (stringValueClassName);
            }

            if((dirtyFlags & 0x6L) != 0) {
                    // read noticeListBean.creater_name + '  (' + noticeListBean.class_name + ClassViewModle.getGrant(noticeListBean.grant)
                    nickTextJavaLangStringNickTe = (stringJavaLangStringPubliSt) + (classViewModleGetGrantNoticeListBeanGrant);
            }
            // Worked example: creater_name "N", class_name "C" and ClassViewModle.getGrant
            // returning "G" give "N  (CG)". The result goes back into stringValueCreaterName,
            // which now holds nick's full text rather than the bare name.
            if((dirtyFlags & 0x6L) != 0) {
                    // read noticeListBean.creater_name + '  (' + noticeListBean.class_name + ClassViewModle.getGrant(noticeListBean.grant) + ')'
                    stringValueCreaterName = (nickTextJavaLangStringNickTe) + (")");
            }
        }
        // Writes the values computed above. overtimeText is @string/jiezhishijian followed by
        // overtime. publishTarget is @string/fabuduixiang followed by
        // NoticeViewmodle.getSchoolStrs of the bean.
        if ((dirtyFlags & 0x6L) != 0) {

            // The creator image URL or key goes to the head ImageView through the circle-holder
            // loader. With a null bean this passes null.
            com.garrolia.library.transformer.DrawableLoadingWrapper.displayAppImageWithCircleHolder(this.head, stringValueCreaterImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.overtimeText, overtimeTextGetResourcesGetStringRProStringJiezhishijian);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.publishTarget, publishTargetGetResourcesGetStringRProStringFabuduixiang);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.questionTitle, stringValueTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descText, stringValueDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nick, stringValueCreaterName);
        }
        // Only invalidateAll sets this bit, so a bean change never reattaches the listeners.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backButton.setOnClickListener(mBackClickListener);
            this.deleteButton.setOnClickListener(mDeleteClickListener);
            this.readState.setOnClickListener(mAnswerClickListener);
            this.videoSetting.setOnClickListener(mVideoSettingClickListener);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the ids given to the listeners in the constructor.
        switch(sourceId) {
            case 1: {
                // Back uses no binding variables.
                NoticeViewmodle.backClick();
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.garrolia.library.entries.question.QuestionModle.QuestionInfoListBean noticeModel = this.mNoticeListBean;
                // Both variables are read at click time. AddQuestionAnswer therefore gets whatever
                // the setters last stored, which may be null.
                com.garrolia.library.entries.question.QuestionInfoModle noticePagerModel = this.mQuestionInfoModle;
                QuestionViewModle.AddQuestionAnswer(noticeModel, noticePagerModel);
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.garrolia.library.entries.question.QuestionModle.QuestionInfoListBean noticeModel = this.mNoticeListBean;
                QuestionViewModle.deleteQuestion(noticeModel);
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.garrolia.library.entries.question.QuestionModle.QuestionInfoListBean noticeModel = this.mNoticeListBean;
                QuestionViewModle.deleteQuestion(noticeModel);
                break;
            }
        }
    }
    /**
     * The overloads without a DataBindingComponent use DataBindingUtil's default component.
     */
    public static FragmentQuestionInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentQuestionInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentQuestionInfoBinding>inflate(inflater, R.layout.fragment_question_info, root, attachToRoot, bindingComponent);
    }
    public static FragmentQuestionInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentQuestionInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind so the root tag
        // gets checked.
        return bind(inflater.inflate(R.layout.fragment_question_info, null, false), bindingComponent);
    }
    public static FragmentQuestionInfoBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentQuestionInfoBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/fragment_question_info_0". A view from another
        // layout, or one with no tag, fails here with a RuntimeException that names the tag it
        // found.
        if (!"layout/fragment_question_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentQuestionInfoBinding(bindingComponent, view);
    }
}
