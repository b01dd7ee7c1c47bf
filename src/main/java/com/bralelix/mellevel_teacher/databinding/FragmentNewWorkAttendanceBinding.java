/*
 * Binds the work-attendance fragment layout to two variables, a SetChildAttendanceBean and a
 * WorkAttendanceViewmodle, and forwards clicks on two of its views. Setters and observed bean
 * changes set bits in mDirtyFlags and request a rebind. executeBindings reads and clears those
 * bits, recomputes the time text from the view model and the bean, and attaches the click
 * listeners on a full refresh. Clicks arrive through two OnClickListener callbacks with source ids
 * 1 and 2. _internalCallbackOnClick dispatches them and reads the current variables at click time.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle;
import com.bralelix.mellevel_teacher.component.workattendance.bean.SetChildAttendanceBean;
import com.bralelix.mellevel_teacher.component.workattendance.viewmodle.WorkAttendanceViewmodle;

public class FragmentNewWorkAttendanceBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView changeWork;
    public final LinearLayout lnBoby;
    /**
     * Bit 1 marks the bean, bit 2 the view model and bit 4 a full refresh; executeBindings tests
     * them with masks 7 and 4.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private SetChildAttendanceBean mSetChildAttendanceBean;
    private WorkAttendanceViewmodle mWorkAttendanceViewmodle;
    public final RecyclerView rlCaledar;
    public final TextView text;
    public final TextView title;
    public final TextView videoSetting;
    public final TextView workCount;
    /**
     * Each callback carries a source id, 1 or 2, which _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener mCallback114;
    private final View.OnClickListener mCallback115;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.video_setting, 4);
        sViewsWithIds.put(R.id.ln_boby, 5);
        sViewsWithIds.put(R.id.rl_caledar, 6);
        sViewsWithIds.put(R.id.work_count, 7);
        sViewsWithIds.put(R.id.change_work, 8);
    }

    /**
     * Slot count 1 reserves the one observed local field, which the bean takes through
     * updateRegistration(0, ...). Slots 0 to 2 are not in the id table. Their tags are cleared
     * here so that setRootTag can take over the root's tag.
     */
    public FragmentNewWorkAttendanceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.changeWork = (TextView) bindings[8];
        this.lnBoby = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.rlCaledar = (RecyclerView) bindings[6];
        this.text = (TextView) bindings[2];
        this.text.setTag(null);
        this.title = (TextView) bindings[3];
        this.videoSetting = (TextView) bindings[4];
        this.workCount = (TextView) bindings[7];
        setRootTag(root);
        // Both callbacks are built before invalidateAll, so the first executeBindings already has
        // them to attach.
        this.mCallback114 = new OnClickListener(this, 1);
        this.mCallback115 = new OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Overwrites all pending bits with 4. The next pass therefore reattaches the listeners, and it
     * also recomputes the text because 4 falls inside mask 7.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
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

    /**
     * Id 105 routes to the bean and 138 to the view model; any other id returns false. A value of
     * the wrong type fails at the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 105:
                setSetChildAttendanceBean((SetChildAttendanceBean) variable);
                return true;
            case 138:
                setWorkAttendanceViewmodle((WorkAttendanceViewmodle) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * updateRegistration(0, ...) moves the slot-0 observation from the previous bean to this one,
     * so later bean changes reach onFieldChange. Bit 1 makes the next pass recompute the text,
     * since 1 & 7 is 1. Because 1 & 4 is 0, the listeners are left as they are.
     */
    public void setSetChildAttendanceBean(SetChildAttendanceBean SetChildAttendanceBean) {
        updateRegistration(0, SetChildAttendanceBean);
        this.mSetChildAttendanceBean = SetChildAttendanceBean;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    public SetChildAttendanceBean getSetChildAttendanceBean() {
        return this.mSetChildAttendanceBean;
    }

    /**
     * The view model is not registered for observation. Only this setter marks bit 2, so changes
     * inside the view model alone do not schedule a rebind.
     */
    public void setWorkAttendanceViewmodle(WorkAttendanceViewmodle WorkAttendanceViewmodle) {
        this.mWorkAttendanceViewmodle = WorkAttendanceViewmodle;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    public WorkAttendanceViewmodle getWorkAttendanceViewmodle() {
        return this.mWorkAttendanceViewmodle;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSetChildAttendanceBean((SetChildAttendanceBean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 means the bean changed as a whole and sets bit 1. Other field ids return false,
     * so a single-property change does not refresh the text.
     */
    private boolean onChangeSetChildAttendanceBean(SetChildAttendanceBean setChildAttendanceBean, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bits are copied and cleared under the lock, so a change arriving mid-pass schedules another
     * pass instead of being lost.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String timeText = null;
        SetChildAttendanceBean setChildAttendanceBean = this.mSetChildAttendanceBean;
        WorkAttendanceViewmodle workAttendanceViewmodle = this.mWorkAttendanceViewmodle;
        // Any of the three bits triggers recomputation. With a null view model, timeText stays
        // null and the text view is set to null. The bean may be null and is passed on as is.
        if ((7 & dirtyFlags) != 0 && workAttendanceViewmodle != null) {
            timeText = workAttendanceViewmodle.getTime2(setChildAttendanceBean);
        }
        // Only a full refresh rebinds the listeners. A pass caused only by setters, with bits 1 or
        // 2, skips this block.
        if ((4 & dirtyFlags) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback114);
            this.text.setOnClickListener(this.mCallback115);
        }
        if ((7 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.text, timeText);
        }
    }

    /**
     * Source 1, the image view, calls a static back handler and needs no variables. Source 2, the
     * text view, reads the view model and the bean at click time. With a null view model the click
     * does nothing; otherwise the clicked view and the bean, possibly null, go to setTime2.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        WorkAttendanceViewmodle viewModel;
        SetChildAttendanceBean teacherWorkAttendanceBean;
        switch (sourceId) {
            case 1:
                NoticeViewmodle.backClick();
                return;
            case 2:
                viewModel = this.mWorkAttendanceViewmodle;
                teacherWorkAttendanceBean = this.mSetChildAttendanceBean;
                boolean viewModel_Boolean = false;
                if (viewModel != null) {
                    viewModel_Boolean = true;
                }
                if (viewModel_Boolean) {
                    viewModel.setTime2(callbackArg_0, teacherWorkAttendanceBean);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * With a parent, inflation goes through DataBindingUtil so attachToRoot is honoured.
     */
    public static FragmentNewWorkAttendanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNewWorkAttendanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentNewWorkAttendanceBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_new_work_attendance, root, attachToRoot, bindingComponent);
    }

    public static FragmentNewWorkAttendanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, with a null parent, then checks the root tag through bind.
     */
    public static FragmentNewWorkAttendanceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_new_work_attendance, null, false), bindingComponent);
    }

    public static FragmentNewWorkAttendanceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged for this layout is accepted. Anything else, including a null tag, throws
     * RuntimeException naming the tag found.
     */
    public static FragmentNewWorkAttendanceBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_new_work_attendance_0".equals(view.getTag())) {
            return new FragmentNewWorkAttendanceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
