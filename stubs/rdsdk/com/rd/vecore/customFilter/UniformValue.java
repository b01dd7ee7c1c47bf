// Stand-in for the RD SDK's com.rd.vecore.customFilter.UniformValue (a shader uniform over a time range).
package com.rd.vecore.customFilter;

import android.renderscript.Matrix4f;

public class UniformValue {
    public enum Interpolation {
        Linear, Constant
    }

    private final Object value;
    private int timelineFrom, timelineTo;
    private Interpolation interpolation = Interpolation.Linear;

    public UniformValue(int value) {
        this.value = value;
    }

    public UniformValue(float value) {
        this.value = new float[]{value};
    }

    public UniformValue(float[] values) {
        this.value = values;
    }

    public UniformValue setTimeline(int from, int to, Interpolation interpolation) {
        timelineFrom = from;
        timelineTo = to;
        this.interpolation = interpolation;
        return this;
    }

    public int getTimelineFrom() {
        return timelineFrom;
    }

    public int getTimelineTo() {
        return timelineTo;
    }

    public Interpolation getInterpolation() {
        return interpolation;
    }

    public Object getValue() {
        return value;
    }

    public int getIntegerValue() {
        return value instanceof Integer ? (Integer) value : 0;
    }

    public float[] getFloatArrayValue() {
        return value instanceof float[] ? (float[]) value : null;
    }

    public Matrix4f getMat4Value() {
        float[] a = getFloatArrayValue();
        return a != null && a.length == 16 ? new Matrix4f(a) : null;
    }
}
