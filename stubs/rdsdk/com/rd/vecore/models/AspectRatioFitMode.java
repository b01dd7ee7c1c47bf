// Stand-in for the RD SDK's com.rd.vecore.models.AspectRatioFitMode (how a picture fits its frame).
package com.rd.vecore.models;

public enum AspectRatioFitMode {
    KEEP_ASPECTRATIO, IGNORE_ASPECTRATIO, KEEP_ASPECTRATIO_EXPANDING
}
