/*
 * Hosts the class-level statistics screen: it inflates the fragment_class layout and, during
 * setup, places a new MonitorClassListfragment in the ln_boby container through the child fragment
 * manager.
 */
package com.bralelix.mellevel_teacher.component.monitor.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.component.BaseFragment;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.notice.view.NoticeMsgfragment;
import com.bralelix.mellevel_teacher.databinding.FragmentClassBinding;

/**
 * 标题   : 宝贝在线；学生权限统计
 */

public class MonitorClassFragment extends BaseFragment {
    private FragmentClassBinding binding;
    private MonitorClassListfragment classListfragment;


    private String type = "1";

    private NoticeMsgfragment noticeMsgfragment;
    /**
     * Fragment管理器
     */
    private FragmentManager fragmentManager;

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container,
                                                         Bundle savedInstanceState) {
        ViewDataBinding mViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_class,
                container, false);
        return mViewDataBinding;
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding = (FragmentClassBinding) getReferenceDataBinding();
        // The child fragment manager ties the embedded list's lifecycle to this fragment rather
        // than to the activity.
        fragmentManager = getChildFragmentManager();
        classListfragment = new MonitorClassListfragment();
        // replace removes whatever fragment the container already holds before adding the new one,
        // so ln_boby ends up holding one list fragment; commit schedules the transaction rather
        // than running it immediately.
        fragmentManager.beginTransaction().replace(R.id.ln_boby, classListfragment).commit();
    }


}
