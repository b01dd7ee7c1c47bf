/*
 * Binds the fragment_add_child layout to one StuduntInfoModle. The constructor finds the 17 views,
 * wires four click callbacks and marks everything dirty. Property notifications from the model
 * reach onFieldChange, which sets bits in mDirtyFlags. executeBindings then takes those bits under
 * a lock, re-reads only the getters whose masks match, and pushes the values into the image and
 * text views. Text typed into four views flows back through the InverseBindingListener fields to
 * the model setters, and clicks go through _internalCallbackOnClick to static ClassViewModle and
 * NoticeViewmodle handlers.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrolia.library.entries.student.StuduntInfoModle;
import com.garrolia.library.transformer.DrawableLoadingWrapper;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle;
import com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle;

public class FragmentAddChildBinding extends ViewDataBinding implements OnClickListener.Listener {

    public final Button btnBabySave;

    public final ImageView imgHead;

    public final ImageView ivSex;

    public final LinearLayout lnBoby;
    /**
     * The mboundViewN fields hold the view at index N of the bindings array; they are found by
     * layout tag rather than by id, which is why they are private and have their tags cleared in
     * the constructor.
     */
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final EditText mboundView10;
    private final RelativeLayout mboundView2;
    private final EditText mboundView4;
    private final RelativeLayout mboundView5;
    private final TextView mboundView6;
    private final RelativeLayout mboundView7;
    private final TextView mboundView8;
    private final EditText mboundView9;

    public final RelativeLayout rlRelation;

    public final TextView title;

    public final ImageView videoSetting;
    /**
     * Each listener forwards to _internalCallbackOnClick with its own source id: 267 gives 4, 265
     * gives 2, 266 gives 3 and 264 gives 1.
     */
    private final View.OnClickListener mCallback267;
    private final View.OnClickListener mCallback265;
    private final View.OnClickListener mCallback266;
    private final View.OnClickListener mCallback264;

    /**
     * May be null; every read of it in this class checks for null first, or passes the null value
     * straight through.
     */
    private StuduntInfoModle mStuduntInfoModle;
    /**
     * Fires when the text of mboundView10 changes and copies it into the model's child_relation;
     * with no model set, the typed text is dropped.
     */
    private InverseBindingListener mboundView10androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mStuduntInfoModle.child_relation
            //         is mStuduntInfoModle.setChild_relation((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView10);
            // localize variables for thread safety
            StuduntInfoModle studuntInfoModle = mStuduntInfoModle;
            // studuntInfoModle != null
            boolean studuntInfoModleJavaLangObjectNull = false;



            // The field is read once into a local, so a concurrent setStuduntInfoModle cannot swap
            // the model between the null check and the setter call.
            studuntInfoModleJavaLangObjectNull = (studuntInfoModle) != (null);
            if (studuntInfoModleJavaLangObjectNull) {




                studuntInfoModle.setChild_relation(callbackArg_0);
            }
        }
    };
    /**
     * Copies text edited in mboundView4 into child_name, and is ignored while the model is null.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mStuduntInfoModle.child_name
            //         is mStuduntInfoModle.setChild_name((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            StuduntInfoModle studuntInfoModle = mStuduntInfoModle;
            // studuntInfoModle != null
            boolean studuntInfoModleJavaLangObjectNull = false;



            studuntInfoModleJavaLangObjectNull = (studuntInfoModle) != (null);
            if (studuntInfoModleJavaLangObjectNull) {




                studuntInfoModle.setChild_name(callbackArg_0);
            }
        }
    };
    /**
     * mboundView6 is a TextView rather than an EditText; its text changes are still written back
     * into child_birth.
     */
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mStuduntInfoModle.child_birth
            //         is mStuduntInfoModle.setChild_birth((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            StuduntInfoModle studuntInfoModle = mStuduntInfoModle;
            // studuntInfoModle != null
            boolean studuntInfoModleJavaLangObjectNull = false;



            studuntInfoModleJavaLangObjectNull = (studuntInfoModle) != (null);
            if (studuntInfoModleJavaLangObjectNull) {




                studuntInfoModle.setChild_birth(callbackArg_0);
            }
        }
    };
    /**
     * Copies text edited in mboundView9 into hobbies, and is ignored while the model is null.
     */
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mStuduntInfoModle.hobbies
            //         is mStuduntInfoModle.setHobbies((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView9);
            // localize variables for thread safety
            StuduntInfoModle studuntInfoModle = mStuduntInfoModle;
            // studuntInfoModle != null
            boolean studuntInfoModleJavaLangObjectNull = false;



            studuntInfoModleJavaLangObjectNull = (studuntInfoModle) != (null);
            if (studuntInfoModleJavaLangObjectNull) {




                studuntInfoModle.setHobbies(callbackArg_0);
            }
        }
    };

    /**
     * Bit 0x1 means the model object was replaced; 0x2, 0x4, 0x8, 0x10 and 0x20 mean single
     * properties changed; 0x40 means a full rebind, including listener setup. The constructor
     * overwrites the initial -1 with 0x40 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private static final IncludedLayouts sIncludes = null;

    /**
     * Only views 11 to 16 are located by resource id; indices 0 to 10 are resolved from layout
     * tags by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.video_setting, 12);
        sViewsWithIds.put(R.id.ln_boby, 13);
        sViewsWithIds.put(R.id.iv_sex, 14);
        sViewsWithIds.put(R.id.rl_relation, 15);
        sViewsWithIds.put(R.id.btn_babySave, 16);
    }

    public FragmentAddChildBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, which setStuduntInfoModle uses as local
        // field id 0.
        super(bindingComponent, root, 1);
        // Seventeen entries cover indices 0 to 16; both the tagged views and those in
        // sViewsWithIds land at the index that the casts below expect.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnBabySave = (Button) bindings[16];
        this.imgHead = (ImageView) bindings[3];
        // Clearing the binding tag frees the view's tag once it has been mapped.
        this.imgHead.setTag(null);
        this.ivSex = (ImageView) bindings[14];
        this.lnBoby = (LinearLayout) bindings[13];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (EditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (EditText) bindings[9];
        this.mboundView9.setTag(null);
        this.rlRelation = (RelativeLayout) bindings[15];
        this.title = (TextView) bindings[11];
        this.videoSetting = (ImageView) bindings[12];
        setRootTag(root);
        // listeners
        mCallback267 = new OnClickListener(this, 4);
        mCallback265 = new OnClickListener(this, 2);
        mCallback266 = new OnClickListener(this, 3);
        mCallback264 = new OnClickListener(this, 1);
        // Sets 0x40 so the first executeBindings reads every property and also attaches the click
        // listeners and text watchers, which happens only for that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits instead of OR-ing them, because 0x40 is part of every mask
            // in executeBindings and so already covers them.
            mDirtyFlags = 0x40L;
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
            // 112 is the variable id this binding accepts; any other id returns false so the
            // caller can tell the variable was not applied.
            case 112 :
                setStuduntInfoModle((StuduntInfoModle) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setStuduntInfoModle(StuduntInfoModle StuduntInfoModle) {
        // Moves the property-change listener in slot 0 to the new model, so later notifications
        // from it arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, StuduntInfoModle);
        this.mStuduntInfoModle = StuduntInfoModle;
        synchronized (this) {
            // Bit 0x1 is part of every property mask, so a new model refreshes all six displayed
            // values on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    public StuduntInfoModle getStuduntInfoModle() {
        return mStuduntInfoModle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStuduntInfoModle((StuduntInfoModle) object, fieldId);
        }
        return false;
    }
    // Maps a changed property id of the model to the dirty flag of the views depending on it
    private boolean onChangeStuduntInfoModle(StuduntInfoModle StuduntInfoModle, int fieldId) {
        // Field id 0 means that all properties changed and maps to 0x1. Ids 23, 24, 21, 25 and 53
        // set 0x2, 0x4, 0x8, 0x10 and 0x20, which executeBindings uses to re-read child_image,
        // child_name, child_birth, child_sex and hobbies. No id maps to child_relation alone, so
        // that value refreshes only on 0x1 or 0x40.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them in one locked step means a change that arrives while
        // this method runs sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String studuntInfoModleChildImage = null;
        java.lang.String studuntInfoModleChildRelation = null;
        java.lang.String studuntInfoModleChildName = null;
        java.lang.String studuntInfoModleChildBirth = null;
        StuduntInfoModle studuntInfoModle = mStuduntInfoModle;
        java.lang.String studuntInfoModleChildSex = null;
        java.lang.String noticeViewmodleGetSexStrStuduntInfoModleChildSex = null;
        java.lang.String studuntInfoModleHobbies = null;

        // 0x7f is the union of all seven bits. For example, a notification with field id 24 leaves
        // dirtyFlags at 0x4; only the 0x45 test matches, so only child_name is read and only
        // mboundView4 gets new text.
        if ((dirtyFlags & 0x7fL) != 0) {


                if ((dirtyFlags & 0x45L) != 0) {

                        if (studuntInfoModle != null) {
                            // read studuntInfoModle.child_name
                            studuntInfoModleChildName = studuntInfoModle.getChild_name();
                        }
                }
                if ((dirtyFlags & 0x41L) != 0) {

                        if (studuntInfoModle != null) {
                            // read studuntInfoModle.child_relation
                            studuntInfoModleChildRelation = studuntInfoModle.getChild_relation();
                        }
                }
                if ((dirtyFlags & 0x49L) != 0) {

                        if (studuntInfoModle != null) {
                            // read studuntInfoModle.child_birth
                            studuntInfoModleChildBirth = studuntInfoModle.getChild_birth();
                        }
                }
                // getSexStr is called even when the model is null, and then receives null.
                if ((dirtyFlags & 0x51L) != 0) {


                        if (studuntInfoModle != null) {
                            // read studuntInfoModle.child_sex
                            studuntInfoModleChildSex = studuntInfoModle.getChild_sex();
                        }


                        // read NoticeViewmodle.getSexStr(studuntInfoModle.child_sex)
                        noticeViewmodleGetSexStrStuduntInfoModleChildSex = NoticeViewmodle.getSexStr(studuntInfoModleChildSex);
                }
                if ((dirtyFlags & 0x43L) != 0) {

                        if (studuntInfoModle != null) {
                            // read studuntInfoModle.child_image
                            studuntInfoModleChildImage = studuntInfoModle.getChild_image();
                        }
                }
                if ((dirtyFlags & 0x61L) != 0) {

                        if (studuntInfoModle != null) {
                            // read studuntInfoModle.hobbies
                            studuntInfoModleHobbies = studuntInfoModle.getHobbies();
                        }
                }
        }
        // Uses the same mask as the child_image read, so the image loader runs only when that
        // value may have changed; a null model passes null to it.
        if ((dirtyFlags & 0x43L) != 0) {

            DrawableLoadingWrapper.displayAppImageWithCircleHolder(this.imgHead, studuntInfoModleChildImage);
        }
        // Only a full rebind reaches this block, so listeners and watchers are attached once
        // rather than on every property change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView1.setOnClickListener(mCallback264);
            this.mboundView2.setOnClickListener(mCallback265);
            this.mboundView5.setOnClickListener(mCallback266);
            this.mboundView7.setOnClickListener(mCallback267);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
        }
        // Each setText reuses the mask of its matching read above, so a view is written only when
        // its value was actually re-read.
        if ((dirtyFlags & 0x41L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, studuntInfoModleChildRelation);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, studuntInfoModleChildName);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, studuntInfoModleChildBirth);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, noticeViewmodleGetSexStrStuduntInfoModleChildSex);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, studuntInfoModleHobbies);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 3 and 4 pass the current model to ClassViewModle, and it may be null; ids 1 and 2
        // take no argument.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // studuntInfoModle
                StuduntInfoModle studuntInfoModle = mStuduntInfoModle;
                // ClassViewModle.selectSex(studuntInfoModle)
                ClassViewModle.selectSex(studuntInfoModle);
                break;
            }
            case 2: {
                // ClassViewModle.selectNewPhoto()
                ClassViewModle.selectNewPhoto();
                break;
            }
            case 3: {
                // localize variables for thread safety
                // studuntInfoModle
                StuduntInfoModle studuntInfoModle = mStuduntInfoModle;
                // ClassViewModle.selectBirth(studuntInfoModle)
                ClassViewModle.selectBirth(studuntInfoModle);
                break;
            }
            case 1: {
                // NoticeViewmodle.backClick()
                NoticeViewmodle.backClick();
                break;
            }
        }
    }
    public static FragmentAddChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentAddChildBinding)DataBindingUtil.<FragmentAddChildBinding>inflate(inflater, R.layout.fragment_add_child, root, attachToRoot, bindingComponent);
    }
    public static FragmentAddChildBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddChildBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the returned root is detached and not attached to any
        // container.
        return bind(inflater.inflate(R.layout.fragment_add_child, null, false), bindingComponent);
    }
    public static FragmentAddChildBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddChildBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root tag must name this layout; a view inflated from another layout fails here
        // instead of failing on a cast later.
        if (!"layout/fragment_add_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddChildBinding(bindingComponent, view);
    }
}
