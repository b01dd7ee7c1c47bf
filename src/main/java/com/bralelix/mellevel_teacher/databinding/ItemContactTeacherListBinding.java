/*
 * Binds one InfoListBean to a list-row layout of seven views: a circular image plus name, count,
 * grant, content and time texts. Setting the model through setVariable or setTeacherInfoModle
 * registers it as an observed field, sets a dirty bit and requests a rebind. Later property
 * changes on that bean arrive through onFieldChange and set narrower bits. executeBindings reads
 * mDirtyFlags once under the lock and clears it, then recomputes and writes only the values whose
 * bits are set, so a change to a single property touches only the views that depend on it.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrolia.library.entries.teacher.TeacherInfoModle.InfoListBean;
import com.garrolia.library.transformer.DrawableLoadingWrapper;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle;

public class ItemContactTeacherListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView content;
    private final LinearLayout rootLayout;
    private final ImageView imageView;
    private final TextView countText;
    private final TextView nameText;
    private final TextView grantText;
    private final TextView timeText;
    /**
     * Current model, possibly null; when null every getter read in executeBindings is skipped and
     * the text views that take a model string directly receive null.
     */
    private InfoListBean mTeacherInfoModle;

    /**
     * Bit set of pending work: 0x1 means the whole model was replaced, 0x2, 0x4, 0x8 and 0x10 each
     * mean one model property changed, and 0x20 means full invalidation. Starting at -1 keeps
     * hasPendingBindings true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ItemContactTeacherListBinding(DataBindingComponent bindingComponent,  View root) {
        // The third argument reserves one observable slot, which setTeacherInfoModle uses as local
        // field 0 through updateRegistration.
        super(bindingComponent, root, 1);
        // mapBindings walks the layout and returns seven views indexed by their binding tags, with
        // index 0 being the root LinearLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.content = (TextView)bindings[5];
        // Each bound view's lookup tag is cleared once the view has been captured in a field; the
        // root then receives the binding itself through setRootTag.
        this.content.setTag(null);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView)bindings[1];
        this.imageView.setTag(null);
        this.countText = (TextView)bindings[2];
        this.countText.setTag(null);
        this.nameText = (TextView)bindings[3];
        this.nameText.setTag(null);
        this.grantText = (TextView)bindings[4];
        this.grantText.setTag(null);
        this.timeText = (TextView)bindings[6];
        this.timeText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass runs even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough because every block in executeBindings tests a mask that
                // includes 0x20, so all views refresh.
                mDirtyFlags = 0x20L;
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
            case 115 :
                setTeacherInfoModle((InfoListBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTeacherInfoModle(InfoListBean TeacherInfoModle) {
        // Registering before storing moves the change listener on slot 0 from the previous bean to
        // the new one, so notifications from the old bean stop reaching onFieldChange.
        updateRegistration(0, TeacherInfoModle);
        this.mTeacherInfoModle = TeacherInfoModle;
        synchronized(this) {
            // Bit 0x1 is part of every mask tested in executeBindings, so replacing the model
            // refreshes all six bound views.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that variable 115 changed, then schedules
        // executeBindings instead of binding immediately.
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    public InfoListBean getTeacherInfoModle() {
        return mTeacherInfoModle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the registered model; any other slot is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTeacherInfoModle((InfoListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTeacherInfoModle(InfoListBean TeacherInfoModle, int fieldId) {
        // Maps a property id from the model to one dirty bit, with field id 0 meaning the whole
        // bean changed. Returning true tells the base class a rebind is needed, and unknown ids
        // return false and cause no work. For example, id 51 sets 0x4, which only the grant mask
        // 0x25 tests, so only grantText is rewritten; likewise 38 reaches only content, 39 only
        // count and 120 only time.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 38: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 39: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 51: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 120: {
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
        // The flags are snapshotted and cleared under the same lock the setters use, so a change
        // arriving while the views are updated sets a fresh bit for the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String teacherInfoModleTime = null;
        int countVISIBLEGONE = 0;
        java.lang.String androidContentResourcesStringZuokuohaoAndroidUtilSstringCacheGgetGrantDateTeacherInfoModleGrantAndroidContentResourcesStringYoukuohao = null;
        java.lang.String teacherInfoModleCount = null;
        java.lang.String teacherInfoModleImageId = null;
        // Read once into a local so every value in this pass comes from the same bean even if the
        // setter runs meanwhile.
        InfoListBean teacherInfoModle = mTeacherInfoModle;
        java.lang.String androidContentResourcesStringZuokuohaoAndroidUtilSstringCacheGgetGrantDateTeacherInfoModleGrant = null;
        java.lang.String teacherInfoModleTeacherName = null;
        java.lang.String teacherInfoModleContentStr = null;
        java.lang.String teacherInfoModleGrant = null;

        // 0x3f covers all six flag bits; if none is set there is nothing to compute.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Time depends on bits 0x1, 0x10 and 0x20 (mask 0x31); a time-only change of 0x10
            // fails every other mask, so nothing else is computed.
            if (((dirtyFlags & 0x31L) != 0) && (teacherInfoModle != null)) {
                // read TeacherInfoModle.time
                teacherInfoModleTime = teacherInfoModle.getTime();
            }
            if (((dirtyFlags & 0x29L) != 0) && (teacherInfoModle != null)) {
                // read TeacherInfoModle.contentStr
                teacherInfoModleContentStr = teacherInfoModle.getContentStr();
            }
            // The count both fills countText and decides its visibility: when TextUtils.isEmpty
            // reports it empty the view becomes GONE, otherwise VISIBLE.
            if ((dirtyFlags & 0x23L) != 0) {


                    if (teacherInfoModle != null) {
                        // read TeacherInfoModle.count
                        teacherInfoModleCount = teacherInfoModle.getCount();
                    }


                    // read TextUtils.isEmpty(TeacherInfoModle.count)
                    boolean teacherInfoModleCountAndroidUtilSstringCacheGisEmptyTeacherInfoModleCount = com.quanevik.appshelf.converter.TextUtils.isEmpty(teacherInfoModleCount);
                if ((dirtyFlags & 0x23L) != 0) {
                    if (teacherInfoModleCountAndroidUtilSstringCacheGisEmptyTeacherInfoModleCount) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read TextUtils.isEmpty(TeacherInfoModle.count) ? View.GONE : View.VISIBLE
                    countVISIBLEGONE = ((teacherInfoModleCountAndroidUtilSstringCacheGisEmptyTeacherInfoModleCount) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x21L) != 0) {


                    if (teacherInfoModle != null) {
                        // read TeacherInfoModle.image_id
                        teacherInfoModleImageId = teacherInfoModle.getImage_id();
                        // read TeacherInfoModle.teacher_name
                        teacherInfoModleTeacherName = teacherInfoModle.getTeacher_name();
                    }
            }
            // The grant text is the R.string.zuokuohao string, then
            // ClassViewModle.getGrant(grant), then the R.string.youkuohao string, concatenated.
            // getGrant is still called when the model is null, with a null argument.
            if ((dirtyFlags & 0x25L) != 0) {


                    if (teacherInfoModle != null) {
                        // read TeacherInfoModle.grant
                        teacherInfoModleGrant = teacherInfoModle.getGrant();
                    }


                    // read ClassViewModle.getGrant(TeacherInfoModle.grant)
                    java.lang.String teacherInfoModleGrantAndroidUtilSstringCacheGgetGrant = ClassViewModle.getGrant(teacherInfoModleGrant);
                    // read @string/zuokuohao + ClassViewModle.getGrant(TeacherInfoModle.grant)
                    androidContentResourcesStringZuokuohaoAndroidUtilSstringCacheGgetGrantDateTeacherInfoModleGrant = new StringBuilder()
                        .append(grantText.getResources().getString(R.string.zuokuohao))
                        .append(teacherInfoModleGrantAndroidUtilSstringCacheGgetGrant).toString();


                    // read (@string/zuokuohao + ClassViewModle.getGrant(TeacherInfoModle.grant)) + @string/youkuohao
                    androidContentResourcesStringZuokuohaoAndroidUtilSstringCacheGgetGrantDateTeacherInfoModleGrantAndroidContentResourcesStringYoukuohao = new StringBuilder()
                        .append(androidContentResourcesStringZuokuohaoAndroidUtilSstringCacheGgetGrantDateTeacherInfoModleGrant)
                        .append(grantText.getResources().getString(R.string.youkuohao)).toString();
            }
        }

        // Each write block uses the same mask as its compute block, so a view is only written when
        // its value was computed in this pass; otherwise the local would still be null.
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.content, teacherInfoModleContentStr);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Image and name share mask 0x21, so they change only on model replacement or full
            // invalidation, never on a single property notification.
            DrawableLoadingWrapper.displayAppImageWithCircleHolder(this.imageView, teacherInfoModleImageId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, teacherInfoModleTeacherName);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.countText.setVisibility(countVISIBLEGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, teacherInfoModleCount);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.grantText, androidContentResourcesStringZuokuohaoAndroidUtilSstringCacheGgetGrantDateTeacherInfoModleGrantAndroidContentResourcesStringYoukuohao);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, teacherInfoModleTime);
        }
    }
    public static ItemContactTeacherListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemContactTeacherListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_contact_teacher_list and creates this binding for it; with
        // attachToRoot false the parent only supplies layout params.
        return DataBindingUtil.<ItemContactTeacherListBinding>inflate(inflater, R.layout.item_contact_teacher_list, root, attachToRoot, bindingComponent);
    }
    public static ItemContactTeacherListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemContactTeacherListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with no parent means the root's layout params from the XML are not applied
        // before bind runs.
        return bind(inflater.inflate(R.layout.item_contact_teacher_list, null, false), bindingComponent);
    }
    public static ItemContactTeacherListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemContactTeacherListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must name exactly this layout, so a view inflated from a different layout
        // fails fast with a RuntimeException.
        if (!"layout/item_contact_teacher_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemContactTeacherListBinding(bindingComponent, view);
    }
}
