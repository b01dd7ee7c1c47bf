/*
 * Builds a five-tab pager screen. The first page is a TikTok-style fragment, the others are list
 * fragments, and each tab gets a custom title view with dividers drawn between tabs. The screen
 * shares the global video manager: switching pages stops playback, and destroying the view
 * releases the player. Setup runs in initView, which the base class calls once per instance, so
 * the title and fragment lists are filled only once.
 */
package com.bralelix.mellevel_teacher.yby.gc;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dueeeke.videoplayer.player.VideoViewManager;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.yby.base.YBaseFragment;
import com.bralelix.mellevel_teacher.yby.gc.adapter.MyPagerAdapter;
import com.bralelix.mellevel_teacher.yby.gc.fragment.RecyclerViewFragment;
import com.bralelix.mellevel_teacher.yby.gc.tiktok.TikTokFragment;
import com.bralelix.mellevel_teacher.yby.widget.YTabLayout;

import java.util.ArrayList;
import java.util.List;

public class GCFragment extends YBaseFragment implements ViewPager.OnPageChangeListener{
    private List<String> titles = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    private YTabLayout mTabLayout;
    private ViewPager mViewPager;
    private VideoViewManager mVideoViewManager;
    @Override
    public View getYOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_list_fragment_view_pager,container,false);
        mVideoViewManager = VideoViewManager.instance();
        return v;
    }

    @Override
    public void initView() {
        mTabLayout = (YTabLayout) findViewById(R.id.tl);
        mViewPager = (ViewPager) findViewById(R.id.vp);
        //ViewPager的一个监听
        mViewPager.addOnPageChangeListener(this);

        titles.add("推荐");
        titles.add("关注");
        titles.add("和教育");
        titles.add("和园长");
        titles.add("和baby");

        // Index 0 gets a TikTokFragment and indexes 1 to 4 each get a new RecyclerViewFragment.
        // The fragment list therefore stays the same length as titles, and the adapter pairs the
        // two by position.
        for (int i = 0; i < titles.size(); i++) {
            if(i==0)mFragmentList.add(new TikTokFragment());
            else
                mFragmentList.add(RecyclerViewFragment.newInstance());
        }
        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), mFragmentList, titles));
        //TabLayout加载viewpager
        mTabLayout.setupWithViewPager(mViewPager);
        //TabLayout指示器添加文字
        for(int i = 0;i < titles.size(); i ++ ) {
            // getTabAt returns tabs only after setupWithViewPager has built them from the adapter,
            // so this loop must come after that call.
            mTabLayout.getTabAt(i).setCustomView(YTabLayout.getTabView(i,titles.get(i),getActivity()));
        }
        // The tab layout's first child is cast to the LinearLayout that holds the tabs.
        // SHOW_DIVIDER_MIDDLE draws dividers only between tabs, not at the two ends.
        LinearLayout linearLayout = (LinearLayout) mTabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.divider_gc));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mVideoViewManager.releaseVideoPlayer();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any video playing on the page being left is stopped as soon as another page is selected.
        mVideoViewManager.stopPlayback();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
