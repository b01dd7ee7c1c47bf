/*
 * Drives the camera recording screen: it shows the capture controls, a speed selector, a progress
 * bar of the clips recorded so far, a three-second countdown and music playback while recording.
 * Button presses and long-press gestures are passed to the host activity through
 * IFragmentRecorder. The host calls back into onRecordBegin, setProgress, stopRecord and
 * onRecordEnd to keep the UI in step with RecorderCore. The fields mEnoughRecordTime, isTimeout
 * and isDelaying hold that UI state between callbacks. onAttach must set mRecorder and onCreate
 * must build mHandler before onCreateView runs, because view setup uses both.
 */
package com.talralio.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talralio.TalraLioImpl;
import com.talralio.listener.IFragmentRecorder;
import com.talralio.model.ClipVideoInfo;
import com.talralio.model.MusicInfoImpl;
import com.talralio.ui.ExtBtnRecord;
import com.talralio.ui.ExtMenuBtn;
import com.talralio.ui.ExtProgressBar;
import com.talralio.ui.ExtRadioGroup;
import com.talralio.ui.GlTouchView;
import com.talralio.utils.AppConfiguration;
import com.talralio.utils.SysAlertDialog;
import com.rd.lib.ui.ExtTextView;
import com.rd.lib.ui.RotateImageView;
import com.rd.recorder.api.RecorderCore;
import com.rd.vecore.MusicPlayer;
import com.rd.veuisdk.R;

import java.util.Timer;
import java.util.TimerTask;

public class RecorderFragment extends BaseFragment {

    @BindView(R.string.music_history_delete)
    RotateImageView btnBack;
    @BindView(com.bralelix.mellevel_teacher.R.string.music_none)
    RotateImageView btnSure;
    @BindView(com.bralelix.mellevel_teacher.R.string.music_yun)
    RotateImageView btnSwitchCamera;
    @BindView(com.bralelix.mellevel_teacher.R.string.mv)
    RotateImageView btnFlashModeCtrl;
    @BindView(com.talralio.R.string.no)
    ExtTextView btnBeauty;
    @BindView(com.bralelix.mellevel_teacher.R.string.once_un_exceed_num)
    ExtTextView btnFaceu;
    @BindView(com.bralelix.mellevel_teacher.R.string.none)
    ExtTextView btnFilter;
    @BindView(com.bralelix.mellevel_teacher.R.string.next_step)
    ExtTextView btnMusic;
    @BindView(R.string.mymusic)
    LinearLayout mBtnLayout;
    @BindView(com.bralelix.mellevel_teacher.R.string.music)
    LinearLayout mMenuLayout;
    @BindView(com.bralelix.mellevel_teacher.R.string.export_duration_limit)
    ImageView delayImg;
    @BindView(R.string.media_volume2)
    TextView btnRecorderDelay;
    @BindView(R.string.media_volume1)
    ExtBtnRecord tempView;

    @BindView(com.bralelix.mellevel_teacher.R.string.export_failed)
    ExtBtnRecord btnRecorder;
    @BindView(R.string.music_default_time)
    ExtProgressBar sbar;
    @BindView(com.bralelix.mellevel_teacher.R.string.import_info_photo_only)
    ExtRadioGroup extSpeed;
    @BindView(com.bralelix.mellevel_teacher.R.string.mode_detail)
    LinearLayout recorderCancelLayout;
    @BindView(com.bralelix.mellevel_teacher.R.string.not_support_cup_arch)
    ExtMenuBtn menuBtn;
    @BindView(com.bralelix.mellevel_teacher.R.string.export)
    ViewGroup mRecorderLayout;
    @BindView(R.string.more_orientation)
    RotateImageView btnRecorderCancel;
    @BindView(com.bralelix.mellevel_teacher.R.string.export_canceled)
    RelativeLayout delayLayout;

    /**
     * Host activity, cast in onAttach. Every clip-list query and every start, stop, sure or back
     * action goes through it, so it must be set before any view callback runs.
     */
    private IFragmentRecorder mRecorder;
    /**
     * Created on demand in onRecordBegin, stopped and reset in stopRecord, and fully released
     * (then nulled) in onPause and onDestroyView.
     */
    private MusicPlayer mPreviewMusicPlayer;
    /**
     * Built in onCreate on the thread that creates the fragment. The countdown Timer posts to it
     * so its view changes run on that thread rather than on the timer thread.
     */
    private Handler mHandler;
    private boolean mEnableFace = false;
    private double mCurrentSpeed = 1;//当前录制速度
    /**
     * Cumulative end time of each existing clip, used to draw separator lines on the progress bar.
     */
    private int[] mItemDuraitons = null;
    /**
     * Order matches the selector labels added in onCreateView, so an index from extSpeed maps
     * straight to a speed; index 2 is normal speed.
     */
    private final double[] speeds = new double[]{
            1 / 3.0,
            0.5,
            1,
            2,
            3,
    };

    /**
     * True once the recorded total has reached the bar minimum. It gates onBtnRecorderSureClicked
     * and chooses the sure icon.
     */
    private boolean mEnoughRecordTime = false;
    /**
     * Static slot that every constructor call overwrites, so getInstance returns the most recently
     * constructed fragment.
     */
    private static RecorderFragment mInstance;

    public static RecorderFragment getInstance() {
        if (mInstance == null)
            mInstance = new RecorderFragment();
        return mInstance;
    }

    public ExtMenuBtn getMenuBtn() {
        return menuBtn;
    }

    public static void setInstance(RecorderFragment gallery) {
        mInstance = gallery;
    }

    public RecorderFragment() {
        mInstance = this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createHandler();
        TalraLioImpl.getInstance().getShortVideoInfo().getClipVideos();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the hosting activity does not implement IFragmentRecorder.
        mRecorder = (IFragmentRecorder) getActivity();
    }

    private void checkBtnMusic() {
        // Music can only be picked while no clip exists, so one track is chosen before the first
        // clip and then kept.
        btnMusic.setEnabled(TalraLioImpl.getInstance().existsMusic(false) && mRecorder.getClipVideoList().size() < 1);
    }

    Unbinder unbinder;

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.talralio.R.layout.fragment_recorder_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        CameraEffectHandler.getInstance().init(mContext);
        // A freshly created view has no countdown running, so the flag is cleared and a new delay
        // can start.
        isDelaying = false;
        extSpeed.setIListener(new ExtRadioGroup.IGroupListener() {
            @Override
            public void onItemChanged(int itemId) {
                // With more than one clip, checkSpeed uses the plain MIN minimum instead of a
                // speed-scaled one.
                checkSpeed(itemId, false, false, mRecorder.getClipVideoList().size() > 1 ? true : false);
            }
        });
        // mCurrentSpeed lives on the fragment rather than the view, so a recreated view restores
        // the selector to the last chosen speed.
        int index = getSpeedIndex();
        extSpeed.addMenu(index, "极慢", "慢", "标准", "快", "极快");
        // isCheck=true sets both bar bounds; the second true refreshes the sure state from the
        // recorded total.
        checkSpeed(index, true, true, false);
        checkBtnMusic();

        btnRecorder.setTranistion(mRecorderLayout);
        // A long press starts recording in onBegin, and release or end stops it.
        btnRecorder.setLongListener(new ExtBtnRecord.onLongListener() {
            @Override
            public void onActionDown() {
                tempView.setVisibility(View.GONE);
                onGoneAllMenu();
            }

            @Override
            public void onActionUp() {
                tempView.setVisibility(View.INVISIBLE);
                // Still preparing and not yet recording means the press was too short: warn, stop,
                // and restore the idle UI. In the recording cases onRecordEnd is not called here.
                if (RecorderCore.isPreparing()) {
                    if (!RecorderCore.isRecording()) {
                        stopRecord(false, false);
                        onToast(com.talralio.R.string.recorder_touch_short);
                        onRecordEnd();
                    } else {
                        stopRecord(false, false);
                    }
                } else {
                    if (RecorderCore.isRecording()) {
                        stopRecord(false, false);
                    } else {
                        onToast(com.talralio.R.string.recorder_touch_short);
                        stopRecord(false, false);
                        onRecordEnd();
                    }
                }
            }

            @Override
            public void onBegin() {
                startRecord();
                tempView.setVisibility(View.GONE);
                onGoneAllMenu();
            }

            @Override
            public void onEnd() {
                onActionEnd();
            }
        });
        // Builds running totals. For example, if s2ms gives 2000 and 3500 for two clips, the array
        // is [2000, 5500].
        int count = mRecorder.getClipVideoList().size();
        if(count > 0) {
            mItemDuraitons = new int[count];
            for (int i = 0; i < count; i++) {
                ClipVideoInfo clipVideoInfo = mRecorder.getClipVideoList().get(i);
                mItemDuraitons[i] = (i == 0 ? 0 : (mItemDuraitons[i - 1])) + s2ms(clipVideoInfo.getDuration());
            }
            // Lines are added from the handler after a 350 ms delay rather than directly during
            // view creation.
            mHandler.sendEmptyMessageDelayed(MSG_ADDLINES, 350);
        }

        int ms = s2ms(TalraLioImpl.getInstance().getShortVideoDuration());
        sbar.setProgress(ms);
        // The sure button becomes active once the saved total reaches the bar minimum.
        checkSureVisible(ms >= sbar.getMin() ? true : false);
        onCheckCancelVisible();
        checkBeauty();
        checkFilter();
        GlTouchView.enableMoveFilter(true);
        // If the total is already past the maximum, onTimeoutUI locks the record button.
        if(ms > sbar.getMax()) {
            isTimeout = true;
        }
        onTimeoutUI();
        return view;
    }

    /**
     * Same branching as the long-press release, except no short-press toast when the core is
     * neither preparing nor recording.
     */
    private void onActionEnd() {
        tempView.setVisibility(View.INVISIBLE);
        if (RecorderCore.isPreparing()) {
            if (!RecorderCore.isRecording()) {
                onToast(com.talralio.R.string.recorder_touch_short);
                stopRecord(false, false);
                onRecordEnd();
            } else {
                stopRecord(false, false);
            }
        } else {
            if (RecorderCore.isRecording()) {
                stopRecord(false, false);
            } else {
                stopRecord(false, false);
                onRecordEnd();
            }
        }

    }

    /**
     * Exact double comparison works because mCurrentSpeed is only ever assigned from speeds. Index
     * 2 (normal) is the fallback.
     */
    private int getSpeedIndex() {
        int index = 2;
        int count = speeds.length;
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                if (mCurrentSpeed == speeds[i]) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    private final int FILTER_SRCBMP_SIZE = 80;

    /**
     * Sets the minimum length for the chosen speed, and only while idle. Example without clips:
     * index 0 (1/3 speed) gives 1500 × 3 = 4500 ms, index 1 (0.5) gives 4000 ms, and index 3 (2×)
     * gives MIN × 2. With clips, the minimum is plain MIN.
     */
    private void checkSpeed(int i, boolean isCheck, boolean isCheck2, boolean isUseClip) {
        if (!RecorderCore.isRecording() && !RecorderCore.isPreparing()) {
            mCurrentSpeed = speeds[i];
            // The || is evaluated before ?:, so this reads as (isUseClip || more than one clip).
            isUseClip = isUseClip || mRecorder.getClipVideoList().size() > 1 ? true : false;
            int min;
            if (isUseClip) {
                min = MIN;
            } else {
                if (i == 0) {
                    min = (int) (1500 * (1 / mCurrentSpeed));
                } else if (i == 1) {
                    min = (int) (2000 * (1 / mCurrentSpeed));
                } else {
                    min = (int) (MIN * mCurrentSpeed);
                }

            }
            // The initial call sets both bounds; later speed changes only move the minimum.
            if (isCheck) {
                sbar.setInterval(min, MAX);
            } else {
                sbar.setMin(min);
            }
            long ms = s2ms(TalraLioImpl.getInstance().getShortVideoDuration());
            if(isCheck2) {
                // The flag is forced to the opposite value so checkSureVisible sees a change and
                // always redraws the icon. Note the strict > here, while other checks use >=.
                if (ms > sbar.getMin()) {
                    mEnoughRecordTime = false;
                    checkSureVisible(true);
                } else {
                    mEnoughRecordTime = true;
                    checkSureVisible(false);
                }
            }
        }
    }

    public double getRecordSpeed() {
        return mCurrentSpeed;
    }


    @Override
    public void onStart() {
        super.onStart();
        btnRecorder.enableTouchScroll(true);
        GlTouchView.enableMoveFilter(true);
    }

    /**
     * Pending countdown and line messages are removed and the timer is cancelled before unbinding,
     * so no queued work touches released views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHandler.removeMessages(MSG_DELAY);
        mHandler.removeMessages(MSG_ADDLINES);
        if(timer != null) {
            timer.cancel();
            timer = null;
        }
        extSpeed.setIListener(null);
        if (mPreviewMusicPlayer != null) {
            mPreviewMusicPlayer.reset();
            mPreviewMusicPlayer.release();
            mPreviewMusicPlayer = null;
        }

        btnRecorder.setLongListener(null);
        btnRecorder.recycle();
        extSpeed.recycle();
        sbar.recycle();
        menuBtn.recycle();
        unbinder.unbind();
        if (lastBmp != null) {
            lastBmp.recycle();
            lastBmp = null;
        }
    }

    @Override
    public int onBackPressed() {
        return super.onBackPressed();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped only after onDestroyView has cleared its messages and cancelled the timer.
        mHandler = null;
    }

    @OnClick(2131362025)
    public void onBtnRecorderBackClicked() {
        mRecorder.onBack();
    }

    private long lastsure = 0;

    /**
     * Presses closer than 1500 ms apart are ignored, and the host is only told once enough time
     * has been recorded.
     */
    @OnClick(2131362026)
    public void onBtnRecorderSureClicked() {
        if ((System.currentTimeMillis() - lastsure) > 1500) {
            lastsure = System.currentTimeMillis();
            if (mEnoughRecordTime) {
                mRecorder.onSure();
            }
        }
    }

    @OnClick(2131362033)
    public void onMenuSureClicked() {
        mRecorder.onCameraFilterClick();
    }

    /**
     * The flash button is refreshed after a switch because the front camera hides it.
     */
    @OnClick(2131362027)
    public void onBtnSwitchCameraClicked() {
        RecorderCore.switchCamera();
        checkFlashMode();
    }

    private void checkFilter() {
        if (mRecorder != null)
            mRecorder.onSureBg();
    }

    /**
     * The button is made visible first and then hidden again for the front camera. The camera
     * facing is saved to AppConfiguration on every call.
     */
    public void checkFlashMode() {
        if (btnFlashModeCtrl == null) {
            return;
        }
        if (btnFlashModeCtrl.getVisibility() != View.VISIBLE) {
            btnFlashModeCtrl.setVisibility(View.VISIBLE);
        }
        if (RecorderCore.isFaceFront()) {
            btnFlashModeCtrl.setVisibility(View.GONE);
            AppConfiguration.lastisFront(true);
        } else {
            AppConfiguration.lastisFront(false);
            btnFlashModeCtrl.setEnabled(true);
            if (RecorderCore.getFlashMode()) {
                btnFlashModeCtrl.setBackgroundResource(com.talralio.R.drawable.btn_flash_open);
            } else {
                btnFlashModeCtrl.setBackgroundResource(com.talralio.R.drawable.btn_flash_close);
            }
        }
    }

    /**
     * Ignored on the front camera. The icon is refreshed only when setFlashMode reports success.
     */
    @OnClick(2131362028)
    public void onBtnFlashModeCtrlClicked() {
        if (RecorderCore.isFaceFront()) {
            return;
        }
        boolean flashMode = RecorderCore.getFlashMode();
        if (RecorderCore.setFlashMode(!flashMode)) {
            checkFlashMode();
        }
    }

    /**
     * Toggles beautify and saves the choice. checkBeauty runs even when beautify is unsupported,
     * so the button gets hidden.
     */
    @OnClick(2131362031)
    public void onBtnRecorderBeautyClicked() {
        if (RecorderCore.isSupportBeautify()) {
            boolean isBeautifyEnabled = RecorderCore.isBeautifyEnabled();
            boolean enable = !isBeautifyEnabled;
            RecorderCore.enableBeautify(enable);
            AppConfiguration.enableBeauty(enable);
            onToast(enable ? com.talralio.R.string.beautifyEnabled : com.talralio.R.string.beautifyDisabled);
        }
        checkBeauty();
    }

    public void checkBeauty() {
        boolean isBeautifyEnabled = RecorderCore.isBeautifyEnabled();
        boolean isSupportBeauty = RecorderCore.isSupportBeautify();

        if (btnBeauty != null) {
            if (isSupportBeauty) {
                if (isBeautifyEnabled) {
                    btnBeauty.setCompoundDrawablesWithIntrinsicBounds(0, com.talralio.R.drawable.btn_beauty_p, 0, 0);
                } else {
                    btnBeauty.setCompoundDrawablesWithIntrinsicBounds(0, com.talralio.R.drawable.btn_beauty_n, 0, 0);
                }
                btnBeauty.setText(isBeautifyEnabled ? com.talralio.R.string.beauty_Enabled : com.talralio.R.string.beauty_Disabled);
                btnBeauty.setVisibility(View.VISIBLE);
            } else {
                btnBeauty.setVisibility(View.GONE);
            }

        }
    }

    @OnClick(2131362032)
    public void onBtnRecorderFilterClicked() {
        mRecorder.onCameraFilterClick();
    }

    @OnClick(2131362030)
    public void onBtnRecorderMusicClicked() {
        mRecorder.onCropMusic();
    }

    @OnClick(2131362034)
    public void onBtnRecorderFaceClicked() {
    }

    private Bitmap lastBmp;

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so filter-index broadcasts are handled only
        // while the fragment is resumed.
        getActivity().registerReceiver(mReceiver, new IntentFilter("update_filter_item_index"));
        Rect rect = new Rect();
        tempView.getGlobalVisibleRect(rect);


    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(mReceiver);
        // Released fully here; onRecordBegin creates a new player when recording resumes.
        if (mPreviewMusicPlayer != null) {
            mPreviewMusicPlayer.stop();
            mPreviewMusicPlayer.release();
            mPreviewMusicPlayer = null;
        }
    }
    /**
     * Message codes for the countdown ticks and for drawing clip lines.
     */
    private final int MSG_DELAY = 100;
    private final int MSG_ADDLINES = 101;

    private void createHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // For MSG_DELAY, arg1 is the countdown tick: 0 shows the overlay with 3, 1 shows
                // 2, 2 shows 1, and any later tick ends the countdown and starts recording. Ticks
                // arrive every 1000 ms starting at once, so recording begins about three seconds
                // after the press.
                if (msg.what == MSG_DELAY) {
                    if (msg.arg1 == 0) {
                        delayLayout.setVisibility(View.VISIBLE);
                        delayImg.setImageResource(com.talralio.R.drawable.delay_3);
                        delayImg.startAnimation(AnimationUtils.loadAnimation(mContext, com.talralio.R.anim.scale_s2l));
                    } else if (msg.arg1 == 1) {
                        delayImg.setImageResource(com.talralio.R.drawable.delay_2);
                        delayImg.startAnimation(AnimationUtils.loadAnimation(mContext, com.talralio.R.anim.scale_s2l));
                    } else if (msg.arg1 == 2) {
                        delayImg.setImageResource(com.talralio.R.drawable.delay_1);
                        delayImg.startAnimation(AnimationUtils.loadAnimation(mContext, com.talralio.R.anim.scale_s2l));
                    } else {
                        // Stops further ticks and restores the controls that
                        // onBtnRecorderDelayClicked disabled, before recording starts.
                        timer.cancel();
                        timer = null;
                        delayLayout.setVisibility(View.GONE);
                        btnRecorderDelay.setSelected(false);
                        btnRecorder.setEnabled(true);
                        isDelaying = false;
                        startRecord();
                    }
                } else if (msg.what == MSG_ADDLINES) {
                    if(sbar != null) {
                        sbar.addItemLines(mItemDuraitons);
                    }
                }
            }
        };
    }
    /**
     * Computed when the fragment is constructed, from the current TalraLioImpl settings.
     */
    private final int MIN = s2ms(TalraLioImpl.setting.minVideoDuration); // 最小录制时间
    private final int MAX = s2ms(TalraLioImpl.setting.maxVideoDuration); // 最多录制时间

    /**
     * Returns true only when a new recording was requested from the idle state while under the
     * maximum. The speed minimum is recomputed first, treating one or more clips as the clip case.
     */
    private boolean startRecord() {
        if (checkMaxDuration()) {
            if (RecorderCore.isRecording()) {
                Log.e(TAG, "startRecord: 录制中，，， 无法重复start录制");
            } else if (!RecorderCore.isPreparing()) {
                checkSpeed(extSpeed.getCheckedId(), false, false,  mRecorder.getClipVideoList().size() >= 1 ? true : false);
                mRecorder.onStartRecord();
                btnRecorderDelay.setVisibility(View.GONE);
                onGoneMenu();
                btnRecorder.setImageResource(com.talralio.R.drawable.btn_recorder_end);
                return true;
            } else {
                Log.e(TAG, "startRecord: 正在准备录制...");
            }
        }
        return false;
    }

    /**
     * Hides the delay button as well as the controls hidden by onGoneMenu.
     */
    private void onGoneAllMenu() {
        btnRecorderDelay.setVisibility(View.GONE);
        onGoneMenu();

    }

    /**
     * The speed group and button row turn INVISIBLE so they keep their space, while the camera,
     * flash, back and cancel controls turn GONE.
     */
    private void onGoneMenu() {

        if (extSpeed != null && extSpeed.getVisibility() == View.VISIBLE) {
            extSpeed.setVisibility(View.INVISIBLE);
        }
        recorderCancelLayout.setVisibility(View.GONE);
        if (mBtnLayout.getVisibility() == View.VISIBLE) {
            mBtnLayout.setVisibility(View.INVISIBLE);
        }
        btnSwitchCamera.setVisibility(View.GONE);
        btnFlashModeCtrl.setVisibility(View.GONE);
        btnBack.setVisibility(View.GONE);
    }

    private Paint p = new Paint();

    private void onCheckCancelVisible() {
        // The cancel-last-clip control is shown only while at least one clip exists.
        recorderCancelLayout.setVisibility(mRecorder.getClipVideoList().size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The music resumes where earlier clips left off. For example, with 4 s already recorded and a
     * trim start of 10 s, playback runs from 14 s to the trim end. Its speed is the inverse of the
     * recording speed, so recording at 0.5 plays music at 2×.
     */
    public void onRecordBegin() {
        GlTouchView.enableMoveFilter(false);
        if (TalraLioImpl.getInstance().existsMusic(false)) {
            MusicInfoImpl musicInfoImpl = TalraLioImpl.getInstance().getMusicInfo();
            float ts = TalraLioImpl.getInstance().getShortVideoDuration() + musicInfoImpl.getTrimStart();
            float tend = musicInfoImpl.getTrimEnd();
            if (mPreviewMusicPlayer == null) {
                mPreviewMusicPlayer = new MusicPlayer(getActivity());
            }

            mPreviewMusicPlayer.setDataSource(musicInfoImpl.getMusicPath() , musicInfoImpl.getDurationMs());
            mPreviewMusicPlayer.setSpeed((float) (1 / mCurrentSpeed));
            mPreviewMusicPlayer.setTimeRange(ts, tend);
            mPreviewMusicPlayer.prepare();
            mPreviewMusicPlayer.start();
        }

    }

    private boolean isTimeout = false;
    private boolean isDelaying = false;
    private int count = 0;
    private Timer timer;
    /**
     * The timeout flag is kept for onTimeoutUI. The host is asked to stop only if the core is
     * recording or preparing, and the button is forced out of its pressed state on timeout or
     * error.
     */
    public void stopRecord(boolean isTimeout, boolean isError) {
        this.isTimeout = isTimeout;
        btnRecorder.enableTouchScroll(true);
        if (RecorderCore.isRecording() || RecorderCore.isPreparing()) {
            mRecorder.onStopRecord();
        }
        if (mPreviewMusicPlayer != null) {
            mPreviewMusicPlayer.stop();
            mPreviewMusicPlayer.reset();
        }
        if (mBtnLayout.getVisibility() != View.VISIBLE) {
            mBtnLayout.setVisibility(View.VISIBLE);
        }
        if(this.isTimeout || isError) {
            btnRecorder.onForcedExit();
        }
        onTimeoutUI();
    }

    /**
     * On timeout, the record button stays visible but disabled and selected, and the delay button
     * is disabled. onRemoveItem re-enables them once the total drops below the maximum.
     */
    private void onTimeoutUI() {
        tempView.setVisibility(View.INVISIBLE);
        if (isTimeout) {
            btnRecorder.setEnabled(false);
            btnRecorder.setVisibility(View.VISIBLE);
            btnRecorder.setSelected(true);
            btnRecorderDelay.setEnabled(false);
        }
    }

    /**
     * The icon is touched only when the state actually changes.
     */
    private void checkSureVisible(boolean isEnough) {
        if (mEnoughRecordTime != isEnough) {
            mEnoughRecordTime = isEnough;
            btnSure.setImageResource(mEnoughRecordTime ? com.talralio.R.drawable.btn_recorder_sure : com.talralio.R.drawable.btn_delaying_sure);
        }
    }

    /**
     * Restores the idle controls, marks the new clip boundary at the saved total, and sets the
     * sure state from that total against the bar minimum.
     */
    public void onRecordEnd() {
        GlTouchView.enableMoveFilter(true);
        if (mBtnLayout.getVisibility() != View.VISIBLE) {
            mBtnLayout.setVisibility(View.VISIBLE);
        }
        checkBtnMusic();
        btnBack.setVisibility(View.VISIBLE);
        btnSwitchCamera.setVisibility(View.VISIBLE);
        if (extSpeed != null && extSpeed.getVisibility() != View.VISIBLE) {
            extSpeed.setVisibility(View.VISIBLE);
        }
        btnRecorder.setImageResource(com.talralio.R.drawable.btn_recorder_start);
        btnRecorderDelay.setVisibility(View.VISIBLE);
        int duration = s2ms(TalraLioImpl.getInstance().getShortVideoDuration());
        sbar.setProgress(duration);
        sbar.addItemLine(duration);
        boolean isEnough = duration < sbar.getMin() ? false : true;
        checkSureVisible(isEnough);
        onCheckCancelVisible();
        checkFlashMode();
    }

    /**
     * duration is the current clip's elapsed ms, added to the saved total. Returns false once the
     * maximum is passed: for example, 8000 saved plus 2500 against a max of 10000 gives 10500, so
     * false. The sure state can only switch on here, never off.
     */
    public boolean setProgress(int duration) {
        boolean ret = true;
        int ms = s2ms(TalraLioImpl.getInstance().getShortVideoDuration());
        int innerTime = ms + duration;
        sbar.setProgress(innerTime);
        if(!mEnoughRecordTime) {
            boolean isEnough = innerTime >= sbar.getMin() ? true : false;
            checkSureVisible(isEnough);
        }
        if(innerTime > sbar.getMax()) {
            ret = false;
        }
        return ret;
    }

    @OnClick(2131362020)
    public void onBtnRecorderDelayClicked() {
        // Ignored at the maximum duration or while a countdown is already running. Recording
        // controls are locked until the handler's final tick.
        if (checkMaxDuration()) {
            if(!isDelaying) {
                isDelaying = true;
                if (delayLayout.getVisibility() != View.VISIBLE) {
                    GlTouchView.enableMoveFilter(false);
                    btnRecorder.setEnabled(false);
                    btnRecorderDelay.setSelected(true);
                    btnRecorder.enableTouchScroll(false);
                    btnRecorderDelay.setVisibility(View.GONE);
                    onGoneMenu();
                    count = 0;
                    delayImg.setImageResource(com.talralio.R.drawable.delay_3);
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Runs on the Timer thread; the handler carries the tick count to its
                            // own thread as arg1.
                            mHandler.obtainMessage(MSG_DELAY, count, count).sendToTarget();
                            count++;
                        }
                    }, 0, 1000);
                }
            }
        }
    }

    @OnClick(2131362022)
    public void onBtnRecorderCancelClicked() {
        onRemoveItem();
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A filter-index broadcast asks the host to refresh its filter background.
            if (intent.getAction().equals("update_filter_item_index")) {
                checkFilter();
            }
        }
    };

    /**
     * After confirmation, removes the newest clip and its files, saves the change, and updates the
     * bar. Recording is re-enabled if under the maximum. When no clips remain, music selection is
     * re-enabled and the music trim range resets to 0.
     */
    private void onRemoveItem() {
        if (mRecorder.getClipVideoList() != null && mRecorder.getClipVideoList().size() >= 1) {
            SysAlertDialog.createAlertDialog(mContext, "",
                    getString(com.talralio.R.string.delete_recorder_item_alert),
                    getString(com.talralio.R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    },
                    getString(com.talralio.R.string.sure),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ClipVideoInfo clip = mRecorder.getClipVideoList().remove(mRecorder.getClipVideoList().size() - 1);
                            if (clip != null) {
                                clip.deleteFiles();
                            }
                            TalraLioImpl.getInstance().syncToDB();
                            int ms = s2ms(TalraLioImpl.getInstance().getShortVideoDuration());
                            sbar.removeLastItem();
                            sbar.setProgress(ms);
                            onCheckCancelVisible();
                            if (ms < sbar.getMax()) {//恢复
                                btnRecorder.setEnabled(true);
                                btnRecorder.setSelected(false);
                                btnRecorderDelay.setEnabled(true);
                            }
                            if (mRecorder.getClipVideoList().size() < 1) {
                                btnMusic.setEnabled(true);
                                MusicInfoImpl musicInfoImpl = TalraLioImpl.getInstance().getMusicInfo();
                                if (musicInfoImpl != null) {
                                    musicInfoImpl.setTrimRange(0, 0);
                                }
                            }else{
                                btnMusic.setEnabled(false);
                            }
                            // Recomputes the speed minimum for the new clip count and refreshes
                            // the sure state.
                            checkSpeed(extSpeed.getCheckedId(), false, true, mRecorder.getClipVideoList().size() > 1 ? true : false);
                        }
                    }, false, null).show();
        } else {
            onCheckCancelVisible();
        }

    }

    /**
     * Compares raw durations from the settings before any s2ms conversion. At or above the
     * maximum, it shows the limit in a toast and returns false.
     */
    private boolean checkMaxDuration() {
        boolean b = false;
        if (TalraLioImpl.getInstance().getShortVideoDuration() >= TalraLioImpl.setting.maxVideoDuration) {
            onToast(String.format(getString(com.talralio.R.string.over_max_record_time), TalraLioImpl.setting.maxVideoDuration));
        } else {
            b = true;
        }
        return b;
    }
}
