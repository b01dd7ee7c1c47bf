/*
 * Lets the user turn global do-not-disturb for chat messages on or off through a slip button.
 * During setup the current setting is requested from JMessageClient, and its asynchronous result
 * sets the button. The fragment is also registered as the button's change listener. onChanged
 * sends the new state, and if the request fails it puts the button back.
 */
package com.bralelix.mellevel_teacher.kotlin.view.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.IntegerCallback;
import cn.jpush.im.api.BasicCallback;

import com.garrolia.library.component.BaseFragment;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.chatlib.view.SlipButton;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.FragmentMessageNotification2Binding;
import com.bralelix.mellevel_teacher.kotlin.viewmodle.AboutUsViewModle;

public class MessageNotificationFragment extends BaseFragment implements SlipButton.OnChangedListener {

    private FragmentMessageNotification2Binding binding;

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = (FragmentMessageNotification2Binding) DataBindingUtil.inflate(inflater, R.layout.fragment_message_notification2, container, false);
        return binding;

    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        setTitle("新消息通知");
        binding = (FragmentMessageNotification2Binding) getReferenceDataBinding();
        binding.setAboutUsViewModle(new AboutUsViewModle());

        JMessageClient.getNoDisturbGlobal(new IntegerCallback() {
            @Override
            public void gotResult(int i, String s, Integer integer) {
                // Result code 0 means the request succeeded, and then a value of 1 checks the
                // button while any other value unchecks it. A non-zero code shows the returned
                // message text as a toast instead.
                if (i == 0) {
                    if (integer == 1) {
                        binding.btnNoDisturb.setChecked(true);
                    } else {
                        binding.btnNoDisturb.setChecked(false);
                    }
                } else {
                    ToastUtil.shortToast(s);
                }
            }
        });
        // The listener receives the button's view id, which onChanged compares so that only this
        // button triggers a request.
        binding.btnNoDisturb.setOnChangedListener(R.id.btn_noDisturb, this);
    }

    @Override
    public void onChanged(int id, final boolean checkState) {
        if (id == R.id.btn_noDisturb) {
            // Uses the same encoding read at setup: checked sends 1 and unchecked sends 0.
            // checkState is final so the callback can use it to undo the change.
            JMessageClient.setNoDisturbGlobal(checkState ? 1 : 0, new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                    if (i != 0) {
                        // On a non-zero result the button returns to its state before the tap, and
                        // a fixed failure toast is shown.
                        binding.btnNoDisturb.setChecked(!checkState);
                        ToastUtil.shortToast("设置失败");
                    }
                }
            });
        }
    }
}
