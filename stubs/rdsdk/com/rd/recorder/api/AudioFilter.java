// Stand-in for the RD recorder's com.rd.recorder.api.AudioFilter (voice change while recording).
package com.rd.recorder.api;

public class AudioFilter {
    private final int type;
    private final float pitch;

    public AudioFilter(int type, float pitch) {
        this.type = type;
        this.pitch = pitch;
    }

    public int getType() {
        return type;
    }

    public float getPitch() {
        return pitch;
    }
}
