/*
 * Connects the fragment_work_attendance layout to code by finding its views once and exposing most
 * of them as fields. It also wires the ImageView at binding index 1 so that a click calls
 * NoticeViewmodle.backClick. An instance comes from the static inflate and bind methods, whose
 * constructor maps the views, creates the single click listener and calls invalidateAll to
 * schedule executeBindings. There are no bindable variables, so the one dirty bit only makes the
 * next executeBindings attach the listener.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralelix.datepicker.DatePicker2;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle;

public class FragmentWorkAttendanceBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the array mapBindings returns; slots 0 and 1 are not listed
        // here because the root and the ImageView are resolved from the layout's binding tags
        // instead of by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.video_setting, 3);
        sViewsWithIds.put(R.id.ln_boby, 4);
        sViewsWithIds.put(R.id.my_datepicker, 5);
        sViewsWithIds.put(R.id.work_count, 6);
        sViewsWithIds.put(R.id.change_work, 7);
    }
    // all bits set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final TextView changeWork;
    @NonNull
    public final LinearLayout lnBoby;
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    public final DatePicker2 myDatepicker;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView videoSetting;
    @NonNull
    public final TextView workCount;
    // listeners
    private OnClickListener mCallback6;

    /**
     * Expects root to be an already inflated fragment_work_attendance view; the super call's 0
     * means no observable fields are tracked.
     */
    public FragmentWorkAttendanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for 8 slots, indices 0 to 7, and the casts below rely on the layout placing each
        // view type at its index, so a reshaped layout fails here with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.changeWork = (TextView) bindings[7];
        this.lnBoby = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tags on the root and the ImageView drops the binding markers once they are
        // resolved; views found by id keep their tags.
        this.rootLayout.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.myDatepicker = (DatePicker2) bindings[5];
        this.title = (TextView) bindings[2];
        this.videoSetting = (TextView) bindings[3];
        this.workCount = (TextView) bindings[6];
        // Stores this binding on the root view so DataBindingUtil.getBinding can later return it.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        // Replaces the all-ones start value with 0x1 and schedules a rebind, so the listener is
        // attached on the next binding pass or on executePendingBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Holds no variables, so every id is reported as not accepted.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change arriving during binding
            // sets fresh bits and gets its own pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            this.mboundView1.setOnClickListener(mCallback6);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The only listener is built with id 1, so sourceId and the view are ignored and every
        // click goes to the static backClick.
        NoticeViewmodle.backClick();
    }

    @NonNull
    public static FragmentWorkAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWorkAttendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params apply, and bind then checks the
        // root tag.
        return bind(inflater.inflate(R.layout.fragment_work_attendance, null, false), bindingComponent);
    }

    @Nullable
    public static FragmentWorkAttendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static FragmentWorkAttendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentWorkAttendanceBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_work_attendance, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentWorkAttendanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWorkAttendanceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not this layout's marker, such as a view inflated
        // from another layout, by throwing with the tag it found.
        if (!"layout/fragment_work_attendance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWorkAttendanceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
