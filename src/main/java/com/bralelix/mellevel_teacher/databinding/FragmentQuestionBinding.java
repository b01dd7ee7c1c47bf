/*
 * Binds the question screen layout to two click actions and has no data variables. The constructor
 * finds nine views, builds listeners for source ids 1 and 2 that call back into
 * _internalCallbackOnClick, and calls invalidateAll, which sets the single dirty bit 0x1. The next
 * executeBindings clears that bit and attaches the listeners to add and backIcon. Nothing else is
 * bound, so a later pass only re-attaches the same two listeners after another invalidateAll.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle;
import com.bralelix.mellevel_teacher.component.question.viewmodle.QuestionViewModle;

public class FragmentQuestionBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Only bit 0x1 is used. The -1 start is replaced by 0x1 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 3 to 8 are reached by id. The RadioGroup and its two buttons are only exposed as
        // fields, with nothing bound to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.read, 4);
        sViewsWithIds.put(R.id.rg_type, 5);
        sViewsWithIds.put(R.id.type_unread, 6);
        sViewsWithIds.put(R.id.type_read, 7);
        sViewsWithIds.put(R.id.ln_boby, 8);
    }

    // views
    public final android.widget.ImageView add;
    public final android.widget.LinearLayout lnBoby;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView read;
    public final android.widget.RadioGroup rgType;
    private final android.widget.ImageView backIcon;
    public final android.widget.TextView title;
    public final android.widget.RadioButton typeRead;
    public final android.widget.RadioButton typeUnread;

    // click listeners
    private final android.view.View.OnClickListener mPublishClickListener;
    private final android.view.View.OnClickListener mBackClickListener;

    public FragmentQuestionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills nine slots: 0 to 2 are tagged views, whose tags are cleared below, and 3 to 8 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        android.widget.ImageView add = (android.widget.ImageView) bindings[2];
        this.add = add;
        this.add.setTag(null);
        android.widget.LinearLayout lnBoby = (android.widget.LinearLayout) bindings[8];
        this.lnBoby = lnBoby;

        android.widget.LinearLayout rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout = rootLayout;
        this.rootLayout.setTag(null);
        android.widget.ImageView backIcon = (android.widget.ImageView) bindings[1];
        this.backIcon = backIcon;
        this.backIcon.setTag(null);
        android.widget.TextView read = (android.widget.TextView) bindings[4];
        this.read = read;

        android.widget.RadioGroup rgType = (android.widget.RadioGroup) bindings[5];
        this.rgType = rgType;

        android.widget.TextView title = (android.widget.TextView) bindings[3];
        this.title = title;

        android.widget.RadioButton typeRead = (android.widget.RadioButton) bindings[7];
        this.typeRead = typeRead;

        android.widget.RadioButton typeUnread = (android.widget.RadioButton) bindings[6];
        this.typeUnread = typeUnread;

        setRootTag(root);
        // listeners
        mPublishClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Source id 2 belongs to the add image and id 1 to the back icon, matching the cases in
        // _internalCallbackOnClick.
        mBackClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Setting 0x1 is enough to make the next pass attach both listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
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

    /**
     * The layout declares no variables, so every id is refused and the value is ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Bits are taken and cleared under the lock. With bit 0x1 set, the two click listeners are
     * attached; otherwise the pass does nothing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            this.add.setOnClickListener(mPublishClickListener);
            this.backIcon.setOnClickListener(mBackClickListener);
        }
    }
    /**
     * Id 1 goes back through NoticeViewmodle.backClick and id 2 goes to QuestionViewModle.publish.
     * Other ids, and the clicked view, are ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle.backClick()
                NoticeViewmodle.backClick();
                break;
            }
            case 2: {
                // com.bralelix.mellevel_teacher.component.question.viewmodle.QuestionViewModle.publish()
                QuestionViewModle.publish();
                break;
            }
        }
    }
    /**
     * Variants without a component use DataBindingUtil's default one.
     */
    public static FragmentQuestionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentQuestionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentQuestionBinding)android.databinding.DataBindingUtil.<FragmentQuestionBinding>inflate(inflater, R.layout.fragment_question, root, attachToRoot, bindingComponent);
    }
    public static FragmentQuestionBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and binds the result through bind, so the tag check below applies.
     */
    public static FragmentQuestionBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_question, null, false), bindingComponent);
    }
    public static FragmentQuestionBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException unless the view's tag is layout/fragment_question_0, including when
     * the tag is null.
     */
    public static FragmentQuestionBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentQuestionBinding(bindingComponent, view);
    }
}
