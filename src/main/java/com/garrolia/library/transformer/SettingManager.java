/*
 * Process-wide singleton holding user settings and network state that other code reads, such as
 * DrawableLoadingWrapper asking isConditionNoImageMode before loading images. The constructor
 * reads the preference-backed flags from PreferenceData once and samples connectivity, and it runs
 * only on the first getInstance call. Setters are synchronized; each writes its volatile field and
 * then saves it under its key. Getters read the volatile fields without locking. The Wi-Fi and
 * reachability flags are never saved; they change only through setWifi and setNetworkReachable.
 */
package com.garrolia.library.transformer;

import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.connectivity.Connectivity;
import com.quanevik.appshelf.storage.PreferenceData;

import java.util.HashMap;

public class SettingManager {
    private final String UM_EV_SETTING_NONEPIC_CHECK = "setting_nonepic_check";
    private final String UM_EV_SETTING_AUTOINSTALL_CHECK = "setting_autoinstall_check";
    private final String UM_EV_SETTING_AUTOUPGRADE_CHEC = "setting_autoupgrade_chec";
    private final String UM_EV_SETTING_INSTALLHELPER_CHECK = "setting_installhelper_check";
    private final String UM_EV_SETTING_SILENTINSTALL_CHECK = "setting_silentinstall_check";
    private final String UM_EV_SETTING_FLOWWINDOW_CHECK = "setting_flowwindow_check";
    private final String UM_EV_SETTING_AUTODELETE_CHECK = "setting_autodelete_check";
    private final String UM_EV_SETTING_NOTIFICATION_CHECK = "setting_notification_check";
    /**
     * Map key for the "open"/"close" status string that each setter puts in its local map.
     */
    private final String UM_KEY_STATUS = "status";
    /**
     * Preference keys for the saved flags; renaming one means the value stored under the old key
     * is no longer read.
     */
    private static final String KEY_LOAD_NET_PIC = "key_load_net_pic",
            KEY_AUTO_INSTALL = "key_auto_install", KEY_AUTO_UPGRADE = "key_auto_upgrade",
            KEY_SILENCE_INSTALL = "key_silence_install",
            KEY_FAST_INSTALL = "key_fast_install",
            KEY_DELETE_APK_AFTER_INSTALL = "key_delete_apk_after_install",
            KEY_SHOW_NOTIFICATION = "key_show_notification",
            KEY_SHOW_FlOAT_WINDOW = "key_show_float_window", KEY_HIDE_FULL_SCREEN = "key_hide_full_screen";
    /**
     * Created lazily under the class lock in getInstance and never replaced afterwards.
     */
    private static SettingManager mInstance;
    private PreferenceData dataStorage;
    /**
     * Volatile so that a value written by a synchronized setter is seen by the unsynchronized
     * getters on other threads.
     */
    private volatile boolean isLoadNetPic, isAutoInstall, isAutoUpgrade, isSilenceInstall, isFastInstall,
            deleteApkAfterInstall;
    private volatile boolean showNotification, isFloatWindowShow, isFullScreenHide;
    private volatile boolean isNetworkReachable, isWifi;

    private SettingManager() {
        dataStorage = PreferenceData.getInstance();
        // Each saved flag is read once here from its key together with the boolean given beside
        // it; later changes go through the setters.
        isLoadNetPic = dataStorage.take(KEY_LOAD_NET_PIC, true);
        isAutoInstall = dataStorage.take(KEY_AUTO_INSTALL, true);
        isAutoUpgrade = dataStorage.take(KEY_AUTO_UPGRADE, false);
        isSilenceInstall = dataStorage.take(KEY_SILENCE_INSTALL, false);
        isFastInstall = dataStorage.take(KEY_FAST_INSTALL, true);
        deleteApkAfterInstall = dataStorage.take(KEY_DELETE_APK_AFTER_INSTALL, true);
        showNotification = dataStorage.take(KEY_SHOW_NOTIFICATION, true);
        isFloatWindowShow = dataStorage.take(KEY_SHOW_FlOAT_WINDOW, false);
        isFullScreenHide = dataStorage.take(KEY_HIDE_FULL_SCREEN, true);
        // Connectivity is sampled only here at construction; later changes reach this object only
        // through setWifi and setNetworkReachable.
        isNetworkReachable = Connectivity.isNetworkAvailable(AppHook.getApp());
        // Wi-Fi is queried only when a network is reachable. With no network isWifi is false, so
        // no-image mode then depends on isLoadNetPic alone.
        if (isNetworkReachable) {
            isWifi = Connectivity.isWifi(AppHook.getApp());
        } else {
            isWifi = false;
        }


    }

    public static SettingManager getInstance() {

        // The null check and the assignment both happen under the lock, so two threads calling at
        // the same time still get one instance and the constructor runs once.
        synchronized (SettingManager.class) {
            if (mInstance == null) {
                mInstance = new SettingManager();
            }
        }
        return mInstance;
    }

    //通知wifi的变化
    synchronized public void setWifi(boolean isWifi) {
        this.isWifi = isWifi;
    }

    synchronized public void setLoadNetPic(boolean isLoadNetPic) {

        HashMap<String, String> map = new HashMap<>();
        map.put(UM_KEY_STATUS, isLoadNetPic ? "open" : "close");
        // The field is written before the save, so getters on other threads see the new value as
        // soon as this assignment runs, before storage is updated.
        this.isLoadNetPic = isLoadNetPic;
        dataStorage.save(KEY_LOAD_NET_PIC, isLoadNetPic);
    }

    synchronized public void setAutoInstall(boolean isAutoInstall) {
        HashMap<String, String> map = new HashMap<>();
        map.put(UM_KEY_STATUS, isAutoInstall ? "open" : "close");
        this.isAutoInstall = isAutoInstall;
        dataStorage.save(KEY_AUTO_INSTALL, isAutoInstall);
    }

    synchronized public void setAutoUpgrade(boolean isAutoUpgrade) {
        HashMap<String, String> map = new HashMap<>();
        map.put(UM_KEY_STATUS, isAutoUpgrade ? "open" : "close");

        this.isAutoUpgrade = isAutoUpgrade;
        dataStorage.save(KEY_AUTO_UPGRADE, isAutoUpgrade);
    }

    synchronized public void setFastInstall(boolean isFastInstall) {
        HashMap<String, String> map = new HashMap<>();
        map.put(UM_KEY_STATUS, isFastInstall ? "open" : "close");

        this.isFastInstall = isFastInstall;
        dataStorage.save(KEY_FAST_INSTALL, isFastInstall);
    }


    synchronized public void setSilenceInstall(boolean isSilenceInstall) {
        HashMap<String, String> map = new HashMap<>();
        map.put(UM_KEY_STATUS, isSilenceInstall ? "open" : "close");
        this.isSilenceInstall = isSilenceInstall;
        dataStorage.save(KEY_SILENCE_INSTALL, isSilenceInstall);
    }

    synchronized public void setDeleteApkAfterInstall(boolean deleteApkAfterInstall) {
        HashMap<String, String> map = new HashMap<>();
        map.put(UM_KEY_STATUS, deleteApkAfterInstall ? "open" : "close");
        this.deleteApkAfterInstall = deleteApkAfterInstall;
        dataStorage.save(KEY_DELETE_APK_AFTER_INSTALL, deleteApkAfterInstall);
    }

    synchronized public void setShowNotification(boolean showNotification) {
        HashMap<String, String> map = new HashMap<>();
        map.put(UM_KEY_STATUS, showNotification ? "open" : "close");
        this.showNotification = showNotification;
        dataStorage.save(KEY_SHOW_NOTIFICATION, showNotification);
    }

    synchronized public void setFloatWindowShow(boolean floatWindowShow) {
        HashMap<String, String> map = new HashMap<>();
        map.put(UM_KEY_STATUS, floatWindowShow ? "open" : "close");
        isFloatWindowShow = floatWindowShow;
        dataStorage.save(KEY_SHOW_FlOAT_WINDOW, floatWindowShow);
    }

    /**
     * Same write-then-save order as the other setters, without building a status map.
     */
    synchronized public void setFullScreenHide(boolean fullScreenHide) {
        isFullScreenHide = fullScreenHide;
        dataStorage.save(KEY_HIDE_FULL_SCREEN, fullScreenHide);
    }

    /**
     * Changing reachability does not touch isWifi; a caller that reports losing the network must
     * also call setWifi(false) if no-image mode should react.
     */
    synchronized public void setNetworkReachable(boolean isNetworkReachable) {
        this.isNetworkReachable = isNetworkReachable;
    }


    /**
     * The getters read volatile fields without the lock, so they do not wait on a setter that
     * holds it.
     */
    public boolean isLoadNetPic() {
        return isLoadNetPic;
    }

    public boolean isAutoUpgrade() {
        return isAutoUpgrade;
    }

    public boolean isAutoInstall() {
        return isAutoInstall;
    }

    public boolean isFastInstall() {
        return isFastInstall;
    }

    public boolean isSilenceInstall() {
        return isSilenceInstall;
    }

    public boolean isDeleteApkAfterInstall() {
        return deleteApkAfterInstall;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public boolean isConditionNoImageMode() {
        // True only when both flags are false. For example, Wi-Fi off with network pictures off
        // gives true; Wi-Fi on gives false whatever isLoadNetPic holds; Wi-Fi off with
        // isLoadNetPic true gives false.
        return !isWifi && !isLoadNetPic;
    }

    public boolean isWifi() {
        return isWifi;
    }

    public boolean isNetworkReachable() {
        return isNetworkReachable;
    }

    public boolean isFloatWindowShow() {
        return isFloatWindowShow;
    }

    public boolean isFullScreenHide() {
        return isFullScreenHide;
    }


}
