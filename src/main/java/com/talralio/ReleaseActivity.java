/*
 * Hosts the preview-and-release screen for a short video: a VirtualVideoView plays the editing
 * video while one menu slot swaps between the release, music, voice, effect and filter panels. On
 * creation it shows a first-frame snapshot for recorded videos and configures the player. If no
 * editing path exists yet it joins the clips first, then loads all media and starts playback
 * through reload. Fragments call back through the IFragmentRelease and IFragmentRecorder methods
 * to control playback, switch panels, publish, save or exit. mMenuFragment is the shared state
 * that routes playback callbacks, the play-state icon and back presses, and onPause stores the
 * playback state that onResume restores.
 */
package com.talralio;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talralio.fragment.CameraEffectHandler;
import com.talralio.fragment.EffectFragment;
import com.talralio.fragment.MusicFragment;
import com.talralio.fragment.RecordFilterFragment;
import com.talralio.fragment.ReleaseFragment;
import com.talralio.fragment.VoiceFragment;
import com.talralio.listener.IFragmentRecorder;
import com.talralio.listener.IFragmentRelease;
import com.talralio.model.ClipVideoInfo;
import com.talralio.model.MusicInfoImpl;
import com.talralio.model.ShortVideoInfoImpl;
import com.talralio.ui.CircleProgressDialog;
import com.talralio.utils.AppConfiguration;
import com.talralio.utils.SysAlertDialog;
import com.talralio.utils.ThreadPoolUtils;
import com.rd.vecore.VirtualVideo;
import com.rd.vecore.VirtualVideoView;
import com.rd.vecore.exception.InvalidArgumentException;
import com.rd.vecore.models.AspectRatioFitMode;
import com.rd.vecore.models.Scene;

import java.util.List;

/**
 * Implements both fragment callback interfaces; the recorder-only callbacks that have no meaning
 * on this screen are left empty.
 */
public class ReleaseActivity extends AppCompatActivity implements IFragmentRelease, IFragmentRecorder {


    @BindView(com.rd.veuisdk.R.string.caption_anim_scale_fade_in)
    VirtualVideoView mVideoPlayer;

    @BindView(com.bralelix.mellevel_teacher.R.string.click_dash_line_to_edit)
    RelativeLayout mRlFullScreenCover;


    @BindView(com.bralelix.chatlib.R.string.close)
    ImageView mIvPlayState;
    /**
     * Used by dispatchTouchEvent to hide the soft keyboard; it stays null until initView runs.
     */
    InputMethodManager mInputMethodManager;

    /**
     * The main menu panel, created once in initView and the target that backToMainMenu returns to.
     */
    ReleaseFragment mReleaseFragment;


    /**
     * Null until the first onEffect call, so identity comparisons against mMenuFragment are false
     * until then.
     */
    EffectFragment mEffectFragment;

    /**
     * Fragment currently in the menu slot. changeToFragment is its only writer, and identity
     * comparisons against it decide where progress goes, whether the play icon shows and how back
     * is handled.
     */
    Fragment mMenuFragment;
    MusicFragment mMusicFragment;
    RecordFilterFragment mFilterFragment;
    VoiceFragment mVoiceFragment;

    /**
     * Set through lockClick; while true, taps on the player do not toggle playback.
     */
    private boolean mLockClick = false;

    /**
     * Playback state captured in onPause and replayed in onResume, in the player's own position
     * units.
     */
    private boolean mLastPlaying;
    private float mLastPlayPostion;

    /**
     * Message codes for mHandler: onEffect posts INIT_THUMBNAIL from a pool thread and initView
     * posts SHOW_FIRST_SNAPSHOT.
     */
    private final int INIT_THUMBNAIL = 1;
    private final int SHOW_FIRST_SNAPSHOT = 2;

    /**
     * Frame shown in ivThumb before playback begins; it is recycled and cleared once the player
     * reports a position past zero.
     */
    Bitmap mThumbBitmap;

    @BindView(com.bralelix.mellevel_teacher.R.string.clearanim)
    ImageView ivThumb;
    /**
     * Built with no Looper argument on the thread that creates the activity, so its messages run
     * there and may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == INIT_THUMBNAIL) {
                // Builds a scene holding only the editing video so the effect panel can extract
                // thumbnails across the player's duration. If adding the media throws, the trace
                // is printed and the scene is still passed on.
                Scene scene = VirtualVideo.createScene();
                try {
                    scene.addMedia(TalraLioImpl.getInstance().getShortVideoInfo().getEditingVideoPath());
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
                mEffectFragment.initThumbnail(mVideoPlayer.getDuration(), scene);
            } else if (msg.what == SHOW_FIRST_SNAPSHOT) {
                // Allocates a bitmap at the configured output size and fills it with the frame at
                // time 0 of the first clip, to cover the player until real frames appear.
                mThumbBitmap = Bitmap.createBitmap(TalraLioImpl.setting.videoWidth, TalraLioImpl.setting.videoHeight, Bitmap.Config.ARGB_8888);
                VirtualVideo.getSnapShot(TalraLioImpl.getInstance().getShortVideoInfo().getFirstVideoClip(), 0, mThumbBitmap);
                ivThumb.setImageBitmap(mThumbBitmap);
            }
        }
    };
    /**
     * Request code used when the user picks music at publish time; the result reaches the current
     * panel through onActivityResult.
     */
    public static final int MUSIC_RESQUEST_CODE = 101;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release);
        // Views must be bound before initView and initPlayer touch them, so this call has to come
        // first.
        ButterKnife.bind(this);
        initView();
        initPlayer();
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppConfiguration.onSaveLastPage(false);
    }

    private void initView() {
        // Only recorded, non-imported videos get the first-frame placeholder.
        if (!TalraLioImpl.getInstance().getShortVideoInfo().isImportedVideo()) {
            mHandler.sendEmptyMessage(SHOW_FIRST_SNAPSHOT);
        }
        CameraEffectHandler.getInstance().initFiterList();
        mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        mReleaseFragment = new ReleaseFragment();
        // Puts the release panel in the slot and sets mMenuFragment, which the playback callbacks
        // compare against.
        changeToFragment(mReleaseFragment);
    }


    private void initPlayer() {
        mVideoPlayer.setAspectRatioFitMode(AspectRatioFitMode.KEEP_ASPECTRATIO);
        mVideoPlayer.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        if (TalraLioImpl.getInstance().getShortVideoInfo().isImportedVideo()) {
            // Imported videos pass 0 here; recorded ones are forced to a 9:16 portrait preview and
            // expanded to fill the view.
            mVideoPlayer.setPreviewAspectRatio(0);
        } else {
            mVideoPlayer.setPreviewAspectRatio(9.0f / 16);
            mVideoPlayer.setAspectRatioFitMode(AspectRatioFitMode.KEEP_ASPECTRATIO_EXPANDING);

        }
        mVideoPlayer.setOnPlaybackListener(new VirtualVideoView.VideoViewListener() {
            @Override
            public void onPlayerPrepared() {

            }

            @Override
            public boolean onPlayerError(int what, int extra) {
                // Hides any loading dialog and shows a one-second auto-hiding message; returning
                // false leaves any further handling to the player.
                SysAlertDialog.cancelLoadingDialog();
                SysAlertDialog.showAutoHideDialog(ReleaseActivity.this, "", getString(R.string.preview_error), 1000);
                return false;
            }

            @Override
            public void onPlayerCompletion() {
                // On completion the icon reverts to play, but it stays hidden while the music
                // panel is open, matching pause().
                mIvPlayState.setBackgroundResource(R.drawable.btn_player_play);
                if (mMenuFragment == mMusicFragment) {
                    mIvPlayState.setVisibility(View.INVISIBLE);
                } else {
                    mIvPlayState.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onGetCurrentPosition(float position) {
                // The first position past zero means real frames are showing, so the placeholder
                // is hidden and its bitmap freed. The visibility check makes this happen only
                // once.
                if (position > 0 && ivThumb.getVisibility()==View.VISIBLE) {
                    ivThumb.setVisibility(View.GONE);

                    if (mThumbBitmap != null) {
                        mThumbBitmap.recycle();
                        mThumbBitmap = null;
                    }
                }
                // Progress goes only to the panel currently shown; the music panel takes whole
                // milliseconds, so 2.5 becomes 2500.
                if (mEffectFragment == mMenuFragment) {
                    mEffectFragment.setPosition(position);
                } else if (mMusicFragment == mMenuFragment) {
                    mMusicFragment.setVideoProgress((int) (1000 * position));
                }
            }
        });


        mVideoPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap toggles playback unless clicks are locked or the music panel is open.
                if (!mLockClick && mMenuFragment != mMusicFragment) {
                    if (mVideoPlayer.isPlaying()) {
                        pause();
                    } else {
                        start();
                    }
                }
            }
        });
        ShortVideoInfoImpl info = TalraLioImpl.getInstance().getShortVideoInfo();
        // Without an editing path the clips are joined first, with a progress dialog shown from
        // onJoinStart to onJoinPost. reload runs after joining whatever the result, or at once
        // when a path already exists.
        if (info.getEditingVideoPath() == null || info.getEditingVideoPath().isEmpty()) {
            TalraLioImpl.getInstance().joinAndReverse(this, new TalraLioImpl.ClipVideoJoinListener() {
                CircleProgressDialog dialog;

                @Override
                public void onJoinStart() {
                    dialog = SysAlertDialog.showCircleProgressDialog(ReleaseActivity.this, getString(R.string.join_media), true, false);
                }

                @Override
                public void onJoining(int nProgress, int nMax) {

                }

                @Override
                public void onJoinPost(boolean result) {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    reload();
                }
            });
        } else {
            reload();
        }
        // Looping is on by default; onEffect turns it off and backToMainMenu turns it back on.
        mVideoPlayer.setAutoRepeat(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoPlayer != null) {
            // Restores what onPause captured. On the first resume the fields still hold their
            // defaults, so this only seeks to 0 and does not start playback.
            mVideoPlayer.seekTo(mLastPlayPostion);
            if (mLastPlaying) {
                mVideoPlayer.start();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLastPlaying = mVideoPlayer.isPlaying();
        mLastPlayPostion = mVideoPlayer.getCurrentPosition();
        mVideoPlayer.pause();
    }

    private void changeToFragment(Fragment fragment) {
        // Switching to the fragment already shown does nothing. commitAllowingStateLoss lets the
        // switch go through even after state has been saved, though it may then be lost on
        // restore.
        if (mMenuFragment != fragment) {
            FragmentManager ft = getSupportFragmentManager();
            ft.beginTransaction().replace(R.id.rl_fragment_menu, fragment).commitAllowingStateLoss();
            mMenuFragment = fragment;
        }
    }

    @Override
    public void onBackPressed() {
        // Back from the main panel: imported videos always ask before leaving, while recorded
        // videos exit at once when no effects were added and ask otherwise. The effect and voice
        // panels handle back themselves, and any other panel returns to the main menu.
        if (mMenuFragment == mReleaseFragment) {
            if (TalraLioImpl.getInstance().getShortVideoInfo().isImportedVideo()) {
                SysAlertDialog.showAlertDialog(this, R.string.release_exit_press_alert, R.string.release_back_press_cancel, null, R.string.release_back_press_giveup,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                exitActivity();
                            }
                        });
            } else {
                if (TalraLioImpl.getInstance().getShortVideoInfo().getEffectInfos().size() == 0) {
                    exitActivity();
                } else {
                    SysAlertDialog.showAlertDialog(this, R.string.release_back_press_alert, R.string.release_back_press_cancel, null, R.string.release_back_press_confirm,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    exitActivity();
                                }
                            });
                }
            }
        } else if (mMenuFragment == mEffectFragment) {
            mEffectFragment.onBackPressed();
        } else if (mMenuFragment == mVoiceFragment) {
            mVoiceFragment.onBackPressed();
        } else {
            backToMainMenu();
        }
    }

    /**
     * 退出编辑器
     */
    private void exitActivity() {
        // Clears the shared effect list so the next session starts without effects.
        setResult(RESULT_OK);
        TalraLioImpl.getInstance().getShortVideoInfo().getEffectInfos().clear();
        finish();
        // Imported videos drop the editing video. Recorded ones return to RecorderActivity, where
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance and removes the activities above
        // it.
        if (TalraLioImpl.getInstance().getShortVideoInfo().isImportedVideo()) {
            TalraLioImpl.getInstance().clearEditingShortVideo(getApplicationContext());
        } else {
            Intent intent = new Intent(this, RecorderActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player's resources when the activity is destroyed.
        mVideoPlayer.cleanUp();
        System.gc();
        System.runFinalization();
    }

    @Override
    public void onBack() {
        // Lets fragments trigger the same back logic as the hardware key.
        onBackPressed();
    }


    @Override
    public VirtualVideoView getPlayer() {
        return mVideoPlayer;
    }


    @Override
    public void start() {
        // Starting hides the play-state icon outright; pause shows a play icon everywhere except
        // the music panel.
        if (mVideoPlayer != null) {
            mVideoPlayer.start();
            mIvPlayState.setBackgroundResource(R.drawable.btn_player_pause);
            mIvPlayState.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void pause() {
        if (mVideoPlayer != null) {
            mVideoPlayer.pause();
            mIvPlayState.setBackgroundResource(R.drawable.btn_player_play);
            if (mMenuFragment == mMusicFragment) {
                mIvPlayState.setVisibility(View.INVISIBLE);
            } else {
                mIvPlayState.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void seekTo(float second) {
        // seekTo, stop and getDuration assume the player is bound, unlike isPlaying and
        // getCurrentPosition.
        mVideoPlayer.seekTo(second);
    }

    @Override
    public void stop() {
        mVideoPlayer.stop();
    }

    @Override
    public boolean isPlaying() {
        return mVideoPlayer != null && mVideoPlayer.isPlaying();
    }

    @Override
    public float getDuration() {
        return mVideoPlayer.getDuration();
    }

    /**
     * 获取当前的播放位置
     */
    @Override
    public float getCurrentPosition() {
        // Returns 0 when no player is bound.
        return mVideoPlayer != null ? mVideoPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void onPublish() {
        // Without music the user chooses between publishing anyway and picking music. Picking
        // music opens another screen with MUSIC_RESQUEST_CODE and does not publish.
        if (!TalraLioImpl.getInstance().existsMusic(true)) {
            SysAlertDialog.showAlertDialog(ReleaseActivity.this, R.string.release_publish_press_alert,
                    R.string.release_publish_continue,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            publishVideo();
                        }
                    },
                    R.string.release_publish_select_music,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            TalraLioImpl.getInstance().onChangeMusic(ReleaseActivity.this, MUSIC_RESQUEST_CODE);
                        }
                    });
        } else {
            publishVideo();
        }
    }

    private void publishVideo() {
        // Stops playback before handing off, then finishes with RESULT_CANCELED, whereas
        // exitActivity reports RESULT_OK.
        stop();
        TalraLioImpl.getInstance().publishVideo(this);
        setResult(RESULT_CANCELED);
        finish();

    }

    @Override
    public void onSave() {
        // Shows the draft toast, saves the editing video as a draft and closes the screen with
        // RESULT_CANCELED.
        SysAlertDialog.showAutoHideDialog(this, null, getResources().getString(R.string.release_save_draft_toast), 0);
        TalraLioImpl.getInstance().saveEditingVideoToDraft(this);
        setResult(RESULT_CANCELED);
        finish();
    }


    /**
     * 选择音乐
     */
    @Override
    public void onTrim() {
        // Panels are created lazily and reused on later visits, so each keeps its own instance
        // across switches.
        if (mMusicFragment == null) {
            mMusicFragment = new MusicFragment();
        }
        mMusicFragment.setFromRelease(true);
        changeToFragment(mMusicFragment);
        // Starts playback so the music panel receives progress through onGetCurrentPosition.
        start();
    }

    @Override
    public void onVoice() {
        if (mVoiceFragment == null) {
            mVoiceFragment = new VoiceFragment();
        }
        changeToFragment(mVoiceFragment);
    }

    @Override
    public void onEffect() {
        if (mEffectFragment == null) {
            mEffectFragment = new EffectFragment();
        }
        // Looping is off while the effect panel is shown. The pool task only posts INIT_THUMBNAIL,
        // so the scene and thumbnails are built on mHandler's thread.
        mVideoPlayer.setAutoRepeat(false);
        changeToFragment(mEffectFragment);

        ThreadPoolUtils.executeEx(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(INIT_THUMBNAIL);
            }
        });
    }

    /**
     * 滤镜
     */
    @Override
    public void onFilter() {
        if (mFilterFragment == null) {
            mFilterFragment = new RecordFilterFragment();
        }
        changeToFragment(mFilterFragment);
    }

    /**
     * 回到主编辑菜单
     */
    @Override
    public void backToMainMenu() {
        // Turns looping back on, shows the main panel and resumes playback; the crop and filter
        // callbacks all end here.
        mVideoPlayer.setAutoRepeat(true);
        changeToFragment(mReleaseFragment);
        start();
    }

    @Override
    public void reload() {
        try {
            // Loads every media item into the player. On failure the trace is printed and playback
            // is not started.
            TalraLioImpl.getInstance().loadAllMedia(mVideoPlayer);
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
            return;
        }
        start();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results, such as the one for MUSIC_RESQUEST_CODE, to the panel currently shown;
        // mMenuFragment is set from initView on.
        mMenuFragment.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStartRecord() {

    }

    @Override
    public void onStopRecord() {

    }

    @Override
    public void onDelayRecord() {

    }

    @Override
    public void onSure() {

    }

    @Override
    public void onCropMusic() {

    }

    @Override
    public void onCropMusicAffirm() {
        // After the crop is confirmed, it reloads the player with the new music trim, persists it
        // through syncToDB and returns to the main panel.
        reload();
        TalraLioImpl.getInstance().syncToDB();
        backToMainMenu();
    }

    @Override
    public void onCropMusicCancel() {
        backToMainMenu();
    }

    @Override
    public List<ClipVideoInfo> getClipVideoList() {
        // This screen keeps no clip list of its own and returns null.
        return null;
    }

    @Override
    public void onCameraFilterClick() {

    }

    @Override
    public void changeFilterType(int nFilterType) {
        if (mVideoPlayer != null) {
            // A paused player is started first so the new filter shows at once. The filter is then
            // applied to the player and recorded in the shared state.
            if (!mVideoPlayer.isPlaying()) {
                start();
            }
            mVideoPlayer.setFilterType(nFilterType);
        }
        TalraLioImpl.getInstance().changeFilter(nFilterType);
    }


    @Override
    public void lockClick(boolean lock) {
        mLockClick = lock;
    }

    /**
     * 遮盖播放器
     */
    @Override
    public void coverPlayer(boolean cover) {
        // Shows or hides the full-screen layer laid over the player.
        if (cover) {
            mRlFullScreenCover.setVisibility(View.VISIBLE);
        } else {
            mRlFullScreenCover.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCropRangeChanged(float startTime, float endTime) {
        // Only when music exists: applies the new trim range, pushes the music to the player and
        // restarts from 0.
        if (TalraLioImpl.getInstance().existsMusic(true)) {
            MusicInfoImpl musicInfo = TalraLioImpl.getInstance().getMusicInfo();
            musicInfo.setTrimRange(startTime, endTime);
            TalraLioImpl.getInstance().updateMusic(mVideoPlayer);
            seekTo(0);
        }
    }

    @Override
    public void onCameraFilter(boolean isSave) {
        backToMainMenu();
    }

    @Override
    public void onSureBg() {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN it hides the keyboard if an EditText has focus and the touch lands
        // outside it. All other actions go straight to the window, falling back to onTouchEvent
        // when nothing consumes them.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                if (mInputMethodManager != null) {
                    mInputMethodManager.hideSoftInputFromWindow(v
                                    .getWindowToken(),
                            0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
    }

    /*
     * 点击任一空白区域，隐藏软键盘
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Compares the touch coordinates against the field's window location. For a field at
        // (100,400) sized 300x80, the inside spans x 100..400 and y 400..480, so a touch at
        // (50,420) returns true. Edges count as outside because the comparisons are strict, and a
        // non-EditText or null focus returns false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
}
