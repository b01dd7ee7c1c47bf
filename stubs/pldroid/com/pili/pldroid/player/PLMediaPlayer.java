// Stand-in for com.pili.pldroid.player.PLMediaPlayer (Qiniu PLDroidPlayer, native): the same calls on top of android.media.MediaPlayer.
package com.pili.pldroid.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.HashMap;

public class PLMediaPlayer {
    public static final int MEDIA_INFO_VIDEO_RENDERING_START = MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START;
    public static final int MEDIA_INFO_BUFFERING_START = MediaPlayer.MEDIA_INFO_BUFFERING_START;
    public static final int MEDIA_INFO_BUFFERING_END = MediaPlayer.MEDIA_INFO_BUFFERING_END;
    /** Error code handed to OnErrorListener for any failure of the underlying player. */
    public static final int ERROR_CODE_UNKNOWN = -1;

    private final MediaPlayer player = new MediaPlayer();
    private final Context context;
    /**
     * Only getAVOptions reads this field. The library player applies its options, such as timeouts
     * and decoding mode, but nothing here does.
     */
    private final AVOptions options;
    private long prepareStartedAt;
    private int videoWidth;
    private int videoHeight;

    public PLMediaPlayer(Context context, AVOptions options) {
        this.context = context;
        this.options = options != null ? options : new AVOptions();
    }

    public AVOptions getAVOptions() {
        return options;
    }

    public void setDataSource(String path) throws IOException {
        try {
            player.setDataSource(context, android.net.Uri.parse(path));
        } catch (IllegalArgumentException | IllegalStateException | SecurityException e) {
            throw new IOException("cannot open " + path, e);
        }
    }

    public void prepareAsync() {
        prepareStartedAt = SystemClock.elapsedRealtime();
        player.prepareAsync();
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public void stop() {
        player.stop();
    }

    public void release() {
        player.release();
    }

    public boolean isPlaying() {
        try {
            return player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public long getDuration() {
        return player.getDuration();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public void seekTo(long msec) {
        player.seekTo((int) msec);
    }

    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    public void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    public void setWakeMode(Context context, int mode) {
        player.setWakeMode(context, mode);
    }

    /**
     * Empty body: the flag is ignored and no extra logging appears, whereas the library player
     * turns its own logs on or off.
     */
    public void setDebugLoggingEnabled(boolean enabled) {
    }

    /** Frames per second of the stream; the framework player does not tell, so 0. */
    public int getVideoFps() {
        return 0;
    }

    /** Bits per second of the stream; the framework player does not tell, so 0. */
    public long getVideoBitrate() {
        return 0;
    }

    /**
     * This stays 0 until the framework reports a size through the wrapper that
     * setOnVideoSizeChangedListener installs. That wrapper is installed even for a null listener,
     * but if the setter is never called, width and height stay 0. The library player reports the
     * decoded size.
     */
    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    /** What is known of the stream. */
    public HashMap<String, String> getMetadata() {
        HashMap<String, String> meta = new HashMap<>();
        meta.put("width", String.valueOf(videoWidth));
        meta.put("height", String.valueOf(videoHeight));
        return meta;
    }

    public void setOnPreparedListener(final OnPreparedListener listener) {
        player.setOnPreparedListener(listener == null ? null : new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                listener.onPrepared(PLMediaPlayer.this, (int) (SystemClock.elapsedRealtime() - prepareStartedAt));
            }
        });
    }

    public void setOnCompletionListener(final OnCompletionListener listener) {
        player.setOnCompletionListener(listener == null ? null : new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.onCompletion(PLMediaPlayer.this);
            }
        });
    }

    public void setOnErrorListener(final OnErrorListener listener) {
        player.setOnErrorListener(listener == null ? null : new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // The framework's what and extra codes are dropped, and every failure reaches the
                // listener as ERROR_CODE_UNKNOWN. The library player passes codes that tell
                // failures apart.
                return listener.onError(PLMediaPlayer.this, ERROR_CODE_UNKNOWN);
            }
        });
    }

    public void setOnInfoListener(final OnInfoListener listener) {
        player.setOnInfoListener(listener == null ? null : new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                return listener.onInfo(PLMediaPlayer.this, what, extra);
            }
        });
    }

    public void setOnBufferingUpdateListener(final OnBufferingUpdateListener listener) {
        player.setOnBufferingUpdateListener(listener == null ? null : new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                listener.onBufferingUpdate(PLMediaPlayer.this, percent);
            }
        });
    }

    public void setOnVideoSizeChangedListener(final OnVideoSizeChangedListener listener) {
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                videoWidth = width;
                videoHeight = height;
                if (listener != null) {
                    listener.onVideoSizeChanged(PLMediaPlayer.this, width, height);
                }
            }
        });
    }

    public interface OnPreparedListener {
        void onPrepared(PLMediaPlayer mp, int preparedTime);
    }

    public interface OnCompletionListener {
        void onCompletion(PLMediaPlayer mp);
    }

    public interface OnErrorListener {
        boolean onError(PLMediaPlayer mp, int errorCode);
    }

    public interface OnInfoListener {
        boolean onInfo(PLMediaPlayer mp, int what, int extra);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(PLMediaPlayer mp, int percent);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(PLMediaPlayer mp, int width, int height);
    }
}
