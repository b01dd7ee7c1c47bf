// Stand-in for the RD SDK's com.rd.vecore.models.EffectType (special effects on a time range; SLOW..REVERSE are the time effects, TREMBLE..SPOTLIGHT the animated ones).
package com.rd.vecore.models;

public enum EffectType {
    SLOW, REPEAT, REVERSE, TREMBLE, HEARTBEAT, AWAKENE, SPOTLIGHT
}
