// Stand-in for the RD recorder's com.rd.recorder.api.IRecorderSourceCustom (app-fed recording source).
package com.rd.recorder.api;

public interface IRecorderSourceCustom {
    boolean isStreaming();

    void release();
}
