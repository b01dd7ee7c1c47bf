/*
 * Tests the SDK upload path: UploadManager is a process-wide singleton, reset by reflection before
 * each test, and its first upload fetches the OSS config and then an STS token before putting the
 * file. Results reach the test in two ways: the UIDisplayer's interface adds "ok "+result or "fail
 * "+error to results, and an optional UploadCallBack receives progress and the final URL. Most
 * tests make one warm-up upload first so that later uploads run with a ready service. Failures,
 * whether a missing file or an offline backend, end the callback with a null URL.
 */
package com.bralelix.mellevel_teacher.upload;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.educationplan.activity.VideoPublishActivity;
import com.bralelix.mellevel_teacher.yby.util.ossupload.UIDisplayer;
import com.bralelix.mellevel_teacher.yby.util.ossupload.UploadManager;
import com.mellevel.backend.BackendServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Uploading through the OSS SDK with the server's config and STS token (UploadManager, OssService). */
public class OssSdkUploadTest extends UploadTestBase {
    /**
     * Shared by every upload in a test; an entry starts with "ok " or "fail ".
     */
    private final List<String> results = collector();
    private TextView info;
    private UIDisplayer displayer;

    /** The upload manager lives as long as the process: each test starts before the app made it. */
    @Before
    public void freshUploadManager() throws Exception {
        // Clearing the static field makes getInstanceInit build a new manager, so each test sees
        // the config fetched on its own first use.
        Field instance = UploadManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        VideoPublishActivity screen = Robolectric.buildActivity(VideoPublishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoPublishActivity.class)).setup().get();
        info = new TextView(screen);
        // The displayer writes the percentage into info, which the first test reads back.
        displayer = new UIDisplayer(new ImageView(screen), new ProgressBar(screen, null, android.R.attr.progressBarStyleHorizontal), info, screen);
        displayer.setUpLoadInterface(new UIDisplayer.upLoadInterface() {
            @Override
            public void onSuccess(String result) {
                results.add("ok " + result);
            }

            @Override
            public void onFailer(String errInfo) {
                results.add("fail " + errInfo);
            }
        });
    }

    private static Map<String, Object> stored(String url) {
        // Five is the length of "/oss/", so ".../oss/uploads/x.jpg" gives the key "uploads/x.jpg".
        String key = url.substring(url.indexOf("/oss/") + 5);
        return BackendServer.store().where("files", "key", key).get(0);
    }

    @Test
    public void theFirstUploadWaitsForTheOssConfigThenPutsTheFileIntoItsDir() throws Exception {
        signIn(TEACHER);
        String path = photo("a.jpg", 60, 40);
        UploadManager manager = UploadManager.getInstanceInit();
        // Getting the manager alone does not fetch the config; the first upload does.
        assertFalse(BackendServer.requests().contains("GET /fsapi/ossConfig"));
        manager.asyncPutImage(path, displayer, (UploadManager.UploadCallBack) null);
        awaitValue(results, 10000);

        List<String> requests = BackendServer.requests();
        // The config is requested before the token.
        assertTrue(requests.toString(), requests.indexOf("GET /fsapi/ossConfig") < requests.indexOf("GET /fsapi/assumeRoleToken"));
        assertTrue(requests.toString(), requests.toString().contains("PUT /oss/uploads/"));
        assertTrue(results.toString(), results.get(0).startsWith("ok "));
        // substring(3) drops the "ok " prefix, leaving the server's JSON answer.
        JSONObject data = new JSONObject(results.get(0).substring(3)).getJSONObject("data");
        assertTrue(data.getString("name").endsWith(".jpg"));
        assertEquals("image/jpeg", data.getString("mime"));
        // The stored bytes must equal the file on disk, so this path uploads the file unchanged.
        assertTrue(Arrays.equals(Files.readAllBytes(Paths.get(path)), (byte[]) stored(data.getString("url")).get("data")));
        assertEquals("100%", info.getText().toString());
    }

    @Test
    public void onceReadyAnUploadReportsItsProgressAndTheFilesUrl() throws Exception {
        signIn(TEACHER);
        UploadManager manager = UploadManager.getInstanceInit();
        manager.asyncPutImage(photo("first.jpg", 20, 20), displayer, (UploadManager.UploadCallBack) null);
        awaitValue(results, 10000);
        // The first upload leaves the manager with a service, so the second runs without fetching
        // the config again.
        assertTrue(manager.mService() != null);

        List<Integer> progress = collector();
        List<String> urls = collector();
        manager.asyncPutImage(photo("second.jpg", 300, 200), displayer, new UploadManager.UploadCallBack() {
            @Override
            public void complete(String serverUrl) {
                urls.add(serverUrl);
            }

            @Override
            public void progress(int percent) {
                progress.add(percent);
            }
        });
        awaitValue(urls, 10000);
        // The final progress report is 100.
        assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));
        assertTrue(urls.get(0), urls.get(0).startsWith(BackendServer.url() + "oss/uploads/"));
        assertTrue(stored(urls.get(0)) != null);
    }

    @Test
    public void aMissingFileFailsAtOnce() throws Exception {
        signIn(TEACHER);
        UploadManager manager = UploadManager.getInstanceInit();
        manager.asyncPutImage(photo("ready.jpg", 10, 10), displayer, (UploadManager.UploadCallBack) null);
        awaitValue(results, 10000);
        results.clear();
        // The request count is noted here; the missing file must not add to it.
        int puts = BackendServer.requests().size();
        manager.asyncPutImage(RuntimeEnvironment.getApplication().getFilesDir() + "/gone.jpg", displayer, (UploadManager.UploadCallBack) null);
        awaitValue(results, 2000);
        // A missing file gives exactly one failure entry and no other result.
        assertEquals("[fail 文件不存在]", results.toString());
        assertEquals(puts, BackendServer.requests().size());
    }

    /** Collects what complete hands back. */
    private static UploadManager.UploadCallBack urlsInto(List<String> urls) {
        return new UploadManager.UploadCallBack() {
            @Override
            public void complete(String serverUrl) {
                urls.add(serverUrl);
            }

            @Override
            public void progress(int percent) {
            }
        };
    }

    @Test
    public void aFailedUploadEndsItsCallbackWithNoUrl() throws Exception {
        signIn(TEACHER);
        UploadManager manager = UploadManager.getInstanceInit();
        manager.asyncPutImage(photo("ready.jpg", 10, 10), displayer, (UploadManager.UploadCallBack) null);
        awaitValue(results, 10000);
        List<String> gone = collector(), down = collector();
        // A missing file still ends the callback, with a null URL.
        manager.asyncPutImage(RuntimeEnvironment.getApplication().getFilesDir() + "/gone.jpg", displayer, urlsInto(gone));
        awaitValue(gone, 2000);
        String path = photo("late.jpg", 10, 10);
        // Offline, the put fails after the service is ready, and the callback again gets a null
        // URL.
        offline(() -> {
            manager.asyncPutImage(path, displayer, urlsInto(down));
            awaitValue(down, 10000);
        });
        assertEquals("[null]", gone.toString());
        assertEquals("[null]", down.toString());
    }

    @Test
    public void aFirstUploadWhoseConfigFailsEndsItsCallbackWithNoUrl() throws Exception {
        signIn(TEACHER);
        List<String> urls = collector();
        String path = photo("a.jpg", 10, 10);
        offline(() -> {
            // Here the very first upload runs offline, so fetching the config fails, and the
            // callback is still ended once with null.
            UploadManager.getInstanceInit().asyncPutImage(path, displayer, urlsInto(urls));
            awaitValue(urls, 5000);
        });
        assertEquals("[null]", urls.toString());
    }
}
