/*
 * Hosts the teacher app's main screen: a pager of four fragments (home, education list, message
 * box, mine) driven by a HomeViewModel. onCreate shows any dialog advert cached on disk by an
 * earlier run, then getAdinfo fetches fresh adverts and caches them by type for the next launch.
 * It listens on two buses: JMessage login-state events, which on user logout clear the session and
 * route to login, and EventMsg home-refresh messages, which prompt a teacher with no school to
 * scan a school QR code. onResume retries the IM login and opens a pending push URL, and onDestroy
 * undoes the registrations made in onCreate.
 */
package com.bralelix.mellevel_teacher.educationplan.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.eventbus.EventBus;

import com.google.gson.Gson;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.dm.db.AreaDBUtil;
import com.garrolia.library.entries.ad.ADInfoModle;
import com.garrolia.library.entries.home.BannerBean;
import com.garrolia.library.entries.user.UserInfoModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.AppUtils;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.NetStatusUtil;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.garrolia.library.zxing.ScanQRCodeActivity;
import com.orhanobut.logger.Logger;
import com.pili.pldroid.player.PLNetworkManager;
import com.mellevel.httpserver.HttpServerUtils;
import com.bralelix.chatlib.utils.FileHelper;
import com.bralelix.chatlib.utils.SharePreferenceManager;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.commonlibrary.view.dialog.AdvertDialogFragment;
import com.bralelix.commonlibrary.view.dialog.ChangeLoginDialogFragment;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.behave_report.BehaveRepostUtilsKt;
import com.bralelix.mellevel_teacher.component.home.adapter.HomeViewPagerAdapter;
import com.bralelix.mellevel_teacher.component.home.view.HomeFragmentTeacher;
import com.bralelix.mellevel_teacher.component.home.view.MineFragment;
import com.bralelix.mellevel_teacher.component.home.viewModle.HomeViewModle;
import com.bralelix.mellevel_teacher.component.login.view.LoginActivity;
import com.bralelix.mellevel_teacher.component.login.viewmodle.LoginViewmodle;
import com.bralelix.mellevel_teacher.component.message.HomeMessageBoxFragment;
import com.bralelix.mellevel_teacher.databinding.PlanActivityHomeBinding;
import com.bralelix.mellevel_teacher.educationplan.fragment.EducationListFragment;
import com.bralelix.mellevel_teacher.educationplan.fragment.JointEducationFragment;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.HomeViewModel;
import com.bralelix.mellevel_teacher.kotlin.view.WebViewHelp;
import com.bralelix.mellevel_teacher.utils.ADDiskLruHelp;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.bralelix.mellevel_teacher.yby.rdsdk.RDBaseActivityO;
import com.tencent.bugly.crashreport.CrashReport;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Response;

import rx.Observable;

public class HomeActivity extends RDBaseActivityO {
    private PlanActivityHomeBinding dataBinding;
    public static boolean isLaunching = true;
    /**
     * True after the latest EventMsg said the home refresh found no school (REFRESH_HOME_FALSE),
     * false after REFRESH_HOME_TRUE; only onMainEvent writes it.
     */
    private boolean isNULL = false;
    ArrayList<Fragment> fragments = null;
    public HomeViewModel homeViewModel;
    HomeViewPagerAdapter outerViewPagerAdapter;
    private HomeFragmentTeacher homeFragmentTeacher;
    private EducationListFragment educationListFragment;
    private JointEducationFragment jointEducationFragment;
    HomeMessageBoxFragment homeMessageBoxFragment;
    private MineFragment mineFragment;
    /**
     * Join-school prompt, built by showDialog the first time it is needed and reused afterwards.
     */
    private Dialog dialog;
    private Observable<ApiResponseNoDataWraper<ADInfoModle>> httpInterface = null;
    private static final String[] DEFAULT_PLAYBACK_DOMAIN_ARRAY = new String[]{
            "live.example"
    };

    @Override
    public void initTitleBar() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both conditions must hold: no uid is stored and JMessage has no current user; while they
        // do, every resume starts another IM login.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getUid(AppHook.getApp()))) {
            if (JMessageClient.getMyInfo() == null) {
                LoginViewmodle loginViewmodle = new LoginViewmodle();
                loginViewmodle.loginIM();
            }
        }

        // A stored push URL is opened once and then set to empty, so the same page does not open
        // again on the next resume.
        String url = SharedPreferencesUtil.getPushUrl();
        if (!android.text.TextUtils.isEmpty(url)) {

            WebViewHelp.open(url, "");
            SharedPreferencesUtil.setPushUrl("");
        }

    }


    public static void launch(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * The user info travels under the extra key userInfo; nothing in this class reads it back.
     */
    public static void launch(Context context, UserInfoModle userInfoModle) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("userInfo", userInfoModle);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = (PlanActivityHomeBinding) getDataBinding(R.layout.plan_activity_home);
        setContentView(dataBinding);
        new HomeViewModle();
        // Both buses are registered here and unregistered in onDestroy; the isRegistered check
        // keeps the same instance from being registered twice on the EventBus.
        JMessageClient.registerEventReceiver(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        HttpServerUtils.startHttpService(AppHook.get().currentActivity());
        // adDiskLruHelp and the KEY constants are field initialisers, so they exist before
        // onCreate runs even though they are declared further down. The cache holds the dialog
        // advert written by an earlier getAdinfo success, so the advert shown now comes from the
        // last fetch, not from the one started below.
        String s = adDiskLruHelp.getDiskCache(KEYDIALOGAD);
        if (!android.text.TextUtils.isEmpty(s)) {
            adInfoModle = new Gson().fromJson(s, ADInfoModle.class);
            AdvertDialogFragment advertDialog = AdvertDialogFragment.Companion.newInstance(this,
                    adInfoModle.getCoverUrl());
            advertDialog.show(getSupportFragmentManager(), "advertDialog");
            // Clicking the advert opens its link URL through WebViewHelp.
            advertDialog.setOnClickListener(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    WebViewHelp.open(adInfoModle.getUrl(), "");
                    return null;
                }
            });
        } else {
            // With nothing cached the field is reset, so adInfoModle only ever reflects the
            // current cache entry.
            adInfoModle = null;
        }
        getAdinfo();
        //跳转进入app浏览事件上报
        BehaveRepostUtilsKt.reportBehaveAction(100000);

    }

    private final String KEYFULLAD = "full_advert";
    private final String KEYDIALOGAD = "dialog_advert";
    private final String KEYBANNERAD = "banner_advert";
    private ADInfoModle adInfoModle;


    /**
     * Fetches adverts for the stored school and writes each item to disk under a key chosen by its
     * type; nothing is shown here, and the dialog entry is what the next onCreate displays.
     */
    public void getAdinfo() {
        String schools = SharedPreferencesUtil.getSchoolIdn(AppHook.get().currentActivity());
        Integer schooId = null;
        // An empty school id sends null instead; a non-numeric one makes Integer.valueOf throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(schools)) schooId = Integer.valueOf(schools);
        Observable<YResultMoudle<ListMoudle<BannerBean>>> observable = HttpRetrofitUtils.API().getDialogAdsPhysical(
                0,
                schooId,
                1
        );
        observable.compose(RxFactory.callerSchedulers()).subscribe(new HttpAction<YResultMoudle<ListMoudle<BannerBean>>>(AppHook.get().currentActivity()) {
            @Override
            public void onHttpError(Response response) {
                // HTTP failures are only logged; the disk cache keeps whatever it held before.
                if (response != null) {
                    Log.e("response", response.toString() + "/");
                }
            }

            @Override
            public void onHttpSuccess(YResultMoudle<ListMoudle<BannerBean>> listMoudleYResultMoudle) {
                // errCode 0 means success; any other code shows errMsg as a toast and leaves the
                // cache untouched.
                if (listMoudleYResultMoudle.errCode == 0) {
                    Gson gson = new Gson();
                    beanListMoudle = listMoudleYResultMoudle.data.items;
                    if (beanListMoudle != null && beanListMoudle.size() > 0) {
                        for (BannerBean bannerBean : beanListMoudle) {
                            String s = gson.toJson(bannerBean);
                            // Type 0 goes to KEYBANNERAD, 1 to KEYFULLAD and every other value to
                            // KEYDIALOGAD. For items of types [0, 2] the banner key gets the first
                            // item's JSON and the dialog key the second's; two items of one type
                            // are both written to the same key, the later one last.
                            if (bannerBean.type == 0) {
                                adDiskLruHelp.addDiskCache(KEYBANNERAD, s);
                            } else if (1 == bannerBean.type) {
                                adDiskLruHelp.addDiskCache(KEYFULLAD, s);
                            } else {
                                adDiskLruHelp.addDiskCache(KEYDIALOGAD, s);
                            }

                        }
                    }
                } else {
                    ToastUtil.shortToast(listMoudleYResultMoudle.errMsg);
                }
            }
        });

    }

    /**
     * Item list from the last successful advert response; it is used only as the source of the
     * caching loop.
     */
    private List<BannerBean> beanListMoudle;

    @Override
    public void initComponents() {
        super.initComponents();
        // The stored mobile number becomes the Bugly crash-report user id when present.
        String mobile = SharedPreferencesUtil.getMobile(AppHook.get().currentActivity());
        if (!android.text.TextUtils.isEmpty(mobile)) {
            CrashReport.setUserId(mobile);
        }
        // The view model receives the binding before it is set as the layout variable, and
        // setAdapter runs after both.
        homeViewModel = new HomeViewModel();
        homeViewModel.setBinding(dataBinding);
        dataBinding.setHomeViewModel(homeViewModel);
        homeViewModel.setAdapter();
        //实例化首页
        homeFragmentTeacher = new HomeFragmentTeacher();
        educationListFragment = new EducationListFragment();
        //消息
        homeMessageBoxFragment = new HomeMessageBoxFragment();
        //我的
        mineFragment = new MineFragment();

        // The order fixes the pager index: 0 home, 1 education list, 2 messages, 3 mine.
        // showDialog's setCurrentItem(1) relies on index 1 being the education list.
        fragments = new ArrayList<>();
        fragments.add(homeFragmentTeacher);
        fragments.add(educationListFragment);
        fragments.add(homeMessageBoxFragment);
        fragments.add(mineFragment);
        outerViewPagerAdapter = new HomeViewPagerAdapter(getSupportFragmentManager(), fragments);

        // With four pages, a limit of 3 on each side of the current page keeps every fragment
        // alive, so switching tabs does not recreate them.
        dataBinding.vp.setOffscreenPageLimit(3);
        dataBinding.vp.setNoScroll(true);
        dataBinding.vp.setAdapter(outerViewPagerAdapter);
        dataBinding.vp.addOnPageChangeListener(onPageChangeListener);
        // Page 0 and the view model's selection are set together, so the pager and the selected
        // tab start in step.
        dataBinding.vp.setCurrentItem(0);
        homeViewModel.setSelect(0);
    }

    @Override

    public void initComponentsData() {
        super.initComponentsData();
        // The area database is filled on a background thread only on the first home launch; the
        // flag is written false as soon as the thread starts, without waiting for the insert to
        // finish.
        if (SharedPreferencesUtil.getFirstHome(AppHook.getApp())) {
            //首次打开APP 创建城市数据库
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AreaDBUtil.inserApp();
                }
            }).start();
            SharedPreferencesUtil.setFirstHome(AppHook.getApp(), false);
        }
    }

    ChangeLoginDialogFragment changeLoginDialogFragment;

    /**
     * JMessage delivers this on the main thread to the receiver registered in onCreate. Whatever
     * the reason, if the event carries user info, the user name and an avatar path are cached and
     * the IM session is logged out; only user_logout gets further handling.
     */
    public void onEventMainThread(LoginStateChangeEvent event) {
        LoginStateChangeEvent.Reason reason = event.getReason();
        UserInfo myInfo = event.getMyInfo();
        if (null != myInfo) {
            File avatarFile = myInfo.getAvatarFile();
            String path ;
            // Prefers the avatar file that exists on disk; otherwise the path FileHelper derives
            // from the user name is stored.
            if (avatarFile != null && avatarFile.exists()) {
                path = avatarFile.getAbsolutePath();
            } else {
                path = FileHelper.getUserAvatarPath(myInfo.getUserName());
            }
            SharePreferenceManager.setCachedUsername(myInfo.getUserName());
            SharePreferenceManager.setCachedAvatarPath(path);
            JMessageClient.logout();
        }
        switch (reason) {
            case user_logout:
                Log.e("reason", "user_logout" + reason);
                // Local user data is cleared and STOP_VIDEO is posted so listeners can stop
                // playback before the user is sent to login.
                SharedPreferencesUtil.clearUserInfo();
                EventBus.getDefault().post(new EventMsg("STOP_VIDEO"));
                // In the background, login opens at once and the current activity is finished; in
                // the foreground, a dialog is shown and login opens only from its button.
                if (AppUtils.isAppIsInBackground(AppHook.get().currentActivity())) {
                    LoginActivity.launch(AppHook.get().currentActivity());
                    AppHook.get().finishActivity();
                } else {
                    changeLoginDialogFragment = ChangeLoginDialogFragment.newInstance(this);
                    changeLoginDialogFragment.setOnClickListener(new ChangeLoginDialogFragment.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Login is started through an implicit intent action rather than by
                            // class, then every activity tracked by AppHook is finished.
                            Intent intent = new Intent("com.bralelix.mellevel_teacher.activity.Login");
                            AppHook.get().currentActivity().startActivity(intent);
                            AppHook.get().finishAllActivity();
                        }
                    });
                    // The dialog is shown through the current activity's framework fragment
                    // manager, not the support one.
                    if (changeLoginDialogFragment.isAdded()) changeLoginDialogFragment.dismiss();
                    else
                        changeLoginDialogFragment.show(AppHook.get().currentActivity().getFragmentManager(),
                                "changeLoginDialogFragment");
                }
                break;
            default:
        }
    }

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Only logs the selected index.
            Logger.d("选中了页面" + position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Shows a toast on each start while the network is unavailable; nothing else is blocked.
        if (!NetStatusUtil.getStatus(this)) {
            ShowUtil.showToast(getApplicationContext(), "网络异常");

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the HTTP service started in onCreate, stops the player network manager's DNS
        // cache service and removes this activity from both event buses.
        HttpServerUtils.unBindService(this);
        PLNetworkManager.getInstance().stopDnsCacheService(this);
        EventBus.getDefault().unregister(this);
        JMessageClient.unRegisterEventReceiver(this);
    }

    /**
     * 将返回结果转交给首页和我的页面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both fragments are created in initComponents, so the null checks cover a result that
        // arrives before that has run.
        if (homeFragmentTeacher != null) {
            homeFragmentTeacher.onActivityResult(requestCode, resultCode, data);
        }
        if (mineFragment != null) {
            mineFragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * 弹出对话框：扫码学校二维码加入学校
     */
    private void showDialog() {
        //先判断是否已经加入学校
        if (TextUtils.isEmpty(SharedPreferencesUtil.getSchoolId(AppHook.getApp()))) {
            // Acts only when no school id is stored. The dialog is created once and kept in
            // dialog, and the isShowing check stops a second copy from opening when several
            // refresh-false events arrive.
            if (dialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(AppHook.get().currentActivity());
                builder.setMessage("扫码加入学校");
                builder.setPositiveButton("立即加入", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Switches to pager index 1, the education list, before opening the
                        // scanner with its title text.
                        dataBinding.vp.setCurrentItem(1);
                        ScanQRCodeActivity.jumpScanQRCodeActivity(AppHook.get().currentActivity(), "扫描学校二维码");
                    }
                });
                // The negative button has no listener, so it only dismisses the dialog.
                builder.setNegativeButton("不加入", null);
                dialog = builder.create();
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * 订阅首页接收到的信息
     *
     * @param eventMsg 事件消息
     */
    @Subscribe
    public void onMainEvent(EventMsg eventMsg) {
        // Messages other than the two refresh values are ignored.
        if (eventMsg.getMsg().equals("REFRESH_HOME_TRUE")) {
            isNULL = false;
        } else if (eventMsg.getMsg().equals("REFRESH_HOME_FALSE")) {
            //未加入学校,提醒加入
            isNULL = true;
            showDialog();
        }
    }

    public ViewPager getViewPager() {
        // Exposes the pager so callers can change the current tab.
        return dataBinding.vp;
    }

    private long mExitTime = 0; // 判断按返回键的二次返回的时间间隔.

    private ADDiskLruHelp adDiskLruHelp = new ADDiskLruHelp();

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. With mExitTime at 0, a press at t=10000 ms toasts and
        // stores 10000; a press at 11500 ms is 1500 ms later, so super handles it; a press at
        // 12500 ms would toast again and start a new window.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            ShowUtil.showToast(this, "再按一次退出程序");
            mExitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The Handler is built during field initialisation on the main thread, so it handles messages
     * on the main looper: what 1 finishes every tracked activity, and any other code is ignored.
     */
    final Messenger mMessenger = new Messenger(new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    AppHook.get().finishAllActivity();
                    break;
            }
        }
    });
}
