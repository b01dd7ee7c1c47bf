/*
 * Drives OssUploadManager from a publish screen against the in-process backend, which logs every
 * request line. Files are uploaded by first asking for one form policy and then posting each file
 * to "/oss". The tests count those request lines with count, read what the store kept, and inspect
 * the progress panel, found as the last view in the screen's decor. Two tests fetch a policy while
 * the backend is reachable and then post offline, so that only the file send fails. Without a
 * signed-in user the policy request is refused.
 */
package com.bralelix.mellevel_teacher.upload;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bralelix.commonlibrary.ossupload.FileEntity;
import com.bralelix.commonlibrary.ossupload.FormDataPolicy;
import com.bralelix.commonlibrary.ossupload.OssUploadManager;
import com.bralelix.commonlibrary.utils.MD5;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.educationplan.activity.VideoPublishActivity;
import com.mellevel.backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Uploading files with a form policy (the pipeline the publish screens use), with its progress panel. */
public class FormPolicyUploadTest extends UploadTestBase {

    /** The publish screen that hosts the media upload (its progress panel sits on the screen). */
    private static VideoPublishActivity screen() throws Exception {
        // The "images" mode is the one the screen's media upload runs in; settle lets the screen's
        // start-up work finish before a test starts counting requests.
        VideoPublishActivity activity = Robolectric.buildActivity(VideoPublishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoPublishActivity.class).putExtra("mediaSelectMode", "images")).setup().get();
        settle(1000);
        return activity;
    }

    private static int count(String request) {
        // Counts exact matches only, so "POST /oss" never matches "POST /oss/..." lines.
        int n = 0;
        for (String r : BackendServer.requests()) {
            if (r.equals(request)) n++;
        }
        return n;
    }

    /** The upload's progress panel (the last view added to the screen's decor), its visibility. */
    private static int panel(VideoPublishActivity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Relies on the panel being the decor's last child; any view added to the decor later
        // would be read instead.
        return decor.getChildAt(decor.getChildCount() - 1).findViewById(R.id.progressLayout).getVisibility();
    }

    /** The form policy for one file, asked for while the stand-in backend is up. */
    private static FormDataPolicy policy(OssUploadManager upload, String path) throws Exception {
        List<FormDataPolicy> policy = collector();
        // The callback must return a value, so it returns null after keeping the policy.
        upload.createFormData(list(path), p -> { policy.add(p); return null; });
        awaitValue(policy, 8000);
        return policy.get(0);
    }

    @Test
    public void eachFileIsPostedWithItsPolicyAndComesBackAsAFileEntity() throws Exception {
        signIn(TEACHER);
        VideoPublishActivity activity = screen();
        String first = photo("p1.jpg", 64, 48), second = photo("p2.jpg", 32, 32);
        List<List<FileEntity>> done = collector();
        new OssUploadManager(activity).uploadAll(list(first, second), "媒体资源上传", false, entities -> {
            done.add(new ArrayList<>(entities));
            return null;
        });
        awaitValue(done, 8000);

        // Two files need only one policy request: the batch shares the policy, and each file gets
        // its own post.
        assertEquals(1, count("POST /fsapi/formDataPolicy"));
        assertEquals(2, count("POST /oss"));
        List<FileEntity> entities = done.get(0);
        assertEquals(2, entities.size());
        // A file's URL is the server URL plus "oss/uploads/" plus the MD5 of its bytes, so the key
        // depends on content, not on the file name.
        assertEquals(BackendServer.url() + "oss/uploads/" + MD5.fileToMD5(first), entities.get(0).getUrl());
        assertEquals(BackendServer.url() + "oss/uploads/" + MD5.fileToMD5(second), entities.get(1).getUrl());
        assertEquals(0, entities.get(0).getType());
        assertEquals("unknown", entities.get(0).getName());
        // what OSS received: the policy's fields, no overwrite, a 200 answer asked for, the server callback
        Map<String, Object> stored = BackendServer.store().where("files", "key", "uploads/" + MD5.fileToMD5(first)).get(0);
        assertEquals("image/jpeg", stored.get("mime"));
        assertEquals("200", stored.get("status"));
        // The stored row keeps the fields the post carried: the file's mime type, the status asked
        // for, and the callback name.
        assertEquals("callback-fs", stored.get("callback"));
        // the progress panel counted the files and closed at the end
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View panel = decor.getChildAt(decor.getChildCount() - 1);
        assertEquals("媒体资源上传", ((TextView) panel.findViewById(R.id.uploadCateGory)).getText().toString());
        // With both files sent, the counter reads 2 of 2 and the bar is at 100.
        assertEquals("上传中。。。2/2", ((TextView) panel.findViewById(R.id.uploadProgress)).getText().toString());
        assertEquals(100, ((ProgressBar) panel.findViewById(R.id.progressBar)).getProgress());
        assertEquals(View.GONE, panel.findViewById(R.id.progressLayout).getVisibility());
    }

    @Test
    public void progressIsReportedUpToOneHundred() throws Exception {
        signIn(TEACHER);
        VideoPublishActivity activity = screen();
        List<String> progress = collector();
        List<List<FileEntity>> done = collector();
        // Progress arrives as strings of whole percents, so it is parsed below before comparing.
        new OssUploadManager(activity).uploadAllProgress(list(photo("big.jpg", 400, 300)), p -> { progress.add(p); return null; }, entities -> {
            done.add(entities);
            return null;
        });
        awaitValue(done, 8000);
        assertFalse(progress.isEmpty());
        assertEquals("100", progress.get(progress.size() - 1));
        // Each report must be at least the one before it, so the bar never moves back.
        for (int i = 1; i < progress.size(); i++) {
            assertTrue(progress.toString(), Integer.parseInt(progress.get(i)) >= Integer.parseInt(progress.get(i - 1)));
        }
    }

    @Test
    public void aFileOfUnknownTypeIsStillUploaded() throws Exception {
        signIn(TEACHER);
        VideoPublishActivity activity = screen();
        List<List<FileEntity>> done = collector();
        // The ".qqq" extension has no known mime type; the file is still posted and returned.
        new OssUploadManager(activity).uploadAll(list(photo("notes.qqq", 20, 20)), "", false, e -> { done.add(e); return null; });
        awaitValue(done, 8000);
        assertEquals(1, count("POST /oss"));
        assertEquals(1, done.get(0).size());
    }

    @Test
    public void aFileTheServerAlreadyHasIsNotSentAgain() throws Exception {
        signIn(TEACHER);
        VideoPublishActivity activity = screen();
        String path = photo("again.jpg", 40, 40);
        List<List<FileEntity>> first = collector(), second = collector();
        new OssUploadManager(activity).uploadAll(list(path), "", false, e -> { first.add(e); return null; });
        awaitValue(first, 8000);
        new OssUploadManager(activity).uploadAll(list(path), "", false, e -> { second.add(e); return null; });
        awaitValue(second, 8000);

        // Both runs ask for a policy, but only the first posts the file: the second finds the same
        // MD5 key already stored and returns the same URL.
        assertEquals(2, count("POST /fsapi/formDataPolicy"));
        assertEquals(1, count("POST /oss"));
        assertEquals(first.get(0).get(0).getUrl(), second.get(0).get(0).getUrl());
    }

    @Test
    public void withoutASignedInUserThePolicyIsRefusedAndNothingIsUploaded() throws Exception {
        // No signIn here, so the policy request is refused.
        VideoPublishActivity activity = screen();
        List<List<FileEntity>> done = collector();
        new OssUploadManager(activity).uploadAll(list(photo("p.jpg", 20, 20)), "", false, e -> { done.add(e); return null; });
        // settle waits a fixed time, because done never gets a value on this path.
        settle(2000);
        assertEquals("上传策略获取失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("POST /oss"));
        assertTrue(done.isEmpty());
    }

    @Test
    public void noFileMeansNoRequestAndAnEmptyList() throws Exception {
        signIn(TEACHER);
        VideoPublishActivity activity = screen();
        List<List<FileEntity>> done = collector();
        // An empty list answers at once with an empty result and makes no policy request.
        new OssUploadManager(activity).uploadAll(new ArrayList<String>(), "", false, e -> { done.add(e); return null; });
        settle(300);
        assertEquals(1, done.size());
        assertTrue(done.get(0).isEmpty());
        assertEquals(0, count("POST /fsapi/formDataPolicy"));
    }

    @Test
    public void aFileThatCannotBeSentClosesThePanelAndIsCountedFromOne() throws Exception {
        signIn(TEACHER);
        VideoPublishActivity activity = screen();
        OssUploadManager upload = new OssUploadManager(activity);
        String path = photo("lost.jpg", 20, 20);
        // The policy is fetched while online, so only the file post below fails.
        FormDataPolicy policy = policy(upload, path);
        List<List<FileEntity>> done = collector();
        offline(() -> {
            // Index 0 is the first file; the failure toast counts files from one, so it starts
            // with file 1.
            upload.patchUploadFileToOss(policy, 0, "媒体资源上传", false, Collections.singletonList(new File(path)), new ArrayList<>(), e -> { done.add(e); return null; });
            settle(2000);
        });
        assertEquals(View.GONE, panel(activity));
        // The failure is shown as a toast and the completion callback is never called.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("第1文件上传失败"));
        assertTrue(done.isEmpty());
    }

    @Test
    public void aFileThatCannotBeSentWithProgressIsReportedAsAnEmptyList() throws Exception {
        signIn(TEACHER);
        OssUploadManager upload = new OssUploadManager(screen());
        String path = photo("lost.jpg", 20, 20);
        FormDataPolicy policy = policy(upload, path);
        List<List<FileEntity>> done = collector();
        offline(() -> {
            // The progress variant reports the failure differently: it calls completion once with
            // an empty list.
            upload.patchUploadFileToOss(policy, 0, p -> null, Collections.singletonList(new File(path)), new ArrayList<>(), e -> { done.add(e); return null; });
            awaitValue(done, 8000);
        });
        assertEquals(1, done.size());
        assertTrue(done.get(0).isEmpty());
    }

    @Test
    public void aPolicyLostAfterABatchThatKeptThePanelOpenClosesIt() throws Exception {
        signIn(TEACHER);
        VideoPublishActivity activity = screen();
        OssUploadManager upload = new OssUploadManager(activity);
        List<List<FileEntity>> media = collector();
        // The fourth argument, true, leaves the panel visible after this batch, as the next
        // assertion checks.
        upload.uploadAll(list(photo("m.jpg", 20, 20)), "媒体资源上传", true, e -> { media.add(e); return null; });
        awaitValue(media, 8000);
        assertEquals(View.VISIBLE, panel(activity));
        String guide = photo("g.jpg", 24, 24);
        offline(() -> {
            // Offline, the policy request for the second batch fails, and that failure must close
            // the panel the first batch left open.
            upload.uploadAll(list(guide), "家长引导上传", false, e -> null);
            settle(2000);
        });
        assertEquals(View.GONE, panel(activity));
    }
}
