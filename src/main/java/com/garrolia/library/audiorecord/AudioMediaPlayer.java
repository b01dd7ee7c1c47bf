/*
 * Wraps one MediaPlayer that startPlay builds lazily. The player is prepared asynchronously, and
 * mPlayWhenPrepared decides whether onPrepared starts it, so start and pause requests made while
 * preparing take effect once it is ready. Changing the source or an error releases the player, and
 * the next startPlay builds a new one from mSource. The single listener is called both on normal
 * completion and on errors.
 */
package com.garrolia.library.audiorecord;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Plays one audio file or URL (prepared asynchronously); the listener hears of the end of
 * playback and of errors.
 */
public class AudioMediaPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {

    /** Playback ended or failed. */
    public interface OnCompleteListener {
        void onComplete();
    }

    private MediaPlayer mPlayer;
    private String mSource;
    private boolean mPrepared;
    private boolean mPlayWhenPrepared;
    private OnCompleteListener mListener;

    public void setDataSource(String source) {
        mSource = source;
        // Releasing here drops the old player, so the next startPlay prepares the new source
        // instead of resuming the old one.
        release();
    }

    public void setOnCompleteAndError(OnCompleteListener listener) {
        mListener = listener;
    }

    /** Starts (or resumes) playback; the first call prepares the player. */
    public void startPlay() {
        if (mPlayer == null) {
            if (mSource == null) {
                return;
            }
            mPlayer = new MediaPlayer();
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setOnPreparedListener(this);
            mPlayer.setOnCompletionListener(this);
            mPlayer.setOnErrorListener(this);
            try {
                mPlayer.setDataSource(mSource);
                mPlayWhenPrepared = true;
                mPlayer.prepareAsync();
            } catch (Exception e) {
                // A failed setDataSource or prepare call releases the half-built player and
                // reports completion, so the listener still hears an end.
                release();
                notifyComplete();
            }
        } else if (mPrepared) {
            mPlayer.start();
        } else {
            mPlayWhenPrepared = true;
        }
    }

    /** Pauses playback; startPlay resumes it. */
    public void stopPlay() {
        // Clearing the flag also covers a pause during preparation, so onPrepared will not start
        // playback afterwards.
        mPlayWhenPrepared = false;
        if (mPlayer != null && mPrepared && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return mPlayer != null && mPrepared && mPlayer.isPlaying();
    }

    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPrepared = false;
        mPlayWhenPrepared = false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mPrepared = true;
        if (mPlayWhenPrepared) {
            mp.start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        notifyComplete();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        release();
        notifyComplete();
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion and the listener hears a single end.
        return true;
    }

    private void notifyComplete() {
        if (mListener != null) {
            mListener.onComplete();
        }
    }
}
