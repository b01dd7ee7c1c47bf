/*
 * Callbacks for the start, progress and end of dragging a range bar, each given its bounds and
 * progress.
 */
package com.talralio.ui;

/**
 * 音乐截取范围的拖动回调（毫秒：当前最小值、最大值、进度）
 */
public interface onRangSeekbarListener {
    void onRangBarStart(long min, long max, long progress);

    void onRangbarChanging(long min, long max, long progress);

    void onRangBarChanged(long min, long max, long progress);
}
