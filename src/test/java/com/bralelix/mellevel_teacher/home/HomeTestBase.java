/*
 * Shared set-up for the home tests. openHome runs the start-up InitializeService, binds
 * FileService, and then builds, sets up and settles HomeActivity in that order. visibleTexts
 * collects the displayed texts for assertions.
 */
package com.bralelix.mellevel_teacher.home;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.bralelix.mellevel_teacher.AppTestBase;
import com.bralelix.mellevel_teacher.application.InitializeService;
import com.bralelix.mellevel_teacher.educationplan.activity.HomeActivity;
import com.mellevel.httpserver.FileService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** Opens Home as the app does after login; its local file server is bound as Android would bind it. */
public abstract class HomeTestBase extends AppTestBase {

    /** Runs the set-up service the application started at its start (Robolectric leaves started services idle). */
    public static void runInitializeService() {
        Application app = RuntimeEnvironment.getApplication();
        // Pops every queued started service but runs only InitializeService intents, each through
        // create, handleIntent and destroy; other started services are dropped from the queue.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (InitializeService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildIntentService(InitializeService.class, started).create().handleIntent().destroy();
            }
        }
    }

    public static ActivityController<HomeActivity> openHome() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        runInitializeService();
        // The FileService binder is registered before HomeActivity is built, so a bind that Home
        // makes during setup receives it.
        Intent serviceIntent = new Intent(app, FileService.class);
        FileService fileService = Robolectric.buildService(FileService.class, serviceIntent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(serviceIntent,
                new ComponentName(app, FileService.class), fileService.onBind(serviceIntent));
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class)).setup();
        settle(1500);
        return home;
    }

    /** The texts shown in a dialog's window (or any view), in layout order. */
    public static java.util.List<String> visibleTexts(android.view.View root) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        // A view that is not VISIBLE contributes nothing and its children are skipped; views above
        // root are not checked.
        if (root.getVisibility() != android.view.View.VISIBLE) {
            return texts;
        }
        // Empty texts are left out, and the order is depth-first in child order.
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().length() > 0) {
            texts.add(((android.widget.TextView) root).getText().toString());
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                texts.addAll(visibleTexts(((android.view.ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }
}
