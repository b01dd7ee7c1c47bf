/*
 * Binds one student row: avatar, name and sex icon from a ChildInfoModle.ChildListBean, plus a
 * checkbox whose changes are forwarded with that bean to ClassViewModle.oncheck. setChildListBean
 * or setVariable stores the bean, marks bit 0x1 and schedules a rebind; executeBindings then reads
 * the bean's three fields and pushes them to the views. The bean is not registered as an observed
 * object, so edits inside it do not reach this binding; the row refreshes when a bean is assigned
 * or invalidateAll runs. The checkbox listener is attached only on invalidate-all passes.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnCheckedChangeListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrolia.library.entries.student.ChildInfoModle;
import com.bralelix.mellevel_teacher.R;

public class ItemStudentListBinding extends ViewDataBinding implements OnCheckedChangeListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null here, so every view in this layout is located by its tag rather than by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final CheckBox check;
    private final LinearLayout rootLayout;
    private final ImageView avatar;
    private final TextView childName;
    private final ImageView sexIcon;
    private ChildInfoModle.ChildListBean mChildListBean;
    private String mIsBoolean;
    /**
     * Created once with source id 1, which comes back as sourceId in
     * _internalCallbackOnCheckedChanged; this same instance is handed to the checkbox.
     */
    private final CompoundButton.OnCheckedChangeListener checkedChangeCallback;
    // dirty flag bits: 0x1 childListBean, 0x4 invalidate all
    private long mDirtyFlags = -1;

    public ItemStudentListBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-object slots, which is why onFieldChange below has no notification to
        // handle and returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.check = (CheckBox) bindings[4];
        this.check.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatar = (ImageView) bindings[1];
        this.avatar.setTag(null);
        this.childName = (TextView) bindings[2];
        this.childName.setTag(null);
        this.sexIcon = (ImageView) bindings[3];
        this.sexIcon.setTag(null);
        setRootTag(root);
        checkedChangeCallback = new OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Id 20 takes the child bean and id 60 a String for setIsBoolean; any other id returns
        // false, and a wrong object type for either id fails at the cast.
        switch (variableId) {
            case 20:
                setChildListBean((ChildInfoModle.ChildListBean) variable);
                break;
            case 60:
                setIsBoolean((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setChildListBean(ChildInfoModle.ChildListBean childListBean) {
        this.mChildListBean = childListBean;
        synchronized (this) {
            // Bit 0x1 is inside the 0x5 mask, so the avatar, name and sex icon are all reloaded;
            // the checkbox listener, gated by 0x4 alone, is left as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    public ChildInfoModle.ChildListBean getChildListBean() {
        return mChildListBean;
    }

    public void setIsBoolean(String isBoolean) {
        this.mIsBoolean = isBoolean;
    }

    public String getIsBoolean() {
        return mIsBoolean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrolia.library.entries.student.ChildInfoModle.ChildListBean childListBean = mChildListBean;
        java.lang.String childListBeanChildSex = null;
        java.lang.String childListBeanChildName = null;
        java.lang.String childListBeanChildImage = null;

        // Mask 0x5 admits a new bean (0x1) or invalidate-all (0x4). With a null bean the three
        // locals stay null and null is passed to each view setter below.
        if ((dirtyFlags & 0x5L) != 0) {
                if (childListBean != null) {
                    // read childListBean.child_name
                    childListBeanChildName = childListBean.getChild_name();
                    // read childListBean.child_sex
                    childListBeanChildSex = childListBean.getChild_sex();
                    // read childListBean.child_image
                    childListBeanChildImage = childListBean.getChild_image();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on an invalidate-all pass, after construction or an explicit
            // invalidateAll, not on each bean change; the null argument means no attribute-change
            // listener is passed.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.check, checkedChangeCallback, null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All three views are refreshed from the same bean read at the top of this pass.
            com.garrolia.library.transformer.DrawableLoadingWrapper.displayAppImageWithCircleHolder(this.avatar, childListBeanChildImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.childName, childListBeanChildName);
            com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle.displayAppImageWithSex(this.sexIcon, childListBeanChildSex);
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        com.garrolia.library.entries.student.ChildInfoModle.ChildListBean childListBean = mChildListBean;

        // Hands over the checkbox, its new checked state and the bean current at the moment of the
        // click, which is null if none has been set.
        com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle.oncheck(callbackArg_0, callbackArg_1, childListBean);
    }

    public static ItemStudentListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemStudentListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemStudentListBinding) android.databinding.DataBindingUtil.<ItemStudentListBinding>inflate(inflater, R.layout.item_student_list, root, attachToRoot, bindingComponent);
    }

    public static ItemStudentListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemStudentListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_student_list, null, false), bindingComponent);
    }

    public static ItemStudentListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemStudentListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout fails this check, and bind throws a RuntimeException
        // quoting the tag it found.
        if (!"layout/item_student_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStudentListBinding(bindingComponent, view);
    }
}
