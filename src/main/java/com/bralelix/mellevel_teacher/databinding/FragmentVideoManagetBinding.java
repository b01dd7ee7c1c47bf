/*
 * Drives a selection screen whose one data-driven view, selectText, is dark and clickable while an
 * observable list of strings has items, and grey and not clickable when it is empty or null.
 * Setters store the list, a type string, the view model and a channel list, each setting a bit in
 * mDirtyFlags and requesting a rebind; the list is also observed, so its changes set bit 0x1.
 * executeBindings updates selectText only for bits 0x1 or 0x20. The other values are read from
 * their fields when a click arrives and passed to the view model if one is set.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garrolia.library.entries.babyonline.MonitorChannel;
import com.garrolia.library.entries.babyonline.PlayerListModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.baby.viewmodle.VideoManagerViewModle;

import java.util.ArrayList;

public class FragmentVideoManagetBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 11 hold views found by layout id; no expression writes to any of them,
        // including the radio group and its four buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.jiantou, 5);
        sViewsWithIds.put(R.id.rg_type, 6);
        sViewsWithIds.put(R.id.type_cycle, 7);
        sViewsWithIds.put(R.id.type_time, 8);
        sViewsWithIds.put(R.id.type_auth, 9);
        sViewsWithIds.put(R.id.type_auth_class, 10);
        sViewsWithIds.put(R.id.ln_setting, 11);
    }
    // views
    @NonNull
    public final TextView checkAll;
    @NonNull
    public final ImageView jiantou;
    @NonNull
    public final LinearLayout lnSetting;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView backButton;
    @NonNull
    private final TextView selectText;
    @NonNull
    public final RadioGroup rgType;
    @NonNull
    public final TextView title;
    @NonNull
    public final RadioButton typeAuth;
    @NonNull
    public final RadioButton typeAuthClass;
    @NonNull
    public final RadioButton typeCycle;
    @NonNull
    public final RadioButton typeTime;
    // variables
    private PlayerListModle mPlayerListModle;
    /**
     * mType, mKindergartenViewModle and mMonitorChannels are never rendered; the click handlers
     * are their only readers.
     */
    private String mType;
    private ObservableArrayList<String> mList;
    private VideoManagerViewModle mKindergartenViewModle;
    private ArrayList<MonitorChannel> mMonitorChannels;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback76;
    private final View.OnClickListener mCallback77;
    /**
     * Source ids: mCallback75 is 1 for backButton, mCallback76 is 2 for checkAll, mCallback77 is 3
     * for selectText.
     */
    private final View.OnClickListener mCallback75;

    public FragmentVideoManagetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local observer slot, slot 0, is kept for the list in setList.
        super(bindingComponent, root, 1);
        // Fills 12 slots: tagged views take 0 to 3, the id-only views of sViewsWithIds take 4 to
        // 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.checkAll = (TextView) bindings[2];
        this.checkAll.setTag(null);
        this.jiantou = (ImageView) bindings[5];
        this.lnSetting = (LinearLayout) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.selectText = (TextView) bindings[3];
        this.selectText.setTag(null);
        this.rgType = (RadioGroup) bindings[6];
        this.title = (TextView) bindings[4];
        this.typeAuth = (RadioButton) bindings[9];
        this.typeAuthClass = (RadioButton) bindings[10];
        this.typeCycle = (RadioButton) bindings[7];
        this.typeTime = (RadioButton) bindings[8];
        setRootTag(root);
        // listeners
        mCallback76 = new OnClickListener(this, 2);
        mCallback77 = new OnClickListener(this, 3);
        mCallback75 = new OnClickListener(this, 1);
        // The listeners must exist first, because the pass triggered here attaches them under bit
        // 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone still passes both checks in executeBindings, since mask 0x21 contains
                // it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Casts without checking, so a value of the wrong class raises ClassCastException; an
        // unknown id returns false and changes nothing.
        switch (variableId) {
            case 93 :
                setPlayerListModle((PlayerListModle) variable);
                break;
            case 126 :
                setType((String) variable);
                break;
            case 72 :
                setList((ObservableArrayList<String>) variable);
                break;
            case 68 :
                setKindergartenViewModle((VideoManagerViewModle) variable);
                break;
            case 78 :
                setMonitorChannels((ArrayList<MonitorChannel>) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Unlike the other setters, this one sets no dirty bit and requests no rebind.
     */
    public void setPlayerListModle(@Nullable PlayerListModle PlayerListModle) {
        this.mPlayerListModle = PlayerListModle;
    }
    @Nullable
    public PlayerListModle getPlayerListModle() {
        return mPlayerListModle;
    }

    public void setType(@Nullable String Type) {
        this.mType = Type;
        synchronized(this) {
            // Bit 0x4 is in neither mask that executeBindings tests, so the rebind updates no
            // view; the new type matters only to the next selectText click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    @Nullable
    public String getType() {
        return mType;
    }

    public void setList(@Nullable ObservableArrayList<String> List) {
        // Moves the slot 0 observer to the new list, so its change events reach onChangeList and
        // can recolor selectText with no further setList call.
        updateRegistration(0, List);
        this.mList = List;
        synchronized(this) {
            // Bit 0x1 is in mask 0x21, so a new list, or null, recomputes the color and
            // clickability of selectText at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Nullable
    public ObservableArrayList<String> getList() {
        return mList;
    }

    public void setKindergartenViewModle(@Nullable VideoManagerViewModle KindergartenViewModle) {
        this.mKindergartenViewModle = KindergartenViewModle;
        synchronized(this) {
            // Like the type, bit 0x8 updates no view; while the view model is null, all three
            // clicks do nothing.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Nullable
    public VideoManagerViewModle getKindergartenViewModle() {
        return mKindergartenViewModle;
    }

    public void setMonitorChannels(@Nullable ArrayList<MonitorChannel> MonitorChannels) {
        this.mMonitorChannels = MonitorChannels;
        synchronized(this) {
            // Bit 0x10 also updates no view; the channels reach the view model on the checkAll and
            // selectText clicks.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Nullable
    public ArrayList<MonitorChannel> getMonitorChannels() {
        return mMonitorChannels;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeList((ObservableArrayList<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only change events with field id 0 set bit 0x1; any other id returns false, so no rebind is
     * scheduled.
     */
    private boolean onChangeList(ObservableArrayList<String> List, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a change that arrives during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String type = null;
        int listSize = 0;
        int selectTextAndroidColorC333333AndroidColorC999999 = 0;
        boolean listNotEmpty = false;
        android.databinding.ObservableArrayList<java.lang.String> list = null;
        com.bralelix.mellevel_teacher.component.baby.viewmodle.VideoManagerViewModle kindergartenViewModle = null;
        java.util.ArrayList<com.garrolia.library.entries.babyonline.MonitorChannel> monitorChannels = null;

        type = mType;
        list = mList;
        kindergartenViewModle = mKindergartenViewModle;
        monitorChannels = mMonitorChannels;

        // Runs for a new or changed list or a full invalidation; a null list counts as size 0.
        // Example: three strings give listSize 3, listNotEmpty true and color c333333; an empty or
        // null list gives c999999.
        if ((dirtyFlags & 0x21L) != 0) {
                // read list.size()
                if (list != null) {
                    listSize = list.size();
                }

                // read list.size() != 0
                listNotEmpty = (listSize) != (0);
            // These branch bits go into the local copy only, after mDirtyFlags was already
            // cleared.
            if((dirtyFlags & 0x21L) != 0) {
                if(listNotEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if(listNotEmpty) {
                    // The color is resolved through selectText, so it comes from that view's
                    // resources.
                    selectTextAndroidColorC333333AndroidColorC999999 = getColorFromResource(selectText, R.color.c333333);
                }
            else {
                    selectTextAndroidColorC333333AndroidColorC999999 = getColorFromResource(selectText, R.color.c999999);
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.checkAll.setOnClickListener(mCallback76);
            this.backButton.setOnClickListener(mCallback75);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.selectText.setTextColor(selectTextAndroidColorC333333AndroidColorC999999);
            // ViewBindingAdapter.setOnClick attaches mCallback77 and makes the view clickable only
            // when listNotEmpty is true, so with an empty list a tap does not reach the update
            // handler.
            ViewBindingAdapter.setOnClick(this.selectText, mCallback77, listNotEmpty);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case skips its call when no view model is set; only select receives the clicked
        // view.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // list
                android.databinding.ObservableArrayList<java.lang.String> list = mList;
                // monitorChannels
                java.util.ArrayList<com.garrolia.library.entries.babyonline.MonitorChannel> monitorChannels = mMonitorChannels;
                // viewModle
                com.bralelix.mellevel_teacher.component.baby.viewmodle.VideoManagerViewModle viewModle = mKindergartenViewModle;
                // viewModle != null
                boolean viewModleJavaLangObjectNull = false;
                viewModleJavaLangObjectNull = (viewModle) != (null);
                if (viewModleJavaLangObjectNull) {
                    // A checkAll click passes the clicked view, the channel list and the string
                    // list to select.
                    viewModle.select(callbackArg_0, monitorChannels, list);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // list
                android.databinding.ObservableArrayList<java.lang.String> list = mList;
                // viewModle
                com.bralelix.mellevel_teacher.component.baby.viewmodle.VideoManagerViewModle viewModle = mKindergartenViewModle;
                // type
                java.lang.String type = mType;
                // monitorChannels
                java.util.ArrayList<com.garrolia.library.entries.babyonline.MonitorChannel> monitorChannels = mMonitorChannels;
                // viewModle != null
                boolean viewModleJavaLangObjectNull = false;
                viewModleJavaLangObjectNull = (viewModle) != (null);
                if (viewModleJavaLangObjectNull) {
                    // A selectText click passes the list, the type and the channels to update; a
                    // tap reaches this only while the list has items.
                    viewModle.update(list, type, monitorChannels);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModle
                com.bralelix.mellevel_teacher.component.baby.viewmodle.VideoManagerViewModle viewModle = mKindergartenViewModle;
                // viewModle != null
                boolean viewModleJavaLangObjectNull = false;
                viewModleJavaLangObjectNull = (viewModle) != (null);
                if (viewModleJavaLangObjectNull) {
                    // The back button click ignores every value except the view model.
                    viewModle.backClick();
                }
                break;
            }
        }
    }

    @NonNull
    public static FragmentVideoManagetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVideoManagetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding for its root.
        return DataBindingUtil.<FragmentVideoManagetBinding>inflate(inflater, R.layout.fragment_video_managet, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentVideoManagetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVideoManagetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.fragment_video_managet, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentVideoManagetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVideoManagetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, otherwise a RuntimeException quoting the tag
        // found is thrown.
        if (!"layout/fragment_video_managet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVideoManagetBinding(bindingComponent, view);
    }
}
