package com.bralelix.mellevel_teacher.p1;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.bralelix.mellevel_teacher.AppTestBase;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.application.InitializeService;
import com.bralelix.mellevel_teacher.component.launch.view.LaunchActivity;
import com.bralelix.mellevel_teacher.component.login.view.LoginActivity;
import com.bralelix.mellevel_teacher.yby.lead.ActLead;
import com.garrolia.library.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start job: the app starts from its launcher and hands over to the guide, then to login. */
public class StartTest extends AppTestBase {
    static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Opens the launcher activity as Android does, lets its countdown run out, and returns the screen it started. */
    static Intent launchAndWait(Application app) throws InterruptedException {
        shadowOf(app).grantPermissions(PERMISSIONS);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LaunchActivity.class.getName(), launcher.getComponent().getClassName());
        ActivityController<LaunchActivity> splash = Robolectric.buildActivity(LaunchActivity.class, launcher).setup();
        settle(4500);
        assertTrue("the splash closes after its countdown", splash.get().isFinishing());
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    @Test
    public void coldStartReadiesTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BabyApplication);
        assertNotNull("Retrofit service is set up", BabyApplication.service());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(InitializeService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void firstLaunchShowsTheGuide() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = launchAndWait(app);
        assertEquals(ActLead.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(ActLead.class, next).setup();
        assertTrue("the guide is marked as seen", SharedPreferencesUtil.getFirstGuide(app));
    }

    @Test
    public void guideSeenAndNobodyLoggedInOpensLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.setFirstGuide(app, true);
        Intent next = launchAndWait(app);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_mobile).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.et_verticalcode).getVisibility());
        System.out.println(visibleTexts(login));
        assertFalse(visibleTexts(login).isEmpty());
    }
}
