/*
 * Pages through the parent-guide entries passed in the intent as an Attributes extra, with a
 * "current/total" counter and back and next arrows. One ControllerMediaPlayer is shared with the
 * pager adapter, so changing page stops all playback and onDestroy releases every player.
 */
package com.bralelix.mellevel_teacher.educationplan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseRxActivity;
import com.garrolia.library.yby.util.network.module.Attributes;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ActivityParentGuideBinding;
import com.bralelix.mellevel_teacher.educationplan.ControllerMediaPlayer;
import com.bralelix.mellevel_teacher.educationplan.adapter.ParentGuidePagerAdapter;
import com.quanevik.appshelf.components.AppHook;

import java.util.List;

public class ParentGuideActivity extends BaseRxActivity {

    private ActivityParentGuideBinding binding;
    private List<Attributes.GuidesBean> guides;
    /**
     * 1-based number of the visible page; onPageSelected keeps it equal to the pager position plus
     * one.
     */
    private int currentPage = 1;
    private ParentGuidePagerAdapter parentGuidePagerAdapter;
    private ControllerMediaPlayer mediaPlayers;

    public static void launchParentGuideActivity(Activity activity, Attributes bean) {
        Intent intent = new Intent(activity, ParentGuideActivity.class);
        intent.putExtra("attributes",bean);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityParentGuideBinding) getDataBinding(R.layout.activity_parent_guide);
        setContentView(binding);
        // The extra must be present; if it is missing, parentGuide is null and getGuides throws.
        Attributes parentGuide = (Attributes) getIntent().getSerializableExtra("attributes");
        guides = parentGuide.getGuides();
        // With no guides the pager gets no adapter and mediaPlayers stays null. For three guides
        // the counter starts at 1/3, and with a single guide the next arrow is hidden.
        if (guides != null && guides.size() > 0) {
            binding.tvCurrentPage.setText(currentPage + "/" + guides.size());
            setViewPager(guides);
            if (guides.size() == 1) {
                binding.ivNext.setVisibility(View.INVISIBLE);
            }
        }
        setListener();
        //初始化沉浸式
        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(R.color.white) //状态栏颜色
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    private void setListener() {
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 1 of 3 guides gives currentPage 2 and the text 2/3.
                currentPage = position + 1;
                binding.tvCurrentPage.setText(currentPage + "/" + guides.size());
                mediaPlayers.stopAllIsPlaying();//暂停所有播放
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the first page, back does nothing; otherwise arrowScroll moves the pager one
                // page left.
                if (currentPage != 1) {
                    binding.viewPager.arrowScroll(View.FOCUS_LEFT);
                    binding.tvCurrentPage.setText(currentPage + "/" + guides.size());
                }
            }
        });
        binding.ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops at the last page, where currentPage equals the number of guides.
                if (guides != null && currentPage != guides.size()) {
                    binding.viewPager.arrowScroll(View.FOCUS_RIGHT);
                    binding.tvCurrentPage.setText(currentPage + "/" + guides.size());
                }
            }
        });
    }

    private void setViewPager(List<Attributes.GuidesBean> guides) {
        mediaPlayers = new ControllerMediaPlayer();
        parentGuidePagerAdapter = new ParentGuidePagerAdapter(this, guides,mediaPlayers);
        //设置页面左右间的距离
        binding.viewPager.setPageMargin(100);
        binding.viewPager.setAdapter(parentGuidePagerAdapter);

    }

    @Override
    public void initComponents() {
        super.initComponents();
        setTitle("家长引导");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no guides were given, because only setViewPager creates it.
        if (mediaPlayers != null) {
            mediaPlayers.releaseAll();
        }
    }
}
