/*
 * Binds the fragment_my layout to a user model and routes its ten clickable rows to view-model
 * handlers. The constructor maps a 32-slot view tree, creates ten listeners numbered 1 to 10 and
 * sets the 0x20 flag. setUserInfoModle registers the model for change events, and
 * onChangeUserInfoModle turns each property change into a dirty bit. executeBindings then
 * snapshots those bits, reads only the affected getters, and pushes the results into the head
 * image and the mobile, name, fans and follow texts. The listeners are attached only on a pass
 * carrying 0x20. At click time each listener reads the current user model and hands it to a static
 * handler.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralelix.mellevel_teacher.R;

public class FragmentMyBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {


        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 14 to 31 belong to views without expressions, found by resource id here. Slots 0
        // to 13 are the tagged views that take text, an image or a listener.
        sViewsWithIds.put(R.id.tv1, 14);
        sViewsWithIds.put(R.id.line1, 15);
        sViewsWithIds.put(R.id.iv2, 16);
        sViewsWithIds.put(R.id.myQrCode, 17);
        sViewsWithIds.put(R.id.line2, 18);
        sViewsWithIds.put(R.id.iv3, 19);
        sViewsWithIds.put(R.id.line7, 20);
        sViewsWithIds.put(R.id.iv_helperCenter, 21);
        sViewsWithIds.put(R.id.line3, 22);
        sViewsWithIds.put(R.id.iv4, 23);
        sViewsWithIds.put(R.id.line4, 24);
        sViewsWithIds.put(R.id.iv5, 25);
        sViewsWithIds.put(R.id.line5, 26);
        sViewsWithIds.put(R.id.iv6, 27);
        sViewsWithIds.put(R.id.line6, 28);
        sViewsWithIds.put(R.id.iv_testWeb, 29);
        sViewsWithIds.put(R.id.tv_testWeb_text, 30);
        sViewsWithIds.put(R.id.iv_testWeb_right, 31);
    }
    // views
    public final android.widget.ImageView head;
    public final android.widget.ImageView iv2;
    public final android.widget.ImageView iv3;
    public final android.widget.ImageView iv4;
    public final android.widget.ImageView iv5;
    public final android.widget.ImageView iv6;
    public final android.widget.ImageView ivHelperCenter;
    public final android.widget.ImageView ivTestWeb;
    public final android.widget.ImageView ivTestWebRight;
    public final android.widget.TextView line1;
    public final android.widget.TextView line2;
    public final android.widget.TextView line3;
    public final android.widget.TextView line4;
    public final android.widget.TextView line5;
    public final android.widget.TextView line6;
    public final android.widget.TextView line7;
    private final android.support.constraint.ConstraintLayout mboundView0;
    public final android.widget.TextView mobile;
    public final android.widget.TextView myFamily;
    public final android.widget.TextView myFans;
    public final android.widget.TextView myFollow;
    public final android.widget.TextView myPost;
    public final android.widget.TextView myQrCode;
    public final android.widget.TextView mySchool;
    public final android.widget.TextView mySetting;
    public final android.widget.TextView name;
    public final android.widget.TextView rlData;
    public final android.widget.TextView tv1;
    public final android.widget.TextView tv2;
    public final android.widget.TextView tvHelperCenter;
    public final android.widget.TextView tvTestWeb;
    public final android.widget.TextView tvTestWebText;
    // variables
    private com.garrolia.library.entries.school.SchoolInfoModle mSchoolInfoModle;
    /**
     * Observed through local field slot 0, so its property change events come back into
     * onFieldChange.
     */
    private com.garrolia.library.entries.user.UserInfoModle mUserInfoModle;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback3;

    public FragmentMyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields, matching the single slot the user model
        // registers in.
        super(bindingComponent, root, 1);
        // Thirty-two slots, 0 through 31; each cast assumes the layout's view type at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.head = (android.widget.ImageView) bindings[2];
        this.head.setTag(null);
        this.iv2 = (android.widget.ImageView) bindings[16];
        this.iv3 = (android.widget.ImageView) bindings[19];
        this.iv4 = (android.widget.ImageView) bindings[23];
        this.iv5 = (android.widget.ImageView) bindings[25];
        this.iv6 = (android.widget.ImageView) bindings[27];
        this.ivHelperCenter = (android.widget.ImageView) bindings[21];
        this.ivTestWeb = (android.widget.ImageView) bindings[29];
        this.ivTestWebRight = (android.widget.ImageView) bindings[31];
        this.line1 = (android.widget.TextView) bindings[15];
        this.line2 = (android.widget.TextView) bindings[18];
        this.line3 = (android.widget.TextView) bindings[22];
        this.line4 = (android.widget.TextView) bindings[24];
        this.line5 = (android.widget.TextView) bindings[26];
        this.line6 = (android.widget.TextView) bindings[28];
        this.line7 = (android.widget.TextView) bindings[20];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the marker tag on each tagged view stops it from being picked up as an unbound
        // view on a later scan.
        this.mboundView0.setTag(null);
        this.mobile = (android.widget.TextView) bindings[4];
        this.mobile.setTag(null);
        this.myFamily = (android.widget.TextView) bindings[11];
        this.myFamily.setTag(null);
        this.myFans = (android.widget.TextView) bindings[5];
        this.myFans.setTag(null);
        this.myFollow = (android.widget.TextView) bindings[6];
        this.myFollow.setTag(null);
        this.myPost = (android.widget.TextView) bindings[8];
        this.myPost.setTag(null);
        this.myQrCode = (android.widget.TextView) bindings[17];
        this.mySchool = (android.widget.TextView) bindings[10];
        this.mySchool.setTag(null);
        this.mySetting = (android.widget.TextView) bindings[12];
        this.mySetting.setTag(null);
        this.name = (android.widget.TextView) bindings[3];
        this.name.setTag(null);
        this.rlData = (android.widget.TextView) bindings[1];
        this.rlData.setTag(null);
        this.tv1 = (android.widget.TextView) bindings[14];
        this.tv2 = (android.widget.TextView) bindings[7];
        this.tv2.setTag(null);
        this.tvHelperCenter = (android.widget.TextView) bindings[9];
        this.tvHelperCenter.setTag(null);
        this.tvTestWeb = (android.widget.TextView) bindings[13];
        this.tvTestWeb.setTag(null);
        this.tvTestWebText = (android.widget.TextView) bindings[30];
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 9);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 10);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Sets only 0x20 rather than every bit. The first pass attaches listeners, and the 0x20
        // half of each read mask still makes it load every user field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is present in every mask in executeBindings, so this forces a full refresh:
                // all getters are read and all listeners are reattached.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed, whichever property raised it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        // Ids not handled here return false, so a caller can tell the variable does not belong to
        // this layout.
        boolean variableSet = true;
        switch (variableId) {
            case 103 :
                setSchoolInfoModle((com.garrolia.library.entries.school.SchoolInfoModle) variable);
                break;
            case 129 :
                // The cast throws ClassCastException if a value of another type is sent under this
                // id.
                setUserInfoModle((com.garrolia.library.entries.user.UserInfoModle) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setSchoolInfoModle(com.garrolia.library.entries.school.SchoolInfoModle SchoolInfoModle) {
        // Only stores the reference; no flag is raised and no rebind is requested, so the views do
        // not change because of this call.
        this.mSchoolInfoModle = SchoolInfoModle;
    }
    public com.garrolia.library.entries.school.SchoolInfoModle getSchoolInfoModle() {
        return mSchoolInfoModle;
    }
    public void setUserInfoModle(com.garrolia.library.entries.user.UserInfoModle UserInfoModle) {
        // Moves the change listener from the previous model to this one at slot 0; passing null
        // just drops the old registration.
        updateRegistration(0, UserInfoModle);
        this.mUserInfoModle = UserInfoModle;
        synchronized(this) {
            // 0x1 appears in every read mask, so a new model reloads all five fields, and each
            // reads as null when the model is null.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change to observers of this binding under the same id setVariable uses for
        // the user model.
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    public com.garrolia.library.entries.user.UserInfoModle getUserInfoModle() {
        return mUserInfoModle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot, so any other slot number returns false and
                // schedules nothing.
                return onChangeUserInfoModle((com.garrolia.library.entries.user.UserInfoModle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfoModle(com.garrolia.library.entries.user.UserInfoModle UserInfoModle, int fieldId) {
        // Field id 0 means the whole object changed and sets 0x1, refreshing everything. Each
        // other listed id sets one narrow bit, and the return value of true asks for a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 58: {
                synchronized(this) {
                        // This bit sits in mask 0x25, so only the image id is reread and only the
                        // head image is redrawn.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 76: {
                synchronized(this) {
                        // Only mask 0x31 contains this bit, so the mobile text alone is refreshed.
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 82: {
                synchronized(this) {
                        // This bit belongs to mask 0x29, which limits the pass to the nick and the
                        // name text.
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        // Any other field id returns false and leaves the views untouched. Fans and follow counts
        // change on screen only through 0x1 or 0x20.
        return false;
    }





    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step keeps flags set during this pass for the next
            // one instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoModleMobile = null;
        java.lang.String userInfoModleFansCounts = null;
        java.lang.String userInfoModleImageId = null;
        java.lang.String userInfoModleNick = null;
        // Read once into a local so that every getter in this pass uses the same model, even if
        // the setter runs in the meantime.
        com.garrolia.library.entries.user.UserInfoModle userInfoModle = mUserInfoModle;
        java.lang.String followCounts = null;

        // 0x3d is 0x20, 0x10, 0x8, 0x4 and 0x1 combined, so this guard holds whenever any of those
        // bits is set. For example, dirty 0x8 from a nick change passes 0x3d, matches only 0x29
        // below, reads only the nick, and updates only the name.
        if ((dirtyFlags & 0x3dL) != 0) {


            if ((dirtyFlags & 0x21L) != 0) {
                // With a null model the local stays null, and the text setter below receives null.
                if (userInfoModle != null) {
                    // read userInfoModle.followCounts
                    followCounts = userInfoModle.getFollowCounts();
                    // read userInfoModle.fansCounts
                    userInfoModleFansCounts = userInfoModle.getFansCounts();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (userInfoModle != null) {
                    // read userInfoModle.mobile
                    userInfoModleMobile = userInfoModle.getMobile();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (userInfoModle != null) {
                    // read userInfoModle.nick
                    userInfoModleNick = userInfoModle.getNick();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (userInfoModle != null) {
                    // read userInfoModle.image_id
                    userInfoModleImageId = userInfoModle.getImage_id();
                }
            }


        }
        // This repeats the read mask, so the view is written only when its value was freshly read
        // in this pass; otherwise it would receive the null placeholder.
        if ((dirtyFlags & 0x25L) != 0) {

            com.garrolia.library.transformer.DrawableLoadingWrapper.displayAppImageWithCircleHolder(this.head, userInfoModleImageId);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mobile, userInfoModleMobile);
        }
        // Only invalidateAll sets 0x20, so a model change alone never reattaches listeners.
        if ((dirtyFlags & 0x20L) != 0) {

            this.myFamily.setOnClickListener(mCallback8);
            this.myFans.setOnClickListener(mCallback2);
            this.myFollow.setOnClickListener(mCallback3);
            this.myPost.setOnClickListener(mCallback5);
            this.mySchool.setOnClickListener(mCallback7);
            this.mySetting.setOnClickListener(mCallback9);
            this.rlData.setOnClickListener(mCallback1);
            this.tv2.setOnClickListener(mCallback4);
            this.tvHelperCenter.setOnClickListener(mCallback6);
            this.tvTestWeb.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.myFans, userInfoModleFansCounts);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.myFollow, followCounts);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, userInfoModleNick);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Cases 1 to 3 and 5 to 10 call myClick with the clicked view and the model. Case 4, fired
        // from tv2, calls personalCode with the model only. In each case the model is read at
        // click time, so it can be null before setUserInfoModle has run.
        switch(sourceId) {
            case 2: {
                com.garrolia.library.entries.user.UserInfoModle userInfoModle = mUserInfoModle;

                com.bralelix.mellevel_teacher.component.home.viewModle.MyViewModle.myClick(callbackArg_0, userInfoModle);
                break;
            }
            case 1: {
                com.garrolia.library.entries.user.UserInfoModle userInfoModle = mUserInfoModle;

                com.bralelix.mellevel_teacher.component.home.viewModle.MyViewModle.myClick(callbackArg_0, userInfoModle);
                break;
            }
            case 9: {
                com.garrolia.library.entries.user.UserInfoModle userInfoModle = mUserInfoModle;

                com.bralelix.mellevel_teacher.component.home.viewModle.MyViewModle.myClick(callbackArg_0, userInfoModle);
                break;
            }
            case 8: {
                com.garrolia.library.entries.user.UserInfoModle userInfoModle = mUserInfoModle;

                com.bralelix.mellevel_teacher.component.home.viewModle.MyViewModle.myClick(callbackArg_0, userInfoModle);
                break;
            }
            case 7: {
                com.garrolia.library.entries.user.UserInfoModle userInfoModle = mUserInfoModle;

                com.bralelix.mellevel_teacher.component.home.viewModle.MyViewModle.myClick(callbackArg_0, userInfoModle);
                break;
            }
            case 6: {
                com.garrolia.library.entries.user.UserInfoModle userInfoModle = mUserInfoModle;

                com.bralelix.mellevel_teacher.component.home.viewModle.MyViewModle.myClick(callbackArg_0, userInfoModle);
                break;
            }
            case 5: {
                com.garrolia.library.entries.user.UserInfoModle userInfoModle = mUserInfoModle;

                com.bralelix.mellevel_teacher.component.home.viewModle.MyViewModle.myClick(callbackArg_0, userInfoModle);
                break;
            }
            case 4: {
                com.garrolia.library.entries.user.UserInfoModle userInfoModle = mUserInfoModle;

                com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle.personalCode(userInfoModle);
                break;
            }
            case 10: {
                com.garrolia.library.entries.user.UserInfoModle userInfoModle = mUserInfoModle;

                com.bralelix.mellevel_teacher.component.home.viewModle.MyViewModle.myClick(callbackArg_0, userInfoModle);
                break;
            }
            case 3: {
                com.garrolia.library.entries.user.UserInfoModle userInfoModle = mUserInfoModle;

                com.bralelix.mellevel_teacher.component.home.viewModle.MyViewModle.myClick(callbackArg_0, userInfoModle);
                break;
            }
        }
    }

    public static FragmentMyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passing the parent lets layout params be resolved against it, while attachToRoot decides
        // whether the view is added to it.
        return (FragmentMyBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my, root, attachToRoot, bindingComponent);
    }

    public static FragmentMyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks the root's tag in bind.
        return bind(inflater.inflate(R.layout.fragment_my, null, false), bindingComponent);
    }

    public static FragmentMyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or mismatched root tag fails the equals check and throws, naming the tag it
        // found.
        if (!"layout/fragment_my_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfoModle
        flag 1 (0x2L): schoolInfoModle
        flag 2 (0x4L): userInfoModle.image_id
        flag 3 (0x8L): userInfoModle.nick
        flag 4 (0x10L): userInfoModle.mobile
        flag 5 (0x20L): null
    flag mapping end*/
}
