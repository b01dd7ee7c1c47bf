/*
 * Binds the fragment_add_class layout, which has no data variables. The constructor maps six views
 * and calls invalidateAll. The first executeBindings then attaches a single click listener to
 * mboundView1, and a click on it calls NoticeViewmodle.backClick. Every other view is only exposed
 * as a field for the caller to use.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle;

public class FragmentAddClassBinding extends ViewDataBinding implements OnClickListener.Listener {

    public final TextView classSave;

    public final EditText etClassname;

    public final LinearLayout lnBoby;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;

    public final TextView title;
    /**
     * The only click callback; its source id 1 is ignored by _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback16;

    private long mDirtyFlags = -1L;

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views 2 to 5 are found by resource id, while 0 and 1 are resolved from layout tags.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.class_save, 3);
        sViewsWithIds.put(R.id.ln_boby, 4);
        sViewsWithIds.put(R.id.et_classname, 5);
    }

    public FragmentAddClassBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots are reserved because no model is ever registered.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.classSave = (TextView) bindings[3];
        this.etClassname = (EditText) bindings[5];
        this.lnBoby = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.title = (TextView) bindings[2];
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit, and it means that the click listener still needs
            // attaching.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are recognised, so every call reports that the variable was not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never called with a live slot, since nothing is registered.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only after invalidateAll, which the constructor calls once.
        if ((dirtyFlags & 0x1L) != 0) {

            this.mboundView1.setOnClickListener(mCallback16);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // NoticeViewmodle.backClick()
        NoticeViewmodle.backClick();
    }
    public static FragmentAddClassBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddClassBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil picking this class for R.layout.fragment_add_class.
        return (FragmentAddClassBinding)DataBindingUtil.<FragmentAddClassBinding>inflate(inflater, R.layout.fragment_add_class, root, attachToRoot, bindingComponent);
    }
    public static FragmentAddClassBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddClassBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_add_class, null, false), bindingComponent);
    }
    public static FragmentAddClassBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddClassBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag does not name this layout before the constructor casts the
        // mapped views.
        if (!"layout/fragment_add_class_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddClassBinding(bindingComponent, view);
    }
}
