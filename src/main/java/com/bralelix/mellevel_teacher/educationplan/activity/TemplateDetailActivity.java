/*
 * Opens the detail screen of one template for the id passed as the "id" extra. It binds a
 * VMTemplateDetail view model to the layout and gives it that id; the view model also receives
 * this activity's destroy and activity-result callbacks. Leaving by the back key or the up button
 * first clears the position list stored through SharedPreferencesUtil, then runs the default
 * handling.
 */
package com.bralelix.mellevel_teacher.educationplan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseRxActivity;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ActivityTemplateDetailBinding;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.VMTemplateDetail;
import com.quanevik.appshelf.components.AppHook;

public class TemplateDetailActivity extends BaseRxActivity {
    private static Integer type;
    private VMTemplateDetail vmTemplateDetail;

    /**
     * TemplateTrackId becomes the request code, so the caller's onActivityResult receives the
     * answer under that code.
     */
    public static void launchTemplateDetail(Activity activity, int TemplateTrackId, int id) {
        Intent intent = new Intent(activity, TemplateDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivityForResult(intent, TemplateTrackId);
    }

    ActivityTemplateDetailBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityTemplateDetailBinding) getDataBinding(R.layout.activity_template_detail);
        setContentView(binding);
        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        // When a navigation bar is present, its height is added to the publish button's bottom
        // margin so the button sits above the bar; e.g. a 10px margin with a 48px bar becomes
        // 58px.
        if (ImmersionBar.hasNavigationBar(this)) {
            int navigationBarHeight = ImmersionBar.getNavigationBarHeight(this);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.tvPublish.getLayoutParams();
            params.bottomMargin += navigationBarHeight;
        }

        // The binding is handed over before initView so the view model can reach the views while
        // loading; a missing "id" extra reaches initView as -1.
        vmTemplateDetail = new VMTemplateDetail();
        binding.setDetail(vmTemplateDetail);
        vmTemplateDetail.setBinding(binding);
        int id = getIntent().getIntExtra("id", -1);
        vmTemplateDetail.initView(id);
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
    protected void onDestroy() {
        super.onDestroy();
        vmTemplateDetail.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        vmTemplateDetail.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key clears the list; every key is still passed on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SharedPreferencesUtil.setPositionList("");
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onSupportNavigateUp() {
        SharedPreferencesUtil.setPositionList("");
        return super.onSupportNavigateUp();
    }
}
