/*
 * Defines a recorder lifecycle of initRecorder, then recordStart, then recordStop, with integer
 * state codes for the results and a callback type for volume levels in decibels.
 */
package com.garrolia.library.audiorecord;

public interface IAudioRecorder {
    /**
     * 初始化录音
     */
    void initRecorder();

    /**
     * 录音状态
     */
    interface RECORD_STATE {
        int STATE_RECORDING = 0;//录音中
        int STATE_SUCCESS = 1;//成功录音
        int STATE_ERROR = 2;//录音出错
    }

    /**
     * 开始录音
     *
     * @return 录音状态，出错时为STATE_ERROR
     */
    int recordStart();


    /**
     * 停止录音
     */
    void recordStop();


    interface DBCallBack {
        void dbCall(double db);
    }
}
