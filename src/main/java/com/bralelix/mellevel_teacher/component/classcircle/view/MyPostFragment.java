/*
 * Shows the user's post count and like count in the title, and hosts MyPostRecyFragment in
 * R.id.recyclerview. The counts come first from the arguments, then from EventBus messages sent
 * while the view exists.
 */
package com.bralelix.mellevel_teacher.component.classcircle.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.receiver.EventMsg;
import com.bralelix.mellevel_teacher.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * 我的文章: the user's posts (MyPostRecyFragment) with the post and like counts in the title.
 * The counts start from the arguments "workCount"/"beLickCount" and follow the list's
 * "REFRESH_POST_COUNT" events.
 */
public class MyPostFragment extends BaseFragment {

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_my_post, container, false);
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments both counts show 0; a missing key also reads as 0.
        showCounts(args == null ? 0 : args.getInt("workCount"), args == null ? 0 : args.getInt("beLickCount"));
        getChildFragmentManager().beginTransaction().replace(R.id.recyclerview, new MyPostRecyFragment()).commit();
        // Registered here and unregistered in onDestroyView, so events are only handled while the
        // view exists.
        EventBus.getDefault().register(this);
    }

    private void showCounts(int posts, int likes) {
        setTitle("我的文章(" + posts + ") 获赞" + likes);
    }

    @Subscribe
    public void onMainEvent(EventMsg msg) {
        List<Integer> counts = msg.getList();
        // The first number is the post count and the second the like count; lists with fewer than
        // two numbers are ignored.
        if ("REFRESH_POST_COUNT".equals(msg.getMsg()) && counts != null && counts.size() >= 2) {
            showCounts(counts.get(0), counts.get(1));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
