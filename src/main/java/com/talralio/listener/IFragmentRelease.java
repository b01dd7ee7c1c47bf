/*
 * Declares the calls that editing and publishing fragments make on their host. Fragments drive the
 * host's VirtualVideoView through start, pause, seekTo and stop, and read its duration and
 * position as float seconds. They also ask the host to switch menus, reload, lock clicks, cover
 * the player, change the filter or move the music crop range.
 */
package com.talralio.listener;

import com.rd.vecore.VirtualVideoView;

/**
 * 编辑/发布界面各Fragment与宿主Activity之间的接口（播放控制与菜单）
 */
public interface IFragmentRelease {
    void onBack();

    VirtualVideoView getPlayer();

    void start();

    void pause();

    /**
     * @param second 秒
     */
    void seekTo(float second);

    void stop();

    boolean isPlaying();

    /**
     * @return 时长（秒）
     */
    float getDuration();

    float getCurrentPosition();

    void onPublish();

    void onSave();

    void onTrim();

    void onVoice();

    void onEffect();

    void onFilter();

    void backToMainMenu();

    /**
     * 重新加载播放器
     */
    void reload();

    void changeFilterType(int filterType);

    /**
     * 锁定界面点击
     */
    void lockClick(boolean lock);

    /**
     * 遮挡播放器
     */
    void coverPlayer(boolean cover);

    /**
     * 音乐截取范围变化（秒）
     */
    void onCropRangeChanged(float startTime, float endTime);
}
