// Stand-in for the RD recorder's com.rd.recorder.RecorderEngine (camera preview + encoder view).
// There is no camera or encoder here: the view stays blank, and the engine reports through
// RecorderManager's listener as the real one does (prepared, record begin, status, end). A
// "recorded" clip is written as a StandInMedia header carrying its length and size.
package com.rd.recorder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.rd.lib.utils.BitmapUtils;
import com.rd.lib.utils.StandInMedia;
import com.rd.recorder.api.AudioFilter;
import com.rd.recorder.params.VideoParams;

import java.util.Arrays;
import java.util.List;

/**
 * A blank view that tracks camera and recording state. startPreview marks it prepared and notifies
 * RecorderManager. startRecord needs that, refuses a second start or the live type, then posts
 * status every 100 ms, with time counted from uptime minus paused spans. stopRecord writes the
 * clip, plus an audio file when an audio path is set, clears that path and broadcasts the result.
 * The newest instance stays current until its release. Screenshots save a blank bitmap and stay
 * busy until finishScreenshot.
 */
public abstract class RecorderEngine extends View {
    /** Output size and rotation of a saved picture. */
    public static class Spec {
        public int width;
        public int height;
        public int rotation;

        public Spec(int width, int height, int rotation) {
            this.width = width;
            this.height = height;
            this.rotation = rotation;
        }
    }

    private static final int STATUS_INTERVAL_MS = 100;
    private static RecorderEngine current;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean prepared;
    private boolean cameraOpen;
    private boolean recording;
    private boolean paused;
    private int recordType;
    private String recordPath;
    private String audioPath;
    private long recordedMs;
    private long segmentStart;
    private boolean frontCamera;
    private boolean flashEnabled;
    private int beautyLevel = 3;
    private int zoomLevel;
    private ICameraZoomHandler zoomHandler;
    private boolean audioEnabled = true;
    private int volume = 50;
    private AudioFilter audioFilter;
    private String filterPath;
    private String colorEffect = "0";
    private boolean osdEnabled;
    private boolean screenshotMode;
    private String screenshotPath;
    private boolean screenshotPending;
    private boolean screenshotting;

    private final Runnable statusTask = new Runnable() {
        @Override
        public void run() {
            if (recording) {
                RecorderManager.getInstance().postRecordStatus((int) getRecordedMs(),
                        RecorderManager.getInstance().getParams().getVideoParams().getFrameRate());
                handler.postDelayed(this, STATUS_INTERVAL_MS);
            }
        }
    };

    public RecorderEngine(Context context) {
        super(context);
        frontCamera = RecorderManager.getInstance().getParams().isEnableFront();
        current = this;
    }

    /** The engine on screen, if any. */
    public static RecorderEngine getCurrent() {
        return current;
    }

    public void startPreview() {
        cameraOpen = true;
        prepared = true;
        if (zoomHandler != null) {
            zoomHandler.onZoomRange(getMaxZoom());
        }
        RecorderManager.getInstance().notifyPrepared(1, null);
    }

    public void resume() {
        if (!prepared) {
            startPreview();
        }
    }

    public void refreshCamera() {
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isCameraOpen() {
        return cameraOpen;
    }

    /** Sets where the audio of the next clip goes (null: in the video). */
    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    /**
     * @param type 1: live url, 2: local file
     */
    public void startRecord(int type, String path, String imagePath, double rotateDegrees) throws RecorderStateException {
        if (!prepared) {
            throw new RecorderStateException(-4, "录制器未准备好");
        }
        if (recording) {
            throw new RecorderStateException(-1, "正在录制中");
        }
        if (type == RecordListener.SOURCE_LIVE) {
            throw new RecorderStateException(-8, "直播不可用");
        }
        recordType = type;
        recordPath = path;
        recordedMs = 0;
        paused = false;
        segmentStart = SystemClock.uptimeMillis();
        recording = true;
        RecorderManager.getInstance().postRecordEvent(type, 1, path);
        handler.postDelayed(statusTask, STATUS_INTERVAL_MS);
    }

    private long getRecordedMs() {
        return recordedMs + (recording && !paused ? SystemClock.uptimeMillis() - segmentStart : 0);
    }

    public void setRecordingPaused(boolean pause) {
        if (recording && pause != paused) {
            if (pause) {
                recordedMs = getRecordedMs();
            } else {
                segmentStart = SystemClock.uptimeMillis();
            }
            paused = pause;
        }
    }

    /** Ends the clip: writes it and reports onRecordEnd(1, path). */
    public void stopRecord() {
        if (!recording) {
            return;
        }
        long ms = getRecordedMs();
        recording = false;
        paused = false;
        handler.removeCallbacks(statusTask);
        VideoParams vp = getRecordParams();
        float seconds = ms / 1000f;
        int result = 1;
        if (!TextUtils.isEmpty(recordPath)) {
            if (!new StandInMedia(seconds, vp.getSourceWidth(), vp.getSourceHeight(), audioEnabled && audioPath == null).write(recordPath)) {
                result = -5;
            }
        }
        if (!TextUtils.isEmpty(audioPath)) {
            new StandInMedia(seconds, 0, 0, true).write(audioPath);
        }
        audioPath = null;
        Intent intent = RecordListener.createResultIntent(recordType, RecordListener.STATUS_END);
        intent.putExtra("result", result);
        intent.putExtra("result_info", recordPath);
        getContext().getApplicationContext().sendBroadcast(intent);
    }

    public boolean isRecording() {
        return recording;
    }

    public boolean isRecordRunning() {
        return recording && !paused;
    }

    public boolean isLiveRecording() {
        return recording && recordType == RecordListener.SOURCE_LIVE;
    }

    public boolean isEngineBusy() {
        return recording || screenshotting;
    }

    public VideoParams getRecordParams() {
        return RecorderManager.getInstance().getParams().getVideoParams();
    }

    public RecorderManager.IntPair getVideoSize() {
        VideoParams vp = getRecordParams();
        return new RecorderManager.IntPair(vp.getSourceWidth(), vp.getSourceHeight());
    }

    public int getRecordWidth() {
        return getRecordParams().getSourceWidth();
    }

    public int getRecordHeight() {
        return getRecordParams().getSourceHeight();
    }

    public void release() {
        if (recording) {
            stopRecord();
        }
        handler.removeCallbacks(statusTask);
        prepared = false;
        cameraOpen = false;
        if (current == this) {
            current = null;
        }
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
        flashEnabled = false;
    }

    public boolean isFlashEnabled() {
        return flashEnabled;
    }

    /** @return false on the front camera, which has no flash */
    public boolean setFlashEnabled(boolean enabled) {
        if (frontCamera) {
            return false;
        }
        flashEnabled = enabled;
        return true;
    }

    public List<String> getSupportedFocusModes() {
        return Arrays.asList("auto", "continuous-video");
    }

    public void autoFocus() {
    }

    public int getBeautyLevel() {
        return beautyLevel;
    }

    public void setBeautyLevel(int level) {
        beautyLevel = level;
    }

    public void setZoomHandler(ICameraZoomHandler handler) {
        zoomHandler = handler;
    }

    public int getZoomLevel() {
        return zoomHandler != null ? Math.min(zoomHandler.getZoom(), getMaxZoom()) : zoomLevel;
    }

    public int getMaxZoom() {
        return 10;
    }

    public boolean setExposure(int exposure) {
        return true;
    }

    public boolean setFilterLevel(int level) {
        return true;
    }

    public void setFilterPath(String path) {
        filterPath = path;
    }

    public void setColorEffect(String effect) {
        colorEffect = effect;
    }

    public String getColorEffect() {
        return colorEffect;
    }

    public void setAudioFilter(AudioFilter filter) {
        audioFilter = filter;
    }

    public void setAudioEnabled(boolean enabled) {
        audioEnabled = enabled;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setOsdEnabled(boolean enabled) {
        osdEnabled = enabled;
    }

    public void onMediaPlayersChanged() {
    }

    public void syncMediaPlayers() {
    }

    public void setScreenshotMode(boolean capturePreview) {
        screenshotMode = capturePreview;
    }

    public void setScreenshotPath(String path) {
        screenshotPath = path;
    }

    public void setScreenshotPending(boolean pending) {
        screenshotPending = pending;
    }

    public boolean isScreenshotting() {
        return screenshotting;
    }

    /** Saves a blank frame of the asked size (there is no picture) and reports it. */
    public void takeScreenshot(int width, int height, int quality, boolean isScreenshot) throws RecorderStateException {
        if (screenshotting) {
            throw new RecorderStateException("正在截图中...");
        }
        screenshotting = true;
        VideoParams vp = getRecordParams();
        int w = width > 0 ? width : vp.getSourceWidth();
        int h = height > 0 ? height : vp.getSourceHeight();
        Bitmap frame = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
        boolean ok = screenshotPath != null && BitmapUtils.saveBitmapToFile(frame, quality, screenshotPath);
        frame.recycle();
        getContext().getApplicationContext().sendBroadcast(ok ? RecordListener.createIntent(0, screenshotPath)
                : RecordListener.createIntent(-20, "截图失败"));
    }

    public void finishScreenshot() {
        screenshotting = false;
        screenshotPending = false;
    }
}
