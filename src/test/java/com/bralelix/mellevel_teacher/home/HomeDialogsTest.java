/*
 * Checks what HomeActivity shows over itself on entry, against the BackendServer store that each
 * test seeds before signing in. The update tests add an upgrades record and look for the
 * "dialogFragment" tag on the framework fragment manager. The advert test seeds an ads record and
 * enters Home twice, because the advert is read from ADDiskLruHelp's disk cache, which the first
 * entry fills and the second entry reads. byText and nextStarted come from HomeNavigationTest, and
 * clearAdverts empties the advert cache keys after each test.
 */
package com.bralelix.mellevel_teacher.home;

import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.home.UpdateDialogFragment;
import com.bralelix.mellevel_teacher.educationplan.activity.HomeActivity;
import com.bralelix.mellevel_teacher.service.AutoUpdateService;
import com.bralelix.mellevel_teacher.utils.ADDiskLruHelp;
import com.mellevel.backend.BackendServer;
import com.mellevel.webviewlib.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.bralelix.mellevel_teacher.home.HomeNavigationTest.byText;
import static com.bralelix.mellevel_teacher.home.HomeNavigationTest.nextStarted;
import static com.mellevel.backend.Store.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What Home shows over itself on entry: the app update dialog and the start-up advert. */
public class HomeDialogsTest extends HomeTestBase {

    /**
     * Runs after every test because the disk cache outlives a single HomeActivity; without it, a
     * later test's first entry could find a cached advert and open "advertDialog".
     */
    @After
    public void clearAdverts() {
        // Writes an empty entry under each of the three advert keys instead of deleting them.
        for (String key : new String[]{"dialog_advert", "full_advert", "banner_advert"}) {
            new ADDiskLruHelp().addDiskCache(key, "");
        }
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialog() throws Exception {
        // The URL points at the test backend's GetFile route, so the browser intent below can be
        // compared to this exact string.
        String apk = BackendServer.url() + "GetFile?name=teacher-3.2.0.apk";
        // versionName and summary are the texts the dialog must show; this versionCode is larger
        // than the one in theCurrentVersionShowsNoUpdate, which gets no dialog.
        BackendServer.store().add("upgrades", map("versionCode", "30020000", "versionName", "3.2.0",
                "summary", "修复了一些问题", "downloadUrl", apk, "flags", 1));
        signIn(TEACHER);
        HomeActivity home = openHome().get();
        // Home fetches the upgrade record from this path during start-up, before the dialog is
        // looked up.
        assertTrue(BackendServer.requests().contains("GET /app/upgrades/1"));
        // The cast is to the framework DialogFragment because the update dialog sits on
        // getFragmentManager, not on the support manager the advert uses.
        DialogFragment update = (DialogFragment) home.getFragmentManager().findFragmentByTag("dialogFragment");
        assertTrue(update instanceof UpdateDialogFragment);
        View dialog = update.getDialog().getWindow().getDecorView();
        List<String> texts = visibleTexts(dialog);
        // The version name is matched anywhere in the joined list because it may sit inside a
        // longer line; the summary must be a whole text view.
        assertTrue(texts.toString(), texts.toString().contains("3.2.0") && texts.contains("修复了一些问题"));

        // Drains what Home started during set-up, so the next nextStarted returns the intent from
        // the browser button.
        nextStarted();
        byText(dialog, "浏览器下载").performClick();
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(apk, browser.getDataString());

        // Registering the built service's binder with the shadow application makes Robolectric
        // hand it to a bindService call with an equal intent, carrying the same downUrl extra,
        // when "立即更新" is tapped.
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, AutoUpdateService.class).putExtra("downUrl", apk);
        AutoUpdateService service = Robolectric.buildService(AutoUpdateService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new android.content.ComponentName(app, AutoUpdateService.class), service.onBind(bind));
        byText(dialog, "立即更新").performClick();
        settle(200);
        assertEquals("the later button goes once the download starts", View.GONE,
                dialog.findViewById(R.id.canrenjujuebt).getVisibility());
        assertFalse("the download service is bound",
                shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void theCurrentVersionShowsNoUpdate() throws Exception {
        // A versionCode below the one in the previous test yields no update fragment at all.
        BackendServer.store().add("upgrades", map("versionCode", "30010500", "versionName", "3.1.5", "flags", 1));
        signIn(TEACHER);
        HomeActivity home = openHome().get();
        assertNull(home.getFragmentManager().findFragmentByTag("dialogFragment"));
    }

    @Test
    public void theStartUpAdvertIsCachedThenShownAndOpensItsPage() throws Exception {
        // An ad record with an empty coverUrl and a showTime of 3; its url is what the opened page
        // must carry.
        BackendServer.store().add("ads", map("id", 2, "type", 2, "adType", 0, "url", "https://www.example.com/dialog-ad",
                "coverUrl", "", "showTime", 3));
        signIn(TEACHER);
        HomeActivity first = openHome().get();
        // On the first entry nothing is cached yet, so Home only stores the dialog and banner
        // adverts and shows none.
        assertNull("nothing cached yet", first.getSupportFragmentManager().findFragmentByTag("advertDialog"));
        assertNotNull(new ADDiskLruHelp().getDiskCache("dialog_advert"));
        assertNotNull("the banner advert is cached too", new ADDiskLruHelp().getDiskCache("banner_advert"));

        // A second HomeActivity in the same test reads the cache that the first one wrote.
        HomeActivity second = openHome().get();
        android.support.v4.app.DialogFragment advert =
                (android.support.v4.app.DialogFragment) second.getSupportFragmentManager().findFragmentByTag("advertDialog");
        assertNotNull("the cached advert shows on the next entry", advert);
        nextStarted();
        // The extras are compared as text because the key that carries the advert url is not
        // asserted.
        advert.getDialog().findViewById(R.id.iv_ad_show).performClick();
        settle(300);
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(String.valueOf(page.getExtras()).contains("https://www.example.com/dialog-ad"));
    }
}
