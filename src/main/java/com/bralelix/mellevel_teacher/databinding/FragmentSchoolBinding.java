/*
 * Binds the school fragment layout: a back image, an add text, a search input and two views found
 * by id. It has no variables and observes nothing, so a single dirty bit drives binding. The
 * constructor creates two click callbacks with source ids 1 and 2, then calls invalidateAll.
 * executeBindings then attaches those callbacks and the NoticeViewmodle text watcher. Clicks come
 * back through _internalCallbackOnClick, which dispatches on the source id to static
 * NoticeViewmodle methods.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle;
import com.bralelix.mellevel_teacher.view.CustomEditText;

public class FragmentSchoolBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots for views found by id rather than by tag: title goes to slot 4 and
     * ln_boby to slot 5. Slots 0 to 3 are the tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout lnBoby;
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback132;
    private final View.OnClickListener mCallback131;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    public final CustomEditText studentSearchInput;
    public final TextView title;
    public final TextView videoSetting;

    static {
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.ln_boby, 5);
    }

    public FragmentSchoolBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, which is why onFieldChange returns false for every id.
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.lnBoby = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.studentSearchInput = (CustomEditText) bindings[3];
        this.studentSearchInput.setTag(null);
        // title and lnBoby are located by id, so their tags are left untouched.
        this.title = (TextView) bindings[4];
        this.videoSetting = (TextView) bindings[2];
        this.videoSetting.setTag(null);
        setRootTag(root);
        // Each callback carries a source id, 2 for videoSetting and 1 for the back image, and that
        // id picks the branch in _internalCallbackOnClick.
        this.mCallback132 = new OnClickListener(this, 2);
        this.mCallback131 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses, and it means everything must be rebound.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        TextWatcher noticeViewmodleTextWatcher;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are snapshotted and cleared under the lock, so an invalidation during the
            // pass schedules another one.
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            // The watcher is read from the static field when the pass runs. A watcher assigned
            // there later reaches the input only after another invalidateAll.
            noticeViewmodleTextWatcher = NoticeViewmodle.textWatcher;
        } else {
            noticeViewmodleTextWatcher = null;
        }
        if ((dirtyFlags & 1) != 0) {
            // The listeners and the watcher are attached only on a pass where bit 1 was set.
            this.mboundView1.setOnClickListener(this.mCallback131);
            this.studentSearchInput.addTextChangedListener(noticeViewmodleTextWatcher);
            this.videoSetting.setOnClickListener(this.mCallback132);
        }
    }

    @Override // android.databinding.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source 1 is the back image and source 2 is videoSetting; any other id does nothing.
        switch (sourceId) {
            case 1:
                NoticeViewmodle.backClick();
                return;
            case 2:
                NoticeViewmodle.addClick();
                return;
            default:
                return;
        }
    }

    public static FragmentSchoolBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSchoolBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentSchoolBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_school, root, attachToRoot, bindingComponent);
    }

    public static FragmentSchoolBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSchoolBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_school, null, false), bindingComponent);
    }

    public static FragmentSchoolBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSchoolBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag differs, including a null tag, throws, and the message shows the tag it
        // found.
        if ("layout/fragment_school_0".equals(view.getTag())) {
            return new FragmentSchoolBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
