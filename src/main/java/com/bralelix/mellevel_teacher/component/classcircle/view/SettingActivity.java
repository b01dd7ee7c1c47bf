/*
 * Holds a settings screen whose layout comes from data binding and is driven by a bound
 * SettingViewModle. It gives the status bar a white background with dark text, and it stores a
 * branch choice in shared preferences whenever the branch switch changes.
 */
package com.bralelix.mellevel_teacher.component.classcircle.view;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseRxActivity;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.home.adapter.HomeViewPagerAdapter;
import com.bralelix.mellevel_teacher.databinding.ActivitySettingBinding;
import com.bralelix.mellevel_teacher.kotlin.viewmodle.SettingViewModle;
import com.quanevik.appshelf.components.AppHook;

public class SettingActivity extends BaseRxActivity {
    HomeViewPagerAdapter baseFragmentFragmentAdapter;
    private ActivitySettingBinding dataBinding;
    private SettingViewModle settingViewModle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = (ActivitySettingBinding) getDataBinding(R.layout.activity_setting);
        // The binding is inflated from activity_setting before setContentView, so
        // dataBinding.branch and the later setSettingViewModle call act on the views that are
        // actually shown.
        setContentView(dataBinding);
        //状态栏白底深色字体
        ImmersionBar.with(AppHook.get().currentActivity()).statusBarColor(R.color.white)
                .fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init();
        // Checked stores "online" and unchecked stores "master". The listener runs only when the
        // switch changes, so nothing is written until the user toggles it.
        dataBinding.branch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    SharedPreferencesUtil.setBranch("online");
                }else{
                    SharedPreferencesUtil.setBranch("master");
                }
            }
        });
    }
    @Override
    public void initComponents() {
        super.initComponents();

    }


    @Override
    public void initTitleBar() {

    }

    @Override
    public void initComponentsData() {
        super.initComponentsData();
        // A new view model is created on each initComponentsData call and bound into the layout,
        // which reads its values and handlers through the generated setter.
        settingViewModle = new SettingViewModle();
        dataBinding.setSettingViewModle(settingViewModle);
    }
}
