/*
 * Binds the teaching-video screen layout to typed fields. The constructor has the data binding
 * library walk the inflated tree once, then stores each of the nineteen id-mapped views from the
 * returned array as a public final field for the screen code to use. The layout declares no
 * variables or expressions, so setVariable rejects every id and no observable is watched. A rebind
 * only clears the dirty flag. The static factories either inflate the layout or bind an already
 * inflated view whose root tag names this layout.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.view.CustomVideoView;
import com.bralelix.mellevel_teacher.view.MyZScrollView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ActivityTeachingVideoBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings gets null for that table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
     * which is found by its tag rather than through this table.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView back;
    public final Button btnPlayPause;
    public final Switch btnSwitchLiric;
    public final MyZScrollView fullScrollView;
    public final ImageView ivVideo;
    public final ProgressBar loadProgressBar;
    /**
     * Every bit stays set only until the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;
    public final AutoLinearLayout rlBackSwitch;
    public final AutoRelativeLayout rlBottom;
    public final AutoLinearLayout rlSeekbar;
    public final RelativeLayout rlSwitchFull;
    public final MyZScrollView scrollView;
    public final SeekBar seekbarVideo;
    public final TextView tvBuffer;
    public final TextView tvCurrenttime;
    public final TextView tvDuration;
    public final TextView tvFullLiric;
    public final TextView tvLiric;
    public final AutoLinearLayout videoBuffer;
    public final CustomVideoView videoView;

    public ActivityTeachingVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 20 is the array length: the root at slot 0 plus the nineteen id slots. The 0 passed to
        // super is the number of observable fields this binding watches, and there are none here.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[18];
        this.btnPlayPause = (Button) bindings[9];
        this.btnSwitchLiric = (Switch) bindings[19];
        this.fullScrollView = (MyZScrollView) bindings[3];
        this.ivVideo = (ImageView) bindings[2];
        this.loadProgressBar = (ProgressBar) bindings[7];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Drops the layout tag that bind() matched. setRootTag below then records this binding on
        // the root so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        this.rlBackSwitch = (AutoLinearLayout) bindings[17];
        this.rlBottom = (AutoRelativeLayout) bindings[5];
        this.rlSeekbar = (AutoLinearLayout) bindings[11];
        this.rlSwitchFull = (RelativeLayout) bindings[10];
        this.scrollView = (MyZScrollView) bindings[15];
        this.seekbarVideo = (SeekBar) bindings[13];
        this.tvBuffer = (TextView) bindings[8];
        this.tvCurrenttime = (TextView) bindings[12];
        this.tvDuration = (TextView) bindings[14];
        this.tvFullLiric = (TextView) bindings[4];
        this.tvLiric = (TextView) bindings[16];
        this.videoBuffer = (AutoLinearLayout) bindings[6];
        this.videoView = (CustomVideoView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses. Any nonzero value makes hasPendingBindings
            // report true until executeBindings clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The layout has no variables, so every id is reported as not belonging here by returning
     * false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable field is ever registered, so there is nothing to react to, and false means no
     * rebind is requested.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing the flags under the lock is what turns hasPendingBindings back
            // to false. There are no view values to apply.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoView, 1);
        sViewsWithIds.put(R.id.iv_video, 2);
        sViewsWithIds.put(R.id.full_scrollView, 3);
        sViewsWithIds.put(R.id.tv_full_liric, 4);
        sViewsWithIds.put(R.id.rl_bottom, 5);
        sViewsWithIds.put(R.id.video_buffer, 6);
        sViewsWithIds.put(R.id.loadProgressBar, 7);
        sViewsWithIds.put(R.id.tv_buffer, 8);
        sViewsWithIds.put(R.id.btn_play_pause, 9);
        sViewsWithIds.put(R.id.rl_switch_full, 10);
        sViewsWithIds.put(R.id.rl_seekbar, 11);
        sViewsWithIds.put(R.id.tv_currenttime, 12);
        sViewsWithIds.put(R.id.seekbar_video, 13);
        sViewsWithIds.put(R.id.tv_duration, 14);
        sViewsWithIds.put(R.id.scrollView, 15);
        sViewsWithIds.put(R.id.tv_liric, 16);
        sViewsWithIds.put(R.id.rl_back_switch, 17);
        sViewsWithIds.put(R.id.back, 18);
        sViewsWithIds.put(R.id.btn_switch_liric, 19);
    }

    public static ActivityTeachingVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTeachingVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root (attached or not as asked) and builds this
        // binding through the library's layout lookup.
        return (ActivityTeachingVideoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_teaching_video, root, attachToRoot, bindingComponent);
    }

    public static ActivityTeachingVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTeachingVideoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.activity_teaching_video, null, false), bindingComponent);
    }

    public static ActivityTeachingVideoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTeachingVideoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag names this layout is accepted. Any other view, including one with
        // no tag, causes a RuntimeException that shows the tag it had.
        if ("layout/activity_teaching_video_0".equals(view.getTag())) {
            return new ActivityTeachingVideoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
