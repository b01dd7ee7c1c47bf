// Stand-in for the RD recorder's com.rd.recorder.api.IRecorderCallBackShot (recorder events with screenshots).
package com.rd.recorder.api;

public interface IRecorderCallBackShot extends IRecorderCallBack {
    void onScreenShot(int result, String path);
}
