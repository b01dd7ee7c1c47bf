// Stand-in for the RD SDK's com.rd.vecore.models.AETextFocusTimeLine (frames where an AE text is in focus).
package com.rd.vecore.models;

public class AETextFocusTimeLine {
    private float startFrame, endFrame;

    public AETextFocusTimeLine(float startFrame, float endFrame) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public float getStartFrame() {
        return startFrame;
    }

    public void setStartFrame(float startFrame) {
        this.startFrame = startFrame;
    }

    public float getEndFrame() {
        return endFrame;
    }

    public void setEndFrame(float endFrame) {
        this.endFrame = endFrame;
    }
}
