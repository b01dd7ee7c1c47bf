/*
 * Follows the app from process start through the splash (LaunchActivity) to the guide, login or
 * Home. It also covers the splash's permission refusal, a cached full-screen advert, the guide
 * screens and the remote kick service. launchAndWait grants PERMISSIONS, starts the splash from
 * the manifest's launcher intent, and polls with waitForCountdown because the countdown runs on
 * real time. The first-guide flag, signIn and a cached advert are set before launch, and they
 * decide which screen the splash hands over to. StartWalkthrough reuses PERMISSIONS and
 * waitForCountdown.
 */
package com.bralelix.mellevel_teacher.login;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.view.View;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.AppTestBase;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.application.InitializeService;
import com.bralelix.mellevel_teacher.component.launch.view.GuideActivity;
import com.bralelix.mellevel_teacher.component.launch.view.LaunchActivity;
import com.bralelix.mellevel_teacher.component.login.view.LoginActivity;
import com.bralelix.mellevel_teacher.component.dialog.login.DuplicateLoginDialogFragment;
import com.bralelix.mellevel_teacher.educationplan.activity.HomeActivity;
import com.bralelix.mellevel_teacher.service.RemoteService;
import com.bralelix.mellevel_teacher.utils.ADDiskLruHelp;
import com.bralelix.mellevel_teacher.yby.lead.ActLead;
import com.jude.rollviewpager.RollPagerView;
import com.mellevel.webviewlib.WebViewActivity;
import com.garrolia.library.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start: the app starts from its launcher and hands over to the guide, then to login. */
public class StartTest extends AppTestBase {
    /**
     * The permission prompt test expects a request for exactly these seven.
     */
    static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Opens the launcher activity as Android does, lets its countdown run out, and returns the screen it started. */
    static Intent launchAndWait(Application app) throws InterruptedException {
        // Granted before the splash is built. The permission test, which grants nothing, shows
        // that the splash then requests them.
        shadowOf(app).grantPermissions(PERMISSIONS);
        // Resolved from the manifest as the home screen would resolve it. The next line checks
        // that it is LaunchActivity.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LaunchActivity.class.getName(), launcher.getComponent().getClassName());
        ActivityController<LaunchActivity> splash = Robolectric.buildActivity(LaunchActivity.class, launcher).setup();
        waitForCountdown(splash.get());
        assertTrue("the splash closes after its countdown", splash.get().isFinishing());
        // Null if the splash started nothing before the wait ran out.
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    /** The 3 s countdown runs on real time: wait for it (a slow machine gets up to 15 s). */
    static void waitForCountdown(Activity splash) throws InterruptedException {
        // At most 30 rounds of 500 ms, i.e. 15 s, stopping early once the splash is finishing. If
        // it never finishes, the loop ends quietly and the caller's isFinishing assertion reports
        // it.
        for (int i = 0; i < 30 && !splash.isFinishing(); i++) {
            settle(500);
        }
    }

    @Test
    public void coldStartReadiesTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BabyApplication);
        // A non-null service shows that the application's creation ran before the test.
        assertNotNull("Retrofit service is set up", BabyApplication.service());
        // Reads the first service the application started. It must be InitializeService.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(InitializeService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void firstLaunchShowsTheGuide() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = launchAndWait(app);
        assertEquals(ActLead.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(ActLead.class, next).setup();
        // Building ActLead sets the first-guide flag. The next test sets it directly to reach
        // login instead.
        assertTrue("the guide is marked as seen", SharedPreferencesUtil.getFirstGuide(app));
    }

    @Test
    public void guideSeenAndNobodyLoggedInOpensLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Guide marked as seen and no signIn, so the splash must choose login.
        SharedPreferencesUtil.setFirstGuide(app, true);
        Intent next = launchAndWait(app);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_mobile).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.et_verticalcode).getVisibility());
        // The printout is for reading. The assertion below only requires some visible text.
        System.out.println(visibleTexts(login));
        assertFalse(visibleTexts(login).isEmpty());
    }

    @Test
    public void theSplashAsksForItsPermissionsAndRefusingForGoodOffersTheSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<LaunchActivity> splash = Robolectric.buildActivity(LaunchActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // Nothing was granted here, so setup left a permission request to read back.
        ShadowActivity.PermissionsRequest asked = shadowOf(splash.get()).getLastRequestedPermission();
        assertEquals(7, asked.requestedPermissions.length);
        // One DENIED entry for each of the seven requested permissions.
        int[] refused = new int[7];
        java.util.Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // Called directly, since no system permission dialog answers in the test.
        splash.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        settle(300);
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing());
        assertEquals("权限设置提示", shadowOf(settings).getTitle().toString());
        // The negative button is the cancel choice.
        settings.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(200);
        assertTrue("cancel closes the app's splash", splash.get().isFinishing());
        // Drains every queued intent. Any intent started must be implicit (no component), so no
        // screen of the app follows the cancel.
        for (Intent next; (next = shadowOf(splash.get()).getNextStartedActivity()) != null; ) {
            assertNull("no screen of the app follows: " + next, next.getComponent());
        }
    }

    @Test
    public void aCachedFullScreenAdvertShowsForItsTimeAndOpensItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn(TEACHER);
        SharedPreferencesUtil.setFirstGuide(app, true);
        // Caches the advert JSON before launch, and its showTime 5 drives the skip countdown. The
        // finally block overwrites the entry with an empty string so later tests see no advert.
        new ADDiskLruHelp().addDiskCache("full_advert",
                "{\"url\":\"https://www.example.com/full-ad\",\"coverUrl\":\"\",\"showTime\":5}");
        try {
            shadowOf(app).grantPermissions(PERMISSIONS);
            LaunchActivity splash = Robolectric.buildActivity(LaunchActivity.class,
                    app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
            settle(300);
            TextView skip = splash.findViewById(R.id.bt_skip);
            assertEquals(View.VISIBLE, skip.getVisibility());
            // A single digit from 1 to 5 amid non-digits, since about 0.3 s in the countdown from
            // 5 reads 5 or less.
            assertTrue("counts down from the advert's 5 s: " + skip.getText(), skip.getText().toString().matches("\\D*[1-5]\\D*"));
            splash.findViewById(R.id.img).performClick();
            settle(300);
            Intent page = shadowOf(app).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            // The advert's url travels in the extras of WebViewActivity.
            assertTrue(String.valueOf(page.getExtras()).contains("https://www.example.com/full-ad"));
            // With a user signed in, skip goes to Home rather than login.
            skip.performClick();
            assertEquals("logged in, skip goes Home", HomeActivity.class.getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            new ADDiskLruHelp().addDiskCache("full_advert", "");
        }
    }

    /** Nothing starts the plain guide screen (the launcher opens ActLead); it opens, with no pages of its own. */
    @Test
    public void thePlainGuideScreenOpens() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(View.GONE, guide.findViewById(R.id.bt_skip).getVisibility());
        // No adapter means this screen has no pages.
        assertNull(((RollPagerView) guide.findViewById(R.id.roll_page)).getViewPager().getAdapter());
    }

    @Test
    public void theGuideLeadsALoggedInUserHome() throws Exception {
        signIn(TEACHER);
        ActLead guide = Robolectric.buildActivity(ActLead.class).setup().get();
        RollPagerView pages = guide.findViewById(R.id.roll_page);
        // Four pages, with the skip button hidden until the last one, index 3.
        assertEquals(4, pages.getViewPager().getAdapter().getCount());
        assertEquals(View.GONE, guide.findViewById(R.id.bt_skip).getVisibility());
        // false jumps without smooth scrolling, so the page change and the button's visibility
        // apply at once.
        pages.getViewPager().setCurrentItem(3, false);
        assertEquals("the button shows on the last page", View.VISIBLE, guide.findViewById(R.id.bt_skip).getVisibility());
        guide.findViewById(R.id.bt_skip).performClick();
        settle(200);
        assertEquals(HomeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void aRemoteKickShowsTheDuplicateLoginDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A login screen is open so the kick has an activity to show its dialog on.
        Activity screen = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        RemoteService remote = Robolectric.buildService(RemoteService.class).create().get();
        // An array so the anonymous Handler can write into it. -1 means no reply has arrived yet.
        final int[] reply = {-1};
        Messenger client = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                reply[0] = msg.what;
            }
        });
        // A message with what 0 is the kick. replyTo gives the service a Messenger to answer on.
        Message kick = Message.obtain(null, 0);
        kick.replyTo = client;
        // Wraps the service's binder the way a bound client would and sends the kick through it.
        new Messenger(remote.onBind(new Intent(app, RemoteService.class))).send(kick);
        settle(300);
        assertTrue(screen.getFragmentManager().findFragmentByTag("duplicateLoginDialogFragment") instanceof DuplicateLoginDialogFragment);
        // The service answers with what 1.
        assertEquals("the service answers its client", 1, reply[0]);
    }
}
