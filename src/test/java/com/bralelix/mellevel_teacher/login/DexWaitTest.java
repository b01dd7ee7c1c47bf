package com.bralelix.mellevel_teacher.login;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.bralelix.mellevel_teacher.AppTestBase;
import com.bralelix.mellevel_teacher.LoadResActivity;
import com.bralelix.mellevel_teacher.application.BabyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The old-device dex wait (attachBaseContext below API 21): the app starts LoadResActivity and waits until it has
 * installed the second dex and stored its digest. The main looper is never idled after LoadResActivity's set-up:
 * its LoadDexTask's onPostExecute ends the process (System.exit), and Robolectric drops the queued result at teardown.
 */
public class DexWaitTest extends AppTestBase {
    private static final String DIGEST = "q0dJ9Vb6ZK1yq6O3rPfDqT1f2ZE=";

    @Test
    public void waitsOnTheSplashUntilTheSecondDexIsInstalled() throws Exception {
        BabyApplication app = (BabyApplication) RuntimeEnvironment.getApplication();
        // the APK's manifest carries the digest of classes2.dex
        File apk = File.createTempFile("dexwait", ".apk");
        apk.deleteOnExit();
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        manifest.getEntries().put("classes2.dex", new Attributes());
        manifest.getEntries().get("classes2.dex").putValue("SHA1-Digest", DIGEST);
        new JarOutputStream(new FileOutputStream(apk), manifest).close();
        app.getApplicationInfo().sourceDir = apk.getPath();
        // LoadDexTask runs when the test says, not during the activity's set-up (which idles the main looper)
        List<Runnable> tasks = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);

        Thread waiter = new Thread(() -> app.waitForDexopt(app));
        waiter.start();
        Intent started = null;
        for (int i = 0; started == null && i < 250; i++, Thread.sleep(20)) {
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the wait starts LoadResActivity", started);
        assertEquals(LoadResActivity.class.getName(), started.getComponent().getClassName());
        LoadResActivity screen = Robolectric.buildActivity(LoadResActivity.class, started).setup().get();
        assertEquals("layout/activity_launcher_0",
                ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).getTag());
        screen.onBackPressed();
        assertFalse("back does not leave the splash", screen.isFinishing());
        assertTrue("the app waits while the dex installs", waiter.isAlive());

        assertEquals(1, tasks.size());
        tasks.get(0).run(); // doInBackground: MultiDex.install, then installFinish stores the digest
        waiter.join(2000);
        assertFalse("the wait ends at the next poll, long before its 10 s timeout", waiter.isAlive());
        assertEquals(DIGEST, app.getSharedPreferences(BabyApplication.getPackageInfo(app).versionName,
                Context.MODE_PRIVATE).getString(BabyApplication.KEY_DEX2_SHA1, null));
    }
}
