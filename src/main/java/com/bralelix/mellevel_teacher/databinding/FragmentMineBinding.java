/*
 * Connects the views of the fragment_mine layout to a UserInfoModle and a MineViewModel, and sends
 * ten click targets to one handler. The constructor maps the view tree into slots once, keeps the
 * views it needs, builds ten click callbacks and then calls invalidateAll. Setters and
 * property-change events only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and writes only the texts or listeners whose bits are
 * set. Every click calls MineViewModel.onMineClick with the clicked view and the current user
 * object.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrolia.library.entries.user.UserInfoModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.home.viewModle.MineViewModel;
import com.bralelix.mellevel_teacher.view.CornerImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class FragmentMineBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id alone. It fills slots
     * 14–22. Slots 0–13 belong to tagged views, whose tags the constructor clears with
     * setTag(null).
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arl_head, 14);
        sViewsWithIds.put(R.id.alv_avatar, 15);
        sViewsWithIds.put(R.id.iv_avatar, 16);
        sViewsWithIds.put(R.id.center_view, 17);
        sViewsWithIds.put(R.id.all_mine_count, 18);
        sViewsWithIds.put(R.id.tv_joint_edu_count, 19);
        sViewsWithIds.put(R.id.tv_taskType, 20);
        sViewsWithIds.put(R.id.tv_message, 21);
        sViewsWithIds.put(R.id.recyclerView, 22);
    }

    /**
     * Each public view is read once in the constructor from a fixed slot of the bindings array, so
     * a slot number here must match the layout's mapping.
     */
    @NonNull
    public final AutoLinearLayout allBeibi;
    @NonNull
    public final AutoLinearLayout allJointEdu;
    @NonNull
    public final AutoLinearLayout allMessage;
    @NonNull
    public final AutoLinearLayout allMineCount;
    @NonNull
    public final AutoLinearLayout allMyWorksCount;
    @NonNull
    public final AutoLinearLayout alvAvatar;
    @NonNull
    public final AutoRelativeLayout arlHead;
    @NonNull
    public final View centerView;
    @NonNull
    public final TextView fansTitle;
    @NonNull
    public final TextView followTitle;
    @NonNull
    public final ImageView imAvatarRight;
    @NonNull
    public final CornerImageView ivAvatar;
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvBeibi;
    @NonNull
    public final TextView tvFollowCount;
    @NonNull
    public final TextView tvFunsCount;
    @NonNull
    public final TextView tvJointEduCount;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvTaskType;
    @NonNull
    public final TextView tvWorksCount;
    /**
     * Bit set of pending work, guarded by synchronized(this): 0x1 user object replaced, 0x2 view
     * model replaced, 0x4 nick property changed, 0x8 first pass (listeners). It starts at -1 (all
     * bits set) only until the constructor's invalidateAll sets it to 8.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final AutoRelativeLayout rootLayout;
    @NonNull
    private final TextView nickView;
    /**
     * Observed through registration slot 0, so its property changes come back through
     * onFieldChange.
     */
    @Nullable
    private UserInfoModle mUserInfoModle;
    /**
     * Not registered for observation; only the setter marks it dirty, and click handling reads it
     * at the moment of each click.
     */
    @Nullable
    private MineViewModel mMineViewModel;
    /**
     * Each callback wraps this binding with a source id from 1 to 10, and that id is what
     * _internalCallbackOnClick switches on. The field's number differs from its id: mCallback19 is
     * id 1, and so on up to mCallback28, which is id 10.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback27;
    @NonNull
    private final android.view.View.OnClickListener mCallback28;
    @NonNull
    private final android.view.View.OnClickListener mCallback25;
    @NonNull
    private final android.view.View.OnClickListener mCallback26;
    @NonNull
    private final android.view.View.OnClickListener mCallback23;
    @NonNull
    private final android.view.View.OnClickListener mCallback19;
    @NonNull
    private final android.view.View.OnClickListener mCallback24;
    @NonNull
    private final android.view.View.OnClickListener mCallback21;
    @NonNull
    private final android.view.View.OnClickListener mCallback20;
    @NonNull
    private final android.view.View.OnClickListener mCallback22;

    public FragmentMineBinding(@Nullable final android.databinding.DataBindingComponent bindingComponent, @Nullable final View root) {
        // The 1 reserves one observable-field slot, used at index 0 by the UserInfoModle
        // registration.
        super(bindingComponent, root, 1);

        // Walks the view tree once and fills 23 slots (0–22), using binding tags for slots 0–13
        // and sViewsWithIds for slots 14–22.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.allBeibi = (AutoLinearLayout) bindings[11];
        this.allBeibi.setTag(null);
        this.allJointEdu = (AutoLinearLayout) bindings[10];
        this.allJointEdu.setTag(null);
        this.allMessage = (AutoLinearLayout) bindings[13];
        this.allMessage.setTag(null);
        this.allMineCount = (AutoLinearLayout) bindings[18];
        this.allMyWorksCount = (AutoLinearLayout) bindings[8];
        this.allMyWorksCount.setTag(null);
        this.alvAvatar = (AutoLinearLayout) bindings[15];
        this.arlHead = (AutoRelativeLayout) bindings[14];
        this.centerView = (View) bindings[17];
        this.fansTitle = (TextView) bindings[5];
        this.fansTitle.setTag(null);
        this.followTitle = (TextView) bindings[3];
        this.followTitle.setTag(null);
        this.imAvatarRight = (ImageView) bindings[7];
        this.imAvatarRight.setTag(null);
        this.ivAvatar = (CornerImageView) bindings[16];
        this.ivSetting = (ImageView) bindings[1];
        this.ivSetting.setTag(null);
        this.rootLayout = (AutoRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nickView = (TextView) bindings[2];
        this.nickView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[22];
        this.tvBeibi = (TextView) bindings[12];
        this.tvBeibi.setTag(null);
        this.tvFollowCount = (TextView) bindings[4];
        this.tvFollowCount.setTag(null);
        this.tvFunsCount = (TextView) bindings[6];
        this.tvFunsCount.setTag(null);
        this.tvJointEduCount = (TextView) bindings[19];
        this.tvMessage = (TextView) bindings[21];
        this.tvTaskType = (TextView) bindings[20];
        this.tvWorksCount = (TextView) bindings[9];
        this.tvWorksCount.setTag(null);
        // Attaches this binding to the root view so the data-binding library can find the binding
        // again from the view.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 9);
        mCallback28 = new OnClickListener(this, 10);
        mCallback25 = new OnClickListener(this, 7);
        mCallback26 = new OnClickListener(this, 8);
        mCallback23 = new OnClickListener(this, 5);
        mCallback19 = new OnClickListener(this, 1);
        mCallback24 = new OnClickListener(this, 6);
        mCallback21 = new OnClickListener(this, 3);
        mCallback20 = new OnClickListener(this, 2);
        mCallback22 = new OnClickListener(this, 4);
        // Called last, after every view and callback field is assigned, because the first binding
        // pass uses all of them.
        invalidateAll();
    }

    /**
     * Sets exactly 0x8 rather than all bits, yet that is enough. With flags 8, the mask 0xd
     * matches (8 & 0xd = 8), so the user fields are read. The mask 0x9 matches, so the counts are
     * formatted. The mask 0x8 attaches the listeners. So one pass with 8 writes every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Stays true while any bit is set, until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Sends variable id 129 to setUserInfoModle and 75 to setMineViewModel. Any other id returns
     * false, which tells the caller this layout has no such variable. The casts throw
     * ClassCastException if the object has the wrong type.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 129:
                setUserInfoModle((UserInfoModle) variable);
                break;
            case 75:
                setMineViewModel((MineViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUserInfoModle(@Nullable final UserInfoModle UserInfoModle) {
        // Moves the observation in slot 0 to the new object before it is stored, so later property
        // changes on it reach onFieldChange.
        updateRegistration(0, UserInfoModle);
        this.mUserInfoModle = UserInfoModle;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        // Tells listeners of this binding that its own userInfoModle property changed; then
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Nullable
    public UserInfoModle getUserInfoModle() {
        return mUserInfoModle;
    }

    public void setMineViewModel(@Nullable final MineViewModel MineViewModel) {
        // No mask tested in executeBindings contains 0x2, so a new view model alone rewrites no
        // view; it takes effect at the next click.
        this.mMineViewModel = MineViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Nullable
    public MineViewModel getMineViewModel() {
        return mMineViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field. The boolean returned tells the base class whether a
        // rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeUserInfoModle((UserInfoModle) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserInfoModle(UserInfoModle UserInfoModle, int fieldId) {
        // fieldId 0 means the whole object changed, so 0x1 is set; 82 sets 0x4, the nick bit. Any
        // other property id returns false and triggers no rebind. For example, a change to
        // property 82 leads to these steps: 4 & 0xd ≠ 0 re-reads the nick, 4 & 0x9 = 0 leaves the
        // counts alone, and only nickView is rewritten.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
            case 82: {
                synchronized (this) {
                    mDirtyFlags |= 0x4;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and resets them in one locked step. A change arriving while views are
        // being written sets fresh bits for the next pass instead of being cleared by this one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int userInfoModleGoldCount = 0;
        java.lang.String userInfoModleNick = null;
        int userInfoModleFansCount = 0;
        int userInfoModleWorkCount = 0;
        int userInfoModleFollowCount = 0;
        java.lang.String stringValueOfUserInfoModleGoldCount = null;
        java.lang.String stringValueOfUserInfoModleFansCount = null;
        java.lang.String stringValueOfUserInfoModleWorkCount = null;
        java.lang.String stringValueOfUserInfoModleFollowCount = null;
        com.bralelix.mellevel_teacher.component.home.viewModle.MineViewModel mineViewModel = mMineViewModel;
        com.garrolia.library.entries.user.UserInfoModle userInfoModle = mUserInfoModle;

        // 0xd = 0x1 | 0x4 | 0x8: the user object was replaced, the nick changed, or this is the
        // first pass.
        if ((dirtyFlags & 0xdL) != 0) {
            // 0x9 = 0x1 | 0x8: counts are read only when the whole user object was replaced or on
            // the first pass, not on a nick-only change.
            if ((dirtyFlags & 0x9L) != 0) {
                // With a null user the counts stay 0, so each count view still gets the prefix
                // followed by "0".
                if (userInfoModle != null) {
                    // read userInfoModle.goldCount
                    userInfoModleGoldCount = userInfoModle.getGoldCount();
                    // read userInfoModle.fansCount
                    userInfoModleFansCount = userInfoModle.getFansCount();
                    // read userInfoModle.workCount
                    userInfoModleWorkCount = userInfoModle.getWorkCount();
                    // read userInfoModle.followCount
                    userInfoModleFollowCount = userInfoModle.getFollowCount();
                }


                // Each text is the null_char string resource followed by the int in decimal. For
                // example, a gold count of 12 gives that string plus "12". The resource is fetched
                // from each target view's own Resources.
                stringValueOfUserInfoModleGoldCount = tvBeibi.getResources().getString(R.string.null_char) + userInfoModleGoldCount;
                stringValueOfUserInfoModleFansCount = tvFunsCount.getResources().getString(R.string.null_char) + userInfoModleFansCount;
                stringValueOfUserInfoModleWorkCount = tvWorksCount.getResources().getString(R.string.null_char) + userInfoModleWorkCount;
                stringValueOfUserInfoModleFollowCount = tvFollowCount.getResources().getString(R.string.null_char) + userInfoModleFollowCount;
            }
            // The nick is read on every 0xd pass, including nick-only changes; with a null user it
            // stays null and the text view is set to null.
            if (userInfoModle != null) {
                // read userInfoModle.nick
                userInfoModleNick = userInfoModle.getNick();
            }
        }
        // Only the first pass sets 0x8, so listeners are attached once. The click ids are:
        // ivSetting 1, followTitle 2, tvFollowCount 3, fansTitle 4, tvFunsCount 5, imAvatarRight
        // 6, allMyWorksCount 7, allJointEdu 8, allBeibi 9, allMessage 10.
        if ((dirtyFlags & 0x8L) != 0) {

            this.allBeibi.setOnClickListener(mCallback27);
            this.allJointEdu.setOnClickListener(mCallback26);
            this.allMessage.setOnClickListener(mCallback28);
            this.allMyWorksCount.setOnClickListener(mCallback25);
            this.fansTitle.setOnClickListener(mCallback22);
            this.followTitle.setOnClickListener(mCallback20);
            this.imAvatarRight.setOnClickListener(mCallback24);
            this.ivSetting.setOnClickListener(mCallback19);
            this.tvFollowCount.setOnClickListener(mCallback21);
            this.tvFunsCount.setOnClickListener(mCallback23);
        }
        // Uses the same mask as the read above, so nickView is written exactly when the nick was
        // re-read.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickView, userInfoModleNick);
        }
        // Same 0x9 mask as the formatting step, so the four strings are always freshly built when
        // written here.
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBeibi, stringValueOfUserInfoModleGoldCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollowCount, stringValueOfUserInfoModleFollowCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFunsCount, stringValueOfUserInfoModleFansCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWorksCount, stringValueOfUserInfoModleWorkCount);
        }
    }

    /**
     * All ten source ids behave the same. Each reads the view model and user fields at click time,
     * not at bind time, and calls onMineClick with the clicked view. The view model can tell the
     * target apart only from that view. An id outside 1–10 does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        switch (sourceId) {
            case 1: {

                com.bralelix.mellevel_teacher.component.home.viewModle.MineViewModel mineViewModel = mMineViewModel;
                com.garrolia.library.entries.user.UserInfoModle userInfoModle = mUserInfoModle;
                boolean callbackMineViewModelNotNull = false;

                callbackMineViewModelNotNull = (mineViewModel) != (null);
                // A click before setMineViewModel is called, or after it is set to null, is
                // dropped silently.
                if (callbackMineViewModelNotNull) {


                    // The user argument may be null if no UserInfoModle has been set.
                    mineViewModel.onMineClick(callbackArg_0, userInfoModle);
                }
                break;
            }
            case 2: {

                com.bralelix.mellevel_teacher.component.home.viewModle.MineViewModel mineViewModel = mMineViewModel;
                com.garrolia.library.entries.user.UserInfoModle userInfoModle = mUserInfoModle;
                boolean callbackMineViewModelNotNull = false;

                callbackMineViewModelNotNull = (mineViewModel) != (null);
                if (callbackMineViewModelNotNull) {


                    mineViewModel.onMineClick(callbackArg_0, userInfoModle);
                }
                break;
            }
            case 3: {

                com.bralelix.mellevel_teacher.component.home.viewModle.MineViewModel mineViewModel = mMineViewModel;
                com.garrolia.library.entries.user.UserInfoModle userInfoModle = mUserInfoModle;
                boolean callbackMineViewModelNotNull = false;

                callbackMineViewModelNotNull = (mineViewModel) != (null);
                if (callbackMineViewModelNotNull) {


                    mineViewModel.onMineClick(callbackArg_0, userInfoModle);
                }
                break;
            }
            case 4: {

                com.bralelix.mellevel_teacher.component.home.viewModle.MineViewModel mineViewModel = mMineViewModel;
                com.garrolia.library.entries.user.UserInfoModle userInfoModle = mUserInfoModle;
                boolean callbackMineViewModelNotNull = false;

                callbackMineViewModelNotNull = (mineViewModel) != (null);
                if (callbackMineViewModelNotNull) {


                    mineViewModel.onMineClick(callbackArg_0, userInfoModle);
                }
                break;
            }
            case 5: {

                com.bralelix.mellevel_teacher.component.home.viewModle.MineViewModel mineViewModel = mMineViewModel;
                com.garrolia.library.entries.user.UserInfoModle userInfoModle = mUserInfoModle;
                boolean callbackMineViewModelNotNull = false;

                callbackMineViewModelNotNull = (mineViewModel) != (null);
                if (callbackMineViewModelNotNull) {


                    mineViewModel.onMineClick(callbackArg_0, userInfoModle);
                }
                break;
            }
            case 6: {

                com.bralelix.mellevel_teacher.component.home.viewModle.MineViewModel mineViewModel = mMineViewModel;
                com.garrolia.library.entries.user.UserInfoModle userInfoModle = mUserInfoModle;
                boolean callbackMineViewModelNotNull = false;

                callbackMineViewModelNotNull = (mineViewModel) != (null);
                if (callbackMineViewModelNotNull) {


                    mineViewModel.onMineClick(callbackArg_0, userInfoModle);
                }
                break;
            }
            case 7: {

                com.bralelix.mellevel_teacher.component.home.viewModle.MineViewModel mineViewModel = mMineViewModel;
                com.garrolia.library.entries.user.UserInfoModle userInfoModle = mUserInfoModle;
                boolean callbackMineViewModelNotNull = false;

                callbackMineViewModelNotNull = (mineViewModel) != (null);
                if (callbackMineViewModelNotNull) {


                    mineViewModel.onMineClick(callbackArg_0, userInfoModle);
                }
                break;
            }
            case 8: {

                com.bralelix.mellevel_teacher.component.home.viewModle.MineViewModel mineViewModel = mMineViewModel;
                com.garrolia.library.entries.user.UserInfoModle userInfoModle = mUserInfoModle;
                boolean callbackMineViewModelNotNull = false;

                callbackMineViewModelNotNull = (mineViewModel) != (null);
                if (callbackMineViewModelNotNull) {


                    mineViewModel.onMineClick(callbackArg_0, userInfoModle);
                }
                break;
            }
            case 9: {

                com.bralelix.mellevel_teacher.component.home.viewModle.MineViewModel mineViewModel = mMineViewModel;
                com.garrolia.library.entries.user.UserInfoModle userInfoModle = mUserInfoModle;
                boolean callbackMineViewModelNotNull = false;

                callbackMineViewModelNotNull = (mineViewModel) != (null);
                if (callbackMineViewModelNotNull) {


                    mineViewModel.onMineClick(callbackArg_0, userInfoModle);
                }
                break;
            }
            // Id 10 comes from mCallback28 on allMessage, the last of the ten targets.
            case 10: {

                com.bralelix.mellevel_teacher.component.home.viewModle.MineViewModel mineViewModel = mMineViewModel;
                com.garrolia.library.entries.user.UserInfoModle userInfoModle = mUserInfoModle;
                boolean callbackMineViewModelNotNull = false;

                callbackMineViewModelNotNull = (mineViewModel) != (null);
                if (callbackMineViewModelNotNull) {


                    mineViewModel.onMineClick(callbackArg_0, userInfoModle);
                }
                break;
            }
        }
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot,
                                              @Nullable final DataBindingComponent bindingComponent) {
        // Inflates under the given parent; DataBindingUtil builds this binding from the layout's
        // root.
        return DataBindingUtil.<FragmentMineBinding>inflate(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach the view, then goes through bind, so the
        // root tag check applies.
        return bind(inflater.inflate(R.layout.fragment_mine, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must still carry the tag "layout/fragment_mine_0"; otherwise a RuntimeException
        // reports the tag it found. The constructor clears that tag (slot 0), so a second bind on
        // the same view fails here.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): userInfoModle
        flag 1 (0x2L): mineViewModel
        flag 2 (0x4L): userInfoModle.nick
        flag 3 (0x8L): null
    flag mapping end*/
}
