package com.garrolia.library.audiorecord;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Hands the recorder's volume, duration and finished file to the screen, on the main thread.
 */
public class AudioRecorderUIPlayer {

    /** What the screen hears of a recording. */
    public interface AudioRecorderInterface {
        void audioPath(String audioPath);

        void audioVolumeRate(double rate);

        void audioDuration(long duration);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Context mContext;
    private AudioRecorderInterface mAudio;

    public AudioRecorderUIPlayer(Context context) {
        mContext = context;
    }

    public void setAudio(AudioRecorderInterface audio) {
        mAudio = audio;
    }

    /** Volume as a rate from 0 to 1. */
    public void onVolume(final double rate) {
        post(new Runnable() {
            @Override
            public void run() {
                mAudio.audioVolumeRate(rate);
            }
        });
    }

    /** The recording is finished: its length (ms) and its WAV file. */
    public void onFinished(final long durationMs, final String path) {
        post(new Runnable() {
            @Override
            public void run() {
                mAudio.audioDuration(durationMs);
                mAudio.audioPath(path);
            }
        });
    }

    private void post(final Runnable r) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mAudio != null) {
                    r.run();
                }
            }
        });
    }
}
