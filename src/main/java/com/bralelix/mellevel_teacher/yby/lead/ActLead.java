package com.bralelix.mellevel_teacher.yby.lead;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.launch.view.GuideActivity;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;

/**
 * 首次启动引导：the guide pages of GuideActivity, shown once. Opening it records that the guide
 * was seen, so LaunchViewModle goes straight to Home or Login on later starts. The four guide
 * images fill the pager; GuideActivity shows its skip button on the last one.
 */
public class ActLead extends GuideActivity {
    private static final int[] PAGES = {R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3, R.mipmap.guide_4};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferencesUtil.setFirstGuide(this, true);
        ((RollPagerView) findViewById(R.id.roll_page)).setAdapter(new StaticPagerAdapter() {
            @Override
            public View getView(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setImageResource(PAGES[position]);
                return image;
            }

            @Override
            public int getCount() {
                return PAGES.length;
            }
        });
    }
}
