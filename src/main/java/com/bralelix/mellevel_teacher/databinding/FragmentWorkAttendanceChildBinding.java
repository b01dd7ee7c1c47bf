/*
 * Connects the fragment_work_attendance_child layout to a SetChildAttendanceBean and a
 * WorkAttendanceViewmodle. The bean is observed through local field slot 0, and its changes reach
 * onChangeSetChildAttendanceBean as dirty bits. executeBindings uses those bits to recompute
 * sign's visibility, videoSetting's text and, through the view model's getTime, the title text.
 * Four click listeners route by source id back into the view model or to
 * NoticeViewmodle.backClick, and each call passes whatever bean is currently set.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle;
import com.bralelix.mellevel_teacher.component.workattendance.bean.SetChildAttendanceBean;
import com.bralelix.mellevel_teacher.component.workattendance.viewmodle.WorkAttendanceViewmodle;

public class FragmentWorkAttendanceChildBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only lnBoby and ryChild are found by id; the root and slots 1 to 4 are resolved from
        // binding tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ln_boby, 5);
        sViewsWithIds.put(R.id.ry_child, 6);
    }
    // all bits set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final RelativeLayout lnBoby;
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    public final RecyclerView ryChild;
    @NonNull
    public final TextView sign;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView videoSetting;
    // variables
    private SetChildAttendanceBean mSetChildAttendanceBean;
    /**
     * Not observed; only replacing it through the setter sets bit 0x2 and triggers a rebind.
     */
    private WorkAttendanceViewmodle mWorkAttendanceViewmodle;
    // listeners
    private OnClickListener mCallback15;
    private OnClickListener mCallback13;
    private OnClickListener mCallback11;
    private OnClickListener mCallback9;

    public FragmentWorkAttendanceChildBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, the one setSetChildAttendanceBean registers the bean
        // in.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.lnBoby = (RelativeLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.ryChild = (RecyclerView) bindings[6];
        this.sign = (TextView) bindings[4];
        this.sign.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.videoSetting = (TextView) bindings[3];
        this.videoSetting.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 4);
        mCallback13 = new OnClickListener(this, 2);
        mCallback11 = new OnClickListener(this, 3);
        mCallback9 = new OnClickListener(this, 1);
        // Sets the flags to 0x8, the bit that alone attaches the listeners and also passes the 0xd
        // and 0xb checks, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Id 105 takes the bean and id 138 the view model; any other id leaves both untouched and
        // returns false, and a wrongly typed value throws ClassCastException on the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 105 :
                setSetChildAttendanceBean((SetChildAttendanceBean) variable);
                variableSet = true;
                break;
            case 138 :
                setWorkAttendanceViewmodle((WorkAttendanceViewmodle) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setSetChildAttendanceBean(@Nullable SetChildAttendanceBean SetChildAttendanceBean) {
        // Registering before storing moves the property listener from any previous bean to this
        // one, so the old bean's later changes no longer mark this binding dirty.
        updateRegistration(0, SetChildAttendanceBean);
        this.mSetChildAttendanceBean = SetChildAttendanceBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id setVariable uses, then schedules executeBindings,
        // which reads both visibility and title because 0x1 falls in both masks.
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Nullable
    public SetChildAttendanceBean getSetChildAttendanceBean() {
        return mSetChildAttendanceBean;
    }
    public void setWorkAttendanceViewmodle(@Nullable WorkAttendanceViewmodle WorkAttendanceViewmodle) {
        this.mWorkAttendanceViewmodle = WorkAttendanceViewmodle;
        synchronized(this) {
            // Bit 0x2 is in mask 0xb only, so swapping the view model refreshes the title but
            // leaves sign and videoSetting alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    @Nullable
    public WorkAttendanceViewmodle getWorkAttendanceViewmodle() {
        return mWorkAttendanceViewmodle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only slot 0 is ever registered; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSetChildAttendanceBean((SetChildAttendanceBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSetChildAttendanceBean(SetChildAttendanceBean SetChildAttendanceBean, int fieldId) {
        // Field id 0 marks the whole bean as changed (0x1), while property 132 sets only 0x4; any
        // other property id returns false and is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 132: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int signDyncvisibilityViewGONEViewVISIBLE = 0;
        String videoSettingVideoSettingResourcesGetStringRQuanxuanVideoSettingResourcesGetStringRQuanxuanMVideoSettingVideoSettingResourcesGetStringRQuanquxiao = null;
        com.bralelix.mellevel_teacher.component.workattendance.bean.SetChildAttendanceBean setChildAttendanceBean = mSetChildAttendanceBean;
        com.bralelix.mellevel_teacher.component.workattendance.viewmodle.WorkAttendanceViewmodle workAttendanceViewmodle = mWorkAttendanceViewmodle;
        java.lang.String workAttendanceViewmodleTimeSetChildAttendanceBean = null;
        boolean visible = false;
        boolean visibleBooleanFalseVisibleFalse = false;

        synchronized(this) {
            // Copies and clears the flags under the lock so a change made while views are being
            // updated sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The first test is covered by the second, since 0xd lies inside 0xf; in effect this runs
        // when bit 0x1, 0x4 or 0x8 is set.
        if ((dirtyFlags & 0xfL) != 0 && (dirtyFlags & 0xdL) != 0) {



                // With no bean, visible stays false, so sign ends up GONE and videoSetting shows
                // R.string.quanxuan.
                if (setChildAttendanceBean != null) {
                    // read setChildAttendanceBean.visible
                    visible = setChildAttendanceBean.isVisible();
                }


                // read !visible
                visibleBooleanFalseVisibleFalse = !visible;
            if((dirtyFlags & 0xdL) != 0) {
                if(visibleBooleanFalseVisibleFalse) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
                // read !visible ? View.GONE : View.VISIBLE
                signDyncvisibilityViewGONEViewVISIBLE = ((visibleBooleanFalseVisibleFalse) ? (View.GONE) : (View.VISIBLE));
                // read !visible ? @string/quanxuan : @string/quanquxiao
                videoSettingVideoSettingResourcesGetStringRQuanxuanVideoSettingResourcesGetStringRQuanxuanMVideoSettingVideoSettingResourcesGetStringRQuanquxiao = ((visibleBooleanFalseVisibleFalse) ? (this.videoSetting.getResources().getString(R.string.quanxuan)) : (this.videoSetting.getResources().getString(R.string.quanquxiao)));
        }
        // Runs for 0x1, 0x2 or 0x8; a null view model leaves the title text null, while a null
        // bean is still handed to getTime.
        if ((dirtyFlags & 0xbL) != 0) {

                if (workAttendanceViewmodle != null) {
                    // read workAttendanceViewmodle.time(setChildAttendanceBean)
                    workAttendanceViewmodleTimeSetChildAttendanceBean = workAttendanceViewmodle.getTime(setChildAttendanceBean);
                }
        }
        // Listeners are attached only on the invalidateAll pass; later bean or view model changes
        // leave them as they are, because each click reads the current fields.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback9);
            this.sign.setOnClickListener(mCallback15);
            this.title.setOnClickListener(mCallback13);
            this.videoSetting.setOnClickListener(mCallback11);
        }
        // Example: if the bean fires property 132, the flags are 0x4, which passes 0xd but not
        // 0xb, so only sign and videoSetting are updated and getTime is not called.
        if ((dirtyFlags & 0xdL) != 0) {

            this.sign.setVisibility(signDyncvisibilityViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.videoSetting, videoSettingVideoSettingResourcesGetStringRQuanxuanVideoSettingResourcesGetStringRQuanxuanMVideoSettingVideoSettingResourcesGetStringRQuanquxiao);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.title, workAttendanceViewmodleTimeSetChildAttendanceBean);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety

        switch(sourceId) {
            case 1: {
                event_back();
                break;
            }
            case 2: {
                // workAttendanceViewmodle
                com.bralelix.mellevel_teacher.component.workattendance.viewmodle.WorkAttendanceViewmodle workAttendanceViewmodle = mWorkAttendanceViewmodle;
                // setChildAttendanceBean
                com.bralelix.mellevel_teacher.component.workattendance.bean.SetChildAttendanceBean setChildAttendanceBean = mSetChildAttendanceBean;
                boolean viewmodleworkAttendanceViewmodleNull = false;



                // Clicks before a view model is set do nothing; the bean, even if null, is passed
                // along with the clicked view.
                viewmodleworkAttendanceViewmodleNull = (workAttendanceViewmodle) != (null);
                if (viewmodleworkAttendanceViewmodleNull) {


                    workAttendanceViewmodle.setTime(callbackArg_0, setChildAttendanceBean);
                }
                break;
            }
            case 3: {
                // workAttendanceViewmodle
                com.bralelix.mellevel_teacher.component.workattendance.viewmodle.WorkAttendanceViewmodle workAttendanceViewmodle = mWorkAttendanceViewmodle;
                // setChildAttendanceBean
                com.bralelix.mellevel_teacher.component.workattendance.bean.SetChildAttendanceBean setChildAttendanceBean = mSetChildAttendanceBean;
                boolean viewmodleworkAttendanceViewmodleNull = false;



                viewmodleworkAttendanceViewmodleNull = (workAttendanceViewmodle) != (null);
                if (viewmodleworkAttendanceViewmodleNull) {


                    // Reads the fields at click time rather than at binding time, so the view
                    // model and bean set most recently are used.
                    workAttendanceViewmodle.allSelect(setChildAttendanceBean);
                }
                break;
            }
            case 4: {
                // workAttendanceViewmodle
                com.bralelix.mellevel_teacher.component.workattendance.viewmodle.WorkAttendanceViewmodle workAttendanceViewmodle = mWorkAttendanceViewmodle;
                // setChildAttendanceBean
                com.bralelix.mellevel_teacher.component.workattendance.bean.SetChildAttendanceBean setChildAttendanceBean = mSetChildAttendanceBean;
                boolean viewmodleworkAttendanceViewmodleNull = false;



                viewmodleworkAttendanceViewmodleNull = (workAttendanceViewmodle) != (null);
                if (viewmodleworkAttendanceViewmodleNull) {


                    // Like the other view model cases, a null view model makes the sign click a
                    // no-op.
                    workAttendanceViewmodle.sign(setChildAttendanceBean);
                }
                break;
            }
        }
    }
    private void event_back(){
        NoticeViewmodle.backClick();
    }

    @NonNull
    public static FragmentWorkAttendanceChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWorkAttendanceChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params apply, before bind checks the
        // layout tag.
        return bind(inflater.inflate(R.layout.fragment_work_attendance_child, null, false), bindingComponent);
    }

    @Nullable
    public static FragmentWorkAttendanceChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static FragmentWorkAttendanceChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Declared @Nullable because DataBindingUtil.inflate may return null; the result is cast
        // to this type.
        return (FragmentWorkAttendanceChildBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_work_attendance_child, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentWorkAttendanceChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWorkAttendanceChildBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws with the found tag if the view was not inflated from
        // fragment_work_attendance_child, which stops the casts in the constructor from running on
        // the wrong tree.
        if (!"layout/fragment_work_attendance_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWorkAttendanceChildBinding(bindingComponent, view);
    }
}
