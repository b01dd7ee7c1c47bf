/*
 * Container screen for the pay list. It reuses the fragment_pay layout that PayDetailFragment also
 * uses, puts a new PayListFragment into the ln_boby container through the child fragment manager,
 * then hides the addPay view and shows the detail view.
 */
package com.bralelix.mellevel_teacher.component.pay.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.component.BaseFragment;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.FragmentPayBinding;
import com.quanevik.appshelf.ui.ViewUtils;

/***
 * 收支 列表
 */
public class PayFragment extends BaseFragment {
    private FragmentPayBinding binding;
    private FragmentManager fragmentManager;
    private PayListFragment payListFragment;

    public PayFragment() {
        // Required empty public constructor
    }

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return DataBindingUtil.inflate(layoutInflater, R.layout.fragment_pay, viewGroup, false);
    }


    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding = (FragmentPayBinding) getReferenceDataBinding();

        // The child fragment manager ties the nested list fragment to this fragment's lifecycle.
        fragmentManager = getChildFragmentManager();
        payListFragment = new PayListFragment();
        // replace rather than add, so a repeated call leaves only one list fragment in ln_boby.
        fragmentManager.beginTransaction().replace(R.id.ln_boby, payListFragment).commit();
        // Both views live in the shared fragment_pay layout, so their visibility is set here for
        // this screen.
        ViewUtils.hideView(binding.addPay);
        ViewUtils.showView(binding.detail);
    }
}
