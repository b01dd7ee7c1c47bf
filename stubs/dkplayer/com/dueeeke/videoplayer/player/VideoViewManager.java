// Stand-in for com.dueeeke.videoplayer.player.VideoViewManager (DKPlayer 2.x): remembers the video view that played last.
package com.dueeeke.videoplayer.player;

public class VideoViewManager {
    private static final VideoViewManager INSTANCE = new VideoViewManager();
    private IjkVideoView currentVideoPlayer;

    private VideoViewManager() {
    }

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    public void setCurrentVideoPlayer(IjkVideoView player) {
        currentVideoPlayer = player;
    }

    public IjkVideoView getCurrentVideoPlayer() {
        return currentVideoPlayer;
    }

    public void releaseVideoPlayer() {
        if (currentVideoPlayer != null) {
            IjkVideoView player = currentVideoPlayer;
            currentVideoPlayer = null;
            player.release();
        }
    }

    public void stopPlayback() {
        if (currentVideoPlayer != null) {
            currentVideoPlayer.stopPlayback();
        }
    }
}
