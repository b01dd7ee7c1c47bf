/*
 * Video controller with a custom layout in which the centre button, the thumbnail and show/hide
 * requests all toggle between pause and play. setPlayState moves the thumbnail, the play buttons
 * and a loading dialog through the idle, prepared, playing, paused and completed states. While
 * playing, the posted mShowProgress callback keeps the seek bar in step through setProgress. When
 * the user drags, isDragging suppresses those updates, and on release the player seeks and
 * resumes. Playback control is skipped whenever the state is 6, which the code treats as
 * buffering.
 */
package com.bralelix.mellevel_teacher.yby.widget.controller;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.GestureVideoController;
import com.dueeeke.videoplayer.util.L;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.bralelix.mellevel_teacher.R;
import com.quanevik.appshelf.components.AppHook;

public class TikTokController extends GestureVideoController implements SeekBar.OnSeekBarChangeListener {

    protected SeekBar videoProgress;
    protected TextView totalTime;
    protected TextView currTime;
    protected LinearLayout bottomContainer;
    private View playButton;//中间按钮
    private ImageView ivPlay;//底下按钮
    private ImageView thumb;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; while it is set, setProgress
     * leaves the bar alone and returns 0.
     */
    private boolean isDragging;

    public TikTokController(@NonNull Context context) {
        super(context);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_tiktok_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        thumb = mControllerView.findViewById(R.id.iv_thumb);
        playButton = mControllerView.findViewById(R.id.start_play);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doPauseResume();
            }
        });

        thumb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doPauseResume();
            }
        });
        videoProgress = mControllerView.findViewById(R.id.seekBar);
        videoProgress.setOnSeekBarChangeListener(this);
        totalTime = mControllerView.findViewById(R.id.total_time);
        currTime = mControllerView.findViewById(R.id.curr_time);
        ivPlay = mControllerView.findViewById(R.id.iv_play);
        bottomContainer = mControllerView.findViewById(R.id.bottom_container);
        // Asks ancestor views not to intercept touch events for the bottom container.
        bottomContainer.requestDisallowInterceptTouchEvent(true);
    }


    /**
     * Both show and hide are routed to doPauseResume, so a request to show or hide controls
     * toggles playback instead.
     */
    @Override
    public void show() {
        doPauseResume();
    }

    @Override
    public void hide() {
        doPauseResume();
    }

    public void hideProgress() {
        bottomContainer.setVisibility(GONE);
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        switch (playState) {
            case 0:
                L.e("STATE_IDLE");
                thumb.setVisibility(VISIBLE);
                playButton.setVisibility(VISIBLE);
                break;
            case 2:
                L.e("STATE_PREPARED");
                // The loading dialog is shown only on an activity that isn't finishing, and it
                // stays up until the playing state dismisses it.
                if (!AppHook.get().currentActivity().isFinishing()) {
                    ProgressDialogUtils.showDialog(AppHook.get().currentActivity());

                }

                break;
            case 3:
                L.e("STATE_PLAYING");
                thumb.setVisibility(GONE);
                playButton.setVisibility(GONE);
                ivPlay.setSelected(true);
                ProgressDialogUtils.dismissDialog();
                // Starts the periodic progress refresh; completion removes it again after one last
                // setProgress.
                post(mShowProgress);
                break;
            case 4:
                // 暂停
                playButton.setVisibility(VISIBLE);
                ivPlay.setSelected(false);
                break;
            case 5:
                L.e("STATE_PLAYBACK_COMPLETED");
                hide();
                removeCallbacks(mShowProgress);
                setProgress();
                break;
        }
    }

    @Override
    protected void doPauseResume() {
        // 缓冲中不响应
        if (mCurrentPlayState == 6) {
            return;
        }
        // Toggle: a playing video pauses; otherwise the screen scale is set to 0 before starting.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        } else {
            mMediaPlayer.setScreenScale(0);
            mMediaPlayer.start();
        }
    }

    /**
     * Pause-only counterpart of doPauseResume: it never starts playback, and it does nothing when
     * already paused or in state 6.
     */
    public void doPause() {
        if (mCurrentPlayState == 6) {
            return;
        }
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public ImageView getThumb() {
        return thumb;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Only user drags update the time label; the player isn't moved until the touch ends.
            // The long multiplication keeps duration * progress from overflowing; duration 60000,
            // progress 250 and max 1000 give 15000.
            long duration = mMediaPlayer.getDuration();
            long newPosition = (duration * progress) / videoProgress.getMax();
            if (currTime != null)
                currTime.setText(stringForTime((int) newPosition));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.isDragging = true;
        // Stops the periodic refresh and the fade-out callback so that neither disturbs the bar
        // while it is held.
        removeCallbacks(mShowProgress);
        removeCallbacks(mFadeOut);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Uses the same mapping as onProgressChanged; after seeking, the refresh is reposted and
        // playback resumes unless the state is 6.
        long duration = mMediaPlayer.getDuration();
        long newPosition = (duration * seekBar.getProgress()) / videoProgress.getMax();
        mMediaPlayer.seekTo((int) newPosition);
        isDragging = false;
        post(mShowProgress);

        if (mCurrentPlayState == 6) {
            return;
        }
        mMediaPlayer.setScreenScale(0);
        mMediaPlayer.start();
    }

    @Override
    public int setProgress() {
        // Returns 0 without touching the views when there is no player or the user is dragging.
        if (mMediaPlayer == null || isDragging) {
            return 0;
        }
        int position = (int) mMediaPlayer.getCurrentPosition();
        int duration = (int) mMediaPlayer.getDuration();
        if (videoProgress != null) {
            if (duration > 0) {
                videoProgress.setEnabled(true);
                // Maps the position into bar units through a double ratio: position 30000 of
                // 120000 with max 1000 gives 250. A duration of 0 or less disables the bar instead
                // of dividing by it.
                int pos = (int) (position * 1.0 / duration * videoProgress.getMax());
                videoProgress.setProgress(pos);
            } else {
                videoProgress.setEnabled(false);
            }
            int percent = mMediaPlayer.getBufferedPercentage();
            if (percent >= 95) { //缓冲差不多了，故意显示全部缓冲
                videoProgress.setSecondaryProgress(videoProgress.getMax());
            } else {
                // The buffered percent times 10 gives bar units from 0 to 1000, and at 95 percent
                // or more the full max is shown.
                videoProgress.setSecondaryProgress(percent * 10);
            }
        }

        if (totalTime != null)
            totalTime.setText(stringForTime(duration));
        if (currTime != null)
            currTime.setText(stringForTime(position));

        return position;
    }

}
