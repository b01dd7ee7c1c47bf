// Stand-in for the RD recorder's com.rd.recorder.api.ICameraPreviewer (camera preview source).
package com.rd.recorder.api;

public interface ICameraPreviewer {
    void release();
}
