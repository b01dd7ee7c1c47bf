/*
 * Click handlers for a settings screen, each acting on the activity that AppHook reports as
 * current. Logout tears down the session in a fixed sequence: push alias and push service first,
 * then the login screen, then every stored user, school and class value, then the IM session, and
 * finally all activities. The other handlers open the notification fragment, the about fragment,
 * the help web page, or check notification permission.
 */
package com.bralelix.mellevel_teacher.kotlin.viewmodle;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.garrolia.library.utils.NotificationsUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.mellevel.webviewlib.WebViewActivity;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.HttpCommonConst;
import com.bralelix.mellevel_teacher.component.login.view.LoginActivity;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.bralelix.mellevel_teacher.kotlin.view.fragment.AboutUsFragment;
import com.bralelix.mellevel_teacher.kotlin.view.fragment.MessageNotificationFragment;
import com.quanevik.appshelf.components.AppHook;

/**
 * 设置页面
 */
public class SettingViewModle {

    /**
     * 退出登录
     */
    public void Logout() {
        // Removes the push alias, then stops push for the whole app, so this device no longer
        // receives messages for the account.
        JPushInterface.deleteAlias(AppHook.get().currentActivity(), 0);
        JPushInterface.stopPush(AppHook.getApp());
        // The login screen is launched before the stored values are cleared; finishAllActivity
        // runs last.
        LoginActivity.launch(AppHook.get().currentActivity());
        SharedPreferencesUtil.setMobile(AppHook.getApp(), "");
        SharedPreferencesUtil.setNId(AppHook.getApp(), "");
        SharedPreferencesUtil.setSchoolId(AppHook.getApp(), "");
        SharedPreferencesUtil.setSchoolIdn(AppHook.getApp(), "");
        SharedPreferencesUtil.setSchoolName(AppHook.getApp(), "");
        SharedPreferencesUtil.setNickname(AppHook.getApp(), "");
        SharedPreferencesUtil.setUserNickName(AppHook.getApp(), "");
        SharedPreferencesUtil.setSchoolPermission(AppHook.getApp(), "");
        SharedPreferencesUtil.setGrant(AppHook.getApp(), "");
        SharedPreferencesUtil.setClassId(AppHook.getApp(), "");
        // The class idn is reset to "0" rather than empty. Readers that parse it, such as
        // MTAHelper, get 0 from either "0" or "".
        SharedPreferencesUtil.setClassIdn(AppHook.getApp(), "0");
        SharedPreferencesUtil.setClassName(AppHook.getApp(), "");
        // Marks the IM session as logged out before JMessageClient.logout is called.
        SharedPreferencesUtil.setImLogin(AppHook.getApp(), false);
        JMessageClient.logout();
        AppHook.get().finishAllActivity();
    }

    /**
     * 系统通知
     */
    public void system_sms() {
        // PersonalAddActivity hosts the fragment named by its class name and shows the given
        // title.
        PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(), MessageNotificationFragment.class.getName(), "新消息通知");
    }

    public void getUpdateInfo(){

    }

    /**
     * 检查通知权限
     */
    public void notificationPush() {
        // If notifications are off, the user is sent to openPush; otherwise only a toast confirms
        // they are already on.
        if (!NotificationsUtils.isNotificationEnabled(AppHook.get().currentActivity())) {
            NotificationsUtils.openPush(AppHook.get().currentActivity());
        } else {
            ToastUtil.shortToast("当前已经开启消息通知权限");
        }
    }

    /**
     * 关于我们
     */
    public void about_us() {
        PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(), AboutUsFragment.class.getName(), "关于瞧贝园丁版");
    }

    /**
     * 帮助
     */
    public void help() {
        Intent intent = new Intent(AppHook.get().currentActivity(), WebViewActivity.class);
        intent.putExtra("title", "帮助");
        // The page address is HOST_URL_NEW_INTERFACE followed by a fixed path, passed under the
        // "url" extra with the "title" extra.
        intent.putExtra("url", HttpCommonConst.HOST_URL_NEW_INTERFACE + "inapp/web_view_test/tester.html");
        AppHook.get().currentActivity().startActivity(intent);
    }

    public void back() {
        AppHook.get().finishActivity();
    }
}
