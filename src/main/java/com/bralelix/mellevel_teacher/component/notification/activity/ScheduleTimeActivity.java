/*
 * Screen for setting when a notification is published, driven by VMScheduleTime.
 * launchScheduleTimeActivity stores a publish time string and two Integer values under fixed keys.
 * onCreate reads them back and builds the view model from them together with the binding.
 * initTitleBar is overridden with an empty body, so whatever the base class would do for the title
 * bar is skipped here.
 */
package com.bralelix.mellevel_teacher.component.notification.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseRxActivity;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.notification.viewmodel.VMScheduleTime;
import com.bralelix.mellevel_teacher.databinding.ActivityScheduleTimeBinding;
import com.quanevik.appshelf.components.AppHook;

public class ScheduleTimeActivity extends BaseRxActivity {
    private ActivityScheduleTimeBinding binding;
    private VMScheduleTime scheduleTime;
    private static final String PUBLISHTIME = "publishTime";
    private static final String BEFORETIME = "beforeTime";
    private static final String AFTERTIME = "afterTime";

    public static void launchScheduleTimeActivity(Activity activity, int request, String publishTime, Integer beforeTime, Integer afterTime) {
        Intent intent = new Intent(activity, ScheduleTimeActivity.class);
        intent.putExtra(PUBLISHTIME, publishTime);
        // An Integer argument picks the Serializable overload of putExtra; getIntExtra still reads
        // it back because the stored object is an Integer.
        intent.putExtra(BEFORETIME, beforeTime);
        intent.putExtra(AFTERTIME, afterTime);
        activity.startActivityForResult(intent, request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getDataBinding(R.layout.activity_schedule_time);
        setContentView(binding);

        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();

        Intent intent = getIntent();
        String publishtime = intent.getStringExtra(PUBLISHTIME);
        // A missing or null extra reads as 0, so passing null for beforeTime or afterTime gives
        // the view model 0.
        Integer beforetime = intent.getIntExtra(BEFORETIME, 0);
        Integer aftertime = intent.getIntExtra(AFTERTIME, 0);

        scheduleTime = new VMScheduleTime(binding, publishtime, beforetime, aftertime);
        binding.setScheduleTime(scheduleTime);
    }

    @Override
    public void initTitleBar() {
    }

    @Override
    public void initComponents() {
        super.initComponents();
    }

    @Override
    public void initComponentsData() {
        super.initComponentsData();
    }


}
