/*
 * Binds one teacher row: an avatar and teacher name from a TeacherInfoModle.InfoListBean, and a
 * class name shown in round brackets that is hidden when TextUtils.isEmpty reports it empty.
 * setTeacherInfoModle registers this binding as an observer of the bean in slot 0, so a class_name
 * change notified by the bean reaches onFieldChange and sets only the class-name bit.
 * executeBindings takes and clears the dirty bits under the object lock; it refreshes the avatar
 * and name only for a new bean or a full invalidation, but the class name on any dirty bit.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrolia.library.entries.teacher.TeacherInfoModle;
import com.bralelix.mellevel_teacher.R;
import com.quanevik.appshelf.converter.TextUtils;

public class ItemTeacherListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final ImageView avatar;
    private final TextView className;
    public final TextView teacherName;
    private TeacherInfoModle.InfoListBean mTeacherInfoModle;
    // dirty flag bits: 0x1 teacherInfoModle, 0x2 class_name, 0x4 invalidate all
    private long mDirtyFlags = -1;

    public ItemTeacherListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Four views fill slots 0 to 3; teacherName sits in slot 2 and className in slot 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatar = (ImageView) bindings[1];
        this.avatar.setTag(null);
        this.className = (TextView) bindings[3];
        this.className.setTag(null);
        this.teacherName = (TextView) bindings[2];
        this.teacherName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is in both masks 0x5 and 0x7, so the pass it triggers refreshes every view.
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
        switch (variableId) {
            case 115:
                setTeacherInfoModle((com.garrolia.library.entries.teacher.TeacherInfoModle.InfoListBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setTeacherInfoModle(TeacherInfoModle.InfoListBean teacherInfoModle) {
        // Subscribes to the new bean in observed slot 0, the one slot reserved by the count 1
        // passed to the constructor; its notifications then go through onFieldChange.
        updateRegistration(0, teacherInfoModle);
        this.mTeacherInfoModle = teacherInfoModle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    public TeacherInfoModle.InfoListBean getTeacherInfoModle() {
        return mTeacherInfoModle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTeacherInfoModle((com.garrolia.library.entries.teacher.TeacherInfoModle.InfoListBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTeacherInfoModle(TeacherInfoModle.InfoListBean teacherInfoModle, int fieldId) {
        // Id 0 means the whole bean changed and marks 0x1; id 32 marks the class_name bit 0x2. Any
        // other id returns false and marks nothing, so avatar and teacher name update only when a
        // bean is set or the whole bean is reported changed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        // Locked snapshot and clear, so bits set during this pass stay for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String teacherInfoModleClassNameAndroidStringZuokuohaoJavaLangStringEmptyAndroidStringYouOkuohaoTeacherInfoModleClassName = null;
        int teacherInfoModleClassNameViewVISIBLEViewGONE = 0;
        java.lang.String teacherInfoModleClassName = null;
        com.garrolia.library.entries.teacher.TeacherInfoModle.InfoListBean teacherInfoModle = mTeacherInfoModle;
        java.lang.String teacherInfoModleImageId = null;
        java.lang.String teacherInfoModleTeacherName = null;

        // Example: a class_name notification leaves 0x2; 0x2 & 0x7 is nonzero, so the bracket text
        // and visibility are rebuilt, while 0x2 & 0x5 is 0, so avatar and name are neither read
        // nor reset.
        if ((dirtyFlags & 0x7L) != 0) {
                if (teacherInfoModle != null) {
                    // read teacherInfoModle.class_name
                    teacherInfoModleClassName = teacherInfoModle.getClass_name();
                }

                // read TextUtils.isEmpty(teacherInfoModle.class_name)
                boolean teacherInfoModleClassNameJavaLangNull = TextUtils.isEmpty(teacherInfoModleClassName);
                // read "(" + teacherInfoModle.class_name + ")"
                teacherInfoModleClassNameAndroidStringZuokuohaoJavaLangStringEmptyAndroidStringYouOkuohaoTeacherInfoModleClassName = ("(" + teacherInfoModleClassName + ")");
            if((dirtyFlags & 0x7L) != 0) {
                if(teacherInfoModleClassNameJavaLangNull) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read TextUtils.isEmpty(teacherInfoModle.class_name) ? View.GONE : View.VISIBLE
                teacherInfoModleClassNameViewVISIBLEViewGONE = ((teacherInfoModleClassNameJavaLangNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // With a null bean the image id and teacher name stay null and null goes to the image
            // loader and the text view.
            if((dirtyFlags & 0x5L) != 0) {
                        if (teacherInfoModle != null) {
                            // read teacherInfoModle.image_id
                            teacherInfoModleImageId = teacherInfoModle.getImage_id();
                            // read teacherInfoModle.teacher_name
                            teacherInfoModleTeacherName = teacherInfoModle.getTeacher_name();
                        }
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.garrolia.library.transformer.DrawableLoadingWrapper.displayAppImageWithCircleHolder(this.avatar, teacherInfoModleImageId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.teacherName, teacherInfoModleTeacherName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The text is "(" plus the name plus ")", so "Grade 2" shows as "(Grade 2)"; the
            // visibility set next hides the view whenever TextUtils.isEmpty reported the name
            // empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.className, teacherInfoModleClassNameAndroidStringZuokuohaoJavaLangStringEmptyAndroidStringYouOkuohaoTeacherInfoModleClassName);
            this.className.setVisibility(teacherInfoModleClassNameViewVISIBLEViewGONE);
        }
    }

    public static ItemTeacherListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemTeacherListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates item_teacher_list under the given parent through DataBindingUtil; attachToRoot
        // decides whether the row is added to it.
        return (ItemTeacherListBinding) android.databinding.DataBindingUtil.<ItemTeacherListBinding>inflate(inflater, R.layout.item_teacher_list, root, attachToRoot, bindingComponent);
    }

    public static ItemTeacherListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemTeacherListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Detached inflation followed by bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.item_teacher_list, null, false), bindingComponent);
    }

    public static ItemTeacherListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemTeacherListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout fails this check, and bind throws a RuntimeException
        // quoting the tag it found.
        if (!"layout/item_teacher_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTeacherListBinding(bindingComponent, view);
    }
}
