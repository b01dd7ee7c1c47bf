/*
 * Shows an item's images as a horizontally swiped picture banner inside a page container.
 * initPlayerConfig must run first: it creates the pager, the view list and the adapter. The
 * adapter holds that same list, so views added later in initPlayer become pages once
 * notifyDataSetChanged is called. initPlayer also wires a page counter and left and right arrow
 * buttons found in the root view, then puts the pager into the container. Pause, start and release
 * do nothing for pictures.
 */
package com.bralelix.mellevel_teacher.component.shortvideo;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garrolia.library.yby.util.network.module.FileEntity;
import com.garrolia.library.yby.util.network.module.SectionContent;
import com.bralelix.mellevel_teacher.R;

import java.util.ArrayList;
import java.util.List;

public class PictureBannerConfig<T> implements MixPlayerConfig<T> {

    private HorizontalViewPager viewPager;
    /**
     * Shared with ImageViewAdapter; each entry is one ready-made page view.
     */
    private List<View> viewList;
    private ImageViewAdapter viewAdapter;
    private Context context;
    @Override
    public void initPlayerConfig(Context context) {
        this.context = context;
        viewPager = new HorizontalViewPager(context);
        viewList = new ArrayList<>();
        viewAdapter = new ImageViewAdapter(viewList);
        viewPager.setAdapter(viewAdapter);
    }

    @Override
    public void initPlayer(FrameLayout frameLayout, T t) {
        View view = frameLayout.findViewById(R.id.thumb);
        view.setVisibility(View.GONE);
        // Only SectionContent items are accepted; any other type stops the bind with an exception.
        if(!(t instanceof SectionContent)) throw  new IllegalArgumentException("需要传递的参数错误，必须为SectionContent 类型");
        SectionContent sc = (SectionContent) t;
        final List<FileEntity> mList = sc.files;
        // Makes one full-size, fit-centred ImageView per file, loaded by Glide from the file's
        // Url; an empty file list gives a pager with no pages.
        for (FileEntity fileEntity : mList) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(context).load(fileEntity.Url).into(imageView);
            viewList.add(imageView);
        }

        viewAdapter.notifyDataSetChanged();
        TextView pic_count = (TextView) frameLayout.getRootView().findViewById(R.id.pic_count);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows a 1-based counter: position 2 of 5 images gives "3/5".
                pic_count.setText(position + 1 + "/" + viewList.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ViewGroup rootView = (ViewGroup) frameLayout.getRootView();
        ImageView leftSwitch = (ImageView) rootView.findViewById(R.id.left_switch);
        ImageView rightSwitch = (ImageView) rootView.findViewById(R.id.right_switch);

        leftSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = viewPager.getCurrentItem();
                // Stays on the first image instead of going below index 0.
                if(currentItem >=1){
                    viewPager.setCurrentItem(currentItem -1);
                }
            }
        });
        rightSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = viewPager.getCurrentItem();
                // Stays on the last image; with 4 files, index 3 is the limit.
                if(currentItem < mList.size()-1){
                    viewPager.setCurrentItem(currentItem +1);
                }
            }
        });
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        frameLayout.setBackgroundColor(Color.BLACK);
        // Views an earlier bind added to this container are dropped; only thumb stays.
        for (int i = frameLayout.getChildCount() - 1; i >= 0; i--) {
            if (frameLayout.getChildAt(i) != view) frameLayout.removeViewAt(i);
        }
        frameLayout.addView(viewPager,lp);

    }

    @Override
    public void onPause() {

    }

    @Override
    public void releasePlayer() {

    }

    @Override
    public void startPlayer() {

    }


    /**
     * Pages are the prebuilt views themselves, so each page object is its own view and an identity
     * comparison matches them.
     */
    class ImageViewAdapter extends PagerAdapter{

        private List<View> mViewList;

        public ImageViewAdapter(List<View> mList){
            mViewList = mList;
        }
        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view from the pager but keeps it in the list, so instantiateItem can add
            // the same view again.
            container.removeView(mViewList.get(position));
        }
    }
}
