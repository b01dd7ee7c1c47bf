/*
 * Holds one effect type and the span, in seconds, over which it applies; it has no setters, so an
 * instance keeps the values it was built with.
 */
package com.talralio.model;

import com.rd.vecore.models.EffectType;

/**
 * A special effect applied to the short video between two times (seconds).
 */
public class EffectInfo {
    /**
     * Gson writes and restores these private fields directly when EffectInfoListConverter stores
     * or reads an effect list.
     */
    private EffectType effectType;
    private float startTime;
    private float endTime;

    public EffectInfo(EffectType effectType, float startTime, float endTime) {
        this.effectType = effectType;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public EffectType getEffectType() {
        return effectType;
    }

    public float getStartTime() {
        return startTime;
    }

    public float getEndTime() {
        return endTime;
    }
}
