/*
 * Drives the bottom tab bar of the plan home screen over a data-bound layout and a
 * FragmentTabAdapter. setBinding and setAdapter must both be called before onClick or setSelect,
 * which use the binding and adapter without null checks. Four of the five tabs switch fragments
 * and restyle the bar. The middle tab instead starts a video action, and only for users whose
 * school permission allows it. Fragment changes reported by the adapter are copied onto the
 * binding's ViewPager.
 */
package com.bralelix.mellevel_teacher.educationplan.viewmodel;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.view.View;

import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.PlanActivityHomeBinding;
import com.bralelix.mellevel_teacher.educationplan.adapter.FragmentTabAdapter;
import com.bralelix.mellevel_teacher.yby.rdsdk.RDBaseActivityO;
import com.quanevik.appshelf.components.AppHook;

public class HomeViewModel {
    PlanActivityHomeBinding dataBinding;
    public FragmentTabAdapter tabAdapter;

    /**
     * In setSelect, colorBlack marks the selected tab's text and colorGrey marks the others.
     */
    int colorGrey = Color.parseColor("#aeaeae");
    int colorBlack = Color.parseColor("#85B9FF");

    /**
     * The binding must be a PlanActivityHomeBinding; any other type fails the cast.
     */
    public void setBinding(ViewDataBinding binding) {
        dataBinding = (PlanActivityHomeBinding) binding;
    }

    /**
     * Each call creates a new adapter and connects its tab-change listener to the ViewPager.
     */
    public void setAdapter() {
        tabAdapter = new FragmentTabAdapter();
        initListener();
    }


    protected void initListener() {
        tabAdapter.setOnTabChangeListener(new FragmentTabAdapter.OnTabChangeListener() {
            @Override
            public void OnTabChanged(int position) {
                // Keeps the ViewPager page in step with the adapter's current fragment index.
                dataBinding.vp.setCurrentItem(position);
            }
        });
    }

    /**
     * Tabs one, two, four and five map to fragment indices 0, 1, 2 and 3, so tab four shows
     * fragment 2, and tab three has no fragment; unknown ids do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_tab_one:
                tabAdapter.setCurrentFragment(0);
                setSelect(0);
                break;
            case R.id.ll_tab_two:
                tabAdapter.setCurrentFragment(1);
                setSelect(1);
                break;
            case R.id.ll_tab_three:
                // Only permission values "0" to "4" may go on, and the current activity, cast to
                // RDBaseActivityO, then runs choosePlay; any other value, null included, shows a
                // toast and returns without changing the selected tab.
                String schoolPermission = SharedPreferencesUtil.getSchoolPermission(AppHook.get().currentActivity());
                if (!("0".equals(schoolPermission) || "1".equals(schoolPermission)
                        || "2".equals(schoolPermission) || "3".equals(schoolPermission)
                        || "4".equals(schoolPermission))) {
                    ToastUtil.shortToast("你没有权限发布视频");
                    return;
                }
                ((RDBaseActivityO) AppHook.get().currentActivity()).choosePlay();
                break;
            case R.id.ll_tab_four:
                tabAdapter.setCurrentFragment(2);
                setSelect(2);
                break;
            case R.id.ll_tab_five:
                tabAdapter.setCurrentFragment(3);
                setSelect(3);
                break;
        }
    }

    /**
     * Takes a fragment index from 0 to 3, not a tab position, and selects exactly one of tabs one,
     * two, four and five; tab three is never marked, and any other index leaves the bar unchanged.
     */
    public void setSelect(int index) {
        switch (index) {
            case 0:
                dataBinding.llTabOne.setSelected(true);
                dataBinding.llTabTwo.setSelected(false);
                dataBinding.llTabFour.setSelected(false);
                dataBinding.llTabFive.setSelected(false);

                dataBinding.tvTabOne.setTextColor(colorBlack);
                dataBinding.tvTabTwo.setTextColor(colorGrey);
                dataBinding.tvTabFour.setTextColor(colorGrey);
                dataBinding.tvTabFive.setTextColor(colorGrey);

                break;
            case 1:
                dataBinding.llTabOne.setSelected(false);
                dataBinding.llTabTwo.setSelected(true);
                dataBinding.llTabFour.setSelected(false);
                dataBinding.llTabFive.setSelected(false);

                dataBinding.tvTabOne.setTextColor(colorGrey);
                dataBinding.tvTabTwo.setTextColor(colorBlack);
                dataBinding.tvTabFour.setTextColor(colorGrey);
                dataBinding.tvTabFive.setTextColor(colorGrey);
                break;
            case 2:
                dataBinding.llTabOne.setSelected(false);
                dataBinding.llTabTwo.setSelected(false);
                dataBinding.llTabFour.setSelected(true);
                dataBinding.llTabFive.setSelected(false);

                dataBinding.tvTabOne.setTextColor(colorGrey);
                dataBinding.tvTabTwo.setTextColor(colorGrey);
                dataBinding.tvTabFour.setTextColor(colorBlack);
                dataBinding.tvTabFive.setTextColor(colorGrey);
                break;
            case 3:
                dataBinding.llTabOne.setSelected(false);
                dataBinding.llTabTwo.setSelected(false);
                dataBinding.llTabFour.setSelected(false);
                dataBinding.llTabFive.setSelected(true);

                dataBinding.tvTabOne.setTextColor(colorGrey);
                dataBinding.tvTabTwo.setTextColor(colorGrey);
                dataBinding.tvTabFour.setTextColor(colorGrey);
                dataBinding.tvTabFive.setTextColor(colorBlack);
                break;
        }
    }
}
