/*
 * Runs the publish flow end to end for an image moment and a video moment, checking the fake
 * backend's store and request log. It also provides helpers the other content tests reuse:
 * signInAsTeacher sets the session and school preferences, photo writes a real JPEG file, and find
 * locates a view by type. Each test walks the screen the way a user does: add tile, gallery
 * result, class, text, upload. Both the gallery result and the class result answer the intent
 * their click started, so each click is followed at once by taking that intent.
 */
package com.bralelix.mellevel_teacher.content;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.bralelix.mellevel_teacher.AppTestBase;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.worksgallery.WorksGalleryActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.VideoPublishActivity;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.yby.util.network.module.BeanClass;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mellevel.backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a class moment and editing it. */
public class PublishTest extends AppTestBase {

    /** The teacher of class 11, as Home stores the selected role. */
    static void signInAsTeacher() throws Exception {
        // signIn comes first, then school id "1" and permission "3". Every test in this package
        // that calls this helper does so before building any screen.
        signIn(TEACHER);
        SharedPreferencesUtil.setSchoolIdn(RuntimeEnvironment.getApplication(), "1");
        SharedPreferencesUtil.setSchoolPermission(RuntimeEnvironment.getApplication(), "3");
    }

    /** A small JPEG in the app's files, as the gallery would hand it back. */
    public static String photo(String name) throws Exception {
        // Writes an 8 by 8 bitmap as a JPEG at quality 90 into the app's files directory,
        // replacing any file with that name. It returns the absolute path, so a LocalMedia points
        // at a file that really exists.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Searches depth first in pre-order. The root wins if it matches; otherwise children are tried
     * left to right and the first match found is returned. Null means no view of that type is
     * under root, so with several GridViews only the first in tree order comes back.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    @Test
    public void publishingAMomentUploadsItsPhotoAndCreatesTheContent() throws Exception {
        signInAsTeacher();
        VideoPublishActivity activity = Robolectric.buildActivity(VideoPublishActivity.class,
                new Intent().putExtra("mediaSelectMode", "images")).setup().get();
        // the add tile of the media grid opens the gallery; it hands back one photo
        GridView grid = find(activity.getWindow().getDecorView(), GridView.class);
        // A fresh view for position 0, the add tile, is inflated from the adapter rather than
        // taken from the laid-out grid.
        View tile = grid.getAdapter().getView(0, null, grid);
        tile.findViewById(R.id.circleImageView).performClick();
        // getNextStartedActivity removes the intent it returns, so the class click below gets the
        // class picker's intent next.
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(
                Collections.singletonList(new LocalMedia(photo("p1.jpg"), 0, "image/jpeg"))));
        // the class (班级动态 is preselected for a teacher)
        activity.findViewById(R.id.arl_association_class).performClick();
        Intent classes = shadowOf(activity).getNextStartedActivity();
        BeanClass c = new BeanClass();
        c.id = "11";
        c.name = "小一班";
        shadowOf(activity).receiveResult(classes, Activity.RESULT_OK, new Intent().putExtra("select_list", c));
        ((android.widget.EditText) activity.findViewById(R.id.et_desc)).setText("今天去春游");
        activity.findViewById(R.id.bt_upload).performClick();
        // settle(3000) runs before the checks, since the upload and the content creation both go
        // through the fake backend.
        settle(3000);

        List<Map<String, Object>> created = BackendServer.store().where("contents", "body", "今天去春游");
        assertEquals(1, created.size());
        assertEquals(11, created.get(0).get("classId"));
        // The photo must have gone through POST /oss, and the stored files value must name an
        // /oss/uploads/ path rather than the local file.
        assertTrue(BackendServer.requests().contains("POST /oss"));
        assertTrue(String.valueOf(created.get(0).get("files")).contains("/oss/uploads/"));
        // After a successful publish the screen starts WorksGalleryActivity.
        assertEquals(WorksGalleryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void publishingAVideoMomentUploadsTheVideoAndCreatesTheContent() throws Exception {
        signInAsTeacher();
        // a picked mp4 and the frame its thumbnail is taken from (the middle of its 10 s)
        File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        // Only the file's existence matters here. Its width, height, duration and frame come from
        // the shadow retriever, keyed by this path.
        Files.write(clip.toPath(), "clip".getBytes());
        String path = clip.getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "8");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "8");
        // The duration is in milliseconds, so 10000 is 10 s. The time given to addFrame is in
        // microseconds, so 5000000 is 5 s, the middle of the clip.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        ShadowMediaMetadataRetriever.addFrame(path, 5000000, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        VideoPublishActivity activity = Robolectric.buildActivity(VideoPublishActivity.class,
                new Intent().putExtra("mediaSelectMode", "video")).setup().get();
        GridView grid = find(activity.getWindow().getDecorView(), GridView.class);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.circleImageView).performClick();
        // The picked media carries duration 10000 and type video/mp4, matching the metadata
        // registered above.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(new LocalMedia(path, 10000, "video/mp4"))));
        PublishRulesTest.pickClass11(activity);
        ((android.widget.EditText) activity.findViewById(R.id.et_desc)).setText("视频动态");
        activity.findViewById(R.id.bt_upload).performClick();
        settle(3000);

        List<?> files = (List<?>) BackendServer.store().where("contents", "body", "视频动态").get(0).get("files");
        assertEquals(1, files.size());
        String file = String.valueOf(files.get(0));
        // The single stored file entry must show type=2, the video MIME type and an uploaded path.
        // The message argument prints the entry when the check fails.
        assertTrue(file, file.contains("type=2") && file.contains("mime=video/mp4") && file.contains("/oss/uploads/"));
    }
}
