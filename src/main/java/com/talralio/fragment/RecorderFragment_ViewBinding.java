/*
 * Connects the recorder screen's layout to a RecorderFragment. The constructor looks up 21 target
 * fields by id and gives 11 of those views a debouncing click listener that calls the matching
 * fragment method. It must run on the UI thread with the inflated root; a missing id or wrong view
 * type throws IllegalStateException there. unbind nulls every field, then detaches each listener
 * through the saved views, and may run once per binding.
 */
package com.talralio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talralio.R;
import com.talralio.ui.ExtBtnRecord;
import com.talralio.ui.ExtMenuBtn;
import com.talralio.ui.ExtProgressBar;
import com.talralio.ui.ExtRadioGroup;
import com.rd.lib.ui.ExtTextView;
import com.rd.lib.ui.RotateImageView;

public class RecorderFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a second call.
     */
    private RecorderFragment target;

    /**
     * Each clickable view is also kept here, since unbind nulls the target's fields before
     * detaching listeners.
     */
    private View btnBackView;
    private View btnSureView;
    private View btnSwitchCameraView;
    private View btnFlashModeCtrlView;
    private View btnMusicView;
    private View btnBeautyView;
    private View btnFilterView;
    private View btnFaceuView;
    private View btnRecorderDelayView;
    private View btnRecorderCancelView;
    private View menuBtnView;

    @UiThread
    public RecorderFragment_ViewBinding(final RecorderFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType finds and casts in one step; the quoted text only feeds the
        // exception message on a missing id or wrong type.
        target.sbar = Utils.findRequiredViewAsType(source, R.id.sbar_recorder, "field 'sbar'", ExtProgressBar.class);
        // Reused for each clickable view: findRequiredView returns it untyped, castView checks the
        // field's type, and the untyped reference is saved for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.btnRecorderBack, "field 'btnBack' and method 'onBtnRecorderBackClicked'");
        target.btnBack = Utils.castView(view, R.id.btnRecorderBack, "field 'btnBack'", RotateImageView.class);
        btnBackView = view;
        // Clicks reach the fragment through the captured final target; the debouncing base drops
        // further clicks on any debounced view until its posted re-enable task has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnRecorderBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRecorderSure, "field 'btnSure' and method 'onBtnRecorderSureClicked'");
        target.btnSure = Utils.castView(view, R.id.btnRecorderSure, "field 'btnSure'", RotateImageView.class);
        btnSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnRecorderSureClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSwitchCamera, "field 'btnSwitchCamera' and method 'onBtnSwitchCameraClicked'");
        target.btnSwitchCamera = Utils.castView(view, R.id.btnSwitchCamera, "field 'btnSwitchCamera'", RotateImageView.class);
        btnSwitchCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnSwitchCameraClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFlashModeCtrl, "field 'btnFlashModeCtrl' and method 'onBtnFlashModeCtrlClicked'");
        target.btnFlashModeCtrl = Utils.castView(view, R.id.btnFlashModeCtrl, "field 'btnFlashModeCtrl'", RotateImageView.class);
        btnFlashModeCtrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnFlashModeCtrlClicked();
            }
        });
        // The music, beauty, filter and face buttons are cast to ExtTextView rather than
        // RotateImageView, so the layout must use that type at these four ids.
        view = Utils.findRequiredView(source, R.id.btnRecorderMusic, "field 'btnMusic' and method 'onBtnRecorderMusicClicked'");
        target.btnMusic = Utils.castView(view, R.id.btnRecorderMusic, "field 'btnMusic'", ExtTextView.class);
        btnMusicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnRecorderMusicClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRecorderBeauty, "field 'btnBeauty' and method 'onBtnRecorderBeautyClicked'");
        target.btnBeauty = Utils.castView(view, R.id.btnRecorderBeauty, "field 'btnBeauty'", ExtTextView.class);
        btnBeautyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnRecorderBeautyClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRecorderFilter, "field 'btnFilter' and method 'onBtnRecorderFilterClicked'");
        target.btnFilter = Utils.castView(view, R.id.btnRecorderFilter, "field 'btnFilter'", ExtTextView.class);
        btnFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnRecorderFilterClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRecorderFace, "field 'btnFaceu' and method 'onBtnRecorderFaceClicked'");
        target.btnFaceu = Utils.castView(view, R.id.btnRecorderFace, "field 'btnFaceu'", ExtTextView.class);
        btnFaceuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnRecorderFaceClicked();
            }
        });
        // Bound without a click listener, unlike the buttons around it.
        target.btnRecorder = Utils.findRequiredViewAsType(source, R.id.btnRecorder, "field 'btnRecorder'", ExtBtnRecord.class);
        view = Utils.findRequiredView(source, R.id.btnRecorderDelay, "field 'btnRecorderDelay' and method 'onBtnRecorderDelayClicked'");
        // Cast to plain TextView, so any TextView subclass at this id satisfies the field.
        target.btnRecorderDelay = Utils.castView(view, R.id.btnRecorderDelay, "field 'btnRecorderDelay'", TextView.class);
        btnRecorderDelayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnRecorderDelayClicked();
            }
        });
        target.delayImg = Utils.findRequiredViewAsType(source, R.id.delayImg, "field 'delayImg'", ImageView.class);
        target.delayLayout = Utils.findRequiredViewAsType(source, R.id.delayLayout, "field 'delayLayout'", RelativeLayout.class);
        // Cancel clicks go to onBtnRecorderCancelClicked; the surrounding recorderCancelLayout is
        // bound separately just after.
        view = Utils.findRequiredView(source, R.id.btnRecorderCancel, "field 'btnRecorderCancel' and method 'onBtnRecorderCancelClicked'");
        target.btnRecorderCancel = Utils.castView(view, R.id.btnRecorderCancel, "field 'btnRecorderCancel'", RotateImageView.class);
        btnRecorderCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnRecorderCancelClicked();
            }
        });
        target.recorderCancelLayout = Utils.findRequiredViewAsType(source, R.id.recorderCancelLayout, "field 'recorderCancelLayout'", LinearLayout.class);
        target.mMenuLayout = Utils.findRequiredViewAsType(source, R.id.recorder_menu_layout, "field 'mMenuLayout'", LinearLayout.class);
        // Typed as ViewGroup, so any container at this id binds.
        target.mRecorderLayout = Utils.findRequiredViewAsType(source, R.id.recorderLayout, "field 'mRecorderLayout'", ViewGroup.class);
        target.extSpeed = Utils.findRequiredViewAsType(source, R.id.extSpeed, "field 'extSpeed'", ExtRadioGroup.class);
        target.mBtnLayout = Utils.findRequiredViewAsType(source, R.id.mBtnLayout, "field 'mBtnLayout'", LinearLayout.class);
        // Shares the ExtBtnRecord type with btnRecorder and, like it, gets no listener here.
        target.tempView = Utils.findRequiredViewAsType(source, R.id.tempView, "field 'tempView'", ExtBtnRecord.class);
        // The last clickable view, sent to onMenuSureClicked; the view at this id must be an
        // ExtMenuBtn.
        view = Utils.findRequiredView(source, R.id.btnRecorderFilterMenubtn, "field 'menuBtn' and method 'onMenuSureClicked'");
        target.menuBtn = Utils.castView(view, R.id.btnRecorderFilterMenubtn, "field 'menuBtn'", ExtMenuBtn.class);
        menuBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMenuSureClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecorderFragment target = this.target;
        // Clearing this.target first makes a second call fail here instead of nulling fields a
        // later binding may have set.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 21 fields are nulled so the fragment holds no views once its hierarchy is gone;
        // later reads see null.
        target.sbar = null;
        target.btnBack = null;
        target.btnSure = null;
        target.btnSwitchCamera = null;
        target.btnFlashModeCtrl = null;
        target.btnMusic = null;
        target.btnBeauty = null;
        target.btnFilter = null;
        target.btnFaceu = null;
        target.btnRecorder = null;
        target.btnRecorderDelay = null;
        target.delayImg = null;
        target.delayLayout = null;
        target.btnRecorderCancel = null;
        target.recorderCancelLayout = null;
        target.mMenuLayout = null;
        target.mRecorderLayout = null;
        target.extSpeed = null;
        target.mBtnLayout = null;
        target.tempView = null;
        target.menuBtn = null;

        // Listeners are detached in the order they were attached; each captures the fragment, so
        // one left set would keep it reachable from that view.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;
        btnSwitchCameraView.setOnClickListener(null);
        btnSwitchCameraView = null;
        btnFlashModeCtrlView.setOnClickListener(null);
        btnFlashModeCtrlView = null;
        btnMusicView.setOnClickListener(null);
        btnMusicView = null;
        btnBeautyView.setOnClickListener(null);
        btnBeautyView = null;
        btnFilterView.setOnClickListener(null);
        btnFilterView = null;
        btnFaceuView.setOnClickListener(null);
        btnFaceuView = null;
        btnRecorderDelayView.setOnClickListener(null);
        btnRecorderDelayView = null;
        btnRecorderCancelView.setOnClickListener(null);
        btnRecorderCancelView = null;
        // After this final pair, the binding holds neither the fragment nor any view.
        menuBtnView.setOnClickListener(null);
        menuBtnView = null;
    }
}
