package com.bralelix.mellevel_teacher;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import org.robolectric.Robolectric;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Settles as AppTestBase does and also moves the main looper's clock on; starts, follows and taps through that settle. */
public abstract class LooperClockTestBase extends AppTestBase {

    /** As AppTestBase.settle, then moves the main looper's clock on as far (delayed posts, layout frames). */
    protected static void settle(long millis) throws InterruptedException {
        AppTestBase.settle(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(1500);
        return activity;
    }

    /** Starts the activity the app asked for last (the next started activity of from). */
    protected static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity started from " + from);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return start(type, next);
    }

    /** The fragment that PersonalHookActivity or PersonalAddActivity hosts. */
    protected static Fragment hosted(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.ln_class_manager);
    }

    protected static void click(View view) throws InterruptedException {
        view.performClick();
        settle(1500);
    }
}
