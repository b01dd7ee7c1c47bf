/*
 * Binds the search-student fragment layout: a back image, a videoSetting text, and a title, search
 * input, body layout and student ListView found by id. No variables or observed fields exist, so
 * one dirty bit set by invalidateAll drives the only binding pass. That pass attaches two click
 * callbacks built in the constructor with source ids 1 and 2. Clicks return through
 * _internalCallbackOnClick, which calls NoticeViewmodle.backClick for the image and
 * ClassViewModle.selectClass for videoSetting.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle;
import com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle;
import com.bralelix.mellevel_teacher.view.CustomEditText;

public class FragmentSearchStudentBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Unlike the school layout, the search input is also found by id here, at slot 4, with title
     * at 3, ln_boby at 5 and lv_student at 6. Only slots 0 to 2 are tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout lnBoby;
    public final ListView lvStudent;
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback144;
    private final View.OnClickListener mCallback143;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    public final CustomEditText studentSearchInput;
    public final TextView title;
    public final TextView videoSetting;

    static {
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.student_search_input, 4);
        sViewsWithIds.put(R.id.ln_boby, 5);
        sViewsWithIds.put(R.id.lv_student, 6);
    }

    public FragmentSearchStudentBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so onFieldChange has nothing to track and returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.lnBoby = (LinearLayout) bindings[5];
        this.lvStudent = (ListView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Views found by id, such as the search input and the list, keep their tags; only the
        // tagged views at slots 0 to 2 are cleared.
        this.studentSearchInput = (CustomEditText) bindings[4];
        this.title = (TextView) bindings[3];
        this.videoSetting = (TextView) bindings[2];
        this.videoSetting.setTag(null);
        setRootTag(root);
        // Source id 2 is later set on videoSetting and 1 on the back image, and these ids select
        // the click branch.
        this.mCallback144 = new OnClickListener(this, 2);
        this.mCallback143 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used; setting it schedules the listener attachment in
            // executeBindings.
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
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The snapshot-and-clear under the lock means a concurrent invalidateAll sets the bit
            // again and causes a fresh pass.
            this.mDirtyFlags = 0;
        }
        // No text watcher is attached here; the search input gets no listener from this binding.
        if ((1 & dirtyFlags) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback143);
            this.videoSetting.setOnClickListener(this.mCallback144);
        }
    }

    @Override // android.databinding.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
                NoticeViewmodle.backClick();
                return;
            case 2:
                // The clicked view, videoSetting, is passed on as the argument to selectClass.
                ClassViewModle.selectClass(callbackArg_0);
                return;
            default:
                return;
        }
    }

    public static FragmentSearchStudentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSearchStudentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentSearchStudentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_search_student, root, attachToRoot, bindingComponent);
    }

    public static FragmentSearchStudentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSearchStudentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and must carry the fragment_search_student tag for
        // bind to accept it.
        return bind(inflater.inflate(R.layout.fragment_search_student, null, false), bindingComponent);
    }

    public static FragmentSearchStudentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSearchStudentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws a RuntimeException that names the tag found.
        if ("layout/fragment_search_student_0".equals(view.getTag())) {
            return new FragmentSearchStudentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
