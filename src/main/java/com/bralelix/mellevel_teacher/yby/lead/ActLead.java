package com.bralelix.mellevel_teacher.yby.lead;

import android.os.Bundle;

import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.mellevel_teacher.component.launch.view.GuideActivity;

/**
 * 首次启动引导：the guide pages of GuideActivity, shown once. Opening it records that the guide
 * was seen, so LaunchViewModle goes straight to Home or Login on later starts.
 */
public class ActLead extends GuideActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferencesUtil.setFirstGuide(this, true);
    }
}
