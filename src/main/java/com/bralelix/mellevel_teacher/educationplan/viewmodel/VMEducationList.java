/*
 * View-model for the education list screen. It sets up a two-tab pager of ongoing and finished
 * tasks with custom tab labels whose text color follows the selection. It also opens the publish
 * and class-choice dialogs as child fragments of the list fragment. Finally, it loads the class
 * list to show the chosen class's name in the title.
 */
package com.bralelix.mellevel_teacher.educationplan.viewmodel;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.yby.util.network.module.BeanClass;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.home.view.HomeDialogPublishTaskFragment;
import com.bralelix.mellevel_teacher.databinding.FragmentEducationListBinding;
import com.bralelix.mellevel_teacher.educationplan.adapter.EducationListPageAdapter;
import com.bralelix.mellevel_teacher.educationplan.fragment.DialogChooseClassFragment;
import com.bralelix.mellevel_teacher.educationplan.fragment.EducationListFragment;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;
import java.util.List;

/**
 * 教育列表 viewModel
 */

public class VMEducationList {
    private EducationListFragment listFragment;
    private FragmentEducationListBinding binding;
    private HomeDialogPublishTaskFragment taskFragment;

    public VMEducationList(EducationListFragment educationListFragment, FragmentEducationListBinding binding) {
        this.listFragment = educationListFragment;
        this.binding = binding;
    }

    /**
     * 点击了 发布
     */
    public void publish() {
        // A new dialog is created on each call and kept, so getTaskFragment returns the one shown
        // most recently.
        taskFragment = new HomeDialogPublishTaskFragment();
        if (taskFragment.isAdded()) {
            taskFragment.dismiss();
        } else {
            // Shown through the child fragment manager, so the dialog belongs to listFragment.
            taskFragment.show(listFragment.getChildFragmentManager(), "taskFragment");
        }
    }

    /**
     * Null until publish has been called.
     */
    public HomeDialogPublishTaskFragment getTaskFragment() {
        return taskFragment;
    }

    /**
     * 点击了 班级选择
     */
    public void onClickTitle() {
        // Created on each click and not kept; only the fragment manager holds it under the
        // "chooseClass" tag.
        DialogChooseClassFragment dialogChooseClassFragment = new DialogChooseClassFragment();
        if (dialogChooseClassFragment.isAdded()) {
            dialogChooseClassFragment.dismiss();
        } else {
            dialogChooseClassFragment.show(listFragment.getChildFragmentManager(), "chooseClass");
        }
    }

    /**
     * 初始化数据
     */
    public void initView() {
        // 设置 ViewPager 适配器和标题
        List<String> tabTitles = new ArrayList<>();
        // The order here fixes the positions: 0 is ongoing tasks and 1 is finished tasks.
        tabTitles.add("进行中任务");
        tabTitles.add("已结束任务");
        binding.viewPager.setAdapter(new EducationListPageAdapter(listFragment.getChildFragmentManager(), tabTitles));
        // 设置关联
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Each tab gets a TextView with id select_text_tab, which changeTabColor looks up to
        // recolor it.
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            TextView textView = new TextView(listFragment.getActivity());
            textView.setId(R.id.select_text_tab);
            textView.setText(tabTitles.get(i));
            textView.setGravity(Gravity.CENTER);
            // Only the first tab starts in the selected color; the other keeps its default color
            // until the listener below changes it.
            if (i == 0) {
                textView.setTextColor(Color.parseColor("#323232"));
            }
            tab.setCustomView(textView);
        }

        // Selection and unselection recolor the tab's label; reselecting the same tab does
        // nothing.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabColor(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabColor(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        ClassListHelper.getClassList(new ClassListHelper.ClassListListener() {
            @Override
            public void getClassList(List<BeanClass> classList) {
                // The stored position indexes classList; a position past its end falls back to
                // the first class. The chosen class's name and id are written back to preferences.
                int selectClassposition = SharedPreferencesUtil.getInt(AppHook.get().currentActivity(), "SelectClassposition");
                // For example, a stored position of 3 with two classes falls back to index 0.
                if (selectClassposition < classList.size()) {
                    binding.tvTitleContent.setText(classList.get(selectClassposition).name);
                    SharedPreferencesUtil.setClassName(AppHook.get().currentActivity(), classList.get(selectClassposition).name);
                    SharedPreferencesUtil.setClassIdn(AppHook.get().currentActivity(), classList.get(selectClassposition).id);
                } else {
                    binding.tvTitleContent.setText(classList.get(0).name);
                    SharedPreferencesUtil.setClassName(AppHook.get().currentActivity(), classList.get(0).name);
                    SharedPreferencesUtil.setClassIdn(AppHook.get().currentActivity(), classList.get(0).id);
                }
            }

            // On failure the title text is left as it was.
            @Override
            public void onFail(String msg) {

            }
        });
    }

    /**
     * @param tab
     * @param selected 改变 tab 的文字颜色
     */
    private void changeTabColor(TabLayout.Tab tab, boolean selected) {
        // Tabs without a custom view are skipped; a selected label turns #323232 and an unselected
        // one turns #bdbdbd.
        View view = tab.getCustomView();
        if (view != null) {
            TextView textview = (TextView) view.findViewById(R.id.select_text_tab);
            if (selected) {
                textview.setTextColor(Color.parseColor("#323232"));
            } else {
                textview.setTextColor(Color.parseColor("#bdbdbd"));
            }
        }
    }

}
