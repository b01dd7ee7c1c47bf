/*
 * Central controller of a camera recording and live-streaming session, used as a lazily created
 * singleton. prepare builds a recorder engine view inside a host layout and registers a broadcast
 * receiver. startRecord then sends a local path to file recording, an rtmp/rtsp URL to a direct
 * push, and any other string to a server request for a push address, which answers through a
 * second broadcast. Engine events come back through the RecordListener, which forwards them to the
 * app callback and drives reconnection through ShotThrottle, a 15-second forced-exit timer and a
 * 60-second keep-alive. Shared fields such as liveId, liveUrl, started, urlMode and the state
 * constant tie these paths together, and destroy clears them.
 */
package com.rd.recorder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.rd.auth.LiveUtils;
import com.rd.auth.RdAuth;
import com.rd.http.AsyncHttpResponseHandler;
import com.rd.ireader.ExImageReader;
import com.rd.lib.utils.CoreUtils;
import com.rd.lib.utils.CpuInfoReader;
import com.rd.lib.utils.DeviceSupportUtils;
import com.rd.lib.utils.LogUtil;
import com.rd.lib.utils.ThreadPoolUtils;
import com.rd.recorder.api.AudioFilter;
import com.rd.recorder.api.ICameraPreviewer;
import com.rd.recorder.api.IRecorderCallBack;
import com.rd.recorder.api.IRecorderCallBackShot;
import com.rd.recorder.api.IRecorderPreivewCallBack;
import com.rd.recorder.api.IRecorderSourceCustom;
import com.rd.recorder.api.IRecorderTextureCallBack;
import com.rd.recorder.api.RecorderConfig;
import com.rd.recorder.params.AudioParams;
import com.rd.recorder.params.VideoParams;
import com.rd.recorder.RecorderLog;
import com.rd.recorder.utils.RecorderUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RecorderManager {

    /**
     * Modes set by prepare (local engine) or createCustomSource (custom source). dispatchRecord,
     * isLive and checkRecordState branch on them, and createCustomSource refuses to run once the
     * local mode is set.
     */
    private static final int STATE_NONE = -1;
    private static final int STATE_LOCAL_LIVE = 0;
    private static final int STATE_CUSTOM = 2;

    public String TAG = "RecorderManager";

    private Context appContext;
    private int state = STATE_NONE;
    private String appKey;
    private String appSecret;
    private String channel;

    /**
     * Shared recording settings. applyConfig and configureVideo write into it, and getParams
     * recreates it if it is ever null.
     */
    private RecorderParams params = new RecorderParams();

    private IRecorderCallBack callback;
    private IAnchor anchor;
    /**
     * Main-looper handler that runs keepAliveTask, forcedExitTask and the notifyPrepared
     * callbacks, so all of these run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private boolean debugEnabled;
    private Class<?> customOsdClass;
    private OSDBuilder osdBuilder;

    /**
     * Id and push address of the current live session. startLiveInternal sets them, stopLive(true)
     * empties them, and reconnect reuses liveUrl to push again.
     */
    private String liveId;
    private String liveUrl;

    private RecordListener recordListener = null;
    /**
     * Set when a push starts with auto-capture. onLiveRecordBegin then takes a frame, and
     * onScreenShot clears the flag and uploads the image instead of passing it to the app.
     */
    private boolean screenshotPending = false;
    /**
     * True while a push was started from a URL or a fetched address rather than by reconnect.
     * onLiveRecordBegin uses it to choose between onRecordBegin and a reconnected hint, then
     * resets it.
     */
    boolean urlMode = false;
    String chatRoomId = null;

    /**
     * Action string under which the push-address reply is broadcast; only rtmpReceiver listens for
     * it.
     */
    private final String rtmpAction = "thisrdjnirtmp推流地址";
    /**
     * One-shot receiver registered by startRecord on the uid path. On the matching broadcast it
     * parses the reply in onRtmpResponse and unregisters itself, so each request needs its own
     * registration. Receivers registered without a handler run on the main thread.
     */
    private BroadcastReceiver rtmpReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(rtmpAction)) {
				onRtmpResponse(intent.getStringExtra("pushrtmpdata"));
				context.unregisterReceiver(rtmpReceiver);
			}
		}
	};

    /**
     * firstRetry limits the reconnect hint and the reconnection report to the first attempt of a
     * failure run. liveRunning keeps the keep-alive going between a dropped push and its
     * reconnect.
     */
    private boolean firstRetry = true;
    private boolean liveRunning = false;
    /**
     * Repeats every 60 seconds while a live session runs. While a push is pending (not file
     * recording, liveId known) it reports reconnection to the service on each tick. It removes its
     * own pending posts before reposting, so at most one copy is queued. It stops rescheduling
     * once neither liveRunning nor isLive holds.
     */
    private Runnable keepAliveTask = new Runnable() {

        @Override
        public void run() {
            if (liveRunning || isLive()) {
                if (!started && !TextUtils.isEmpty(liveId))
                    LiveUtils.setReconnection(liveId);
                handler.removeCallbacks(this);
                handler.postDelayed(keepAliveTask, 60000);
            } else {
                handler.removeCallbacks(this);
            }
        }
    };

    /**
     * Posted 15 seconds after reconnect starts a push. The listener's live, camera, error and
     * status handlers remove it, so it fires only when the engine stays silent. If the engine is
     * still not live, it ends the session and, through checkRecordState, reports -7 (connection
     * timeout) when nothing is previewing either.
     */
    private Runnable forcedExitTask = new Runnable() {
        @Override
        public void run() {
            if (!isLive()) {
                liveRunning = false;
                RecorderLog.log(this.toString() + "onForcedExitRunnable--" + liveRunning + isLive());
                checkRecordState(true, true);
            }
        }
    };

    private RecorderEngine engine;
    private CustomRecorder customRecorder;
    /**
     * Read only by getBitrateBps; nothing here changes it from 5.
     */
    private int frameRate = 5;
    /**
     * Singleton created by getInstance. destroy resets the fields but leaves this reference in
     * place.
     */
    private static RecorderManager instance;

    /**
     * Mutable pair of ints, used for the engine's video size, with value equality. hashCode
     * example: (1280, 720) gives 1280 × 32713 + 720 = 41873360.
     */
    public static class IntPair {
        public int first;
        public int second;

        public IntPair(int first, int second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof IntPair) {
                IntPair ip = (IntPair) o;
                return this.first == ip.first && this.second == ip.second;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return first * 32713 + second;
        }
    }

    /**
     * Whether recordListener is registered on the application context. unregisterRecordReceiver
     * checks it so the receiver is unregistered at most once per registration.
     */
    private boolean receiverRegistered = false;
    /**
     * SharedPreferences file and keys where saveLiveInfo stores the live id and push address.
     * stopLive(true) overwrites both with empty strings.
     */
    private final String configName = "livingConfig";
    private final String liveIdKey = "liveidstr";
    private final String rtmpKey = "rtmpstr";

    private RelativeLayout parentLayout;
    private int retryCount = 3;

    /**
     * The list is the editable set of players. mediaPlayers is an array snapshot that
     * updateMediaPlayers rebuilds on each change and that the engine reads through
     * getMediaPlayers.
     */
    private ArrayList<RdMediaPlayer> mediaPlayerList = null;
    private RdMediaPlayer[] mediaPlayers = null;

    /**
     * setAudioVolume keeps the volume in 0..100 and changes it only while audio is enabled.
     */
    private boolean audioEnabled = false;
    private int audioVolume = 50;

    boolean acknowledged = false;

    public RecorderManager() {
    }

    /**
     * Stores the flag and switches LogUtil debug output to match.
     */
    public void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
        LogUtil.enableDebug(debugEnabled);
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * Picks the engine by platform: CameraRecorder from Jelly Bean MR2 on, LegacyRecorder below.
     * When the app targets and runs on API 23 or later, storage, camera and audio permissions are
     * only checked, never requested. If any is missing, no engine is created,
     * onPermissionFailed(-101, ...) receives a message naming the missing ones, and the method
     * returns whatever the engine field already holds. userName must be set before this call for
     * CameraRecorder to receive it.
     */
    @SuppressLint("NewApi")
    private RecorderEngine createRecorder(Context context) {
        if (CoreUtils.hasJELLY_BEAN_MR2()) {
            if (CoreUtils.getTargetSdk(context) >= 23 && CoreUtils.hasM()) {
                StringBuffer noPermissionBuffer = new StringBuffer();
                boolean isPermission = false;
                int isCameraPermission = 0;
                int isStreamPermission = 0;
                int isAudioPermission = 0;
                noPermissionBuffer.append("未获得");
                // 仅检查权限，不申请
                if (context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    isPermission = true;
                    isStreamPermission = 1;
                    noPermissionBuffer.append("存储");
                }

                if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    isPermission = true;
                    isCameraPermission = 1;
                    // A separator is added only when an earlier item was written, so missing
                    // storage and audio yield two names with one separator between them.
                    if (isStreamPermission == 1) {
                        noPermissionBuffer.append("、");
                    }
                    noPermissionBuffer.append("相机");
                }

                if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    isPermission = true;
                    isAudioPermission = 1;
                    if (isCameraPermission == 1 || isStreamPermission == 1) {
                        noPermissionBuffer.append("、");
                    }
                    noPermissionBuffer.append("录音");
                }

                if (isPermission) {
                    // The failure is reported only when a callback exists. Without one, the
                    // missing permissions go unreported and no new engine is created.
                    if (callback != null) {
                        noPermissionBuffer.append("权限，前往系统设置打开权限");
                        callback.onPermissionFailed(-101, noPermissionBuffer.toString());
                    }

                } else {
                    engine = new CameraRecorder(context, userName);
                }

            } else {
                engine = new CameraRecorder(context, userName);
            }
        } else {
            engine = new LegacyRecorder(context);
        }

        return engine;
    }

    /**
     * 准备录制
     */
    public void prepare(RelativeLayout rlParent, IRecorderCallBack callback) {
        // Clears the host layout, builds the engine, fills the layout with it, then registers the
        // record listener for the recorder's broadcast action. Registration happens only when a
        // callback is given. The state becomes local mode even when engine creation failed, which
        // blocks createCustomSource until destroy.
        if (rlParent == null) {
            Log.e("onPrepare", "rlParent is null");
        } else {
            this.callback = callback;
            parentLayout = rlParent;
            parentLayout.removeAllViews();
            createRecorder(rlParent.getContext());
            if (engine != null) {
                ViewGroup.LayoutParams pramas = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                parentLayout.addView(engine, pramas);
            }
            if (mediaPlayerList == null) {
                mediaPlayerList = new ArrayList<RdMediaPlayer>();
            }
            initRecordListener();
            if (this.callback != null) {
                receiverRegistered = true;
                // Registered on the application context. unregisterRecordReceiver goes through the
                // layout's application context as well, so it removes this same registration.
                parentLayout
                        .getContext()
                        .getApplicationContext()
                        .registerReceiver(recordListener,
                                new IntentFilter("com.rd.recorder.RECORDER_MESSAGE"));
            }
            state = STATE_LOCAL_LIVE;
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // Frees the engine and its view and drops the receiver, but keeps callback, state and the
        // live session fields, unlike destroy.
        if (engine != null) {
            engine.release();
            engine = null;
        }
        if (parentLayout != null) {
            parentLayout.removeAllViews();

            unregisterRecordReceiver();
        }
    }

    /**
     * 刷新预览
     */
    public void refreshPreview() {
        if (engine != null) {
            // Restarts the preview when the engine is not prepared or no push address is set, so
            // an active push is left alone.
            if (!engine.isPrepared() || TextUtils.isEmpty(liveUrl)) {
                engine.startPreview();
            }
        }
    }

    /**
     * Builds the listener once and reuses it across prepare calls. destroy nulls it, so the next
     * prepare creates a fresh one with reset counters.
     */
    private void initRecordListener() {
        if (recordListener == null) {
            recordListener = new RecordListener() {

                // lastFrame filters duplicate or older status reports. lastTime is the wall-clock
                // start of the current push; onLiveRecordBegin sets it and a live failure clears
                // it.
                private long lastFrame = 0;
                private long lastTime = 0;

                @Override
                public void onRecordPrepared(Context context) {
                }

                @Override
                public void onLocalRecordStart(Context context, int frames,
                                               String videoPath) {

                }

                // Forwards status only when the frame count grew. For a push (started false), the
                // extra time value is the milliseconds since the push began minus the frame count,
                // floored at 0. Example: begun at 100000 ms, now 130000, 750 frames gives 30000 −
                // 750 = 29250. For file recording the value stays 0.
                @Override
                public void onRecordStatus(Context context, int framCount,
                                           int currentTime) {
                    int time = 0;
                    if (framCount > lastFrame) {
                        lastFrame = framCount;
                        if (!started) {
                            time = (int) (System.currentTimeMillis() - lastTime - framCount);
                            if (time < 0)
                                time = 0;
                        }

                        if (callback != null) {
                            callback.onGetRecordStatus(framCount, currentTime, time);
                        }
                    }
                }

                @Override
                public void onLocalRecordFailed(Context context, int errCode,
                                                String errMsg) {
                    RecorderLog.log(this.toString() + "onLocalRecordFailed->" + errCode + ",.,,"  + errMsg);

                    // Reset so the next recording's first status report is forwarded even if its
                    // count is lower.
                    lastFrame = 0;
                    if (callback != null) {
                        callback.onRecordFailed(errCode, errMsg);
                    }
                }

                @Override
                public void onLocalRecordEnd(Context context, int result_code,
                                             String errMsg) {
                    if (callback != null) {
                        callback.onRecordEnd(result_code, errMsg);
                    }
                }

                @Override
                public void onLocalRecordBegin(Context context, int ret,
                                               String msg) {
                    lastFrame = 0;
                    if (callback != null) {
                        callback.onRecordBegin(ret,
                                msg);
                    }

                }

                @Override
                public void onReset() {

                }

                // Screenshots triggered by a push with auto-capture are consumed here and
                // uploaded. Any other screenshot result goes to the app only if its callback
                // implements IRecorderCallBackShot.
                @Override
                public void onScreenShot(final Context context, int errCode,
                                         final String msg) {
                    if (screenshotPending) {
                        screenshotPending = false;
                        onScreenShotSaved(msg);
                    } else {
                        if (callback != null && callback instanceof IRecorderCallBackShot) {
                            ((IRecorderCallBackShot) callback).onScreenShot(
                                    errCode, msg);
                        }
                    }
                }

                // Decides how a push failure ends. With no network (checkNetworkInfo returns 0),
                // the session ends and the failure is reported, and -10 gets a network-lost
                // message. With network and -10, the throttle is reset and asked for a retry:
                // directly when there is no anchor, otherwise on a pool thread after
                // anchor.canRepush. A -1 from checkThrottle ends the session and reports. Any
                // other code ends the session and reports.
                @Override
                public void onLiveRecordFailed(Context context, int errCode,
                                               String errMsg) {
                    // An engine event means the engine answered, so the pending forced-exit
                    // timeout is cancelled. The other live, camera, error and status handlers do
                    // the same.
                    handler.removeCallbacks(forcedExitTask);
                    lastTime = 0;
                    lastFrame = 0;
                    int netstate = CoreUtils.checkNetworkInfo(context.getApplicationContext());

                    if (errCode == -10 && netstate == 0){
                        errMsg = "网络断开,直播已中断!";
                    }
                    if (netstate == 0) {
                        stopLive(true);
                        if (callback != null) {
                            callback.onRecordFailed(errCode, errMsg);
                        }
                    } else if (errCode == -10) {
                        // A new failure run starts, so the next reconnect shows the first-retry
                        // hint again and the throttle counts from zero.
                        firstRetry = true;
                        ShotThrottle.reset();

                        if (anchor == null) {
                            int ret = ShotThrottle.checkThrottle();
                            if (ret == -1) {
                                stopLive(true);
                                if (callback != null) {
                                    callback.onRecordFailed(errCode, errMsg);
                                }
                            }
                        } else {
                            ThreadPoolUtils.execute(new RetryTask(errCode, errMsg));
                        }
                    } else {
                        stopLive(true);
                        if (callback != null) {
                            callback.onRecordFailed(errCode, errMsg);
                        }
                    }
                }

                // Handles the result of a push start. A ret of 1 or more is success: a URL or
                // fetched-address start reports onRecordBegin, and a reconnect sends hint 3 to a
                // RecorderHintCallBack. On failure while offline, onRecordBegin receives a network
                // message that depends on whether ret is -10 or -8. On failure while online, -8
                // after a reconnect asks the throttle for another try, gated by anchor.canRepush
                // on a pool thread when an anchor exists. Every other case ends the session.
                @Override
                public void onLiveRecordBegin(Context context, int ret, String msg) {
                    handler.removeCallbacks(forcedExitTask);
                    lastTime = System.currentTimeMillis();
                    lastFrame = 0;
                    // Auto-capture: a JPEG at quality 60 is taken from the recorder at the
                    // configured video size, passed as height then width. Its result comes back
                    // through onScreenShot.
                    if (screenshotPending) {
                        String path = RecorderUtils.createFileName("jpg");
                        VideoParams vp = params.getVideoParams();
                        takeScreenshot(true, path, vp.getHeight(), vp.getWidth(), 60);
                    }

                    if (ret >= 1) {
                        if (urlMode) {
                            if (callback != null) {
                                callback.onRecordBegin(ret, msg);
                            }
                        } else if (callback != null && callback instanceof RecorderHintCallBack) {
                            ((RecorderHintCallBack) callback).onHint(3, "重连成功!");
                        }
                    } else {
                        int netstate = CoreUtils.checkNetworkInfo(context.getApplicationContext());
                        if (netstate == 0) {
                            msg = "网络断开,直播已中断!";
                        }
                        if (ret == -10) {
                            if (netstate == 0) {
                                msg = "网络断开,无法直播!";
                            }
                        } else if (ret == -8) {
                            if (netstate == 0) {
                                msg = "网络已断开,无法直播!";
                            }
                        }
                        if (netstate == 0) {
                            RecorderLog.log(this.toString() + "onLiveRecordBegin" + ret + ",.,," + msg + "-UNCONNECTED");
                            if (callback != null) {
                                callback.onRecordBegin(ret, msg);
                            }
                        } else if (!urlMode && ret == -8) {
                            if (anchor == null) {
                                ShotThrottle.checkThrottle();
                            } else {
                                ThreadPoolUtils.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (anchor.canRepush()) {
                                            ShotThrottle.checkThrottle();
                                        }
                                    }
                                });

                            }
                        } else {
                            stopLive(true);
                        }
                    }
                    // Cleared after every begin result, so later begins from reconnect are treated
                    // as reconnections.
                    if (urlMode) {
                        urlMode = false;
                    }
                }

                @Override
                public void onLiveRecordEnd(Context context, int result_code, String msg) {
                    handler.removeCallbacks(forcedExitTask);
                    RecorderLog.log(this.toString() + "onLiveRecordEnd" + result_code + ",.,," + msg);
                    if (callback != null) {
                        callback.onRecordEnd(result_code, msg);
                    }
                }

                @Override
                public void onCamera(int result, String errMsg) {
                    handler.removeCallbacks(forcedExitTask);
                    if (callback != null) {
                        callback.onCamera(result, errMsg);
                    }
                }

                // Any engine error ends the live session before it is reported to the app.
                @Override
                public void onError(int result, final String errMsg) {
                    handler.removeCallbacks(forcedExitTask);
                    RecorderLog.log(this.toString() + "onError->" + result + ",.,," + errMsg);
                    stopLive(true);
                    if (callback != null) {
                        callback.onRecordFailed(result, errMsg);
                    }
                }

                // Status -23 ends the live session. Every status, -23 included, is also passed on
                // to a RecorderHintCallBack callback.
                @Override
                public void onLiveStatus(int what, String errMsg) {
                    handler.removeCallbacks(forcedExitTask);
                    if (what == -23) {
                        stopLive(true);
                    }
                    if (callback != null && callback instanceof RecorderHintCallBack) {
                        ((RecorderHintCallBack) callback).onHint(what, errMsg);
                    }
                }

				// Retry step run on the thread pool for -10 failures when an anchor exists. It
				// consults the throttle only if the anchor allows a new push, and gives up with
				// the original error when the throttle returns -1.
				class RetryTask implements Runnable {

                    private int errCode;
					private String errMsg;

					public RetryTask(int errCode, String errMsg) {
                        this.errCode = errCode;
                        this.errMsg = errMsg;
					}

					@Override
					public void run() {
						if (anchor.canRepush()) {
							int im = ShotThrottle.checkThrottle();
							if (im == -1) {
								stopLive(true);
								if (callback != null) {
									callback.onRecordFailed(errCode, errMsg);
								}
							}
						}
					}
				}

            };
        }
    }

    /**
     * Only for LegacyRecorder. It sets negative padding on the host so the preview keeps the
     * video's aspect ratio and overflows the layout on one axis, centred. The size is swapped when
     * the rotation is not a multiple of 180. Example: host 1080×1600 with a rotated 1280×720 video
     * (now 720×1280). The ratio 1.78 exceeds 1.48, so the height scales to 1280 × 1080/720 = 1920
     * and the top and bottom padding is −(1920 − 1600)/2 = −160.
     */
    private void updatePreviewPadding() {
        if (engine != null && engine instanceof LegacyRecorder && parentLayout != null) {
            int w = parentLayout.getWidth();
            int h = parentLayout.getHeight();
            VideoParams vp = engine.getRecordParams();
            int videoWidth = vp.getWidth();
            int videoHeight = vp.getHeight();

            int fr = (int) engine.getRotation() % 180;
            if (fr != 0) {
                videoWidth = vp.getHeight();
                videoHeight = vp.getWidth();
            }

            float ratio = (float) (videoHeight / (videoWidth + 0.0));

            float ratioView = (float) (h / (w + 0.0));

            Rect rect = new Rect();
            if (ratio > ratioView) {
                int vh = (int) (videoHeight * (w / (videoWidth + 0.0)));
                rect.left = rect.right = 0;
                rect.top = rect.bottom = -(vh - h) / 2;
            } else {
                int vw = (int) ((float) (h / (videoHeight + 0.0)) * videoWidth);
                rect.top = rect.bottom = 0;
                rect.left = rect.right = -(vw - w) / 2;
            }
            parentLayout.setPadding(rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    public void setBeautyLevel(int level) {
        if (engine != null) {
            engine.setBeautyLevel(level);
        }
    }

    public boolean isRecording() {
        if (engine != null) {
            return engine.isRecording();
        }
        return false;
    }

    void refreshPadding() {
        updatePreviewPadding();
    }

    /**
     * Only CameraRecorder supports beautify. With any other engine, or with no engine, the stored
     * setting is left unchanged.
     */
    public void setBeautifyEnabled(boolean enabled) {
        if (engine != null && engine instanceof CameraRecorder) {
            getParams().setEnableBeautify(enabled);
            ((CameraRecorder) engine).applyBeautify(enabled);
        }
    }

    public boolean isBeautifyEnabled() {
        return getParams().isEnableBeautify();
    }

    public boolean isBeautifySupported() {
        return supportsBeautify();
    }

    /**
     * 设置变焦处理器
     */
    public void setZoomHandler(ICameraZoomHandler handler) {
        if (engine != null) {
            engine.setZoomHandler(handler);
        }
    }

    /**
     * 闪光灯是否打开
     */
    public boolean isFlashEnabled() {
        if (engine != null) {
            return engine.isFlashEnabled();
        }
        return false;
    }

    /**
     * 当前是否开启前置摄像头
     */
    public boolean isFrontCamera() {
        if (engine != null) {
            return engine.isFrontCamera();
        }
        return false;
    }

    public boolean setFlashEnabled(boolean enabled) {
        if (engine != null) {
            return engine.setFlashEnabled(enabled);
        }
        return false;
    }

    public List<String> getSupportedFocusModes() {
        return engine == null ? null : engine.getSupportedFocusModes();
    }

    public void setFilterPath(String filterPath) {
        if (engine != null) {
            engine.setFilterPath(filterPath);
        }
    }

    /**
     * 设置图片水印路径
     */
    public void setOverlayPath(String overlayPath) {
        if (engine != null && engine instanceof CameraRecorder) {
            ((CameraRecorder) engine).setOverlayPath(overlayPath);
        }
    }

    public void setCameraParams(int radius, int width, double anlge) {
        if (engine != null && engine instanceof CameraRecorder) {
            ((CameraRecorder) engine).setCameraParams(radius, width, anlge);
        }
    }

    public void setCameraFilter(String type, String opacity, double anlge) {
        if (engine != null && engine instanceof CameraRecorder) {
            ((CameraRecorder) engine).setCameraFilter(type, opacity, anlge);
        }
    }

    /**
     * Must run before prepare and startRecord. It stores the application context used for
     * broadcasts and preferences, loads native libraries on Jelly Bean and later, and initialises
     * the image reader on KitKat and later. The result is true whenever key and secret are both
     * non-empty; no server check happens here. The token goes to RecorderUtils.setLicense in every
     * case.
     */
    public boolean init(Context context, String appKey, String appSecret, String token, String channel) {
        appContext = context.getApplicationContext();
        this.channel = channel;

        CoreUtils.init(appContext);
        CpuInfoReader.readCpuAllInfo();

        if (CoreUtils.hasJellyBean()) {
            loadNativeLibs();
        }
        boolean auth = checkAuth(appKey, appSecret);
        RecorderUtils.setLicense(token);

        if (CoreUtils.hasKitKat()) {
            ExImageReader.native_init();
        }
        return auth;
    }

    /**
     * The stored secret is cut to its first 32 characters, and that copy goes to
     * LiveUtils.initApp, while RdAuth.init gets the argument as passed. LiveUtils is initialised
     * only when the OkHttp client class is on the classpath. If it is not, the exception is
     * swallowed and the result is still true.
     */
    private boolean checkAuth(String appKey, String appSecret) {
        boolean auth = false;
        if (!TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(appSecret)) {
            this.appKey = appKey;
            if (appSecret.length() > 32) {
                this.appSecret = appSecret.substring(0, 32);
            } else {
                this.appSecret = appSecret;
            }

            RdAuth.init(appContext, appKey, appSecret, channel);

            auth = true;
            try {
                Class.forName("okhttp3.OkHttpClient");
                LiveUtils.initApp(appContext, this.appKey, this.appSecret);
            } catch (Exception e) {
            }
        } else {
            Log.e("Manager->checkAuth", "appkey or appSecret is null");
        }

        return auth;
    }

    /**
     * 将水印类注册给录制器使用
     *
     */
    public void setCustomOsdClass(Class<?> cls) {
        // A class and a builder exclude each other: setting a class drops any builder, and OSD is
        // switched on in the engine exactly when the class is non-null. createOsdBuilder later
        // instantiates the class through a constructor that takes a Context.
        osdBuilder = null;
        customOsdClass = cls;
        if (engine != null) {
            if (customOsdClass != null || osdBuilder != null) {
                engine.setOsdEnabled(true);
            } else {
                engine.setOsdEnabled(false);
            }
        }
    }

    /**
     * 设置水印创建器
     *
     */
    public void setOsdBuilder(OSDBuilder osdBuilder) {
        // Mirrors setCustomOsdClass: a builder drops any registered class, and OSD follows whether
        // the builder is non-null.
        customOsdClass = null;
        this.osdBuilder = osdBuilder;
        if (engine != null) {
            if (this.osdBuilder != null) {
                engine.setOsdEnabled(true);
            } else {
                engine.setOsdEnabled(false);
            }
        }
    }

    /**
     * Unlike hasOsdBuilder, this also requires an engine to exist.
     */
    public boolean hasOsd() {
        if (customOsdClass != null && engine != null) {
            return true;
        } else if (osdBuilder != null && engine != null) {
            return true;
        }
        return false;
    }

    /**
     * 是否含有OSD创建类
     */
    public boolean hasOsdBuilder() {
        return customOsdClass != null || osdBuilder != null;
    }

    /**
     * A registered class is instantiated anew on each call through its public (Context)
     * constructor. If that constructor is missing or throws, the error is printed and null
     * returned. Otherwise the shared builder instance is returned as is.
     */
    OSDBuilder createOsdBuilder(Context context) {
        if (customOsdClass != null) {
            try {
                Constructor<?> con = customOsdClass.getConstructor(Context.class);
                return (OSDBuilder) con.newInstance(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (osdBuilder != null) {
            return osdBuilder;
        }
        return null;
    }

    OSDBuilder getOsdBuilder() {
        return osdBuilder != null ? osdBuilder : null;
    }

    /**
     * 应用配置
     */
    public void applyConfig(RecorderConfig config) {
        // Applies the config twice: to the shared params, and to a fresh RecorderParams used only
        // to read back video and audio values. configureVideo then replaces the shared video
        // params, so its frame-rate cap and capture size win over what applyConfig stored. The
        // front, beautify, mirror and focus flags and the audio encoding are then set explicitly.
        // A null config does nothing.
        if (config != null) {
            RecorderParams vp = new RecorderParams();
            getParams().applyConfig(config);
            vp.applyConfig(config);
            VideoParams videoParams = vp.getVideoParams();
            configureVideo(videoParams.getSourceWidth(), videoParams.getSourceHeight(),
                    videoParams.getFrameRate(), videoParams.getBitrate(), config.isEnableHW(), config.getKeyFrameTime());

            getParams().setEnableFront(config.isEnableFront());
            getParams().setEnableBeautify(config.isEnableBeautify());
            getParams().setEnableFrontMirror(config.isEnableFrontMirror());
            getParams().setEnableAutoFocus(config.isEnableAutoFocus());
            getParams().setEnableAutoFocusRecording(config.isEnableAutoFocusRecording());

            AudioParams ap = vp.getAudioParams();
            getParams().setAudioEncodingParameters(ap.getSampleRate(),
                    ap.getChannelCount(), ap.getAudioBitrate());
        }
    }

    /**
     * Builds the video params. The frame rate is capped at 30 (60 becomes 30). The capture size is
     * 1280×720 on KitKat and later for non-square output, and 640×480 otherwise. The output size
     * equals the source on Jelly Bean MR2 and later, and the capture size below that. Hardware
     * encoding is turned off when the stored key-frame time is 0 and the device lacks
     * all-key-frame support; otherwise it is on only for MR2 and later when requested. An idle
     * CameraRecorder refreshes its camera to pick the change up.
     */
    private void configureVideo(int sourceWidth, int sourceHeight,
                                int frameRate, int bitrate, boolean enableHW, int keyFrame) {
        VideoParams vp = new VideoParams();
        int fr = Math.min(30, frameRate);
        vp.setFrameRate(fr);
        vp.setBitrate(bitrate);
        vp.setKeyFrameTime(keyFrame);
        if (CoreUtils.hasJELLY_BEAN_MR2()) {
            if (sourceHeight != sourceWidth) {
                if (CoreUtils.hasKitKat()) {
                    vp.setSize(1280, 720);
                } else {
                    vp.setSize(640, 480);
                }
            } else {
                vp.setSize(640, 480);
            }
            vp.setOutputSize(sourceWidth, sourceHeight);

        } else {
            vp.setSize(640, 480);
            vp.setOutputSize(vp.getWidth(), vp.getHeight());
        }

        params.setVideoParams(vp);
        if (params.getKeyFrameTime() == 0 &&
                !DeviceSupportUtils.checkSupportAllKeyFrame()) {
            params.setEnableHW(false);
        } else {
            params.setEnableHW(CoreUtils.hasJELLY_BEAN_MR2()
                    && enableHW);
        }

        if (engine != null && !isLive() && !isPreviewing()) {
            if (engine instanceof CameraRecorder) {
                engine.refreshCamera();
            }
        }
    }

    /**
     * Remembers the address and dispatches it right away as a type-1 (push) record.
     */
    private void setLiveUrl(String url) {
        liveUrl = url;
        dispatchUrl(url);
    }

    /**
     * Returns -1 unless a recording was started through startFileRecord and the engine is prepared
     * and reports live recording. getRecordHeight follows the same rule.
     */
    public int getRecordWidth() {
        if (started && engine != null && engine.isPrepared() && engine.isLiveRecording()) {
            return engine.getRecordWidth();
        }
        return -1;
    }

    public int getRecordHeight() {
        if (started && engine != null && engine.isPrepared() && engine.isLiveRecording()) {
            return engine.getRecordHeight();
        }
        return -1;
    }

    /**
     * onRtmpResponse passes autoRetry as the auto-capture flag of the fetched push. started is
     * true only after startFileRecord and is cleared by resetState. reconnect and the keep-alive's
     * reconnection report act only while it is false.
     */
    boolean autoRetry = true;
    boolean started = false;

    /**
     * Called at the start of each startRecord so that no id, address, retry or capture flag from
     * an earlier session carries into the new one.
     */
    private void resetState() {
        started = false;
        screenshotPending = false;
        liveId = null;
        liveUrl = null;
        firstRetry = true;
        liveRunning = false;

        urlMode = false;
        chatRoomId = null;
    }

    /**
     * Routes the target by its form. A path starting with "/" or ending in ".mp4" records to a
     * file. An "rtmp:" or "rtsp:" URL is pushed directly. Anything else is treated as a uid, and a
     * push address is requested from the service. An empty path is only logged. Licence result 1
     * produces the expired failure, and any other non-zero result the not-enabled failure.
     */
    public void startRecord(String path, String title, String content,
                            String imagePath, double rotateDegress) {

        LiveUtils.initDeviceinfo(appContext);
        resetState();

        if (!TextUtils.isEmpty(path)) {
            if (path.startsWith("/") || path.endsWith(".mp4")) {
                startFileRecord(path, imagePath, rotateDegress);
            } else if (path.startsWith("rtmp:") || path.startsWith("rtsp:")) {
                int baseTime = RdAuth.enableLiveBase();
                // Direct push is refused only when both licence checks return non-zero. The
                // message then depends on the base check alone.
                if (baseTime != 0 && RdAuth.enableLiveYun() != 0) {
                    if (callback != null) {
                        if (baseTime == 1) {
                            callback.onRecordFailed(-1, "Url直播功能已过期,请联系我们");
                        } else {
                            callback.onRecordFailed(-1, "Url直播功能未开通,请联系我们");
                        }
                    }
                } else {
                    urlMode = true;
                    setLiveUrl(path);
                }

            } else {
                int yunTime = RdAuth.enableLiveYun();
                if (yunTime == 0) {
                    if (engine == null) {
                        if (callback != null) {
                            callback.onRecordFailed(-1, "录制器未初始化");
                        }
                        return;
                    }
                    // Request body for the address lookup. The title defaults to a placeholder and
                    // the content to the title. The bitrate is sent in kbps (2000000 bps becomes
                    // 2000). The scale is the engine's video size as "width/height", for example
                    // "1280/720".
                    JSONObject info = new JSONObject();
                    try {
                        if (TextUtils.isEmpty(title)) {
                            title = "未知";
                        }

                        VideoParams vp = getParams().getVideoParams();
                        info.put("title", title);
                        info.put("content", TextUtils.isEmpty(content) ? title : content);
                        info.put("encode", "1");
                        info.put("bitrate", vp.getBitrate() / 1000);

                        IntPair size = engine.getVideoSize();
                        info.put("scale", size.first + "/" + size.second);

                        info.put("uid", path);
                        info.put("os", "2");
                        info.put("device", LiveUtils.getDeviceInfo());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Registered before the request so the reply broadcast is not missed. A failed
                    // registration is only printed, and the request still goes out.
                    try {
                        appContext.registerReceiver(rtmpReceiver, new IntentFilter(rtmpAction));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    RdAuth.getUidRtmp(info.toString());
                } else {
                    if (callback != null) {
                        if (yunTime == 1) {
                            callback.onRecordFailed(-1, "Uid直播功能已过期,请联系我们");
                        } else {
                            callback.onRecordFailed(-1, "Uid直播功能未开通,请联系我们");
                        }
                    }
                }
            }
        } else {
            Log.e("startRecord", "Invali local path or url");
        }
    }

    private void onRtmpResponse(String response) {
        boolean result = TextUtils.isEmpty(response);
        try {
            if (!result) {
                JSONObject jobj = new JSONObject(response);
                if (jobj.getInt("code") == 200) {
                    JSONObject data = jobj.getJSONObject("data");
                    String liveid = data.getString("liveid");
                    String rtmpurl = data.getString("rtmpurl");

                    urlMode = true;
                    if (!TextUtils.isEmpty(rtmpurl) && rtmpurl.startsWith("rtmp:///live/")) {
                        chatRoomId = "";
                        onLiveStartError("获取推流地址失败,未绑定域名请联系管理员");
                    } else {
                        chatRoomId = data.getString("chatroomid");
                        startLiveInternal(rtmpurl, liveid, autoRetry, null);
                    }

                } else {
                    startLiveInternal(null, null, false, jobj.optString("message", ""));
                }
            }
        } catch (JSONException e) {
            startLiveInternal(null, null, false, e.getMessage());
        }
    }

    /**
     * Restarts a dropped push with the saved address and id. It applies only when not file
     * recording and an address is known; otherwise it reports -22. Each attempt arms the 15-second
     * forced exit. Only the first attempt of a failure run broadcasts the reconnect hint and
     * reports the reconnection to the service. Auto-capture is not repeated.
     */
    void reconnect() {
        handler.removeCallbacks(forcedExitTask);
        urlMode = false;
        if (!liveRunning) {
            liveRunning = true;
        }

        if (!started && !TextUtils.isEmpty(liveUrl)) {
            screenshotPending = false;
            handler.postDelayed(forcedExitTask, 1000 * 15);
            if (firstRetry) {
                firstRetry = false;
                if (callback != null && appContext != null) {
                    String msg = "准备重连!";
                    Intent intent = RecordListener.createHintIntent(msg);
                    appContext.sendBroadcast(intent);
                }
                if (!TextUtils.isEmpty(liveId))
                    LiveUtils.setReconnection(liveId);
            }
            startLiveInternal(liveUrl, liveId, false, null);
        } else {
            if (callback != null && appContext != null) {
                String msg = "重连失败!";
                sendResult(-22, msg);
            }
        }
    }

    /**
     * Entry point for every push start. With an address, it saves the id and capture flag,
     * schedules the first keep-alive tick 10 seconds out and dispatches the push. Without one, it
     * clears the id and reports -24, using msg or a default text.
     */
    private void startLiveInternal(String url,
                                   String liveid, boolean isScreenShot, String msg) {
        this.liveUrl = url;
        if (!TextUtils.isEmpty(liveUrl)) {
            this.screenshotPending = isScreenShot;
            this.liveId = liveid;

            startKeepAlive();
            setLiveUrl(liveUrl);
            liveRunning = true;
        } else {
            this.liveId = "";
            if (callback != null && appContext != null) {

                if (TextUtils.isEmpty(msg))
                    msg = "推流地址异常！";

                sendResult(-24, msg);
            }
        }
    }

    private void onLiveStartError(String msg) {
        liveUrl = "";
        RecorderLog.log("startLiveByJniHostError--->" + liveId + "---" + msg + "--->" + liveUrl);
        this.liveId = "";
        if (callback != null && appContext != null) {
            sendResult(-27, msg);
        }
    }

    /**
     * Reports a result to the app by broadcasting a result intent carrying the code and message.
     * It also marks the session as no longer running. Nothing is sent without both a callback and
     * an application context.
     */
    private void sendResult(int result, String msg) {
        liveRunning = false;
        if (callback != null && appContext != null) {
            Intent intent = RecordListener.createResultIntent(0, 1);
            intent.putExtra("result", result);
            intent.putExtra("result_info", msg);
            appContext.sendBroadcast(intent);
        }
    }

    /**
     * Marks the session as file recording (started true), which disables reconnect, the
     * keep-alive's reconnection report and the push-time status value. It then dispatches as
     * record type 2.
     */
    private void startFileRecord(String filePath, String imagePath,
                                 double rotateDegress) {
        started = true;
        liveId = null;

        urlMode = false;
        firstRetry = false;
        dispatchRecord(2, filePath, imagePath, rotateDegress);
    }

    private void dispatchUrl(String url) {
        dispatchRecord(1, url, "", 1.0);
    }

    /**
     * Sends the record request to whichever source is active; type 1 is a push and type 2 a file.
     * The local engine gets an empty string for a null image path, while the custom recorder gets
     * it unchanged. State errors from either source are broadcast through sendResult, and other
     * engine exceptions are only logged. In STATE_NONE nothing happens.
     */
    private void dispatchRecord(int type, String path, String imagePath,
                                double rotateDegress) {
        if (state == STATE_LOCAL_LIVE && engine != null) {
            try {
                if (imagePath == null) {
                    imagePath = "";
                }
                engine.startRecord(type, path, imagePath, rotateDegress);
            } catch (RecorderStateException e) {
                if (callback != null) {
                    sendResult(e.getResult(), e.getMessage());
                }
                RecorderLog.log(e);
            } catch (Exception e) {
                RecorderLog.log(e);
            }
        } else if (state == STATE_CUSTOM && customRecorder != null) {
            try {
                customRecorder.startRecord(type, path, imagePath, rotateDegress);
            } catch (RecorderStateException e) {
                e.printStackTrace();
                handleError(e);
            }
        }
    }

    void handleError(RecorderStateException e) {
        if (e != null) {
            if (callback != null) {
                sendResult(e.getResult(), e.getMessage());
            }
            RecorderLog.log(e);
        }
    }

    /**
     * 暂停录制
     *
     * @param paused true暂停录制，false恢复录制
     */
    public void setRecordingPaused(boolean paused) {
        if (engine != null) {
            engine.setRecordingPaused(paused);
        }
    }

    /*
     *  相机是否开启
     */
    public boolean isCameraOpen() {
        if (engine != null) {
            return engine.isCameraOpen();
        }
        return false;
    }

    /**
     * Ends the live session, or pauses it when end is false, and returns whether a recording is
     * still running. If the local engine is neither live nor previewing, the result is false and,
     * when error is set, -7 is reported. The custom source is only queried, not stopped.
     */
    private boolean checkRecordState(boolean end, boolean error) {
        boolean err = false;
        if (state == STATE_LOCAL_LIVE && engine != null) {
            stopLive(end);
            if (!isLive() && !isPreviewing()) {
                if (error && callback != null)
                    callback.onRecordFailed(-7, "直播连接超时!");
            } else {
                err = engine.isRecordRunning();
            }
        } else if (state == STATE_CUSTOM && customRecorder != null) {
            err = customRecorder.isStreaming();
        }
        return err;
    }


    /**
     * These hooks let the throttle continue a retry (reconnect) or give up when retries come too
     * fast (onReconnectTimeout).
     */
    void onShotAllowed() {
        reconnect();
    }

    void onShotTooFrequent() {
        onReconnectTimeout();
    }

    /**
     * Example: if ShotThrottle.getInterval returns 30000, the message reads "reconnect
     * timeout,30second!" after integer division.
     */
    void onReconnectTimeout() {
        reportError("reconnect timeout," + ShotThrottle.getInterval()
                / 1000 + "second!");
        stopLive(true);
    }

    /**
     * The first keep-alive tick comes after 10 seconds; later ticks reschedule every 60.
     */
    private void startKeepAlive() {
        handler.postDelayed(keepAliveTask, 1000 * 10);
    }

    /**
     * live=true ends the session: the service is told it ended, the saved preferences are blanked,
     * and the id, address and chat room are cleared. live=false only reports a pause and keeps
     * them, so a reconnect can reuse them. Both cancel the keep-alive and mark the session
     * stopped.
     */
    private void stopLive(boolean live) {
        handler.removeCallbacks(keepAliveTask);
        liveRunning = false;
        firstRetry = false;
        if (live) {
            LiveUtils.setLiveEnd(liveId);
            saveLiveInfo(appContext, "", "");
            liveId = "";
            liveUrl = "";
            chatRoomId = null;
        } else {
            LiveUtils.setLivePausing(liveId);
        }
    }

    void reportError(String error) {
        if (callback != null && appContext != null) {
            Intent intent = RecordListener.createInfoIntent(error);
            appContext.sendBroadcast(intent);
        }
    }

    RecorderParams getParams() {
        if (this.params == null) {
            this.params = new RecorderParams();
        }
        return params;
    }

    /**
     * The libraries are loaded in this order. A failure is printed and swallowed, so init
     * continues.
     */
    private void loadNativeLibs() {
        try {
            System.loadLibrary("RdBase");
            System.loadLibrary("RdVECore");
            System.loadLibrary("LiveRecorder");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //是否在直播
    public boolean isLive() {
        // Local mode asks whether the engine is prepared, custom mode whether the custom source is
        // live. STATE_NONE always gives false.
        boolean live = false;
        if (state == STATE_LOCAL_LIVE && engine != null) {
            live = engine.isPrepared();
        } else if (state == STATE_CUSTOM && customRecorder != null) {
            live = customRecorder.isLiveActive();
        }
        return live;
    }

    // 是否在预览
    public boolean isPreviewing() {
        if (engine != null)
            return engine.isEngineBusy();
        return false;
    }

    int getBitrateBps() {
        // The frame rate is clamped to 1..30 and multiplied by one million; the default of 5 gives
        // 5000000.
        int bitrate = (Math.min(30, Math.max(frameRate, 1))
                * 1000000);
        return bitrate;
    }

    public void resumePreview() {
        if (engine != null) {
            engine.resume();
        }
    }

    public void unregisterRecordReceiver() {
        // The flag is cleared before unregistering, so the receiver counts as unregistered even if
        // the call fails. Errors, such as a receiver already removed, are printed.
        if (parentLayout != null && receiverRegistered) {
            try {
                receiverRegistered = false;
                parentLayout.getContext().getApplicationContext().unregisterReceiver(recordListener);
                LogUtil.i(TAG, "unRegisterReceiver");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void destroy() {
        // Returns the manager to its starting state. Callbacks are dropped, both receivers
        // removed, the custom and local sources released, and the live session ended; OSD, crop,
        // players, face rects and user name are cleared. The rtmp receiver is unregistered
        // unconditionally, and the exception raised when it was never registered is swallowed. Any
        // other exception skips the remaining steps, but the final garbage-collection request
        // still runs. The singleton instance itself survives.
        try {
            state = STATE_NONE;
            acknowledged = false;
            previewCallback = null;
            textureCallback = null;

            unregisterRecordReceiver();
            callback = null;
            if (appContext != null) {
                try {
                    appContext.unregisterReceiver(rtmpReceiver);
                } catch (Exception e) {
                }
            }

            receiverRegistered = false;

            if (customRecorder != null) {
                customRecorder.release();
                customRecorder = null;
            }

            if (engine != null) {
                engine.release();
                engine = null;
            }
            stopLive(true);
            customOsdClass = null;
            osdBuilder = null;

            LiveSession.setLiveId((String) null);
            LiveSession.reset();

            if (parentLayout != null) {
                parentLayout.removeAllViews();
                parentLayout = null;
            }
            resetCrop();

            if (mediaPlayerList != null) {
                mediaPlayerList.clear();
                mediaPlayerList = null;
            }
            if (mediaPlayers != null) {
                mediaPlayers = null;
            }

            recordListener = null;
            LogUtil.i(TAG, "onExit_over");

            if (faceRects != null) {
                faceRects = null;
            }

            pendingStart = false;

            userName = null;

        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
        System.runFinalization();
    }

    public void takeScreenshot(final boolean isCaptureRecorder, final String path, int fixedWidth, int fixedHeight, int quality) {
        // Ignored when there is no engine or a capture is already running. A RemoteException from
        // the capture is broadcast as -20.
        if (engine != null && !engine.isScreenshotting()) {
            try {
                captureFrame(isCaptureRecorder, path, fixedWidth, fixedHeight, quality, true);
            } catch (RemoteException e) {
                Intent intent = RecordListener.createIntent(-20, "截图失败");
                appContext.sendBroadcast(intent);
            }
        }
    }

    private void captureFrame(final boolean isCapturePreview, String path, int fixedWidth, int fixedHeight,
                              int quality, boolean isScreenshot) throws RemoteException {
        // The engine is configured and triggered while holding its monitor, so the mode, path and
        // pending flag are in place before takeScreenshot runs. A preview capture resumes the
        // engine before finishScreenshot.
        if (engine != null) {
            if (engine.isScreenshotting()) {
                throw new RecorderStateException("正在截图中...");
            }
            synchronized (engine) {
                engine.setScreenshotMode(isCapturePreview);
                engine.setScreenshotPath(path);
                engine.setScreenshotPending(true);
                engine.takeScreenshot(fixedWidth, fixedHeight, quality, isScreenshot);
                if (isCapturePreview) {
                    engine.resume();
                }
                engine.finishScreenshot();
            }
        }

    }

    void sendError(Context appContext, int recordSourceType, RecorderStateException e) {
        // Result -2 goes out as an error intent carrying only the message. All other results go
        // out as a record intent with the source type, result code and message.
        if (e != null) {
            if (e.getResult() == -2) {
                Intent intent = RecordListener.createErrorIntent(e
                        .getMessage());
                appContext.sendBroadcast(intent);
            } else {
                Intent intent = RecordListener.createRecordIntent();
                intent.putExtra("recorderSourceType", recordSourceType);
                intent.putExtra("result", e.getResult());
                intent.putExtra("result_info", e.getMessage());
                appContext.sendBroadcast(intent);
            }
        }
    }

    void notifyPrepared(final int what, String msg) {
        // Delivered on the main thread. The callback is checked again at run time because destroy
        // may clear it in between.
        if (callback != null && handler != null) {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    if (callback != null) {
                        callback.onPrepared(what, msg);
                    }

                }
            });
        }
    }

    public void onScreenShotSaved(final String screenShotpath) {
        // Acts only during a live session: a zero-length capture is deleted, a non-empty one is
        // uploaded, and a missing file is ignored.
        if (!TextUtils.isEmpty(liveId)) {
            File file = new File(screenShotpath);
            if (file.exists()) {
                long length = file.length();
                if (length == 0) {
                    file.delete();
                } else {
                    uploadFile(screenShotpath);
                }
            }
        }
    }

    private void saveLiveInfo(Context context, String id, String url) {
        // The given context takes precedence over appContext. commit writes synchronously.
        SharedPreferences sp = null;
        if (context != null) {
            sp = context.getSharedPreferences(configName, Context.MODE_PRIVATE);
        } else if (appContext != null) {
            sp = appContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        }

        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(liveIdKey, id);
            editor.putString(rtmpKey, url);
            editor.commit();
        }
    }

    public boolean isRecordingLive() {
        boolean live = false;
        if (engine != null) {
            live = engine.isLiveRecording();
        }
        return live;
    }

    public void uploadFile(final String path) {
        // Two steps. First, the service is asked for an upload path for the current live id, with
        // the reply on the main looper. On code 200, the file is posted from a pool thread, and
        // the local copy is deleted once the service returns a non-empty remote name. On failure
        // the file stays in place.
        LiveUtils.getuploadpath(new AsyncHttpResponseHandler(Looper.getMainLooper()) {

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jobj = new JSONObject(data);
                    if (jobj != null) {
                        if (jobj.getInt("code") == 200) {
                            JSONObject json = jobj.getJSONObject("data");
                            String remotepath = json.getString("path");
                            ThreadPoolUtils.execute(new Runnable() {

                                @Override
                                public void run() {
                                    String remotefile = LiveUtils.postFile(remotepath, path, liveId);
                                    if (!TextUtils.isEmpty(remotefile)) {
                                        File file = new File(path);
                                        file.delete();
                                    }
                                }
                            });
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, liveId);
    }

    void postRecordStatus(final int framCount, final int time) {
        // Runs the status update on the engine view's UI thread through View.post.
        engine.post(new Runnable() {
            @Override
            public void run() {
                if (recordListener != null) {
                    recordListener.onRecordStatus(appContext, framCount, time);
                }
            }
        });
    }

    public boolean isLowBeautifyEnabled() {
        return getParams().isEnableLowBeautify();
    }

    public int getRetryCount() {
        return retryCount;
    }

    private boolean supportsBeautify() {
        // With an engine, only CameraRecorder supports beautify. Before an engine exists, the
        // answer comes from the platform level, the same level at which createRecorder picks
        // CameraRecorder.
        boolean supports;
        if (engine != null) {
            supports = engine instanceof CameraRecorder;
        } else {
            supports = CoreUtils.hasJELLY_BEAN_MR2();
        }
        return supports;
    }

    public void checkLive() {
        checkRecordState(true, false);
    }

    public boolean supportsCameraPreview() {
        if (engine != null && engine instanceof CameraRecorder) {
            return true;
        } else {
            return CoreUtils.hasJELLY_BEAN_MR2();
        }
    }

    void addMediaPlayer(RdMediaPlayer player) {
        // Duplicates are ignored. Each real change rebuilds the snapshot and notifies the engine.
        if (player != null) {
            if (mediaPlayerList == null) {
                mediaPlayerList = new ArrayList<RdMediaPlayer>();
            }
            if (!mediaPlayerList.contains(player)) {
                mediaPlayerList.add(player);
                updateMediaPlayers();
            }
        }
    }

    void removeMediaPlayer(RdMediaPlayer player) {
        if (player != null && mediaPlayerList != null && mediaPlayerList.contains(player)) {
            mediaPlayerList.remove(player);
            updateMediaPlayers();
        }
    }

    private void updateMediaPlayers() {
        // The engine reads the array, not the list, so the array is replaced before
        // onMediaPlayersChanged. A CameraRecorder also syncs its own players.
        mediaPlayers = new RdMediaPlayer[mediaPlayerList.size()];
        mediaPlayerList.toArray(mediaPlayers);

        if (engine != null) {
            engine.onMediaPlayersChanged();
        }
        if (engine != null && engine instanceof CameraRecorder) {
            engine.syncMediaPlayers();
        }
    }

    RdMediaPlayer[] getMediaPlayers() {
        return mediaPlayers;
    }

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    public void setAudioEnabled(boolean enabled) {
        audioEnabled = enabled;
        if (engine != null) {
            engine.setAudioEnabled(audioEnabled);
        }
    }

    public void setAudioVolume(int volume) {
        // Ignored while audio is disabled. Otherwise the value is clamped to 0..100, so 150
        // becomes 100 and −5 becomes 0.
        if (audioEnabled) {
            audioVolume = Math.min(100, Math.max(0, volume));
            if (engine != null) {
                engine.setVolume(audioVolume);
            }
        }
    }

    public int getAudioVolume() {
        return audioVolume;
    }

    IRecorderTextureCallBack getTextureCallback() {
        return textureCallback;
    }

    IRecorderPreivewCallBack getPreviewCallback() {
        return previewCallback;
    }

    public void setPreviewCallback(IRecorderPreivewCallBack previewCallback) {
        this.previewCallback = previewCallback;
    }

    public void setTextureCallback(IRecorderTextureCallBack textureCallback) {
        this.textureCallback = textureCallback;
    }

    public void setAcknowledged(boolean ack) {
        this.acknowledged = ack;
    }

    public int encryptVideo(String video) {
        return Recorder.apiRDVideoEncypt(video);
    }

    public int isEncryptedVideo(String videoFilePath) {
        return Recorder.apiIsRDEncyptVideo(videoFilePath);
    }

    void postRecordEvent(final int type, final int ret, final String msg) {
        // Replays a begin result on the engine's UI thread through the listener's begin handlers.
        // Type 2 goes to the local begin without a context, and type 1 to the live begin.
        if (callback != null && engine != null) {
            engine.post(new Runnable() {
                @Override
                public void run() {
                    if (recordListener != null) {
                        if (type == 2) {
                            recordListener.onLocalRecordBegin(null, ret, msg);
                        } else if (type == 1) {
                            recordListener.onLiveRecordBegin(appContext, ret, msg);
                        }
                    }
                }
            });
        }
    }

    boolean mirrorEnabled = true;

    public void setMirrorEnabled(boolean enabled) {
        mirrorEnabled = enabled;
    }

    RectF cropRect = null;
    float zoom = 0.0f;

    private IRecorderPreivewCallBack previewCallback;
    private IRecorderTextureCallBack textureCallback;

    private void resetCrop() {
        cropRect = null;
        zoom = 0.0f;
    }

    public void setCropRect(RectF rect) {
        // A rect with positive width and height is stored as (left, top, width, height) in the
        // RectF's four fields, so readers of cropRect must treat right and bottom as width and
        // height. Anything else clears the crop. A CameraRecorder applies it at once.
        if (rect != null && rect.width() > 0 && rect.height() > 0) {
            cropRect = new RectF();
            cropRect.set(rect.left, rect.top, rect.width(), rect.height());
        } else {
            cropRect = null;
        }

        if (engine != null && engine instanceof CameraRecorder) {
            ((CameraRecorder) engine).refreshCrop();
        }
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public int getBeautyLevel() {
        return engine != null ? engine.getBeautyLevel() : 0;
    }

    public int getZoomLevel() {
        return engine != null ? engine.getZoomLevel() : 0;
    }

    public boolean setExposure(int exposure) {
        return engine != null ? engine.setExposure(exposure) : false;
    }

    public int getMaxZoom() {
        return engine != null ? engine.getMaxZoom() : 0;
    }

    float[] faceRects = null;

    public boolean setFaceRects(ArrayList<RectF> faces) {
        // Flattens the faces to four floats each (left, top, right, bottom); the second face
        // starts at index 4. Null or empty rects leave zeros in their slots so the indexes stay
        // aligned. Always returns true.
        if (faces != null) {
            int len = faces.size();
            faceRects = new float[len * 4];
            for (int i = 0; i < len; i++) {
                RectF rect = faces.get(i);
                if (rect != null && !rect.isEmpty()) {
                    int off = i * 4;
                    faceRects[off + 0] = rect.left;
                    faceRects[off + 1] = rect.top;
                    faceRects[off + 2] = rect.right;
                    faceRects[off + 3] = rect.bottom;
                }
            }
        } else {
            faceRects = null;
        }
        return true;
    }

    boolean pendingStart = false;

    public boolean setPendingStart(boolean pending) {
        this.pendingStart = pending;
        return true;
    }

    private static final int STATE_PREPARE_FAILED = -202;

    public IRecorderSourceCustom createCustomSource(Context context) {
        // Switches to a custom source only from STATE_NONE or an existing custom mode. After
        // prepare, it reports -202 through onPrepared and returns null. The first switch reports 1
        // in a finally block, so the notification goes out even if the constructor throws.
        // Repeated calls return the same custom recorder.
        IRecorderSourceCustom custom = null;
        if (state == STATE_NONE || state == STATE_CUSTOM) {
            boolean init = state == STATE_NONE;
            state = STATE_CUSTOM;
            try {
                if (customRecorder == null) {
                    customRecorder = new CustomRecorder(context);
                }
                custom = customRecorder;
            } finally {
                if (init) {
                    notifyPrepared(1, null);
                }
            }
        } else {
            notifyPrepared(STATE_PREPARE_FAILED, null);
        }

        return custom;
    }

    public static RecorderManager getInstance() {
        // Created lazily on the first call and shared afterwards.
        if (instance == null) {
            instance = new RecorderManager();
        }
        return instance;
    }

    public ICameraPreviewer createCameraPreviewer() {
        // Returns null below Jelly Bean MR2.
        if (CoreUtils.hasJELLY_BEAN_MR2()) {
            return new CameraPreviewer();
        }
        return null;
    }

    private AudioFilter audioFilter = null;

    AudioFilter getAudioFilter() {
        return audioFilter;
    }

    public void setAudioFilter(AudioFilter audioFilter) {
        this.audioFilter = audioFilter;
        if (engine != null) {
            engine.setAudioFilter(audioFilter);
        }
    }

    private int filterLevel = -1;

    public boolean setFilterLevel(int level) {
        // The level is stored even without an engine, and the method then returns false.
        // getFilterLevel reports it, with -1 meaning it was never set.
        filterLevel = level;
        return engine != null ? engine.setFilterLevel(filterLevel) : false;
    }

    int getFilterLevel() {
        return filterLevel;
    }

    /**
     * Two-way cache between short numeric ids and paths. stringCache maps an id to its path, and
     * hashIndexCache maps a path's hashCode to its id.
     */
    private LinkedHashMap<String, String> stringCache = new LinkedHashMap<String, String>();
    private SparseArray<String> hashIndexCache = new SparseArray<String>();
    private int cacheSeq = 0;


    Map<String, String> getStringCache() {
        return stringCache;
    }

    public String cachePath(Context context, String path) {
        InputStream is = null;
        try {
            if (TextUtils.isEmpty(path)) {
                return null;
            }

            String index = null;
            if (!TextUtils.isEmpty(hashIndexCache.get(path.hashCode()))) {
                index = hashIndexCache.get(path.hashCode());
                return index;
            }

            if (path.startsWith("asset://") && context != null) {
                String name;
                if (path.startsWith("asset:///")) {
                    name = path.replace("asset:///", "");
                } else {
                    name = path.replace("asset://", "");
                }
                is = context.getAssets().open(name);
            } else {
                is = new FileInputStream(path);
            }

            if (is.available() > 0) {
                index = String.valueOf(111 + cacheSeq++);
                stringCache.put(index, path);
                hashIndexCache.put(path.hashCode(), index);

                return index;
            }

        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    public boolean uncachePath(String index) {
        boolean ret = false;
        // Removes both directions of the mapping. Returns false for an unknown id.
        if (!TextUtils.isEmpty(index) && stringCache.containsKey(index)) {
            String cachedPath = stringCache.get(index);
            stringCache.remove(index);
            if (!TextUtils.isEmpty(cachedPath))
                hashIndexCache.remove(cachedPath.hashCode());
            ret = true;
        }
        return ret;
    }

    public boolean clearStringCache() {
        // The counter is not reset, so ids issued after clearing keep increasing.
        stringCache.clear();
        hashIndexCache.clear();
        return true;
    }

    /**
     * Passed to CameraRecorder when createRecorder builds it, so it must be set before prepare.
     */
    private String userName = null;

    public void setUserName(String name) {
        userName = name;
    }
}
