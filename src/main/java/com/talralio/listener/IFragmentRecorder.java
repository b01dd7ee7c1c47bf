/*
 * Declares the callbacks that recording-screen fragments call on their host to start, stop or
 * delay recording, finish, crop music, open or close the filter panel and read the recorded clips.
 */
package com.talralio.listener;

import com.talralio.model.ClipVideoInfo;

import java.util.List;

/**
 * 录制界面各Fragment与宿主Activity之间的接口
 */
public interface IFragmentRecorder {
    void onBack();

    void onStartRecord();

    void onStopRecord();

    void onDelayRecord();

    /**
     * 录制完成，进入编辑
     */
    void onSure();

    /**
     * 打开音乐截取界面
     */
    void onCropMusic();

    void onCropMusicAffirm();

    void onCropMusicCancel();

    List<ClipVideoInfo> getClipVideoList();

    void onCameraFilterClick();

    /**
     * 滤镜界面关闭
     *
     * @param sure true：确认；false：取消
     */
    void onCameraFilter(boolean sure);

    /**
     * 当前滤镜变化
     */
    void onSureBg();
}
