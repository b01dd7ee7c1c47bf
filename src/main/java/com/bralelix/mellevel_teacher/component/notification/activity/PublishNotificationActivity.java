/*
 * Screen for composing and publishing a notification, with nearly all behaviour delegated to
 * VMPublishNotification. The activity wires the binding and view model, and passes the view model
 * the confirm menu item so it can switch it on and off. Publish taps, activity results and
 * destruction are forwarded to the view model. The screen is started for a result via
 * launchPublish, and results from screens it opens reach the view model through onActivityResult.
 */
package com.bralelix.mellevel_teacher.component.notification.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewStub;

import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseRxActivity;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.notification.viewmodel.VMPublishNotification;
import com.bralelix.mellevel_teacher.databinding.ActivityPublishNotificationBinding;
import com.quanevik.appshelf.components.AppHook;

public class PublishNotificationActivity extends BaseRxActivity {
    private ActivityPublishNotificationBinding binding;
    private ViewStub viewStub;
    MenuItem menuItem;
    private VMPublishNotification publishNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getDataBinding(R.layout.activity_publish_notification);
        setContentView(binding);

        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();

        publishNotification = new VMPublishNotification(binding);
        binding.setPublishNotification(publishNotification);//给页面布局递增绑定变量

        // viewStub is only assigned in initComponents, so this passes whatever that method has
        // stored by this point.
        publishNotification.initGridView(viewStub);
    }

    public static void launchPublish(Activity activity, int request) {
        Intent intent = new Intent(activity, PublishNotificationActivity.class);
        activity.startActivityForResult(intent, request);
    }

    @Override
    public void initComponents() {
        super.initComponents();
        setTitle("发布通知");
        viewStub = findViewById(R.id.viewStub);
    }

    @Override
    public void OptionsMenu(Menu menu) {
        // The menu item is kept in a field and given to the view model, which decides whether
        // publishing is currently enabled.
        menuItem = menu.findItem(R.id.action_confirm);
        menuItem.setVisible(true);
        menuItem.setTitle("发布");
        publishNotification.setEnabled(menuItem);
    }

    @Override
    public void ItemSelected(MenuItem item) {
        if (R.id.action_confirm == item.getItemId()) {
            publishNotification.publish();
        }
    }

    @Override
    public void initComponentsData() {
        super.initComponentsData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The view model gets the request code to tell which opened screen is answering.
        publishNotification.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        publishNotification.onDestroy();
    }
}
