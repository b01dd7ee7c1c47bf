/*
 * Shows the guide pages in a rolling pager and reveals a skip button only on the last page.
 * Tapping that button starts the next screen and closes the guide.
 */
package com.bralelix.mellevel_teacher.component.launch.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.garrolia.library.component.BaseRxActivity;
import com.garrolia.library.rx.RxViewEvent;
import com.garrolia.library.utils.VerificationUtils;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.login.view.LoginActivity;
import com.bralelix.mellevel_teacher.databinding.ActivityGuideBinding;
import com.bralelix.mellevel_teacher.educationplan.activity.HomeActivity;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.ui.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class GuideActivity extends BaseRxActivity {

    private ActivityGuideBinding binding;

    @Override
    public void initTitleBar() {
    }

    /**
     * Starts the guide with a plain intent that carries no extras.
     */
    public static void jumpGuideActivity(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding = (ActivityGuideBinding) getDataBinding(R.layout.activity_guide));
        // This list of four image resources is used here only for its size, which fixes the last
        // page index at 3.
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.guide_1);
        list.add(R.mipmap.guide_2);
        list.add(R.mipmap.guide_3);
        list.add(R.mipmap.guide_4);
        // 60000 * 10000 is 600,000,000 ms, about 6.9 days, and still fits in an int.
        binding.rollPage.setPlayDelay(60000 * 10000);
        binding.rollPage.setHintAlpha(0);
        // After starting the next screen, finishes the activity that AppHook reports as current
        // and then this one.
        RxViewEvent.rxEvent(binding.btSkip, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(!VerificationUtils.isLogin( getApplicationContext())){
                    HomeActivity.launch(AppHook.get().currentActivity());
                }else{
                    LoginActivity.launch(AppHook.get().currentActivity());
                }
                AppHook.get().currentActivity().finish();
                finish();
            }
        });
        binding.rollPage.getViewPager().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With four entries, the button shows on position 3 and hides on every earlier
                // page, including when the user swipes back.
                if (position == list.size() - 1) {
                    ViewUtils.showView(binding.btSkip);
                } else {
                    ViewUtils.hideView(binding.btSkip);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
