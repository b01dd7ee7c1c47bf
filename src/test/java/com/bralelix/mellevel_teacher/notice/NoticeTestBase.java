package com.bralelix.mellevel_teacher.notice;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.AppTestBase;
import com.bralelix.mellevel_teacher.educationplan.activity.HomeActivity;
import com.bralelix.mellevel_teacher.home.HomeTestBase;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the notice tests: find and tap what the user sees, and move between the screens the app
 * starts with the lifecycle Android gives them (the screen left behind pauses, a finished one is
 * destroyed and its result handed back).
 */
public abstract class NoticeTestBase extends HomeTestBase {
    private static final Map<Activity, ActivityController<? extends Activity>> SCREENS = new IdentityHashMap<>();

    /**
     * As AppTestBase.settle, then lets a little of the main thread's clock pass, so the frames the
     * screens asked for (layout of lists that got new rows) and short delays run.
     */
    protected static void settle(long millis) throws InterruptedException {
        AppTestBase.settle(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppTestBase.settle(50);
    }

    /** Lets the given time pass on the main thread's clock (delayed work of the screens runs). */
    protected static void later(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle(100);
    }

    /** Answers the confirmation dialog on top with its positive button; returns its message. */
    protected static String confirm() throws InterruptedException {
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no dialog is shown", dialog);
        TextView message = dialog.findViewById(android.R.id.message);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(800);
        return message == null ? null : message.getText().toString();
    }

    @Before
    public void forgetScreens() {
        SCREENS.clear();
    }

    protected static HomeActivity home() throws InterruptedException {
        ActivityController<HomeActivity> home = openHome();
        SCREENS.put(home.get(), home);
        return home.get();
    }

    /** Starts a screen with the intent the app builds for it. */
    protected static <T extends Activity> T start(Class<T> clazz, Intent intent) throws InterruptedException {
        ActivityController<T> screen = Robolectric.buildActivity(clazz, intent).setup();
        SCREENS.put(screen.get(), screen);
        settle(800);
        return screen.get();
    }

    /** Opens the screen the given one started last, as Android would, and leaves the given one behind. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T openNext(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        ActivityController<? extends Activity> behind = SCREENS.get(from);
        if (behind != null) {
            behind.pause();
        }
        T opened = start((Class<T>) Class.forName(next.getComponent().getClassName()), next);
        if (behind != null) {
            behind.stop();
        }
        return opened;
    }

    /** The finished screen goes away; the one below gets its result (when it asked for one) and comes back. */
    protected static void back(Activity to, Activity finished, boolean forResult) throws InterruptedException {
        assertTrue(finished + " did not finish", finished.isFinishing());
        ActivityController<? extends Activity> gone = SCREENS.remove(finished);
        gone.pause();
        if (forResult) {
            shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        }
        ActivityController<? extends Activity> below = SCREENS.get(to);
        if (below != null) {
            below.restart().resume();
        }
        gone.stop().destroy();
        settle(500);
    }

    /** The user leaves the screen for good. */
    protected static void close(Activity screen) throws InterruptedException {
        screen.finish();
        SCREENS.remove(screen).pause().stop().destroy();
        settle(300);
    }

    /** The first shown view whose text, hint or description is the given one. */
    protected static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (text.equals(String.valueOf(root.getContentDescription())) || root instanceof TextView
                && (text.equals(String.valueOf(((TextView) root).getText())) || text.equals(String.valueOf(((TextView) root).getHint())))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static View findText(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows \"" + text + "\"", view);
        return view;
    }

    /** Taps the text as a user would: the nearest view that handles clicks gets it. */
    protected static void tap(View view) throws InterruptedException {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle(300);
    }

    protected static void tap(Activity activity, String text) throws InterruptedException {
        tap(findText(activity, text));
    }

    /** Types into the fields that show the hint, one text each, in screen order. */
    protected static void type(Activity activity, String hint, String... texts) {
        List<TextView> fields = new ArrayList<>();
        collectHint(activity.getWindow().getDecorView(), hint, fields);
        assertTrue("fewer than " + texts.length + " fields show \"" + hint + "\"", fields.size() >= texts.length);
        for (int i = 0; i < texts.length; i++) {
            fields.get(i).setText(texts[i]);
        }
    }

    private static void collectHint(View root, String hint, List<TextView> out) {
        if (root.getVisibility() != View.VISIBLE) {
            return;
        }
        if (root instanceof TextView && hint.equals(String.valueOf(((TextView) root).getHint()))) {
            out.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collectHint(((ViewGroup) root).getChildAt(i), hint, out);
            }
        }
    }

    /** Taps an item of the screen's options menu (the toolbar action). */
    protected static void tapMenu(Activity activity, int itemId) throws InterruptedException {
        Menu menu = shadowOf(activity).getOptionsMenu();
        assertNotNull("the screen has no options menu", menu);
        activity.onOptionsItemSelected(menu.findItem(itemId));
        settle(300);
    }
}
