// Stand-in for the RD SDK's com.rd.animation.keyframe.Keyframe (a value from a start frame/time).
package com.rd.animation.keyframe;

public class Keyframe<T> {
    public T value;
    private final float frame;
    private final float time;

    public Keyframe(T value, float frame, float time) {
        this.value = value;
        this.frame = frame;
        this.time = time;
    }

    public float getFrame() {
        return frame;
    }

    /** seconds */
    public float getTime() {
        return time;
    }
}
