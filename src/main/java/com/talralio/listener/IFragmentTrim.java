/*
 * Declares the calls the trimming fragment makes on its host: it drives the host's player and
 * reads its Scene, reports the chosen start and end times in seconds, and then confirms or leaves.
 */
package com.talralio.listener;

import com.rd.vecore.VirtualVideoView;
import com.rd.vecore.models.Scene;

/**
 * 截取界面Fragment与宿主Activity之间的接口
 */
public interface IFragmentTrim {
    void onBack();

    void onSure();

    VirtualVideoView getPlayer();

    void start();

    void pause();

    void seekTo(float second);

    void stop();

    boolean isPlaying();

    float getDuration();

    float getCurrentPosition();

    Scene getScene();

    /**
     * 截取开始时间（秒）
     */
    void setStartTime(float startTime);

    /**
     * 截取结束时间（秒）
     */
    void setEndTime(float endTime);

    void reload();
}
