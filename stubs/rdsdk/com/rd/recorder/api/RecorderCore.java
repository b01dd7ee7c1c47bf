// Stand-in for the RD recorder's com.rd.recorder.api.RecorderCore: the app's entry to the camera
// recorder, here on top of the tree's RecorderManager and the stand-in RecorderEngine.
package com.rd.recorder.api;

import android.content.Context;
import android.widget.RelativeLayout;

import com.rd.recorder.ICameraZoomHandler;
import com.rd.recorder.OSDBuilder;
import com.rd.recorder.RecorderEngine;
import com.rd.recorder.RecorderManager;

public class RecorderCore {
    private static RecorderConfig sConfig;
    private static ICameraZoomHandler sZoomHandler;
    private static String sColorEffect = "0";
    private static String sMaskPath;
    private static boolean sPreparing;

    private static RecorderManager manager() {
        return RecorderManager.getInstance();
    }

    private static RecorderEngine engine() {
        return RecorderEngine.getCurrent();
    }

    public static void setEncoderConfig(RecorderConfig config) {
        sConfig = config;
        manager().applyConfig(config);
    }

    public static void setCameraZoomHandler(ICameraZoomHandler handler) {
        sZoomHandler = handler;
        manager().setZoomHandler(handler);
    }

    /** Puts the camera view into the layout; the callback gets onPrepared(1, ..) when it is ready. */
    public static void onPrepare(RelativeLayout layout, IRecorderCallBack callback) {
        manager().prepare(layout, callback);
        if (sConfig != null) {
            manager().applyConfig(sConfig);
        }
        manager().setZoomHandler(sZoomHandler);
        if (sMaskPath != null) {
            manager().setOverlayPath(sMaskPath);
        }
        if (engine() != null) {
            engine().setColorEffect(sColorEffect);
        }
        manager().refreshPreview();
    }

    public static void recycleCameraView() {
        sPreparing = false;
        manager().release();
    }

    public static void unRegisterReceiver() {
        manager().unregisterRecordReceiver();
    }

    public static void onExit(Context context) {
        sPreparing = false;
        manager().destroy();
    }

    /** Orientation follows the activity only (no sensor). */
    public static void UnnableOrientation() {
    }

    public static void cameraAutoFocus() {
        if (engine() != null) {
            engine().autoFocus();
        }
    }

    public static void switchCamera() {
        if (engine() != null) {
            engine().switchCamera();
        }
    }

    public static boolean isFaceFront() {
        return manager().isFrontCamera();
    }

    public static boolean getFlashMode() {
        return manager().isFlashEnabled();
    }

    /** @return false where there is no flash (front camera) */
    public static boolean setFlashMode(boolean on) {
        return manager().setFlashEnabled(on);
    }

    public static boolean isSupportBeautify() {
        return manager().isBeautifySupported();
    }

    public static boolean isBeautifyEnabled() {
        return manager().isBeautifyEnabled();
    }

    public static void enableBeautify(boolean enable) {
        manager().setBeautifyEnabled(enable);
    }

    public static void setColorEffect(String effect) {
        sColorEffect = effect;
        if (engine() != null) {
            engine().setColorEffect(effect);
        }
    }

    /** Two filters side by side while the user swipes between them; proportion is the left one's share. */
    public static void setColorEffect(String left, String right, double proportion) {
        setColorEffect(proportion >= 0.5f ? left : right);
    }

    public static void setMaskPath(String maskPath) {
        sMaskPath = maskPath;
        manager().setOverlayPath(maskPath);
    }

    public static void setAudioFilter(AudioFilter filter) {
        manager().setAudioFilter(filter);
    }

    public static boolean isRegistedOsd() {
        return manager().hasOsdBuilder();
    }

    public static void registerOSD(OSDBuilder builder) {
        manager().setOsdBuilder(builder);
    }

    /** True from startRecord until the recorder has begun. */
    public static boolean isPreparing() {
        if (sPreparing && isRecording()) {
            sPreparing = false;
        }
        return sPreparing;
    }

    public static boolean isRecording() {
        return manager().isRecording();
    }

    /**
     * Records a clip: onRecordBegin, then onGetRecordStatus, and onRecordEnd after {@link #stopRecord()}.
     *
     * @param speed recording speed (kept by the caller for the clip)
     */
    public static void startRecord(String videoPath, String audioPath, double speed) {
        if (engine() == null) {
            return;
        }
        sPreparing = true;
        engine().setAudioPath(audioPath);
        manager().startRecord(videoPath, null, null, null, 0);
        if (!isRecording()) {
            sPreparing = false;
        }
    }

    public static void stopRecord() {
        sPreparing = false;
        if (engine() != null) {
            engine().stopRecord();
        }
    }
}
