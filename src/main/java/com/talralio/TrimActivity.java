/*
 * Lets the user pick a start and end range of the video being edited, previews that range in a
 * looping player, and exports it to a new MP4. onCreate builds the player over a single-media
 * Scene, and the trim fragment adjusts the range through the IFragmentTrim callbacks. The first
 * prepare posts a handler message that gives the fragment thumbnail copies of the scene.
 * Confirming runs exportVideo, whose listener either returns the file path to the caller or
 * records the clip and hands off to editing. startTime and endTime are shared by the preview loop
 * and the export.
 */
package com.talralio;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talralio.fragment.TrimFragment;
import com.talralio.listener.IFragmentTrim;
import com.talralio.model.ClipVideoInfo;
import com.talralio.model.ShortVideoInfoImpl;
import com.talralio.ui.CircleProgressDialog;
import com.talralio.utils.SysAlertDialog;
import com.rd.lib.utils.CoreUtils;
import com.rd.lib.utils.LogUtil;
import com.rd.vecore.VirtualVideo;
import com.rd.vecore.VirtualVideoView;
import com.rd.vecore.exception.InvalidArgumentException;
import com.rd.vecore.exception.InvalidStateException;
import com.rd.vecore.listener.ExportListener;
import com.rd.vecore.models.AspectRatioFitMode;
import com.rd.vecore.models.MediaObject;
import com.rd.vecore.models.Scene;
import com.rd.vecore.models.VideoConfig;
import com.rd.vecore.utils.MiscUtils;

import java.io.File;
import java.util.List;

public class TrimActivity extends AppCompatActivity implements IFragmentTrim {
    private final String TAG = TrimActivity.class.getSimpleName();
    @BindView(R.id.epv_player)
    VirtualVideoView mVideoPlayer;
    @BindView(R.id.iv_play_state)
    ImageView mIvPlayState;

    private VirtualVideo mVirtualVideo;//片段的播放器
    private Scene mScene;
    private TrimFragment mTrimFragment;
    private Fragment mMenuFragment;
    /**
     * Filled by getMediaInfo in initPlayer; its width, height and frame rate later choose the
     * export size and cap the frame rate.
     */
    private VideoConfig mTrimVideoConfig = new VideoConfig();//编辑视频的原始配置

    private float endTime;
    private float startTime;
    /**
     * mIsFirstCreate and mIsResume decide which prepares of the player rebuild the thumbnails;
     * onResume sets mIsResume again each time.
     */
    private boolean mIsFirstCreate = true;
    private boolean mIsResume = true;
    /**
     * When the caller sets RESULT_DATA, the export uses a small fixed-size profile and the path
     * goes back through setResult instead of on to editing.
     */
    private boolean bResultData = false;
    public static final String RESULT_DATA = "b_result_data";
    public static final String RESULT_PATH = "result_path";
    public static final String RESULT_REVERSE_PATH = "result_reverse_path";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trim);
        bResultData = getIntent().getBooleanExtra(RESULT_DATA, false);
        ButterKnife.bind(this);
        mVirtualVideo = new VirtualVideo();
        initView();
        initPlayer();
    }

    @Override
    protected void onResume() {
        mIsResume = true;
        start();
        super.onResume();
    }

    @Override
    protected void onPause() {
        pause();
        super.onPause();
    }

    private void initView() {
        mTrimFragment = new TrimFragment();
        changeToFragment(mTrimFragment);
    }

    private void initPlayer() {
        mVideoPlayer.reset();
        //设置预览窗内视频显示方式
        mVideoPlayer.setAspectRatioFitMode(AspectRatioFitMode.KEEP_ASPECTRATIO);
        mVideoPlayer.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        //设置播放器监听
        mVideoPlayer.setOnPlaybackListener(new VirtualVideoView.VideoViewListener() {
            @Override
            public void onPlayerPrepared() {

                // The first prepare sets the range from 0 to the configured maximum duration. A
                // later prepare that follows a resume is skipped once, so pausing and resuming
                // does not rebuild thumbnails. Any other prepare, such as one after reload, posts
                // INIT_THUMBNAIL.
                if (mIsFirstCreate) {
                    startTime = 0f;
                    endTime = TalraLioImpl.setting.maxVideoDuration;
                    mTrimFragment.setNornalSpeedDuration(endTime - startTime);
                } else if (mIsResume) {
                    mIsResume = false;
                    return;
                }

                mHandler.sendEmptyMessage(INIT_THUMBNAIL);
                mIsFirstCreate = false;
                mIsResume = false;
            }

            @Override
            public boolean onPlayerError(int what, int extra) {
                LogUtil.e("onPlayerError," + what + "," + extra);
                showErrorDialog();
                return false;
            }

            @Override
            public void onPlayerCompletion() {
            }

            @Override
            public void onGetCurrentPosition(float currentPosition) {

                // Keeps playback inside the range, with 0.05 of slack below the start. With
                // startTime 2 and endTime 5, a position of 1.9 jumps to 2 and 1.96 is left alone.
                // A position of 5.1 also jumps back to 2, so the range loops.
                if (currentPosition < startTime - 0.05f) {
                    mVideoPlayer.seekTo(startTime);
                }
                if (currentPosition > endTime) {
                    mVideoPlayer.seekTo(startTime);
                }
            }
        });
        mVideoPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mVideoPlayer.isPlaying()) {
                    pause();
                } else {
                    start();
                }
            }
        });
        // If media loading fails, the error dialog is shown and start() below is still called.
        mVideoPlayer.setAutoRepeat(true);
        try {
            VirtualVideo.getMediaInfo(TalraLioImpl.getInstance().getShortVideoInfo().getEditingVideoPath(), mTrimVideoConfig, true);
            mScene = VirtualVideo.createScene();
            mScene.addMedia(TalraLioImpl.getInstance().getShortVideoInfo().getEditingVideoPath());
            mVirtualVideo.reset();
            mVirtualVideo.addScene(mScene);
            mVirtualVideo.build(mVideoPlayer);
        } catch (InvalidArgumentException | InvalidStateException e) {
            showErrorDialog();
        }
        start();
    }

    private void showErrorDialog() {
        // The dialog cannot be cancelled, so the only way out is OK, which leaves through
        // onBackPressed. The player is hidden behind it.
        Dialog dialog = SysAlertDialog.showAlertDialog(TrimActivity.this, 0, R.string.video_load_failed, android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onBackPressed();
            }
        }, 0, null);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        mVideoPlayer.setVisibility(View.GONE);
    }
    private void changeToFragment(Fragment fragment) {
        // Replacing with the fragment already shown is skipped. commitAllowingStateLoss lets the
        // swap go through even after the state has been saved.
        if (fragment != mMenuFragment) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.rl_fragment_menu, fragment).commitAllowingStateLoss();
            mMenuFragment = fragment;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoPlayer != null) {
            mVideoPlayer.stop();
            mVideoPlayer.cleanUp();
            mVideoPlayer = null;
        }
        // Drops a pending thumbnail message, which would otherwise read mVideoPlayer after it has
        // been set to null.
        mHandler.removeMessages(INIT_THUMBNAIL);
        if (mVirtualVideo != null) {
            mVirtualVideo.release();
            mVirtualVideo = null;
        }
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onSure() {
        exportVideo();
        pause();
    }


    /**
     * One progress dialog is kept across export attempts. A software-encoder retry reuses it
     * because onExportStart only creates one when the field is null.
     */
    private ExportListener mListenerSave = new ExportListener() {
        private CircleProgressDialog dialog;

        @Override
        public void onExportStart() {
            if (dialog == null) {
                dialog = SysAlertDialog.showCircleProgressDialog(TrimActivity.this, getString(R.string.join_media), true, false);
                dialog.show();
            }
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        @Override
        public boolean onExporting(int nProgress, int nMax) {
            if (dialog != null) {
                dialog.setProgress(nProgress);
                dialog.setMax(nMax);
            }
            return true;
        }

        @Override
        public void onExportEnd(int nResult) {
            // The export VirtualVideo is released on every result, before success or failure is
            // checked.
            if (mVvSave != null) {
                mVvSave.release();
                mVvSave = null;
            }
            // Any result at or above RESULT_SUCCESS counts as success. The clip's flag is true
            // only for RESULT_SUCCESS_AND_ALL_KEY_FRAMES.
            if (nResult >= VirtualVideo.RESULT_SUCCESS) {
                if (!TextUtils.isEmpty(mSaveMp4FileName)) {
                    ShortVideoInfoImpl shortVideoInfo = TalraLioImpl.getInstance().getShortVideoInfo();
                    ClipVideoInfo clipVideoInfo = new ClipVideoInfo(mSaveMp4FileName, null,
                            1.0f, nResult == VirtualVideo.RESULT_SUCCESS_AND_ALL_KEY_FRAMES ? true : false);
                    shortVideoInfo.getClipVideos().add(clipVideoInfo);
                    shortVideoInfo.setImporedVideo(true);
                    gotoEditing();
                }
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            } else {
                // Every failure deletes the partial output file.
                new File(mSaveMp4FileName).delete();
                if (nResult == VirtualVideo.RESULT_SAVE_CANCEL) {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                } else if ((nResult == VirtualVideo.RESULT_CORE_ERROR_ENCODE_VIDEO || nResult == VirtualVideo.RESULT_CORE_ERROR_OPEN_VIDEO_ENCODER)
                        && mHWCodecEnabled) {
                    //如果硬件编码失败，就换成软编码，再试一次
                    mHWCodecEnabled = false;
                    // mHWCodecEnabled is cleared first, so a second encoder failure during the
                    // software attempt falls through to the final else and is not retried again.
                    exportVideo();
                } else {
                    dialog.setMessage(getString(R.string.generate_video_fail));
                    dialog.setCancelable(true);
                    dialog = null;
                }
            }
        }
    };
    /**
     * Chooses the hardware encoder and decoder for the first export attempt when this check
     * passes.
     */
    private boolean mHWCodecEnabled = CoreUtils.hasJELLY_BEAN_MR2();//默认硬编
    private VirtualVideo mVvSave;
    private String mSaveMp4FileName;

    private void exportVideo() {

        List<MediaObject> allMedia = mScene.getAllMedia();
        for (MediaObject mo : allMedia) {
            // This changes the MediaObjects that the preview scene also holds. Each range is
            // scaled by the object's speed: with speed 2, a range of 1 to 3 becomes 2 to 6.
            mo.setTimeRange(startTime * mo.getSpeed(), endTime * mo.getSpeed());
            mo.setAspectRatioFitMode(AspectRatioFitMode.KEEP_ASPECTRATIO_EXPANDING);
        }

        mVvSave = new VirtualVideo();
        mVvSave.addScene(mScene);
        VideoConfig videoConfig = new VideoConfig();
        mSaveMp4FileName = TalraLioImpl.getInstance().getRecordMp4FileName();

        videoConfig.enableHWEncoder(mHWCodecEnabled);
        videoConfig.enableHWDecoder(mHWCodecEnabled);
        // A RESULT_DATA export later replaces this bitrate with 3500000.
        videoConfig.setVideoEncodingBitRate(TalraLioImpl.setting.videoRecordBitrate);
        videoConfig.setKeyFrameTime(1);
        if (bResultData) {
            VideoConfig temp = new VideoConfig();
            // The first media is probed again. If that succeeds, its size is fitted to a 480
            // target. If the probe returns 0 or less, a 480 by 480 square is used.
            if (VirtualVideo.getMediaInfo(((MediaObject) mScene.getAllMedia().get(0)).getMediaPath(), temp) > 0) {
                Rect target = new Rect();
                MiscUtils.fixZoomTarget(temp.getVideoWidth(), temp.getVideoHeight(), target, 480);
                videoConfig.setVideoSize(target.width(), target.height());
            } else {
                videoConfig.setVideoSize(480, 480);
            }
            videoConfig.setVideoEncodingBitRate(3500000);
        } else {
            // A landscape or square source is exported at 720 with height 0. A portrait source
            // uses the configured width and height.
            if (mTrimVideoConfig.getVideoWidth() >= mTrimVideoConfig.getVideoHeight())
                videoConfig.setVideoSize(720, 0);
            else
                videoConfig.setVideoSize(TalraLioImpl.setting.videoWidth, TalraLioImpl.setting.videoHeight);
        }
        // Caps the frame rate at 30: a 60 fps source exports at 30, and a 25 fps source stays at
        // 25.
        videoConfig.setVideoFrameRate(Math.min(30, mTrimVideoConfig.getVideoFrameRate()));
        mVvSave.export(this, mSaveMp4FileName, videoConfig, mListenerSave);

    }


    protected void gotoEditing() {
        // In result mode, the exported path goes back to the caller. Otherwise the clips are
        // joined and reversed, and the activity finishes right away without waiting. Editing opens
        // only if the join reports success.
        if (bResultData) {
            Intent result = new Intent();
            result.putExtra(RESULT_PATH, mSaveMp4FileName);
            setResult(RESULT_OK, result);
            finish();
        } else {
            TalraLioImpl.getInstance().joinAndReverse(TrimActivity.this, new TalraLioImpl.ClipVideoJoinListener() {
                @Override
                public void onJoinStart() {

                }

                @Override
                public void onJoining(int nProgress, int nMax) {

                }

                @Override
                public void onJoinPost(boolean result) {
                    if (result) {
                        TalraLioImpl.getInstance().onEditVideo(TrimActivity.this, 0);
                    }
                }
            });
            finish();
        }
    }

    @Override
    public VirtualVideoView getPlayer() {
        return mVideoPlayer;
    }

    @Override
    public void start() {
        if (mVideoPlayer != null) {
            mVideoPlayer.start();
            // The play icon is set to pause and hidden while playing. pause() shows it again with
            // the play image.
            mIvPlayState.setBackgroundResource(R.drawable.btn_player_pause);
            mIvPlayState.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void pause() {
        if (mVideoPlayer != null) {
            mVideoPlayer.pause();
            mIvPlayState.setBackgroundResource(R.drawable.btn_player_play);
            mIvPlayState.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void seekTo(float msec) {
        mVideoPlayer.seekTo(msec);
    }

    @Override
    public void stop() {

    }

    @Override
    public boolean isPlaying() {
        // Returns false rather than failing once onDestroy has cleared the player.
        return mVideoPlayer != null && mVideoPlayer.isPlaying();
    }

    @Override
    public float getDuration() {
        return mVideoPlayer.getDuration();
    }

    @Override
    public float getCurrentPosition() {
        return mVideoPlayer != null ? mVideoPlayer.getCurrentPosition() : 0f;
    }

    @Override
    public Scene getScene() {
        return mScene;
    }

    @Override
    public void setStartTime(float startTime) {
        this.startTime = startTime;
        // Each range change seeks to the start of the range.
        seekTo(startTime);
    }

    @Override
    public void setEndTime(float endTime) {
        this.endTime = endTime;
        // Moving the end also restarts the preview from the start, not from the new end.
        seekTo(startTime);
    }

    @Override
    public void reload() {
        try {
            // Rebuilds the player from its current data. On failure the error dialog is shown, and
            // playback is still started.
            mVideoPlayer.build();
        } catch (InvalidStateException e) {
            showErrorDialog();
        }
        start();
    }


    private final int INIT_THUMBNAIL = 1;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The scene's media are cloned into a new scene with the same permutation mode. The
            // fragment builds thumbnails from this copy, and the player's duration is read at the
            // moment the message runs.
            if (msg.what == INIT_THUMBNAIL) {
                List<MediaObject> list = mScene.getAllMedia();
                Scene tmp = VirtualVideo.createScene();
                tmp.setPermutationMode(mScene.getPermutationMode());
                if (list != null) {
                    int len = list.size();
                    for (int i = 0; i < len; i++) {
                        tmp.addMedia(list.get(i).clone());
                    }
                }
                mTrimFragment.initThumbnail(mVideoPlayer.getDuration(), tmp);
            }
        }
    };
}
