/*
 * Tests the Me tab of Home. openMe() opens Home and clicks the tab, then each test signs in,
 * optionally changes backend data, and checks on-screen counts and texts, the intents that taps
 * start, and the backend's store after edits. The profile test runs a chain: tap the avatar, open
 * PersonalHookActivity, return a picked photo through receiveResult, wait for the upload, then
 * save. The saved name and nickname must then reach the backend's user row, the IM user info and
 * the Me tab. text() returns a TextView's text as a String.
 */
package com.bralelix.mellevel_teacher.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.AppTestBase;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.classcircle.view.MyWorkFragment;
import com.bralelix.mellevel_teacher.component.classcircle.view.SettingActivity;
import com.bralelix.mellevel_teacher.component.manager.view.ZxingImageFragment;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.bralelix.mellevel_teacher.component.personal.view.person.PersonMsgFragment;
import com.bralelix.mellevel_teacher.educationplan.activity.HomeActivity;
import com.bralelix.mellevel_teacher.home.HomeTestBase;
import com.bralelix.mellevel_teacher.content.PublishTest;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mellevel.backend.BackendServer;
import com.mellevel.backend.Store;
import com.mellevel.webviewlib.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import com.garrolia.library.utils.SharedPreferencesUtil;
import cn.jpush.im.android.api.JMessageClient;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab: profile and counts, editing the profile, its grid, gold coins. */
public class MineTest extends AppTestBase {

    /** Home after login, on its fourth tab (我的). */
    static HomeActivity openMe() throws Exception {
        HomeActivity home = HomeTestBase.openHome().get();
        // The tab's view id says five, though the comment above calls it the fourth tab.
        home.findViewById(R.id.ll_tab_five).performClick();
        settle(1000);
        return home;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void meShowsTheProfileAndCountsFromTheBackend() throws Exception {
        signIn(TEACHER);
        // User 101 follows 102, the signed-in user as the store lookup in the profile test shows.
        // So the fans count reads 1 and the follow count stays 0.
        BackendServer.store().add("follows", Store.map("userId", 101, "targetId", 102));
        HomeActivity home = openMe();
        assertTrue(visibleTexts(home).contains("李老师"));
        assertEquals("0", text(home, R.id.tv_follow_count));
        assertEquals("1", text(home, R.id.tv_funs_count));
        assertEquals("2", text(home, R.id.tv_works_count));
        // the education tasks 李老师 created
        assertEquals("1", text(home, R.id.tv_joint_edu_count));
        home.findViewById(R.id.all_my_works_count).performClick();
        Intent works = shadowOf(home).getNextStartedActivity();
        // The extra key is spelled as the app spells it and names the fragment class the started
        // screen hosts. workCount carries the same 2 the tab shows.
        assertEquals(MyWorkFragment.class.getName(), works.getStringExtra("framgmentStr"));
        assertEquals(2, works.getIntExtra("workCount", 0));
    }

    @Test
    public void editingTheNameAndAvatarSendsThemAndMeShowsTheNewName() throws Exception {
        signIn(TEACHER);
        // logged in to the IM as well, as the login screen leaves it
        JMessageClient.register("p13_102", "pw", null);
        JMessageClient.login("p13_102", "pw", null);
        SharedPreferencesUtil.setImLogin(RuntimeEnvironment.getApplication(), true);
        HomeActivity home = openMe();
        home.findViewById(R.id.im_avatar_right).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PersonMsgFragment.class.getName(), intent.getStringExtra("framgmentStr"));
        PersonalHookActivity profile = Robolectric.buildActivity(PersonalHookActivity.class, intent).setup().get();
        settle(300);
        assertEquals("李老师", ((EditText) profile.findViewById(R.id.et_name)).getText().toString());
        ((EditText) profile.findViewById(R.id.et_name)).setText("李小花");
        ((EditText) profile.findViewById(R.id.edit_nick)).setText("小花老师");
        // a tap on the avatar row picks a photo (request 188, the profile's result), uploaded before the profile can be saved
        ((View) profile.findViewById(R.id.img_head).getParent()).performClick();
        // Hands the picker's result back as if the user chose avatar.jpg.
        // PictureSelector.putIntentResult packs the media list into the result intent.
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivity(), Activity.RESULT_OK, PictureSelector.putIntentResult(
                Collections.singletonList(new LocalMedia(PublishTest.photo("avatar.jpg"), 0, "image/jpeg"))));
        profile.findViewById(R.id.video_setting).performClick();
        // A save straight after the pick is refused while the avatar upload is still pending.
        assertEquals("头像上传成功才能保存", ShadowToast.getTextOfLatestToast());
        settle(1000);
        // After the wait the upload has reached the backend, so the second save goes through.
        assertTrue(BackendServer.requests().contains("POST /UpdateFile"));
        profile.findViewById(R.id.video_setting).performClick();
        settle(1000);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        // Row 102 is the signed-in user, so it shows what the save wrote.
        Map<String, Object> me = BackendServer.store().get("users", 102);
        assertEquals("李小花", me.get("name"));
        assertEquals("小花老师", me.get("nickname"));
        assertFalse(String.valueOf(me.get("avatarUrl")).isEmpty());
        assertEquals("小花老师", JMessageClient.getMyInfo().getNickname());
        // The IM avatar keeps the picked file's name.
        assertTrue(JMessageClient.getMyInfo().getAvatarFile().getName().equals("avatar.jpg"));
        // Me shows the nick it was sent back
        assertTrue(visibleTexts(home).contains("小花老师"));
    }

    @Test
    public void theGridOpensTheSchoolQrCodeAndSettingsOpen() throws Exception {
        signIn(TEACHER);
        HomeActivity home = openMe();
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        // a teacher sees the school QR code; the web test page only in DEBUG builds
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        Intent qr = shadowOf(home).getNextStartedActivity();
        assertEquals(ZxingImageFragment.class.getName(), qr.getStringExtra("framgmentStr"));
        // "tilte" is the key as the app spells it.
        assertEquals("学校二维码", qr.getStringExtra("tilte"));
        home.findViewById(R.id.iv_setting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void goldCoinsOpenTheirWebPage() throws Exception {
        signIn(TEACHER);
        HomeActivity home = openMe();
        home.findViewById(R.id.all_beibi).performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("贝币", web.getStringExtra("title"));
        // endsWith checks only the path and query, so the test does not depend on the base
        // address.
        assertTrue(web.getStringExtra("url").endsWith("go/my-gold?&_wv_title_hide=1"));
    }
}
