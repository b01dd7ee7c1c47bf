// Stand-in for the RD recorder's com.rd.recorder.ShotRequest (one screenshot request).
package com.rd.recorder;

public class ShotRequest {
    public interface Callback {
        void onBitmap(ShotRequest request);
    }

    public Callback callback;
    public String path;

    public ShotRequest(String path, Callback callback) {
        this.path = path;
        this.callback = callback;
    }
}
