package com.bralelix.mellevel_teacher.attendance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bralelix.mellevel_teacher.LooperClockTestBase;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.bumptech.glide.request.target.ViewTarget;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.mellevel.backend.BackendServer;
import com.mellevel.backend.Store;

import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;


/** A signed-in user with the school (and class/child) chosen as Home stores them; the host activities as the app starts them. */
public abstract class ChosenSchoolTestBase extends LooperClockTestBase {
    public static final String PARENT = "13900000001";

    /** Glide's view tag outlives the app Robolectric makes for each test (AppTestBase clears it, and the EventBus, after each test). */
    @BeforeClass
    public static void clearGlideTag() throws Exception {
        for (String name : new String[]{"tagId", "isTagUsedAtLeastOnce"}) {
            Field field = ViewTarget.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("tagId") ? null : Boolean.FALSE);
        }
    }

    /** Signs in and stores school, class, child and grant as the role chooser does (ids as the old API's oids). */
    protected static void enter(String phone, int grant, int classId, int childId) throws Exception {
        signIn(phone);
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.setSchoolId(app, Store.oid(1));
        SharedPreferencesUtil.setSchoolIdn(app, "1");
        SharedPreferencesUtil.setClassId(app, classId == 0 ? "" : Store.oid(classId));
        SharedPreferencesUtil.setClassIdn(app, "" + classId);
        SharedPreferencesUtil.setChildId(app, childId == 0 ? "" : Store.oid(childId));
        SharedPreferencesUtil.setGrant(app, "" + grant);
        SharedPreferencesUtil.setSchoolPermission(app, "" + grant);
    }

    /** PersonalAddActivity.jumpPersonalAddActivity(context, fragment, title). */
    protected static PersonalAddActivity addActivity(Class<? extends Fragment> fragment, String title) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalAddActivity.class);
        intent.putExtra("framgmentStr", fragment.getName());
        intent.putExtra("title", title);
        return start(PersonalAddActivity.class, intent);
    }

    /** PersonalHookActivity.jumpPersonalHookActivity(context, fragment, title) plus extras. */
    protected static PersonalHookActivity hookActivity(Class<? extends Fragment> fragment, String title, Intent extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalHookActivity.class);
        intent.putExtra("framgmentStr", fragment.getName());
        intent.putExtra("tilte", title);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return start(PersonalHookActivity.class, intent);
    }

    protected static View find(Activity activity, int id) {
        return find(activity.getWindow().getDecorView(), id);
    }

    /** The first list under a view (depth first). */
    protected static RecyclerView list(View root) {
        return first(root, RecyclerView.class);
    }

    /** The row of a laid-out list that shows the text. */
    protected static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + " in " + texts(list));
    }

    /** The backend's log lines ("POST /api/Name") of one endpoint. */
    protected static List<String> requests(String name) {
        List<String> out = new ArrayList<>();
        for (String r : BackendServer.requests()) {
            if (r.endsWith("/" + name)) {
                out.add(r);
            }
        }
        return out;
    }
}
