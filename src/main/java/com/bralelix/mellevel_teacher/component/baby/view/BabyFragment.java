/*
 * Builds the baby-online screen and signs in to the video server. onCreate registers with EventBus
 * and, while the BabyApplication flag shows no video login yet, logs in through NodeClient with
 * the device credentials saved in shared preferences. initComponents binds two view models to the
 * inflated layout and stores the child fragment manager in a static field. initComponentsData then
 * passes the type string to BabyViewmodle. The options menu shows a settings item only for school
 * permission "0" or "1", and choosing it calls BabyViewmodle.videoSetting. String events posted on
 * the bus either re-check that item against the stored grant or clear the online child fragment
 * reference and the two flags.
 */
package com.bralelix.mellevel_teacher.component.baby.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.lib.nodeclient.NodeClient;
import com.lib.sdkf.GStr;
import com.lib.sdkf.N_Login_Infor;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.entries.babyonline.MonitorChannel;
import com.garrolia.library.receiver.EventClassMsg;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.baby.viewmodle.BabyViewmodle;
import com.bralelix.mellevel_teacher.component.home.viewModle.KindergartenViewModle;
import com.bralelix.mellevel_teacher.databinding.FragmentBabyBinding;
import com.quanevik.appshelf.components.AppHook;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BabyFragment extends BaseFragment {
    private FragmentBabyBinding babyBinding;
    private KindergartenViewModle kindergartenViewModle;
    private BabyViewmodle babyViewmodle;
    private String type;
    MenuItem item;
    /**
     * Static and set in initComponents, so code that reads it gets the child fragment manager of
     * the most recently initialized instance.
     */
    public static FragmentManager fragmentManager;


    /**
     * Both flags are reset to false by the "update_inited" event, and isVisible gates the
     * "permission" handling.
     */
    private boolean isInited = false;
    private boolean isVisible = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = "宝贝在线";
        // Registered in onCreate and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        // Log in to the video server with the stored credentials if not logged in yet
        MonitorChannel uInfor = SharedPreferencesUtil.getLoginServer();
        // When the shared flag is already true, or no channel has been stored, no login request is
        // sent.
        if (!BabyApplication.isLoginVideoServer) {
            if (uInfor != null) {
                MonitorChannel.Device device = uInfor.getDevice();
                N_Login_Infor info = new N_Login_Infor();
                // The port is assigned directly, while host, user and password are written into
                // the info's fields through GStr.SetValue.
                info.serverPort = device.serverPort;
                GStr.SetValue(info.serverIp, device.serverHost);
                GStr.SetValue(info.userName, device.serverUser);
                GStr.SetValue(info.userPsw, device.serverPwd);
                NodeClient.LoginServer(info);
            }
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_baby, container, false);
        return binding;
    }

    @Override
    protected void initComponents(View container, Bundle savedInstanceState) {
        super.initComponents(container, savedInstanceState);
        setTitle("宝贝在线");
        // The cast holds because onCreateContentDataBinding inflates fragment_baby, whose binding
        // this base-class getter returns.
        babyBinding = (FragmentBabyBinding) getReferenceDataBinding();
        fragmentManager = getChildFragmentManager();
        kindergartenViewModle = new KindergartenViewModle();
        // The binding is passed in so BabyViewmodle can act on the views itself.
        babyViewmodle = new BabyViewmodle(babyBinding);
        babyBinding.setKindergartenViewModle(kindergartenViewModle);
        babyBinding.setBabyViewmodle(babyViewmodle);
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        setTitle(type);
        // Depends on babyViewmodle, which initComponents creates.
        babyViewmodle.setFragment(type);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        item = menu.findItem(R.id.action_confirm);
        // The permission is read again each time the menu is built. For example, "1" shows the
        // item, while "2" or a null value hides it, because "0".equals(null) is false.
        String permission = SharedPreferencesUtil.getSchoolPermission
              (AppHook.get().currentActivity());
      if ("0".equals(permission)||"1".equals(permission)){
          item.setVisible(true);
      }else {
          item.setVisible(false);
      }
        // The title is set in code regardless of the title in the menu resource.
        item.setTitle("设置");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.action_confirm == item.getItemId()) {
            babyViewmodle.videoSetting();
        } else {
            // Any other item, such as the up button, goes back through onSupportNavicationUp.
            onSupportNavicationUp();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * Receives every String posted to the default bus.
     */
    @Subscribe
    public void onMainEvent(String msg) {
        if ("permission".equals(msg)) {
            if (isVisible){
                String s = SharedPreferencesUtil.getGrant(AppHook.getApp());
                // Uses the stored grant rather than the school permission that onCreateOptionsMenu
                // reads. Here too, only "0" and "1" show the item.
                if (s.equals("0") || s.equals("1")) {
                    item.setVisible(true);
                } else {
                    item.setVisible(false);
                }
                // BabyOnlineFragment reloads its channel list when it receives this "refresh"
                // message.
                EventBus.getDefault().post(new EventClassMsg("refresh", ""));
            }
        } else if ("update_inited".equals(msg)) {
            // Drops the view model's reference to the online child fragment.
            babyViewmodle.babyOnlineFragment = null;
            isVisible = false;
            isInited = false;
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
