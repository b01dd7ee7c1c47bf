/*
 * Drives a live-stream video screen: it configures a PLVideoTextureView through the data binding,
 * fills the channel list, asks the server for a play grant per channel and starts the returned
 * stream URL. Player callbacks update the loading views, and once the stream is prepared a
 * background loop saves a JPEG frame of the current channel. RxJava countdowns can later release
 * the player or close the screen, and EventBus messages trigger a refresh or a new grant request.
 * setDatabinding must run first, since almost every other method reads the binding, and
 * releaseMediaPlayer is the one place that stops playback and the capture loop together.
 */
package com.bralelix.mellevel_teacher.component.videopayer.viewmole;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.LinearLayout;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.Constants;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.entries.babyonline.PlayerFunUrlModle;
import com.garrolia.library.entries.babyonline.PlayerListModle;
import com.garrolia.library.receiver.EventClassMsg;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.rx.RxFactory;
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
import com.bralelix.mellevel_teacher.component.dialog.video.NetWorkDialogFragment;
import com.bralelix.mellevel_teacher.component.dialog.video.StopTimeDialogFragment;
import com.bralelix.mellevel_teacher.component.dialog.video.TimeOutDialogFragment;
import com.bralelix.mellevel_teacher.databinding.ActivityMediaWebBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;
import com.quanevik.appshelf.ui.ViewUtils;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Acts as its own buffering, completion, prepared, size, info and surface listener, so one
 * instance holds all player state for one screen.
 */
public class MediaPlayerWebViewModle implements PLMediaPlayer.OnBufferingUpdateListener,
        PLMediaPlayer.OnCompletionListener,PLMediaPlayer.OnPreparedListener, PLMediaPlayer.OnVideoSizeChangedListener,
        PLMediaPlayer.OnInfoListener,SurfaceHolder.Callback {

    private static final String TAG = MediaPlayerWebViewModle.class.getSimpleName();
    private ActivityMediaWebBinding binding;

    /**
     * Non-null only between playVideo and releaseMediaPlayer; releaseMediaPlayer uses this to tell
     * whether anything is playing.
     */
    private PLVideoTextureView mMediaPlayer;
    private SurfaceHolder holder;
    private PLVideoTextureView mPreview;

    private boolean mIsVideoSizeKnown = false;
    private boolean mIsVideoReadyToBePlayed = false;

    private int mVideoWidth;
    private int mVideoHeight;
    private  BabyPlayerAdapter  babyOnlineAdapter;
    private String path;
    private String channel_id;

    /**
     * Keeps the frame-capture loop started in onPrepared running; a successful capture or
     * releaseMediaPlayer sets it to false.
     */
    private boolean isFlag=true;
    private TimeOutDialogFragment timeOutDialogFragment;
    public StopTimeDialogFragment stopTimeDialogFragment;
    private AVOptions mAVOptions;
    /**
     * Countdown started by goTimer; cancelTimer unsubscribes it.
     */
    private Subscription subscription;
    /**
     * Countdown started by goTimer2; cancelTimer1 unsubscribes it.
     */
    private Subscription subscription1;
    /**
     * Wires the player view, registers this object with EventBus and chooses the first visible
     * state from the network status; call it before any other method.
     */
    public void setDatabinding(final ActivityMediaWebBinding dataBinding){
        this.binding=dataBinding;
        // The options are applied to the player view here, before any playVideo call gives it a
        // path.
        mAVOptions = new AVOptions();
        mAVOptions.setInteger("timeout", 10 * 1000);
        mAVOptions.setInteger("mediacodec", 1);
        mAVOptions.setInteger("cache-buffer-duration", 5000);//初始缓存区域最大时长
        mAVOptions.setInteger("max-cache-buffer-duration", 10000);

        binding.viderPlayer.setAVOptions(mAVOptions);
        binding.viderPlayer.setDebugLoggingEnabled(true);
        binding.viderPlayer.setLooping(false);
        binding.viderPlayer.setOnBufferingUpdateListener(this);
        binding.viderPlayer.setOnCompletionListener(this);
        binding.viderPlayer.setOnPreparedListener(this);
        binding.viderPlayer.setOnVideoSizeChangedListener(this);
        binding.viderPlayer.setOnInfoListener(this);
        binding.viderPlayer.setOnErrorListener(onErrorListener);
        // Registration is needed for onEventMainThread to receive EventMsg posts.
        EventBus.getDefault().register(this);

       // With no connection, the progress bar and player layout are hidden and the exception
       // layout is shown instead.
       if(!NetStatusUtil.getStatus(AppHook.getApp())){
           ViewUtils.hideView(binding.pBar);
           ViewUtils.hideView(binding.rlPlayer);
           ViewUtils.showView(binding.lnException);
       }else{
           // A connection exists but its status code is not 1, so a NetWorkDialogFragment is shown
           // on the current activity.
           if(NetStatusUtil.getNetWorkStatus(AppHook.getApp())!=1){
               NetWorkDialogFragment dialogFragment=new NetWorkDialogFragment();
               dialogFragment.show(AppHook.get().currentActivity().getFragmentManager(),"netWorkDialogFragment");
           }
       }
        // Each touch on the video toggles the scale controller between shown and hidden.
        binding.viderPlayer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(binding.controllerScale.getVisibility()== View.GONE){
                    ViewUtils.showView(binding.controllerScale);
                }else{
                    ViewUtils.hideView(binding.controllerScale);
                }

                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });

        mPreview=binding.viderPlayer;
    }

    //直播流无链接刷新
    public void refresh(){
        // Only restores the player views; it starts no request, so the user must tap play again.
        if(NetStatusUtil.getStatus(AppHook.getApp())){
            ViewUtils.showView(binding.pBar);
            ViewUtils.showView(binding.rlPlayer);
            ViewUtils.hideView(binding.lnException);
        }else{
            ShowUtil.showToast(AppHook.getApp(),"请打开数据连接");
        }
    }


    /**
     * Builds the channel list. The item click handler is always attached; a toast is shown if the
     * network is down at this moment.
     */
    public  BabyPlayerAdapter setRecycleView(RecyclerView recyclerView){

        babyOnlineAdapter=new BabyPlayerAdapter(AppHook.getApp());
        LinearLayoutManager manager=new LinearLayoutManager(AppHook.get().currentActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(babyOnlineAdapter);
        babyOnlineAdapter.registerViewType(new BabyOnlinePlayerModel(LayoutInflater.from(AppHook.get().currentActivity())));
           babyOnlineAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
               @Override
               public void onItemClick(final RecyclerView.Adapter adapter, View v, final int position) {
                   // channel_id holds the last granted channel, so a tap on that same row only
                   // shows a toast; while a request is pending or after it failed the field is
                   // null and the tap goes through.
                   if(!TextUtils.isEmpty(channel_id) &&((PlayerListModle.ChannelListBean)babyOnlineAdapter.getList().get(position)).getChannel_id().equals(channel_id)){
                       ShowUtil.showToast(AppHook.getApp(),"当前正在播放");
                   }else{
                       // Sets the capture flag after the release call, which clears it when a
                       // player exists.
                       releaseMediaPlayer();
                       isFlag=true;
                       binding.pBar.setVisibility(View.VISIBLE);
                       // The chosen row is bound before the request because player, onPrepared and
                       // onEventMainThread read the channel back from the binding.
                       binding.setChannelListBean(((PlayerListModle.ChannelListBean)babyOnlineAdapter.getList().get(position)));
                       getLivePlayer(((PlayerListModle.ChannelListBean)babyOnlineAdapter.getList().get(position)).getChannel_id());
                       ViewUtils.hideView(binding.rlPlayer);
                   }
               }
           });
       // Only warns; the adapter and click handler are set up whatever the network state.
       if(!NetStatusUtil.getStatus(AppHook.getApp())){
           ShowUtil.showToast(AppHook.getApp(),"请打开数据连接");
       }



      return   babyOnlineAdapter;
    }

     /**
      * Flips between portrait and landscape from the current configuration: landscape makes the
      * video fill its parent, and portrait restores a height of the px250 dimension.
      */
     public void scale(){

         switch (AppHook.get().currentActivity().getResources().getConfiguration().orientation){
             case Configuration.ORIENTATION_PORTRAIT:
                 AppHook.get().currentActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//切换为横屏
                 binding.rlVideo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

                 break;
             case Configuration.ORIENTATION_LANDSCAPE:
                 AppHook.get().currentActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//切换为竖屏
                 int hh = AppHook.get().currentActivity().getResources().getDimensionPixelSize(R.dimen.px250);
                 binding.rlVideo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, hh));
                 break;
             default:
                 break;
         }
         // The scale controller is hidden after either switch, so it has to be tapped open again.
         ViewUtils.hideView(binding.controllerScale);
    }

    public void back(){
        AppHook.get().finishActivity();
    }

    /**
     * Re-requests the channel already bound to the layout; it needs a prior list selection, or
     * getChannelListBean has nothing to read.
     */
    public  void player( View view){
        getLivePlayer(binding.getChannelListBean().getChannel_id());
        ViewUtils.hideView(binding.rlPlayer);
    }

    /**
     * Clears channel_id before the request and stores it only once playback is granted, so the
     * list's "already playing" check does not see a channel whose request failed.
     */
    public   void  getLivePlayer(final String channel_id){
        ProgressDialogUtils.showDialog(AppHook.get().currentActivity());
        this.channel_id=null;
        // The channel id is added as a parameter and the parameter set is then Base64-encoded
        // before the grant call.
        RequestParam param = new RequestParam();
        param.setParameter("channel_id",channel_id);
        param.encodeBase64(param.getParameter());
        Observable<ApiResponseNoDataWraper<PlayerFunUrlModle>> httpInterface = BabyApplication.service().GetLiveGrant(param);
        // callerSchedulers comes from the shared RxFactory, and both callbacks touch views, so
        // they are expected on the main thread.
        httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<PlayerFunUrlModle>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<PlayerFunUrlModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        // On HTTP failure the progress dialog and bar are dismissed and the player
                        // layout is shown again so the user can retry; channel_id stays null.
                        if(response != null){
                            Log.e("response",response.toString()+"/");
                        }
                        ProgressDialogUtils.dismissDialog();
                        ViewUtils.hideView(binding.pBar);
                        ViewUtils.showView(binding.rlPlayer);
                    }

                    @Override
                    public void onHttpSuccess( ApiResponseNoDataWraper<PlayerFunUrlModle> deviceIdModle ) {
                        ProgressDialogUtils.dismissDialog();
                        // A ret of "0" means the request worked; grant then decides whether this
                        // user may watch.
                        if (deviceIdModle.getRet().equals("0")) {
                            if(deviceIdModle.getData().getGrant().equals("1")){//【可送】-1不限时,0不能播放，大于0 表示剩余时长
                              // With grant "1", a timeout of "0" returns early with a toast and
                              // leaves channel_id null; any value other than "-1" or "0" goes to
                              // playVideo with the SRS play URL.
                              if(deviceIdModle.getData().getTimeout().equals("-1")){
                                 Bundle bundle = new Bundle();
                                  bundle.putString("timeout",deviceIdModle.getData().getTimeout());
                                }else if(deviceIdModle.getData().getTimeout().equals("0")){
                                    ShowUtil.showToast("不在播放时间段");
                                    return;
                                }else{
                                    playVideo(deviceIdModle.getData().getSrs_playurl());
                                }
                                // Reached for timeout "-1" and for the playing case, so the list
                                // treats this channel as current from now on.
                                MediaPlayerWebViewModle.this.channel_id=channel_id;
                                ViewUtils.hideView(binding.rlPlayer);
                            }else if(deviceIdModle.getData().getGrant().equals("0")){//【不可送】
                                ShowUtil.showToast("老师没有权限观看视频");
                            }else if(deviceIdModle.getData().getGrant().equals("-9")){//【没有验证剩余时长】（每次送的时候都要验证剩余时长）
                                //没有剩余时长，弹出充值提示框
                                NoPermissionDialogFragment dialogFragment=new NoPermissionDialogFragment();
                                dialogFragment.show(AppHook.get().currentActivity().getFragmentManager(),"dialogFragment");
                            }else if(deviceIdModle.getData().getGrant().equals("-1")){//【不是你的家长】
                                ShowUtil.showToast("当前家长用户不在此幼儿园或班级，没有权限观看此通道视频");
                            }else if(deviceIdModle.getData().getGrant().equals("-2")){//【当前不在通道开放时间】（幼儿园设置的）
                                ShowUtil.showToast("当前通道不在开放时间段");
                            }else if(deviceIdModle.getData().getGrant().equals("-3")){//【当前不在通道开放周期】（幼儿园设置的）
                                ShowUtil.showToast("当前通道不在开放周期");
                            }else{
                                ShowUtil.showToast(AppHook.getApp(),deviceIdModle.getDesc());
                                ViewUtils.hideView(binding.pBar);
                                ViewUtils.showView(binding.rlPlayer);
                            }
                        }else if(deviceIdModle.getRet().equals("-50003")){
                            NoPermissionDialogFragment dialogFragment=new NoPermissionDialogFragment();
                            dialogFragment.show(AppHook.get().currentActivity().getFragmentManager(),"dialogFragment");
                        }else if(deviceIdModle.getRet().equals("-50002")){
                            NoPermissionDialogFragment dialogFragment=new NoPermissionDialogFragment();
                            dialogFragment.show(AppHook.get().currentActivity().getFragmentManager(),"dialogFragment");
                        }else if (deviceIdModle.getRet().equals("-1")){
                            ShowUtil.showToast(AppHook.getApp(),deviceIdModle.getDesc());
                        }else{
                            Log.e("fail",deviceIdModle.getDesc()+"/"+deviceIdModle.getRet());
                            ShowUtil.showToast(AppHook.getApp(),"网络异常");
                        }
                    }
                });
    }

     /**
      * Runs on the UI thread because the texture view's bitmap is read there; it does nothing
      * unless the given player reports it is playing.
      */
     public  void  getBitmap(final PLMediaPlayer mMediaPlayer, final String filename){
         AppHook.get().currentActivity().runOnUiThread(new Runnable() {
             @Override
             public void run() {
                 if(mMediaPlayer!=null && mMediaPlayer.isPlaying()){
                     Bitmap bitmap=binding.viderPlayer.getTextureView().getBitmap();
                     Log.e("bitmap","bitmap==null");
                     if(bitmap!=null){
                         // Clearing the flag here ends the onPrepared loop after one saved frame.
                         isFlag=false;
                         try {
                             String name=filename+".jpg";
                             // mkdir creates only the last directory of Constants.bitmapPath, so
                             // its parent must already exist.
                             File file=new File(Constants.bitmapPath);
                             if(!file.exists()){
                                 file.mkdir();
                             }
                             // The frame is saved as the file name plus ".jpg", e.g. channel "12"
                             // gives 12.jpg, and each capture for the same channel overwrites it.
                             String fileName=file.getAbsolutePath()+ File.separator+name;
                             FileOutputStream os=new FileOutputStream(fileName);
                             try {
                                 bitmap.compress(Bitmap.CompressFormat.JPEG,100,os);
                                 os.flush();
                                 Log.e("bitmap","截图成功");
                             } finally {
                                 os.close();
                                 bitmap.recycle();
                             }
                         } catch (IOException e) {
                             e.printStackTrace();
                         }
                     }
                 }
                 else{
                     Log.e("bitmap","视频未播放，请稍候截图");
                 }
             }
         });

 }

    /**
     * Resets the stored video size and starts the given URL on the bound view; any exception from
     * setVideoPath or start is logged, not thrown.
     */
    private void playVideo(String path) {
        this.path=path;
        doCleanUp();
        try {
            // Assigning the field here is what lets releaseMediaPlayer later stop this stream.
            mMediaPlayer=binding.viderPlayer;
            mMediaPlayer.setVideoPath(path);
            mMediaPlayer.start();
        } catch (Exception e) {
            Log.e(TAG, "error: " + e.getMessage(), e);
        }
    }

    /**
     * The buffering percentage goes straight into loadRate, e.g. 40 shows "40%"; the log line
     * prints the frame rate instead.
     */
    public void onBufferingUpdate(PLMediaPlayer arg0, int percent) {
        Log.d(TAG, "onBufferingUpdate percent:" + mMediaPlayer.getVideoFps());
        binding.loadRate.setText(percent+"%");
    }

    /**
     * When the stream ends the player is released, which also stops frame capture, and the player
     * layout is shown for a restart.
     */
    public void onCompletion(PLMediaPlayer arg0) {
        Log.d(TAG, "onCompletion called");
        releaseMediaPlayer();
        ViewUtils.showView(binding.rlPlayer);
    }

    /**
     * Sizes with a zero side are logged and ignored, so mIsVideoSizeKnown only becomes true for a
     * real frame size.
     */
    public void onVideoSizeChanged(PLMediaPlayer mp, int width, int height) {
        Log.v(TAG, "onVideoSizeChanged called");
        if (width == 0 || height == 0) {
            Log.e(TAG, "invalid video width(" + width + ") or height(" + height + ")");
            return;
        }
        mIsVideoSizeKnown = true;
        mVideoWidth = width;
        mVideoHeight = height;
        // Playback is only started here when both flags are true; startVideoPlayback itself just
        // logs.
        if (mIsVideoReadyToBePlayed && mIsVideoSizeKnown) {
            startVideoPlayback();
        }
    }

    /**
     * Both countdowns are cancelled on any error, so neither can fire later against a failed
     * stream.
     */
    PLMediaPlayer.OnErrorListener onErrorListener=new PLMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(PLMediaPlayer mp, int errorCode) {
            cancelTimer();
            cancelTimer1();
            switch (errorCode) {
                // Only code -1 releases the player and hides the progress bar; every code still
                // shows the player layout.
                case -1:
                    //视频地址错误
                    releaseMediaPlayer();
                    ShowUtil.showToast(AppHook.getApp(), "视频地址错误");
                    ViewUtils.hideView(binding.pBar);
                    break;
                default:
                    break;
            }
            ViewUtils.showView(binding.rlPlayer);

            // Returning true marks the error as handled by this listener.
            return true;

        }
    };

    /**
     * Starts a thread that sleeps 3 seconds and then asks getBitmap for a frame, repeating while
     * isFlag is true.
     */
    public void onPrepared(final PLMediaPlayer mediaplayer, int preparedTime) {
        if(mediaplayer!=null){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The flag is checked before each sleep, so if it is cleared during a sleep
                    // one more getBitmap call still runs, and that call captures only if the
                    // player still reports playing.
                    while (isFlag){
                        try {
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // The file name comes from the channel bound to the layout, read on this
                        // background thread at each pass.
                        getBitmap(mediaplayer,binding.getChannelListBean().getChannel_id());
                        //获取视频截图
                    }
                }
            }).start();
        }

    }

    public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k) {
        Log.d(TAG, "surfaceChanged called");
    }

    public void surfaceDestroyed(SurfaceHolder surfaceholder) {
        Log.d(TAG, "surfaceDestroyed called");
    }

    public void surfaceCreated(SurfaceHolder holder) {
        Log.d(TAG, "surfaceCreated called");
        Log.e("playvideo","playvideo");
    }


    private void startVideoPlayback() {
        Log.v(TAG, "startVideoPlayback");
    }

    /**
     * Only zeroes the stored video size; the player itself is not touched.
     */
    public void doCleanUp() {
        mVideoWidth = 0;
        mVideoHeight = 0;
    }

    /**
     * Does nothing when no stream is bound, so repeated calls are harmless; otherwise it stops
     * playback, releases the surface texture and ends the capture loop.
     */
    public void releaseMediaPlayer() {

        if (mMediaPlayer != null) {
            mMediaPlayer.stopPlayback();
            mMediaPlayer.releaseSurfactexture();
            isFlag=false;
            mMediaPlayer=null;
        }
    }

    /**
     * Counts down once per second from time to 0 and then shows the time-out dialog and releases
     * the player; the dialog fragment is created once and reused by later calls.
     */
    public void goTimer(final int time){
        if(timeOutDialogFragment==null){
            timeOutDialogFragment=new TimeOutDialogFragment();
        }

        // interval emits 0 at once and then every second, and map turns tick n into time-n, e.g.
        // time 3 yields 3,2,1,0.
        subscription=Observable.interval(0L,1L, TimeUnit.SECONDS).subscribeOn(Schedulers.computation()).map(new Func1<Long, Integer>() {
            @Override
            public Integer call(Long aLong) {
                return time-aLong.intValue();
            }
        }).observeOn(AndroidSchedulers.mainThread()).take(time+1).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                ViewUtils.showView(binding.rlPlayer);
                timeOutDialogFragment.show(AppHook.get().currentActivity().getFragmentManager(), "timeOutDialogFragment");
                releaseMediaPlayer();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Integer integer) {
            }
        });
    }

    /**
     * Same countdown as goTimer, but a time of -1 starts nothing, which matches the -1 "no limit"
     * timeout the grant can return.
     */
    public void goTimer2(final int time, final  int type){

        if(time!=-1){
            subscription1=Observable.interval(0L,1L, TimeUnit.SECONDS).subscribeOn(Schedulers.computation()).map(new Func1<Long, Integer>() {
                @Override
                public Integer call(Long aLong) {
                    return time-aLong.intValue();
                }
            }).observeOn(AndroidSchedulers.mainThread()).take(time+1).subscribe(new Subscriber<Integer>() {
                @Override
                public void onCompleted() {
                    // Type 1 also closes the current activity and posts a PLAYER_TIME_TIMEOUT
                    // message through EventBus.
                    if(type==1){
                        AppHook.get().finishActivity();
                        EventBus.getDefault().post(new EventClassMsg("PLAYER_TIME_TIMEOUT","stopTimeDialogFragment"));
                    }
                    // Because the activity may already be gone, the binding is checked before the
                    // layout is shown and the player released.
                    if(binding!=null ){
                        ViewUtils.showView(binding.rlPlayer);
                        releaseMediaPlayer();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onNext(Integer integer) {
                }
            });
        }
    }

    /**
     * Only unsubscribes; the field keeps the old subscription, so calling again after completion
     * or a prior cancel is harmless.
     */
    public void cancelTimer(){
        if(subscription!=null){
            subscription.unsubscribe();
        }
    }
    public void cancelTimer1(){
        if(subscription1!=null){
            subscription1.unsubscribe();
        }
    }



    @Override
    public boolean onInfo(PLMediaPlayer mp, int what, int extra) {
        switch (what) {
            // Only acts while playing: it pauses and restarts the view, clears both rate labels
            // and shows them, and the progress bar ends up hidden because GONE is set right after
            // VISIBLE.
            case 701:
                if (mMediaPlayer.isPlaying()) {
                    binding.viderPlayer.pause();
                    mMediaPlayer.start();
                    binding.pBar.setVisibility(View.VISIBLE);
                    binding.pBar.setVisibility(View.GONE);
                    binding.downloadRate.setText("");
                    binding.loadRate.setText("");
                    binding.downloadRate.setVisibility(View.VISIBLE);
                    binding.loadRate.setVisibility(View.VISIBLE);
                }
                break;
            // Restarts playback, hides the progress bar and buffering percentage, and keeps the
            // download rate label visible.
            case 702:
                mMediaPlayer.start();
                binding.pBar.setVisibility(View.GONE);
                binding.downloadRate.setVisibility(View.VISIBLE);
                binding.loadRate.setVisibility(View.GONE);
                break;
            // No break here, so code 20001 runs on into the 20002 branch and also gets the rate
            // text.
            case 20001:
                binding.pBar.setVisibility(View.GONE);
                binding.loadRate.setVisibility(View.GONE);
            case 20002:
                binding.pBar.setVisibility(View.GONE);
                binding.loadRate.setVisibility(View.GONE);
                // The bitrate is cast to int and then divided by 8 and by 1024 with integer
                // division, e.g. 819200 gives 100, shown with the frame rate.
                binding.downloadRate.setText(((int)binding.viderPlayer.getVideoBitrate()/8/1024)+"kb/s  "+binding.viderPlayer.getVideoFps()+" fbs ");
                break;
        }

        return true;
    }

    /**
     * "REFRESH_VIDEO" only restores the views; any other message requests a new grant for the
     * bound channel, so a channel must have been chosen before such a message is posted.
     */
    @Subscribe
    public void onEventMainThread(EventMsg event) {
        if(event.getMsg().equals("REFRESH_VIDEO")){
            refresh();
        }else{
            getLivePlayer(binding.getChannelListBean().getChannel_id());
            ViewUtils.hideView(binding.rlPlayer);
            ViewUtils.showView(binding.pBar);
        }

    }
}
