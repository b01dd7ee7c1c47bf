/*
 * Inflates fragment_default and subscribes an empty Action1 to RxViewEvent events on cardView, so
 * events on the card are received but have no effect.
 */
package com.bralelix.mellevel_teacher.component.baby.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.rx.RxViewEvent;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.FragmentDefaultBinding;

import rx.functions.Action1;

public class DefaultFragment extends BaseFragment {
    private FragmentDefaultBinding binding;

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container,
                                                      Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_default, container, false);
        return binding;
    }
    @Override
    protected void initComponents(View container, Bundle savedInstanceState) {
        super.initComponents(container, savedInstanceState);
        // The cast matches the fragment_default layout that onCreateContentDataBinding inflates.
        binding = (FragmentDefaultBinding) getReferenceDataBinding();
        RxViewEvent.rxEvent(binding.cardView, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

            }
        });

    }

}
