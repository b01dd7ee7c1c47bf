/*
 * Binds one school row from a UserRoleBean. The first text view shows what SchoolViewMolle.getName
 * returns for the user, and the second shows the school name and class name joined by two spaces.
 * setUser marks bit 0x1 and invalidateAll marks bit 0x4, and executeBindings acts on either
 * through mask 0x5. Inside it, extra local bits record which parts exist: 0x20 for a non-null
 * user, 0x8 for a non-null school and 0x80 for a non-null class. Each getName is therefore called
 * only on an object that is present. The user gets no listener, so later edits to it appear only
 * after setUser or invalidateAll.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrolia.library.yby.util.network.module.UserRoleBean;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.manager.viewmodel.SchoolViewMolle;

public class ItemMySchoolManagerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // check is found by id at slot 3 rather than by a binding tag, so its tag is left as it
        // is.
        sViewsWithIds.put(R.id.check, 3);
    }
    private String mIsBoolean;
    private UserRoleBean mUser;
    public final ImageView check;
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private long mDirtyFlags = -1L;

    public ItemMySchoolManagerBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, the two text views at 1 and 2, and check at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemMySchoolManagerBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        check = (ImageView) bindings[3];
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit. Together with the user bit 0x1 it forms the 0x5
                // mask tested in executeBindings.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Ids 128 and 60 are the two variables this layout accepts. Any other id returns
            // false.
            case 128 :
                setUser((UserRoleBean) variable);
                break;
            case 60 :
                setIsBoolean((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setUser(UserRoleBean User) {
        // The user is stored before its dirty bit is set, so the scheduled pass reads the new
        // value.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    public UserRoleBean getUser() {
        return mUser;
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
        // The flags are copied and cleared under the lock, so a setUser that arrives during
        // binding sets its bit again for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userClassNameName = null;
        boolean userIsNull = false;
        String schoolAndClassText = null;
        String userDetailText = null;
        String viewMolleName = null;
        String userSchoolName = null;
        boolean userClassNameIsNull = false;
        UserRoleBean.SchoolBean userSchool = null;
        UserRoleBean user = mUser;
        boolean userSchoolIsNull = false;
        UserRoleBean.ClassBean userClassName = null;

        if ((dirtyFlags & 0x5L) != 0) {
                userIsNull = (user == null);
                // getName receives the user even when it is null, so what the first text shows for
                // a missing user depends entirely on SchoolViewMolle.
                viewMolleName = SchoolViewMolle.getName(user);
            if((dirtyFlags & 0x5L) != 0) {
                if(userIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Bit 0x20 is set above only for a non-null user, so this block reads school and className
        // from a user that exists.
        if ((dirtyFlags & 0x20L) != 0) {
                if (user != null) {
                    userSchool = user.school;
                    userClassName = user.className;
                }
                userSchoolIsNull = (userSchool == null);
                userClassNameIsNull = (userClassName == null);
            if((dirtyFlags & 0x20L) != 0) {
                if(userSchoolIsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x20L) != 0) {
                if(userClassNameIsNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Bit 0x80 is set only when className was non-null, so getName runs on a present class
        // object.
        if ((dirtyFlags & 0x80L) != 0 && userClassName != null) {
                userClassNameName = userClassName.getName();
        }
        if ((dirtyFlags & 0x8L) != 0 && userSchool != null) {
                userSchoolName = userSchool.getName();
        }
        // For example, a school named North with class 3 gives "North  3". A null class gives
        // "North  ", and a null school with class 3 gives "  3".
        if ((dirtyFlags & 0x20L) != 0) {
                // school name and class name separated by two spaces, missing parts shown as empty
                String userSchoolText = userSchoolIsNull ? "" : userSchoolName;
                String userClassNameText = userClassNameIsNull ? "" : userClassNameName;
                schoolAndClassText = userSchoolText + "  " + userClassNameText;
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // For a null user the 0x20 block is skipped and schoolAndClassText stays null.
                // This turns that case into an empty string.
                userDetailText = userIsNull ? "" : schoolAndClassText;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both texts are written together whenever the user was replaced or a full refresh was
            // asked for.
            TextViewBindingAdapter.setText(this.mboundView1, viewMolleName);
            TextViewBindingAdapter.setText(this.mboundView2, userDetailText);
        }
    }

    public static ItemMySchoolManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMySchoolManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ItemMySchoolManagerBinding) DataBindingUtil.inflate(inflater, R.layout.item_my_school_manager, root,
                attachToRoot, bindingComponent);
    }

    public static ItemMySchoolManagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMySchoolManagerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so the view stays detached and goes through the
        // tag check in bind.
        return bind(inflater.inflate(R.layout.item_my_school_manager, null, false), bindingComponent);
    }

    public static ItemMySchoolManagerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMySchoolManagerBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, or none, throws here, with the
        // actual tag in the message.
        if (!"layout/item_my_school_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMySchoolManagerBinding(bindingComponent, view);
    }
}
