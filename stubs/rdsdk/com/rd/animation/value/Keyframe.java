// Stand-in for the RD SDK's com.rd.animation.value.Keyframe (a value over a range of frames).
package com.rd.animation.value;

public class Keyframe<T> {
    public T value;
    public float startTime;
    public float endTime;

    public Keyframe(T value, float startTime, float endTime) {
        this.value = value;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public float getStartTime() {
        return startTime;
    }

    public float getEndTime() {
        return endTime;
    }
}
