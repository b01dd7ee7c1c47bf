/*
 * Tests UploadUIDisplayer, which uploads a list of VideoFileModel entries one after another
 * through the UploadManager singleton and then hands the listener the list of FileEntity results.
 * readyUploader resets the singleton, signs in and gets the service configured before building the
 * displayer. Videos are files whose tracks the Robolectric media shadow reports with given mime
 * types. A video without an H.264 track is sent to "/fsapi/mediaJobs/h264" and its job is polled
 * until done, and the entity then points at the "_h264.mp4" copy.
 */
package com.bralelix.mellevel_teacher.upload;

import android.content.Intent;
import android.media.MediaFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.educationplan.activity.VideoPublishActivity;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.VideoFileModel;
import com.bralelix.mellevel_teacher.utils.UploadUIDisplayer;
import com.bralelix.mellevel_teacher.yby.util.ossupload.UploadManager;
import com.garrolia.library.yby.util.network.module.FileEntity;
import com.mellevel.backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Sequential upload of a list of files with progress (no caller in the app), and a video that is not
 * H.264/AAC sent for transcoding and polled every second until done.
 */
public class SequentialUploadTest extends UploadTestBase {
    private VideoPublishActivity screen;
    private LinearLayout progressView;
    private TextView progressText;
    private UploadUIDisplayer uploader;
    private final List<List<FileEntity>> done = collector();

    @Before
    public void readyUploader() throws Exception {
        // Reset so the manager and its service are made for this test's signed-in user.
        Field instance = UploadManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        signIn(TEACHER);
        // the upload service is made at start and configured on its first use
        UploadManager manager = UploadManager.getInstanceInit();
        // Calling mService triggers the configuration, and settle lets it finish before any
        // upload.
        manager.mService();
        settle(1500);
        screen = Robolectric.buildActivity(VideoPublishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoPublishActivity.class)).setup().get();
        progressView = new LinearLayout(screen);
        progressText = new TextView(screen);
        uploader = new UploadUIDisplayer(manager, progressView,
                new ProgressBar(screen, null, android.R.attr.progressBarStyleHorizontal), progressText, screen);
        // The list is copied, so later changes by the displayer do not alter what the test reads.
        uploader.setFileListListener(files -> done.add(new ArrayList<>(files)));
    }

    private static VideoFileModel model(String path, int type) {
        VideoFileModel model = new VideoFileModel();
        model.picturePath = path;
        model.type = type;
        return model;
    }

    /** A video file whose tracks the media framework reports with these mime types. */
    private static String video(String name, String... mimes) throws Exception {
        // The file holds 4096 zero bytes; its tracks come only from the shadow registered below.
        String path = file(name, new byte[4096]);
        for (String mime : mimes) {
            MediaFormat format = new MediaFormat();
            format.setString(MediaFormat.KEY_MIME, mime);
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), format, new byte[16]);
        }
        return path;
    }

    private List<FileEntity> upload(String... paths) throws InterruptedException {
        return upload(15000, paths);
    }

    private List<FileEntity> upload(long wait, String... paths) throws InterruptedException {
        List<VideoFileModel> models = new ArrayList<>();
        for (String path : paths) {
            // Paths ending in ".mp4" get model type 1 and all others type 2.
            models.add(model(path, path.endsWith(".mp4") ? 1 : 2));
        }
        // The add tile (null path, type 0) ends the list as the grid's list would, and is also
        // passed on its own.
        VideoFileModel addTile = model(null, 0);
        models.add(addTile);
        // 12 is passed through as the video's duration; the first test reads it back as Duration
        // 12.
        uploader.uploadData(paths.length, 12, models, addTile);
        awaitValue(done, wait);
        // null means no result arrived within the wait.
        return done.isEmpty() ? null : done.get(0);
    }

    @Test
    public void aPhotoAndAVideoAreUploadedInTurnAndTheVideoIsTranscodedToH264() throws Exception {
        // An HEVC video track is not H.264, so this video must be transcoded.
        String photo = photo("class.jpg", 40, 30), video = video("dance.mp4", "video/hevc", MediaFormat.MIMETYPE_AUDIO_AAC);
        List<FileEntity> files = upload(photo, video);

        List<String> requests = BackendServer.requests();
        int job = requests.indexOf("POST /fsapi/mediaJobs/h264");
        assertTrue(requests.toString(), job > 0);
        // polled until the job was done, then no more
        assertEquals(requests.toString(), 2, requests.subList(job, requests.size()).stream().filter("GET /fsapi/mediaJobs"::equals).count());
        assertEquals(2, files.size());
        assertEquals(0, files.get(0).Type);
        assertTrue(files.get(0).Url.endsWith(".jpg"));
        FileEntity clip = files.get(1);
        assertEquals(2, clip.Type);
        assertEquals(12, clip.Duration);
        // The suffix is added once; a doubled suffix would mean the already converted name was
        // converted again.
        assertTrue(clip.Url, clip.Url.endsWith("_h264.mp4") && !clip.Url.endsWith("_h264.mp4_h264.mp4"));
        // there is no transcoder: the H.264 copy holds the uploaded video's bytes
        try (Response copy = new OkHttpClient().newCall(new Request.Builder().url(clip.Url).build()).execute()) {
            // The copy's content is the 4096 zero bytes that were uploaded.
            assertArrayEquals(new byte[4096], copy.body().bytes());
        }
        // The counter shows 2 of 2 at 100% and the progress view is hidden at the end.
        assertEquals("2/2 100%", progressText.getText().toString());
        assertEquals(View.GONE, progressView.getVisibility());
    }

    @Test
    public void anH264VideoIsKeptAsUploaded() throws Exception {
        List<FileEntity> files = upload(video("ok.mp4", MediaFormat.MIMETYPE_VIDEO_AVC, MediaFormat.MIMETYPE_AUDIO_AAC));
        // An AVC video track needs no job, so the uploaded URL is kept.
        assertFalse(BackendServer.requests().contains("POST /fsapi/mediaJobs/h264"));
        assertEquals(1, files.size());
        assertTrue(files.get(0).Url.endsWith(".mp4"));
        assertFalse(files.get(0).Url.endsWith("_h264.mp4"));
    }

    @Test
    public void aSecondUploadReportsOnlyItsOwnTranscodedVideo() throws Exception {
        String first = upload(video("first.mp4", "video/hevc")).get(0).Url;
        // Cleared so that upload waits for the second result, not the first.
        done.clear();
        List<FileEntity> files = upload(video("second.mp4", "video/hevc"));
        assertEquals(1, files.size());
        // The second result has its own converted URL, not the first video's.
        assertTrue(files.get(0).Url, files.get(0).Url.endsWith("_h264.mp4") && !files.get(0).Url.equals(first));
    }

    @Test
    public void aFileThatCannotBeReadStopsTheUploadWithAMessage() throws Exception {
        // A short wait is enough, since the failure comes before any upload and no result ever
        // arrives.
        upload(3000, RuntimeEnvironment.getApplication().getFilesDir() + "/missing.jpg");
        assertTrue(done.isEmpty());
        assertEquals("哎呀，遇到点问题，稍后再试试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, progressView.getVisibility());
    }
}
