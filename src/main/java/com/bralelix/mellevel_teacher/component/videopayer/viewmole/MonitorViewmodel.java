/*
 * Drives a live camera player screen. setBinding wires the touch, volume and seek-bar controls and
 * adds a GL surface to the layout. play then asks the server for the channel's details, logs into
 * the video server when its settings differ, and starts real-time play through NodeClient. Each
 * started stream is recorded in the static maps, which stop later walks to end every stream and
 * report the watch end. Player events from onPlayEvent update the shared login flag and the UI and
 * start a ten-minute countdown that flings restart. setBinding must come before play, because play
 * reads binding and the surface that setBinding creates.
 */
package com.bralelix.mellevel_teacher.component.videopayer.viewmole;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.lib.FunSDK;
import com.lib.IFunSDKResult;
import com.lib.MsgContent;
import com.lib.nodeclient.NodeClient;
import com.lib.sdkf.GStr;
import com.lib.sdkf.N_Login_Infor;
import com.lib.sdkf.N_RealPlay_infor;
import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.Constants;
import com.garrolia.library.entries.BaseModle;
import com.garrolia.library.entries.babyonline.MonitorChannel;
import com.garrolia.library.entries.babyonline.PlayerListModle;
import com.garrolia.library.receiver.EventBabyPlayer;
import com.garrolia.library.rx.RxViewEvent;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.NetStatusUtil;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.bralelix.commonlibrary.api.HttpCodeAction;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.baby.adapter.BabyPlayerAdapter;
import com.bralelix.mellevel_teacher.component.baby.model.BabyOnlinePlayerModel;
import com.bralelix.mellevel_teacher.component.dialog.video.StopTimeDialogFragment;
import com.bralelix.mellevel_teacher.component.dialog.video.TimeOutDialogFragment;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.bralelix.mellevel_teacher.component.videopayer.enumfile.State;
import com.bralelix.mellevel_teacher.databinding.ActivityMediaFunsdkBinding;
import com.bralelix.mellevel_teacher.kotlin.view.fragment.MyPackageFragment;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.video.opengl.GLSurfaceView20;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.ui.ViewUtils;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import mabeijianxi.camera.util.Log;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MonitorViewmodel implements IFunSDKResult {
    /**
     * Maps each started stream's serial device id to its channel number; it is static, so it is
     * shared by all instances, and stop walks it and then empties it.
     */
    public static Map<String, Integer> devices = new HashMap<>();
    /**
     * Holds a channel id string for each stream started; stop sends a watch-end report for every
     * value and then clears it.
     */
    public static Map<Integer, String> channelIdn = new HashMap<>();
    private GLSurfaceView20 view;
    private ActivityMediaFunsdkBinding binding;
    /**
     * Passed to FunSDK.GetId together with this object, which is registered as the SDK result
     * receiver.
     */
    private int mUserId = 0;
    /**
     * Real play starts only while this is zero; the same value is the handle the seek bar passes
     * to MediaSetSound.
     */
    private int mPlayHandle;
    public MonitorChannel currentChannel;
    private TimeOutDialogFragment timeOutDialogFragment;
    private StopTimeDialogFragment stopTimeDialogFragment;
    private BabyPlayerAdapter babyOnlineAdapter;
    private GLSurfaceView20 mSurface;
    /**
     * Static player state, set to STOP_PLAY when event 1502 arrives.
     */
    public static State state = State.STOP_PLAY;
    /**
     * True from the moment a stream is requested; the one-minute watch ticker only reports while
     * it is true, and stopAndView and watchUsersStop clear it.
     */
    private boolean isPlay;
    /**
     * The most recent real-play request; the snapshot thread reads its device id and channel from
     * here.
     */
    N_RealPlay_infor infor;
    /**
     * Set by play and cleared after the snapshot thread takes its first picture, so each play
     * yields one snapshot.
     */
    private boolean isFlag = true;
    PlayerListModle.ChannelListBean lastChannelListBean;
    private Subscription subscription;
    private Subscription subscription1;
    /**
     * Lets only the first player event after a successful fetch start the ten-minute countdown;
     * onHttpSuccess sets it back to true.
     */
    private boolean isTime = true;
    private List<Integer> mPlayHandles = new ArrayList<>();

    public MonitorViewmodel() {
        // Field initializers run before this body, so onGestureListener already exists here; the
        // detector binds to the current activity, so construct this only while an activity is in
        // front.
        this.mUserId = FunSDK.GetId(mUserId, this);
        gestureDetector = new GestureDetector(AppHook.get().currentActivity(), onGestureListener);
    }

    /**
     * dataBinding
     *
     * @param bindings
     */
    public void setBinding(ActivityMediaFunsdkBinding bindings) {
        binding = bindings;
        // Each touch on the player area toggles the scale controls; returning false leaves the
        // event unconsumed.
        binding.lnViderPlayer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (binding.controllerScale.getVisibility() == View.GONE) {
                    ViewUtils.showView(binding.controllerScale);
                } else {
                    ViewUtils.hideView(binding.controllerScale);
                }
                return false;
            }
        });
        // Needs binding already assigned, because playMonitor adds the surface to
        // binding.lnViderPlayer.
        playMonitor();
        binding.seekbar.setOnSeekBarChangeListener(changeListener);
        // Restores the saved volume. The listener is attached first, so a setProgress that changes
        // the value also runs changeListener, which applies the volume and saves it again.
        int voice = SharedPreferencesUtil.getVoice(AppHook.getApp());
        if (voice == 0) {
            binding.btnVoice.setImageResource(R.mipmap.play_novoice);
            binding.seekbar.setProgress(0);
        } else {
            binding.btnVoice.setImageResource(R.mipmap.play_voice);
            binding.seekbar.setProgress(voice);
        }
        // The voice button toggles between mute and a fixed 50. For example, a saved 30 becomes 0
        // on one tap and 50 on the next, not 30.
        RxViewEvent.rxEvent(binding.btnVoice, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (SharedPreferencesUtil.getVoice(AppHook.getApp()) == 0) {
                    binding.btnVoice.setImageResource(R.mipmap.play_voice);
                    binding.seekbar.setProgress(50);
                    SharedPreferencesUtil.setVoice(AppHook.getApp(), 50);
                } else {
                    binding.btnVoice.setImageResource(R.mipmap.play_novoice);
                    binding.seekbar.setProgress(0);
                    SharedPreferencesUtil.setVoice(AppHook.getApp(), 0);
                }
            }
        });
    }

    /**
     * 设置videoView
     *
     * @param view
     */
    public void setGLSurfaceView20(GLSurfaceView20 view) {
        this.view = view;
    }

    public void play(final MonitorChannel monitorChannel) {
        // Re-arms the snapshot thread so the new channel gets its own picture.
        isFlag = true;
        ViewUtils.hideView(binding.rlPlayer);
        ViewUtils.showView(binding.pBar);
        binding.setMonitorChannel(monitorChannel);
        getLivePlayer(monitorChannel);

    }

    /**
     * Fetches the channel's play details by id. The error "user not ordered" opens a purchase
     * dialog; any other error shows the message and restores the idle overlay.
     */
    private void getLivePlayer(final MonitorChannel monitor) {
        HttpRetrofitUtils.API().GetSchoolCombos(monitor.getId())
                .compose(RxFactory.<Response<MonitorChannel>>callerSchedulers())
                .subscribe(new HttpCodeAction<Response<MonitorChannel>, MonitorChannel>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(String errorMsg) {
                        //播放服务费用
                        if ("user not ordered".equals(errorMsg)) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(AppHook.get().currentActivity());
                            builder.setTitle("服务购买");
                            builder.setMessage("你还没有购买视频服务");
                            builder.setPositiveButton("去支付", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Opens the package page through the personal hook activity;
                                    // cancelling instead stops all streams and shows the overlay.
                                    PersonalHookActivity.jumpPersonalHookActivity(AppHook.get().currentActivity(), MyPackageFragment.class.getName(), "移动套餐");
                                    dialog.dismiss();
                                }
                            })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            stopAndView();
                                            dialog.dismiss();
                                        }
                                    });
                            final AlertDialog dialog = builder.create();
                            dialog.show();
                        } else {
                            ShowUtil.showToast(errorMsg);
                            ViewUtils.hideView(binding.pBar);
                            ViewUtils.showView(binding.rlPlayer);
                        }
                    }

                    @Override
                    public void onHttpSuccess(MonitorChannel monitorChannel) {
                        // A new channel restarts the timing: both countdowns stop, and isTime lets
                        // the next player event begin a fresh ten-minute count.
                        cancelTimer();
                        cancelTimer1();
                        isTime = true;
                        // A stream type from the response replaces nStreamType; otherwise the
                        // previous value, initially 0, is kept.
                        if (monitorChannel.getDeviceParameters().streamType != null) {
                            nStreamType = monitorChannel.getDeviceParameters().streamType;
                        }
                        // Logs in when not logged in yet. Otherwise it compares the new device's
                        // host, port, user and password with the last login, and logs in again if
                        // any of them differ.
                        if (!BabyApplication.isLoginVideoServer) {
                            loginServer(monitorChannel);
                        } else {
                            if (currentChannel == null) {
                                // With no current channel, the comparison uses the channel that
                                // loginServer last saved to preferences.
                                MonitorChannel loginServer = SharedPreferencesUtil.getLoginServer();
                                MonitorChannel.Device device = loginServer.getDevice();
                                if (!device.serverHost.equals(monitorChannel.getDevice().serverHost)
                                        || !device.serverPort.equals(monitorChannel.getDevice().serverPort)
                                        || !device.serverUser.equals(monitorChannel.getDevice().serverUser)
                                        || !device.serverPwd.equals(monitorChannel.getDevice().serverPwd)) {
                                    loginServer(monitorChannel);
                                }
                            } else {
                                if (!currentChannel.getDevice().serverHost.equals(monitorChannel.getDevice().serverHost)
                                        || !currentChannel.getDevice().serverPort.equals(monitorChannel.getDevice().serverPort)
                                        || !currentChannel.getDevice().serverUser.equals(monitorChannel.getDevice().serverUser)
                                        || !currentChannel.getDevice().serverPwd.equals(monitorChannel.getDevice().serverPwd)) {
                                    loginServer(monitorChannel);
                                }
                            }
                        }
                        // Updated after the comparison, so the next fetch compares against this
                        // channel's server.
                        currentChannel = monitorChannel;
                        //开始播放
                        if ("2".equals(SharedPreferencesUtil.getSchoolPermission(AppHook.get().currentActivity()))) {
                            goTimer2(monitorChannel.getRemainTime().intValue());
                            if (monitorChannel != null) {
                                // Starts play only while the handle is zero. Integer.valueOf
                                // throws NumberFormatException if channelNo is not numeric, and
                                // that ends this callback before any play starts.
                                if (mPlayHandle == 0) {
                                    watchUsersStart(monitorChannel.getId() + "");
                                    isPlay = true;
                                    infor = new N_RealPlay_infor();
                                    infor.hWnd = mSurface;
                                    infor.nchannel = Integer.valueOf(monitorChannel.getDeviceParameters().channelNo);
                                    infor.streamtype = nStreamType;
                                    infor.snDevicId = monitorChannel.getDeviceParameters().deviceId;
                                    NodeClient.getInstance().RealPlay(infor);
                                    // These entries are what stop later uses to end the stream and
                                    // send the watch-end report.
                                    devices.put(infor.snDevicId, infor.nchannel);
                                    channelIdn.put(infor.deviceId, monitorChannel.getId() + "");
                                }
                            }
                        } else {
                            //开始播放
                            if (monitorChannel != null) {
                                // Same start sequence as above, without the remaining-time
                                // countdown.
                                if (mPlayHandle == 0) {
                                    watchUsersStart(monitorChannel.getId() + "");
                                    isPlay = true;
                                    infor = new N_RealPlay_infor();
                                    infor.hWnd = mSurface;
                                    infor.nchannel = Integer.valueOf(monitorChannel.getDeviceParameters().channelNo);
                                    infor.streamtype = nStreamType;
                                    infor.snDevicId = monitorChannel.getDeviceParameters().deviceId;
                                    NodeClient.getInstance().RealPlay(infor);
                                    devices.put(infor.snDevicId, infor.nchannel);
                                    channelIdn.put(infor.deviceId, monitorChannel.getId() + "");
                                }
                            }
                        }
                        //视频开始播放
                        ViewUtils.hideView(binding.rlPlayer);
                    }
                });
    }

    /**
     * The SDK's string fields are filled through GStr.SetValue and the port is set directly. The
     * saved channel is what getLivePlayer compares when there is no current channel. The loop then
     * spins the calling thread for 2500 ms, so a play request made after this call comes at least
     * that long after the login.
     */
    private void loginServer(MonitorChannel monitorChannel) {
        MonitorChannel.Device device = monitorChannel.getDevice();
        N_Login_Infor logInfor = new N_Login_Infor();
        logInfor.serverPort = device.serverPort;
        GStr.SetValue(logInfor.serverIp, device.serverHost);
        GStr.SetValue(logInfor.userName, device.serverUser);
        GStr.SetValue(logInfor.userPsw, device.serverPwd);
        NodeClient.LoginServer(logInfor);
        SharedPreferencesUtil.setLoginServer(false, monitorChannel);
        long l1 = System.currentTimeMillis();
        while (System.currentTimeMillis() - l1 < 2500) ;
    }

    /**
     * Stream type sent with each real-play request; it starts at 0 until a response supplies one.
     */
    int nStreamType = 0;

    private void playMonitor() {
        // The surface is created once and reused. Adding a view that already has a parent throws
        // IllegalStateException, so this runs once, from setBinding.
        if (mSurface == null) mSurface = new GLSurfaceView20(AppHook.get().currentActivity());
        mSurface.setOnZoomListener(mOnZoomListener);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mSurface.setClickable(true);
        // The clickable surface takes every touch, so the gesture detector is fed from here.
        mSurface.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves the event for the surface's own handling as well.
                gestureDetector.onTouchEvent(motionEvent);
                return false;
            }
        });
        binding.lnViderPlayer.addView(mSurface, lp);
    }

    /**
     * All three callbacks are empty, so zoom and pan cause no action here.
     */
    GLSurfaceView20.OnZoomListener mOnZoomListener = new GLSurfaceView20.OnZoomListener() {
        @Override
        public void onScale(float factor, View v, MotionEvent event) {
        }

        @Override
        public void onTrans(float x, float y) {
        }

        @Override
        public void onBoundary(boolean left, boolean right) {
        }
    };
    //Back
    public void back() {
        // Finishes whichever activity is current.
        AppHook.get().finishActivity();
    }

    //刷新
    public void refresh() {

    }

    //全屏
    public void scale() {
        // Swaps portrait and landscape; any other orientation value leaves the request unchanged.
        switch (AppHook.get().currentActivity().getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                AppHook.get().currentActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                AppHook.get().currentActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
        }
    }

    /**
     * 设置recycleView
     *
     * @param recycleView
     */
    public BabyPlayerAdapter setRecycleView(RecyclerView recycleView) {
        // Builds a new adapter on each call. An item click needs a network connection; clicking
        // the channel already bound only shows a toast, and any other channel stops the current
        // play if one is running and then plays the chosen one.
        babyOnlineAdapter = new BabyPlayerAdapter(AppHook.getApp());
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppHook.get().currentActivity());
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(babyOnlineAdapter);
        babyOnlineAdapter.registerViewType(new BabyOnlinePlayerModel(LayoutInflater.from(AppHook.get().currentActivity())));
        babyOnlineAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
                if (NetStatusUtil.getStatus(AppHook.getApp())) {
                    // binding.getMonitorChannel() must already be set, so play has to have run at
                    // least once before a list click.
                    if (binding.getMonitorChannel().getId().equals(babyOnlineAdapter.getItem(position).getId())) {
                        ShowUtil.showToast("当前就是" + binding.getMonitorChannel().getName());
                    } else {
                        ViewUtils.showView(binding.pBar);
                        if (isPlay) {
                            stopAndView();
                        }
                        play(babyOnlineAdapter.getItem(position));
                    }
                } else {
                    ShowUtil.showToast(AppHook.getApp(), "请打开数据连接");
                }
            }
        });
        return babyOnlineAdapter;
    }


    /********
     * 倒计时 time 秒，结束后停止播放并提示超时 *********/
    public void goTimer(final int time) {
        // Cancels any earlier count and reuses one dialog. interval emits 0, 1, 2 and so on,
        // mapped to time minus n. With time 600 that gives 600 down to 0 over 600 seconds, and
        // then onCompleted stops play.
        cancelTimer();
        if (timeOutDialogFragment == null) {
            timeOutDialogFragment = new TimeOutDialogFragment();
        }
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long aLong) {
                        return time - aLong.intValue();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                //此处可以说明take里面输入的数字，是让事件发送的次数+1次
                .take(time + 1)
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        //第一步，播放视频界面消失
                        stopAndView();
                        //第二步，显示超时界面
                        if (!timeOutDialogFragment.isAdded() && !AppHook.get().currentActivity().isFinishing()) {
                            timeOutDialogFragment.show(AppHook.get().currentActivity().getFragmentManager(), "timeOutDialogFragment");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Integer integer) {
                        Log.e("goTimer", integer + "");
                    }
                });
    }

    /**
     * isPlay is cleared first, so a watch ticker firing meanwhile sends no begin report; then
     * every stream stops and the overlay returns.
     */
    public void stopAndView() {
        isPlay = false;
        stop();
        ViewUtils.showView(binding.rlPlayer);
    }

    public void goTimer2(final int time) {
        // -1 means no limit. This does not cancel an earlier count itself; onHttpSuccess calls
        // cancelTimer1 first.
        if (time != -1) {
            if (stopTimeDialogFragment == null) {
                stopTimeDialogFragment = new StopTimeDialogFragment();
            }
            subscription1 = Observable.interval(0, 1, TimeUnit.SECONDS)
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
                            stopAndView();
                            if (stopTimeDialogFragment.isAdded()) {
                                stopTimeDialogFragment.dismiss();
                            } else {
                                stopTimeDialogFragment.show(AppHook.get().currentActivity().getFragmentManager(), "stopTimeDialogFragment");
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

    public void cancelTimer() {
        // Unsubscribing leaves the field set, and calling this again is harmless.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void cancelTimer1() {
        if (subscription1 != null) {
            subscription1.unsubscribe();
        }
    }

    /***停止播放****/
    public void stop() {
        // Stops every recorded stream with its channel number, then sends a watch-end report for
        // each channel id; both run only when devices is not empty. An exception inside the loops
        // skips the clears, so the maps are still full for the next stop.
        try {
            if (devices != null && devices.size() > 0) {
                for (String snDeviceId : devices.keySet()) {
                    NodeClient.getInstance().StopRealPlay(snDeviceId, devices.get(snDeviceId));
                }
                for (Integer id : channelIdn.keySet()) {
                    watchUsersStop(channelIdn.get(id));
                }
            }
            devices.clear();
            channelIdn.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 处理播放器事件
     */
    public void onPlayEvent(final EventBabyPlayer eventClassMsg) {
        // Only the first event after a fetch starts the 600-second countdown. Every event also
        // starts a thread, but only threads that begin while isFlag is true take a snapshot.
        if (isTime) {
            goTimer(60 * 10);
            isTime = false;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isFlag) {
                    try {
                        // Waits 3 seconds, saves a snapshot named after the channel id under
                        // Constants.bitmapPath, and clears isFlag so the loop runs once.
                        Thread.sleep(1000 * 3);
                        String name = binding.getMonitorChannel().getId() + ".jpg";
                        File file = new File(Constants.bitmapPath);
                        if (!file.exists()) {
                            // mkdir creates only the last level of the path.
                            file.mkdir();
                        }
                        String fileName = file.getAbsolutePath() + File.separator + name;
                        if (infor != null) {
                            NodeClient.getInstance().SnapImage(infor.snDevicId, infor.nchannel, fileName);
                        }
                        isFlag = false;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
            }
        }).start();
        // Events 1000 and 1006 with ret 1 mark the video server as logged in. A failed 1000 logs
        // out and clears the flag, so the next fetch logs in again.
        switch (eventClassMsg.mMsg) {
            case 1000: {
                if (eventClassMsg.ret == 1) {
                    //登录成功
                    BabyApplication.isLoginVideoServer = true;
                } else {
                    //登录失败
                    NodeClient.LogOutServer();
                    BabyApplication.isLoginVideoServer = false;
                }
            }
            break;
            case 1006: {
                if (eventClassMsg.ret == 1) {
                    BabyApplication.isLoginVideoServer = true;
                } else {
                    //播放失败
                    ViewUtils.hideView(binding.pBar);
                    ViewUtils.showView(binding.rlPlayer);
                    switch (eventClassMsg.ret) {
                        case 4:
                            ShowUtil.showToast(AppHook.getApp(), "设备繁忙，请稍后再试");
                            break;
                        case 5:
                            ShowUtil.showToast(AppHook.getApp(), "监控设备不在线");
                            return;
                        case 7:
                            ShowUtil.showToast(AppHook.getApp(), "当前设备不在设备列表中");
                            return;
                    }
                    ShowUtil.showToast(AppHook.getApp(), "ret" + eventClassMsg.ret + "哎呦，出了点小问题，重新进一下试试");
                }
            }
            break;
            case 1502: {
                // Resets the shared static state.
                state = State.STOP_PLAY;
            }
            break;
            //视频已经播放成功
            case 1008:
                // Hides the progress bar once event 1008 arrives.
                ViewUtils.hideView(binding.pBar);
                break;
            default:
                break;
        }
    }

    @Override
    public int OnFunSDKResult(Message msg, MsgContent msgContent) {
        // SDK results are acknowledged with 0 and ignored.
        return 0;
    }

    private GestureDetector gestureDetector;

    /**
     * A fling restarts the ten-minute countdown; goTimer also cancels the running one.
     */
    private GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            cancelTimer();
            goTimer(60 * 10);
            //触碰屏幕的时候计时十分钟。
            float x = e2.getX() - e1.getX();
            float y = e2.getY() - e1.getY();
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    };

    SeekBar.OnSeekBarChangeListener changeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            // Applies the level to the play handle, saves it, and switches the icon to muted at
            // exactly 0.
            FunSDK.MediaSetSound(mPlayHandle, i, 0);
            SharedPreferencesUtil.setVoice(AppHook.getApp(), i);
            //调节滑轮
            if (i == 0) {
                binding.btnVoice.setImageResource(R.mipmap.play_novoice);
            } else {
                binding.btnVoice.setImageResource(R.mipmap.play_voice);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * Reassigned on every watch tick.
     */
    Observable<ApiResponseNoDataWraper<BaseModle>> httpInterface = null;
    /**
     * Holds only the most recent watch ticker, so watchUsersStop can unsubscribe only that one.
     */
    Subscription observable;

    /**
     * Ticks at once and then every minute on the io scheduler. While isPlay is true, each tick
     * sends a watch-begin report; errors dismiss the progress dialog and log the response.
     */
    public void watchUsersStart(final String channelid) {
        observable = Observable
                .interval(0, 1, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (isPlay) {
                            httpInterface = BabyApplication.service().ChannelWatchBegin(channelid);
                            httpInterface
                                    .compose(RxFactory.<ApiResponseNoDataWraper<BaseModle>>callerSchedulers())
                                    .subscribe(new HttpAction<ApiResponseNoDataWraper<BaseModle>>(AppHook.get().currentActivity()) {
                                        @Override
                                        public void onHttpError(Response response) {
                                            ProgressDialogUtils.dismissDialog();
                                            if (response != null) {
                                                android.util.Log.e("response", response.toString() + "/");
                                            }
                                        }

                                        @Override
                                        public void onHttpSuccess(ApiResponseNoDataWraper<BaseModle> schoolModle) {

                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Stops the ticker and clears isPlay so a tick already running sends nothing, then sends one
     * watch-end report for the channel.
     */
    public void watchUsersStop(final String channelid) {
        if (observable != null && !observable.isUnsubscribed()) {
            observable.unsubscribe();
        }
        isPlay = false;
        Observable<ApiResponseNoDataWraper<BaseModle>> httpInterface = BabyApplication.service().ChannelWatchEnd(channelid);
        httpInterface
                .compose(RxFactory.<ApiResponseNoDataWraper<BaseModle>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<BaseModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        ProgressDialogUtils.dismissDialog();
                        if (response != null) {
                            android.util.Log.e("response", response.toString() + "/");
                        }
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<BaseModle> schoolModle) {
                    }
                });
    }
}
