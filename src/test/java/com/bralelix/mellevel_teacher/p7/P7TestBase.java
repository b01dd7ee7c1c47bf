package com.bralelix.mellevel_teacher.p7;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.AppTestBase;
import com.bralelix.mellevel_teacher.component.baby.view.BabyFragment;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.yby.util.network.module.UserRoleBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Part P7: signs in and keeps the user's role as Home does, and starts screens as the app does. */
public abstract class P7TestBase extends AppTestBase {
    public static final String PARENT = "13900000001";

    /** Signs in, then stores the user's first role (school, class, grant) the way HomeFragmentTeacher does. */
    protected static void enter(String phone) throws Exception {
        signIn(phone);
        Context app = RuntimeEnvironment.getApplication();
        UserRoleBean bean = HttpRetrofitUtils.API().getSelfRoles(null, null).toBlocking().first().data.items.get(0);
        SharedPreferencesUtil.setSchoolId(app, "" + bean.school.getOid());
        SharedPreferencesUtil.setSchoolIdn(app, "" + bean.school.getId());
        SharedPreferencesUtil.setSchoolName(app, "" + bean.school.getName());
        SharedPreferencesUtil.setClassId(app, bean.className == null ? "" : "" + bean.className.getOid());
        SharedPreferencesUtil.setClassIdn(app, bean.className == null ? "0" : "" + bean.className.getId());
        SharedPreferencesUtil.setClassName(app, bean.className == null ? "" : "" + bean.className.getName());
        SharedPreferencesUtil.setSchoolPermission(app, "" + bean.role);
        SharedPreferencesUtil.setGrant(app, "" + bean.role);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(1500);
        return activity;
    }

    /** The monitor-list route (home tile, web page or me grid): PersonalAddActivity hosting BabyFragment "宝贝在线". */
    protected static PersonalAddActivity babyOnline() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalAddActivity.class);
        intent.putExtra("framgmentStr", BabyFragment.class.getName());
        intent.putExtra("title", "宝贝在线");
        return start(PersonalAddActivity.class, intent);
    }

    protected static void click(View view) throws InterruptedException {
        view.performClick();
        settle(1500);
    }

    protected static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
        }
        return view;
    }

    protected static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lays a list out on a tall area, so that each of its (few) rows has a view to click. */
    protected static android.support.v7.widget.RecyclerView rows(android.support.v7.widget.RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The first view of the given type under root, depth first. */
    protected static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view showing exactly this text, depth first. */
    protected static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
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

    /** The texts under a view, in layout order. */
    protected static java.util.List<String> texts(View root) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** Something the test runs that may throw (an action that settles the looper). */
    protected interface Action {
        void run() throws Exception;
    }

    /**
     * The camera SDK's node library (libNodeClient) is native and not on this machine: com.lib.nodeclient.NodeSdk
     * loads it when first used and fails. Runs the action, which must end there, called from the given app frame
     * (e.g. "NodeClient.LoginServer"), and returns that failure.
     */
    protected static Throwable untilNodeLibrary(Action action, String caller) throws Exception {
        // work posted to the main thread by Rx hands its failures to the thread's uncaught-exception handler
        final java.util.List<Throwable> thrown = new java.util.ArrayList<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        try {
            action.run();
        } catch (Throwable t) {
            thrown.add(t);
        } finally {
            main.setUncaughtExceptionHandler(handler);
        }
        for (Throwable t : thrown) {
            for (Throwable c = t; c != null; c = c.getCause()) {
                boolean load = c instanceof UnsatisfiedLinkError && String.valueOf(c.getMessage()).contains("NodeClient");
                boolean again = c instanceof NoClassDefFoundError && String.valueOf(c.getMessage()).contains("com.lib.nodeclient.NodeSdk");
                if (load || again) {
                    java.io.StringWriter trace = new java.io.StringWriter();
                    c.printStackTrace(new java.io.PrintWriter(trace));
                    if (!trace.toString().contains(caller)) {
                        throw new AssertionError("the node library was reached, but not from " + caller + ": " + trace);
                    }
                    return c;
                }
            }
        }
        if (!thrown.isEmpty()) {
            throw new AssertionError("the node library was not reached", thrown.get(0));
        }
        throw new AssertionError("the node library was not reached");
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
