/*
 * Binds the about-us layout to an AboutUsViewModle: a tap on the container row calls the model's
 * VersionCheck, and the version label gets fixed text. Flag value 1 records a model change and 2 a
 * full invalidation. executeBindings acts only on 2, attaching the click listener and setting the
 * text. Because _internalCallbackOnClick reads the model at tap time, replacing the model needs no
 * rebinding of the views.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.kotlin.viewmodle.AboutUsViewModle;

public class FragmentAbouUsBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * May be null; taps are ignored until it is set.
     */
    private AboutUsViewModle mAboutUsViewModle;
    /**
     * Starting at -1 sets both bits, so the first pass attaches the listener.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final RelativeLayout mboundView1;
    private final View.OnClickListener mCallback177;
    public final TextView tvPrivacy;
    public final TextView tvVerson;

    static {
        // Only tv_privacy is found by id; the row and tvVerson sit in slots 1 and 2 with no id
        // entry, and mapBindings places them through the tags the layout gives them, which the
        // constructor then clears.
        sViewsWithIds.put(R.id.tv_privacy, 3);
    }

    public FragmentAbouUsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvPrivacy = (TextView) bindings[3];
        this.tvVerson = (TextView) bindings[2];
        this.tvVerson.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the listener exists by the time executeBindings attaches
        // it; the 1 comes back as sourceId in _internalCallbackOnClick.
        this.mCallback177 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2, dropping a pending model bit that the full pass would not act on anyway.
            this.mDirtyFlags = 2;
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

    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the model variable; any other id is refused with false.
        switch (variableId) {
            case 1:
                setAboutUsViewModle((AboutUsViewModle) variable);
                return true;
            default:
                return false;
        }
    }

    public void setAboutUsViewModle(AboutUsViewModle aboutUsViewModle) {
        this.mAboutUsViewModle = aboutUsViewModle;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Tells observers of this binding that variable 1 changed, then schedules a pass; that
        // pass sees only flag 1 and leaves the views as they are.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public AboutUsViewModle getAboutUsViewModle() {
        return this.mAboutUsViewModle;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        AboutUsViewModle aboutUsViewModle;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        aboutUsViewModle = this.mAboutUsViewModle;
        // Trace: after invalidateAll the flags are 2, so the listener and text are applied; a
        // later setAboutUsViewModle leaves flags at 1, and 1 & 2 is 0, so nothing here runs.
        if ((dirtyFlags & 2) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback177);
            TextViewBindingAdapter.setText(this.tvVerson, "1.5.0");
        }
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        AboutUsViewModle aboutUsViewModle = this.mAboutUsViewModle;
        // The null check turns a tap made before any model is set into a no-op; sourceId is not
        // consulted because this layout has a single callback.
        boolean aboutUsViewModleJavaLangObjectNull = aboutUsViewModle != null;
        if (aboutUsViewModleJavaLangObjectNull) {
            aboutUsViewModle.VersionCheck();
        }
    }

    public static FragmentAbouUsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAbouUsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentAbouUsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_abou_us, root, attachToRoot, bindingComponent);
    }

    public static FragmentAbouUsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAbouUsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_abou_us, null, false), bindingComponent);
    }

    public static FragmentAbouUsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAbouUsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails with the actual tag in the message when the view was not inflated from this layout
        // or has already been bound.
        if ("layout/fragment_abou_us_0".equals(view.getTag())) {
            return new FragmentAbouUsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
