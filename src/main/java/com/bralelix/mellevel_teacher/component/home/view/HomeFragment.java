/*
 * Shows the square screen as tabs over a ViewPager, with one page per category item.
 * initComponents wires the tab layout, the pager and the send button, and hands this fragment to
 * the view model. When initTitle is called back with items, it builds the pager adapter, binds the
 * tabs to the pager and gives each tab a custom view. One shared VideoViewManager stops playback
 * whenever another page is selected, and it releases the player when the view is destroyed.
 */
package com.bralelix.mellevel_teacher.component.home.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dueeeke.videoplayer.player.VideoViewManager;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.entries.squre.NewSqureTypeInfo;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.home.adapter.SqurePagerAdapter;
import com.bralelix.mellevel_teacher.component.home.interl.HomeInterface;
import com.bralelix.mellevel_teacher.component.home.viewModle.SqureViewModle;
import com.bralelix.mellevel_teacher.databinding.NewHomeFragmentBinding;
import com.bralelix.mellevel_teacher.yby.rdsdk.RDBaseActivityO;
import com.bralelix.mellevel_teacher.yby.widget.YTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 广场；
 */

public class HomeFragment extends BaseFragment implements ViewPager.OnPageChangeListener, HomeInterface {

    private SqureViewModle squreViewModle;

    /**
     * Backing list for both the pager adapter and the tab labels. initTitle appends to it, and the
     * adapter is built over this same list.
     */
    private List<NewSqureTypeInfo.ItemsBean> titles = new ArrayList<>();
    private SqurePagerAdapter squrePagerAdapter;
    private ViewPager mViewPager;
    private YTabLayout mTabLayout;
    private NewHomeFragmentBinding binding;

    private VideoViewManager mVideoViewManager;

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding mDataBinding = DataBindingUtil.inflate(inflater, R.layout.new_home_fragment, container, false);
        // VideoViewManager.instance() returns the shared manager, so stopPlayback and
        // releaseVideoPlayer act on whatever player the pages started.
        mVideoViewManager = VideoViewManager.instance();
        return mDataBinding;
    }


    @Override
    protected void initComponents(View mainView, Bundle savedInstanceState) {
        super.initComponents(mainView, savedInstanceState);

        binding = (NewHomeFragmentBinding) getReferenceDataBinding();

        // The view model receives this fragment, which implements HomeInterface and so offers
        // initTitle as the callback for the category items.
        squreViewModle = new SqureViewModle(this);


        mTabLayout = binding.tl;
        mViewPager = binding.vp;
        // Registered so that onPageSelected can stop the video on the page being left.
        mViewPager.addOnPageChangeListener(this);

        // The send button casts the host activity to RDBaseActivityO and calls its choosePlay, so
        // this fragment must be hosted by that activity type.
        binding.btFasong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((RDBaseActivityO)getActivity()).choosePlay();
            }
        });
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
        mVideoViewManager.stopPlayback();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * HomeInterface callback. It uses mViewPager and mTabLayout, so it must run after
     * initComponents has set them.
     */
    @Override
    public void initTitle(List<NewSqureTypeInfo.ItemsBean> item) {


        titles.addAll(item);

        squrePagerAdapter = new SqurePagerAdapter(getChildFragmentManager(), titles);
        mViewPager.setAdapter(squrePagerAdapter);

        // setupWithViewPager creates the tabs from the adapter, so the custom views below can only
        // be set after it. getTabAt(i) is expected to return a tab for every title index.
        mTabLayout.setupWithViewPager(mViewPager);

        for (int i = 0; i < titles.size(); i++) {
            mTabLayout.getTabAt(i).setCustomView(YTabLayout.getTabView(i, titles.get(i).getName(), getActivity()));
        }


        // The tab layout's first child is treated as a LinearLayout, and the divider_gc drawable
        // is drawn only between its children, not before the first or after the last.
        LinearLayout linearLayout = (LinearLayout) mTabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.divider_gc));
    }

}
