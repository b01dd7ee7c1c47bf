/*
 * initRecorder creates the AudioRecord; recordStart starts it along with a background thread that
 * copies PCM buffers to the raw file and reports an RMS volume per buffer. recordStop clears the
 * volatile mRecording flag, stops the AudioRecord, waits up to a second for the thread, releases
 * the recorder and converts the raw file to WAV. It reports to the displayer only if writing and
 * conversion both succeeded. Because stop sets mRecord to null, initRecorder must run again before
 * each new recording.
 */
package com.garrolia.library.audiorecord;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Records 16 kHz mono 16-bit PCM from the microphone into the raw file; on stop it writes the
 * WAV file (header + PCM) and tells the UI displayer its path and the duration. While recording
 * the displayer gets the volume.
 */
public class AudioRecordRecorder implements IAudioRecorder {
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    private final String mRawPath;
    private final String mWavPath;
    private AudioRecorderUIPlayer mDisplayer;
    private AudioRecord mRecord;
    private int mBufferSize;
    private volatile boolean mRecording;
    private volatile boolean mWriteFailed;
    private Thread mThread;
    private long mStartTime;

    public AudioRecordRecorder(String rawPath, String wavPath) {
        mRawPath = rawPath;
        mWavPath = wavPath;
    }

    public void setUIDisplayer(AudioRecorderUIPlayer displayer) {
        mDisplayer = displayer;
    }

    @Override
    public void initRecorder() {
        // The buffer is the platform minimum for this format but never under 2048 bytes; a
        // negative error code from getMinBufferSize also becomes 2048.
        mBufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING), 2048);
        try {
            mRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, mBufferSize);
        } catch (Exception e) {
            // A failed construction leaves mRecord null, which recordStart reports as STATE_ERROR.
            mRecord = null;
        }
    }

    @Override
    public int recordStart() {
        if (mRecording) {
            return RECORD_STATE.STATE_RECORDING;
        }
        if (mRecord == null) {
            return RECORD_STATE.STATE_ERROR;
        }
        try {
            mRecord.startRecording();
        } catch (Exception e) {
            return RECORD_STATE.STATE_ERROR;
        }
        // Cleared here so a write failure from an earlier recording does not block this
        // recording's WAV.
        mWriteFailed = false;
        mRecording = true;
        mStartTime = System.currentTimeMillis();
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                writeRaw();
            }
        }, "AudioRecordRecorder");
        mThread.start();
        return RECORD_STATE.STATE_RECORDING;
    }

    private void writeRaw() {
        byte[] buffer = new byte[mBufferSize];
        OutputStream out = null;
        try {
            // FileOutputStream truncates the raw file, so each recording starts from empty; if the
            // file can't be opened, mWriteFailed is set.
            out = new FileOutputStream(mRawPath);
            while (mRecording) {
                int read = mRecord.read(buffer, 0, buffer.length);
                // Negative read results are error codes and are skipped; the loop keeps polling
                // until mRecording is cleared.
                if (read > 0) {
                    out.write(buffer, 0, read);
                    if (mDisplayer != null) {
                        mDisplayer.onVolume(volume(buffer, read));
                    }
                }
            }
        } catch (IOException e) {
            mWriteFailed = true;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Root mean square of the samples relative to full scale (0..1). */
    private static double volume(byte[] data, int length) {
        double sum = 0;
        int samples = length / 2;
        for (int i = 0; i + 1 < length; i += 2) {
            // Samples are little-endian: the low byte is masked to 0..255 and the high byte is
            // shifted with its sign, e.g. 0x00, 0x40 gives 16384, and a buffer of such samples
            // gives a volume of about 0.5.
            short s = (short) ((data[i] & 0xff) | (data[i + 1] << 8));
            sum += s * (double) s;
        }
        return samples == 0 ? 0 : Math.sqrt(sum / samples) / Short.MAX_VALUE;
    }

    @Override
    public void recordStop() {
        if (!mRecording) {
            return;
        }
        mRecording = false;
        // Duration is the wall-clock time from recordStart to this call, in milliseconds, e.g.
        // 3200 for a 3.2 s recording.
        long duration = System.currentTimeMillis() - mStartTime;
        try {
            mRecord.stop();
        } catch (Exception ignored) {
        }
        try {
            mThread.join(1000);
        } catch (InterruptedException ignored) {
        }
        mRecord.release();
        mRecord = null;
        // The WAV is built only when the writer hit no I/O error; a failed write or conversion
        // produces no onFinished call.
        boolean ok = !mWriteFailed && rawToWav(mRawPath, mWavPath);
        if (ok && mDisplayer != null) {
            mDisplayer.onFinished(duration, mWavPath);
        }
    }

    /** Writes the WAV file: a 44-byte RIFF header and the PCM data. */
    static boolean rawToWav(String rawPath, String wavPath) {
        InputStream in = null;
        OutputStream out = null;
        try {
            long dataLength = new java.io.File(rawPath).length();
            in = new FileInputStream(rawPath);
            out = new FileOutputStream(wavPath);
            // 16000 samples per second times 2 bytes per mono 16-bit sample gives 32000 bytes per
            // second.
            int byteRate = SAMPLE_RATE * 2;
            byte[] h = new byte[44];
            writeAscii(h, 0, "RIFF");
            // The RIFF size is the file length minus 8, i.e. the 36 header bytes after this field
            // plus the PCM data, e.g. 32000 data bytes give 32036.
            writeInt(h, 4, (int) (dataLength + 36));
            writeAscii(h, 8, "WAVEfmt ");
            writeInt(h, 16, 16);
            // Bytes 20 and 22 set format 1 (PCM) and 1 channel, and bytes 32 and 34 set block
            // align 2 and 16 bits per sample; the upper bytes stay 0 from the new array.
            h[20] = 1;
            h[22] = 1;
            writeInt(h, 24, SAMPLE_RATE);
            writeInt(h, 28, byteRate);
            h[32] = 2;
            h[34] = 16;
            writeAscii(h, 36, "data");
            writeInt(h, 40, (int) dataLength);
            out.write(h);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void writeAscii(byte[] b, int offset, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[offset + i] = (byte) s.charAt(i);
        }
    }

    private static void writeInt(byte[] b, int offset, int v) {
        // Written in little-endian order, as WAV requires: 36 is written as 36, 0, 0, 0.
        b[offset] = (byte) v;
        b[offset + 1] = (byte) (v >> 8);
        b[offset + 2] = (byte) (v >> 16);
        b[offset + 3] = (byte) (v >> 24);
    }
}
