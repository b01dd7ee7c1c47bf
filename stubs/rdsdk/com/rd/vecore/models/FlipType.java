// Stand-in for the RD SDK's com.rd.vecore.models.FlipType (mirroring of a picture).
package com.rd.vecore.models;

public enum FlipType {
    FLIP_TYPE_NONE, FLIP_TYPE_HORIZONTAL, FLIP_TYPE_VERTICAL
}
