// Stand-in for the RD recorder's com.rd.recorder.LiveSession (current live id).
package com.rd.recorder;

public class LiveSession {
    private static String sLiveId;

    public static void setLiveId(String liveId) {
        sLiveId = liveId;
    }

    public static String getLiveId() {
        return sLiveId;
    }

    public static void reset() {
        sLiveId = null;
    }
}
