/*
 * Shows a data-bound settings view for the channel passed in the arguments under "channel_list"
 * and updates its class-name text whenever a ChannelListBean is posted on EventBus. The fragment
 * registers in onCreateContentView, registers again in onStart if it is not already registered,
 * and unregisters in onStop, so it receives events only while started.
 */
package com.bralelix.mellevel_teacher.component.school.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.entries.babyonline.PlayerListModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogVideoSettingBinding;
import com.zhy.autolayout.utils.AutoUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoSettingFragment extends BaseFragment {

    private FragmentDialogVideoSettingBinding binding;
    private VideoSettingDiaLogViewmodle diaLogViewmodle;
    private PlayerListModle.ChannelListBean channelListBean;


    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_video_setting, container, false);
        // The arguments must contain this key; getArguments() is dereferenced without a check.
        channelListBean = (PlayerListModle.ChannelListBean) getArguments().getSerializable("channel_list");
        AutoUtils.autoSize(binding.getRoot());
        diaLogViewmodle = new VideoSettingDiaLogViewmodle();
        binding.setDiaLogViewmodle(diaLogViewmodle);
        binding.setChannelListBean(channelListBean);
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Subscribe
    public void onEventMainThread(PlayerListModle.ChannelListBean week) {
        // The text is computed from the posted bean, not from the one passed in the arguments.
        binding.getclassname.setText(diaLogViewmodle.getClassname(week));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard is needed because EventBus throws if the same subscriber is registered twice,
        // and onCreateContentView has already registered it on first start.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}
