/*
 * Adds skipping to the next item on top of the base player control.
 */
package com.bralelix.mellevel_teacher.yby.gc.interf;

import com.dueeeke.videoplayer.controller.MediaPlayerControl;

public interface ListMediaPlayerControl extends MediaPlayerControl {
    /**
     * 播放下一个
     */
    void skipToNext();
}
