/*
 * Inflates the help layout with data binding and attaches a new AboutUsViewModle to it, so the
 * layout's own binding expressions supply its content.
 */
package com.bralelix.mellevel_teacher.kotlin.view.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.component.BaseFragment;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.FragmentHelpBinding;
import com.bralelix.mellevel_teacher.kotlin.viewmodle.AboutUsViewModle;

public class HelpFragment extends BaseFragment {


    private FragmentHelpBinding binding;

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = (FragmentHelpBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_help, container, false);
        return binding;
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        // Takes the binding from the base class again instead of trusting the field set during
        // inflation.
        binding = (FragmentHelpBinding)getReferenceDataBinding();
        binding.setAboutUsViewModle(new AboutUsViewModle());
    }


}
