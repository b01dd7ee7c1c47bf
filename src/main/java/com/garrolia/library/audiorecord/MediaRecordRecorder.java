/*
 * Records microphone audio as AAC in an MPEG-4 file at filePath using MediaRecorder. initRecorder
 * configures a new recorder, recordStart prepares and starts it, and recordStop stops and releases
 * it, so initRecorder must run again before each new recording. While a recorder exists, getMicDB
 * samples its peak amplitude every SPACE ms through a Handler bound to the looper of the thread
 * that created this object.
 */
package com.garrolia.library.audiorecord;

import android.media.MediaRecorder;
import android.os.Handler;

import java.io.IOException;

/**
 * MediaRecorder录音，录音格式aac、m4a、amr
 */

public class MediaRecordRecorder implements IAudioRecorder {
    private String filePath;
    private MediaRecorder mMediaRecorder;
    private boolean isRecord = false;
    /**
     * Reference amplitude; with 1, the decibel value is 20 times log10 of the raw peak.
     */
    private int BASE = 1;
    private int SPACE = 100;// 间隔取样时间
    private double db;

    private Handler mHandler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getMicDB();
        }
    };

    public MediaRecordRecorder(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public void initRecorder() {

        mMediaRecorder = new MediaRecorder();
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);//音频输入源(麦克风)
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);//设置输出格式(aac)*推荐aac格式不会失真
        mMediaRecorder.setAudioSamplingRate(44100);//设置采样率,音频文件最标准采样率(8000,16000,22050,24000,44100,48000)
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mMediaRecorder.setAudioEncodingBitRate(96000);//音频编码比特率(96000)
        mMediaRecorder.setOutputFile(filePath);
    }

    @Override
    public int recordStart() {
        int state = RECORD_STATE.STATE_RECORDING;
        // A second call while recording returns STATE_RECORDING without touching the recorder.
        if (!isRecord) {
            if (mMediaRecorder != null) {
                try {
                    mMediaRecorder.prepare();
                    mMediaRecorder.start();
                    isRecord = true;
                    getMicDB();//测试动画支持
                    return state;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Reached when initRecorder was not called or prepare threw an IOException.
            state = RECORD_STATE.STATE_ERROR;
        }
        return state;
    }

    @Override
    public void recordStop() {
        if (mMediaRecorder != null) {
            isRecord = false;

            try {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured,
                // e.g. right after start; it is caught so that release still runs.
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mMediaRecorder.release();

            mMediaRecorder = null;
        }
    }

    /**
     * 获取音量(一直延迟调用)
     * <p/>
     * 录音音量说明：
     * maxAmplitude是MediaRecorder调用getMaxAmplitude()所获得的从上次调用该方法到现在这个时间段内的最大振幅;
     * <p/>
     * 分贝计算 ： DB = 20 * lg(振幅值);
     */
    private void getMicDB() {
        if (mMediaRecorder != null) {
            // getMaxAmplitude returns the peak since its last call, so each sample covers only the
            // last interval; e.g. a peak of 1000 gives 60 dB, and peaks of 1 or 0 give 0.
            double ratio = (double) mMediaRecorder.getMaxAmplitude() / BASE;
            db = 0;// 分贝
            if (ratio > 1) {
                db = 20 * Math.log10(ratio);
            }
            // Re-posts itself, so sampling continues until recordStop sets the recorder to null.
            mHandler.postDelayed(runnable, SPACE);
        }
    }
}
