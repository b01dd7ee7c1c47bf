package com.bralelix.mellevel_teacher.monitor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bralelix.mellevel_teacher.AppTestBase;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.baby.view.BabyFragment;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.lib.nodeclient.NodeClient;
import com.mellevel.backend.BackendServer;
import com.mellevel.backend.Store;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Signs in and keeps the user's role as Home does, and starts screens as the app does. */
public abstract class MonitorTestBase extends AppTestBase {
    public static final String PARENT = "13900000001";
    public static final String EVERY_DAY = "0,1,2,3,4,5,6";

    /**
     * Sets a channel's open weekdays (0 is Monday) and its one time range ("HH:mm"), as the settings save them: a
     * parent may watch only inside them, by this machine's clock.
     */
    protected static void openHours(String channel, String week, String begin, String end) {
        Map<String, Object> c = BackendServer.store().where("channels", "name", channel).get(0);
        c.put("week", week);
        c.put("times", Arrays.asList(Store.map("begin", begin, "end", end)));
    }

    /** Signs in, then stores the user's first role (school, class, grant) the way HomeFragmentTeacher does. */
    protected static void enter(String phone) throws Exception {
        signIn(phone);
        storeFirstRole();
        // as the login screen does on success: start the camera SDK's node client
        ((BabyApplication) BabyApplication.getInstance()).initPlayer();
    }

    /** The screens a test opened; closed after it, so that their EventBus subscribers leave with them. */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    @After
    public void closeScreens() throws Exception {
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            try {
                OPEN.get(i).pause().stop().destroy();
            } catch (Throwable ignored) {
                // a screen that fails to close must not hide the test's own result
            }
        }
        OPEN.clear();
        // the camera SDK's state lives as long as the process: start the next test without it
        Field client = NodeClient.class.getDeclaredField("mInstance");
        client.setAccessible(true);
        client.set(null, null);
        BabyApplication.isLoginVideoServer = false;
    }

    protected static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) throws InterruptedException {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        OPEN.add(controller);
        controller.setup();
        settle(1500);
        return controller;
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) throws InterruptedException {
        return open(type, intent).get();
    }

    /** The monitor-list route (home tile, web page or me grid): PersonalAddActivity hosting BabyFragment "宝贝在线". */
    protected static PersonalAddActivity babyOnline() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalAddActivity.class);
        intent.putExtra("framgmentStr", BabyFragment.class.getName());
        intent.putExtra("title", "宝贝在线");
        return start(PersonalAddActivity.class, intent);
    }

    /** Lays a list out on a tall area, so that each of its (few) rows has a view to click. */
    protected static <T extends View> T rows(T list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // the rows bind their data on the next frame
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The row of a RecyclerView under root that shows the text. */
    protected static View row(View root, String text) {
        View row = withText(root, text);
        if (row == null) {
            throw new AssertionError("no row shows " + text);
        }
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

}
