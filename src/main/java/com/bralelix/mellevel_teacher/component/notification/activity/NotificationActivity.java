/*
 * Shows the notifications this teacher published and hands listing, publishing and result handling
 * to a VMNotification bound to the layout. onCreate builds the binding, sets up the immersive
 * title bar, creates the view model and wires the back and publish buttons. Results from
 * activities the view model starts come back through onActivityResult and are passed on to it.
 */
package com.bralelix.mellevel_teacher.component.notification.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garrolia.library.component.BaseRxActivity;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.notification.viewmodel.VMNotification;
import com.bralelix.mellevel_teacher.databinding.ActivityNotificationBinding;
import com.bralelix.mellevel_teacher.utils.NotchScreenUtil;

/**
 * 来通知啦: the notifications this teacher published (swipe a row to delete it), with a button to
 * publish a new one. The list logic is in VMNotification.
 */
public class NotificationActivity extends BaseRxActivity {
    private ActivityNotificationBinding binding;
    private VMNotification vmNotification;

    /**
     * Opened with startActivityForResult under the caller's request code.
     */
    public static void launchNotification(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, NotificationActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Empty: the title bar is the layout's own llBar and tvTitle, which onCreate sets up.
     */
    @Override
    public void initTitleBar() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getDataBinding(R.layout.activity_notification);
        setContentView(binding);
        new NotchScreenUtil().initImmersive(binding.llBar, R.color.touming);
        binding.tvTitle.setText("来通知啦");
        // Must exist before setNotification, because the layout binds to this instance.
        vmNotification = new VMNotification(binding, this);
        binding.setNotification(vmNotification);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vmNotification.addPublish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the view model whatever its request code, so vmNotification must
        // already be created in onCreate.
        vmNotification.onActivityResult(requestCode, resultCode, data);
    }
}
