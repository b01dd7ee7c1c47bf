/*
 * Hosts the joint education page and hands view setup and data loading to a
 * JointEducationViewModel bound to the inflated layout. Loading waits until the page is visible.
 * isDataInited makes that first load run once, whether visibility is reported before or after
 * initComponents. isVisible limits EventBus-driven reloads to a page that has been shown, and the
 * fragment listens for events between onCreate and onDestroy.
 */
package com.bralelix.mellevel_teacher.educationplan.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.receiver.EventMsg;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.EduFragmentJointBinding;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.JointEducationViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class JointEducationFragment extends BaseFragment {

    private EduFragmentJointBinding binding;
    private JointEducationViewModel viewModel;
    /**
     * Set once the first visible load has run, and cleared by the update_inited event so that the
     * next visibility loads again.
     */
    private boolean isDataInited = false;
    /**
     * Gates the reloads triggered by the permission and REFRESH_CLASS events.
     */
    private boolean isVisible = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EduFragmentJointBinding binding = DataBindingUtil.inflate(inflater, R.layout.edu_fragment_joint, container, false);
        return binding;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected void initComponents(View view, Bundle savedInstanceState) {
        super.initComponents(view, savedInstanceState);
        binding = (EduFragmentJointBinding) getReferenceDataBinding();
        viewModel = new JointEducationViewModel(this);
        viewModel.setBinding(binding);
        binding.setJointEducation(viewModel);
        viewModel.initView();
        // A page made visible before its view existed loads here instead.
        if (getUserVisibleHint() && !isDataInited) {
            isVisible = true;
            viewModel.initData(true);
            isDataInited = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the state controller reports state 1 or 2, becoming visible switches to the content
        // view and reloads.
        if (isVisibleToUser && getStateController() != null && (getStateController().getCurrentState() == 2 || getStateController().getCurrentState() == 1)) {
            getStateController().showContent(true);
            viewModel.initData(true);
        }
        // On first visibility the data is loaded once. isVisible is set to true only here and in
        // initComponents.
        if (isVisibleToUser && !isDataInited && viewModel != null) {
            isVisible = isVisibleToUser;
            viewModel.initData(true);
            isDataInited = true;
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Subscribe
    public void onMainEvent(Object obj) {
        if (obj instanceof String) {
            String msg = (String) obj;
            if ("permission".equals(msg)) {
                if (isVisible) {
                    // Event-driven reloads pass false, while first loads pass true.
                    viewModel.initData(false);
                }
            } else if ("joint_education".equals(msg)) {
                viewModel.afterPublishRefresh();
            } else if ("update_inited".equals(msg)) {
                // Clearing both flags makes the next visible moment run the one-time load again,
                // and suppresses event reloads until then.
                isVisible = false;
                isDataInited = false;
            }
        } else if (obj instanceof EventMsg) {
            EventMsg msg = (EventMsg) obj;
            // Only the REFRESH_CLASS message is handled; other EventMsg values are ignored.
            if (msg.getMsg().equals("REFRESH_CLASS")) {
                if (isVisible) {
                    viewModel.initData(false);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
