/*
 * Screen that shows the join applications for one class. launchApply2Join starts it from the
 * current activity, passing the chosen ClassListBean as a parcelable extra. onCreate reads the
 * bean back and hands its id and name to VMApply2Join, which sets up the list and loads the first
 * page.
 */
package com.bralelix.mellevel_teacher.component.manager.view;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseRxActivity;
import com.garrolia.library.entries.school.ClassListBean;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.manager.mdle.VMApply2Join;
import com.bralelix.mellevel_teacher.databinding.ActivityApply2joinBinding;
import com.quanevik.appshelf.components.AppHook;

public class Apply2JoinActivity extends BaseRxActivity {
    private VMApply2Join vmApply2Join;
    private ActivityApply2joinBinding binding;
    private ClassListBean classListBean;

    public static void launchApply2Join(ClassListBean newclassListBean) {
        Activity activity = AppHook.get().currentActivity();
        Intent intent = new Intent(activity, Apply2JoinActivity.class);
        // The key "classListBean" must match the one read in onCreate.
        intent.putExtra("classListBean", newclassListBean);
        activity.startActivity(intent);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        // Sets a white status bar with dark icons, fits content below the system bars, and hides
        // the navigation bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apply2join);
        classListBean = getIntent().getParcelableExtra("classListBean");
        // The extra must be present here. The view model starts its request as soon as it is
        // built, so the binding must already be inflated at this point.
        vmApply2Join = new VMApply2Join(this, binding, classListBean.id, classListBean.name);
        binding.setVmApply2Join(vmApply2Join);
    }

    @Override
    public void initComponents() {
        super.initComponents();
        setTitle("新生申请加入");
    }

    @Override
    public void initComponentsData() {
        super.initComponentsData();
    }
}
