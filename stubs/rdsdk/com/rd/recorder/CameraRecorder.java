// Stand-in for the RD recorder's com.rd.recorder.CameraRecorder (camera engine; see RecorderEngine).
package com.rd.recorder;

import android.content.Context;

/**
 * Keeps beautify, overlay and filter settings as plain fields; beautify starts from
 * RecorderManager's params.
 */
public class CameraRecorder extends RecorderEngine {
    private final String userName;
    private boolean beautify;
    private String overlayPath;
    private String cameraFilter;

    public CameraRecorder(Context context, String userName) {
        super(context);
        this.userName = userName;
        beautify = RecorderManager.getInstance().getParams().isEnableBeautify();
    }

    public void applyBeautify(boolean enabled) {
        beautify = enabled;
    }

    public boolean isBeautifyApplied() {
        return beautify;
    }

    public void refreshCrop() {
    }

    public void setCameraFilter(String type, String opacity, double angle) {
        cameraFilter = type;
    }

    public void setCameraParams(int radius, int width, double angle) {
    }

    /** Picture drawn over the camera image (e.g. a mask). */
    public void setOverlayPath(String overlayPath) {
        this.overlayPath = overlayPath;
    }

    public String getOverlayPath() {
        return overlayPath;
    }
}
