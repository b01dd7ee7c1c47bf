// Stand-in for the RD recorder's com.rd.recorder.LegacyRecorder (engine for Android before 4.3; see RecorderEngine).
package com.rd.recorder;

import android.content.Context;

public class LegacyRecorder extends RecorderEngine {
    public LegacyRecorder(Context context) {
        super(context);
    }
}
