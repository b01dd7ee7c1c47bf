/*
 * Plays one network video stream on a SurfaceView using the PLMediaPlayer library. onCreate
 * collects the views, screen size, path and AVOptions and requests audio focus. The player is
 * built lazily in prepare once the surface exists, and playback starts in the prepared callback.
 * When the surface is destroyed the player only loses its display and is reattached on the next
 * surfaceCreated; onDestroy stops and releases it and abandons audio focus. Listener callbacks fit
 * the surface to the video's aspect, toggle a loading view, refresh a bitrate and fps label, and
 * close the activity on completion or on most errors.
 */
package com.bralelix.mellevel_teacher.component.test;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garrolia.library.entries.wonderful.WonderfulEntry;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ActivityTestMediaPlayerBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.ui.ViewUtils;

import java.io.File;
import java.io.IOException;

public class PLMediaPlayerActivity extends VideoPlayerBaseActivity {
    private static final String TAG = PLMediaPlayerActivity.class.getSimpleName();
    private ActivityTestMediaPlayerBinding binding;

    private SurfaceView mSurfaceView;
    private View mLoadingView;
    private TextView mStatInfoTextView;
    private AVOptions mAVOptions;
    private PLMediaPlayer mMediaPlayer;

    private File file;

    /**
     * These start as the full screen size in pixels, set in onCreate, and form the box the video
     * is scaled to fit.
     */
    private int mSurfaceWidth = 0;
    private int mSurfaceHeight = 0;
    private String mVideoPath = null;

    private boolean mIsStopped = false;
    private Toast mToast = null;
    /**
     * Time in milliseconds of the last stat refresh triggered by buffering updates, used for
     * throttling; it starts at 0, so the first update always passes.
     */
    private long mLastUpdateStatTime = 0;

    private WonderfulEntry.SquareInfoListBean.ImageListBean imageListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_test_media_player);
        mVideoPath = "http://www.tg284.net/Uploads/Editor/2017-09-29/59cd270519299.mp4";
        mLoadingView = findViewById(R.id.LoadingView);
        mSurfaceView = binding.SurfaceView;
        mStatInfoTextView = binding.StatInfoTextView;
        mSurfaceWidth = getResources().getDisplayMetrics().widthPixels;//获取分辨率
        mSurfaceHeight = getResources().getDisplayMetrics().heightPixels;
        binding.setImageListBean(imageListBean);
        mVideoPath = "http://playertest.longtailvideo.com/adaptive/bipbop/gear4/prog_index.m3u8";
        // The player is not created here; the callback delays prepare until the surface exists,
        // because the player needs its holder for display.
        mSurfaceView.getHolder().addCallback(mCallback);

        mAVOptions = new AVOptions();
        // 连接超时时间设置，单位ms
        mAVOptions.setInteger("timeout", 10 * 1000);
        // 解码器选择
        mAVOptions.setInteger("mediacodec", 1);
        // 缓冲时长设置，单位ms
        mAVOptions.setInteger("cache-buffer-duration", 6000);
        mAVOptions.setInteger("max-cache-buffer-duration", 9 * 1000);
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Focus is requested with no listener, so this activity gets no focus-change callbacks;
        // onDestroy abandons focus with the same null listener.
        am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        Log.e(" this.getFilesDir()", "" + getFilesDir());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping and releasing here frees the player even when the surface callbacks only
        // detached its display.
        release();
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        am.abandonAudioFocus(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Only detaches the surface and keeps the player, so prepare can attach a new holder instead
     * of rebuilding it.
     */
    public void releaseWithoutStop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(null);
        }
    }

    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            // The field is set to null after release so that a later prepare builds a fresh
            // player.
            mMediaPlayer = null;
        }
    }

    private void prepare() {
        if (mMediaPlayer != null) {
            // An existing player only receives the new holder; setup and prepareAsync run once per
            // player instance.
            mMediaPlayer.setDisplay(mSurfaceView.getHolder());
        } else {
            try {
                mMediaPlayer = new PLMediaPlayer(this, mAVOptions);
                mMediaPlayer.setDebugLoggingEnabled(false);
                mMediaPlayer.setLooping(false);
                mMediaPlayer.setOnPreparedListener(mOnPreparedListener);
                mMediaPlayer.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
                mMediaPlayer.setOnCompletionListener(mOnCompletionListener);
                mMediaPlayer.setOnErrorListener(mOnErrorListener);
                mMediaPlayer.setOnInfoListener(mOnInfoListener);
                mMediaPlayer.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
                mMediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
                mMediaPlayer.setDataSource(mVideoPath);
                mMediaPlayer.setDisplay(mSurfaceView.getHolder());
                // Preparation is asynchronous; start happens in mOnPreparedListener, not here.
                mMediaPlayer.prepareAsync();
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
                discardFailedPlayer();
            } catch (IOException e) {
                e.printStackTrace();
                discardFailedPlayer();
            }
        }
    }

    private void discardFailedPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        showToastTips("failed to open player !");
    }

    private SurfaceHolder.Callback mCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            prepare();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            releaseWithoutStop();
        }
    };

    private PLMediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLMediaPlayer.OnVideoSizeChangedListener() {
        public void onVideoSizeChanged(PLMediaPlayer mp, int width, int height) {
            Log.i(TAG, "onVideoSizeChanged: width = " + width + ", height = " + height);
            // A zero side gives no usable aspect, so the current layout is left unchanged.
            if (width == 0 || height == 0) {
                return;
            }

            // Scales the video to fit inside the screen box while keeping its aspect. Example: a
            // 1920x1080 video on a 1080x1920 screen gives ratios of about 1.78 and 0.56. The
            // larger one, 1.78, divides both sides, which after ceil gives 1080x608. A ratio below
            // 1 enlarges smaller videos in the same way.
            float widthRatio = (float) width / mSurfaceWidth;
            float heightRatio = (float) height / mSurfaceHeight;
            float ratio = Math.max(widthRatio, heightRatio);
            width = (int) Math.ceil(width / ratio);
            height = (int) Math.ceil(height / ratio);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
            // The surface is centered in the FrameLayout, leaving empty space on the sides where
            // its aspect differs from the screen's.
            layoutParams.gravity = Gravity.CENTER;
            mSurfaceView.setLayoutParams(layoutParams);
        }
    };

    private PLMediaPlayer.OnPreparedListener mOnPreparedListener = new PLMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(PLMediaPlayer plMediaPlayer, int preparedTime) {
            Log.i(TAG, "On Prepared ! prepared time = " + preparedTime + " ms");
            // Playback begins as soon as preparation finishes, without any user action.
            mMediaPlayer.start();
            mIsStopped = false;
        }
    };

    private PLMediaPlayer.OnInfoListener mOnInfoListener = new PLMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(PLMediaPlayer mp, int what, int extra) {
            Log.i(TAG, "OnInfo, what = " + what + ", extra = " + extra);
            switch (what) {
                case 701:// 开始缓冲
                    mLoadingView.setVisibility(View.VISIBLE);
                    break;
                case 702:// 缓冲结束
                    mLoadingView.setVisibility(View.GONE);
                    break;
                case 3:// 视频开始渲染
                    mLoadingView.setVisibility(View.GONE);
                    // When rendering starts, the preview views are hidden as well as the loading
                    // view.
                    ViewUtils.hideView(binding.previewViews);
                    break;
                case 10002:// 音频开始播放
                    mLoadingView.setVisibility(View.GONE);
                    break;
                case 10003:
                    Log.i(TAG, "Gop Time: " + extra);
                    break;
                case 802:
                    Log.i(TAG, "Hardware decoding failure, switching software decoding!");
                    break;
                case 340:
                    Log.i(TAG, mMediaPlayer.getMetadata().toString());
                    break;
                case 20001:
                case 20002:
                    // Both codes refresh the stat label at once, outside the three-second throttle
                    // used for buffering updates.
                    updateStatInfo();
                    break;
                case 200:
                    Log.i(TAG, "Connected !");
                    break;
                case 10001:// 视频旋转角度变化
                    Log.e("Orientation", "Orientation" + extra);
                    // Only an extra of 90 switches the current activity to landscape; any other
                    // value is only logged.
                    if (extra == 90) {
                        AppHook.get().currentActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                    break;
                default:
                    break;
            }
            // Returns true for every code, including unhandled ones.
            return true;
        }
    };

    private PLMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener = new PLMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(PLMediaPlayer plMediaPlayer, int percent) {
            Log.d(TAG, "onBufferingUpdate: " + percent + "%");
            long currentTime = System.currentTimeMillis();
            // Refreshes the label at most once every three seconds: after a refresh, updates
            // arriving 0.5 s and 2 s later are skipped, and one at 3.6 s refreshes again.
            if (currentTime - mLastUpdateStatTime > 3 * 1000) {
                mLastUpdateStatTime = currentTime;
                updateStatInfo();
            }
        }
    };

    private PLMediaPlayer.OnCompletionListener mOnCompletionListener = new PLMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(PLMediaPlayer plMediaPlayer) {
            Log.d(TAG, "Play Completed !");
            showToastTips("Play Completed !");
            // Completion closes the activity; looping is turned off in prepare, so the stream is
            // not restarted.
            finish();
        }
    };

    private PLMediaPlayer.OnErrorListener mOnErrorListener = new PLMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(PLMediaPlayer mp, int errorCode) {
            Log.e(TAG, "Error happened, errorCode = " + errorCode);
            switch (errorCode) {
                case -4:
                    showToastTips("failed to seek !");
                    break;
                case -3:
                    showToastTips("IO Error !");
                    // This code returns false without finishing, while every other code closes the
                    // activity and returns true.
                    return false;
                case -2:
                    showToastTips("failed to open player !");
                    break;
                default:
                    showToastTips("unknown error !");
                    break;
            }
            finish();
            return true;
        }
    };

    private void showToastTips(final String tips) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cancelling the previous toast makes a new message replace it instead of
                // queueing; posting to the UI thread lets callers on any thread use this method.
                if (mToast != null) {
                    mToast.cancel();
                }
                mToast = Toast.makeText(PLMediaPlayerActivity.this, tips, Toast.LENGTH_SHORT);
                mToast.show();
            }
        });
    }

    private void updateStatInfo() {
        // The player values are read on the calling thread and divided by 1024 for the kbps label;
        // only the finished string is posted to the UI thread.
        long bitrate = mMediaPlayer.getVideoBitrate() / 1024;
        final String stat = bitrate + "kbps, " + mMediaPlayer.getVideoFps() + "fps";
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mStatInfoTextView.setText(stat);
            }
        });

    }

}
