package com.bralelix.mellevel_teacher.yby.gc.tiktok;

import com.bralelix.mellevel_teacher.component.home.view.RecommendFragment;

/**
 * 推荐 tab of the plaza: the full-screen, swipe-up video feed of recommended contents.
 */
public class TikTokFragment extends RecommendFragment {
}
