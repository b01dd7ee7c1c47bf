// Stand-in for the RD recorder's com.rd.recorder.params.AudioParams (encoder audio settings).
package com.rd.recorder.params;

public class AudioParams {
    private int sampleRate = 44100;
    private int channelCount = 1;
    private int audioBitrate = 64000;

    public AudioParams() {
    }

    public AudioParams(int sampleRate, int channelCount, int audioBitrate) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.audioBitrate = audioBitrate;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public int getAudioBitrate() {
        return audioBitrate;
    }
}
