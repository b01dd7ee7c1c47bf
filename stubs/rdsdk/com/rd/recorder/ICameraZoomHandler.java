// Stand-in for the RD recorder's com.rd.recorder.ICameraZoomHandler (pinch zoom of the camera).
package com.rd.recorder;

import android.view.MotionEvent;

public interface ICameraZoomHandler {
    /** @return true when the event was used for zooming */
    boolean onTouch(MotionEvent event);

    /** Called by the recorder with the camera's zoom range once it is open. */
    void onZoomRange(int maxZoom);

    int getZoom();
}
