// Stand-in for the RD SDK's com.rd.vecore.models.clip.ClipBounds (smallest position of a clip).
package com.rd.vecore.models.clip;

public class ClipBounds {
    public static int minX = 0;
    public static int minY = 0;
}
