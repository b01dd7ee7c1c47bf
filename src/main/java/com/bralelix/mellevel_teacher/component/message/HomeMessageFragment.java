/*
 * The home message screen hands its binding to VMHomeMessage, which builds the views and loads
 * data. The fragment switches between its empty view and its data view according to String events
 * on the default EventBus. The shared Realm in DbHelper and this fragment's EventBus registration
 * are opened in initComponents and released in onDestroy. Reloading, whether from dataRefresh or
 * from a tap on the empty view, always clears the view model and then calls initData.
 */
package com.bralelix.mellevel_teacher.component.message;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrolia.library.component.BaseFragment;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.message.dao.DbHelper;
import com.bralelix.mellevel_teacher.component.message.viewmodel.VMHomeMessage;
import com.bralelix.mellevel_teacher.databinding.FragmentHomeMessageBinding;
import com.quanevik.appshelf.components.AppHook;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页 消息界面
 */

public class HomeMessageFragment extends BaseFragment {
    private VMHomeMessage vmHomeMessage;
    private FragmentHomeMessageBinding binding;

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_message, container, false);
        return binding;
    }

    @Override
    protected void initComponents(View container, Bundle savedInstanceState) {
        super.initComponents(container, savedInstanceState);
        vmHomeMessage = new VMHomeMessage();
        // The binding and activity must be set before initView and initData use them.
        vmHomeMessage.setBinding(binding, AppHook.get().currentActivity());
        vmHomeMessage.initView();
        // The Realm is opened and this fragment is registered before initData, so the loading it
        // starts can use DbHelper and its String events reach onMainEvent.
        DbHelper.registerRealm();
        EventBus.getDefault().register(this);
        vmHomeMessage.initData();
        //空视图在没有数据或者失败时点击
        emptyClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOnEmpty(false);
                vmHomeMessage.clear();
                vmHomeMessage.initData();
            }
        });
    }

    public void dataRefresh(){
        // Unlike the empty-view click, which hides the empty view, a refresh shows the empty view
        // until an event other than "yes" switches to data.
        showOnEmpty(true);
        vmHomeMessage.clear();
        vmHomeMessage.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * This receives every String posted on the default EventBus. "yes" shows the empty view,
     * "refresh_notification" calls afterPublish, and any other string, such as "ok", shows the
     * bound data.
     */
    @Subscribe
    public void onMainEvent(String str) {
        //没有数据时显示空视图
        if ("yes".equals(str)) {
            showOnEmpty(true);
        } else if ("refresh_notification".equals(str)) {
            vmHomeMessage.afterPublish();
        } else {
            showOnBindData(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This closes DbHelper's single static Realm, which other users of DbHelper share.
        DbHelper.unregisterRealm();
        EventBus.getDefault().unregister(this);
    }
}
