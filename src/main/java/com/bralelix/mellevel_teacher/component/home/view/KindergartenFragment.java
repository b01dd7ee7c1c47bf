/*
 * Hosts the school home page by inflating fragment_kindergaten, creating a
 * KindergartenHomeFragment and handing it to a new KindergartenViewModle. Refresh requests and
 * activity results that reach this fragment are forwarded to that inner fragment, which exists
 * only once initComponents has run.
 */
package com.bralelix.mellevel_teacher.component.home.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrolia.library.component.BaseFragment;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.baby.view.KindergartenHomeFragment;
import com.bralelix.mellevel_teacher.component.home.viewModle.KindergartenViewModle;
import com.bralelix.mellevel_teacher.databinding.FragmentKindergatenBinding;

/**
 * 学校主页fragment
 */
public class KindergartenFragment extends BaseFragment {

    private FragmentKindergatenBinding binding;
    /**
     * Static, so it holds the child fragment manager of whichever instance last ran
     * initComponents, and other classes can reach it without a reference to this fragment.
     */
    public static FragmentManager fManager;
    private KindergartenHomeFragment kindergartenHomeFragment;
    private KindergartenViewModle viewModle;
    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_kindergaten, container, false);
        return dataBinding;
    }
    /**
     * Before initComponents the inner fragment is still null, so a refresh requested that early is
     * dropped.
     */
    public void onRefresh(){
        if(kindergartenHomeFragment!=null)
        kindergartenHomeFragment.onRefresh();
    }
    @Override
    protected void initComponents(View rootView, Bundle savedInstanceState) {
        super.initComponents(rootView, savedInstanceState);
        binding= (FragmentKindergatenBinding) getReferenceDataBinding();
        fManager=getChildFragmentManager();
        kindergartenHomeFragment=new KindergartenHomeFragment();
        viewModle=new KindergartenViewModle();
        // The view model gets the same instance that onRefresh and onActivityResult forward to.
        viewModle.setKindergartenFragment(kindergartenHomeFragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on by hand, with the same request code, so the inner fragment can
        // handle them.
        if(kindergartenHomeFragment!=null)
        kindergartenHomeFragment.onActivityResult( requestCode,  resultCode,  data);
    }
}
