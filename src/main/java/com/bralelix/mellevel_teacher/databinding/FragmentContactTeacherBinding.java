/*
 * Connects the fragment_contact_teacher layout to two click actions. The image in slot 1 calls
 * NoticeViewmodle.backClick, and addClass calls ClassViewModle.addClass; both are static calls
 * with no arguments. Here addClass is a tagged view in slot 2 that receives a listener. The list
 * view, the empty-conversation text, title and lnBoby are found by id and only exposed as public
 * fields. invalidateAll sets bit 0x1, and the next executeBindings consumes it to attach both
 * listeners.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralelix.mellevel_teacher.R;

public class FragmentContactTeacherBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.ln_boby, 4);
        sViewsWithIds.put(R.id.null_conversation, 5);
        // The four id-mapped views take slots 3 to 6. Slots 0 to 2 hold the tagged root, the image
        // and addClass.
        sViewsWithIds.put(R.id.conv_list_view, 6);
    }
    public final android.widget.ImageView addClass;
    public final android.widget.ListView convListView;
    public final android.widget.LinearLayout lnBoby;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    public final android.widget.TextView nullConversation;
    public final android.widget.TextView title;

    public FragmentContactTeacherBinding(DataBindingComponent bindingComponent, View root) {
        // No observable local fields are registered, because this binding has no bean setters.
        super(bindingComponent, root, 0);
        // Seven slots: three tagged views plus the four views mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.addClass = (android.widget.ImageView) bindings[2];
        // addClass gets a listener below, so its binding tag is cleared like the other tagged
        // views.
        this.addClass.setTag(null);
        this.convListView = (android.widget.ListView) bindings[6];
        this.lnBoby = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.nullConversation = (android.widget.TextView) bindings[5];
        this.title = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // listeners
        mCallback74 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Source id 1 pairs with mboundView1 and id 2 with addClass, matching the cases in
        // _internalCallbackOnClick.
        mCallback75 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Runs after both callbacks exist, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it selects the listener branch.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // There are no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing registered, no field change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and the clear happen under one lock, so a flag set during binding
            // survives for the next pass.
            mDirtyFlags = 0;
        }
        // After the first pass the flags stay zero until invalidateAll runs again, so the
        // listeners are not reattached on every frame.
        if ((dirtyFlags & 0x1L) != 0) {

            this.addClass.setOnClickListener(mCallback75);
            this.mboundView1.setOnClickListener(mCallback74);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback75;
    private final android.view.View.OnClickListener mCallback74;
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The clicked view is ignored, and only the source id picks the action. Unknown ids do
        // nothing.
        switch(sourceId) {
            case 2: {
                // event binding listener
                com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle.addClass();
                break;
            }
            case 1: {
                // event binding listener
                com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle.backClick();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentContactTeacherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentContactTeacherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflating with the parent lets the root take its layout params and, when attachToRoot is
        // true, adds it to root.
        return (FragmentContactTeacherBinding)DataBindingUtil.<FragmentContactTeacherBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.fragment_contact_teacher, root, attachToRoot, bindingComponent);
    }
    public static FragmentContactTeacherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentContactTeacherBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then binds through the tag check.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.fragment_contact_teacher, null, false), bindingComponent);
    }
    public static FragmentContactTeacherBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentContactTeacherBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws when the root's tag differs from this layout's tag, so a view from another layout
        // is rejected before any cast.
        if (!"layout/fragment_contact_teacher_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentContactTeacherBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
