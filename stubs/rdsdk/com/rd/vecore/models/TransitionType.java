// Stand-in for the RD SDK's com.rd.vecore.models.TransitionType (built-in transitions).
package com.rd.vecore.models;

public enum TransitionType {
    TRANSITION_NULL, TRANSITION_BLINK_BLACK, TRANSITION_BLINK_WHITE, TRANSITION_GRAY, TRANSITION_MASK
}
