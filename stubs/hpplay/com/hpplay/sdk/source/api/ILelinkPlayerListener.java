// Stand-in for com.hpplay.sdk.source.api.ILelinkPlayerListener (Lebo/HPPlay cast SDK): playback on the device.
package com.hpplay.sdk.source.api;

public interface ILelinkPlayerListener {
    int PUSH_ERROR_PLAY = 210010;
    int PUSH_ERRROR_PLAY_NO_RESPONSE = 210012;
    int MIRROR_ERROR_PREPARE = 211010;
    int MIRROR_ERROR_GET_INFO = 211012;

    void onLoading();

    void onStart();

    void onPause();

    void onCompletion();

    void onStop();

    void onSeekComplete(int position);

    void onInfo(int what, int extra);

    void onError(int what, int extra);

    void onVolumeChanged(float percent);

    void onPositionUpdate(long duration, long position);
}
