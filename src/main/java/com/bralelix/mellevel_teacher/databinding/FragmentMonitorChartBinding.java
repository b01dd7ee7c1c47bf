/*
 * Turns the fragment_monitor_chart view tree into typed view fields and wires two click handlers;
 * it holds no variables and observes no data. The constructor maps the inflated tree into eight
 * slots and keeps them as fields. It then builds two listeners carrying source ids 1 and 2 and
 * calls invalidateAll, so the first executeBindings pass attaches those listeners. A click returns
 * through _internalCallbackOnClick, which picks a static view-model call by source id. The static
 * inflate and bind helpers are the ways in, and bind rejects a root whose tag does not name this
 * layout.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralelix.mellevel_teacher.R;

public class FragmentMonitorChartBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {


        // Views without binding expressions are located by resource id, each mapped to its slot in
        // the bindings array: title lands in slot 3 and recy in slot 7. Slots 0 to 2 are the
        // tagged views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.ln_boby, 4);
        sViewsWithIds.put(R.id.pieChatrt, 5);
        sViewsWithIds.put(R.id.lin, 6);
        sViewsWithIds.put(R.id.recy, 7);
    }
    // views
    public final android.widget.ImageView addClass;
    public final android.widget.LinearLayout lin;
    public final android.support.constraint.ConstraintLayout lnBoby;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    public final com.bralelix.mellevel_teacher.view.PieChart pieChatrt;
    public final android.support.v7.widget.RecyclerView recy;
    public final android.widget.TextView title;
    // listeners
    private final android.view.View.OnClickListener mCallback94;
    private final android.view.View.OnClickListener mCallback95;

    public FragmentMonitorChartBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight is the slot count, 0 through 7. Each cast below assumes the view type at that
        // slot, so a layout whose views differ would fail here with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.addClass = (android.widget.ImageView) bindings[2];
        // Clears the marker tag used while mapping, so a later scan cannot take this view for an
        // unbound one.
        this.addClass.setTag(null);
        this.lin = (android.widget.LinearLayout) bindings[6];
        this.lnBoby = (android.support.constraint.ConstraintLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.pieChatrt = (com.bralelix.mellevel_teacher.view.PieChart) bindings[5];
        this.recy = (android.support.v7.widget.RecyclerView) bindings[7];
        this.title = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // listeners
        mCallback94 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback95 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting flags with just 0x1 and schedules the first pass, which
        // does the listener wiring.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses, so setting it makes the next
                // executeBindings reattach both listeners.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock the writers hold, so a flag set on another thread is
            // seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        // There are no layout variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }





    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and zeroing the field in one locked step means a flag raised during
            // view updates survives for a fresh pass instead of being wiped here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            this.addClass.setOnClickListener(mCallback95);
            this.mboundView1.setOnClickListener(mCallback94);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Ids match those given to the listener constructors, and any other id falls through
        // silently. Neither call receives the clicked view.
        switch(sourceId) {
            case 1: {
                com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle.backClick();
                break;
            }
            case 2: {
                com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle.addClass();
                break;
            }
        }
    }

    public static FragmentMonitorChartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMonitorChartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMonitorChartBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_monitor_chart, root, attachToRoot, bindingComponent);
    }

    public static FragmentMonitorChartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMonitorChartBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_monitor_chart, null, false), bindingComponent);
    }

    public static FragmentMonitorChartBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMonitorChartBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag fails this equals check and throws with the tag in the message.
        // Only a root inflated from fragment_monitor_chart gets through.
        if (!"layout/fragment_monitor_chart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMonitorChartBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
