// Stand-in for the RD recorder's com.rd.recorder.CustomRecorder (recording of frames the app feeds in):
// nothing is encoded here; it only keeps its state.
package com.rd.recorder;

import android.content.Context;

import com.rd.recorder.api.IRecorderSourceCustom;

public class CustomRecorder implements IRecorderSourceCustom {
    private boolean streaming;

    public CustomRecorder(Context context) {
    }

    public void startRecord(int type, String path, String imagePath, double rotateDegrees) throws RecorderStateException {
        if (streaming) {
            throw new RecorderStateException(-1, "正在录制中");
        }
        streaming = true;
    }

    public boolean isLiveActive() {
        return streaming;
    }

    @Override
    public boolean isStreaming() {
        return streaming;
    }

    @Override
    public void release() {
        streaming = false;
    }
}
