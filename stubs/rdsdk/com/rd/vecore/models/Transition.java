// Stand-in for the RD SDK's com.rd.vecore.models.Transition (how one scene passes to the next).
package com.rd.vecore.models;

public class Transition {
    private final TransitionType type;
    private final int filterId;
    private float duration = 1f;
    private String parameter;

    public Transition(TransitionType type) {
        this.type = type;
        filterId = -1;
    }

    /** A transition drawn by a registered custom filter. */
    public Transition(int filterId, String parameter) {
        type = TransitionType.TRANSITION_NULL;
        this.filterId = filterId;
        this.parameter = parameter;
    }

    public TransitionType getType() {
        return type;
    }

    public int getFilterId() {
        return filterId;
    }

    public String getParameter() {
        return parameter;
    }

    public float getDuration() {
        return duration;
    }

    public Transition setDuration(float duration) {
        this.duration = duration;
        return this;
    }
}
