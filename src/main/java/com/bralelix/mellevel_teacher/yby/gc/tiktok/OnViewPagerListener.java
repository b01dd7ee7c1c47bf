package com.bralelix.mellevel_teacher.yby.gc.tiktok;

/**
 * Callbacks for a paging view: setup finished, a page released, a page selected.
 */
public interface OnViewPagerListener {
    /**
     * 初始化完成
     */
    void onInitComplete();

    /**
     * 释放监听
     * @param isNext   是否是下一个
     * @param position 当前索引
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 选中监听
     * @param position  索引
     * @param isBottom  是否滑到底部
     */
    void onPageSelected(int position, boolean isBottom);
}
