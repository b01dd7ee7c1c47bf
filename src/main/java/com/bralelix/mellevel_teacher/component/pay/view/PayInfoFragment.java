/*
 * Shows one pay record. onCreate reads a PayInfoListBean from the fragment arguments under the key
 * "payInfoListBean", and initComponentsData binds it into fragment_pay_info, so the record must be
 * put in the arguments before the fragment is created.
 */
package com.bralelix.mellevel_teacher.component.pay.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.entries.pay.PayInfoModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.FragmentPayInfoBinding;

/**
 * 收支 详情展示
 */
public class PayInfoFragment extends BaseFragment {
    private FragmentPayInfoBinding binding;
    private PayInfoModle.PayInfoListBean payInfoListBean;

    public PayInfoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must not be null here; a missing key gives null from getSerializable, and
        // the layout then receives null, while a value of another type makes this cast throw
        // ClassCastException.
        payInfoListBean = (PayInfoModle.PayInfoListBean) getArguments().getSerializable("payInfoListBean");
    }

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return DataBindingUtil.inflate(layoutInflater, R.layout.fragment_pay_info, viewGroup, false);
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding = (FragmentPayInfoBinding) getReferenceDataBinding();
        // Binding happens after onCreate, so the bean read from the arguments is already set when
        // the layout receives it.
        binding.setPayInfoListBean(payInfoListBean);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the base class handles results; this fragment adds nothing of its own.
        super.onActivityResult(requestCode, resultCode, data);

    }
}
