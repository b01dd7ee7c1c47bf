/*
 * Drives live playback for the channel screen. setRecycleView builds the channel list, whose item
 * taps release the current player and call getLivePlayer. getLivePlayer asks the server for a
 * grant; only ret "0" with grant "1" and a timeout other than "-1" and "0" passes the returned
 * play URL to playVideo. Several player and surface callbacks only log, onInfo resumes after
 * buffering, and onCompletion releases the player. goTimer runs a countdown that ends with the
 * timeout dialog and a release. channel_id, isFlag and mMediaPlayer are shared across these paths,
 * and releaseMediaPlayer is where isFlag and the player are cleared.
 */
package com.bralelix.mellevel_teacher.component.videopayer.viewmole;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.entries.babyonline.PlayerFunUrlModle;
import com.garrolia.library.entries.babyonline.PlayerListModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.rx.RxFactory;
import com.garrolia.library.utils.DensityUtil;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.NetStatusUtil;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.ShowUtil;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.baby.adapter.BabyPlayerAdapter;
import com.bralelix.mellevel_teacher.component.baby.model.BabyOnlinePlayerModel;
import com.bralelix.mellevel_teacher.component.dialog.home.NoPermissionDialogFragment;
import com.bralelix.mellevel_teacher.component.dialog.video.StopTimeDialogFragment;
import com.bralelix.mellevel_teacher.component.dialog.video.TimeOutDialogFragment;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MediaPlayerViewModle implements PLMediaPlayer.OnBufferingUpdateListener,
        PLMediaPlayer.OnCompletionListener,
        PLMediaPlayer.OnPreparedListener,
        PLMediaPlayer.OnVideoSizeChangedListener,
        PLMediaPlayer.OnInfoListener,
         SurfaceHolder.Callback {

    private static final String TAG = MediaPlayerViewModle.class.getSimpleName();
    private PLVideoTextureView mMediaPlayer;
    private PLVideoTextureView mPreview;
    private int mVideoWidth;

    private int mVideoHeight;

    private SurfaceHolder holder;
    private boolean mIsVideoSizeKnown = false;
    private boolean mIsVideoReadyToBePlayed = false;
    /**
     * Countdown from goTimer. A second goTimer call replaces it, so cancelTimer then stops only
     * the latest countdown.
     */
    private Subscription subscription;
    private TimeOutDialogFragment timeOutDialogFragment;
    public StopTimeDialogFragment stopTimeDialogFragment;
    private BabyPlayerAdapter babyOnlineAdapter;
    private String path;
    /**
     * Channel of the latest grant request. It is set as soon as the request starts, whether or not
     * playback follows, and list taps on this same channel are refused with a toast.
     */
    private String channel_id;
    /**
     * Volatile because the main thread clears it while the thread started in onPrepared reads it.
     */
    private volatile boolean isFlag = true;
    private Subscription subscription1;
    private AVOptions mAVOptions;


    /**
     * Only warns when there is no network; it neither reloads nor restarts playback.
     */
    public void refresh() {
        if (!NetStatusUtil.getStatus(AppHook.getApp())) {
            ShowUtil.showToast(AppHook.getApp(), "请打开数据连接");
        }
    }

    public BabyPlayerAdapter setRecycleView(RecyclerView recycleView) {
        babyOnlineAdapter = new BabyPlayerAdapter(AppHook.getApp());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppHook.get().currentActivity());
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setAdapter(babyOnlineAdapter);
        babyOnlineAdapter.registerViewType(new BabyOnlinePlayerModel(LayoutInflater.from(AppHook.get().currentActivity())));
        // The network is checked once, here: if it is down, the click listener is never attached
        // and list taps do nothing for this adapter's life.
        if (NetStatusUtil.getStatus(AppHook.getApp())) {
            babyOnlineAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
                    // A tap on the channel stored in channel_id only shows a toast. A tap on any
                    // other channel, or any tap before the first request, releases the player and
                    // asks for that channel's grant.
                    if (!TextUtils.isEmpty(channel_id) &&
                            ((PlayerListModle.ChannelListBean) babyOnlineAdapter.getList().get(position)).getChannel_id().equals(channel_id)) {
                        ShowUtil.showToast(AppHook.getApp(), "当前正在播放");
                    } else {
                        // isFlag is set to true first, but releaseMediaPlayer always resets it
                        // to false.
                        isFlag = true;
                        releaseMediaPlayer();
                        getLivePlayer(((PlayerListModle.ChannelListBean) babyOnlineAdapter.getList().get(position)).getChannel_id());
                    }
                }
            });
        } else {
            ShowUtil.showToast(AppHook.getApp(), "请打开数据连接");
        }
        return babyOnlineAdapter;
    }

    public void scale() {
        // Flips the requested orientation from the current one; any orientation other than
        // portrait or landscape leaves it unchanged.
        switch (AppHook.get().currentActivity().getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_PORTRAIT://竖屏
                AppHook.get().currentActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case Configuration.ORIENTATION_LANDSCAPE://横屏
                AppHook.get().currentActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                DensityUtil.dip2px(AppHook.getApp(), AppHook.get().currentActivity().getResources().getDimension(R.dimen.px250));
                break;
        }
    }

    public void back() {
        AppHook.get().finishActivity();

    }

    public void player(View view) {


    }

    public void getLivePlayer(String channel_id) {
        // The progress dialog shown here is dismissed in both the error and the success callbacks.
        ProgressDialogUtils.showDialog(AppHook.get().currentActivity());
        this.channel_id = channel_id;
        RequestParam param = new RequestParam();
        param.setParameter("channel_id", channel_id);
        param.encodeBase64(param.getParameter());
        Observable<ApiResponseNoDataWraper<PlayerFunUrlModle>> Observable = BabyApplication.service().GetLiveGrant(param);
        Observable.compose(RxFactory.<ApiResponseNoDataWraper<PlayerFunUrlModle>>callerSchedulers()).subscribe(new HttpAction<ApiResponseNoDataWraper<PlayerFunUrlModle>>(AppHook.get().currentActivity()) {

            @Override
            public void onHttpError(Response response) {
                if (response != null)
                    Log.e("response", response.toString() + "/");
                ProgressDialogUtils.dismissDialog();
            }

            @Override
            public void onHttpSuccess(ApiResponseNoDataWraper<PlayerFunUrlModle> deviceIdModle) {
                ProgressDialogUtils.dismissDialog();
                // ret selects the outcome first, and grant only matters under ret "0". For
                // example, ret "0", grant "1" and timeout "120" play srs_playurl, while ret "0"
                // with grant "0" only shows a toast. Ret "-50002" or "-50003" shows the
                // no-permission dialog, and an unlisted ret is logged with its desc and reported
                // as a network error.
                if (deviceIdModle.getRet().equals("0")) {
                    if (deviceIdModle.getData().getGrant().equals("1")) {
                        if (deviceIdModle.getData().getTimeout().equals("-1")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("timeout", deviceIdModle.getData().getTimeout());
                        } else if (deviceIdModle.getData().getTimeout().equals("0")) {
                            ShowUtil.showToast("不在播放时间段");
                        } else {
                            playVideo(deviceIdModle.getData().getSrs_playurl());
                        }
                    } else if (deviceIdModle.getData().getGrant().equals("0")) {
                        ShowUtil.showToast("老师没有权限观看视频");
                    } else if (deviceIdModle.getData().getGrant().equals("-9")) {
                        NoPermissionDialogFragment dialogFragment = new NoPermissionDialogFragment();
                        dialogFragment.show(AppHook.get().currentActivity().getFragmentManager(), "dialogFragment");
                    } else if (deviceIdModle.getData().getGrant().equals("-1")) {
                        ShowUtil.showToast("当前家长用户不在此幼儿园或班级，没有权限观看此通道视频");
                    } else if (deviceIdModle.getData().getGrant().equals("-2")) {
                        ShowUtil.showToast("当前通道不在开放时间段");
                    } else if (deviceIdModle.getData().getGrant().equals("-3")) {
                        ShowUtil.showToast("当前通道不在开放周期");
                    } else
                        ShowUtil.showToast(AppHook.getApp(), deviceIdModle.getDesc());
                } else if (deviceIdModle.getRet().equals("-50003")) {
                    NoPermissionDialogFragment dialogFragment = new NoPermissionDialogFragment();
                    dialogFragment.show(AppHook.get().currentActivity().getFragmentManager(), "dialogFragment");
                } else if (deviceIdModle.getRet().equals("-50002")) {
                    NoPermissionDialogFragment dialogFragment = new NoPermissionDialogFragment();
                    dialogFragment.show(AppHook.get().currentActivity().getFragmentManager(), "dialogFragment");
                } else if (deviceIdModle.getRet().equals("-1")) {
                    ShowUtil.showToast(AppHook.getApp(), deviceIdModle.getDesc());
                } else {
                    Log.e("fail", deviceIdModle.getDesc() + "/" + deviceIdModle.getRet());
                    ShowUtil.showToast(AppHook.getApp(), "网络异常");
                }
            }
        });

    }

    public void getBitmap(PLMediaPlayer mMediaPlayer, String filename) {
    }

    private void playVideo(String path) {
        this.path = path;
        // Clears the stored size before the new path is set, so onVideoSizeChanged fills it in for
        // the new stream.
        doCleanUp();
        // Any exception from setting the path or starting, including a null mMediaPlayer after
        // releaseMediaPlayer, is logged and swallowed, so a failed start shows nothing on screen.
        try {
            mMediaPlayer.setVideoPath(path);
            mMediaPlayer.start();
        } catch (Exception e) {
            Log.e(TAG, "error: " + e.getMessage(), e);
        }
    }

    @Override
    public void onBufferingUpdate(PLMediaPlayer mediaPlayer, int percent) {
        Log.d(TAG, "onBufferingUpdate percent:" + percent);
    }

    /**
     * The end of a stream releases the player the same way a channel switch does.
     */
    @Override
    public void onCompletion(PLMediaPlayer mediaPlayer) {
        Log.d(TAG, "onCompletion called");
        releaseMediaPlayer();
    }

    @Override
    public void onVideoSizeChanged(PLMediaPlayer mp, int width, int height) {
        Log.v(TAG, "onVideoSizeChanged called");
        // A zero width or height is logged and ignored, which keeps the previous size, or 0 after
        // doCleanUp.
        if (width == 0 || height == 0) {
            Log.e(TAG, "invalid video width(" + width + ") or height(" + height + ")");
            return;
        }
        mIsVideoSizeKnown = true;
        mVideoWidth = width;
        mVideoHeight = height;
        // Starting playback needs both flags; this callback only sets the size flag.
        if (mIsVideoReadyToBePlayed && mIsVideoSizeKnown) {
            startVideoPlayback();
        }
    }

    @Override
    public void onPrepared(PLMediaPlayer mediaplayer, int preparedTime) {
        // A null player is ignored. Otherwise each call adds one more thread, so several prepares
        // without a release leave several threads looping.
        if (mediaplayer != null) {
            // Each prepare starts a new thread that wakes every 3 s until isFlag turns false. Only
            // releaseMediaPlayer clears the flag.
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (isFlag) {
                        try {
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            t.start();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        Log.d(TAG, "surfaceChanged called");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceholder) {
        Log.d(TAG, "surfaceDestroyed called");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.d(TAG, "surfaceCreated called");
        Log.e("playvideo", "playvideo");
    }

    private void startVideoPlayback() {
        Log.v(TAG, "startVideoPlayback");
    }

    /**
     * Resets only the stored video size; the player and the flags stay as they are.
     */
    public void doCleanUp() {
        mVideoWidth = 0;
        mVideoHeight = 0;
    }

    public void releaseMediaPlayer() {
        // Once mMediaPlayer is null, further calls only clear isFlag. Clearing isFlag ends any
        // polling thread within one 3 s sleep.
        isFlag = false;
        if (mMediaPlayer != null) {
            // Stops playback before releasing the surface texture, then drops the reference so
            // later calls skip this block.
            mMediaPlayer.stopPlayback();
            mMediaPlayer.releaseSurfactexture();
            mMediaPlayer = null;
        }

    }

    public void goTimer(final int time) {
        {
            if (timeOutDialogFragment == null) {
                timeOutDialogFragment = new TimeOutDialogFragment();
            }
            // interval emits 0, 1, 2 ... once a second, and map turns tick n into time - n, so
            // take(time + 1) yields time down to 0. With time 3 the values 3, 2, 1, 0 arrive at 0,
            // 1, 2 and 3 s, and onCompleted runs right after the last one; with time 0 it
            // completes at once.
            subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.computation())
                    .map(new Func1<Long, Integer>() {
                        @Override
                        public Integer call(Long aLong) {
                            return time - aLong.intValue();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .take(time + 1)
                    .subscribe(new Subscriber<Integer>() {
                        @Override
                        public void onCompleted() {
                            // The dialog instance is created once and reused by later goTimer
                            // calls; it is shown before the player is released.
                            timeOutDialogFragment.show(AppHook.get().currentActivity().getFragmentManager(), "timeOutDialogFragment");
                            releaseMediaPlayer();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            throwable.printStackTrace();
                        }

                        @Override
                        public void onNext(Integer aLong) {
                        }
                    });
        }

    }

    public void goTimer2(final int time, int type) {
    }

    /**
     * Unsubscribing stops the countdown before onCompleted, so neither the timeout dialog nor the
     * release happens; calling it again has no further effect.
     */
    public void cancelTimer() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void cancelTimer1() {
        if (subscription1 != null) {
            subscription1.unsubscribe();
        }
    }

    @Override
    public boolean onInfo(PLMediaPlayer mp, int what, int extra) {
        // Returns true for every info code. Only BUFFERING_END does anything, calling start so
        // playback resumes once buffering finishes.
        switch (what) {
            case PLMediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (mp.isPlaying()) {

                }
                break;
            case PLMediaPlayer.MEDIA_INFO_BUFFERING_END://加载成功
                mp.start();
                break;

        }
        return true;
    }

    /**
     * Treats every error as handled and does nothing else.
     */
    PLMediaPlayer.OnErrorListener onErrorListener = new PLMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(PLMediaPlayer plMediaPlayer, int i) {
            return true;
        }
    };

    /**
     * With no threadMode given, EventBus calls this on the posting thread, and only after this
     * object is registered. Only the message "REFRESH_VIDEO" leads to refresh, and a null message
     * would throw.
     */
    @Subscribe
    public void onEventMainThread(EventMsg event) {
        if (event.getMsg().equals("REFRESH_VIDEO")) {
            refresh();
        }
    }
}
