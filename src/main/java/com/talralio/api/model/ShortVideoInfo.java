package com.talralio.api.model;

/**
 * 短视频信息（草稿）：对外只公开首个视频片段和删除操作。
 */
public interface ShortVideoInfo {
    /**
     * @return 第一个视频片段的路径（草稿封面用）
     */
    String getFirstVideoClip();

    /**
     * 删除短视频信息及其文件
     */
    void delete();
}
