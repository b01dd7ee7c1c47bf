// Stand-in for the RD recorder's com.rd.recorder.RecorderHintCallBack (live hints).
package com.rd.recorder;

import com.rd.recorder.api.IRecorderCallBack;

public interface RecorderHintCallBack extends IRecorderCallBack {
    void onHint(int what, String msg);
}
