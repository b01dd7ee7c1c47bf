// Stand-in for the RD recorder's com.rd.recorder.Recorder (native recorder API): the vendor's video
// encryption is not available, so nothing is encrypted.
package com.rd.recorder;

public class Recorder {
    /** @return -1: not done */
    public static int apiRDVideoEncypt(String videoPath) {
        return -1;
    }

    /** @return 0: not an encrypted video */
    public static int apiIsRDEncyptVideo(String videoPath) {
        return 0;
    }
}
