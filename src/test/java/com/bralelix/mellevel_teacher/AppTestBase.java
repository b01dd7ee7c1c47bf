package com.bralelix.mellevel_teacher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralelix.commonlibrary.utils.SPUtilsCommon;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.yby.util.network.module.UserRoleBean;
import com.garrolia.library.zxing.ScanQRCodeActivity;
import com.google.zxingUtils.ZxingUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mellevel.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the app's Robolectric tests: the stand-in backend runs (and is pointed at by the
 * mellevel.backend setting) before the app's HttpCommonConst loads, and starts each test from its seed.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {
    /** The SMS code the stand-in backend accepts for its seeded phones. */
    public static final String SMS_CODE = "123456";
    public static final String DIRECTOR = "13800000001";
    public static final String TEACHER = "13800000002";

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Before
    public void resetBackend() {
        BackendServer.reset();
    }

    /** Each test gets a new application, whose onCreate sets Glide's view tag id again: clear the library's statics. */
    @After
    public void resetGlideTag() throws Exception {
        for (String name : new String[]{"tagId", "isTagUsedAtLeastOnce"}) {
            java.lang.reflect.Field field = com.bumptech.glide.request.target.ViewTarget.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, field.getType() == boolean.class ? (Object) false : null);
        }
        // the default EventBus outlives the test: drop the subscribers of this test's screens
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Signs in as the login screen does on success: ids, mobile and tokens from connect/token. */
    protected static void signIn(String mobile) throws Exception {
        Request request = new Request.Builder().url(BackendServer.url() + "connect/token")
                .post(new FormBody.Builder().add("grant_type", "sms").add("mobile", mobile)
                        .add("captcha", SMS_CODE).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject token = new JsonParser().parse(response.body().string()).getAsJsonObject();
            SharedPreferencesUtil.setMobile(RuntimeEnvironment.getApplication(), mobile);
            SharedPreferencesUtil.setId(RuntimeEnvironment.getApplication(), token.get("user_ids").getAsString());
            SharedPreferencesUtil.setNId(RuntimeEnvironment.getApplication(), token.get("user_id").getAsString());
            SPUtilsCommon.setToken(token.get("access_token").getAsString());
            SPUtilsCommon.setRefreshToken(token.get("refresh_token").getAsString());
        }
    }

    /** Stores the signed-in user's first role (school, class, grant) the way HomeFragmentTeacher does. */
    protected static void storeFirstRole() {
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

    /**
     * Lets the app's background work (network, Rx timers) finish, then runs what it posted to the main thread:
     * at least the given time, and on until the backend has had no new request for a while (a slow machine
     * loads classes between the steps of a request chain).
     */
    protected static void settle(long millis) throws InterruptedException {
        long start = System.currentTimeMillis();
        long quietSince = start;
        int seen = BackendServer.requests().size();
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            long now = System.currentTimeMillis();
            int requests = BackendServer.requests().size();
            if (requests != seen) {
                seen = requests;
                quietSince = now;
            }
            if (now - start >= millis && now - quietSince >= QUIET_MILLIS || now - start > millis + 20000) {
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static final long QUIET_MILLIS = 1200;

    protected static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
        }
        return view;
    }

    protected static boolean hasText(View view, String text) {
        return withText(view, text) != null;
    }

    /** The texts a user sees on the activity's screen, in layout order. */
    protected static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                texts.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Taps the view, then lets the app's work settle. */
    protected static void click(View view) throws InterruptedException {
        view.performClick();
        settle(1500);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts shown under root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return out;
        }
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

    /**
     * Answers the QR scanner the caller started last as a user does with its 相册 button: the picked photo holds a
     * QR code of the given text, drawn with zxing as the app's ZxingUtils draws them (a blank photo when null).
     * The scanner ends as Android ends it: it pauses, the caller gets its result, then the scanner goes away.
     */
    protected static void scanPhoto(Activity caller, String code) throws Exception {
        Intent scan = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(ScanQRCodeActivity.class.getName(), scan.getComponent().getClassName());
        ActivityController<ScanQRCodeActivity> controller = Robolectric.buildActivity(ScanQRCodeActivity.class, scan).setup();
        Activity scanner = controller.get();
        withText(scanner.getWindow().getDecorView(), "相册").performClick();
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        if (code != null) {
            bitmap = ZxingUtils.createQRBitmap(code, 400, null, 0);
        }
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(scanner.isFinishing());
        controller.pause();
        shadowOf(caller).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        controller.stop().destroy();
    }

    /** Runs the step with the backend down, so that the app's requests fail to connect; then brings it back on its port. */
    protected static void offline(Step step) throws Exception {
        String port = String.valueOf(Uri.parse(BackendServer.url()).getPort());
        BackendServer.stop();
        try {
            step.run();
        } finally {
            System.setProperty("mellevel.backend.port", port);
            BackendServer.start();
            System.clearProperty("mellevel.backend.port");
        }
    }

    protected interface Step {
        void run() throws Exception;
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

    /** The first view under root showing exactly this text, depth first (or null). */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
