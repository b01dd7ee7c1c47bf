// Stand-in for the RD SDK's com.rd.vecore.MusicPlayer (plays a part of a sound file): nothing is
// heard here; the player keeps time on the main looper and reports position, info and
// completion like the real one. Times are seconds.
package com.rd.vecore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class MusicPlayer {
    public interface OnCompletionListener {
        void onCompletion();
    }

    public interface OnErrorListener {
        boolean onError(int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(int what, int extra, Object obj);
    }

    public static final int MEDIA_ERROR_UNKNOWN = 1;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String dataSource;
    private float duration = -1;
    private float timeStart, timeEnd;
    private float speed = 1f;
    private boolean autoRepeat;
    private boolean prepared;
    private boolean playing;
    private float position;
    private long playStart;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private OnInfoListener infoListener;

    private final Runnable endTask = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            if (autoRepeat) {
                position = 0;
                playStart = SystemClock.uptimeMillis();
                schedule();
            } else {
                position = length();
                playing = false;
                if (completionListener != null) {
                    completionListener.onCompletion();
                }
            }
        }
    };

    public MusicPlayer(Context context) {
    }

    public void setDataSource(String path) {
        setDataSource(path, -1);
    }

    /** @param durationMs length of the file when known, else -1 */
    public void setDataSource(String path, int durationMs) {
        dataSource = path;
        duration = durationMs > 0 ? durationMs / 1000f : -1;
        prepared = false;
    }

    public void setTimeRange(float start, float end) {
        timeStart = Math.max(0, start);
        timeEnd = end;
    }

    public void setSpeed(float speed) {
        this.speed = speed > 0 ? speed : 1f;
    }

    public void setAutoRepeat(boolean autoRepeat) {
        this.autoRepeat = autoRepeat;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    public boolean prepare() {
        if (dataSource == null) {
            error();
            return false;
        }
        if (duration < 0) {
            duration = VirtualVideo.getMediaInfo(dataSource, null);
        }
        if (duration <= 0 && timeEnd <= timeStart) {
            error();
            return false;
        }
        prepared = true;
        position = 0;
        return true;
    }

    private void error() {
        if (errorListener != null) {
            errorListener.onError(MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /** Seconds of the range to play. */
    private float length() {
        float end = timeEnd > timeStart ? timeEnd : duration;
        if (duration > 0) {
            end = Math.min(end, duration);
        }
        return Math.max(0, end - timeStart);
    }

    private void schedule() {
        handler.removeCallbacks(endTask);
        long left = (long) ((length() - position) * 1000 / speed);
        handler.postDelayed(endTask, Math.max(0, left));
    }

    public void start() {
        if (!prepared && !prepare()) {
            return;
        }
        if (!playing) {
            playing = true;
            playStart = SystemClock.uptimeMillis();
            schedule();
        }
    }

    public void pause() {
        if (playing) {
            position = getCurrentPostion();
            playing = false;
            handler.removeCallbacks(endTask);
        }
    }

    public void stop() {
        pause();
        position = 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Seconds from the start of the range. */
    public float getCurrentPostion() {
        if (!playing) {
            return position;
        }
        float p = position + (SystemClock.uptimeMillis() - playStart) * speed / 1000f;
        return Math.min(p, length());
    }

    public void reset() {
        stop();
        prepared = false;
        dataSource = null;
    }

    public void release() {
        reset();
        completionListener = null;
        errorListener = null;
        infoListener = null;
    }
}
