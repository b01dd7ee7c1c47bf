package com.bralelix.mellevel_teacher.upload;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.educationplan.ImageBrowserActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.VideoPublishActivity;
import com.bralelix.mellevel_teacher.view.MediaSelector;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Picking photos with the picture selector (request 188) into the media grid, previewing and removing them. */
public class MediaPickTest extends UploadTestBase {

    /** The media grid the publish screen inflates from its view stub. */
    private static MediaSelector grid(Activity activity) {
        return first(activity.getWindow().getDecorView(), MediaSelector.class);
    }

    /** Taps the picture of the grid's tile at the position (or its delete mark). */
    private static void tap(GridView grid, int position, int view) throws InterruptedException {
        grid.getAdapter().getView(position, null, grid).findViewById(view).performClick();
        settle(300);
    }

    @Test
    public void pickedPhotosFillTheGridAndCanBePreviewedAndRemoved() throws Exception {
        signIn(TEACHER);
        VideoPublishActivity screen = Robolectric.buildActivity(VideoPublishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoPublishActivity.class).putExtra("mediaSelectMode", "images")).setup().get();
        MediaSelector grid = grid(screen);
        assertEquals(1, grid.getAdapter().getCount());

        // the add tile opens the picture selector for images
        tap(grid, 0, R.id.circleImageView);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PictureConfig.CHOOSE_REQUEST, pick.requestCode);
        String a = photo("a.jpg", 30, 20), b = photo("b.jpg", 20, 30);
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(
                Arrays.asList(new LocalMedia(a, 0, "image/jpeg"), new LocalMedia(b, 0, "image/jpeg"))));
        settle(300);
        assertEquals(3, grid.getAdapter().getCount());

        // a photo opens the image browser on the picked photos
        tap(grid, 1, R.id.circleImageView);
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImageBrowserActivity.class.getName(), preview.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<String> photos = (List<String>) preview.getSerializableExtra("photoList");
        assertEquals(Arrays.asList(a, b), photos);
        assertEquals(1, preview.getIntExtra("position", -1));

        // its delete mark takes it out; the add tile stays
        tap(grid, 0, R.id.iv_delete);
        assertEquals(2, grid.getAdapter().getCount());
    }
}
