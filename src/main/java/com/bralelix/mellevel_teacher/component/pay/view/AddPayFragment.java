/*
 * Screen for adding a pay item. initComponentsData builds a fresh AddPayViewModle and AddPayBean,
 * binds both into fragment_add_pay, and wires the btnNoDisturb switch so it shows or hides the
 * selectStudent view. It then hands the tvType view to the view model through setSpinner.
 */
package com.bralelix.mellevel_teacher.component.pay.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.component.BaseFragment;
import com.bralelix.chatlib.view.SlipButton;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.pay.bean.AddPayBean;
import com.bralelix.mellevel_teacher.component.pay.viewmodle.AddPayViewModle;
import com.bralelix.mellevel_teacher.databinding.FragmentAddPayBinding;
import com.quanevik.appshelf.ui.ViewUtils;

public class AddPayFragment extends BaseFragment {
    private FragmentAddPayBinding binding;
    private AddPayViewModle addPayViewModle;
    private AddPayBean addPayBean;

    public AddPayFragment() {
        // Required empty public constructor
    }

    /**
     * The layout inflated here is the one later read back through getReferenceDataBinding, so the
     * two must stay the same layout.
     */
    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return DataBindingUtil.inflate(layoutInflater, R.layout.fragment_add_pay, viewGroup, false);
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        // The cast works only because onCreateContentDataBinding inflated fragment_add_pay.
        binding = (FragmentAddPayBinding) getReferenceDataBinding();
        addPayViewModle = new AddPayViewModle();
        // A new bean is made each time this method runs, so anything entered on an earlier run is
        // not carried over.
        addPayBean = new AddPayBean();
        binding.setAddPayViewModle(addPayViewModle);
        binding.setAddPayBean(addPayBean);

        // This runs before a listener is attached, so it cannot go through onChanged;
        // selectStudent keeps whatever visibility the layout gives it until the switch is next
        // toggled.
        binding.btnNoDisturb.setChecked(true);
        binding.btnNoDisturb.setOnChangedListener(R.id.btn_noDisturb, new SlipButton.OnChangedListener() {
            @Override
            public void onChanged(int id, boolean checkState) {
                // Switched on shows selectStudent and switched off hides it; the id passed back is
                // the btn_noDisturb id registered above.
                if (checkState) {
                    ViewUtils.showView(binding.selectStudent);
                } else {
                    ViewUtils.hideView(binding.selectStudent);

                }
            }
        });
        // Runs after the binding has its view model, so tvType is set up on the same
        // AddPayViewModle instance the layout uses.
        addPayViewModle.setSpinner(binding.tvType);
    }

}
