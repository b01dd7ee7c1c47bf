/*
 * Container screen for the income and expense detail, titled "收支明细". It inflates fragment_pay,
 * sets the title, and puts a new PayDetailListFragment into the ln_boby container using the child
 * fragment manager.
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

/***
 * 收支明细fragment
 */
public class PayDetailFragment extends BaseFragment {
    private FragmentPayBinding binding;
    private FragmentManager fragmentManager;
    /**
     * The field is named payListFragment, but it holds a PayDetailListFragment.
     */
    private PayDetailListFragment payListFragment;

    public PayDetailFragment() {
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
        binding.title.setText("收支明细");

        // With the child fragment manager, the nested list fragment follows this fragment's own
        // lifecycle instead of the activity's.
        fragmentManager = getChildFragmentManager();

        payListFragment = new PayDetailListFragment();

        // replace rather than add, so running this again swaps in a new list fragment instead of
        // stacking one on top of the old one.
        fragmentManager.beginTransaction().replace(R.id.ln_boby, payListFragment).commit();
    }
}
