/*
 * Drives a split-screen recording screen. The rectangles passed under PARAM_MODE define slots in
 * the preview, and each slot can hold a gallery video, the video passed under VIDEO_PATH, or a
 * recording made with the camera while the other slots play back. Every slot has a MixInfo inside
 * a MixItemHolder, plus a MixView that pairs a camera layout with a widget layout; list,
 * holderList and listMixView share the same index. Only the slot at usedCameraIndex records; its
 * clips live in the TalraLioImpl clip list and its audio segments in originalAudioList until
 * joinAndReverse merges them and onJoinSuccessUI stores the result in that slot. After every
 * change initPlayerData and reload rebuild the preview from all slots, and Next joins any open
 * recording before starting MixVideoReleaseActivty with the filled slots.
 */
package com.bralelix.mellevel_teacher.yby.rdsdk.combine;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talralio.TalraLioImpl;
import com.talralio.api.TalraLio;
import com.talralio.api.model.MusicInfo;
import com.talralio.fragment.EffectFragment;
import com.talralio.model.ClipVideoInfo;
import com.talralio.model.MusicInfoImpl;
import com.talralio.model.ShortVideoInfoImpl;
import com.talralio.ui.CircleProgressDialog;
import com.talralio.ui.ExtBtnRecord;
import com.talralio.ui.ExtProgressBar;
import com.talralio.ui.ExtRadioGroup;
import com.talralio.utils.PathUtils;
import com.talralio.utils.SysAlertDialog;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.rd.lib.ui.ExtButton;
import com.rd.lib.ui.ExtTextView;
import com.rd.lib.ui.PreviewFrameLayout;
import com.rd.lib.ui.RotateImageView;
import com.rd.lib.utils.CoreUtils;
import com.rd.lib.utils.FileUtils;
import com.rd.lib.utils.LogUtil;
import com.rd.recorder.api.IRecorderCallBack;
import com.rd.recorder.api.RecorderConfig;
import com.rd.recorder.api.RecorderCore;
import com.rd.vecore.Music;
import com.rd.vecore.VirtualVideo;
import com.rd.vecore.VirtualVideoView;
import com.rd.vecore.exception.InvalidArgumentException;
import com.rd.vecore.exception.InvalidStateException;
import com.rd.vecore.models.AspectRatioFitMode;
import com.rd.vecore.models.MaskObject;
import com.rd.vecore.models.MediaObject;
import com.rd.vecore.models.PermutationMode;
import com.rd.vecore.models.Scene;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.mix.AudioInfo;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.mix.MaskInfo;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.mix.MixInfo;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.mix.MixItemHolder;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.mix.MixView;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.mix.ModeUtils;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MixRecordActivity extends AppCompatActivity {
    /**
     * Intent key for an ArrayList<RectF> of slot rectangles read in onCreate; each rectangle
     * places a slot through setCustomRect and gives its id through ModeUtils.getRect2Id.
     */
    public static final String PARAM_MODE = "param_mode";
    /**
     * Intent key for an ArrayList<MaskInfo> paired with PARAM_MODE by index; when it is non-empty
     * it needs at least one entry per rectangle, because initVideo reads alienList.get(i) for
     * every slot.
     */
    public static final String PARAM_ALIEN_MASK = "param_alien_mask";
    /**
     * Intent key for an asset path drawn full-frame behind all slots in the preview (reload) and
     * passed on to the release screen (gotoRelease); an empty value means no background.
     */
    public static final String PARAM_ASSET_BG = "param_asset_bg";

    /**
     * Set by onGetRecordStatus when the recorded total reaches the bar's duration; onRecordEndImp
     * then joins the clips at once instead of adding a segment marker. initCameraLayout clears it
     * for each newly opened slot.
     */
    private boolean mPendingGotoEdit = false;
    private String TAG = "MixRecordActivity";

    @BindView(R.id.btnSwitchCamera)
    RotateImageView mSwitchCamera;
    /**
     * Request codes matched in onActivityResult: picking a gallery file, trimming it, and
     * returning from the edit screen.
     */
    private final int REQUEST_GALLERY = 4;
    private final int REQUEST_TRIM = 16;
    private final int REQUST_MIX_EDIT_CODE = 156;
    /**
     * Composition for the preview player; initPlayerData resets and refills it through reload
     * before building it into player, and onDestroy releases it.
     */
    private VirtualVideo mVirtualVideo;
    @BindView(R.id.start)
    ExtBtnRecord btnRecorder;
    @BindView(R.id.palyer)
    VirtualVideoView player;
    @BindView(R.id.btnNext)
    ExtButton mBtnNext;

    @BindView(R.id.btnRecorderCancel)
    ExtTextView mRecorderCancel;

    @BindView(R.id.btnRecorderSpeed)
    ExtTextView mRecorderSpeed;
    @BindView(R.id.play_state)
    ImageView mPlayState;
    @BindView(R.id.playerParent)
    FrameLayout playerParent;

    static final String PARAM_ENABLE_MUSIC = "enableMusic";
    /**
     * Temp output files of the clip being recorded, chosen in onStartRecord and read back in
     * onRecordEndImp to build the ClipVideoInfo and the AudioInfo for that clip.
     */
    private String mRecordingClipVideoPath, mRecordingClipAudioPath;
    /**
     * Recording speed factor, one of the values in speeds; it is set back to 1 whenever a camera
     * slot opens, a video is imported or a recording is joined.
     */
    private float mCurrentSpeed = 1.0f;

    private View mContent;
    private Unbinder mUnbinder;
    /**
     * Slot rectangles from PARAM_MODE, replaced in onCreate before initVideo builds one slot per
     * entry.
     */
    private ArrayList<RectF> list = new ArrayList<>();
    /**
     * Masks for the slots, matched to the rectangles by index.
     */
    private ArrayList<MaskInfo> alienList = new ArrayList<>();
    /**
     * Background asset path from PARAM_ASSET_BG.
     */
    private String assetBg = "";

    /**
     * One MixView per slot, in the same order as list and holderList; index i in each refers to
     * the same slot.
     */
    private ArrayList<MixView> listMixView = new ArrayList<>();

    private final int DEFAULT_CAMERA_INDEX = -1;
    /**
     * -1 (DEFAULT_CAMERA_INDEX) means no slot has the camera; any other value is the listMixView
     * index of the slot being recorded. It is saved under SAVE_MIX_CAMERA so recreation reopens
     * the camera in that slot.
     */
    private int usedCameraIndex = DEFAULT_CAMERA_INDEX;

    /**
     * Layout of the slot last opened for recording or editing; the add listener ignores a tap on
     * the slot it already points to, and it is cleared when editing ends or the recording is
     * dropped.
     */
    private VideoPreviewLayout lastChecked = null;
    private ArrayList<MixItemHolder> holderList = new ArrayList<>();

    /**
     * Slot data that a gallery pick, trim result or edit applies to; for a gallery import it is a
     * new MixInfo built for the chosen rectangle and carrying the slot's mask.
     */
    private MixInfo currentMix = null;

    /**
     * Shared layout params for the gallery/edit button (bottom-left) and the fullscreen/delete
     * button (bottom-right), built once in initVideo and reused by every initMixUI call.
     */
    private FrameLayout.LayoutParams lpGallery = null, lpScreen = null;

    @BindView(R.id.previewFrame)
    PreviewFrameLayout mPreviewFrame;

    /**
     * Length of the whole mix in seconds, 60 unless the VIDEO_PATH video supplies its own
     * duration. It sizes the record bar and the seek bar, and it sets how long each slot's
     * last-frame still is shown.
     */
    private float MAX_VIDEO_DURATION = 60;
    /**
     * Long-press handler of the record button: onBegin starts a clip, and onEnd or releasing the
     * finger stops it.
     */
    private ExtBtnRecord.onLongListener mOnLongListener = new ExtBtnRecord.onLongListener() {
        // True only when onBegin really started recording, so releasing after a refused start
        // (maximum reached, or recorder busy) stops nothing.
        boolean startEnd = false;

        @Override
        public void onActionDown() {

        }

        @Override
        public void onBegin() {
            startEnd = startRecord();
        }

        @Override
        public void onEnd() {
            stopRecord();
        }

        @Override
        public void onActionUp() {
            // Both branches stop the clip. The too-short toast appears when the recorder had not
            // started writing yet, that is when it was still preparing or had not begun recording.
            if (startEnd) {
                if (RecorderCore.isPreparing()) {
                    if (!RecorderCore.isRecording()) {
                        stopRecord(false, false);
                        onToast(getString(R.string.recorder_touch_short));
                    } else {
                        stopRecord(false, false);
                    }
                } else {
                    if (RecorderCore.isRecording()) {
                        stopRecord(false, false);
                    } else {
                        onToast(getString(R.string.recorder_touch_short));
                        stopRecord(false, false);
                    }
                }
            }
        }
    };
    public static final String VIDEO_PATH = "videopath";
    /**
     * Speed choices in popup order. getSpeedIndex falls back to index 2 (1.0), and checkSpeed maps
     * an index to a speed and a minimum segment length.
     */
    private final double[] speeds = new double[]{
            1.0 / 3, 0.50, 1.0, 2.0, 3.0
    };
    /**
     * Minimum and maximum total lengths in ms: MIN is 3000, and MAX is MAX_VIDEO_DURATION in ms,
     * for example 60000 for the default.
     */
    private int MIN, MAX;
    /**
     * Background music passed to onMix, reload and the release screen; onCreate sets it to null.
     */
    private MusicInfo musicInfo;
    /**
     * Whether the last stop came from reaching the maximum length; onTimeoutUI uses it to keep the
     * record button visible and selected.
     */
    private boolean isTimeout = false;

    /**
     * Whether the recording slot currently fills the screen; startfull toggles it, and back or a
     * finished join leaves fullscreen first.
     */
    private boolean isFullScreen = false;

    @BindView(R.id.sbar_recorder)
    ExtProgressBar sbar;
    private int currentCameraLayoutId = DEFAULT_CAMERA_INDEX;
    /**
     * Original audio of each clip of the current recording, with its place on the timeline, in
     * recording order. onAddImp starts a new list, and onJoinSuccessUI or the gallery listener
     * hands it to the slot's MixInfo.
     */
    private ArrayList<AudioInfo> originalAudioList = null;

    /**
     * Recorder callbacks given to RecorderCore.onPrepare. They start and stop the preview player
     * in step with recording and turn each finished clip into a ClipVideoInfo and an AudioInfo.
     */
    private IRecorderCallBack iListener = new IRecorderCallBack() {
        String TAG = "IRecorderCallBack";

        // Sums the audio lengths in seconds of the clips already in the SDK clip list, skipping
        // any that report zero or less; the result is where the next clip's audio starts on the
        // timeline.
        private float getAudioDruation() {
            float recordAudioDuration = 0.0f;
            List<ClipVideoInfo> infos = getClipVideoList();
            if (infos != null) {
                for (ClipVideoInfo info : infos) {
                    float duration = VirtualVideo.getMediaInfo(info.getAudioPath(), null);
                    if (duration > 0) {
                        recordAudioDuration += duration;
                    }
                }
            }
            return recordAudioDuration;
        }

        @Override
        public void onRecordFailed(int nResult, String strResultInfo) {
            onToast("onRecordFailed:" + nResult + strResultInfo);
            onTitleBarVisible(true);
        }

        // A result of 1 or more counts as a finished clip; anything lower only shows the raw code
        // and message in a toast.
        @Override
        public void onRecordEnd(int nResult, String strResultInfo) {
            onTitleBarVisible(true);
            if (nResult >= 1) {
                onRecordEndImp(nResult);
            } else {
                onToast("onRecordEnd:" + nResult + strResultInfo);
            }
        }

        // Stores a finished clip. It removes the recording marker, adds the clip to the SDK list
        // if it lasts more than 0.01 s, moves the preview and the bar to the new end, and records
        // the clip's audio segment. It then either joins everything at once (after an auto-stop)
        // or marks the clip's end on the bar.
        private void onRecordEndImp(int nResult) {

            // Remove the marker that onRecordBegin put on this slot's widget layout.
            if (DEFAULT_CAMERA_INDEX != usedCameraIndex) {
                VideoPreviewLayout cameraParent = listMixView.get(usedCameraIndex).getWidgetParent();
                if (cameraParent != null && recordingState != null) {
                    cameraParent.removeView(recordingState);
                }
            }
            ClipVideoInfo info = new ClipVideoInfo(mRecordingClipVideoPath, mRecordingClipAudioPath, mCurrentSpeed, nResult == 4);
            // A clip of 0.01 s or less counts as empty; its video file is deleted and a too-short
            // toast is shown.
            if (info.getDuration() > 0.01f) {
                // Read before the clip is added, so lineStart covers only the earlier clips.
                float lineStart = getAudioDruation();
                getClipVideoList().add(info);
                float srcAudio = VirtualVideo.getMediaInfo(info.getAudioPath(), null);
                // Example: earlier clips with 4.0 s of audio plus a new 2.5 s clip give 6.5 s; the
                // player seeks there and the bar shows 6500 ms.
                float nRecordProgress = lineStart + srcAudio;
                Log.e(TAG, "onRecordEndImp: " + srcAudio + ">>>" + nRecordProgress);
                player.seekTo(nRecordProgress);
                sbar.setProgress((int) (nRecordProgress * 1000));
                VideoPreviewLayout cameraParent = listMixView.get(usedCameraIndex).getWidgetParent();
                // Once the recorded total exceeds MIN (3000 ms) the gallery button switches to the
                // edit icon; in the split view it stays hidden in both cases.
                if (s2ms(TalraLioImpl.getInstance().getShortVideoDuration()) > MIN) {
                    cameraParent.getHolder().getBtnGallery().setImageResource(R.drawable.btn_mix_edit);
                    if (!isFullScreen)
                        cameraParent.getHolder().getBtnGallery().setVisibility(View.GONE);
                } else {
                    cameraParent.getHolder().getBtnGallery().setVisibility(View.GONE);
                }
                //添加原音频
                try {
                    // The audio is placed from lineStart for its AudioInfo length divided by the
                    // speed; for example, from 4 s, 3 s of audio at speed 2.0 ends at 5.5 s.
                    AudioInfo media = new AudioInfo(mRecordingClipAudioPath, mCurrentSpeed, true);
                    media.setTimeLine(lineStart, lineStart + media.getDuration() / mCurrentSpeed);
                    originalAudioList.add(media);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                FileUtils.deleteAll(mRecordingClipVideoPath);
                onToast(getString(R.string.recorder_touch_short));
            }
            // Auto-stop at full length: drop the segment markers, fix the bar interval to what was
            // recorded and join the clips immediately.
            if (mPendingGotoEdit) {
                mRecorderSpeed.setVisibility(View.GONE);
                mRecorderCancel.setVisibility(View.GONE);
                sbar.removeItems();
                sbar.setInterval(0, sbar.getProgress());
                try {
                    joinAndReverse(null);
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
            } else {
                // Otherwise mark the end of this clip on the bar and offer the delete-last-clip
                // button.
                sbar.addItemLine(sbar.getProgress());
                onCheckCancelVisible();
            }
        }

        // On success it puts a recording marker in the top-right corner of the slot, hides the
        // slot's gallery button and starts the preview from its current position, so the other
        // slots play along while the camera records. The preview is not started if it already sits
        // at its end; on failure only a toast is shown.
        @Override
        public void onRecordBegin(int nResult, String strResultInfo) {
            Log.e(TAG, "onRecordBegin: " + nResult + ".,.." + strResultInfo);
            // Cleared first, so a failed start leaves no old marker for onRecordEndImp or
            // onJoinSuccessUI to remove.
            recordingState = null;
            if (nResult == 1) {
                if(usedCameraIndex!=DEFAULT_CAMERA_INDEX) {
                    VideoPreviewLayout cameraParent = listMixView.get(usedCameraIndex).getWidgetParent();
                    recordingState = new ImageView(cameraParent.getContext(), null);
                    recordingState.setImageResource(R.mipmap.recording_state);
                    FrameLayout.LayoutParams lpRecording = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    lpRecording.gravity = Gravity.TOP | Gravity.RIGHT;
                    lpRecording.topMargin = CoreUtils.dpToPixel(5);
                    lpRecording.rightMargin = CoreUtils.dpToPixel(5);
                    cameraParent.addView(recordingState, lpRecording);
                }
                goneRecodedState();
                nPlayerStart = player.getCurrentPosition();
                if (nPlayerStart < player.getDuration()) {
                    player.start();
                }
            } else {
                onToast("录制失败" + strResultInfo);
            }
        }

        @Override
        public void onPrepared(int nResult, String strResultInfo) {
            Log.i(TAG, "onPrepared: " + nResult + ">>" + strResultInfo);
            if (nResult == 1) {
                RecorderCore.setColorEffect(Integer.toString(3));
            }
        }

        @Override
        public void onPermissionFailed(int nResult, String strResultInfo) {

        }

        // nPosition is the length in ms of the clip being recorded; adding the SDK's recorded
        // total gives the bar position. Example: 58000 ms recorded plus 2000 ms now reaches a
        // 60000 ms bar, so recording stops as a timeout. mPendingGotoEdit keeps later status calls
        // from stopping it a second time.
        @Override
        public void onGetRecordStatus(int nPosition, int nRecordFPS, int delayed) {
            int vdu = s2ms(TalraLioImpl.getInstance().getShortVideoDuration());
            int nprogress = vdu + nPosition;
            if (nprogress >= sbar.getDuration()) {//自动停止
                if (!mPendingGotoEdit) {
                    mPendingGotoEdit = true;
                    stopRecord(true, false);
                }
            } else {
                sbar.setProgress(nprogress);
            }

        }

        @Override
        public void onCamera(int nResult, String strResultInfo) {

        }
    };
    /**
     * Preview positions in seconds where the current clip started and stopped recording.
     */
    private float nPlayerStart = 0, nPlayerStop;
    /**
     * Progress dialog shown by joinAndReverse and dismissed by onJoinPostImp, or by the next join
     * if one is still open.
     */
    private CircleProgressDialog joinDialog;
    @BindView(R.id.mix_menu_layout)
    LinearLayout mixMenuLayout;
    @BindView(R.id.playerSeekBar)
    SeekBar mPlayerSeekBar;
    /**
     * Record position in seconds, set by initBar or by a speed change in onRecorderSpeed.
     */
    private float newProgress;
    @BindView(R.id.previewMenuFrame)
    FrameLayout mPreviewMenuFrame;
    /**
     * Player position in seconds saved in onPause, or -1 when there was no player.
     */
    private float lastProgress = -1f;
    /**
     * True when any slot holds a video; initLastThumb recomputes it, and onBackPressed uses it to
     * ask before dropping the mix.
     */
    private boolean hasVideo = false;

    /**
     * Seconds to milliseconds, truncated toward zero: 1.2345 s gives 1234.
     */
    private int s2ms(float s) {
        return (int) (1000 * s);
    }

    private float ms2s(int ms) {
        return (float) ms / 1000;
    }

    /**
     * View id for a slot's add button, taken from the hash of "video" plus the index, so each
     * index always gets the same id.
     */
    private int getAddBtnId(int index) {
        return ("video" + index).hashCode();
    }

    /**
     * Builds the slot views inside playerParent in two passes. The first pass adds a camera layout
     * for every slot, and the second adds a widget layout carrying the buttons, so every widget
     * layout lies above every camera layout. Each slot's holder, MixInfo (state 0, mask from
     * alienList) and MixView are made in the first pass and completed in the second. If a slot was
     * recording before the activity was recreated, its camera reopens here.
     */
    private void initVideo() {
        listMixView.clear();
        holderList.clear();
        //试图准备
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        );
        lpGallery = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lpGallery.gravity = Gravity.BOTTOM | Gravity.LEFT;
        lpScreen = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lpScreen.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        FrameLayout.LayoutParams lpAdd = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lpAdd.gravity = Gravity.CENTER;
        int len = list.size();
        //设置layout和保存数据
        for (int i = 0; i < len; i++) {
            RectF temp = list.get(i);
            MixItemHolder holder = new MixItemHolder();
            holder.setMixId(ModeUtils.getRect2Id(temp));
            MixInfo info = new MixInfo(temp);
            info.setState(0);
            // Masks are paired with rectangles by index.
            if (alienList != null && alienList.size() > 0) {
                info.setAlienMask(alienList.get(i));
            }
            holder.setBindMix(info);
            VideoPreviewLayout itemVideoParent = new VideoPreviewLayout(playerParent.getContext(), null);
            itemVideoParent.setClearBorderLine(true);
            // Both layouts of a slot use the slot index as their view id.
            itemVideoParent.setId(i);
            playerParent.addView(itemVideoParent, lp);
            itemVideoParent.setCustomRect(temp);
            itemVideoParent.setHolder(holder);

            MixView mixView = new MixView();
            mixView.setCameraParent(itemVideoParent);
            listMixView.add(mixView);
            holderList.add(holder);
        }

        //设置add按钮
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.mipmap.btn_mix_add_n, options);
        final int bmpW = options.outWidth;
        final int bmpH = options.outHeight;
        for (int i = 0; i < len; i++) {
            RectF temp = list.get(i);

            VideoPreviewLayout itemVideoParent = new VideoPreviewLayout(playerParent.getContext(), null);
            itemVideoParent.setClearBorderLine(true);
            itemVideoParent.setId(i);
            playerParent.addView(itemVideoParent, lp);
            itemVideoParent.setCustomRect(temp);

            ImageView add = new ImageView(this, null);
            add.setImageResource(R.drawable.btn_mix_add);
            add.setId(getAddBtnId(i));
            holderList.get(i).setBtnAdd(add);
            onAddOMixViewListener onAddMix = new onAddOMixViewListener(i);
            add.setOnClickListener(onAddMix);
            //判断中心点
            MixInfo info = holderList.get(i).getBindMix();
            PointF centerF = info.getAlienMaskCenter();
            // With a mask centre, the icon is centred on that point of the slot. Example: on a
            // 1080 px wide screen, a 0.5 x 0.5 slot with centre (0.5, 0.5) gives pw = ph = 540,
            // and a 100 x 100 icon gets margins of 220 px. Both sizes are scaled by the screen
            // width.
            if (centerF != null) {
                int pw = (int) (CoreUtils.getMetrics().widthPixels * info.getMixRect().width());
                int ph = (int) (CoreUtils.getMetrics().widthPixels * info.getMixRect().height());
                FrameLayout.LayoutParams lpAddCenter = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                lpAddCenter.leftMargin = (int) (pw * centerF.x) - bmpW / 2;
                lpAddCenter.topMargin = (int) (ph * centerF.y) - bmpH / 2;
                itemVideoParent.addView(add, lpAddCenter);
            } else {
                itemVideoParent.addView(add, lpAdd);
            }
            itemVideoParent.setHolder(holderList.get(i));
            listMixView.get(i).setWidgetParent(itemVideoParent);

            // Gallery and fullscreen buttons are created as for a slot with no clips; the holder
            // is attached to the MixView on the next line.
            initMixUI(listMixView.get(i), holderList.get(i), false, false);
            listMixView.get(i).setHolder(holderList.get(i));
            // Restored from saved state, so the camera reopens in the slot that was recording.
            if (usedCameraIndex == i) { //录制状态恢复
                initCameraLayout(listMixView.get(i));
            }
        }
    }

    /**
     * 初始录制view
     *
     * @param index
     */
    private void onAddImp(int index) {
        // Opens the camera in slot index. It starts an empty originalAudioList, has
        // initCameraLayout load the slot's existing clips into the recorder, marks the slot state
        // 1 and rebuilds the record bar from those clips. usedCameraIndex is set here before the
        // bar and button updates that depend on it.
        VideoPreviewLayout itemVideoParent = listMixView.get(index).getWidgetParent();
        MixItemHolder mixItemHolder = itemVideoParent.getHolder();
        MixInfo info = mixItemHolder.getBindMix();
        RectF temp = info.getMixRect();

        if (originalAudioList == null) {
            originalAudioList = new ArrayList<>();
        } else {
            originalAudioList = new ArrayList<>();
        }

        initCameraLayout(listMixView.get(index));
        mRecorderSpeed.setVisibility(View.VISIBLE);
        lastChecked = itemVideoParent;
        info.setState(1);
        // Running clip ends in ms; for example, clips of 1.2 s and 2.5 s give {1200, 3700}. The
        // result is null when the slot has no clips.
        int[] lines = getMixLines(info);
        boolean hasClip = lines != null && lines.length >= 1;
        MixItemHolder tempHolder = getMixHolder(ModeUtils.getRect2Id(temp));
        if (tempHolder != null) {
            tempHolder.getBtnFullScreen().setImageResource(R.drawable.btn_mix_fullscreen);
            tempHolder.getBtnFullScreen().setVisibility(View.VISIBLE);
            tempHolder.getBtnGallery().setImageResource(R.drawable.btn_mix_gallery);
            // The gallery import is offered only while the slot has no clips.
            tempHolder.getBtnGallery().setVisibility(hasClip? View.GONE:View.VISIBLE);
        }
        int mixId = ModeUtils.getRect2Id(temp);
        onResetAddState(mixId, true);
        usedCameraIndex = index;
        if (hasClip) {
            onCheckCancelVisible();
        }
        // The bar shows the existing clip ends, and newProgress becomes the last one in seconds:
        // 3.7 for the example above.
        newProgress = initBar(lines);
        // With MIN (3000 ms) or more already recorded, the gallery button turns into the edit icon
        // but stays hidden.
        if (hasClip && lines[lines.length - 1] >= MIN) {
            tempHolder.getBtnGallery().setImageResource(R.drawable.btn_mix_edit);
            tempHolder.getBtnGallery().setVisibility(View.GONE);
        }
        // Slot 0 never shows its add, gallery or fullscreen buttons; the same reset follows most
        // UI updates in this class.
        MixItemHolder mixItemHolder1 = holderList.get(0);
        mixItemHolder1.getBtnAdd().setVisibility(View.GONE);
        mixItemHolder1.getBtnFullScreen().setVisibility(View.GONE);
        mixItemHolder1.getBtnGallery().setVisibility(View.GONE);
    }

    /**
     * Returns running totals in ms of the slot's clip durations, or null for a null info or an
     * empty clip list; each clip is truncated to whole ms before it is added.
     */
    private int[] getMixLines(MixInfo info) {
        int[] lineArr = null;
        if (info != null) {
            List<ClipVideoInfo> clips = info.getClipList();
            if (clips != null && clips.size() > 0) {
                int len = clips.size();
                int temp = 0;
                lineArr = new int[len];
                for (int i = 0; i < len; i++) {
                    temp += s2ms(clips.get(i).getDuration());
                    lineArr[i] = temp;
                }
            }
        }
        return lineArr;
    }

    /**
     * Creates a slot's gallery/edit button (bottom-left) and fullscreen/delete button
     * (bottom-right) in its widget layout and stores them in the holder, replacing any it held
     * before. hasMoreClip selects the edit icon, and in effect the gallery button is visible
     * exactly when hasMoreClip is false. Both listeners capture the MixView and its rectangle.
     */
    private void initMixUI(MixView item, MixItemHolder holder, boolean hasMoreClip, boolean moreMin) {
        ImageView gallery = new ImageView(this, null);
        gallery.setImageResource(hasMoreClip ? R.drawable.btn_mix_edit : R.drawable.btn_mix_gallery);
        gallery.setVisibility(hasMoreClip && !moreMin ? View.GONE : View.VISIBLE);
        if (hasMoreClip) {
            gallery.setVisibility(View.GONE);
        }
        onGalleryOEditLisenter galleryListener = new onGalleryOEditLisenter(item, holder.getBindMix().getMixRect());
        gallery.setOnClickListener(galleryListener);
        item.getWidgetParent().addView(gallery, lpGallery);
        holder.setBtnGallery(gallery);
        gallery.bringToFront();

        ImageView screen = new ImageView(this, null);
        screen.setImageResource(R.drawable.btn_mix_fullscreen);
        onScreenODelLisenter mLisenter = new onScreenODelLisenter(item, holder.getBindMix().getMixRect());
        screen.setOnClickListener(mLisenter);
        screen.setVisibility(View.VISIBLE);
        holder.setBtnFullScreen(screen);
        item.getWidgetParent().addView(screen, lpScreen);
        screen.bringToFront();
        // Slot 0's buttons are created but hidden.
        if (holderList.get(0) == item.getHolder()) {
            gallery.setVisibility(View.GONE);
            screen.setVisibility(View.GONE);
        }

    }

    /**
     * 暂停预览播放器
     */
    private void onPlayerStop() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    /**
     * Sets the add, gallery and fullscreen visibility of every slot. With isAddOdel true (a camera
     * opens in slot mixId), other slots with a video show gallery and fullscreen, empty ones show
     * add, and mixId hides its add. With false (idle), filled slots hide the edit-icon gallery and
     * add, while empty slots and mixId show add. removeEditUI passes 0, so every slot whose id is
     * not 0 takes the other-slot branch.
     */
    private void onResetAddState(int mixId, boolean isAddOdel) {
        //修改add状态
        int len = holderList.size();
        for (int i = 0; i < len; i++) {
            MixItemHolder holder = holderList.get(i);
            ImageView add = holder.getBtnAdd();
            if (holder.getMixId() != mixId) {
                if (holder.getBindMix().isExistsVideo()) {
                    Log.e(TAG, "onResetAddState: " + holder.getBindMix().getMixPath());
                    if (isAddOdel) {
                        add.setVisibility(View.GONE);
                        holder.getBtnGallery().setVisibility(View.VISIBLE);
                        holder.getBtnFullScreen().setVisibility(View.VISIBLE);
                    } else {
                        holder.getBtnGallery().setImageResource(R.drawable.btn_mix_edit);
                        holder.getBtnGallery().setVisibility(View.GONE);
                        add.setVisibility(View.GONE);
                    }
                } else {
                    if (isAddOdel) {
                        holder.getBtnGallery().setVisibility(View.GONE);
                        add.setVisibility(View.VISIBLE);
                    } else {
                        add.setImageResource(R.drawable.btn_mix_add);
                        add.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (isAddOdel) {
                    add.setVisibility(View.GONE);
                } else {
                    add.setImageResource(R.drawable.btn_mix_add);
                    add.setVisibility(View.VISIBLE);
                }
            }
        }
        MixItemHolder mixItemHolder = holderList.get(0);
        mixItemHolder.getBtnAdd().setVisibility(View.GONE);
        mixItemHolder.getBtnFullScreen().setVisibility(View.GONE);
        mixItemHolder.getBtnGallery().setVisibility(View.GONE);
    }

    /**
     * Makes mixView the recording slot. It resets the SDK editing state through onMix, loads the
     * slot's saved clips into the SDK clip list so new clips continue after them, moves the
     * preview to the recorded length, shows the camera controls, and opens the camera in the
     * slot's camera layout with its mask. Callers set usedCameraIndex themselves.
     */
    private void initCameraLayout(MixView mixView) {

        //预览效果相关
        TalraLioImpl.getInstance().onMix(this, musicInfo);
        // The SDK clip list is shared state: after this it holds exactly the clips of the slot
        // being recorded, and getClipVideoList and joinAndReverse read it from there.
        TalraLioImpl.getInstance().getClipVideos().clear();
        //加载数据
        MixItemHolder temp = mixView.getHolder();
        MixInfo info = temp.getBindMix();
        List<ClipVideoInfo> clips = info.getClipList();
        if (clips != null && clips.size() > 0) {
            int len = clips.size();
            for (int i = 0; i < len; i++) {
                TalraLioImpl.getInstance().getClipVideos().add(clips.get(i));
            }
        }
        mCurrentSpeed = 1;         //清理current anc pre Data
        mPendingGotoEdit = false;  //是否结束state
        // Recorded length in seconds of the loaded clips; the preview is parked there so the other
        // slots line up with the next clip.
        float recordedTime = TalraLioImpl.getInstance().getShortVideoInfo().getDuration();
        player.seekTo(recordedTime);
        mSwitchCamera.setVisibility(View.VISIBLE);
        mPlayState.setVisibility(View.GONE);
        btnRecorder.setVisibility(View.VISIBLE);
        // The camera container must exist before onInitializeRecorder, which empties it and
        // prepares the recorder into it.
        m_rlPreviewLayout = mixView.getCameraParent().createCameraView();
        onInitializeRecorder(mixView.getHolder().getBindMix().getAlienMaskFile());
        currentCameraLayoutId = mixView.getCameraParent().getId();
        mCameraPreivewLayout = mixView;
        onCameraPrepared(mCameraPreivewLayout);
    }

    /**
     * Replaces the slot's fullscreen and gallery buttons with new ones whose icon and visibility
     * match whether the slot has clips and whether its recorded length exceeds MIN. Slot 0 has the
     * new buttons removed again at the end.
     */
    private void onCameraPrepared(MixView mixView) {
        MixItemHolder temp = mixView.getHolder();
        MixInfo info = temp.getBindMix();
        List<ClipVideoInfo> clips = info.getClipList();
        boolean hasMoreClips = clips != null && clips.size() > 0;
        //已经存在添加item
        MixItemHolder holder = mixView.getHolder();
        if (holder != null) {
            ImageView full = holder.getBtnFullScreen();
            if (full != null) {
                mixView.getWidgetParent().removeView(full);
                holder.setBtnFullScreen(null);
            }
            ImageView del = holder.getBtnGallery();
            if (full != null) {
                mixView.getWidgetParent().removeView(del);
                holder.setBtnGallery(null);
            }
        }
        // Seeks to the recorded total once more before the buttons are rebuilt, using the same SDK
        // duration as initCameraLayout.
        float recordedTime = TalraLioImpl.getInstance().getShortVideoInfo().getDuration();
        player.seekTo(recordedTime);
        initMixUI(mixView, holder, hasMoreClips, s2ms(recordedTime) > MIN);
        //add button 处理
        if (holderList.get(0) == mixView.getHolder()) {
            ImageView full = holder.getBtnFullScreen();
            if (full != null) {
                mixView.getWidgetParent().removeView(full);
                holder.setBtnFullScreen(null);
            }
            ImageView del = holder.getBtnGallery();
            if (full != null) {
                mixView.getWidgetParent().removeView(del);
                holder.setBtnGallery(null);
            }
        }
    }

    /**
     * The delete-last-clip button is shown only while the SDK clip list is non-empty.
     */
    private void onCheckCancelVisible() {
        boolean visible = getClipVideoList().size() > 0;
        mRecorderCancel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the gallery button of the recording slot when a clip starts; usedCameraIndex must be a
     * valid slot index here.
     */
    private void goneRecodedState() {
        MixItemHolder holder = listMixView.get(usedCameraIndex).getWidgetParent().getHolder();
        if (holder != null) {
            holder.getBtnGallery().setVisibility(View.GONE);
        }
    }

    /**
     * Asks before deleting the last recorded clip. Nothing happens when there are no clips, which
     * also keeps onMixDelItem from removing from an empty list.
     */
    @OnClick(R.id.btnRecorderCancel)
    public void onViewClicked() {
        if (getClipVideoList().size() > 0) {
            SysAlertDialog.createAlertDialog(this, "",
                    getString(R.string.delete_recorder_item_alert),
                    getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    },
                    getString(R.string.sure),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            onMixDelItem();
                        }
                    },
                    false, null).show();
        }
    }

    /**
     * 混剪删除已录制
     */
    private void onMixDelItem() {
        //temp clip
        ClipVideoInfo clipVideoRemove = getClipVideoList().remove(getClipVideoList().size() - 1);
        // Undoes the last clip: its files, its audio segment and its bar marker go, and the bar
        // falls back to the SDK's remaining total. The gallery icon follows MIN; for example, 2800
        // ms left gives the gallery icon and 3000 ms gives the edit icon, and both stay hidden.
        if (clipVideoRemove != null) {
            clipVideoRemove.deleteFiles();
        }
        int len = originalAudioList.size();
        if (len > 0) {
            originalAudioList.remove(len - 1);
        }
        int duration = s2ms(TalraLioImpl.getInstance().getShortVideoDuration());
        sbar.removeLastItem();
        sbar.setProgress(duration);
        MixItemHolder holder = listMixView.get(usedCameraIndex).getWidgetParent().getHolder();
        if (duration >= MIN) {
            holder.getBtnGallery().setImageResource(R.drawable.btn_mix_edit);
            holder.getBtnGallery().setVisibility(View.GONE);
        } else {
            holder.getBtnGallery().setImageResource(R.drawable.btn_mix_gallery);
            holder.getBtnGallery().setVisibility(View.GONE);
        }
        onCheckCancelVisible();
        // With no clips left, the music trim range is set back to 0..0.
        if(getClipVideoList().size()<1){
            MusicInfoImpl musicInfo =  TalraLioImpl.getInstance().getMusicInfo();
            if(musicInfo!=null) {
                musicInfo.setTrimRange(0, 0);
            }
        }
    }

    /**
     * Toggles preview playback; while it plays every slot button is hidden, and on pause the
     * buttons return according to each slot's state.
     */
    @OnClick(R.id.play_state)
    public void onPlayStateClicked() {
        if (player.isPlaying()) {
            player.pause();
            mPlayState.setImageResource(R.drawable.btn_player_play);
            resetPlayUIState(false);
        } else {
            player.start();
            mPlayState.setImageResource(R.drawable.btn_player_pause);
            resetPlayUIState(true);
        }
    }

    /**
     * When paused, a slot with a video shows the delete icon on its right button and keeps its
     * edit button hidden. A slot in state 1 (camera chosen, nothing saved) shows gallery and
     * fullscreen, and any other slot shows only add. Slot 0 is hidden last. holderList must hold
     * at least as many entries as listMixView.
     */
    private void resetPlayUIState(boolean isPlaying) {
        int len = listMixView.size();
        for (int i = 0; i < len; i++) {
            MixItemHolder holder = holderList.get(i);
            if (isPlaying) {
                holder.getBtnGallery().setVisibility(View.GONE);
                holder.getBtnFullScreen().setVisibility(View.GONE);
                holder.getBtnAdd().setVisibility(View.GONE);
            } else {
                ImageView add = holder.getBtnAdd();
                if (holder.getBindMix().isExistsVideo()) {
                    add.setVisibility(View.GONE);
                    holder.getBtnGallery().setImageResource(R.drawable.btn_mix_edit);
                    holder.getBtnGallery().setVisibility(View.GONE);
                    holder.getBtnFullScreen().setImageResource(R.drawable.btn_mix_del);
                    holder.getBtnFullScreen().setVisibility(View.VISIBLE);
                } else {
                    if (holder.getBindMix().getState() == 1) {
                        add.setVisibility(View.GONE);
                        holder.getBtnGallery().setImageResource(R.drawable.btn_mix_gallery);
                        holder.getBtnGallery().setVisibility(View.VISIBLE);
                        holder.getBtnFullScreen().setImageResource(R.drawable.btn_mix_fullscreen);
                        holder.getBtnFullScreen().setVisibility(View.VISIBLE);
                    } else {
                        add.setImageResource(R.drawable.btn_mix_add);
                        add.setVisibility(View.VISIBLE);
                        holder.getBtnFullScreen().setVisibility(View.GONE);
                        holder.getBtnGallery().setVisibility(View.GONE);
                    }

                }
            }

        }
        MixItemHolder mixItemHolder = holderList.get(0);
        mixItemHolder.getBtnAdd().setVisibility(View.GONE);
        mixItemHolder.getBtnFullScreen().setVisibility(View.GONE);
        mixItemHolder.getBtnGallery().setVisibility(View.GONE);
    }

    /**
     * Speed popup anchored to the record button, with the current speed preselected.
     */
    @OnClick(R.id.btnRecorderSpeed)
    public void onRecorderSpeed() {
        ModeUtils.createPopWind(this, btnRecorder, getSpeedIndex(), new ExtRadioGroup.IGroupListener() {
            @Override
            public void onItemChanged(int itemId) {
                // The player position is turned into unscaled time with the old speed and back
                // with the new one, so the record position stays on the same content point.
                float mp = player.getCurrentPosition();
                float normalProgress = ModeUtils.getNormalProgress(mp, mCurrentSpeed);
                checkSpeed(itemId);
                newProgress = ModeUtils.getProgress(normalProgress, mCurrentSpeed);
                Log.e(TAG, "onItemChanged: " + mp + "......" + normalProgress + "..mCurrentSpeed:..." + mCurrentSpeed + "...newProgress:" + newProgress);
                // Speeds are reset and the preview rebuilt after the change.
                initLastThumb();
                initPlayerData();
            }
        });

    }

    /**
     * Stops the player and resets both it and the composition; it is used before a slot is edited
     * or the gallery opens.
     */
    private void restPlayer() {
        player.stop();
        player.reset();
        mVirtualVideo.reset();
    }


    /**
     * @param clips          saved clips
     * @param recordingList  clips being recorded
     * @return true if the two lists differ
     */
    private boolean checkChanged(List<ClipVideoInfo> clips, List<ClipVideoInfo> recordingList) {
        // Starts as changed, so a null list or a size mismatch counts as different; lists of equal
        // size differ when any audio path at the same index differs, and two empty lists count as
        // unchanged. Callers use it to skip a new join when the slot already holds these clips.
        boolean changed = true;
        if (clips != null && recordingList != null && clips.size() == recordingList.size()) {
            changed = false;
            int len = clips.size();
            for (int i = 0; i < len; i++) {
                if (!clips.get(i).getAudioPath().equals(recordingList.get(i).getAudioPath())) {
                    changed = true;
                    break;
                }
            }
        }
        return changed;
    }

    /**
     * return index
     *
     * @param mId
     * @return 非-1， 就是索引
     */
    private int getMixHolderIndex(int mId) {
        // Linear search by mix id; an id of 0 is not looked up and returns -1, as does an id no
        // holder has.
        int index = -1;
        if (mId != 0) {
            int len = holderList.size();
            for (int i = 0; i < len; i++) {
                if (holderList.get(i).getMixId() == mId) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Slot data for a mix id, or null when no holder has that id.
     */
    private MixInfo getMixData(int mixId) {
        MixItemHolder holder = getMixHolder(mixId);
        return holder != null ? holder.getBindMix() : null;
    }

    /**
     * Holder for a mix id, or null when getMixHolderIndex finds none.
     */
    private MixItemHolder getMixHolder(int mixId) {
        int index = getMixHolderIndex(mixId);
        return -1 != index ? holderList.get(index) : null;
    }

    /**
     * Preview mode shows the player seek bar and recording mode shows the segmented record bar;
     * exactly one of the two is visible.
     */
    private void onProgressBarVisible() {
        if (usedCameraIndex == DEFAULT_CAMERA_INDEX) {
            mPlayerSeekBar.setVisibility(View.VISIBLE);
            sbar.setVisibility(View.GONE);
        } else {
            mPlayerSeekBar.setVisibility(View.GONE);
            sbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores a last-frame still of the slot's video, which reload shows after the video ends. It
     * then resets the speeds, sets the seek bar to the full mix length and rebuilds the preview.
     * With null only the resets and the rebuild happen.
     */
    private void onLoadThumb(MixInfo info) {
        if (info != null) {
            String thumb = ModeUtils.getLastThumb(info.getMixPath());
            info.setThumbPath(thumb);
            Log.e(TAG, "onLoadThumb: " + thumb);
        }
        initLastThumb();

        // The seek bar works in ms, for example 60000 for the default 60 s; onPlayerPrepared
        // replaces this with the player's real length in preview mode.
        mPlayerSeekBar.setMax(s2ms(MAX_VIDEO_DURATION));
        mPlayerSeekBar.setProgress(0);
        onProgressBarVisible();
        initPlayerData();
    }

    /**
     * Full mix length in ms, the record bar's total; it equals MAX.
     */
    private int getDuration() {
        return s2ms(MAX_VIDEO_DURATION);
    }

    /**
     * Handles the edit, gallery and trim results; slot 0's buttons are hidden again afterwards,
     * whatever the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUST_MIX_EDIT_CODE:
                // A cancelled edit rebuilds the preview, restores the menus and reopens the camera
                // if a slot was recording.
                if (resultCode != RESULT_OK) {
                    resetToPreviewUI();
                    removeEditUI(true);
                    lastChecked = null;
                }
                break;
            case REQUEST_GALLERY:
                if (resultCode == RESULT_OK) {
                    // A picked file goes to the trim screen only when the gallery listener set up
                    // a target slot and the path resolves.
                    String filePath = Utils.getAbsolutePath(this, data.getData());
                    if (currentMix != null && !TextUtils.isEmpty(filePath)) {
                        TalraLio.onTrim(this, Utils.getAbsolutePath(this, data.getData()), null, REQUEST_TRIM);
                    }
                } else {
                    // A cancelled pick rebuilds the preview and the buttons, and reopens the
                    // camera if one was active.
                    initPlayerData();
                    resetPlayUIState(false);
                    resetToPreviewUI();
                }
                break;
            case REQUEST_TRIM:
                // A trimmed file fills the target slot in the same way setPath does: any open
                // camera closes, the file becomes the slot's video with state -1 and expanding
                // fit, and its last-frame still is loaded.
                if (resultCode == RESULT_OK) {
                    if (usedCameraIndex != DEFAULT_CAMERA_INDEX) {
                        removeCameraView(listMixView.get(usedCameraIndex).getCameraParent());
                        usedCameraIndex = DEFAULT_CAMERA_INDEX;
                        resetToPreviewState();
                    }
                    String filePath = data.getStringExtra("result_path");
                    mCurrentSpeed = 1;
                    currentMix.setVideoInfo(filePath, filePath, ModeUtils.getDuration(filePath));
                    currentMix.setState(-1);
                    currentMix.setAspectRatioFitMode(AspectRatioFitMode.KEEP_ASPECTRATIO_EXPANDING);
                    MixItemHolder holder = holderList.get(getMixHolderIndex(currentMix.getId()));
                    if (holder != null) {
                        holder.setBindMix(currentMix);
                        holder.getBtnAdd().setVisibility(View.GONE);
                        holder.getBtnGallery().setVisibility(View.GONE);
                        holder.getBtnGallery().setImageResource(R.drawable.btn_mix_edit);
                        holder.getBtnFullScreen().setVisibility(View.VISIBLE);
                        onLoadThumb(currentMix);
                    } else {
                        initPlayerData();
                    }
                    resetPlayUIState(false);
                    ProgressDialogUtils.showDialog(this);
                    // After one second, slot 1's add button is clicked in code, which opens the
                    // camera there; a progress dialog covers the wait. This needs at least two
                    // slots.
                    holderList.get(1).getBtnAdd().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holderList.get(1).getBtnAdd().performClick();
                            ProgressDialogUtils.dismissDialog();
                        }
                    }, 1000);
                } else {
                    initPlayerData();
                    resetPlayUIState(false);
                    resetToPreviewUI();
                }
                lastChecked = null;
                break;
            default:
                break;
        }
        MixItemHolder mixItemHolder = holderList.get(0);
        mixItemHolder.getBtnAdd().setVisibility(View.GONE);
        mixItemHolder.getBtnFullScreen().setVisibility(View.GONE);
        mixItemHolder.getBtnGallery().setVisibility(View.GONE);
    }

    /**
     * Hidden while recording (INVISIBLE keeps its space) and shown again when a clip ends or
     * fails.
     */
    private void onTitleBarVisible(boolean visible) {
        findViewById(R.id.mix_titilebar_layout).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Order matters here. MAX_VIDEO_DURATION must be known before MIN, MAX and the bars are set,
     * views must be bound before any use, saved state must be read before initVideo so the
     * recording slot is restored, and holders must exist before copyDataToHolder fills them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mix_record_layout);
        //params
        String playerVideoPath = getIntent().getStringExtra(VIDEO_PATH);
        if (!TextUtils.isEmpty(playerVideoPath)) {
            // The passed video's length becomes the mix length.
            MAX_VIDEO_DURATION = ModeUtils.getDuration(playerVideoPath);
        }
        getIntent().getBooleanExtra(PARAM_ENABLE_MUSIC, false);
        musicInfo=null;
        // MIN is 3000 ms; MAX is the mix length in ms.
        MIN = s2ms(3);
        MAX = s2ms(MAX_VIDEO_DURATION);

        mUnbinder = ButterKnife.bind(this);

        //seekBar
        mPlayerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            boolean isPlaying = false;
            int duration = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; progress is in ms and the player takes seconds, so 2500
                // becomes 2.5 s.
                if (fromUser) {
                    player.seekTo(progress / 1000.0f);
                    onSeekto(progress, duration);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Playback pauses during a drag and resumes on release only if it was playing
                // before.
                isPlaying = player.isPlaying();
                if (isPlaying) {
                    player.pause();
                }
                duration = s2ms(player.getDuration());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (isPlaying) {
                    player.start();
                }
            }
        });

        // The record bar spans the full mix length, and its interval starts at MIN.
        int duration = getDuration();
        sbar.setInterval(MIN, duration);
        sbar.setDuration(duration);
        listMixView.clear();
        list = getIntent().getParcelableArrayListExtra(PARAM_MODE);
        alienList = getIntent().getParcelableArrayListExtra(PARAM_ALIEN_MASK);
        assetBg = getIntent().getStringExtra(PARAM_ASSET_BG);
        mPreviewFrame.setAspectRatio(SelectModeActivity.ASPECTRATIO);
        player.setPreviewAspectRatio(SelectModeActivity.ASPECTRATIO);
        DisplayMetrics metrics = CoreUtils.getMetrics();
        // topH is the preview height (width / ASPECTRATIO) plus 50 dp, and the record button is
        // centred in a 100 dp band in the height left below it. Example: a 1080 x 1920 px screen
        // at density 3 with a ratio of 1.0 gives topH 1230, targetH 690 and a bottom margin of
        // (690 - 300) / 2 = 195 px.
        int topH = (int) (metrics.widthPixels / SelectModeActivity.ASPECTRATIO) + CoreUtils.dpToPixel(50);
        int targetH = metrics.heightPixels - topH;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) btnRecorder.getLayoutParams();
        lp.bottomMargin = (targetH - CoreUtils.dpToPixel(100)) / 2;
        btnRecorder.setLayoutParams(lp);
        mVirtualVideo = new VirtualVideo();
        ArrayList<MixInfo> mixData = new ArrayList<>();
        // Restores the filled slots, the current target slot and the recording slot saved by
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            mixData = savedInstanceState.getParcelableArrayList(SAVE_MIXDATA);
            currentMix = savedInstanceState.getParcelable(SAVE_CURRENT_MIXDATA);
            usedCameraIndex = savedInstanceState.getInt(SAVE_MIX_CAMERA);
        }
        findViewById(R.id.btnSwitchCamera).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                RecorderCore.switchCamera();
            }
        });

        btnRecorder.enableTouchScroll(true);
        btnRecorder.setLongListener(mOnLongListener);
        mContent = findViewById(android.R.id.content);

        initPlayerListener(player);
        initVideo();
        if (mixData != null && mixData.size() > 0) {
            copyDataToHolder(mixData);
        }
        initPlayerData();
        resetPlayUIState(false);
        //handler prev video
        String videopath = getIntent().getStringExtra(VIDEO_PATH);
        // A passed video goes into slot 0, and through setPath the camera then opens in slot 1 a
        // second later.
        if (!TextUtils.isEmpty(videopath)) {
           currentMix=   holderList.get(0).getBindMix();
           setPath(currentMix,videopath);
        }

    }

    /**
     * Puts videopath into the given slot as a finished video (state -1, expanding fit), closing
     * any open camera first, then loads its last-frame still and rebuilds the preview. The slot's
     * id must be in holderList, since an unknown id gives index -1. It ends by clicking slot 1's
     * add button after one second, which starts recording there.
     */
    private void setPath(MixInfo currentMix, String videopath) {
        if (usedCameraIndex != DEFAULT_CAMERA_INDEX) {
            removeCameraView(listMixView.get(usedCameraIndex).getCameraParent());
            usedCameraIndex = DEFAULT_CAMERA_INDEX;
            resetToPreviewState();
        }
        String filePath = videopath;
        mCurrentSpeed = 1;
        currentMix.setVideoInfo(filePath, filePath, ModeUtils.getDuration(filePath));
        currentMix.setState(-1);
        currentMix.setAspectRatioFitMode(AspectRatioFitMode.KEEP_ASPECTRATIO_EXPANDING);
        MixItemHolder holder = holderList.get(getMixHolderIndex(currentMix.getId()));
        if (holder != null) {
            holder.setBindMix(currentMix);
            holder.getBtnAdd().setVisibility(View.GONE);
            holder.getBtnGallery().setVisibility(View.GONE);
            holder.getBtnGallery().setImageResource(R.drawable.btn_mix_edit);
            holder.getBtnFullScreen().setVisibility(View.VISIBLE);
            onLoadThumb(currentMix);
        } else {
            initPlayerData();
        }
        resetPlayUIState(false);
        ProgressDialogUtils.showDialog(this);
        holderList.get(1).getBtnAdd().postDelayed(new Runnable() {
            @Override
            public void run() {
                holderList.get(1).getBtnAdd().performClick();
                ProgressDialogUtils.dismissDialog();
            }
        }, 1000);
    }

    /**
     * Allows a new clip only while the SDK's recorded total is below the bar's duration; for
     * example, 60.0 s recorded against a 60000 ms bar is refused with a toast.
     */
    private boolean checkMaxDuration() {
        boolean ok = false;
        float max = sbar.getDuration() / 1000f;
        if (TalraLioImpl.getInstance().getShortVideoDuration() >= max) {
            onToast(String.format(getString(R.string.over_max_record_time), max));
        } else {
            ok = true;
        }
        return ok;
    }

    /**
     * Index of mCurrentSpeed in speeds. The exact float comparison matches because mCurrentSpeed
     * is only ever 1 or a value cast from speeds; when nothing matches, 2 (1.0) is returned.
     */
    private int getSpeedIndex() {
        int target = 2;
        int len = speeds.length;
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                if (mCurrentSpeed == (float) speeds[i]) {
                    target = i;
                    break;
                }
            }
        }
        return target;
    }

    /**
     * Ignored while recording or preparing. Sets the bar's minimum segment: the two slow speeds
     * scale a fixed base by 1/speed, so 1/3 gives about 4500 ms and 0.5 gives 4000 ms. The others
     * scale MIN by the speed, so 1.0 gives 3000 ms, 2.0 gives 6000 ms and 3.0 gives 9000 ms.
     */
    private void checkSpeed(int itemId) {
        if (!RecorderCore.isRecording() && !RecorderCore.isPreparing()) {
            mCurrentSpeed = (float) speeds[itemId];
            int min;
            if (itemId == 0) {
                min = (int) (1500 * (1f / mCurrentSpeed));
            } else if (itemId == 1) {
                min = (int) (2000 * (1f / mCurrentSpeed));
            } else {
                min = (int) (MIN * mCurrentSpeed);
            }
            sbar.setMin(min);
        }
    }

    /**
     * Hides the cancel and speed buttons while a clip may be recorded, and returns true only when
     * onStartRecord was called, which arms the release handling in mOnLongListener. When the
     * maximum is already reached, the cancel button comes back if clips exist.
     */
    private boolean startRecord() {
        boolean started = false;
        mRecorderCancel.setVisibility(View.GONE);
        mRecorderSpeed.setVisibility(View.GONE);
        if (!checkMaxDuration()) {
            onCheckCancelVisible();
        } else if (RecorderCore.isRecording()) {
            Log.e(TAG, "startRecord: 录制中，，， 无法重复start录制");
        } else if (!RecorderCore.isPreparing()) {
            onStartRecord();
            btnRecorder.setImageResource(R.drawable.btn_recorder_end);
            started = true;
        } else {
            Log.i(TAG, "startRecord: 正在准备录制...");
        }
        return started;
    }

    /**
     * Stops the recorder only when it is busy. A timeout or failure also forces the record button
     * out of its pressed state, and a timeout leaves the button visible and selected.
     */
    public void stopRecord(boolean _isTimeOut, boolean reFailed) {
        isTimeout = _isTimeOut;
        if (RecorderCore.isRecording() || RecorderCore.isPreparing()) {
            stopRecord();
        }
        if (isTimeout || reFailed) {
            btnRecorder.onForcedExit();
        }
        onTimeoutUI();
    }

    private void onTimeoutUI() {
        if (isTimeout) {
            btnRecorder.setVisibility(View.VISIBLE);
            btnRecorder.setSelected(true);
        }
    }

    /**
     * Chooses new temp files for each clip and records with the audio filter from
     * SelectModeActivity at mCurrentSpeed. The title bar stays hidden until onRecordEnd or
     * onRecordFailed shows it again.
     */
    private void onStartRecord() {
        try {
            if (!RecorderCore.isRecording() && !RecorderCore.isPreparing()) {
                mRecordingClipVideoPath = PathUtils.getRecordMp4FileName(PathUtils.getTempPath());
                mRecordingClipAudioPath = PathUtils.getRecordM4aFileName(PathUtils.getTempPath());
                RecorderCore.setAudioFilter(SelectModeActivity.mAudioFilter);
                RecorderCore.startRecord(mRecordingClipVideoPath, mRecordingClipAudioPath, mCurrentSpeed);
                onTitleBarVisible(false);
            } else {
                onToast("正在录制...");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses the preview first, so playback halts where the clip ends, and remembers that position
     * in nPlayerStop before stopping the recorder.
     */
    private void stopRecord() {
        Log.e(TAG, "stopRecord: ");
        player.pause();
        nPlayerStop = player.getCurrentPosition();
        Log.e(TAG, "stopRecord: player  >>" + nPlayerStop);
        RecorderCore.stopRecord();
        Log.e(TAG, "stopRecord: xxx ed");
        mRecorderSpeed.setVisibility(View.VISIBLE);
    }

    /**
     * Bundle keys for onSaveInstanceState and the restore in onCreate.
     */
    private static final String SAVE_MIXDATA = "save_mix_data";
    private static final String SAVE_CURRENT_MIXDATA = "save_current_mix_data";
    private static final String SAVE_MIX_CAMERA = "save_mix_camera";

    /**
     * Puts each saved MixInfo back into the holder with the same id; saved data whose id matches
     * no slot is dropped.
     */
    private void copyDataToHolder(ArrayList<MixInfo> mixData) {
        if (mixData != null) {
            int len = mixData.size();
            for (int i = 0; i < len; i++) {
                MixInfo temp = mixData.get(i);
                MixItemHolder holder = getMixHolder(temp.getId());
                if (holder != null) {
                    holder.setBindMix(temp);
                }
            }
        }
    }

    /**
     * full screen
     */
    private void startfull() {
        // Toggles fullscreen for the recording slot. Entering stretches its camera and widget
        // layouts over the whole frame, hides its gallery button and hides the other slots.
        // Leaving restores the slot's rectangle, shows the other slots and shows its fullscreen
        // button; the immersive flags are set only when CoreUtils.hasIceCreamSandwich holds.
        Log.e(TAG, "startfull: " + isFullScreen);
        if (!isFullScreen) {
            isFullScreen = true;
            if (CoreUtils.hasIceCreamSandwich()) {
                mContent.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
            int len = listMixView.size();
            for (int i = 0; i < len; i++) {
                if (i == usedCameraIndex) {
                    listMixView.get(i).getCameraParent().setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    listMixView.get(i).getCameraParent().requestLayout();
                    listMixView.get(i).getWidgetParent().setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    listMixView.get(i).getWidgetParent().requestLayout();
                    listMixView.get(i).getHolder().getBtnGallery().setVisibility(View.GONE);
                } else {
                    listMixView.get(i).getWidgetParent().setVisibility(View.GONE);
                }
            }
        } else {
            if (CoreUtils.hasIceCreamSandwich()) {
                mContent.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            isFullScreen = false;
            int len = listMixView.size();
            for (int i = 0; i < len; i++) {
                if (i == usedCameraIndex) {
                    MixItemHolder holder = listMixView.get(i).getHolder();
                    listMixView.get(i).getCameraParent().resetChildSize(holder.getBindMix().getMixRect());
                    listMixView.get(i).getWidgetParent().resetChildSize(holder.getBindMix().getMixRect());
                    if (getClipVideoList().size() >= 1) {
                        holder.getBtnGallery().setImageResource(R.drawable.btn_mix_edit);
                        holder.getBtnGallery().setVisibility(View.GONE);
                    } else {
                        holder.getBtnGallery().setImageResource(R.drawable.btn_mix_gallery);
                        holder.getBtnGallery().setVisibility(View.GONE);
                    }
                    holder.getBtnFullScreen().setVisibility(View.VISIBLE);
                } else {
                    listMixView.get(i).getWidgetParent().setVisibility(View.VISIBLE);
                }
            }
        }
        MixItemHolder mixItemHolder = holderList.get(0);
        mixItemHolder.getBtnAdd().setVisibility(View.GONE);
        mixItemHolder.getBtnFullScreen().setVisibility(View.GONE);
        mixItemHolder.getBtnGallery().setVisibility(View.GONE);
    }

    /**
     * Playback callbacks move the seek bar and reset the play button only in preview mode; while a
     * slot records they are skipped, so the record bar alone shows progress.
     */
    private void initPlayerListener(final VirtualVideoView player) {
        player.setOnPlaybackListener(new VirtualVideoView.VideoViewListener() {
            private int duration;
            float dura;

            @Override
            public void onPlayerPrepared() {
                dura = player.getDuration();
                duration = s2ms(dura);
                Log.e(TAG, "onPlayerPrepared: " + newProgress + ">>" + dura);
                // The seek bar's maximum becomes the player's length in ms.
                if (usedCameraIndex == DEFAULT_CAMERA_INDEX) {
                    mPlayerSeekBar.setMax(duration);
                    onSeekto(0, duration);
                }
            }

            @Override
            public boolean onPlayerError(int what, int extra) {
                Log.e(TAG, "onPlayerError: " + what + "..." + extra);
                onToast("预览失败");
                return false;
            }

            @Override
            public void onPlayerCompletion() {
                Log.i(TAG, usedCameraIndex + "onPlayerCompletion:  播放完毕-->" + player.getDuration() + "..." + player.getCurrentPosition());
                // At the end the preview rewinds to 0 and shows the play button and the slot
                // buttons again.
                if (usedCameraIndex == DEFAULT_CAMERA_INDEX) {
                    mPlayState.setImageResource(R.drawable.btn_player_play);
                    mPlayState.setVisibility(View.VISIBLE);
                    resetPlayUIState(false);
                    player.seekTo(0f);
                }
            }

            @Override
            public void onGetCurrentPosition(float position) {
                if (usedCameraIndex == DEFAULT_CAMERA_INDEX) {
                    int progress = s2ms(position);
                    onSeekto(progress, duration);
                }
            }
        });
        player.setOnInfoListener(new VirtualVideo.OnInfoListener() {
            @Override
            public boolean onInfo(int nType, int extra, Object obj) {
                LogUtil.i(TAG, "onInfo: " + nType + "..." + extra + "..." + obj);
                return true;
            }
        });
    }

    /**
     * Moves the seek bar to progress, in ms.
     */
    private void onSeekto(int progress, int duration) {
        mPlayerSeekBar.setProgress(progress);
    }


    /**
     * Rebuilds the preview from scratch: it resets player and composition, lets reload add every
     * slot, the background and the audio, then builds the result into player. It runs after any
     * change to slot data, speed or mode.
     */
    private void initPlayerData() {
        player.reset();
        player.setPreviewAspectRatio(SelectModeActivity.ASPECTRATIO);
        mVirtualVideo.reset();
        if (reload(mVirtualVideo)) {
            try {
                mVirtualVideo.build(player);
                Log.e(TAG, "initPlayerData: build end");
            } catch (InvalidStateException e) {
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, "initPlayerData: 没有视频!");
        }
    }

    /**
     * Deletes each slot's last-frame still, releases the player and the composition, then shuts
     * down the recorder and unbinds the views; holderList is cleared last because the first loop
     * reads it.
     */
    @Override
    protected void onDestroy() {
        if (holderList != null) {
            int len = holderList.size();
            for (int i = 0; i < len; i++) {
                MixItemHolder holder = holderList.get(i);
                if (holder != null)
                    FileUtils.deleteAll(holder.getBindMix().getThumbPath());
            }
        }
        if (player != null) {
            player.setOnPlaybackListener(null);
            player.stop();
            player.cleanUp();
        }
        mVirtualVideo.release();
        super.onDestroy();
        RecorderCore.unRegisterReceiver();
        RecorderCore.onExit(this);
        mUnbinder.unbind();
        holderList.clear();
    }


    /**
     * Camera preview container created in the recording slot by initCameraLayout and filled by
     * onInitializeRecorder.
     */
    private RelativeLayout m_rlPreviewLayout;
    /**
     * Marker view shown on the recording slot while a clip records.
     */
    private ImageView recordingState;
    /**
     * MixView that last received the camera in initCameraLayout.
     */
    private MixView mCameraPreivewLayout;

    /**
     * 初始化相机
     */
    private void onInitializeRecorder(String mask) {
        // Releases any earlier camera view and empties the container before preparing, so only one
        // preview exists; any registered OSD is cleared too. The encoded height follows the
        // preview ratio, for example 480 x 480 at 1.0 or 480 x 640 at 0.75. A mask, when given, is
        // set before the recorder is prepared with iListener.
        RecorderCore.recycleCameraView();
        m_rlPreviewLayout.removeAllViews();
        if (RecorderCore.isRegistedOsd()) {
            RecorderCore.registerOSD(null);
        }
        RecorderConfig config =
                new RecorderConfig().setVideoSize(480, (int) (480 / SelectModeActivity.ASPECTRATIO))
                        .setVideoFrameRate(24).setVideoBitrate(6 * 1000 * 1000)
                        .setKeyFrameTime(0).setEnableFront(true)
                        .setEnableBeautify(true).setBeauitifyLevel(5)
                        .setEnableFrontMirror(true);
        if (!TextUtils.isEmpty(mask)) {
            RecorderCore.setMaskPath(mask);
        }
        RecorderCore.setEncoderConfig(config);
        RecorderCore.onPrepare(m_rlPreviewLayout, iListener);
    }

    /**
     * Marker for onJoinSuccessUI to remove; null when no recording has begun or the last start
     * failed.
     */
    public ImageView getRecordingState() {
        return recordingState;
    }

    /**
     * Gives a slot that just received its joined video the add icon, a visible edit button and the
     * delete icon on its right button, then hides slot 0's buttons.
     */
    private void onAddedVideoUI(MixItemHolder holder) {
        if (holder != null) {
            Log.e(TAG, "onAddedVideoUI: " + holder.getBindMix().getMixRect());
            holder.getBtnAdd().setImageResource(R.drawable.btn_mix_add);
            holder.getBtnAdd().setVisibility(View.GONE);
            holder.getBtnGallery().setImageResource(R.drawable.btn_mix_edit);
            holder.getBtnGallery().setVisibility(View.VISIBLE);
            holder.getBtnFullScreen().setImageResource(R.drawable.btn_mix_del);
            holder.getBtnAdd().setVisibility(View.VISIBLE);
        }
        holderList.get(0).getBtnGallery().setVisibility(View.GONE);
        holderList.get(0).getBtnAdd().setVisibility(View.GONE);
        holderList.get(0).getBtnFullScreen().setVisibility(View.GONE);
    }

    /**
     * Only slots holding a video are saved; empty slots are rebuilt from PARAM_MODE when the
     * activity is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        ArrayList<MixInfo> mixData = new ArrayList<>();
        int len = holderList.size();
        for (int i = 0; i < len; i++) {
            MixItemHolder holder = holderList.get(i);
            if (holder.getBindMix() != null && holder.getBindMix().isExistsVideo()) {
                mixData.add(holder.getBindMix());
            }
        }
        outState.putParcelableArrayList(SAVE_MIXDATA, mixData);
        outState.putParcelable(SAVE_CURRENT_MIXDATA, currentMix);
        outState.putInt(SAVE_MIX_CAMERA, usedCameraIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: " + lastProgress);
    }

    /**
     * Pauses the preview and remembers its position; onResume only logs it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            if (player.isPlaying())
                player.pause();
            lastProgress = player.getCurrentPosition();
            Log.e(TAG, "onPause: getCurrentPosition():" + lastProgress);
        } else {
            lastProgress = -1;
        }
    }

    private void onToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears the player before a slot is edited.
     */
    private void onEditItemData(MixInfo currentMix) {
        restPlayer();
        if (currentMix != null && currentMix.isExistsVideo()) {
        }
    }

    /**
     * Releases the camera view and the recorder, then removes the camera view from the slot
     * layout; a null layout only releases the recorder.
     */
    private void removeCameraView(VideoPreviewLayout parent) {
        RecorderCore.recycleCameraView();
        RecorderCore.onExit(this);
        if (parent != null) {
            parent.removeCameraView();
        }
    }

    /**
     * Empties a slot: its MixInfo is reset, the add button returns, the bar is cleared and the
     * preview is rebuilt without it. The id must belong to a slot, because an index of -1 cannot
     * be passed to holderList.get.
     */
    private void onDeleteItemData(int mixId) {
        MixItemHolder holder = holderList.get(getMixHolderIndex(mixId));
        MixInfo mixInfo = holder.getBindMix();
        if (mixInfo != null) {
            holder.getBindMix().reset();
        }
        holder.getBtnAdd().setImageResource(R.drawable.btn_mix_add);
        holder.getBtnAdd().setVisibility(View.VISIBLE);
        holder.getBtnGallery().setVisibility(View.GONE);
        holder.getBtnFullScreen().setVisibility(View.GONE);
        initLastThumb();
        newProgress = initBar(null);
        initPlayerData();
    }

    /**
     * Brings back the preview menus after an edit, optionally rebuilding the player, reopens the
     * camera if a slot was recording, and returns every slot's buttons to the idle look.
     */
    private void removeEditUI(boolean reloadPlayer) {
        if (reloadPlayer) {
            initPlayerData();
        }
        mPreviewMenuFrame.setVisibility(View.VISIBLE);
        playerParent.setVisibility(View.VISIBLE);
        mixMenuLayout.setVisibility(View.VISIBLE);
        if (usedCameraIndex != DEFAULT_CAMERA_INDEX) {
            initCameraLayout(listMixView.get(usedCameraIndex));
            mRecorderSpeed.setVisibility(View.VISIBLE);
            sbar.setVisibility(View.VISIBLE);
            mPlayerSeekBar.setVisibility(View.GONE);
        }
        onResetAddState(0, false);
    }

    /**
     * Back first leaves fullscreen, then asks before dropping an open recording, then asks before
     * dropping the whole mix (clearing the SDK's editing video) when any slot has a video;
     * otherwise it leaves directly.
     */
    @Override
    public void onBackPressed() {
        if (isFullScreen) {
            startfull();
        } else if (usedCameraIndex != -1) {
            SysAlertDialog.createAlertDialog(this, "",
                    getString(R.string.giveup_recording),
                    getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    },
                    getString(R.string.sure),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            onDelMixRecording();
                        }
                    },
                    false, null).show();

        } else if (hasVideo) {
            SysAlertDialog.createAlertDialog(this, "",
                    getString(R.string.giveup_mixing),
                    getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    },
                    getString(R.string.sure),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            TalraLioImpl.getInstance().clearEditingShortVideo(MixRecordActivity.this.getApplicationContext());
                            onBackPressedImp();
                        }
                    }, false, null).show();
        } else {
            onBackPressedImp();
        }
    }

    /**
     * Closes the camera in the recording slot and empties that slot. The layout and the id are
     * read before resetToPreviewState, which sets usedCameraIndex to -1.
     */
    private void onDelMixRecording() {
        onPlayerStop();
        VideoPreviewLayout parent = listMixView.get(usedCameraIndex).getCameraParent();
        int mixId = parent.getHolder().getMixId();
        MixInfo info = getMixData(mixId);
        if (info.isRecord()) {
            resetToPreviewState();
        }
        removeCameraView(parent);
        onDeleteItemData(mixId);
        usedCameraIndex = DEFAULT_CAMERA_INDEX;
        lastChecked = null;
        resetPlayUIState(false);
    }

    /**
     * Finishes through the default back handling and then stops and cleans up the player.
     */
    private void onBackPressedImp() {
        super.onBackPressed();
        if (player != null) {
            player.stop();
            player.cleanUp();
        }
    }

    @OnClick(R.id.btnBack)
    public void onMBtnBackClicked() {
        onBackPressed();
    }

    /**
     * With a slot recording, its clips are joined and stored first, and the release check runs in
     * the callback.
     */
    @OnClick(R.id.btnNext)
    public void onMBtnNextClicked() {
        if (usedCameraIndex != -1) {
            onRecordSave(new IJoinCallBack() {
                @Override
                public void onJoinEnd() {
                    ongotoRelease();
                }
            });
        } else {
            ongotoRelease();
        }
    }

    /**
     * Release needs a slot longer than MIN; otherwise a toast gives the minimum in seconds (3).
     */
    private void ongotoRelease() {
        if (player.isPlaying()) {
            player.pause();
        }
        if (checkMinRelease()) {
            gotoRelease();
            usedCameraIndex = -1;
            lastChecked = null;
        } else {
            onToast(getString(R.string.need_min, Integer.toString(MIN / 1000)));
        }
    }

    /**
     * The longest slot must exceed MIN strictly: 3.2 s passes, while exactly 3.0 s (3000 ms) does
     * not.
     */
    private boolean checkMinRelease() {
        int len = listMixView.size();
        float mduration = 0;
        for (int i = 0; i < len; i++) {
            mduration = Math.max(mduration, listMixView.get(i).getHolder().getBindMix().getDuration());
        }
        return s2ms(mduration) > MIN;
    }

    /**
     * Run after onJoinSuccessUI has stored the recording and reset the UI.
     */
    interface IJoinCallBack {
        void onJoinEnd();
    }

    /**
     * Joins only when a slot is recording and has clips; in every other case it goes straight to
     * onJoinSuccessUI with the same callback.
     */
    private void onRecordSave(IJoinCallBack callBack) {
        if (usedCameraIndex != -1) {
            if (getClipVideoList().size() > 0) {
                try {
                    joinAndReverse(callBack);
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
            } else {
                onJoinSuccessUI(callBack);
            }
        } else {
            onJoinSuccessUI(callBack);
        }
    }

    /**
     * Passes the background (full frame, whole mix length), the music info and every slot that
     * holds a video to MixVideoReleaseActivty; a background that cannot be created is passed as
     * null.
     */
    private void gotoRelease() {
        ArrayList<MixInfo> mediaObjects = new ArrayList<>();
        MediaObject mediabg = null;
        if (!TextUtils.isEmpty(assetBg)) {
            try {
                mediabg = new MediaObject(this, assetBg);
                mediabg.setShowRectF(new RectF(0, 0, 1, 1));
                mediabg.setTimelineRange(0, MAX_VIDEO_DURATION);
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }
        }
        int len = listMixView.size();
        for (int i = 0; i < len; i++) {
            MixInfo info = listMixView.get(i).getHolder().getBindMix();
            if (info.isExistsVideo()) {
                mediaObjects.add(info);
            }
        }
        Intent intent = new Intent(this, MixVideoReleaseActivty.class);
        intent.putExtra("bg_data", mediabg);
        intent.putExtra(PARAM_ENABLE_MUSIC, musicInfo);
        intent.putExtra("media_data", mediaObjects);
        startActivity(intent);
    }

    /**
     * Right button of a slot: on the recording slot it toggles fullscreen, and on any other slot
     * it asks before clearing that slot's video.
     */
    private class onScreenODelLisenter implements View.OnClickListener {
        private MixView mixView;
        private RectF mixRect;

        public onScreenODelLisenter(MixView view, RectF _mixRect) {
            mixView = view;
            this.mixRect = _mixRect;
        }

        @Override
        public void onClick(View v) {
            onPlayerStop();
            int index = listMixView.indexOf(mixView);
            int mixId = ModeUtils.getRect2Id(mixRect);
            Log.e(TAG, "onScreenODelLisenter: " + usedCameraIndex + ">>" + mixId + ">>" + index);
            if (usedCameraIndex != DEFAULT_CAMERA_INDEX && usedCameraIndex == index) {
                //重设大小显示
                startfull();
            } else {
                //恢复为添加效果
                SysAlertDialog.createAlertDialog(MixRecordActivity.this, "",
                        getString(R.string.giveup_video),
                        getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        },
                        getString(R.string.sure),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                onDeleteItemData(mixId);
                            }
                        },
                        false, null).show();
            }

        }
    }

    /**
     * Left button of a slot. On the recording slot, with no clips and a state other than -1, it
     * closes the camera and opens the gallery with a new MixInfo as the target. Otherwise it
     * closes any camera and prepares the slot for editing: a recording in another slot is stored
     * unjoined, and a recorded slot is joined first when its clips differ from what it holds.
     */
    private class onGalleryOEditLisenter implements View.OnClickListener {
        private MixView cameraParent;
        private RectF mixRect;

        public onGalleryOEditLisenter(MixView _cameraParent, RectF _mixRect) {
            cameraParent = _cameraParent;
            this.mixRect = _mixRect;
        }

        @Override
        public void onClick(View v) {
            onPlayerStop();
            int index = listMixView.indexOf(cameraParent);
            MixInfo info = getMixData(ModeUtils.getRect2Id(mixRect));
            // The gallery route is open only on the recording slot before any clip exists and when
            // the slot was not filled from a file (state -1).
            if (index == usedCameraIndex && info.getState() != -1 && getClipVideoList().size() < 1) {
                lastChecked = this.cameraParent.getCameraParent();
                currentMix = new MixInfo(mixRect);
                currentMix.setAlienMask(info.getAlienMask());
                restPlayer();
                if (usedCameraIndex != -1) {
                    removeCameraView(listMixView.get(usedCameraIndex).getCameraParent());
                }
                ModeUtils.openGallery(MixRecordActivity.this, REQUEST_GALLERY);
            } else {
                if (usedCameraIndex != DEFAULT_CAMERA_INDEX) {
                    removeCameraView(listMixView.get(usedCameraIndex).getCameraParent());
                }
                // The clicked slot is not the recording slot: the recording's clips and audio go
                // into its MixInfo with state 2, without a join.
                if (usedCameraIndex != -1 && index != -1 && index != usedCameraIndex) {
                    MixItemHolder recordingHolder = listMixView.get(usedCameraIndex).getWidgetParent().getHolder();
                    if (recordingHolder != null) {
                        MixInfo mixInfo = recordingHolder.getBindMix();
                        if (mixInfo != null) {
                            mixInfo.setAspectRatioFitMode(AspectRatioFitMode.KEEP_ASPECTRATIO_EXPANDING);
                            mixInfo.setState(2);
                            ShortVideoInfoImpl shortVideoInfo = TalraLioImpl.getInstance().getShortVideoInfo();
                            mixInfo.setAudioList(originalAudioList);
                            mixInfo.setClipList(shortVideoInfo.getClipVideos());
                        }
                    }
                    lastChecked = this.cameraParent.getCameraParent();
                    currentMix = getMixData(ModeUtils.getRect2Id(mixRect));
                    onEditItemData(currentMix);
                } else if (info.isRecord()) {
                    //saves
                    if (info.isExistsVideo()) {
                        // Join again only when the SDK clips differ from the saved ones; after a
                        // new join, the slot's filter, effects, volumes and edited flag return to
                        // their defaults.
                        boolean isChanged = checkChanged(info.getClipList(), getClipVideoList());
                        if (isChanged) {
                            onRecordSave(new IJoinCallBack() {
                                @Override
                                public void onJoinEnd() {
                                    MixItemHolder holder = cameraParent.getHolder();
                                    holder.getBindMix().setFilter(0);
                                    holder.getBindMix().setEffectList(null);
                                    holder.getBindMix().setOriginalFactor(50);
                                    holder.getBindMix().setEdited(false);
                                    holder.getBindMix().setMusicFactor(50);
                                    if (currentMix.getAudioList() != null && currentMix.getAudioList().size() > 0) {
                                        holder.getBindMix().setState(2);
                                    }
                                    currentMix = holder.getBindMix();
                                    lastChecked = cameraParent.getCameraParent();
                                    onEditItemData(currentMix);
                                }
                            });
                        } else {
                            lastChecked = this.cameraParent.getCameraParent();
                            currentMix = info;
                            if (currentMix.getAudioList() != null && currentMix.getAudioList().size() > 0) {
                                currentMix.setState(2);
                            }
                            onEditItemData(currentMix);
                        }
                    } else {
                        onRecordSave(new IJoinCallBack() {
                            @Override
                            public void onJoinEnd() {
                                lastChecked = cameraParent.getCameraParent();
                                currentMix = getMixData(ModeUtils.getRect2Id(mixRect));
                                if (currentMix.getAudioList() != null && currentMix.getAudioList().size() > 0) {
                                    currentMix.setState(2);
                                }
                                onEditItemData(currentMix);
                            }
                        });
                    }

                } else {
                    lastChecked = this.cameraParent.getCameraParent();
                    currentMix = info;
                    onEditItemData(currentMix);
                }
            }

        }

    }

    /**
     * Add button of a slot; slot 0 ignores it, and so does the slot already opened. If another
     * slot is recording, its camera closes and its clips are joined first (unless they equal what
     * that slot holds), and the camera then opens here through onAddImp. A filled slot with no
     * camera open reopens recording only when info.isRecord() holds; otherwise it just shows its
     * buttons.
     */
    private class onAddOMixViewListener implements View.OnClickListener {
        private int tIndex;

        public onAddOMixViewListener(int index) {
            tIndex = index;
        }

        @Override
        public void onClick(View v) {
            if (tIndex != 0) {
                onPlayerStop();
                VideoPreviewLayout itemVideoParent = listMixView.get(tIndex).getWidgetParent();
                Log.e(TAG, "onClick: " + itemVideoParent.getId() + ">>" + (lastChecked != null ? lastChecked.getId() : "null"));
                if (lastChecked != itemVideoParent) {
                    MixItemHolder mixItemHolder = listMixView.get(tIndex).getHolder();
                    MixInfo info = mixItemHolder.getBindMix();
                    if (info != null && info.isExistsVideo()) {
                        if (usedCameraIndex != -1) {
                            MixInfo mixRecording = listMixView.get(usedCameraIndex).getHolder().getBindMix();
                            final VideoPreviewLayout oldCamera = listMixView.get(usedCameraIndex).getCameraParent();
                            removeCameraView(oldCamera);
                            MixItemHolder tempHolder = listMixView.get(usedCameraIndex).getWidgetParent().getHolder();
                            if (tempHolder != null) {
                                tempHolder.getBtnGallery().setImageResource(R.drawable.btn_mix_edit);
                                tempHolder.getBtnGallery().setVisibility(View.GONE);
                                tempHolder.getBtnFullScreen().setImageResource(R.drawable.btn_mix_fullscreen);
                                tempHolder.getBtnFullScreen().setVisibility(View.GONE);
                                tempHolder.getBtnGallery().setImageResource(R.drawable.btn_mix_gallery);
                                tempHolder.getBtnGallery().setVisibility(View.GONE);
                            }
                            // Without saved slot data, the clips count as changed.
                            boolean isChanged = true;
                            if (mixRecording != null) {
                                isChanged = checkChanged(mixRecording.getClipList(), getClipVideoList());
                            }
                            if (isChanged) {
                                onRecordSave(new IJoinCallBack() {
                                    @Override
                                    public void onJoinEnd() {
                                        onAddImp(tIndex);
                                        currentMix = listMixView.get(tIndex).getHolder().getBindMix();
                                        usedCameraIndex = tIndex;
                                    }
                                });
                            } else {
                                onAddImp(tIndex);
                                currentMix = listMixView.get(tIndex).getHolder().getBindMix();
                                usedCameraIndex = tIndex;
                            }
                        } else {
                            if (info.isRecord()) {
                                onAddImp(tIndex);
                            } else {
                                mixItemHolder.getBtnFullScreen().setImageResource(R.drawable.btn_mix_fullscreen);
                                mixItemHolder.getBtnFullScreen().setVisibility(View.VISIBLE);
                                mixItemHolder.getBtnGallery().setImageResource(R.drawable.btn_mix_edit);
                                mixItemHolder.getBtnGallery().setVisibility(View.GONE);
                            }
                            currentMix = info;
                            lastChecked = itemVideoParent;
                        }
                    } else {
                        if (usedCameraIndex != -1) {
                            MixInfo mixRecording = listMixView.get(usedCameraIndex).getHolder().getBindMix();
                            removeCameraView(listMixView.get(usedCameraIndex).getCameraParent());
                            MixItemHolder tempHolder = listMixView.get(usedCameraIndex).getHolder();
                            if (tempHolder != null) {
                                // The recording slot falls back to state 0 before the camera
                                // moves.
                                tempHolder.getBindMix().setState(0);
                                tempHolder.getBtnGallery().setImageResource(R.drawable.btn_mix_edit);
                                tempHolder.getBtnGallery().setVisibility(View.GONE);
                                tempHolder.getBtnFullScreen().setImageResource(R.drawable.btn_mix_del);
                                tempHolder.getBtnFullScreen().setVisibility(View.GONE);
                                tempHolder.getBtnAdd().setImageResource(R.drawable.btn_mix_add);
                                tempHolder.getBtnAdd().setVisibility(View.GONE);
                            }
                            boolean isChanged = true;
                            if (mixRecording != null) {
                                isChanged = checkChanged(mixRecording.getClipList(), getClipVideoList());
                            }
                            if (isChanged) {
                                onRecordSave(new IJoinCallBack() {
                                    @Override
                                    public void onJoinEnd() {
                                        onAddImp(tIndex);
                                        currentMix = listMixView.get(tIndex).getHolder().getBindMix();
                                    }
                                });
                            } else {
                                onAddImp(tIndex);
                                currentMix = listMixView.get(tIndex).getHolder().getBindMix();
                            }
                        } else {
                            onAddImp(tIndex);
                            currentMix = info;
                        }
                    }
                }
                MixItemHolder mixItemHolder = holderList.get(0);
                mixItemHolder.getBtnAdd().setVisibility(View.GONE);
                mixItemHolder.getBtnFullScreen().setVisibility(View.GONE);
                mixItemHolder.getBtnGallery().setVisibility(View.GONE);
            }

        }
    }

    /**
     * Fills virtualVideo with one scene: the background asset full-frame, each slot's video in its
     * rectangle with its speed, volume, fit mode and mask, then a still of its last frame until
     * the mix ends. Each kept audio segment and the music are added as tracks, and it returns true
     * in every case.
     */
    private boolean reload(VirtualVideo virtualVideo) {
        int len = listMixView.size();
        Scene scene = VirtualVideo.createScene();
        if (!TextUtils.isEmpty(assetBg)) {
            try {
                MediaObject mediabg = new MediaObject(this, assetBg);
                mediabg.setShowRectF(new RectF(0, 0, 1, 1));
                // With at least one slot, the background runs from 0 to 30 s.
                if (len > 0)
                    mediabg.setTimelineRange(0, 30);
                scene.addMedia(mediabg);
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }
        }
        for (int i = 0; i < len; i++) {

            // Slots are read by index from holderList; listMixView only supplies the count.
            MixInfo temp = holderList.get(i).getBindMix();
            if (temp != null) {
                Log.e(TAG, "reload: " + temp.getMixPath() + ">> mask:" + temp.getAlienMask() + " showRectF:" + temp.getMixRect());
                if (!TextUtils.isEmpty(temp.getMixPath())) {
                    MediaObject media = null;
                    try {
                        media = new MediaObject(temp.getMixPath());
                        media.setShowRectF(temp.getMixRect());
                        media.setMixFactor(temp.getVolumeFactor());
                        media.setSpeed(temp.getSpeed());
                        media.setAspectRatioFitMode(temp.getAspectRatioFitMode());
                        if (!TextUtils.isEmpty(temp.getAlienMaskFile())) {
                            MaskObject maskObject = new MaskObject();
                            maskObject.setMediaPath(temp.getAlienMaskFile());
                            media.setMaskObject(maskObject);
                        }
                        scene.addMedia(media);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //添加image last thumb
                    final String thumbPath = temp.getThumbPath();
                    // The still fills the time after the video: a 60 s mix and a 20 s video give a
                    // 40 s still from 20 to 60 s. If the video could not be created, media is
                    // null, the length is 0 and no still is added.
                    final float thumbDuration = media != null ? MAX_VIDEO_DURATION - media.getDuration() : 0;
                    Log.e(TAG, "initLastThumb: " + thumbPath + ">>> thumbDuration:" + thumbDuration);
                    if (!TextUtils.isEmpty(thumbPath) && new File(thumbPath).exists() && thumbDuration > 0) {
                        try {
                            MediaObject thumb = new MediaObject(thumbPath);
                            thumb.setIntrinsicDuration(thumbDuration);
                            thumb.setTimelineRange(media.getDuration(), MAX_VIDEO_DURATION);
                            thumb.setShowRectF(temp.getMixRect());
                            thumb.setAspectRatioFitMode(temp.getAspectRatioFitMode());
                            thumb.setSpeed(temp.getSpeed());
                            if (!TextUtils.isEmpty(temp.getAlienMaskFile())) {
                                MaskObject maskObject = new MaskObject();
                                maskObject.setMediaPath(temp.getAlienMaskFile());
                                thumb.setMaskObject(maskObject);
                            }
                            scene.addMedia(thumb);
                        } catch (InvalidArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                }
                ArrayList<AudioInfo> oriList = temp.getAudioList();
                if (oriList != null) {
                    int alen = oriList.size();
                    for (int j = 0; j < alen; j++) {
                        AudioInfo audio = oriList.get(j);
                        // Segments with a factor of 0 or less are left out of the mix.
                        if (audio.getFactor() > 0) {
                            try {
                                Log.e(TAG, "reload: " + audio.getTrimStart() + "<>" + audio.getTrimEnd() + "          line: " + audio.getTimeLineFrom() + "<>" + audio.getTimeLineTo() + ">>" + audio.getAudioPath());
                                virtualVideo.addMusic(audio.getAudioPath(), audio.getTrimStart(), audio.getTrimEnd(), audio.getTimeLineFrom(), audio.getTimeLineTo(),
                                        audio.getFactor(), audio.getSpeed(), audio.isOriginal());
                            } catch (InvalidArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }

        // Music is taken from its first 30 s at factor 60 across the whole mix length.
        if (musicInfo != null) {
            float ts = 0;
            float tend = 30;
            try {
                final Music music = VirtualVideo.createMusic(musicInfo.getMusicPath());
                music.setTimeRange(ts, tend);
                music.setMixFactor(60);
                music.setTimelineRange(0, MAX_VIDEO_DURATION);
                virtualVideo.addMusic(music, false);
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }
        }

        scene.setPermutationMode(PermutationMode.COMBINATION_MODE);
        virtualVideo.addScene(scene);
        return true;
    }

    /**
     * Resets every slot's speed to 1.0 (both branches do the same) and sets hasVideo when any slot
     * holds a video.
     */
    private void initLastThumb() {
        boolean isRecording = usedCameraIndex != DEFAULT_CAMERA_INDEX;
        int len = holderList.size();
        int index = -1;
        hasVideo = false;
        for (int i = 0; i < len; i++) {
            MixItemHolder holder = holderList.get(i);
            if (isRecording) {
                holder.getBindMix().setSpeed(1.0f);
            } else {
                holder.getBindMix().setSpeed(1.0f);
            }
            if (holder.getBindMix().isExistsVideo()) {
                hasVideo = true;
            }

        }
        if (index != -1) {
            for (int i = 0; i < len; i++) {
                MixItemHolder holder = holderList.get(i);
                MixInfo info = holder.getBindMix();

                if (info.isExistsVideo() && i != index) {
                    AudioInfo music = info.getMusic();
                    if (music != null) {
                        music.setTimeLine(0, info.getDuration());
                        info.setMusic(music);
                    }
                }
            }
        }
    }

    /**
     * Resets the record bar to the full mix length with its interval starting at MIN, adds a
     * marker at each clip end and moves the progress to the last one. It returns that position in
     * seconds, or 0 for null or empty input; for example, {1200, 3700} returns 3.7.
     */
    private float initBar(int[] lineArr) {
        int duration = getDuration();
        sbar.removeItems();
        sbar.setDuration(duration);
        sbar.setInterval(MIN, duration);
        int lastProgress = 0;
        if (lineArr != null && lineArr.length > 0) {
            sbar.addItemLines(lineArr);
            lastProgress = lineArr[lineArr.length - 1];
            sbar.setProgress(lastProgress);
        } else {
            sbar.setProgress(lastProgress);
        }
        onProgressBarVisible();
        return ms2s(lastProgress);
    }

    /**
     * Shows a progress dialog and asks the SDK to join the recorded clips. With two or more clips,
     * completion is taken from the reverse listener, which removes itself afterwards; with one
     * clip it comes from onJoinPost. Both paths end in onJoinPostImp without checking the join
     * result.
     */
    private void joinAndReverse(IJoinCallBack callBack) throws InvalidArgumentException {
        // A dialog left over from an earlier join is closed first.
        if (joinDialog != null) {
            joinDialog.dismiss();
            joinDialog = null;
        }
        joinDialog = SysAlertDialog.showCircleProgressDialog(this, getString(R.string.join_media), true, false);
        final boolean isMultiClip = TalraLioImpl.getInstance().getShortVideoInfo().getClipVideos().size() >= 2;
        if (isMultiClip) {
            TalraLioImpl.getInstance().setOnReverseListener(new EffectFragment.OnReverseListener() {
                @Override
                public void onReverseSuccessed() {
                    onJoinPostImp(callBack);
                    TalraLioImpl.getInstance().setOnReverseListener(null);
                }
            });
        }

        TalraLioImpl.getInstance().joinAndReverse(this, new TalraLioImpl.ClipVideoJoinListener() {
            @Override
            public void onJoinStart() {

            }

            @Override
            public void onJoining(int nProgress, int nMax) {

            }

            @Override
            public void onJoinPost(boolean result) {
                if (!isMultiClip) {
                    onJoinPostImp(callBack);
                }
            }
        });
    }

    /**
     * Closes the join dialog and hands over to onJoinSuccessUI with the same callback.
     */
    private void onJoinPostImp(IJoinCallBack callBack) {
        if (joinDialog != null) {
            joinDialog.dismiss();
            joinDialog = null;
        }
        onJoinSuccessUI(callBack);
    }

    /**
     * If a slot is recording, this drops its marker, closes the camera and stores in the slot
     * (state 2) the joined video, its last-frame still, clips, reversed file, audio segments and
     * the SDK's music; the slot is found through list by its rectangle id. The camera index and
     * speed are then reset and the preview rebuilt. Fullscreen is left before the preview state
     * resets and the callback runs.
     */
    private void onJoinSuccessUI(IJoinCallBack callBack) {
        if (DEFAULT_CAMERA_INDEX != usedCameraIndex) {
            ImageView imageView = getRecordingState();
            if (imageView != null)
                listMixView.get(usedCameraIndex).getWidgetParent().removeView(imageView);
            removeCameraView(listMixView.get(usedCameraIndex).getCameraParent());
            MixItemHolder holder = getMixHolder(ModeUtils.getRect2Id(list.get(usedCameraIndex)));
            if (holder != null) {
                holder.getBindMix().setAspectRatioFitMode(AspectRatioFitMode.KEEP_ASPECTRATIO_EXPANDING);
                holder.getBindMix().setState(2);
                ShortVideoInfoImpl info = TalraLioImpl.getInstance().getShortVideoInfo();
                String videoPath = info.getEditingVideoPath();
                holder.getBindMix().setVideoInfo(videoPath, videoPath, ModeUtils.getDuration(videoPath));
                holder.getBindMix().setThumbPath(ModeUtils.getLastThumb(videoPath));
                // originalAudioList is handed over as it is; onAddImp starts a new list when
                // recording starts in another slot, so this slot keeps its own.
                holder.getBindMix().setAudioList(originalAudioList);
                holder.getBindMix().setClipList(info.getClipVideos());
                holder.getBindMix().setFilter(0);
                holder.getBindMix().setEffectList(null);
                holder.getBindMix().setReversePath(info.getEditingReverseVideoPath());
                MusicInfoImpl imp = TalraLioImpl.getInstance().getMusicInfo();
                if (imp != null) {
                    AudioInfo music = new AudioInfo(imp.getMusicPath(), 1.0f, false);
                    music.setTimeLine(0, holder.getBindMix().getDuration());
                    holder.getBindMix().setMusic(music);
                }
                onAddedVideoUI(holder);
            }
            usedCameraIndex = DEFAULT_CAMERA_INDEX;
            mCurrentSpeed = 1;         //clear current anc pre Data
            onLoadThumb(null);
        }
        if (isFullScreen) startfull();
        resetToPreviewState();
        resetPlayUIState(false);
        if (callBack != null) {
            callBack.onJoinEnd();
        }
    }

    /**
     * Hides the camera controls, shows the play button and clears usedCameraIndex; callers that
     * still need the index must read it before calling this.
     */
    private void resetToPreviewState() {
        mSwitchCamera.setVisibility(View.GONE);
        mRecorderCancel.setVisibility(View.GONE);
        mRecorderSpeed.setVisibility(View.GONE);
        mPlayState.setImageResource(R.drawable.btn_player_play);
        mPlayState.setVisibility(View.VISIBLE);
        btnRecorder.setVisibility(View.GONE);
        usedCameraIndex = -1;
    }

    /**
     * SDK clip list of the recording slot, or a new empty list when there is no short video info;
     * items added to that fallback are kept nowhere.
     */
    private List<ClipVideoInfo> getClipVideoList() {
        return TalraLioImpl.getInstance().getShortVideoInfo() != null ? TalraLioImpl.getInstance().getShortVideoInfo().getClipVideos() : new ArrayList<ClipVideoInfo>();
    }


    /**
     * Reopens the camera in the recording slot, if there is one, after returning from another
     * screen.
     */
    private void resetToPreviewUI() {
        if (usedCameraIndex != -1) {
            initCameraLayout(listMixView.get(usedCameraIndex));
        }
    }
}
