/*
 * Inflates the class circle layout through data binding. Once the components are initialised, it
 * shows or hides the video settings view according to the grant value stored in shared
 * preferences.
 */
package com.bralelix.mellevel_teacher.component.classcircle.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.FragmentClasscircleBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.ui.ViewUtils;

public class ClassCircleFragment extends BaseFragment {

    private FragmentClasscircleBinding binding;

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_classcircle, container, false);
        return binding;
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding = (FragmentClasscircleBinding) getReferenceDataBinding();

        // Only a stored grant of exactly "2" hides the video settings view; any other value shows
        // it. The check runs each time the components are initialised.
        if (SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("2")) {
            ViewUtils.hideView(binding.videoSetting);
        } else {
            ViewUtils.showView(binding.videoSetting);
        }
    }
}
