// Stand-in for the RD SDK's com.rd.vecore.models.MVInfo (an MV template's description).
package com.rd.vecore.models;

public interface MVInfo {
    int getId();

    String getName();

    String getIcon();

    float getHeadDuration();

    float getLastDuration();
}
