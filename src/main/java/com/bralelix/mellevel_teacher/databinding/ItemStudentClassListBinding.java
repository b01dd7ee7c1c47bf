/*
 * Binds one class-list row: a class name text and a child-count text whose visibility follows the
 * bean, plus an image view exposed as classImg. setClassListBean or setVariable registers this
 * binding as an observer of the bean, marks bits in mDirtyFlags and schedules a rebind. Property
 * changes on the bean reach onFieldChange, which marks narrower bits. executeBindings later takes
 * and clears those bits under the object lock and refreshes only the views whose masks they hit.
 * The static inflate and bind methods are the entry points, and bind rejects any view whose tag is
 * not this layout's marker.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrolia.library.entries.school.ClassListModle;
import com.bralelix.mellevel_teacher.R;
import com.quanevik.appshelf.converter.TextUtils;

public class ItemStudentClassListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.class_img, 3);
    }

    public final ImageView classImg;
    private final RelativeLayout rootLayout;
    private final TextView className;
    private final TextView childSum;
    private ClassListModle.ClassListBean mClassListBean;
    // dirty flag bits: 0x1 classListBean, 0x2 class_name, 0x4 child_sum, 0x8 invalidate all
    private long mDirtyFlags = -1;

    public ItemStudentClassListBinding(DataBindingComponent bindingComponent, View root) {
        // The count 1 reserves one observed-object slot, slot 0, which setClassListBean fills
        // through updateRegistration.
        super(bindingComponent, root, 1);
        // Captures the layout's four views into slots 0 to 3; class_img is found by its id through
        // sViewsWithIds, the others by their tags, which are cleared right after.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.classImg = (ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.className = (TextView) bindings[1];
        this.className.setTag(null);
        this.childSum = (TextView) bindings[2];
        this.childSum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 0x8 alone is enough because both refresh masks, 0xb and
            // 0xd, include it.
            mDirtyFlags = 0x8L;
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
        switch (variableId) {
            case 28:
                setClassListBean((com.garrolia.library.entries.school.ClassListModle.ClassListBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setClassListBean(ClassListModle.ClassListBean classListBean) {
        updateRegistration(0, classListBean);
        this.mClassListBean = classListBean;
        synchronized (this) {
            // Bit 0x1 lies in both masks 0xb and 0xd, so a new bean refreshes the name and the
            // count together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public ClassListModle.ClassListBean getClassListBean() {
        return mClassListBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeClassListBean((com.garrolia.library.entries.school.ClassListModle.ClassListBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeClassListBean(ClassListModle.ClassListBean classListBean, int fieldId) {
        // Field id 0 signals that the whole bean changed, so it gets the broad 0x1 bit; ids 26 and
        // 32 map to the single-field bits for child_sum and class_name listed on mDirtyFlags.
        // Returning true tells the base class a rebind is needed, and any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 26) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags in one locked step, so bits set by a change that arrives
        // while views are being updated are kept for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String childSumAndroidStringZuokuohaoChildSum = null;
        java.lang.String className = null;
        com.garrolia.library.entries.school.ClassListModle.ClassListBean classListBean = mClassListBean;
        java.lang.String childSumAndroidStringRenkuohao = null;
        int childSumViewVISIBLEViewGONE = 0;
        java.lang.String childSumJavaLangStringEmptyAndroidStringZuokuohaoChildSum = null;

        // Example: a child_sum notification alone leaves 0x4; 0x4 & 0xb is 0, so class_name is
        // neither read nor set, while 0x4 & 0xd is 4, so the count text and its visibility are
        // rebuilt.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                if (classListBean != null) {
                    // read classListBean.class_name
                    className = classListBean.getClass_name();
                }
            }

            if ((dirtyFlags & 0xdL) != 0) {
                if (classListBean != null) {
                    // read classListBean.child_sum
                    childSumAndroidStringZuokuohaoChildSum = classListBean.getChild_sum();
                }

                // opening bracket + classListBean.child_sum
                childSumJavaLangStringEmptyAndroidStringZuokuohaoChildSum = ("" + childSum.getResources().getString(R.string.zuokuohao) + childSumAndroidStringZuokuohaoChildSum);
                // read TextUtils.isEmpty(classListBean.child_sum)
                boolean childSumClassListBeanChildSumJavaLangNull = TextUtils.isEmpty(childSumAndroidStringZuokuohaoChildSum);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (childSumClassListBeanChildSumJavaLangNull) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }

                // The text is R.string.zuokuohao, then child_sum, then R.string.renkuohao, both
                // strings read from the childSum view's resources.
                childSumAndroidStringRenkuohao = (childSumJavaLangStringEmptyAndroidStringZuokuohaoChildSum + childSum.getResources().getString(R.string.renkuohao));

                // read TextUtils.isEmpty(classListBean.child_sum) ? View.GONE : View.VISIBLE
                childSumViewVISIBLEViewGONE = ((childSumClassListBeanChildSumJavaLangNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.className, className);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // When TextUtils.isEmpty reported the count empty the view becomes GONE, so the text
            // set next is not shown.
            this.childSum.setVisibility(childSumViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.childSum, childSumAndroidStringRenkuohao);
        }
    }

    public static ItemStudentClassListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemStudentClassListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemStudentClassListBinding) android.databinding.DataBindingUtil.<ItemStudentClassListBinding>inflate(inflater, R.layout.item_student_class_list, root, attachToRoot, bindingComponent);
    }

    public static ItemStudentClassListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemStudentClassListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent the layout is inflated detached and then passed through bind, so the
        // tag check still applies.
        return bind(inflater.inflate(R.layout.item_student_class_list, null, false), bindingComponent);
    }

    public static ItemStudentClassListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemStudentClassListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout fails this check, and bind throws a RuntimeException
        // quoting the tag it found.
        if (!"layout/item_student_class_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStudentClassListBinding(bindingComponent, view);
    }
}
