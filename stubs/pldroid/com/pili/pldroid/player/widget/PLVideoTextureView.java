// Stand-in for com.pili.pldroid.player.widget.PLVideoTextureView (Qiniu PLDroidPlayer, native): a TextureView with a PLMediaPlayer behind it; start() plays once the path is prepared.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;

import java.io.IOException;

public class PLVideoTextureView extends FrameLayout {
    public static final int ASPECT_RATIO_ORIGIN = 0;
    public static final int ASPECT_RATIO_FIT_PARENT = 1;
    public static final int ASPECT_RATIO_PAVED_PARENT = 2;
    public static final int ASPECT_RATIO_16_9 = 3;
    public static final int ASPECT_RATIO_4_3 = 4;

    private final TextureView textureView;
    private Surface surface;
    private PLMediaPlayer player;
    private AVOptions avOptions = new AVOptions();
    private boolean looping;
    private boolean prepared;
    private boolean startWhenPrepared;
    private int displayAspectRatio = ASPECT_RATIO_FIT_PARENT;
    private PLMediaPlayer.OnPreparedListener onPreparedListener;
    private PLMediaPlayer.OnCompletionListener onCompletionListener;
    private PLMediaPlayer.OnErrorListener onErrorListener;
    private PLMediaPlayer.OnInfoListener onInfoListener;
    private PLMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener;
    private PLMediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener;

    public PLVideoTextureView(Context context) {
        this(context, null);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
                surface = new Surface(st);
                if (player != null) {
                    player.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture st) {
            }
        });
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public void setAVOptions(AVOptions options) {
        avOptions = options != null ? options : new AVOptions();
    }

    /**
     * Empty body: the flag is ignored, unlike in the library view, which toggles its player's
     * logging.
     */
    public void setDebugLoggingEnabled(boolean enabled) {
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    /**
     * Only getDisplayAspectRatio reads the stored mode and no measuring uses it, so the texture
     * always fills the whole view. The library view sizes its video by this mode, for example
     * keeping 16:9 or the source ratio.
     */
    public void setDisplayAspectRatio(int ratio) {
        displayAspectRatio = ratio;
        requestLayout();
    }

    public int getDisplayAspectRatio() {
        return displayAspectRatio;
    }

    /** Opens the path and prepares it; a failure is reported to the OnErrorListener. */
    public void setVideoPath(String path) {
        stopPlayback();
        prepared = false;
        player = new PLMediaPlayer(getContext(), avOptions);
        player.setLooping(looping);
        player.setOnPreparedListener(new PLMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(PLMediaPlayer mp, int preparedTime) {
                prepared = true;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(mp, preparedTime);
                }
                if (startWhenPrepared) {
                    mp.start();
                }
            }
        });
        player.setOnCompletionListener(onCompletionListener);
        player.setOnErrorListener(onErrorListener);
        player.setOnInfoListener(onInfoListener);
        player.setOnBufferingUpdateListener(onBufferingUpdateListener);
        player.setOnVideoSizeChangedListener(onVideoSizeChangedListener);
        if (surface != null) {
            player.setSurface(surface);
        }
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            final PLMediaPlayer failed = player;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (onErrorListener != null) {
                        onErrorListener.onError(failed, PLMediaPlayer.ERROR_CODE_UNKNOWN);
                    }
                }
            });
        }
    }

    public void start() {
        startWhenPrepared = true;
        if (player != null && prepared) {
            player.start();
        }
    }

    public void pause() {
        startWhenPrepared = false;
        if (player != null && prepared) {
            player.pause();
        }
    }

    public void stopPlayback() {
        startWhenPrepared = false;
        if (player != null) {
            PLMediaPlayer old = player;
            player = null;
            prepared = false;
            try {
                old.stop();
            } catch (IllegalStateException ignored) {
            }
            old.release();
        }
    }

    /** Frees the texture's surface once playback is over. */
    public void releaseSurfactexture() {
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public int getVideoFps() {
        return player != null ? player.getVideoFps() : 0;
    }

    public long getVideoBitrate() {
        return player != null ? player.getVideoBitrate() : 0;
    }

    public void setOnPreparedListener(PLMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(PLMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
        if (player != null) {
            player.setOnCompletionListener(listener);
        }
    }

    public void setOnErrorListener(PLMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
        if (player != null) {
            player.setOnErrorListener(listener);
        }
    }

    public void setOnInfoListener(PLMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
        if (player != null) {
            player.setOnInfoListener(listener);
        }
    }

    public void setOnBufferingUpdateListener(PLMediaPlayer.OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
        if (player != null) {
            player.setOnBufferingUpdateListener(listener);
        }
    }

    public void setOnVideoSizeChangedListener(PLMediaPlayer.OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
        if (player != null) {
            player.setOnVideoSizeChangedListener(listener);
        }
    }
}
