/*
 * Keeps the views of the fragment_teacher_grant_info layout in step with one
 * TeacherInfoModle.InfoListBean and sends two row clicks to TeacherViewModle. setInfoListBean
 * stores the bean, registers for its change notices and sets a dirty bit, and onFieldChange sets
 * narrower bits when single fields report changes. executeBindings later takes and clears those
 * bits under the object lock and rewrites only the views they cover. mDirtyFlags is the state
 * these paths share: 0x1 means the whole bean, 0x2 and 0x4 single fields, and 0x8 everything
 * including the click listeners. The static inflate and bind methods build an instance, and the
 * constructor schedules the first full pass.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;

import com.garrolia.library.entries.teacher.TeacherInfoModle;
import com.garrolia.library.transformer.DrawableLoadingWrapper;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle;
import com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle;

public class FragmentTeacherGrantInfoBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the view with id ln_boby in slot 9 of the bindings array; the other nine views have
        // their tags cleared in the constructor instead.
        sViewsWithIds.put(R.id.ln_boby, 9);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout layoutRoot;
    private final android.widget.ImageView headImage;
    private final android.widget.LinearLayout grantLayout;
    private final android.widget.TextView grantText;
    private final android.widget.LinearLayout classLayout;
    private final android.widget.TextView className;
    private final android.widget.TextView mobileText;
    private final android.widget.TextView sexText;
    private final android.widget.ImageView sexImage;
    // variables
    private TeacherInfoModle.InfoListBean mInfoListBean;
    public final LinearLayout lnBoby;

    // listeners
    private final android.view.View.OnClickListener changeClassListener;
    private final android.view.View.OnClickListener changeGrantListener;

    public FragmentTeacherGrantInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; only field 0, the bean, is registered, in
        // setInfoListBean.
        super(bindingComponent, root, 1);
        // Collects the layout's 10 views into slots 0 to 9, with slot 0 the root.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.lnBoby = (LinearLayout) bindings[9];
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.headImage = (android.widget.ImageView) bindings[1];
        this.headImage.setTag(null);
        this.grantLayout = (android.widget.LinearLayout) bindings[2];
        this.grantLayout.setTag(null);
        this.grantText = (android.widget.TextView) bindings[3];
        this.grantText.setTag(null);
        this.classLayout = (android.widget.LinearLayout) bindings[4];
        this.classLayout.setTag(null);
        this.className = (android.widget.TextView) bindings[5];
        this.className.setTag(null);
        this.mobileText = (android.widget.TextView) bindings[6];
        this.mobileText.setTag(null);
        this.sexText = (android.widget.TextView) bindings[7];
        this.sexText.setTag(null);
        this.sexImage = (android.widget.ImageView) bindings[8];
        this.sexImage.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        this.changeClassListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.changeGrantListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Queues the first full pass; without it no view text or listener would be set until the
        // bean changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because every mask that writes a view in executeBindings
                // (0x9, 0x8, 0xb, 0xd) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by a change or by invalidateAll still waits for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 59 is the bean's variable id; any other id is refused by returning false.
        if (59 == variableId) {
            setInfoListBean((TeacherInfoModle.InfoListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfoListBean(TeacherInfoModle.InfoListBean InfoListBean) {
        // Registers the bean under local field id 0 so its change notices reach onFieldChange case
        // 0; a new bean replaces the old registration.
        updateRegistration(0, InfoListBean);
        this.mInfoListBean = InfoListBean;
        synchronized(this) {
            // Bit 0x1 marks the whole bean as changed, which every view branch in executeBindings
            // reads.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    public TeacherInfoModle.InfoListBean getInfoListBean() {
        return mInfoListBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, so any other id changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeInfoListBean((TeacherInfoModle.InfoListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfoListBean(TeacherInfoModle.InfoListBean InfoListBean, int fieldId) {
        // Field id 0 means the bean reported all of its properties changed, so the whole-bean bit
        // is set; returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    // Field 32 sets 0x4, which only the class-name branch (mask 0xd) reads.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    // Field 51 sets 0x2, which only the grant branch (mask 0xb) reads.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Any other field id touches no bound view, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared in one locked step, so a change that arrives during
            // this pass sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoListBeanImageId = null;
        boolean infoListBeanGrantEqualsLinglinglingOrYi = false;
        java.lang.String infoListBeanClassName = null;
        java.lang.String classViewModleGetGrantInfoListBeanGrant = null;
        java.lang.String noticeViewmodleGetSexStrInfoListBeanTeacherSex = null;
        java.lang.String infoListBeanTeacherSex = null;
        java.lang.String infoListBeanMobile = null;
        boolean infoListBeanGrantEqualsLingling = false;
        com.garrolia.library.entries.teacher.TeacherInfoModle.InfoListBean infoListBean = mInfoListBean;
        int infoListBeanGrantEqualsLinglinglingOrYiViewGONEViewVISIBLE = 0;
        boolean infoListBeanGrantEqualsYi = false;
        java.lang.String infoListBeanGrant = null;

        // When an input bit is clear, its values stay null or false and the matching view branch
        // below is skipped as well.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0x9 means the bean was replaced or everything was invalidated; with a null bean
                // the three strings stay null and getSexStr still receives that null.
                if ((dirtyFlags & 0x9L) != 0) {
                        if (infoListBean != null) {
                            // read infoListBean.imageId
                            infoListBeanImageId = infoListBean.getImage_id();
                            // read infoListBean.sex
                            infoListBeanTeacherSex = infoListBean.getTeacher_sex();
                            // read infoListBean.mobile
                            infoListBeanMobile = infoListBean.getMobile();
                        }

                    // read NoticeViewmodle.getSexStr(infoListBean.sex)
                    noticeViewmodleGetSexStrInfoListBeanTeacherSex = NoticeViewmodle.getSexStr(infoListBeanTeacherSex);
                }
                // 0xd adds the field-32 bit to the whole-bean and full-invalidate bits.
                if ((dirtyFlags & 0xdL) != 0) {


                    if (infoListBean != null) {
                        // read infoListBean.className
                        infoListBeanClassName = infoListBean.getClass_name();
                    }
                }
                // 0xb adds the field-51 bit; both the grant text and the class row's visibility
                // come from the grant.
                if ((dirtyFlags & 0xbL) != 0) {


                        if (infoListBean != null) {
                            // read infoListBean.grant
                            infoListBeanGrant = infoListBean.getGrant();
                        }
                    // read ClassViewModle.getGrant(infoListBean.grant)
                    classViewModleGetGrantInfoListBeanGrant = ClassViewModle.getGrant(infoListBeanGrant);
                        // A null grant leaves both comparisons false, so the class row ends up
                        // VISIBLE.
                        if (infoListBeanGrant != null) {
                            // read infoListBean.grant.equals(@string/linglingling)
                            infoListBeanGrantEqualsLingling = infoListBeanGrant.equals(classLayout.getResources().getString(R.string.linglingling));
                        }

                    // Records the first comparison's outcome: 0x20 when the grant equals
                    // R.string.linglingling, else 0x10, which the next block needs before it
                    // compares against R.string.yi.
                    if((dirtyFlags & 0xbL) != 0) {
                        if(infoListBeanGrantEqualsLingling) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                }
        }

        // Runs only when the first comparison failed, so the second comparison is skipped once the
        // first has matched.
        if ((dirtyFlags & 0x10L) != 0) {
                if (infoListBeanGrant != null) {
                    // read infoListBean.grant.equals(@string/yi)
                    infoListBeanGrantEqualsYi = infoListBeanGrant.equals(classLayout.getResources().getString(R.string.yi));
                }
        }
        // Example: a grant equal to R.string.yi gives false then true, the OR is true and
        // classLayout becomes GONE; any other grant, null included, gives VISIBLE.
        if ((dirtyFlags & 0xbL) != 0) {

                // read infoListBean.grant.equals(@string/linglingling) || infoListBean.grant.equals(@string/yi)
                infoListBeanGrantEqualsLinglinglingOrYi = (infoListBeanGrantEqualsLingling) || (infoListBeanGrantEqualsYi);
                if((dirtyFlags & 0xbL) != 0) {
                    if(infoListBeanGrantEqualsLinglinglingOrYi) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read infoListBean.grant.equals(@string/linglingling) || infoListBean.grant.equals(@string/yi) ? View.GONE : View.VISIBLE
                infoListBeanGrantEqualsLinglinglingOrYiViewGONEViewVISIBLE = ((infoListBeanGrantEqualsLinglinglingOrYi) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Head image and sex icon are drawn by static helpers that take the view and the raw
            // string, which may be null.
            DrawableLoadingWrapper.displayAppImageWithCircleHolder(this.headImage, infoListBeanImageId);
            TextViewBindingAdapter.setText(this.mobileText, infoListBeanMobile);
            TextViewBindingAdapter.setText(this.sexText, noticeViewmodleGetSexStrInfoListBeanTeacherSex);
            ClassViewModle.displayAppImageWithSex(this.sexImage, infoListBeanTeacherSex);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on a full invalidate (0x8), since both are fixed at
            // construction.
            this.grantLayout.setOnClickListener(changeGrantListener);
            this.classLayout.setOnClickListener(changeClassListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Text and visibility are written in the same branch because both derive from the same
            // grant value.
            TextViewBindingAdapter.setText(this.grantText, classViewModleGetGrantInfoListBeanGrant);
            this.classLayout.setVisibility(infoListBeanGrantEqualsLinglinglingOrYiViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.className, infoListBeanClassName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // infoListBean
                com.garrolia.library.entries.teacher.TeacherInfoModle.InfoListBean infoListBean = mInfoListBean;

                // The grant row (source id 1) passes the current bean to changeGrant.
                com.bralelix.mellevel_teacher.component.manager.viewmodel.TeacherViewModle.changeGrant(infoListBean);
                break;
            }
            case 2: {
                // localize variables for thread safety
                // infoListBean
                com.garrolia.library.entries.teacher.TeacherInfoModle.InfoListBean infoListBean = mInfoListBean;

                // The class row (source id 2) passes the current bean to changeClass.
                com.bralelix.mellevel_teacher.component.manager.viewmodel.TeacherViewModle.changeClass(infoListBean);
                break;
            }
        }
    }
    public static FragmentTeacherGrantInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTeacherGrantInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding; the cast fails if the
        // layout maps to a different binding class.
        return (FragmentTeacherGrantInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.fragment_teacher_grant_info, root, attachToRoot, bindingComponent);
    }
    public static FragmentTeacherGrantInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTeacherGrantInfoBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the tag check below applies.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.fragment_teacher_grant_info, null, false), bindingComponent);
    }
    public static FragmentTeacherGrantInfoBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTeacherGrantInfoBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout throws rather than
        // being bound with the wrong slots.
        if (!"layout/fragment_teacher_grant_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTeacherGrantInfoBinding(bindingComponent, view);
    }
}
