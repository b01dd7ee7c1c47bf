/*
 * Opens the publish screen as a signed-in teacher, with a school id and permission stored, for a
 * small file from RecorderTest.videoFile, and checks the upload against the in-process
 * BackendServer. An upload is checked in order: the description and section checks, a request for
 * the OSS configuration, a PUT of the file, then a content row in the store; each step is read
 * from BackendServer.requests() or store() after a settle. Other tests cover RotateLoading's
 * show-dismiss-show sequence and RDSkipUtil's download, served by the app's own HttpServer on
 * loopback.
 */
package com.bralelix.mellevel_teacher.recorder;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bralelix.mellevel_teacher.AppTestBase;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.yby.publish.ActPublish;
import com.bralelix.mellevel_teacher.yby.util.RDSkipUtil;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.mellevel.backend.BackendServer;
import com.mellevel.httpserver.HttpServer;
import com.quanevik.appshelf.components.view.RotateLoading;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a recorded video to a plaza section and downloading a video to the gallery. */
public class PublishAndDownloadTest extends AppTestBase {

    /**
     * Shared set-up: sign-in and both SharedPreferences values are set before the activity is
     * built so they are present when it starts, and the long settle lets its section list arrive
     * from the backend.
     */
    static ActPublish openPublish() throws Exception {
        signIn(TEACHER);
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.setSchoolIdn(app, "1");
        SharedPreferencesUtil.setSchoolPermission(app, "3");
        File video = RecorderTest.videoFile("recorded.mp4");
        Intent intent = new Intent(app, ActPublish.class);
        intent.putExtra("视频路径", video.getAbsolutePath());
        ActPublish publish = Robolectric.buildActivity(ActPublish.class, intent).setup().get();
        settle(1500);
        return publish;
    }

    @Test
    public void aRecordedVideoIsUploadedAndPublishedToTheChosenSection() throws Exception {
        ActPublish publish = openPublish();
        List<String> texts = visibleTexts(publish);
        // The class's teacher-video section must be offered; the text list doubles as the failure
        // message.
        assertTrue(texts.toString(), texts.contains("小一班(教师视频)"));
        ((EditText) publish.findViewById(R.id.et_desc)).setText("我们的早操");
        publish.findViewById(R.id.bt_upload).performClick();
        settle(1500);
        // An upload starts by fetching the OSS configuration; the request log is searched as one
        // string and printed when the check fails.
        assertTrue(BackendServer.requests().toString(), BackendServer.requests().toString().contains("GET /fsapi/ossConfig"));
        // the OSS SDK puts the video into the configured dir; OSS answers through the screen's upload display
        settle(1500);
        assertTrue(BackendServer.requests().toString(), BackendServer.requests().toString().contains("PUT /oss/uploads/"));
        // Exactly one content row carries the typed description; its classId must be 11 and its
        // files field must point under the uploaded path.
        List<Map<String, Object>> rows = BackendServer.store().where("contents", "body", "我们的早操");
        assertEquals(BackendServer.requests().toString(), 1, rows.size());
        assertEquals(11, ((Number) rows.get(0).get("classId")).intValue());
        assertTrue(String.valueOf(rows.get(0).get("files")).contains("/oss/uploads/"));
    }

    @Test
    public void theLoadingSpinnerShownAgainRightAfterADismissKeepsTurning() throws Exception {
        ActPublish publish = openPublish();
        // The spinner is attached before use because posted work only runs on an attached view; it
        // is shown, dismissed and shown again at once, then two seconds of main-looper time pass
        // before its state is read, so it must still report loading.
        RotateLoading loading = new RotateLoading(publish);
        // attached, as in the loading dialog: a detached view runs no posted runnable
        publish.addContentView(loading, new ViewGroup.LayoutParams(80, 80));
        loading.show();
        loading.dismiss();
        loading.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(loading.isStartLoading());
    }

    @Test
    public void aVideoNeedsADescriptionBeforeUploading() throws Exception {
        ActPublish publish = openPublish();
        // Counting requests first shows that a missing description is refused with a toast before
        // anything is sent.
        int before = BackendServer.requests().size();
        publish.findViewById(R.id.bt_upload).performClick();
        settle(300);
        assertEquals("给视频写点什么吧", ShadowToast.getTextOfLatestToast());
        assertEquals(before, BackendServer.requests().size());
    }

    @Test
    public void uploadingWhenNoSectionIsOfferedAsksToTryAgain() throws Exception {
        // Emptying the sections table before the screen opens leaves it no section to offer; no
        // settle follows the click, so the toast must be shown during the click itself.
        BackendServer.store().all("sections").clear();
        ActPublish publish = openPublish();
        ((EditText) publish.findViewById(R.id.et_desc)).setText("我们的早操");
        publish.findViewById(R.id.bt_upload).performClick();
        assertEquals("出了点小问题，再试试", ShadowToast.getTextOfLatestToast());
    }

    /** Serves a folder on loopback with the app's own local file server. */
    static String serve(File dir) throws Exception {
        // Starts the server rooted at the folder and returns its base URL, built from the
        // listening port and ending in a slash so a file name can be appended.
        HttpServer server = new HttpServer(RuntimeEnvironment.getApplication(), dir.getAbsolutePath());
        server.start();
        return "http://localhost:" + server.getListeningPort() + "/";
    }

    @Test
    public void downloadingForTheUserSavesTheVideoToTheGallery() throws Exception {
        // The publish screen is opened only so an activity is running during the downloads.
        Activity host = openPublish();
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("served");
        try (FileOutputStream out = new FileOutputStream(new File(dir, "work.mp4"))) {
            out.write(new byte[4096]);
        }
        String base = serve(dir);
        // The success toast wraps the saved path in a fixed prefix and suffix; the test cuts both
        // off and checks that the saved file has all 4096 bytes.
        RDSkipUtil.downLoadVideoForUser(base + "work.mp4");
        settle(1500);
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("视频已下载至") && toast.endsWith("路径下"));
        File saved = new File(toast.substring("视频已下载至".length(), toast.length() - "路径下".length()));
        assertEquals(4096, saved.length());

        // A name not present in the served folder must produce the failure toast instead.
        RDSkipUtil.downLoadVideoForUser(base + "gone.mp4");
        settle(1500);
        assertEquals("下载失败,请稍后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(host != null);
    }
}
