/*
 * Walks one fresh install through its start chain and prints each screen's visible texts along the
 * way. The intent each screen starts is passed to the next Robolectric build: splash, then
 * ActLead, then LoginActivity, then Home. An assertion at each hand-over stops the walk at the
 * step where the chain breaks. It reuses StartTest's PERMISSIONS and waitForCountdown, and print()
 * writes a screen's simple class name and texts to standard output.
 */
package com.bralelix.mellevel_teacher.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.bralelix.mellevel_teacher.AppTestBase;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.launch.view.LaunchActivity;
import com.bralelix.mellevel_teacher.component.login.view.LoginActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.HomeActivity;
import com.bralelix.mellevel_teacher.home.HomeTestBase;
import com.bralelix.mellevel_teacher.yby.lead.ActLead;
import com.jude.rollviewpager.RollPagerView;
import com.mellevel.backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start as a user sees it on a fresh install, printed screen by screen:
 * {@code mvn -B test -Dtest=StartWalkthrough}. The stand-in backend runs (its address is printed);
 * the app starts from its launcher: splash with its countdown, the first-run guide, login, then (as the
 * seeded teacher, SMS code 123456) Home.
 */
public class StartWalkthrough extends AppTestBase {

    @Test
    public void walkTheStartChain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("== backend " + BackendServer.url() + " | application " + app.getClass().getName());
        shadowOf(app).grantPermissions(StartTest.PERMISSIONS);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
        // After 1.5 s the countdown label still shows a number to print.
        settle(1500);
        print(splash);
        System.out.println("   (splash image; countdown " + ((android.widget.TextView) splash.findViewById(R.id.bt_skip)).getText() + ")");
        StartTest.waitForCountdown(splash);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActLead.class.getName(), next.getComponent().getClassName());

        Activity guide = Robolectric.buildActivity(ActLead.class, next).setup().get();
        RollPagerView pages = guide.findViewById(R.id.roll_page);
        // Visits every page by the adapter's count, so the last page, where the skip button shows,
        // is current before the click.
        for (int page = 0; page < pages.getViewPager().getAdapter().getCount(); page++) {
            pages.getViewPager().setCurrentItem(page, false);
            settle(100);
            System.out.println("   guide page " + (page + 1));
        }
        print(guide);
        guide.findViewById(R.id.bt_skip).performClick();
        settle(500);
        // No signIn has happened, so skip on the guide leads to login.
        next = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        settle(200);
        print(login);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_mobile).getVisibility());

        // then log in as the seeded teacher with the SMS code
        ((EditText) login.findViewById(R.id.login_mobile)).setText(TEACHER);
        // Asks for a code first as a user would. The login itself only needs SMS_CODE.
        login.findViewById(R.id.btn_send).performClick();
        settle(1200);
        ((EditText) login.findViewById(R.id.et_verticalcode)).setText(SMS_CODE);
        System.out.println("   typed " + TEACHER + ", asked for a code, typed " + SMS_CODE + ": " + visibleTexts(login));
        login.findViewById(R.id.login).performClick();
        settle(1500);
        next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // openHome builds a separate Home just for printing, after the intent above has been
        // checked.
        print(HomeTestBase.openHome().get());
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + visibleTexts(activity));
    }
}
