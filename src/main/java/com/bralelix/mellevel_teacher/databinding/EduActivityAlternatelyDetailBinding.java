/*
 * Binds the edu_activity_alternately_detail layout to an AlternatelyViewModel and routes five
 * click sources to it. The constructor collects sixteen view slots, creates one click wrapper per
 * source id and calls invalidateAll. The first executeBindings pass then attaches those wrappers
 * to the two image and text pairs and the record image. setAlternately only stores the model and
 * raises its own flag. Each click reads mAlternately at that moment in _internalCallbackOnClick,
 * so swapping or clearing the model changes click handling without rewiring any listener.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrolia.library.audiorecord.AudioSurfaceView;
import com.garrolia.library.view.SimpleListView;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.AlternatelyViewModel;
import com.zhy.autolayout.AutoRelativeLayout;

public class EduActivityAlternatelyDetailBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 are not listed here. Those five views carry click expressions, so
        // mapBindings finds them through their binding tags instead of by id. The listed views, 6
        // to 15, have ids only.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slv_listView, 6);
        sViewsWithIds.put(R.id.audio, 7);
        sViewsWithIds.put(R.id.background, 8);
        sViewsWithIds.put(R.id.textView6, 9);
        sViewsWithIds.put(R.id.left_audio_anim, 10);
        sViewsWithIds.put(R.id.right_audio_anim, 11);
        sViewsWithIds.put(R.id.audio_evaluate_result, 12);
        sViewsWithIds.put(R.id.progressview, 13);
        sViewsWithIds.put(R.id.bt_refreshtoken, 14);
        sViewsWithIds.put(R.id.progressbar, 15);
    }
    // views
    public final ConstraintLayout audio;
    public final TextView audioEvaluateResult;
    public final ImageView background;
    public final TextView btRefreshtoken;
    public final ImageView ivAudioCommit;
    public final ImageView ivAudioRecord;
    public final ImageView ivBackPlayer;
    public final AudioSurfaceView leftAudioAnim;
    @NonNull
    private final com.zhy.autolayout.AutoRelativeLayout mboundView0;
    public final ProgressBar progressbar;
    public final LinearLayout progressview;
    public final AudioSurfaceView rightAudioAnim;
    public final SimpleListView slvListView;
    public final TextView textView6;
    public final TextView tvAudioCommit;
    public final TextView tvBackPlayer;
    // variables
    @Nullable
    private AlternatelyViewModel mAlternately;
    // listeners
    private final android.view.View.OnClickListener mCallback124;
    private final android.view.View.OnClickListener mCallback125;
    private final android.view.View.OnClickListener mCallback122;
    private final android.view.View.OnClickListener mCallback123;
    private final android.view.View.OnClickListener mCallback121;

    public EduActivityAlternatelyDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Sixteen slots cover index 0 for the root, 1 to 5 for the click views and 6 to 15 from
        // sViewsWithIds. A smaller size would leave no room for the highest slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.audio = (ConstraintLayout) bindings[7];
        this.audioEvaluateResult = (TextView) bindings[12];
        this.background = (ImageView) bindings[8];
        this.btRefreshtoken = (TextView) bindings[14];
        this.ivAudioCommit = (ImageView) bindings[3];
        // After lookup, the binding tag on each clicked view is cleared, as it is on the root. The
        // root's cleared tag is also why a second bind call on the same root view fails its check.
        this.ivAudioCommit.setTag(null);
        this.ivAudioRecord = (ImageView) bindings[1];
        this.ivAudioRecord.setTag(null);
        this.ivBackPlayer = (ImageView) bindings[2];
        this.ivBackPlayer.setTag(null);
        this.leftAudioAnim = (AudioSurfaceView) bindings[10];
        this.mboundView0 = (com.zhy.autolayout.AutoRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressbar = (ProgressBar) bindings[15];
        this.progressview = (LinearLayout) bindings[13];
        this.rightAudioAnim = (AudioSurfaceView) bindings[11];
        this.slvListView = (SimpleListView) bindings[6];
        this.textView6 = (TextView) bindings[9];
        this.tvAudioCommit = (TextView) bindings[5];
        this.tvAudioCommit.setTag(null);
        this.tvBackPlayer = (TextView) bindings[4];
        this.tvBackPlayer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback124 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback125 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback122 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback123 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback121 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Java field initializers run after super returns and leave mDirtyFlags at all ones.
        // invalidateAll then sets exactly 0x2, so the first executeBindings attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set. It stands for a full refresh and is separate from bit 0x1,
                // which setAlternately raises.
                mDirtyFlags = 0x2L;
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
        // Only id 8, the same id passed to notifyPropertyChanged, is accepted. The cast throws
        // ClassCastException when the value is not an AlternatelyViewModel, and any other id
        // returns false and stores nothing.
        boolean variableSet = true;
        switch(variableId) {
            case 8 :
                setAlternately((AlternatelyViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the model before raising bit 0x1 so the scheduled pass reads the new value. A null
     * model is allowed and makes every click a no-op. Observers of this binding are notified with
     * id 8, then a rebind is requested.
     */
    public void setAlternately(@Nullable AlternatelyViewModel Alternately) {
        this.mAlternately = Alternately;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public AlternatelyViewModel getAlternately() {
        return mAlternately;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlternatelyViewModel alternately = mAlternately;

        // Runs only when bit 0x2 is set, which means after construction or invalidateAll. For
        // example, with flags 0x2 all five listeners are attached. A later setAlternately gives
        // 0x1, so this block is skipped and the listeners already in place keep working.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivAudioCommit.setOnClickListener(mCallback123);
            this.ivAudioRecord.setOnClickListener(mCallback121);
            this.ivBackPlayer.setOnClickListener(mCallback122);
            this.tvAudioCommit.setOnClickListener(mCallback125);
            this.tvBackPlayer.setOnClickListener(mCallback124);
        }
    }
    // callback impls: routes each click source id to the view model
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Two views share each handler for back and commit. Id 2 (ivBackPlayer) and id 4
        // (tvBackPlayer) both call backAudioPlayer, and id 3 (ivAudioCommit) and id 5
        // (tvAudioCommit) both call audioCommit. Id 1 alone calls audioRecordClick.
        switch(sourceId) {
            case 1: {
                // The field is read once into a local so the null check and the call use the same
                // reference, even if setAlternately runs in between. While no model is set, the
                // click is ignored.
                AlternatelyViewModel alternately = mAlternately;
                if (alternately != null) {
                    alternately.audioRecordClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                AlternatelyViewModel alternately = mAlternately;
                if (alternately != null) {
                    alternately.backAudioPlayer(callbackArg_0);
                }
                break;
            }
            case 3: {
                AlternatelyViewModel alternately = mAlternately;
                if (alternately != null) {
                    alternately.audioCommit(callbackArg_0);
                }
                break;
            }
            case 4: {
                AlternatelyViewModel alternately = mAlternately;
                if (alternately != null) {
                    alternately.backAudioPlayer(callbackArg_0);
                }
                break;
            }
            case 5: {
                AlternatelyViewModel alternately = mAlternately;
                if (alternately != null) {
                    alternately.audioCommit(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): alternately
        flag 1 (0x2L): null
        flag mapping end*/
    @NonNull
    public static EduActivityAlternatelyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EduActivityAlternatelyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with the layout id through DataBindingUtil, attaching to root only when
        // attachToRoot is true.
        return (EduActivityAlternatelyDetailBinding)DataBindingUtil.<EduActivityAlternatelyDetailBinding>inflate(inflater, R.layout.edu_activity_alternately_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EduActivityAlternatelyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EduActivityAlternatelyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout_ attributes are not applied. The
        // detached view then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.edu_activity_alternately_detail, null, false), bindingComponent);
    }
    @NonNull
    public static EduActivityAlternatelyDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EduActivityAlternatelyDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag until the constructor clears it. A view from
        // another layout, or one already bound, throws RuntimeException that quotes the tag it
        // found.
        if (!"layout/edu_activity_alternately_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EduActivityAlternatelyDetailBinding(bindingComponent, view);
    }
}
