// Stand-in for the RD recorder's com.rd.recorder.api.IRecorderCallBack (recorder events for the app).
package com.rd.recorder.api;

public interface IRecorderCallBack {
    /** what 1: ready */
    void onPrepared(int what, String msg);

    /** what -2: the camera did not open */
    void onCamera(int what, String msg);

    /** what -101: permissions missing */
    void onPermissionFailed(int what, String msg);

    /** what 1: started */
    void onRecordBegin(int what, String msg);

    /** what &gt;= 1: a clip was written */
    void onRecordEnd(int what, String msg);

    void onRecordFailed(int what, String msg);

    /** @param position recorded length in ms */
    void onGetRecordStatus(int position, int recordFPS, int delayed);
}
