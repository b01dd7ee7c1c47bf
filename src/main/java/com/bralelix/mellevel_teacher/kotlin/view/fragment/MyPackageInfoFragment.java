/*
 * Inflates the package info layout with data binding and keeps the binding that the base class
 * hands back; no data, listeners or views are set up here.
 */
package com.bralelix.mellevel_teacher.kotlin.view.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.component.BaseFragment;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.FragmentMyPackageInfoBinding;

public class MyPackageInfoFragment extends BaseFragment{

    private FragmentMyPackageInfoBinding binding;


    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only returned here; the field is filled in initComponentsData through
        // getReferenceDataBinding.
        ViewDataBinding rootView = DataBindingUtil.inflate(inflater, R.layout.fragment_my_package_info, container, false);
        return rootView;
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding = (FragmentMyPackageInfoBinding) getReferenceDataBinding();
    }
}
