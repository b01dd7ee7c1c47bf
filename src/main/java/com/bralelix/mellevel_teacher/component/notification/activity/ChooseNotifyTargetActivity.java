/*
 * Screen that lets the user pick notification targets from a list handed in by the caller.
 * launchChooseTargetActivity packs the list into the intent under "targets", and onCreate reads it
 * back and gives it to VMChooseTarget to fill the list view. The confirm menu item hands control
 * to the view model's confirm. The screen is started for a result, so what the view model does on
 * confirm decides what the caller receives.
 */
package com.bralelix.mellevel_teacher.component.notification.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;

import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseRxActivity;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.notification.model.TargetModel;
import com.bralelix.mellevel_teacher.component.notification.viewmodel.VMChooseTarget;
import com.bralelix.mellevel_teacher.databinding.ActivityChooseNotificationTargetBinding;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;
import java.util.List;

public class ChooseNotifyTargetActivity extends BaseRxActivity {
    private ActivityChooseNotificationTargetBinding binding;
    private VMChooseTarget vmChooseTarget;
    private List<TargetModel> targetModels;

    public static void launchChooseTargetActivity(Activity activity, int request, List<TargetModel> targetModels) {
        Intent intent = new Intent(activity, ChooseNotifyTargetActivity.class);
        // The cast means the caller must pass an ArrayList or null; any other List type fails here
        // with a ClassCastException.
        intent.putParcelableArrayListExtra("targets", (ArrayList<? extends Parcelable>) targetModels);
        activity.startActivityForResult(intent, request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getDataBinding(R.layout.activity_choose_notification_target);
        setContentView(binding);
        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        setTitle("选择通知目标");
        // The view model is built from the binding, so it must come after setContentView;
        // initListView runs last, once the layout has its variable.
        vmChooseTarget = new VMChooseTarget(binding);
        binding.setChooseTarget(vmChooseTarget);
        targetModels = getIntent().getParcelableArrayListExtra("targets");
        vmChooseTarget.initListView(targetModels);
    }

    @Override
    public void initComponents() {
        super.initComponents();
    }

    @Override
    public void initComponentsData() {
        super.initComponentsData();
    }

    @Override
    public void OptionsMenu(Menu menu) {
        menu.findItem(R.id.action_confirm).setVisible(true);
    }

    @Override
    public void ItemSelected(MenuItem item) {
        if (R.id.action_confirm == item.getItemId()) {
            vmChooseTarget.confirm();
        }
    }
}
