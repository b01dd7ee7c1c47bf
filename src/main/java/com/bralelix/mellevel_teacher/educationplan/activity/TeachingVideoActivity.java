/*
 * Plays one teaching video from an intent URL, with a custom control overlay, an optional text
 * panel, and portrait and fullscreen layouts. A Handler runs three message loops: PROGRESS
 * refreshes the seek bar, the time label and the buffering spinner every second after the video is
 * prepared; SHOW_NETSPEED refreshes the network speed label every second from creation;
 * HIDE_MEDIACONTROLLER hides the bottom controls five seconds after a touch. A sensor listener
 * requests portrait or landscape, and onConfigurationChanged, when called, switches between
 * fullShow and shuShow. isFull, isShowNet and isShowPause stay false until onPrepared and decide
 * which controls appear.
 */
package com.bralelix.mellevel_teacher.educationplan.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseRxActivity;
import com.garrolia.library.rx.RxViewEvent;
import com.garrolia.library.utils.GlideUtils;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ActivityTeachingVideoBinding;
import com.bralelix.mellevel_teacher.utils.Times;
import com.quanevik.appshelf.components.AppHook;

import rx.functions.Action1;

/***
 * 教学视频
 */

public class TeachingVideoActivity extends BaseRxActivity{

    /**
     * The handler also removes messages by the literals 0 and 3, which equal PROGRESS and
     * SHOW_NETSPEED, so changing these values means changing those calls as well.
     */
    private static final int PROGRESS = 0;
    private static final int HIDE_MEDIACONTROLLER = 2;
    private static final int SHOW_NETSPEED = 3;
    private  ActivityTeachingVideoBinding binding;
    private Times times;
    private GestureDetector detector;
    /**
     * Single taps read this flag to decide whether to show or hide the bottom controls.
     */
    private boolean isShowMediaController = false;//是否显示控制面板
    private String title;
    /**
     * All three flags become true only in onPrepared. Before that, shuShow hides the fullscreen
     * switch, showMediaController and startAndPause hide the play button, and startAndPause shows
     * the buffering spinner.
     */
    private Boolean isFull = false;
    private Boolean isShowNet = false;
    private Boolean isShowPause = false;
    private OrientationEventListener mOrientationListener;
    MenuItem menuItem;

    @Override
    public void initComponents() {
        super.initComponents();

        setTitle("视频播放");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=(ActivityTeachingVideoBinding) getDataBinding(R.layout.activity_teaching_video);
        setContentView(binding);
        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        // initDirection runs before times, the gesture detector or any listener exists; fullShow
        // and shuShow only change layout and window flags, so this order works.
        initDirection();
        times = new Times();
        Intent intent = getIntent();
        String videoUrl = intent.getStringExtra("videoUrl");
        title = intent.getStringExtra("txt");
        // With no "txt" extra, the text-panel switch is hidden and the two text views keep their
        // layout text.
        if (!TextUtils.isEmpty(title)) {
            binding.tvLiric.setText(title);
            binding.tvFullLiric.setText(title);
            binding.btnSwitchLiric.setVisibility(View.VISIBLE);
        } else {
            binding.btnSwitchLiric.setVisibility(View.INVISIBLE);
        }
        // With no URL, no path is set, so the video never prepares and the PROGRESS loop never
        // starts; the network speed loop still runs.
        if (!TextUtils.isEmpty(videoUrl)) {
            // The same URL is loaded into ivVideo as a cover image, and startAndPause hides it on
            // first play.
            GlideUtils.displayImage1(binding.ivVideo,videoUrl);
            binding.videoView.setVideoPath(videoUrl);
        }
        // This starts the SHOW_NETSPEED loop, which reschedules itself until onDestroy removes it.
        handler.sendEmptyMessage(SHOW_NETSPEED);
        caeateGestureDetector();
        setLis();
    }

    private void setLis() {
        //设置横竖屏切换
        startOrientationChangeListener();
        //歌词开关
        binding.btnSwitchLiric.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // fullShow reads this switch's check state again, so the panel still matches it
                // after entering fullscreen.
                if (isChecked) {
                    binding.fullScrollView.setVisibility(View.VISIBLE);
                } else {
                    binding.fullScrollView.setVisibility(View.GONE);
                }
            }
        });
        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                isFull = true;
                isShowNet = true;
                isShowPause = true;
                int duration = binding.videoView.getDuration();
                // getDuration is in milliseconds, so the seek bar works in milliseconds. That lets
                // onProgressChanged pass its progress straight to seekTo.
                binding.seekbarVideo.setMax(duration);
                binding.tvDuration.setText(times.stringForTime(duration));
                // Starts the PROGRESS loop; before this point the seek bar and time labels are not
                // updated.
                handler.sendEmptyMessage(PROGRESS);
                binding.rlSeekbar.setVisibility(View.VISIBLE);
                binding.btnPlayPause.setVisibility(View.VISIBLE);
                binding.videoBuffer.setVisibility(View.INVISIBLE);
            }
        });
        binding.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                binding.videoView.stopPlayback();
                binding.videoBuffer.setVisibility(View.INVISIBLE);
                binding.btnPlayPause.setBackgroundResource(R.mipmap.new_allplay);
                Toast.makeText(TeachingVideoActivity.this, "视频播放失败", Toast.LENGTH_SHORT).show();
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        //视频播放完
        binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Restarts playback from the end and turns on looping for later plays.
                mp.start();
                mp.setLooping(true);
            }
        });
        //SeekBar监听事件
        binding.seekbarVideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            /**
             * 当拖动SeekBar的时候回调这个方法
             * @param seekBar
             * @param progress  当前seekBar的进度
             * @param fromUser  是否由用户拖动引起的
             */
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; the handler's own setProgress calls arrive with fromUser
                // false and must not seek.
                if (fromUser) {
                    binding.videoView.seekTo(progress);
                }
            }

            /**
             * 当手指按下SeekBar的时候回调这个方法
             * @param seekBar
             */
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Cancels a pending auto-hide so the controls stay up while the thumb is dragged.
                handler.removeMessages(HIDE_MEDIACONTROLLER);
            }

            /**
             * 当手指抬起SeekBar的时候回调这个方法
             * @param seekBar
             */
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Schedules the hide again 5000 ms after the finger lifts.
                handler.sendEmptyMessageDelayed(HIDE_MEDIACONTROLLER, 5000);
            }
        });
        RxViewEvent.rxEvent(binding.btnPlayPause, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startAndPause();

            }
        });

        RxViewEvent.rxEvent(binding.rlSwitchFull, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                fullShow();
            }
        });
        RxViewEvent.rxEvent(binding.back, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Asks for portrait and lays out portrait at once with shuShow, without waiting
                // for a configuration change.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                shuShow();
            }
        });
    }
    @Override
    public void onDestroy() {
        // Stopping the sensor and clearing the three message types keeps callbacks from touching
        // the binding after the activity is destroyed.
        if (mOrientationListener != null) {
            mOrientationListener.disable();
            mOrientationListener = null;
        }
        handler.removeMessages(PROGRESS);
        handler.removeMessages(HIDE_MEDIACONTROLLER);
        handler.removeMessages(SHOW_NETSPEED);
        super.onDestroy();
    }
    @Override
    public void OptionsMenu(Menu menu) {
        menuItem = menu.findItem(R.id.action_confirm);
        menuItem.setVisible(true);
        // The confirm item is shown with an empty title, and ItemSelected does nothing for it.
        menuItem.setTitle("");
    }

    @Override
    public void ItemSelected(MenuItem item) {
        if (R.id.action_confirm == item.getItemId()) {

        }
    }

    //全屏显示视屏
    private void fullShow() {
        getSupportActionBar().hide();
        // MATCH_PARENT on both sides fills the frame; shuShow puts back the 200dp height on the
        // same three views.
        FrameLayout.LayoutParams fullParams= new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        binding.videoView.setLayoutParams(fullParams);
        binding.rlBottom.setLayoutParams(fullParams);
        binding.ivVideo.setLayoutParams(fullParams);
        // Swaps FORCE_NOT_FULLSCREEN for FULLSCREEN to hide the status bar; shuShow does the
        // reverse.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding.scrollView.setVisibility(View.INVISIBLE);
        binding.rlBackSwitch.setVisibility(View.VISIBLE);
        binding.rlSwitchFull.setVisibility(View.GONE);
        if (binding.btnSwitchLiric.isChecked()) {
            binding.fullScrollView.setVisibility(View.VISIBLE);
        } else {
            binding.fullScrollView.setVisibility(View.INVISIBLE);
        }
    }

    //显示控制面板
    private void showMediaController() {
        isShowMediaController = true;
        binding.rlBottom.setVisibility(View.VISIBLE);
        // The play button shows with the controls only after onPrepared has set isShowPause.
        if (isShowPause) {
            binding.btnPlayPause.setVisibility(View.VISIBLE);
        } else {
            binding.btnPlayPause.setVisibility(View.INVISIBLE);
        }
    }

    //隐藏控制面板
    private void hideMediaController() {
        isShowMediaController = false;
        binding.rlBottom.setVisibility(View.GONE);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PROGRESS:
                    int progress = binding.videoView.getCurrentPosition();
                    binding.seekbarVideo.setProgress(progress);
                    binding.tvCurrenttime.setText(times.stringForTime(progress));
                    int buffer = binding.videoView.getBufferPercentage();
                    // Turns the buffer percentage into seek bar units. For example, 40% with a max
                    // of 300000 gives 40 * 300000 / 100 = 120000 ms.
                    int bufferTotal = buffer * binding.seekbarVideo.getMax();
                    int secondaryProgress = bufferTotal / 100;
                    binding.seekbarVideo.setSecondaryProgress(secondaryProgress);
                    if (binding.videoView.isPlaying()) {
                        // Ticks are 1000 ms apart, so a playing video that moved less than 500 ms
                        // counts as stalled. For example, prePosition 10000 and progress 10200
                        // give a difference of 200, which shows the spinner.
                        if (progress - prePosition < 500) {
                            binding.videoBuffer.setVisibility(View.VISIBLE);
                        } else {
                            binding.videoBuffer.setVisibility(View.GONE);
                        }
                    } else {
                        binding.videoBuffer.setVisibility(View.GONE);
                    }
                    prePosition = progress;
                    // Drops any queued PROGRESS before queuing the next one, so only one loop runs
                    // even if onPrepared fires again.
                    removeMessages(0);
                    sendEmptyMessageDelayed(PROGRESS, 1000);
                    break;
                case HIDE_MEDIACONTROLLER:
                    hideMediaController();
                    break;
                case SHOW_NETSPEED:
                    String netSpeed = times.getNetSpeed(TeachingVideoActivity.this);
                    binding.tvBuffer.setText(netSpeed);
                    // Same single-loop guard for SHOW_NETSPEED.
                    removeMessages(3);
                    sendEmptyMessageDelayed(SHOW_NETSPEED, 1000);
                    break;
            }
        }
    };

    /**
     * The position sampled on the previous PROGRESS tick; it starts at 0, so the first tick after
     * playback begins compares against 0.
     */
    private int prePosition;//播放的位置

    private void caeateGestureDetector() {
        //实例化手势识别
        detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            //双击屏幕会回调这个方法
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double taps keep the default behaviour and consume nothing.
                return super.onDoubleTap(e);
            }

            //单击屏幕会回调这个方法

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // 如果显示控制面板,单击屏幕后就隐藏控制面板。
                if (isShowMediaController) {
                    hideMediaController();
                    // Removes the pending auto-hide, because the controls are already hidden.
                    handler.removeMessages(HIDE_MEDIACONTROLLER);
                } else {
                    //如果隐藏控制面板,单击屏幕后就显示控制面板。
                    showMediaController();
                    // The controls hide again after 5000 ms unless a tap hides them sooner.
                    handler.sendEmptyMessageDelayed(HIDE_MEDIACONTROLLER, 5000);
                }
                return super.onSingleTapConfirmed(e);
            }

            //长按屏幕会回调这个方法
            @Override
            public void onLongPress(MotionEvent e) {
                // A long press toggles playback, the same as the play button.
                startAndPause();
                super.onLongPress(e);
            }
        });
    }

    //将dp转换为px
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;  //获取手机的像素密度
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 200dp at density
        // 3 gives 600.5, which becomes 600.
        return (int) (dpValue * scale + 0.5f);
    }

    //竖屏显示视频
    private void shuShow() {
        // Portrait layout gives the video, controls and cover a fixed height of 200dp.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dip2px(this, 200));
        binding.videoView.setLayoutParams(params);
        binding.rlBottom.setLayoutParams(params);
        binding.ivVideo.setLayoutParams(params);

        getSupportActionBar().show();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        binding.scrollView.setVisibility(View.VISIBLE);
        binding.fullScrollView.setVisibility(View.INVISIBLE);
        binding.rlBackSwitch.setVisibility(View.INVISIBLE);
        // Before onPrepared, isFull is false, so the fullscreen switch stays hidden.
        if (isFull) {
            binding.rlSwitchFull.setVisibility(View.VISIBLE);
        } else {
            binding.rlSwitchFull.setVisibility(View.INVISIBLE);
        }
    }

    private void startAndPause() {
        if (binding.videoView.isPlaying()) {
            binding.videoView.pause();
            binding.btnPlayPause.setBackgroundResource(R.mipmap.new_allplay);
        } else {
            binding.videoView.start();
            // The cover image is hidden once playback starts and is never shown again here.
            binding.ivVideo.setVisibility(View.GONE);
            binding.btnPlayPause.setBackgroundResource(R.mipmap.new_allpause);
            if (isShowPause) {
                binding.btnPlayPause.setVisibility(View.VISIBLE);
            } else {
                binding.btnPlayPause.setVisibility(View.INVISIBLE);
            }
            // Before onPrepared, isShowNet is false, so pressing play shows the spinner until
            // preparation finishes.
            if (isShowNet) {
                binding.videoBuffer.setVisibility(View.INVISIBLE);
            } else {
                binding.videoBuffer.setVisibility(View.VISIBLE);
            }
        }
    }

    //注册用户触屏事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the gesture detector first, for tap and long-press handling.
        detector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // Each finger lift queues another hide 5000 ms later, on top of any hide the tap
                // handler scheduled.
                handler.sendEmptyMessageDelayed(HIDE_MEDIACONTROLLER, 5000);
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the orientation from the activity's current resources instead of from newConfig.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            fullShow();
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            shuShow();
            //竖屏
        }

    }

    //初始化是横屏还是竖屏
    private void initDirection() {
        Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        // Lays out the first screen for the orientation the activity starts in; any other
        // orientation value changes nothing.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            fullShow();
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            shuShow();
        }
    }

    /**
     * Remembers the last orientation requested here, so setRequestedOrientation runs only on a
     * change. It starts false even if the activity opens in landscape.
     */
    private boolean mIsLand = false;

    private final void startOrientationChangeListener() {
        mOrientationListener = new OrientationEventListener(this) {

            @Override
            public void onOrientationChanged(int rotation) {
                //如果是0到45 或者 315到360 则认为是竖屏
                if (((rotation >= 0) && (rotation <= 45)) || (rotation >= 315)) {
                    if (mIsLand) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        mIsLand = false;
                    }
                } else if (((rotation >= 315) && (rotation <= 225))) {
                    if (mIsLand) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        mIsLand = false;
                    }
                } else if (((rotation > 45) && (rotation < 135))
                        || ((rotation > 225) && (rotation < 315))) {
                    if (!mIsLand) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        mIsLand = true;
                    }
                }

            }
        };

        // The listener sends callbacks only after enable; onDestroy disables it.
        mOrientationListener.enable();
    }
}
