package com.bralelix.mellevel_teacher.task;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ListView;

import com.bralelix.mellevel_teacher.AppTestBase;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.HomeActivity;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.yby.util.network.module.UserRoleBean;
import com.mellevel.httpserver.FileService;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Education plan: signs in with the user's first role stored as Home does; starts screens as the app does. */
public abstract class TaskTestBase extends AppTestBase {

    /** Signs in, then stores the first role (school, class, child, grant) the way HomeFragmentTeacher does. */
    protected static void enter(String phone) throws Exception {
        signIn(phone);
        Context app = RuntimeEnvironment.getApplication();
        UserRoleBean bean = HttpRetrofitUtils.API().getSelfRoles(null, null).toBlocking().first().data.items.get(0);
        SharedPreferencesUtil.setSchoolId(app, "" + bean.school.getOid());
        SharedPreferencesUtil.setSchoolIdn(app, "" + bean.school.getId());
        SharedPreferencesUtil.setSchoolName(app, bean.school.getName());
        SharedPreferencesUtil.setClassIdn(app, bean.className == null ? "0" : "" + bean.className.getId());
        SharedPreferencesUtil.setClassName(app, bean.className == null ? "" : bean.className.getName());
        SharedPreferencesUtil.setChildIdn(app, bean.child == null ? "" : "" + bean.child.getId());
        SharedPreferencesUtil.setChildName(app, bean.child == null ? "" : bean.child.getName());
        SharedPreferencesUtil.setSchoolPermission(app, "" + bean.role);
        SharedPreferencesUtil.setGrant(app, "" + bean.role);
    }

    @After
    public void forgetActivities() {
        controllers.clear();
    }

    /** Opens Home as the app does after login; the system binds its FileService as Android would. */
    protected static HomeActivity home() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        Intent service = new Intent(app, FileService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileService.class), Robolectric.setupService(FileService.class).onBind(service));
        return start(HomeActivity.class, intent(HomeActivity.class));
    }

    protected static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    protected static <T extends Activity> T start(Class<T> type, Intent intent) throws InterruptedException {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        settle(1500);
        return controller.get();
    }

    /** Hosts the page by class name, as the app does, adding it the way a pager does: made visible first, before it has a view. */
    protected static <F extends Fragment> F madeVisibleBeforeItHasAView(F page, String title) throws Exception {
        PersonalHookActivity host = start(PersonalHookActivity.class, intent(PersonalHookActivity.class)
                .putExtra("framgmentStr", page.getClass().getName()).putExtra("tilte", title));
        page.setUserVisibleHint(true);
        host.getSupportFragmentManager().beginTransaction().replace(R.id.ln_class_manager, page).commitNow();
        settle(1500);
        return page;
    }

    /** Starts the activity that from started last, with its intent (from is paused, as it goes to the back). */
    @SuppressWarnings("unchecked")
    protected static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity started from " + from);
        }
        controllers.get(from).pause();
        return start((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
    }

    /** Hands callee's result back to caller, which comes to the front again; callee goes away (as Android does when it finishes). */
    protected static void deliver(Activity caller, Intent request, Activity callee) throws InterruptedException {
        if (!callee.isFinishing()) {
            throw new AssertionError(callee + " did not finish");
        }
        controllers.get(callee).pause();
        shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        controllers.get(caller).resume();
        controllers.remove(callee).stop().destroy();
        settle(1000);
    }

    /** Leaves screen (as the back key does) and returns to the one below it. */
    protected static void back(Activity screen, Activity below) throws InterruptedException {
        screen.finish();
        controllers.get(screen).pause();
        controllers.get(below).resume();
        controllers.remove(screen).stop().destroy();
        settle(500);
    }

    /** A small PNG photo on the device's storage (as a gallery pick returns it). */
    protected static String photo(String name) throws Exception {
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    protected static void click(View view) throws InterruptedException {
        view.performClick();
        settle(1500);
        frames();
    }

    /** Lets the next frames run (layout passes after list changes, short animations). */
    protected static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Clicks the view showing text, or the nearest parent that listens for clicks (as a finger would). */
    protected static void clickText(View root, String text) throws InterruptedException {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text + " in " + texts(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    protected static void clickMenu(Activity activity, int id) throws InterruptedException {
        shadowOf(activity).clickMenuItem(id);
        settle(1500);
    }

    /** The content of the popup window shown last. */
    protected static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** A finger drags the list down from its top and lifts. */
    protected static void pull(View list) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 50; y <= 500; y += 150) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 50, 500, 0));
        settle(500);
    }

    /** The list's data rows (headers and footers aside). */
    protected static int rows(ListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The list's row showing text, scrolled into view as a user would. */
    protected static View listRow(ListView list, String text) {
        View view = withText(list, text);
        for (int i = 0; view == null && i < list.getCount(); i++) {
            list.setSelection(i);
            frames();
            view = withText(list, text);
        }
        if (view == null) {
            throw new AssertionError("no row shows " + text);
        }
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

}
