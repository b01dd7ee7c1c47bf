// Stand-in for com.dueeeke.videoplayer.controller.MediaPlayerControl (DKPlayer 2.x): what a controller may ask of the video view.
package com.dueeeke.videoplayer.controller;

public interface MediaPlayerControl {
    void start();

    void pause();

    long getDuration();

    long getCurrentPosition();

    void seekTo(long pos);

    boolean isPlaying();

    int getBufferedPercentage();

    boolean isFullScreen();

    /** 0 = default scaling of the video in the view. */
    void setScreenScale(int screenScale);
}
