/*
 * Previews and exports a composite video built from the mix clips in the launching intent, plus an
 * optional background media and an optional music track. onStart rebuilds the preview VirtualVideo
 * through the two reload overloads. The Scene overload lays out each clip's muted video, and a
 * still thumbnail fills the time after any shorter clip. The VirtualVideo overload adds each
 * clip's audio cut to the clip's trim window, then the music. Fragments read mixList and call back
 * through IMixRelease and the volume and crop listeners. Volume changes go straight to the player,
 * while a trim change rebuilds everything.
 */
package com.bralelix.mellevel_teacher.yby.rdsdk.combine;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talralio.TalraLioImpl;
import com.talralio.api.model.MusicInfo;
import com.talralio.ui.CircleProgressDialog;
import com.talralio.utils.PathUtils;
import com.talralio.utils.SysAlertDialog;
import com.rd.lib.ui.ExtButton;
import com.rd.lib.ui.PreviewFrameLayout;
import com.rd.lib.ui.RotateImageView;
import com.rd.lib.utils.FileUtils;
import com.rd.lib.utils.LogUtil;
import com.rd.vecore.Music;
import com.rd.vecore.VirtualVideo;
import com.rd.vecore.VirtualVideoView;
import com.rd.vecore.exception.InvalidArgumentException;
import com.rd.vecore.exception.InvalidStateException;
import com.rd.vecore.listener.ExportListener;
import com.rd.vecore.models.MaskObject;
import com.rd.vecore.models.MediaObject;
import com.rd.vecore.models.PermutationMode;
import com.rd.vecore.models.Scene;
import com.rd.vecore.models.VideoConfig;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.fragment.MixReleaseFragment;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.fragment.MixReleaseVolumeFragment;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.listener.ICropListener;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.mix.AudioInfo;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.mix.MixInfo;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.widget.IMixFactor;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.widget.IMixRelease;
import com.bralelix.mellevel_teacher.yby.rdsdk.utils.SDKUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 合成视频发布编辑
 */
public class MixVideoReleaseActivty extends AppCompatActivity implements IMixRelease {
    /**
     * Intent extra keys read in onCreate: the parcelable MixInfo list and the optional background
     * MediaObject.
     */
    static final String PARAM_MEDIA_DATA = "media_data";
    static final String PARAM_BG_DATA = "bg_data";
    private final String TAG = "MixVideoReleaseActivty";
    @BindView(R.id.epv_player)
    VirtualVideoView mPlayer;
    @BindView(R.id.btnBack)
    RotateImageView mBack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.btnNext)
    ExtButton mNext;
    @BindView(R.id.previewFrame)
    PreviewFrameLayout mPreviewFrame;
    private Fragment mMenuFragment;
    private MixReleaseFragment mMixReleaseFragment;
    private MixReleaseVolumeFragment mMixReleaseVolumeFragment;
    private VirtualVideo mVirtualVideo;
    private Music music;
    private Unbinder mUnbinder;
    private MusicInfo musicInfo;
    private Dialog mDialog;
    private ArrayList<MixInfo> mixList = new ArrayList<>();
    private MediaObject bgMedia = null;
    /**
     * Music volume, 50 until the volume fragment changes it; reload applies it each time the music
     * is recreated.
     */
    private int mMusicFactor = 50;
    /**
     * Set only by onPlayerPrepared and cleared by reBuild; onPause and onResume touch the player
     * position only while it is true.
     */
    private boolean bPrepared = false;
    /**
     * Saved playback position, where -1 means nothing is saved; whichever of onResume or
     * onPlayerPrepared runs with a prepared player seeks to it and clears it.
     */
    private float lastProgress = -1;
    /**
     * Whether playback was running when it was last interrupted, written by onPause and the crop
     * listener's beginTouch so playback can be resumed afterwards.
     */
    private boolean isPlaying = false;
    /**
     * Volume callbacks from the volume fragment; each one starts playback first if it is stopped,
     * so the change is audible at once, and then applies it without a rebuild.
     */
    private IMixFactor mMixFactor = new IMixFactor() {
        @Override
        public void onMixVoice(int index, int factor) {
            if (!mPlayer.isPlaying()) {
                start();
            }
            setOriginalItemFactor(index, factor);
        }

        @Override
        public void onMusicFactor(int factor) {
            if (!mPlayer.isPlaying()) {
                start();
            }
            // The field is kept as well as the live Music object, because reload recreates the
            // music and re-reads mMusicFactor.
            mMusicFactor = factor;
            if (music != null) {
                music.setMixFactor(factor);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVirtualVideo = new VirtualVideo();
        // A missing or empty list calls finish(); onCreate still runs to its end, so the steps
        // below must tolerate that case.
        mixList = getIntent().getParcelableArrayListExtra(PARAM_MEDIA_DATA);
        bgMedia = getIntent().getParcelableExtra(PARAM_BG_DATA);
        musicInfo = getIntent().getParcelableExtra("enableMusic");
        if (null == mixList || mixList.size() == 0) {
            finish();
        }
        mMixReleaseFragment = new MixReleaseFragment();
        setContentView(R.layout.activity_mix_release_layout);
        mUnbinder = ButterKnife.bind(this);
        // The frame and the player share the same aspect ratio, so the preview surface matches the
        // layout that is exported later.
        mPreviewFrame.setAspectRatio(SelectModeActivity.ASPECTRATIO);
        mPlayer.setPreviewAspectRatio(SelectModeActivity.ASPECTRATIO);
        mNext.setText(R.string.over);
        mTvTitle.setText("");
        initPlayerListener();
        // The layout fragment is shown first; mMenuFragment tracks it so that changeToFragment can
        // skip redundant replacements.
        changeToFragment(mMixReleaseFragment);
    }


    private void initPlayerListener() {
        mPlayer.setOnInfoListener(new VirtualVideo.OnInfoListener() {

            @Override
            public boolean onInfo(int what, int extra, Object obj) {
                return false;
            }
        });
        mPlayer.setOnPlaybackListener(new VirtualVideoView.VideoViewListener() {
            // Runs after each build in reBuild and dismisses the loading dialog that reBuild
            // opened.
            @Override
            public void onPlayerPrepared() {
                bPrepared = true;
                cancelDialog();
                // Restores a position saved by onPause while the player was still being rebuilt,
                // in the case onResume could not restore it because bPrepared was false.
                if (lastProgress != -1) {
                    mPlayer.seekTo(lastProgress);
                    lastProgress = -1;
                    if (isPlaying) {
                        start();
                    }
                }
                // autoPlay is set by onTrimChanged so that playback resumes after the rebuild a
                // trim edit causes.
                if (autoPlay) {
                    start();
                }
            }

            @Override
            public boolean onPlayerError(int what, int extra) {
                cancelDialog();
                onToast(getString(R.string.preview_error));
                return false;
            }

            @Override
            public void onPlayerCompletion() {
                if (mMixReleaseFragment != null)
                    mMixReleaseFragment.setPlayStateResource(R.drawable.btn_player_play);
            }

            // Forwards the playback clock to the layout fragment so its progress display follows
            // the player.
            @Override
            public void onGetCurrentPosition(float position) {
                if (mMixReleaseFragment != null) {
                    mMixReleaseFragment.setProgress(position);
                }
            }
        });
        mPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayer.isPlaying()) {
                    pause();
                } else {
                    start();
                }

            }
        });
    }

    /**
     * Always pairs the player call with the icon change, so the fragment's play button matches the
     * player's state.
     */
    public void start() {
        mPlayer.start();
        mMixReleaseFragment.setPlayStateResource(R.drawable.btn_player_pause);
    }

    public void pause() {
        mPlayer.pause();
        mMixReleaseFragment.setPlayStateResource(R.drawable.btn_player_play);
    }

    private void onToast(String msg) {
        SysAlertDialog.showAutoHideDialog(this, "", msg, 1000);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Builds on every onStart, including a return from another activity, so the preview
        // reflects the current mixList values.
        reBuild();// 此时播放器还未准备好
    }

    private void cancelDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Clears bPrepared first so that onPause and onResume leave the player alone until
     * onPlayerPrepared fires again. The new dialog replaces any earlier one, and either player
     * callback dismisses it.
     */
    private void reBuild() {
        bPrepared = false;
        cancelDialog();
        mDialog = SysAlertDialog.showCircleProgressDialog(this, getString(R.string.loading), true, false);
        reload(mVirtualVideo);
        try {
            mVirtualVideo.build(mPlayer);
        } catch (InvalidStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the player is not yet prepared, the saved position is left for onPlayerPrepared to
        // apply.
        if (bPrepared && lastProgress != -1) {
            mPlayer.seekTo(lastProgress);
            lastProgress = -1;
            if (isPlaying) {// 切换Activity时如果播放状态就播放
                mPlayer.start();
            }
        }
    }

    /**
     * 切换Activity时如果播放状态就暂停，并记录当前进度
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (bPrepared) {
            // The assignment records the playing state in isPlaying before pausing, so onResume
            // knows whether to restart.
            if (isPlaying = mPlayer.isPlaying()) {// 切换Activity时如果播放状态就暂停
                mPlayer.pause();
            }
            lastProgress = mPlayer.getCurrentPosition();// 记录最后切换时的进度
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is cleaned up first, then views are unbound and the video and item resources
        // are reset.
        if (mPlayer != null) {
            mPlayer.cleanUp();
            mPlayer = null;
        }
        mUnbinder.unbind();
        if (mVirtualVideo != null) {
            mVirtualVideo.reset();
            mVirtualVideo = null;
        }
        // Each MixInfo is reset before the list is cleared and dropped.
        if (null != mixList) {
            int len = mixList.size();
            for (int i = 0; i < len; i++) {
                MixInfo temp = mixList.get(i);
                temp.reset();
            }
            mixList.clear();
            mixList = null;
        }
        bgMedia = null;

    }

    /**
     * Rebuilds the whole timeline from mixList, and is used both for the preview and for a
     * separate export instance. Video comes from reload(Scene). A clip whose state is -1 adds its
     * own file as one audio track over its trim range. Any other clip adds each audible entry of
     * its audio list, cut to the clip's trim window.
     */
    private void reload(VirtualVideo virtualVideo) {
        // Reset first so that repeated rebuilds do not stack scenes and music on top of earlier
        // ones.
        virtualVideo.reset();
        Scene scene = VirtualVideo.createScene();
        reload(scene);
        virtualVideo.addScene(scene);
        int len = mixList.size();
        for (int i = 0; i < len; i++) {
            MixInfo temp = mixList.get(i);
            if (temp.getState() == -1) {
                try {
                    virtualVideo.addMusic(temp.getMixPath(), temp.getTrimStart(), temp.getTrimEnd(), temp.getOriginalFactor(), temp.getSpeed(), true);
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
            } else {
                ArrayList<AudioInfo> oriList;
                if (null != (oriList = temp.getAudioList())) {
                    int alen = oriList.size();
                    for (int j = 0; j < alen; j++) {
                        AudioInfo audio = oriList.get(j);
                        // Audio with factor 0 or less is skipped entirely rather than added
                        // silent.
                        if (null != audio && audio.getFactor() > 0) {
                            // Keeps only audio whose timeline span overlaps the clip's trim window
                            // [trimStart, trimEnd].
                            if (audio.getTimeLineFrom() < temp.getTrimEnd() && temp.getTrimStart() < audio.getTimeLineTo()) {
                                try {
                                    // Shifts the audio into output time. Example: clip trim 2..8
                                    // and audio timeline 1..10 give timeLineFrom max(0,1-2)=0 and
                                    // timeLineTo 10-2-max(0,10-8)=6.
                                    float timeLineFrom = Math.max(0, audio.getTimeLineFrom() - temp.getTrimStart());
                                    float timeLineTo = audio.getTimeLineTo() - temp.getTrimStart() - Math.max(0, audio.getTimeLineTo() - temp.getTrimEnd());
                                    float trimStart, trimEnd;
                                    // Source start moves forward by the part cut off the front,
                                    // scaled by speed. In the example, with audio trim 0..9 and
                                    // speed 1, the offset is 2-1=1, so trimStart=0+1*1=1.
                                    if (temp.getTrimStart() < audio.getTimeLineFrom()) {// 裁剪发生在声音开始位前
                                        trimStart = audio.getTrimStart();
                                    } else {// 裁剪发生在声音跳变处或之后
                                        float poff = temp.getTrimStart() - audio.getTimeLineFrom();
                                        trimStart = audio.getTrimStart() + audio.getSpeed() * poff;
                                    }
                                    // When the audio runs past the clip's trimEnd, the overhang is
                                    // cut from the source end. In the example this gives
                                    // 9-(10-8)*1=7, so source 1..7 plays at output 0..6.
                                    if (audio.getTimeLineTo() <= temp.getTrimEnd()) {
                                        trimEnd = audio.getTrimEnd();
                                    } else {
                                        trimEnd = audio.getTrimEnd() - (audio.getTimeLineTo() - temp.getTrimEnd()) * audio.getSpeed();
                                    }
                                    virtualVideo.addMusic(audio.getAudioPath(),
                                            trimStart, trimEnd,
                                            timeLineFrom, timeLineTo, audio.getFactor(), audio.getSpeed(), audio.isOriginal());
                                } catch (InvalidArgumentException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        }
        // Music is added only when the intent carried a music extra. Its length is tied to the
        // longest clip.
        if (musicInfo != null) {
            try {
                music = VirtualVideo.createMusic(musicInfo.getMusicPath());
                float duration = getMaxItemDuration();
                music.setMixFactor(mMusicFactor);
                //处理音乐时长超过视频时长
                music.setTimeRange(0, Math.min(duration, music.getIntrinsicDuration()));
                music.setTimelineRange(0, duration);
                virtualVideo.addMusic(music, false);
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    public IMixFactor getMixFactor() {
        return mMixFactor;
    }

    public boolean isExistsMusic() {
        return musicInfo != null;
    }

    public int getMusicFactor() {
        return mMusicFactor;
    }

    /**
     * Stores the factor on the MixInfo so the next reload keeps it, and also pushes it to the live
     * VirtualVideo. State -1 clips change their own path, and other clips change every path in
     * their audio list. An index outside the list matches no item and changes nothing.
     */
    private void setOriginalItemFactor(int mixIndex, int factor) {
        if (mVirtualVideo != null) {
            int len = mixList.size();
            for (int i = 0; i < len; i++) {
                if (i == mixIndex) {
                    MixInfo tmp = mixList.get(i);
                    if (tmp != null) {
                        tmp.setOriginalFactor(factor);
                        if (tmp.getState() == -1) {
                            mVirtualVideo.setOriginalMixFactor(tmp.getMixPath(), factor);
                        } else {
                            List<AudioInfo> audioInfoList = tmp.getAudioList();
                            if (null != audioInfoList && audioInfoList.size() > 0) {
                                for (AudioInfo info : audioInfoList) {
                                    mVirtualVideo.setOriginalMixFactor(info.getAudioPath(), factor);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Longest MixInfo duration; it sets the length of the background, thumbnails and music. An
     * empty list gives 0.
     */
    private float getMaxItemDuration() {
        int len = mixList.size();
        float temp = 0;
        for (int i = 0; i < len; i++) {
            temp = Math.max(temp, mixList.get(i).getDuration());
        }
        return temp;
    }

    /**
     * Adds the visual layers for reload(VirtualVideo). A clone of the background spans the full
     * duration. Each clip is added at its rect with audio muted, since its sound is added
     * separately as music.
     */
    private void reload(Scene scene) {
        float duration = getMaxItemDuration();
        if (bgMedia != null) {
            // Cloning keeps the intent's bgMedia unchanged across repeated rebuilds.
            MediaObject temp = bgMedia.clone();
            temp.setTimelineRange(0, duration);
            scene.addMedia(temp);
        }
        int len = mixList.size();
        for (int i = 0; i < len; i++) {
            MixInfo temp = mixList.get(i);
            MediaObject media = null;
            try {
                media = new MediaObject(temp.getMixPath());
                media.setShowRectF(temp.getMixRect());
                media.setAudioMute(true);
                media.setAspectRatioFitMode(temp.getAspectRatioFitMode());
                media.setTimeRange(temp.getTrimStart(), temp.getTrimEnd());
                if (!TextUtils.isEmpty(temp.getAlienMaskFile())) {
                    MaskObject maskObject = new MaskObject();
                    maskObject.setMediaPath(temp.getAlienMaskFile());
                    media.setMaskObject(maskObject);
                }
                scene.addMedia(media);
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }
            String thumbPath = temp.getThumbPath();
            // Fills the gap after a clip shorter than the longest one. Example: duration 10 and a
            // 6 s clip give a thumbnail lasting 4, placed at timeline 6..10 with the same rect and
            // mask.
            if (!TextUtils.isEmpty(thumbPath) && media != null && media.getDuration() < duration) {
                try {
                    MediaObject thumb = new MediaObject(thumbPath);
                    thumb.setIntrinsicDuration(duration - media.getDuration());
                    thumb.setTimelineRange(media.getDuration(), duration);
                    thumb.setShowRectF(temp.getMixRect());
                    thumb.setAspectRatioFitMode(temp.getAspectRatioFitMode());
                    thumb.setSpeed(temp.getSpeed());
                    thumb.setAspectRatioFitMode(temp.getAspectRatioFitMode());
                    thumb.setTimelineRange(media.getDuration(), duration);
                    if (!TextUtils.isEmpty(temp.getAlienMaskFile())) {
                        MaskObject thumbMask = new MaskObject();
                        thumbMask.setMediaPath(temp.getAlienMaskFile());
                        thumb.setMaskObject(thumbMask);
                    }
                    scene.addMedia(thumb);
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
            }

        }
        scene.setPermutationMode(PermutationMode.COMBINATION_MODE);
    }

    @OnClick(R.id.btnBack)
    public void onMBackClicked() {
        onBackPressed();
    }

    /**
     * Pauses first, then picks one path. If the volume fragment is open, it confirms volume and
     * resumes playback. If the layout fragment is open and its onNext returns true, playback
     * resumes. Otherwise it exports.
     */
    @OnClick(R.id.btnNext)
    public void onMNextClicked() {
        pause();
        if (null != mMixReleaseVolumeFragment && mMixReleaseVolumeFragment.isShowing()) {
            onVolumeSure();
            start();
        } else if (mMixReleaseFragment.isShowing() && mMixReleaseFragment.onNext()) {
            start();
        } else {
            onExport();
        }
    }

    @OnClick(R.id.previewFrame)
    public void onMPreviewFrameClicked() {
        if (mPlayer.isPlaying()) {
            pause();
        } else {
            start();
        }
    }

    /**
     * Exports from a new VirtualVideo loaded with the same data, so the preview instance is not
     * touched. The output goes to a fixed export.mp4 in the video directory.
     */
    private void onExport() {
        int len = mixList.size();
        if (len > 0) {
            //开始导出
            final VirtualVideo exportVideo = new VirtualVideo();
            reload(exportVideo);
            final String outpath = PathUtils.getVideoPath() + "/export.mp4";
            final VideoConfig videoConfig = new VideoConfig();
            int outWidth = 480;
            // The larger of 480 and 480/ratio. A ratio of 1.0 gives 480; a ratio of 0.5 gives 960.
            int maxWH = Math.max((int) (outWidth / SelectModeActivity.ASPECTRATIO), outWidth);
            videoConfig.setAspectRatio(maxWH, SelectModeActivity.ASPECTRATIO);
            // Encoder settings: 3,000,000 bit/s, 24 fps, key frame time 1, software decoding and
            // hardware encoding.
            videoConfig.setVideoEncodingBitRate(3000000);
            videoConfig.setVideoFrameRate(24);
            videoConfig.setKeyFrameTime(1);
            videoConfig.enableHWDecoder(false);
            videoConfig.enableHWEncoder(true);
            exportVideo.export(this, outpath, videoConfig, new ExportListener() {

                // Progress dialog created in onExportStart and updated by onExporting; onExportEnd
                // cancels it.
                CircleProgressDialog dialog;

                @Override
                public void onExportStart() {
                    // Keeps the screen on while the export runs.
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    dialog = SysAlertDialog.showCircleProgressDialog(MixVideoReleaseActivty.this, "正在导出...", false, false);
                    dialog.show();
                }

                @Override
                public boolean onExporting(int progress, int max) {
                    dialog.setMax(max);
                    dialog.setProgress(progress);
                    return true;
                }

                @Override
                public void onExportEnd(int nResult) {
                    // The export instance is released whatever the result.
                    exportVideo.release();
                    if (null != dialog) {
                        dialog.cancel();
                        dialog = null;
                    }
                    // Results at or above RESULT_SUCCESS open the file; a failure logs the code,
                    // shows a toast and deletes the partial output.
                    if (nResult >= VirtualVideo.RESULT_SUCCESS) {
                        gotoPlay(outpath);
                    } else {
                        LogUtil.e("Export failed,result:" + nResult);
                        onToast("导出失败");
                        FileUtils.deleteAll(outpath);
                    }
                }
            });

        }
    }

    /**
     * Opens the exported file, clears the mix temp data through TalraLioImpl, and closes this
     * screen.
     */
    private void gotoPlay(String outpath) {
        SDKUtils.onPlayVideo(this, outpath);
        TalraLioImpl.getInstance().clearMixTemp();
        finish();
    }

    /**
     * Creates the volume fragment once and reuses it, so its state survives being shown again.
     */
    public void onVolumeClick() {
        mTvTitle.setText(R.string.volume);
        if (mMixReleaseVolumeFragment == null) {
            mMixReleaseVolumeFragment = MixReleaseVolumeFragment.newInstance();
        }
        changeToFragment(mMixReleaseVolumeFragment);
    }


    /**
     * Does nothing if the fragment is already current. commitAllowingStateLoss lets the replace go
     * through even after the activity state is saved. Only the volume fragment changes the next
     * button text.
     */
    private void changeToFragment(Fragment fragment) {
        if (mMenuFragment != fragment) {
            if (fragment instanceof MixReleaseVolumeFragment) {
                mNext.setText(R.string.next);
            }
            FragmentManager ft = getSupportFragmentManager();
            ft.beginTransaction().replace(R.id.fragmentContral, fragment).commitAllowingStateLoss();
            mMenuFragment = fragment;
        }
    }

    /**
     * Restores the default title and the finish label, and makes sure the next button is visible.
     */
    public void removeFragment() {
        if (mMenuFragment != null) {
            FragmentManager ft = getSupportFragmentManager();
            ft.beginTransaction().remove(mMenuFragment).commitAllowingStateLoss();
            mMenuFragment = null;
        }
        mTvTitle.setText("");
        mNext.setText(R.string.over);
        mNext.setVisibility(View.VISIBLE);
    }


    /**
     * The volume fragment is asked first. If it returns nonzero, volume is confirmed and the
     * activity stays. Otherwise the layout fragment decides, and the activity closes only if that
     * fragment is absent or returns 0.
     */
    @Override
    public void onBackPressed() {
        if (mMixReleaseVolumeFragment != null && mMixReleaseVolumeFragment.onBackPressed() != 0) {
            // 如果调音量编辑界面操作成功直接退出本身
            onVolumeSure();
        } else if (mMixReleaseFragment == null || mMixReleaseFragment.onBackPressed() == 0) {
            // 如果调布局编辑界面取消，不做任何操作；否则播放器停止播放
            mPlayer.pause();
            super.onBackPressed();
        }
    }

    /**
     * Goes back from the volume editor to the layout fragment. removeFragment clears
     * mMenuFragment, so the replace that follows is never skipped.
     */
    public void onVolumeSure() {
        removeFragment();
        changeToFragment(mMixReleaseFragment);
        mTvTitle.setText("");
    }

    /**
     * Trim callbacks from the layout fragment. beginTouch pauses during dragging, and
     * onTrimChanged rebuilds the timeline, resuming through autoPlay if playback was running.
     */
    private ICropListener mCropListener = new ICropListener() {
        @Override
        public boolean beginTouch() {
            isPlaying = mPlayer.isPlaying();
            autoPlay = false;// 拖动暂停播放
            if (isPlaying) {
                pause();
            }
            return true;
        }

        @Override
        public void onTrimChanged(float trimStart, float trimEnd) {
            // A trim change alters every track's range, so the whole VirtualVideo is rebuilt and
            // prepared again.
            reBuild();
            if (isPlaying) {
                isPlaying = false;
                autoPlay = true;// 再次准备成功后播放
            }
        }
    };
    /**
     * Read by onPlayerPrepared; only the crop listener sets it.
     */
    private boolean autoPlay = false;

    @Override
    public void onVolume() {
        onVolumeClick();
    }

    @Override
    public void setNextText(int id) {
        mNext.setText(id);
    }

    @Override
    public ArrayList<MixInfo> getMixList() {
        return mixList;
    }

    @Override
    public ICropListener getCropListener() {
        return mCropListener;
    }

    /**
     * The fragment's play button toggles playback the same way a tap on the preview does.
     */
    @Override
    public void onPlayClick() {
        onMPreviewFrameClicked();
    }


    /**
     * Resets the next button to the finish label and clears the title when a fragment returns to
     * its main state.
     */
    @Override
    public void onBackToMain() {
        setNextText(R.string.over);
        mTvTitle.setText("");
    }

    @Override
    public void setTvTitle(int id) {
        mTvTitle.setText(id);
    }
}
