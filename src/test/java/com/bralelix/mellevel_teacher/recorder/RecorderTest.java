/*
 * Helpers that follow the home grid's routes into the video screens, and tests of each route.
 * followRoute signs in as director, opens the web page activity, sets SchemeManager's page
 * listener and opens a route, returning the VideoShotClipActivity that route starts; openRecorder,
 * holdRecord and recordAClip build on it in that order and are reused by the other recorder test
 * files. The tests check the camera, clip joining, permission, template list and detail, and
 * video-pick paths through started intents, dialogs, toasts, the clip list and settings held by
 * TalraLioImpl, and BackendServer requests.
 */
package com.bralelix.mellevel_teacher.recorder;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bralelix.mellevel_teacher.AppTestBase;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.videocompute.VideoShotClipActivity;
import com.bralelix.mellevel_teacher.kotlin.view.WebViewHelp;
import com.mellevel.webviewlib.SchemeManager;
import com.mellevel.webviewlib.WebViewActivity;
import com.mellevel.webviewlib.WebViewManager;
import com.mellevel.backend.BackendServer;
import com.mellevel.backend.Store;
import com.rd.http.MD5;
import com.rd.veuisdk.AEListActivity;
import com.rd.veuisdk.NewAEDetailActivity;
import com.rd.veuisdk.NewAEListActivity;
import com.rd.veuisdk.ae.model.AETemplateInfo;
import com.talralio.RecorderActivity;
import com.talralio.ReleaseActivity;
import com.talralio.TalraLioImpl;
import com.talralio.TrimActivity;
import com.talralio.api.TalraLio;
import com.talralio.utils.PathUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video entries of the home grid (routes camera, video-compound, ae-tmplte) into the RD editor. */
public class RecorderTest extends AppTestBase {

    /** Follows an in-app route from a page, as the home grid and H5 pages do, and opens the video entry it starts. */
    static VideoShotClipActivity followRoute(String route) throws Exception {
        signIn(DIRECTOR);
        // The web view helper is set up before the page activity is built, and the user info after
        // it, both before any route is opened.
        WebViewHelp.initWebView();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("url", "https://api.example/go/home");
        Activity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebViewHelp.setUserInfo();
        SchemeManager.pageListener = WebViewManager.getInstance().pageListener;
        // The route must be accepted, meaning open returns true, and must start
        // VideoShotClipActivity, which is then built from that exact intent so its extras reach
        // it.
        assertTrue(SchemeManager.open(page, route, "{}", "1", "11", ""));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(VideoShotClipActivity.class.getName(), next.getComponent().getClassName());
        VideoShotClipActivity clip = Robolectric.buildActivity(VideoShotClipActivity.class, next).setup().get();
        settle(200);
        return clip;
    }

    /**
     * Writes 1024 bytes to the named file under the app's external videos folder; FileOutputStream
     * truncates an existing file of that name.
     */
    static File videoFile(String name) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("videos");
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[1024]);
        }
        return file;
    }

    /** The camera route's recorder screen, opened with the intent the route starts. */
    static RecorderActivity openRecorder() throws Exception {
        VideoShotClipActivity clip = followRoute("qiaobei://camera");
        // The camera route must have initialised TalraLio and finished the clip entry screen once
        // it has started the recorder.
        assertTrue(TalraLio.isInitialized());
        assertTrue(clip.isFinishing());
        Intent next = shadowOf(clip).getNextStartedActivity();
        assertEquals(RecorderActivity.class.getName(), next.getComponent().getClassName());
        RecorderActivity recorder = Robolectric.buildActivity(RecorderActivity.class, next).setup().get();
        settle(300);
        return recorder;
    }

    /** Holds the record button for the given time (the stand-in camera records), then lets go. */
    static void holdRecord(Activity recorder, int buttonId, int seconds) throws Exception {
        View button = recorder.findViewById(buttonId);
        // The loop advances the main looper in 100 ms steps, ten per second, so holding for 8
        // seconds runs 80 steps of queued recorder work between the down and up events.
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
        settle(300);
    }

    /** Records a clip on the camera route and confirms it: the editor's intent. */
    static Intent recordAClip() throws Exception {
        // Permissions are granted before the recorder opens;
        // withoutCameraPermissionTheRecorderOffersTheSettings shows that without them a settings
        // dialog opens instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecorderActivity recorder = openRecorder();
        holdRecord(recorder, R.id.btnRecorder, 8);
        // One hold must produce exactly one clip; two more seconds of looper time pass before
        // confirming, and the editor's intent is the next activity the recorder started.
        assertEquals(1, TalraLioImpl.getInstance().getClipVideos().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        recorder.findViewById(R.id.btnRecorderSure).performClick();
        settle(500);
        return shadowOf(recorder).getNextStartedActivity();
    }

    @Test
    public void aClipRecordedOnTheCameraRouteGoesToTheEditor() throws Exception {
        Intent editor = recordAClip();
        assertEquals(ReleaseActivity.class.getName(), editor.getComponent().getClassName());
        // The 8-second hold must have produced a clip longer than 6 seconds.
        assertTrue(TalraLioImpl.getInstance().getClipVideos().get(0).getDuration() > 6f);
    }

    /** Joining clips is an engine export: it stops at the licence check, and no joined file is written. */
    @Test
    public void joiningTwoClipsStopsAtTheLicenceCheck() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecorderActivity recorder = openRecorder();
        holdRecord(recorder, R.id.btnRecorder, 4);
        holdRecord(recorder, R.id.btnRecorder, 4);
        // Two 4-second holds give two clips, so confirming has to join them first.
        assertEquals(2, TalraLioImpl.getInstance().getClipVideos().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        recorder.findViewById(R.id.btnRecorderSure).performClick();
        settle(500);
        // The refused join starts no activity.
        assertEquals(null, shadowOf(recorder).getNextStartedActivity());
        // File.list returns null when the temp folder is missing, which counts as zero joined
        // files.
        String[] joined = new File(PathUtils.getTempPath()).list((dir, name) -> name.startsWith("editing_"));
        assertEquals(0, joined == null ? 0 : joined.length);
    }

    @Test
    public void withoutCameraPermissionTheRecorderOffersTheSettings() throws Exception {
        // No permissions are granted here, so the latest dialog is the recorder's settings prompt,
        // and its negative button ends the recorder.
        RecorderActivity recorder = openRecorder();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = String.valueOf(shadowOf(dialog).getMessage());
        assertTrue(message, message.contains("相机") && message.contains("前往系统设置"));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle(100);
        assertTrue(recorder.isFinishing());
    }

    @Test
    public void theTemplateRouteOpensTheAeTemplateList() throws Exception {
        VideoShotClipActivity clip = followRoute("qiaobei://ae-tmplte");
        Intent next = shadowOf(clip).getNextStartedActivity();
        // The template route starts the AE template list and finishes the clip screen; the list
        // must show both template tabs.
        assertEquals(NewAEListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(clip.isFinishing());
        NewAEListActivity templates = Robolectric.buildActivity(NewAEListActivity.class, next).setup().get();
        settle(300);
        assertTrue(visibleTexts(templates).containsAll(Arrays.asList("学校模版", "学生模版")));
    }

    /** A template as the template list holds it: three pictures and one text. */
    private static AETemplateInfo template(String id, String name, String price) {
        AETemplateInfo info = new AETemplateInfo();
        info.setId(id);
        info.setName(name);
        info.setPrice(price);
        info.setMediaNum(3, 1, 0);
        // The URL is built from the id; aTemplateWithABrokenCachedArchiveStillOpens derives its
        // cache file name from it.
        info.setUrl("https://api.example/tmplte/" + id + ".zip");
        return info;
    }

    /** Opens the template's detail as a tap on the template list opens it. */
    private NewAEDetailActivity openDetail(AETemplateInfo info) throws Exception {
        NewAEListActivity templates = Robolectric.buildActivity(NewAEListActivity.class,
                shadowOf(followRoute("qiaobei://ae-tmplte")).getNextStartedActivity()).setup().get();
        // Opens the detail the same way a tap on the list does, then builds it from the intent the
        // list started.
        NewAEDetailActivity.gotoAEDetail(templates, info, 700);
        return Robolectric.buildActivity(NewAEDetailActivity.class, shadowOf(templates).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aPaidTemplateIsBoughtBeforeUseAndTheUnpaidOrderIsRefused() throws Exception {
        NewAEDetailActivity detail = openDetail(template("7", "春游相册", "9.9"));
        // A priced template shows as not bought, with a buy button and its price.
        assertTrue(visibleTexts(detail).containsAll(Arrays.asList("春游相册", "未购买", "购买", "￥9.9")));
        // Previewing a template that has not been bought brings up the pay dialog.
        detail.findViewById(R.id.btnPreview).performClick();
        AlertDialog pay = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        // Confirming posts an order to the backend, which refuses it; the failure toast appears
        // and the pay dialog stays open.
        pay.findViewById(R.id.ok).performClick();
        settle(1000);
        assertTrue(BackendServer.requests().toString(), BackendServer.requests().toString().contains("POST /uapi/videoTmplteOrders"));
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isShowing());
    }

    /** A template archive that was only partly written to the cache does not parse: the detail still opens. */
    @Test
    public void aTemplateWithABrokenCachedArchiveStillOpens() throws Exception {
        AETemplateInfo info = template("8", "毕业相册", "0.0");
        // The update time goes into the cache file name, which is the MD5 of the URL followed by
        // "1.zip", so the detail finds the file written below.
        info.setUpdatetime("1");
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // Builds a complete archive in memory, then writes only its first 45 bytes to the cache;
        // the free template's detail must still show its name, the free label and the make button.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("config.json"));
            out.write("{\"name\":\"毕业相册\",\"picture_need\":3,\"text_need\":1}".getBytes("UTF-8"));
        }
        File cached = new File(com.rd.veuisdk.utils.PathUtils.getRdAEPath(), MD5.getMD5(info.getUrl()) + "1.zip");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(zip.toByteArray(), 0, 45);
        }
        assertTrue(visibleTexts(openDetail(info)).containsAll(Arrays.asList("毕业相册", "免费", "一键制作")));
    }

    /** Leaving the template list while its categories still load (the backend answers only after the user left). */
    @Test
    public void leavingTheTemplateListWhileItLoadsDoesNotCrash() throws Exception {
        // Adds a category option so the list has a category to load.
        BackendServer.store().add("options", Store.map("group", 100000, "id", 31, "name", "节日"));
        Intent open = shadowOf(followRoute("qiaobei://ae-tmplte")).getNextStartedActivity();
        ActivityController<NewAEListActivity> list;
        // Building and stopping the list inside a block synchronized on the store means backend
        // work that locks the same store waits until the activity is stopped.
        synchronized (BackendServer.store()) {
            list = Robolectric.buildActivity(NewAEListActivity.class, open).setup();
            list.pause().saveInstanceState(new Bundle()).stop();
        }
        settle(500);
        // Once the list is back in front, the category that loaded meanwhile must be shown.
        list.restart().start().resume();
        settle(300);
        assertTrue(visibleTexts(list.get()).contains("节日"));
    }

    /** Nothing in the app opens the older AE list: it still reads the SDK's AE resources. */
    @Test
    public void theOlderAeListReadsTheTemplateResources() throws Exception {
        signIn(DIRECTOR);
        // Built with no intent; after a second it must show its title, have requested the custom
        // resources, and hold no items.
        AEListActivity list = Robolectric.buildActivity(AEListActivity.class).setup().get();
        settle(1000);
        assertTrue(visibleTexts(list).contains("AE模板"));
        assertTrue(BackendServer.requests().toString(), BackendServer.requests().toString().contains("GET /uapi/rdedit/customResources"));
        assertEquals(0, ((android.support.v7.widget.RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aPickedVideoIsTrimmedBetweenSixAndSixtySeconds() throws Exception {
        VideoShotClipActivity clip = followRoute("qiaobei://video-compound");
        Intent pick = shadowOf(clip).getNextStartedActivity();
        // The video-compound route first starts a pick intent; returning a picked file must start
        // TrimActivity.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File video = videoFile("clip.mp4");
        shadowOf(clip).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        Intent trim = shadowOf(clip).getNextStartedActivity();
        assertEquals(TrimActivity.class.getName(), trim.getComponent().getClassName());
        // The trim intent carries b_result_data as true, the settings bound the length to 6 to 60
        // seconds, and the editing path is the picked file.
        assertTrue(trim.getBooleanExtra("b_result_data", false));
        assertEquals(6f, TalraLioImpl.setting.minVideoDuration, 0f);
        assertEquals(60f, TalraLioImpl.setting.maxVideoDuration, 0f);
        assertEquals(video.getAbsolutePath(), TalraLioImpl.getInstance().getShortVideoInfo().getEditingVideoPath());
    }

    @Test
    public void aVideoThatCannotBeReadEndsTheEntry() throws Exception {
        VideoShotClipActivity clip = followRoute("qiaobei://video-compound");
        Intent pick = shadowOf(clip).getNextStartedActivity();
        // A content URI from which no video can be read gives the toast, finishes the entry screen
        // and starts nothing.
        shadowOf(clip).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/video/media/404")));
        assertEquals("无法读取该视频", ShadowToast.getTextOfLatestToast());
        assertTrue(clip.isFinishing());
        assertEquals(null, shadowOf(clip).getNextStartedActivity());
    }
}
