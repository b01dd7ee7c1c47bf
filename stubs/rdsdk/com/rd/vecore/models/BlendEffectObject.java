// Stand-in for the RD SDK's com.rd.vecore.models.BlendEffectObject (an effect blended over the video).
package com.rd.vecore.models;

public class BlendEffectObject {
    private final String path;
    private float startTime, endTime;

    public BlendEffectObject(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public BlendEffectObject setTimelineRange(float start, float end) {
        startTime = start;
        endTime = end;
        return this;
    }

    public float getStartTime() {
        return startTime;
    }

    public float getEndTime() {
        return endTime;
    }
}
