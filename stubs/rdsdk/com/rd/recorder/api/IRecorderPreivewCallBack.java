// Stand-in for the RD recorder's com.rd.recorder.api.IRecorderPreivewCallBack (preview frame callback).
package com.rd.recorder.api;

public interface IRecorderPreivewCallBack {
    void onPreviewFrame(byte[] data, int width, int height);
}
