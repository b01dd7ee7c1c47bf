// Stand-in for com.dueeeke.videoplayer.player.IjkVideoView (DKPlayer 2.x, ijkplayer native): plays a URL with android.media.MediaPlayer on a TextureView and reports its states to the controller.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.GestureVideoController;
import com.dueeeke.videoplayer.controller.MediaPlayerControl;

public class IjkVideoView extends FrameLayout implements MediaPlayerControl {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;

    private final TextureView textureView;
    private Surface surface;
    private MediaPlayer mediaPlayer;
    private GestureVideoController controller;
    private PlayerConfig playerConfig = new PlayerConfig.Builder().build();
    private String url;
    private int state = STATE_IDLE;
    private int bufferedPercentage;
    private int screenScale;
    private boolean startWhenPrepared;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
                surface = new Surface(st);
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(null);
                }
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture st) {
            }
        });
    }

    public void setPlayerConfig(PlayerConfig config) {
        playerConfig = config != null ? config : new PlayerConfig.Builder().build();
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(playerConfig.isLooping);
        }
    }

    /** The next start() plays this URL from the beginning. */
    public void setUrl(String url) {
        this.url = url;
        releasePlayer();
        setState(STATE_IDLE);
    }

    public void setVideoController(GestureVideoController videoController) {
        if (controller != null) {
            removeView(controller);
        }
        controller = videoController;
        if (controller != null) {
            controller.setMediaPlayer(this);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setPlayState(state);
        }
    }

    public int getCurrentPlayState() {
        return state;
    }

    @Override
    public void start() {
        VideoViewManager.instance().setCurrentVideoPlayer(this);
        if (mediaPlayer == null || state == STATE_IDLE || state == STATE_ERROR) {
            openVideo();
        } else if (state == STATE_PREPARING) {
            startWhenPrepared = true;
        } else if (state != STATE_PLAYING) {
            mediaPlayer.start();
            setState(STATE_PLAYING);
        }
    }

    private void openVideo() {
        releasePlayer();
        if (url == null || url.isEmpty()) {
            setState(STATE_ERROR);
            return;
        }
        startWhenPrepared = true;
        bufferedPercentage = 0;
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                setState(STATE_PREPARED);
                if (startWhenPrepared) {
                    mp.start();
                    setState(STATE_PLAYING);
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setState(STATE_PLAYBACK_COMPLETED);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setState(STATE_ERROR);
                return true;
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    setState(STATE_BUFFERING);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    setState(STATE_BUFFERED);
                }
                return true;
            }
        });
        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                bufferedPercentage = percent;
            }
        });
        try {
            player.setDataSource(getContext(), android.net.Uri.parse(url));
            player.setLooping(playerConfig.isLooping);
            if (surface != null) {
                player.setSurface(surface);
            }
            setState(STATE_PREPARING);
            player.prepareAsync();
        } catch (Exception e) {
            setState(STATE_ERROR);
        }
    }

    @Override
    public void pause() {
        startWhenPrepared = false;
        if (mediaPlayer != null && state == STATE_PLAYING) {
            mediaPlayer.pause();
            setState(STATE_PAUSED);
        }
    }

    /** Stops and frees the player; start() opens the URL again. */
    public void stopPlayback() {
        releasePlayer();
        setState(STATE_IDLE);
    }

    public void release() {
        stopPlayback();
        if (VideoViewManager.instance().getCurrentVideoPlayer() == this) {
            VideoViewManager.instance().setCurrentVideoPlayer(null);
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            MediaPlayer player = mediaPlayer;
            mediaPlayer = null;
            try {
                player.reset();
            } catch (RuntimeException ignored) {
            }
            player.release();
        }
    }

    private void setState(int newState) {
        state = newState;
        if (controller != null) {
            controller.setPlayState(newState);
        }
    }

    private boolean hasPlayer() {
        return mediaPlayer != null && state != STATE_IDLE && state != STATE_ERROR && state != STATE_PREPARING;
    }

    @Override
    public long getDuration() {
        return hasPlayer() ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return hasPlayer() ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(long pos) {
        if (hasPlayer()) {
            mediaPlayer.seekTo((int) pos);
        }
    }

    @Override
    public boolean isPlaying() {
        return hasPlayer() && mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferedPercentage() {
        return bufferedPercentage;
    }

    /** Full screen is not offered by this view. */
    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void setScreenScale(int screenScale) {
        // The scale is only stored, and the TextureView always fills the view. The library applies
        // the scale to how its render view fits the video.
        this.screenScale = screenScale;
    }
}
