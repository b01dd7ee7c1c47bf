/*
 * Hosts the video review screen. It builds two VideoExamineFragment instances, one per tab, with
 * an "id" argument of 1 or 2, and swaps them into the R.id.recyclerview container as tabs change.
 * The intent's schoolId is saved to SharedPreferences before any fragment loads, because the
 * fragment reads the school id from there when it requests a page. The bottom action runs bulk
 * approval through whichever fragment is current, and the settings button opens
 * VideoExamineSettingActivity.
 */
package com.bralelix.mellevel_teacher.component.videomanager;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.garrolia.library.component.BaseRxActivity;
import com.garrolia.library.rx.RxViewEvent;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ActivityVideoExamineBinding;
import com.bralelix.mellevel_teacher.utils.NotchScreenUtil;
import com.quanevik.appshelf.components.AppHook;

import rx.functions.Action1;

public class VideoExamineActivity extends BaseRxActivity {
    private ActivityVideoExamineBinding binding;
    private String schoolId;
    /**
     * Defaults to "1" so the first tab is chosen when no extras arrive; an extras bundle replaces
     * it with whatever it holds under "contentType".
     */
    private String contentType="1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= getDataBinding(R.layout.activity_video_examine);
        setContentView(binding);
        new NotchScreenUtil().initImmersive(binding.llBar, R.color.touming);



        videoExamineFragment2 = new VideoExamineFragment();
        videoExamineFragment1 = new VideoExamineFragment();
        if(getIntent().getExtras()!=null){
            schoolId=getIntent().getExtras().getString("schoolId");
            contentType=getIntent().getExtras().getString("contentType");
            // VideoExamineFragment.onLoadingPage reads the school id back from SharedPreferences,
            // so it must be stored before either fragment requests data.
            SharedPreferencesUtil.setSchoolIdn(AppHook.getApp(),schoolId);
        }

        // The fragments receive 1 and 2, which they forward as the second argument of
        // GetSchoolAuditingContents, so each tab lists a separate set of content.
        Bundle bundle=new Bundle();
        bundle.putInt("id",1);
        videoExamineFragment1.setArguments(bundle);
        Bundle bundle2=new Bundle();
        bundle2.putInt("id",2);
        videoExamineFragment2.setArguments(bundle2);

        binding.tablayout.addTab(binding.tablayout.newTab().setText("教师视频"));
        binding.tablayout.addTab(binding.tablayout.newTab().setText("家长天地"));

        // Only the exact string "1" selects the first tab; any other value, such as "2", shows the
        // second fragment and tab.
        if(contentType.equals("1")){
            videoExamineFragment=videoExamineFragment1;
            binding.tablayout.getTabAt(0).select();
        }else {
            videoExamineFragment=videoExamineFragment2;
            binding.tablayout.getTabAt(1).select();
        }
        // The tab is selected before the listener is attached, so onTabSelected does not fire for
        // it and the first fragment has to be committed explicitly here.
        getSupportFragmentManager().beginTransaction().replace(R.id.recyclerview, videoExamineFragment).commit();
        binding.tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Matches on tab text rather than position, so these labels must stay identical to
                // the ones added above.
                if(tab.getText().equals("教师视频")){
                    videoExamineFragment=videoExamineFragment1;
                }else {
                    videoExamineFragment=videoExamineFragment2;
                }
                getSupportFragmentManager().beginTransaction().replace(R.id.recyclerview, videoExamineFragment).commit();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        RxViewEvent.rxEvent(binding.ln, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Bulk approval runs only when the current fragment's adapter exists and holds at
                // least one item; an empty list shows a toast, and a null adapter does nothing.
                if(videoExamineFragment!=null){
                    if(videoExamineFragment.recommendAdapter!=null){
                        if(videoExamineFragment.recommendAdapter.getItemCount()>0){
                            videoExamineFragment.AuditContent();
                        }else {
                            showToast("没有作品需要审核哦");
                        }

                    }

                }

            }
        });
        binding.finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VideoExamineActivity.this, VideoExamineSettingActivity.class));

            }
        });
    }

    /**
     * Always points at one of the two per-tab instances and is the fragment the bulk-approve
     * action targets.
     */
    private VideoExamineFragment videoExamineFragment;
    private VideoExamineFragment videoExamineFragment1;
    private VideoExamineFragment videoExamineFragment2;


    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // The layout supplies its own bar (llBar with the finish and settings views), so the
        // action bar is hidden.
        getSupportActionBar().hide();
    }
}
