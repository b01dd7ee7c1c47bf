/*
 * Wires MixRecordActivity to activity_mix_record_layout through ButterKnife: the constructor looks
 * up each required view by id, assigns it to the activity's fields and attaches debounced click
 * listeners that call the activity's handlers. Views that receive listeners are kept here so that
 * unbind can detach them. unbind must run once, after the views are no longer needed: it clears
 * every field and listener and throws if called again.
 */
package com.bralelix.mellevel_teacher.yby.rdsdk.combine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralelix.mellevel_teacher.R;
import com.rd.lib.ui.ExtButton;
import com.rd.lib.ui.ExtTextView;
import com.rd.lib.ui.PreviewFrameLayout;
import com.rd.lib.ui.RotateImageView;
import com.rd.vecore.VirtualVideoView;
import com.talralio.ui.ExtBtnRecord;
import com.talralio.ui.ExtProgressBar;

/**
 * Binds MixRecordActivity's recorder, player and menu views from activity_mix_record_layout by id,
 * and its back, next, cancel, speed and play-state clicks.
 */
public class MixRecordActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it serves as the guard against a second unbind.
   */
  private MixRecordActivity target;

  /**
   * Each clicked view is kept only so unbind can remove its listener.
   */
  private View btnNextView;

  private View recorderCancelView;

  private View recorderSpeedView;

  private View playStateView;

  private View btnBackView;

  @UiThread
  public MixRecordActivity_ViewBinding(MixRecordActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up in the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MixRecordActivity_ViewBinding(final MixRecordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws, and the quoted text names the field in that
    // error.
    target.mSwitchCamera = Utils.findRequiredViewAsType(source, R.id.btnSwitchCamera, "field 'mSwitchCamera'", RotateImageView.class);
    target.btnRecorder = Utils.findRequiredViewAsType(source, R.id.start, "field 'btnRecorder'", ExtBtnRecord.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.palyer, "field 'player'", VirtualVideoView.class);
    // Views that are both a field and a click target are found once and then cast, so the same
    // view gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'mBtnNext' and method 'onMBtnNextClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btnNext, "field 'mBtnNext'", ExtButton.class);
    btnNextView = view;
    // The debouncing listener drops rapid repeat clicks, so the next-step handler is not run twice
    // by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtnNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRecorderCancel, "field 'mRecorderCancel' and method 'onViewClicked'");
    target.mRecorderCancel = Utils.castView(view, R.id.btnRecorderCancel, "field 'mRecorderCancel'", ExtTextView.class);
    recorderCancelView = view;
    // Cancel calls the activity's general onViewClicked handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRecorderSpeed, "field 'mRecorderSpeed' and method 'onRecorderSpeed'");
    target.mRecorderSpeed = Utils.castView(view, R.id.btnRecorderSpeed, "field 'mRecorderSpeed'", ExtTextView.class);
    recorderSpeedView = view;
    // Each tap on the speed control calls onRecorderSpeed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecorderSpeed();
      }
    });
    view = Utils.findRequiredView(source, R.id.play_state, "field 'mPlayState' and method 'onPlayStateClicked'");
    target.mPlayState = Utils.castView(view, R.id.play_state, "field 'mPlayState'", ImageView.class);
    playStateView = view;
    // The play-state icon toggles through the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayStateClicked();
      }
    });
    target.playerParent = Utils.findRequiredViewAsType(source, R.id.playerParent, "field 'playerParent'", FrameLayout.class);
    target.mPreviewFrame = Utils.findRequiredViewAsType(source, R.id.previewFrame, "field 'mPreviewFrame'", PreviewFrameLayout.class);
    target.sbar = Utils.findRequiredViewAsType(source, R.id.sbar_recorder, "field 'sbar'", ExtProgressBar.class);
    target.mixMenuLayout = Utils.findRequiredViewAsType(source, R.id.mix_menu_layout, "field 'mixMenuLayout'", LinearLayout.class);
    target.mPlayerSeekBar = Utils.findRequiredViewAsType(source, R.id.playerSeekBar, "field 'mPlayerSeekBar'", SeekBar.class);
    target.mPreviewMenuFrame = Utils.findRequiredViewAsType(source, R.id.previewMenuFrame, "field 'mPreviewMenuFrame'", FrameLayout.class);
    // Back has a click handler but no field, so only the view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onMBtnBackClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtnBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MixRecordActivity target = this.target;
    // A second unbind throws instead of hitting the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the guard works even if a later step fails.
    this.target = null;

    // Releasing the fields keeps the activity from holding views past unbind.
    target.mSwitchCamera = null;
    target.btnRecorder = null;
    target.player = null;
    target.mBtnNext = null;
    target.mRecorderCancel = null;
    target.mRecorderSpeed = null;
    target.mPlayState = null;
    target.playerParent = null;
    target.mPreviewFrame = null;
    target.sbar = null;
    target.mixMenuLayout = null;
    target.mPlayerSeekBar = null;
    target.mPreviewMenuFrame = null;

    // The anonymous listeners capture the activity, so clearing them stops the views from keeping
    // it reachable.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    recorderCancelView.setOnClickListener(null);
    recorderCancelView = null;
    recorderSpeedView.setOnClickListener(null);
    recorderSpeedView = null;
    playStateView.setOnClickListener(null);
    playStateView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
