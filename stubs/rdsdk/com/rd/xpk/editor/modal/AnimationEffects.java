// Stand-in for the RD SDK's com.rd.xpk.editor.modal.AnimationEffects (a built-in effect over a time range).
package com.rd.xpk.editor.modal;

public class AnimationEffects extends M {
    private final int effectType;

    public AnimationEffects(int effectType, int timelineFrom, int timelineTo) {
        this.effectType = effectType;
        setTimelineRange(timelineFrom, timelineTo);
    }

    public AnimationEffects(int effectType, int param, int timelineFrom, int timelineTo) {
        this(effectType, timelineFrom, timelineTo);
    }

    public int getEffectType() {
        return effectType;
    }
}
