/*
 * Binds a UserInfoModle to a profile layout, showing its avatar, name, mobile and sex (as text and
 * as an icon), and wires two image views to static click actions. Each change sets a bit in
 * mDirtyFlags: a new model sets 0x1, a property change on the observed model sets that property's
 * own bit, and invalidateAll sets 0x20. requestRebind leads to executeBindings, which takes and
 * clears the bits under the object lock and refreshes only the views whose mask overlaps them.
 * Clicks reach _internalCallbackOnClick through listener objects that carry a source id.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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

import com.garrolia.library.entries.user.UserInfoModle;
import com.garrolia.library.transformer.DrawableLoadingWrapper;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle;
import com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle;

public class FragmentTeacherInfoBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by layout id rather than by binding tag go to slots 8 to 10 of the bindings
     * array, and no expression writes to them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.ln_boby, 9);
        sViewsWithIds.put(R.id.save, 10);
    }
    // views
    @NonNull
    public final LinearLayout lnBoby;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView backButton;
    @NonNull
    private final ImageView avatar;
    @NonNull
    private final TextView name;
    @NonNull
    private final TextView mobile;
    @NonNull
    private final TextView sex;
    @NonNull
    private final ImageView sexIcon;
    @NonNull
    public final TextView save;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView videoSetting;
    // variables
    private UserInfoModle mUserInfoModle;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback59;
    /**
     * Carries source id 2 and is attached to videoSetting; mCallback59 carries id 1 and is
     * attached to backButton.
     */
    private final View.OnClickListener mCallback60;

    public FragmentTeacherInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 gives this binding one local observer slot, slot 0, which setUserInfoModle fills
        // with the model.
        super(bindingComponent, root, 1);
        // Collects the layout's 11 views: tagged views fill slots 0 to 7 by their binding tag, and
        // the three entries of sViewsWithIds fill slots 8 to 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.lnBoby = (LinearLayout) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        // Each expression-bound view has its tag cleared after lookup; lnBoby, save and title,
        // found by id, are left untouched.
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.avatar = (ImageView) bindings[3];
        this.avatar.setTag(null);
        this.name = (TextView) bindings[4];
        this.name.setTag(null);
        this.mobile = (TextView) bindings[5];
        this.mobile.setTag(null);
        this.sex = (TextView) bindings[6];
        this.sex.setTag(null);
        this.sexIcon = (ImageView) bindings[7];
        this.sexIcon.setTag(null);
        this.save = (TextView) bindings[10];
        this.title = (TextView) bindings[8];
        this.videoSetting = (ImageView) bindings[2];
        this.videoSetting.setTag(null);
        // Lets DataBindingUtil later find this binding from the root view.
        setRootTag(root);
        // listeners
        mCallback59 = new OnClickListener(this, 1);
        mCallback60 = new OnClickListener(this, 2);
        // Both listeners must already exist, because the pass triggered here attaches them when
        // bit 0x20 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, yet every view mask in executeBindings (0x23, 0x25, 0x29,
                // 0x31) contains it, so this pass refreshes all five views and attaches the click
                // listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the initial -1 before the constructor
            // replaces it with 0x20.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 129 belongs to this layout; any other id returns false and changes
        // nothing, so the caller can tell whether the value was accepted.
        switch (variableId) {
            case 129 :
                setUserInfoModle((UserInfoModle) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUserInfoModle(@Nullable UserInfoModle UserInfoModle) {
        // Moves the slot 0 observer onto the new model, so its later property changes arrive in
        // onFieldChange with local id 0.
        updateRegistration(0, UserInfoModle);
        this.mUserInfoModle = UserInfoModle;
        synchronized(this) {
            // Bit 0x1 appears in every view mask, so a new model, or null, refreshes avatar, name,
            // mobile and both sex views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Nullable
    public UserInfoModle getUserInfoModle() {
        return mUserInfoModle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfoModle((UserInfoModle) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id the model reports to one dirty bit; returning true makes the base
     * class schedule a rebind, and false ignores the change. Example: id 80 sets 0x4, which only
     * mask 0x25 contains, so only the name is read and written.
     */
    private boolean onChangeUserInfoModle(UserInfoModle UserInfoModle, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets 0x1, the same bit as a new model, so every view is refreshed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 58: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 76: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 80: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 108: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoModleSex = null;
        java.lang.String userInfoModleName = null;
        java.lang.String userInfoModleMobile = null;
        java.lang.String userInfoModleSexJavaLangStringSex = null;
        java.lang.String userInfoModleImageId = null;

        UserInfoModle userInfoModle = mUserInfoModle;

        // 0x3f covers all six bits; the inner checks read only the properties whose views will be
        // written, and with a null model each value stays null.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                if (userInfoModle != null) {
                    // read userInfoModle.mobile
                    userInfoModleMobile = userInfoModle.getMobile();
                }
            }
            // The raw sex value is used twice: converted to display text here, and passed below to
            // choose the sexIcon image. getSexStr is called even without a model, receiving null.
            if ((dirtyFlags & 0x31L) != 0) {
                if (userInfoModle != null) {
                    // read userInfoModle.sex
                    userInfoModleSex = userInfoModle.getSex();
                }
                // sex as display text
                userInfoModleSexJavaLangStringSex = NoticeViewmodle.getSexStr(userInfoModleSex);
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (userInfoModle != null) {
                    // read userInfoModle.name
                    userInfoModleName = userInfoModle.getName();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (userInfoModle != null) {
                    // read userInfoModle.image_id
                    userInfoModleImageId = userInfoModle.getImage_id();
                }
            }
        }
        // Listeners are attached only on a full invalidation; model changes never touch them.
        if ((dirtyFlags & 0x20L) != 0) {
            this.backButton.setOnClickListener(mCallback59);
            this.videoSetting.setOnClickListener(mCallback60);
        }
        // Without a model the image id is null, and what the avatar then shows is up to
        // DrawableLoadingWrapper.
        if ((dirtyFlags & 0x23L) != 0) {
            DrawableLoadingWrapper.displayAppImageWithCircleHolder(this.avatar, userInfoModleImageId);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.name, userInfoModleName);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.mobile, userInfoModleMobile);
        }
        // Both sex views share mask 0x31, so they always change together.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.sex, userInfoModleSexJavaLangStringSex);
            com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle.displayAppImageWithSex(this.sexIcon, userInfoModleSex);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids match the listeners built in the constructor: 1 for backButton, 2 for
        // videoSetting; the clicked view is not used.
        switch(sourceId) {
            case 1: {
                NoticeViewmodle.backClick();
                break;
            }
            case 2: {
                ClassViewModle.addTeacher();
                break;
            }
        }
    }

    @NonNull
    public static FragmentTeacherInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component; the four-argument overload lets DataBindingUtil
        // inflate the layout and create the binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTeacherInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentTeacherInfoBinding>inflate(inflater, R.layout.fragment_teacher_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTeacherInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTeacherInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is not attached anywhere, then hands it to bind for
        // the tag check.
        return bind(inflater.inflate(R.layout.fragment_teacher_info, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentTeacherInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTeacherInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout, or one with no tag,
        // fails with a RuntimeException that quotes the tag found.
        if (!"layout/fragment_teacher_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTeacherInfoBinding(bindingComponent, view);
    }
}
