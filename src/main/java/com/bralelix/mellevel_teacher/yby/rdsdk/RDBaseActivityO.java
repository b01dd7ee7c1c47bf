package com.bralelix.mellevel_teacher.yby.rdsdk;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.garrolia.library.component.BaseRxActivity;
import com.bralelix.mellevel_teacher.component.home.view.HomeDialogPublishFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the home screen: owns the publish entry ("+"), the same publish sheet the home page's
 * send button opens (dynamic video/photos, tasks, notifications).
 */
public class RDBaseActivityO extends BaseRxActivity {
    private HomeDialogPublishFragment publishFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 发布：opens the publish sheet; the callers check the school permission first.
     */
    public void choosePlay() {
        if (publishFragment != null && publishFragment.isAdded()) {
            return;
        }
        publishFragment = new HomeDialogPublishFragment();
        publishFragment.show(getSupportFragmentManager(), "choosePlay");
    }

    /**
     * A finished publish posts "dismissHomeDialog": close the nested sheets, then the outer one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishEvent(String event) {
        if (!"dismissHomeDialog".equals(event) || publishFragment == null) {
            return;
        }
        dismiss(publishFragment.getDynamicFragment());
        dismiss(publishFragment.getTaskFragment());
        dismiss(publishFragment);
        publishFragment = null;
    }

    private static void dismiss(DialogFragment fragment) {
        if (fragment != null && fragment.isAdded()) {
            fragment.dismissAllowingStateLoss();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
