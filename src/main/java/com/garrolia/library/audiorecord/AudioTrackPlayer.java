/*
 * Plays a raw PCM file from path in one shot. An AsyncTask reads the file into memory on a
 * background thread. Then, on the main thread, it creates a static-mode AudioTrack sized to the
 * whole buffer, fills it and starts it. Only one track is kept, and each call stops and releases
 * the previous one before loading the next. path must be set before playPCM_STATIC is called.
 */
package com.garrolia.library.audiorecord;

import android.annotation.SuppressLint;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class AudioTrackPlayer {


    /**
     * Path of the PCM file; it is read on the background thread each time playback starts.
     */
    public String path;


    private AudioTrack maudioTrack;
    /**
     * Whole file contents; set to null when reading fails, so onPostExecute skips playback.
     */
    byte[] databyte;

    public AudioTrackPlayer() {

    }

    /**
     * 把所有数据一次性写入AudioTrack，适合播放较短的音频。
     */
    @SuppressLint("StaticFieldLeak")
    public void playPCM_STATIC() {
        //释放上一个
        if (maudioTrack != null) {
            // The previous track is released when the next playback begins.
            maudioTrack.stop();
            maudioTrack.release();
            maudioTrack = null;
        }

        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                InputStream ins = null;
                try {
                    ins = new FileInputStream(new File(path));
                    //inputstream转byte
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    int data;
                    // Reads one byte per call until end of file; the entire file ends up in
                    // memory, and its length becomes the track's buffer size.
                    while ((data = ins.read()) != -1) {
                        bos.write(data);
                    }
                    databyte = bos.toByteArray();
                } catch (IOException e) {
                    e.printStackTrace();
                    databyte = null;
                } finally {
                    if (ins != null) {
                        try {
                            ins.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                return null;
            }

            // The AudioAttributes and AudioFormat builders need API 21, which this annotation
            // declares for the method.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            protected void onPostExecute(Void aVoid) {
                if (databyte == null) {
                    return;
                }
                //设置一些属性
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build();
                AudioFormat audioFormat = new AudioFormat.Builder()
                        .setSampleRate(16000)//设置采样率
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)//设置采样格式
                        .setChannelMask(AudioFormat.CHANNEL_IN_STEREO)//设置通道
                        .build();
                //初始化
                if (maudioTrack != null) {
                    maudioTrack.stop();
                    maudioTrack.release();
                    maudioTrack = null;
                }
                // MODE_STATIC needs a buffer at least as large as the data, so the file length is
                // passed; the bytes are played as 16-bit PCM at 16000 Hz.
                maudioTrack = new AudioTrack(audioAttributes,
                        audioFormat,
                        databyte.length,
                        AudioTrack.MODE_STATIC,
                        0);//指定会话ID
                maudioTrack.write(databyte, 0, databyte.length);

                //开始播放
                maudioTrack.play();
                // play() only starts the track, so this log runs right away, not when the sound
                // ends.
                Log.i("TAG", "STATIC模式播放完成");
            }
        }.execute();


    }
}
