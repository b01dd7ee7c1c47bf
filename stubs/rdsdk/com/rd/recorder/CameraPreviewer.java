// Stand-in for the RD recorder's com.rd.recorder.CameraPreviewer (camera preview without recording): no camera here.
package com.rd.recorder;

import com.rd.recorder.api.ICameraPreviewer;

public class CameraPreviewer implements ICameraPreviewer {
    @Override
    public void release() {
    }
}
