/*
 * Hosts the teaching plan list screen, handing view logic to VMEducationList, which is built over
 * the data binding. onCreateContentView inflates the layout. initComponents then creates the view
 * model, sets it on the binding and calls initView. The fragment registers with EventBus in
 * onCreate and unregisters in onDestroy. onMainEvent handles string events from EventBus: it
 * updates the title from the stored class name, or closes the publish task dialog held by the view
 * model.
 */
package com.bralelix.mellevel_teacher.educationplan.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.home.view.HomeDialogPublishTaskFragment;
import com.bralelix.mellevel_teacher.databinding.FragmentEducationListBinding;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.VMEducationList;
import com.quanevik.appshelf.components.AppHook;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 教学计划列表
 */
public class EducationListFragment extends BaseFragment {
    FragmentEducationListBinding binding;
    /**
     * Created in initComponents. onMainEvent reads it for "dismissHomeDialog".
     */
    private VMEducationList educationList;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_education_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // The status bar is made white with dark text. reset clears bar settings left by earlier
        // screens, and fitsSystemWindows keeps the content below the bar.
        ImmersionBar.with(AppHook.get().currentActivity())
                .reset()
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)  //状态栏字体是深色，不写默认为亮色
                .init();
    }

    @Override
    protected void initComponents(View inflatedContent, Bundle savedInstanceState) {
        super.initComponents(inflatedContent, savedInstanceState);
        // The view model needs the binding, so this runs after onCreateContentView has created it.
        // It is set on the binding before initView runs.
        educationList = new VMEducationList(this, binding);
        binding.setEducationList(educationList);
        educationList.initView();
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);

    }

    @Subscribe
    public void onMainEvent(String event) {
        // The constant comes first in each equals call, so a null event matches nothing instead of
        // throwing.
        if ("refresh_title".equals(event) || "refresh_class_list".equals(event)) {
            // The class name comes from SharedPreferencesUtil.getClassName, which
            // DialogChooseClassFragment sets through setClassName.
            binding.tvTitleContent.setText(SharedPreferencesUtil.getClassName(AppHook.get().currentActivity()));
            binding.tvDown.setVisibility(View.VISIBLE);
        }else if("dismissHomeDialog".equals(event)){
            HomeDialogPublishTaskFragment taskFragment = educationList.getTaskFragment();
            // The view model may not have created the publish task dialog yet, and then there is
            // nothing to close.
            if(taskFragment != null){
               taskFragment.getDialog().dismiss();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration in onCreate is paired with unregistration in onDestroy, so events are
        // received across the whole fragment lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
