/*
 * Android Application subclass that prepares process-wide services at startup. Below API 21, and
 * outside the ":mini" process, attachBaseContext compares the SHA1 of classes2.dex from the APK
 * manifest with a value saved in preferences named after the app version. If they differ, it
 * launches LoadResActivity and polls until the saved value matches or a timeout passes, then
 * installs MultiDex. onCreate sets the install ID and AutoSize units, and only in the main process
 * starts networking, the NodeClient video SDK, payment tools and InitializeService. The NodeClient
 * callback turns SDK result codes into EventBabyPlayer posts on EventBus and updates the static
 * isLoginVideoServer flag and MonitorViewmodel.state.
 */
package com.bralelix.mellevel_teacher.application;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.multidex.MultiDex;

import com.lib.nodeclient.I_NodeClientResult;
import com.lib.nodeclient.NodeClient;
import com.lib.sdkf.N_ChannelInfor_Ret;
import com.lib.sdkf.N_DeviceInfor_Ret;
import com.lib.sdkf.N_Init_infor;
import com.lib.sdkf.N_OrgInfor_Ret;
import com.lib.sdkf.Node_Msg;
import com.garrolia.library.receiver.EventBabyPlayer;
import com.garrolia.library.utils.AppUtils;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.VerificationUtils;
import com.rd.veuisdk.utils.WeChatPayTools;
import com.bralelix.chatlib.application.JGApplication;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.utils.SPUtilsCommon;
import com.bralelix.mellevel_teacher.LoadResActivity;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.videopayer.enumfile.State;
import com.bralelix.mellevel_teacher.component.videopayer.viewmole.MonitorViewmodel;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarFile;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class BabyApplication extends JGApplication {
    static {
        //设置全局默认配置（优先级最低，会被其他设置覆盖）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // Registered in a static initializer, so the creator is in place before any activity
            // inflates a refresh layout.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.touming, android.R.color.black);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
    }

    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String APP_SECRET = "YOUR_APP_SECRET";
    /**
     * Preference key for the classes2.dex digest. needWait reads it and installFinish writes it,
     * in a preferences file named after versionName, so a new app version starts with no saved
     * value.
     */
    public static final String KEY_DEX2_SHA1 = "dex2-SHA1-Digest";
    private File mCustomPath;
    private String mStrCustomPath;
    /**
     * Set true only when login result 1000 arrives with ret 1, and cleared on any other ret;
     * static so other screens can read it.
     */
    public static boolean isLoginVideoServer = false;
    public static int videoCount = 0;
    /**
     * Bound to the main looper so the SDK callback can do dialog and toast work on the UI thread,
     * whatever thread the callback runs on.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // In the ":mini" process, or on API 21 and above, MultiDex is installed at once and no
        // dexopt wait is done.
        if (quickStart() || Build.VERSION.SDK_INT >= 21) {
            MultiDex.install(this);
            return;
        }

        // Blocks this thread until the saved digest matches the APK's, or the wait in
        // waitForDexopt times out, and only then installs MultiDex.
        if (needWait(base)) {
            waitForDexopt(base);
        }
        MultiDex.install(this);
    }

    /**
     * Does nothing when VerificationUtils.isLogin() is true; otherwise initializes NodeClient with
     * a storage path and the saved NId, then registers the result callback.
     */
    public void initHeBaoBeiPlayer() {
        if (!VerificationUtils.isLogin()) {
            File dirFile = this.getExternalFilesDir(null);
            // getExternalFilesDir returns null when external storage is unavailable, so the
            // internal files dir is used instead.
            if (dirFile == null) {
                dirFile = this.getFilesDir();
            }
            String strInitInfor = dirFile.getAbsolutePath();
            N_Init_infor in = new N_Init_infor();
            in.localFilePath = strInitInfor;
            in.uid = SharedPreferencesUtil.getNId();
            NodeClient.InitSdk(this, in);
            NodeClient.Set_Asynchronous_Mode(1);
            NodeClient.RegCallBack(new I_NodeClientResult() {

                @Override
                public int OnNodeResult(int msg_id, int ret, int iparm, String deviceid, String name, Object object) {
                    String msg = new String("no msg");
                    switch (msg_id) {
                        case 1008: {
                            EventBus.getDefault().post(new EventBabyPlayer(msg_id, ret));
                        }
                        break;
                        case 1502: {
                            // State is forced to STOP_PLAY before the post, so subscribers that
                            // read MonitorViewmodel.state already see playback stopped.
                            com.bralelix.mellevel_teacher.component.videopayer.viewmole.MonitorViewmodel.state = State.STOP_PLAY;
                            EventBus.getDefault().post(new EventBabyPlayer(msg_id, ret));
                        }
                        break;
                        case 1000: {
                            // Login result: ret 1 means success and triggers a device-info
                            // request. Any other ret logs out, clears the flag and shows the error
                            // code in a toast. The event is posted in both cases.
                            if (ret == 1) {
                                NodeClient.GetDeviceinfor();
                                isLoginVideoServer = true;
                            } else {
                                NodeClient.LogOutServer();
                                isLoginVideoServer = false;
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ProgressDialogUtils.dismissDialog();
                                        ToastUtil.shortToast(getInstance(), "监控服务登陆失败，错误码：" + ret + "请重新进入宝贝在线，或重新打开app");
                                    }
                                });
                            }
                            EventBus.getDefault().post(new EventBabyPlayer(msg_id, ret));
                        }
                        break;
                        case 1004: {
                            // A null or wrong-type object drops the event, so subscribers only
                            // hear about device info that actually arrived; this event carries no
                            // ret.
                            if (object == null) {
                                break;
                            }
                            if (!(object instanceof N_DeviceInfor_Ret)) {
                                break;
                            }
                            N_DeviceInfor_Ret node_device_ret = (N_DeviceInfor_Ret) object;
                            msg = String.format("operator_%d_ret=%d___numbs=%d", msg_id, ret, node_device_ret.st_0_numbs);
                            EventBus.getDefault().post(new EventBabyPlayer(msg_id));
                        }
                        break;
                        case 1003: {
                            N_OrgInfor_Ret node_org_ret = (N_OrgInfor_Ret) object;
                            msg = String.format("operator_%d_ret=%d___numbs=%d", msg_id, ret, node_org_ret.st_0_numbs);
                        }
                        break;
                        case 1006: {
                            // ret 1 means playback started; any other value is treated as stopped.
                            if (ret == 1) {
                                MonitorViewmodel.state = State.START_PLAY;
                            } else {
                                MonitorViewmodel.state = State.STOP_PLAY;
                            }
                            EventBus.getDefault().post(new EventBabyPlayer(msg_id, ret));
                        }
                        break;
                        case 1500: {
                            Node_Msg node_msg = (Node_Msg) object;
                            // The device id is decoded as UTF-8 and the name as GBK, each cut at
                            // its first zero byte by ToString.
                            msg = String.format("operator_%d_ret=%d___deviceid=%s_name=%s_statu=%d", msg_id, ret, ToString(node_msg.st_3_sn1, "utf-8"), ToString(node_msg.st_4_sn2, "GBK"), node_msg.st_0_i1);
                        }
                        break;
                        case 1005: {
                            N_ChannelInfor_Ret nodechannel_back = (N_ChannelInfor_Ret) object;
                            msg = String.format("operator_%d_ret=%d___numbs=%d", msg_id, ret, nodechannel_back.st_0_numbs);
                        }
                        break;
                        case 1501: {
                            msg = String.format("operator_%d_ret=%d", msg_id, ret);
                        }
                        break;
                        default: {
                        }
                        break;
                    }
                    return 1;
                }
            });
        }
    }

    /**
     * Decodes bytes up to the first zero byte. For example, {0x41, 0x42, 0, 0x43} with "utf-8"
     * yields "AB". Without a zero byte the whole array is decoded, and an unsupported charset name
     * prints the trace and returns "".
     */
    public static String ToString(byte[] infor, String ModeName) {
        String pString = "";
        int k = 0;
        for (k = 0; k < infor.length; k++) {
            if (infor[k] == 0) {
                break;
            }
        }
        try {
            pString = new String(infor, 0, k, ModeName);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return pString;
    }

    /**
     * 当前进程是否为 :mini 子进程
     */
    public boolean quickStart() {
        // True when the current process name contains ":mini".
        return StringUtils.contains(getProcessName(this, android.os.Process.myPid()), ":mini");
    }

    /**
     * Dex2 的 SHA1 值与已保存的值不一致时需要等待
     */
    private boolean needWait(Context context) {
        // Plain case-sensitive string comparison; a missing saved value reads as "", so any
        // non-empty digest means waiting.
        String flag = get2thDexSHA1(context);
        // MODE_MULTI_PROCESS makes the file be re-read, so a value committed by another process of
        // the app is seen while polling.
        SharedPreferences sp = context.getSharedPreferences(getPackageInfo(context).versionName, MODE_MULTI_PROCESS);
        String saveValue = sp.getString(KEY_DEX2_SHA1, "");
        return !StringUtils.equals(flag, saveValue);
    }

    /**
     * Dex2 文件的SHA1 值
     */
    private String get2thDexSHA1(Context context) {
        ApplicationInfo ai = context.getApplicationInfo();
        String source = ai.sourceDir;
        String sha1 = null;
        JarFile jar = null;
        try {
            // The APK is opened as a jar and its signing manifest is read for the "SHA1-Digest"
            // attribute of the classes2.dex entry. Any failure, including a missing manifest,
            // entry or attribute, is caught and leaves sha1 null.
            jar = new JarFile(source);
            java.util.jar.Manifest mf = jar.getManifest();
            Map<String, Attributes> map = mf.getEntries();
            Attributes a = map.get("classes2.dex");
            sha1 = a.getValue("SHA1-Digest");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the APK handle is released on both success and failure.
            if (jar != null) {
                try {
                    jar.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return sha1;
    }

    /**
     * 存储Dex2的SHA1值
     */
    public void installFinish(Context context) {
        // commit writes synchronously, so a process polling needWait sees the new digest as soon
        // as this returns.
        SharedPreferences sp = context.getSharedPreferences(getPackageInfo(context).versionName, MODE_MULTI_PROCESS);
        sp.edit().putString(KEY_DEX2_SHA1, get2thDexSHA1(context)).commit();
    }

    /**
     * 拉起 LoadResActivity，并等待 Dex2 处理完成或超时
     */
    public void waitForDexopt(Context base) {
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName("com.bralelix.mellevel_teacher", LoadResActivity.class.getName());
        intent.setComponent(componentName);
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity context such
        // as the base context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        base.startActivity(intent);
        long startWait = System.currentTimeMillis();
        // Polls every 200 ms for up to 10 s (20 s below API 12), so at most about 10000 / 200 = 50
        // checks before giving up. An interrupted sleep just loops again.
        long waitTime = 10 * 1000;
        if (Build.VERSION.SDK_INT < 12) {
            //API 12 以下，等待时间要加长
            waitTime = 20 * 1000;
        }
        while (needWait(base)) {
            try {
                long nowWait = System.currentTimeMillis() - startWait;
                if (nowWait < waitTime) {
                    Thread.sleep(200);
                } else {
                    return;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public static PackageInfo getPackageInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // On NameNotFoundException an empty PackageInfo is returned instead of throwing.
            pi = new PackageInfo();
        }
        return pi;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // On first launch the install ID is saved as the app UUID.
        if (SharedPreferencesUtil.getFirstLaunch(this)) {
            String uuid = AppUtils.getInstallID(this);
            SPUtilsCommon.setUUID(uuid);
        }
        // AutoSize is set to scale only mm subunits, with dp and sp scaling off; this runs in
        // every process, before the early return below.
        AutoSize.initCompatMultiProcess(this);
        AutoSizeConfig.getInstance().getUnitsManager()
                .setSupportDP(false)
                .setSupportSP(false)
                .setSupportSubunits(Subunits.MM);


        // The remaining setup runs only in the main process and never in ":mini".
        if (quickStart() || !isAppMainProcess()) {
            return;
        }
        HttpRetrofitUtils.init();//网络请求框架初始化
        initHeBaoBeiPlayer();
        WeChatPayTools.getInstence().initWXAPI(this);
        InitializeService.start(this);
    }

    public void rdOncreate() {

    }

    public void initializeSdk() {
    }

    /**
     * 初始化视频播放器
     */
    public void initPlayer() {
        // Same login guard as initHeBaoBeiPlayer, to which it delegates.
        initHeBaoBeiPlayer();
    }

    public String getCustomPath() {
        return mStrCustomPath;
    }

    /**
     * Returns the app-specific external dir when storage is mounted and that path is a directory.
     * Otherwise it returns a File under the external storage root, which is not created here.
     */
    private File getExternalFilesDirEx(Context context, String strDir) {
        File file;
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            file = context.getExternalFilesDir(strDir);
            if (file != null && file.isDirectory()) {
                return file;
            }
        }

        file = new File(Environment.getExternalStorageDirectory(), strDir);

        return file;
    }

}
