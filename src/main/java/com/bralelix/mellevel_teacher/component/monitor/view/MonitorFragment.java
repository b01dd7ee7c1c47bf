/*
 * A dashboard whose three views each open PersonalAddActivity with a different statistics fragment
 * and title: tv1 opens the class permission statistics, tv2 the online chart and tv3 the package
 * handling details. Each handler is attached through RxViewEvent.rxEvent once the binding is
 * available.
 */
package com.bralelix.mellevel_teacher.component.monitor.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.rx.RxViewEvent;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.bralelix.mellevel_teacher.databinding.FragmentMonitorBinding;
import com.quanevik.appshelf.components.AppHook;

import rx.functions.Action1;

/**
 * 宝贝视频工作台
 */

public class MonitorFragment extends BaseFragment {

    private FragmentMonitorBinding binding;

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding mViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_monitor, container, false);
        return mViewDataBinding;
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        // The binding must be read before the handlers are attached, because each handler is bound
        // to a view inside it.
        binding = (FragmentMonitorBinding) getReferenceDataBinding();

        RxViewEvent.rxEvent(binding.tv2, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The fragment is passed by class name, so PersonalAddActivity creates the
                // instance; the string is the screen title.
                PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(),
                        MonitorChartFragment.class.getName(), "宝贝在线统计");
            }
        });

        RxViewEvent.rxEvent(binding.tv1, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(),
                        MonitorClassFragment.class.getName(), "宝贝在线学生权限统计");
            }
        });
        RxViewEvent.rxEvent(binding.tv3, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(),
                        MonitorPackFragment.class.getName(), "套餐办理明细");
            }
        });
    }


}
