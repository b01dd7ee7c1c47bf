/*
 * Robolectric tests that drive a signed-in user's settings screen by clicks and check what opens,
 * what the IM and push clients hold afterwards, and which toasts appear. bound reaches a
 * data-binding field of the screen by reflection. openSettings builds SettingActivity. openRow
 * clicks one of those bound rows and builds the PersonalAddActivity that the click started. Every
 * test calls signIn before opening the screen, and tests that read IM state also call imLogin.
 * Backend data is seeded through BackendServer.store() before the screen that reads it is opened.
 */
package com.bralelix.mellevel_teacher.mine;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.AppTestBase;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.classcircle.view.SettingActivity;
import com.bralelix.mellevel_teacher.component.login.view.LoginActivity;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.bralelix.mellevel_teacher.kotlin.view.fragment.AboutUsFragment;
import com.bralelix.mellevel_teacher.kotlin.view.fragment.HelpFragment;
import com.bralelix.mellevel_teacher.kotlin.view.fragment.MessageNotificationFragment;
import com.bralelix.chatlib.view.SlipButton;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.mellevel.backend.BackendServer;
import com.mellevel.backend.Store;
import com.mellevel.webviewlib.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: notification settings, the system permission, about and its version check, log out. */
public class SettingsTest extends AppTestBase {

    /** A view the screen's binding holds (bound views without an id are private fields). */
    static View bound(Activity activity, String field) throws Exception {
        // The inflated layout is the first child of android.R.id.content, and the binding is
        // looked up from that root. This only works for screens whose content view was set through
        // data binding.
        ViewGroup content = activity.findViewById(android.R.id.content);
        Object binding = DataBindingUtil.getBinding(content.getChildAt(0));
        // getDeclaredField looks only at the binding's own class, not its superclasses. The name
        // must match the generated field exactly, or NoSuchFieldException fails the test.
        Field f = binding.getClass().getDeclaredField(field);
        // Bound views without an id are private fields, so access has to be opened before the
        // read.
        f.setAccessible(true);
        return (View) f.get(binding);
    }

    /**
     * Walks the tree depth first and appends each TextView's text followed by '|'. Buttons and
     * EditTexts count too, since they are TextViews. For TextViews "A" then "B" the result is
     * "A|B|". Recursive calls return their own copy, which is dropped, so only the outermost
     * return matters.
     */
    static String texts(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out.toString();
    }

    /** Me → the settings icon. */
    static SettingActivity openSettings() {
        // setup() drives the activity through create, start and resume, so the bound views exist
        // and have been laid out when it is returned.
        return Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
    }

    /** A settings row opens its page in PersonalAddActivity. */
    static PersonalAddActivity openRow(SettingActivity settings, String row) throws Exception {
        // The click must start an activity. getNextStartedActivity then pops that intent, and it
        // returns null if nothing was started, which makes buildActivity fail on the next line.
        bound(settings, row).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        PersonalAddActivity page = Robolectric.buildActivity(PersonalAddActivity.class, intent).setup().get();
        // The settle call comes before the page is returned, so callers check the page after this
        // wait rather than straight after setup.
        settle(300);
        return page;
    }

    /**
     * Registers and logs in one fixed IM account with null callbacks. The do-not-disturb and
     * log-out tests call it after signIn because they check state the IM client stores.
     */
    static void imLogin() {
        JMessageClient.register("p13_settings", "pw", null);
        JMessageClient.login("p13_settings", "pw", null);
    }

    @Test
    public void doNotDisturbIsReadFromAndSavedToTheIm() throws Exception {
        signIn(TEACHER);
        imLogin();
        // The "systemSmsItem" row leads to MessageNotificationFragment, which the next line checks
        // through the host's "framgmentStr" extra.
        PersonalAddActivity page = openRow(openSettings(), "systemSmsItem");
        assertEquals(MessageNotificationFragment.class.getName(), page.getIntent().getStringExtra("framgmentStr"));
        SlipButton noDisturb = page.findViewById(R.id.btn_noDisturb);
        // The switch starts unchecked for this account, and one click is expected to save "on" to
        // the IM.
        assertFalse(noDisturb.isChecked());
        noDisturb.performClick();
        settle(200);
        // the next visit reads it back
        page = openRow(openSettings(), "systemSmsItem");
        assertTrue(((SlipButton) page.findViewById(R.id.btn_noDisturb)).isChecked());
    }

    @Test
    public void withoutTheImTheSwitchFlipsBackAndSaysSo() throws Exception {
        signIn(TEACHER);
        // With the IM logged out, the save is expected to fail: the test checks for the "设置失败"
        // toast and for the switch flipping back to unchecked.
        JMessageClient.logout();
        PersonalAddActivity page = openRow(openSettings(), "systemSmsItem");
        SlipButton noDisturb = page.findViewById(R.id.btn_noDisturb);
        noDisturb.performClick();
        settle(200);
        assertEquals("设置失败", ShadowToast.getTextOfLatestToast());
        assertFalse(noDisturb.isChecked());
    }

    @Test
    public void theNotificationRowOpensTheSystemSettingsOnlyWhenNotificationsAreOff() throws Exception {
        signIn(TEACHER);
        SettingActivity settings = openSettings();
        bound(settings, "notificationItem").performClick();
        // Notifications start out enabled here, as this toast shows, so the first click only
        // reports that and starts nothing.
        assertEquals("当前已经开启消息通知权限", ShadowToast.getTextOfLatestToast());
        // Once the shadow NotificationManager reports notifications off, the same row must start
        // the system's app notification settings.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        bound(settings, "notificationItem").performClick();
        Intent system = shadowOf(settings).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
    }

    @Test
    public void aboutsVersionCheckShowsTheUpdateDialog() throws Exception {
        signIn(TEACHER);
        // The record seeded here is what the version check finds. The test then looks for its
        // versionName, 3.2.0, among the texts of the dialog.
        BackendServer.store().add("upgrades", Store.map("versionCode", 30020000, "versionName", "3.2.0",
                "summary", "修复了一些问题", "downloadUrl", BackendServer.url() + "oss/app.apk", "flags", 0));
        PersonalAddActivity about = openRow(openSettings(), "aboutUsItem");
        assertEquals(AboutUsFragment.class.getName(), about.getIntent().getStringExtra("framgmentStr"));
        View privacy = about.findViewById(R.id.tv_privacy);
        ((ViewGroup) privacy.getParent()).getChildAt(0).performClick();
        settle(500);
        // The dialog is looked up by the tag "dialogFragment". A missing fragment gives null, and
        // the next line then throws.
        DialogFragment update = (DialogFragment) about.getFragmentManager().findFragmentByTag("dialogFragment");
        assertTrue(update.getDialog().isShowing());
        // The dialog's whole decor view is flattened with texts, so "3.2.0" can appear in any
        // TextView inside it.
        assertTrue(texts(update.getDialog().getWindow().getDecorView(), new StringBuilder()).contains("3.2.0"));
    }

    @Test
    public void anUpToDateAppShowsNoDialogAndThePrivacyPageOpens() throws Exception {
        signIn(TEACHER);
        PersonalAddActivity about = openRow(openSettings(), "aboutUsItem");
        View privacy = about.findViewById(R.id.tv_privacy);
        ((ViewGroup) privacy.getParent()).getChildAt(0).performClick();
        settle(500);
        // No upgrades record is seeded in this test, so the check must leave no fragment under
        // that tag.
        assertNull(about.getFragmentManager().findFragmentByTag("dialogFragment"));
        privacy.performClick();
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // Only the end of the URL is compared, so the backend host in front of it may vary.
        assertTrue(web.getStringExtra("url").endsWith("inapp/privacy_protocol_manage.html"));
    }

    @Test
    public void theHelpRowOpensTheHelpPageAndTheUnusedHelpScreenCloses() throws Exception {
        signIn(TEACHER);
        SettingActivity settings = openSettings();
        // Unlike the other rows, the help row starts WebViewActivity directly with the title "帮助"
        // instead of going through the page host.
        bound(settings, "helpItem").performClick();
        Intent web = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("帮助", web.getStringExtra("title"));
        // HelpFragment: nothing opens it; in the app's page host its 返回 closes the screen
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalAddActivity.class)
                .putExtra("framgmentStr", HelpFragment.class.getName()).putExtra("title", "帮助");
        // HelpFragment is opened by building the host from a hand-made intent with the same
        // "framgmentStr" and "title" extras that openRow's pages carry.
        PersonalAddActivity help = Robolectric.buildActivity(PersonalAddActivity.class, intent).setup().get();
        assertTrue(visibleTexts(help).contains("返回"));
        TextView back = null;
        // Searches the touchable views for a TextView reading "返回", and the last match wins. If
        // none matches, back stays null and the click below throws.
        for (View v : help.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && "返回".contentEquals(((TextView) v).getText())) back = (TextView) v;
        }
        back.performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void logOutClearsTheStoredIdentityAndOpensLogin() throws Exception {
        signIn(DIRECTOR);
        imLogin();
        // Sets a school id and a push alias before log out, so the checks below can see them
        // cleared: empty mobile and school id, null IM user, null alias.
        SharedPreferencesUtil.setSchoolIdn(RuntimeEnvironment.getApplication(), "1");
        JPushInterface.setAlias(RuntimeEnvironment.getApplication(), 0, "101");
        SettingActivity activity = openSettings();
        bound(activity, "logoutButton").performClick();
        settle(200);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", SharedPreferencesUtil.getMobile(RuntimeEnvironment.getApplication()));
        assertEquals("", SharedPreferencesUtil.getSchoolIdn(RuntimeEnvironment.getApplication()));
        assertNull(JMessageClient.getMyInfo());
        assertNull(JPushInterface.getAlias());
        // Log out must both start LoginActivity and finish the settings screen.
        assertTrue(activity.isFinishing());
    }
}
