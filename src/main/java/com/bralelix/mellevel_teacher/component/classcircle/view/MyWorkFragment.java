/*
 * Holds two pages, short videos and picture sets, in a ViewPager under two tab labels, with a
 * cursor bar that slides under the labels as the user drags. initImg sizes and places the cursor
 * from the screen width before the pager is wired up. onPageScrolled moves the cursor by changing
 * the left margin of one shared LayoutParams. onPageSelected recolours the labels and records the
 * current index that the scroll math reads. Tapping a label jumps the pager to its page.
 */
package com.bralelix.mellevel_teacher.component.classcircle.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseFragment;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.FragmentMyWorkBinding;

import java.util.ArrayList;

public class MyWorkFragment extends BaseFragment {
    private FragmentMyWorkBinding binding;
    private ArrayList<Fragment> fragments;
    /**
     * initImg sets this to half the screen width. That is the width of one tab and the distance
     * the cursor moves between pages.
     */
    private int bmpw = 0;//游标宽度
    /**
     * The page whose label is highlighted, set by changeTextView. onPageScrolled uses it to choose
     * a formula.
     */
    private int mCurrentIndex = 0;//当前页
    /**
     * The cursor's width, one sixth of the screen.
     */
    private int mScreen1_5;
    /**
     * The left inset that centres the cursor within a tab: (tab width - cursor width) / 2.
     */
    private int fixLeftMargin;
    /**
     * The cursor's own LayoutParams, fetched once in initImg and changed on every scroll.
     */
    private LinearLayout.LayoutParams params;


    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_work, container, false);
        return binding;
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        // binding must be set before initImg, which reads binding.cursor.
        binding = (FragmentMyWorkBinding) getReferenceDataBinding();
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init();
        setTitle("我的作品");
        //初始化游标
        initImg();
        fragments = new ArrayList<Fragment>();
        ShortVideoFragment shortVideoFragment = new ShortVideoFragment();
        AtlasFragment atlasFragment = new AtlasFragment();
        fragments.add(shortVideoFragment);
        fragments.add(atlasFragment);

        MyAdapter adapter = new MyAdapter(getChildFragmentManager());
        binding.viewpager.setAdapter(adapter);
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int positon) {
                changeTextView(positon);
            }

            @Override
            public void onPageScrolled(int positon, float positonOffset, int positonOffsetPx) {
                // positon is the leftmost visible page, and positonOffset runs from 0 to 1 toward
                // the next page. On a 1080px screen, bmpw is 540 and fixLeftMargin is 180.
                // Dragging forward from page 0 with offset 0.5 puts the cursor at 0 + 270 + 180 =
                // 450. Dragging back from page 1 reports position 0, and that formula reduces to
                // offset * bmpw + fixLeftMargin, the same point, so the cursor follows the pages
                // both ways.
                if (mCurrentIndex == 0 && positon == 0) {
                    params.leftMargin = (int) ((mCurrentIndex) * bmpw + bmpw * positonOffset) + fixLeftMargin;
                } else if (mCurrentIndex == 1 && positon == 0) {
                    params.leftMargin = (int) (mCurrentIndex * bmpw + (positonOffset - 1) * bmpw) + fixLeftMargin;
                } else if (mCurrentIndex == 1 && positon == 1) {
                    params.leftMargin = (int) (mCurrentIndex * bmpw + bmpw * positonOffset) + fixLeftMargin;
                } else if (mCurrentIndex == 2 && positon == 1) {
                    params.leftMargin = (int) (mCurrentIndex * bmpw + (positonOffset - 1) * bmpw) + fixLeftMargin;
                } else if (mCurrentIndex == 2 && positon == 2) {
                    params.leftMargin = (int) (mCurrentIndex * bmpw + bmpw * positonOffset) + fixLeftMargin;
                }
                binding.cursor.setLayoutParams(params);
            }

            @Override
            public void onPageScrollStateChanged(int positon) {
            }
        });
        // The limit equals the page count, so both pages stay alive while off screen.
        binding.viewpager.setOffscreenPageLimit(fragments.size());

        binding.layoutShortVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewpager.setCurrentItem(0);
            }
        });
        binding.layoutAtlas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewpager.setCurrentItem(1);
            }
        });

    }


    class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }


    /**
     * Resets both labels to gray before highlighting the selected one, so for positions 0 and 1
     * exactly one label is coloured.
     */
    private void changeTextView(int position) {
        binding.tvShortVideo.setTextColor(getResources().getColor(R.color.gray));
        binding.tvAtlas.setTextColor(getResources().getColor(R.color.gray));
        switch (position) {
            case 0:
                binding.tvShortVideo.setTextColor(getResources().getColor(R.color.app_text_title_color));
                break;
            case 1:
                binding.tvAtlas.setTextColor(getResources().getColor(R.color.app_text_title_color));
                break;
        }
        mCurrentIndex = position;
    }

    private void initImg() {
        Display disPlay = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        disPlay.getMetrics(outMetrics);
        // For a 1080px-wide screen, the cursor is 180, the tab 540 and the inset (540 - 180) / 2 =
        // 180, so the cursor starts centred under the first label.
        mScreen1_5 = (int) ((outMetrics.widthPixels) / 6);
        bmpw = outMetrics.widthPixels / 2;
        fixLeftMargin = (bmpw - mScreen1_5) / 2;
        ViewGroup.LayoutParams para;
        para = binding.cursor.getLayoutParams();
        para.width = mScreen1_5;
        binding.cursor.setLayoutParams(para);
        // The cast assumes the cursor sits in a LinearLayout. The object kept here is the one
        // onPageScrolled changes later.
        params = (LinearLayout.LayoutParams) binding.cursor.getLayoutParams();
        params.leftMargin = fixLeftMargin;
        binding.cursor.setLayoutParams(params);
    }
}
