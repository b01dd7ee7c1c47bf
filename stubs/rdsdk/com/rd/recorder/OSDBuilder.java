// Stand-in for the RD recorder's com.rd.recorder.OSDBuilder (on-screen overlay drawn into the recording).
package com.rd.recorder;

import android.content.Context;
import android.graphics.Canvas;

public class OSDBuilder {
    public OSDBuilder(Context context) {
    }

    public void onDraw(Canvas canvas, int width, int height) {
    }
}
