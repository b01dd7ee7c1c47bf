/*
 * Hosts the task time setting screen. A caller launches it for a result with a menu key and start
 * and end times. onCreate binds the layout, styles the status bar, and hands both the binding and
 * the launching intent to a VMSettingTime view model. The confirm menu action is passed on to that
 * view model's confirm, so reading the extras and answering the caller happen there.
 */
package com.bralelix.mellevel_teacher.educationplan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseRxActivity;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ActivitySettingTimeBinding;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.VMSettingTime;
import com.quanevik.appshelf.components.AppHook;

/***
 * 任务时间设置
 */
public class SettingTimeActivity extends BaseRxActivity {


    /**
     * @param activity
     * @param requestCode
     * @param args        0   timekey  时间菜单 id，1 开始时间，2 结束时间
     */
    public static void launchSettingTime(final Activity activity, int requestCode,
                                         String... args) {
        // args needs at least three values, because indexes 0 to 2 are read before anything is
        // launched; with fewer, an ArrayIndexOutOfBoundsException is thrown, and any values past
        // the third are ignored.
        Intent intent   =new Intent(activity,SettingTimeActivity.class);
        intent.putExtra("timeKey", args[0]);
        intent.putExtra("timeStart", args[1]);
        intent.putExtra("timeEnd", args[2]);
        activity.startActivityForResult(intent, requestCode);
    }
    ActivitySettingTimeBinding binding;
    private VMSettingTime settingTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=(ActivitySettingTimeBinding) getDataBinding(R.layout.activity_setting_time);
        setContentView(binding);
        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        // The view model must exist before the menu can be used, since ItemSelected calls confirm
        // on it directly.
        settingTime=new VMSettingTime();
        settingTime.setBinding(binding);
        Intent intent=getIntent();
        // The intent carrying the timeKey, timeStart and timeEnd extras reaches the view model
        // only through this call.
        settingTime.setIntent(intent);
        binding.setSetting(settingTime);
    }

    @Override
    public void initComponents() {
        super.initComponents();
        setTitle("任务时间设置");
    }

    @Override
    public void OptionsMenu(Menu menu) {
        // Shows the confirm action; its clicks arrive in ItemSelected.
        menu.findItem(R.id.action_confirm).setVisible(true);
    }

    @Override
    public void ItemSelected(MenuItem item) {
        if(R.id.action_confirm==item.getItemId()){
            settingTime.confirm();
        }
    }

    @Override
    public void initComponentsData() {
        super.initComponentsData();

    }
}
