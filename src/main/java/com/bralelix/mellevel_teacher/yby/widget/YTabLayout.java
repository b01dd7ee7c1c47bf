/*
 * Tabs with custom views animate on selection changes: a selected tab grows to 1.1 scale and fades
 * up to full opacity, and an unselected one shrinks to 0.9 and fades to half. The selection
 * listener registered in init drives both animations. Before animating a newly selected tab, it
 * recolors every title and the strip background according to whether the first tab is selected.
 * getTabView builds custom views already in the matching state, and the other methods expect each
 * custom view to hold a TextView with id title.
 */
package com.bralelix.mellevel_teacher.yby.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;

public class YTabLayout extends TabLayout {
    public Context ctx;

    public YTabLayout(Context context) {
        super(context);
        init();
        ctx = context;
    }

    public YTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        ctx = context;
    }

    private void init() {
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabUnselected(Tab tab) {
                changeTabNormal(tab);
            }

            @Override
            public void onTabSelected(Tab tab) {
                // Recoloring runs first so every title already has the new color scheme when the
                // selected tab starts its animation.
                resetTvColor();
                changeTabSelect(tab);
            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        });
    }

    public void changeTabSelect(Tab tab) {
        final View view = tab.getCustomView();
        if (null != view) {

            // 属性动画 -- 渐变，按下效果
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "", 1.0f, 1.1f);
            animator.setDuration(200);
            animator.start();


            // The animated value runs from 1.0 to 1.1, and alpha is 0.5 + (v - 1) * 5, so it
            // climbs from 0.5 at the start to 1.0 at the end, in step with the scale.
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float cVal = (Float) animation.getAnimatedValue();
                    view.setAlpha(0.5f + (cVal - 1) * 5);
                    view.setScaleX(cVal);
                    view.setScaleY(cVal);
                }
            });
        }

    }

    public void changeTabNormal(Tab tab) {
        final View view = tab.getCustomView();
        if (null != view) {
            // 属性动画 -- 渐变，按下效果
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "", 1.0f, 0.9f);
            animator.setDuration(200);
            animator.start();

            // The value runs from 1.0 down to 0.9, and alpha is 1 - (1 - v) * 5, so at 0.9 it is 1
            // - 0.1 * 5 = 0.5, mirroring the select animation.
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float cVal = (Float) animation.getAnimatedValue();
                    view.setAlpha(1f- (1f - cVal) * 5);
                    view.setScaleX(cVal);
                    view.setScaleY(cVal);
                }
            });
        }

    }

    //重置字体颜色
    public void resetTvColor(){
        // When the first tab is selected, titles are white on a transparent strip; any other
        // selection gives black titles on a white strip.
        if(getSelectedTabPosition()==0){
            for (int i = 0; i < getTabCount(); i++) {
                // Stops at the first tab without a custom view, leaving later tabs and the
                // background untouched.
                if (null==getTabAt(i).getCustomView()) {
                    return;
                }
                TextView tvCustom = (TextView) getTabAt(i).getCustomView().findViewById(R.id.title);
                tvCustom.setTextColor(0xffffffff);
            }
            setBackgroundColor(Color.TRANSPARENT);
        }else{
            for (int i = 0; i < getTabCount(); i++) {
                if (null==getTabAt(i).getCustomView()) {
                    return;
                }
                TextView tvCustom = (TextView) getTabAt(i).getCustomView().findViewById(R.id.title);
                tvCustom.setTextColor(0xff000000);
            }
            setBackgroundColor(0xffffffff);
        }

    }

    /**
     * Inflates a tab view whose start state matches where the animations end: tab 0 at scale 1.1
     * and every other tab at alpha 0.5.
     */
    public static View getTabView(int index, String title,Context ctx) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.ytablayout_tabview, null);
        TextView titleTv = (TextView) view.findViewById(R.id.title);
        titleTv.setText(title);
        if (index != 0){
            view.setAlpha(0.5f);
        }else{
            view.setScaleX(1.1f);
            view.setScaleY(1.1f);
        }
        return view;
    }
}
