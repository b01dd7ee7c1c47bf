/*
 * Callbacks a paging layout uses to report which page settled and which page left.
 */
package com.bralelix.mellevel_teacher.component.shortvideo;

public interface OnViewPagerListener {
    // 选择了
    void onPageSelected(int position, boolean isBottom);

    // 释放
    void onPageRelease(int position, boolean isNext);
}
