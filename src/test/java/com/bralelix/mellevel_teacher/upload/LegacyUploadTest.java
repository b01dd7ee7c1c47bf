/*
 * Tests the older upload path: SelectPhotoUtils receives the picker's result, the photo is
 * compressed, sent as "POST /UpdateFile", and the file id the backend returns reaches the listener
 * set on PhotoUtil. One test checks that the stored bytes are fewer than the original file's. The
 * other passes a path that was never written and expects a toast, no request and no id.
 */
package com.bralelix.mellevel_teacher.upload;

import android.widget.ImageView;

import com.bralelix.mellevel_teacher.utils.PhotoUtil;
import com.bralelix.mellevel_teacher.utils.SelectPhotoUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mellevel.backend.BackendServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The old multipart upload (UpdateFile on the file host) of a picked photo, compressed first. */
public class LegacyUploadTest extends UploadTestBase {

    @Test
    public void aPickedPhotoIsCompressedUploadedAndItsFileIdHandedBack() throws Exception {
        signIn(TEACHER);
        List<String> ids = collector();
        // as the avatar / picture screens do: listen for the file id, then hand the picker's result over
        PhotoUtil.setUrlListener((PhotoUtil.UrlListener) ids::add);
        // 1600 by 1200 pixels is large enough for compression to shrink the file measurably.
        String big = photo("big.jpg", 1600, 1200);
        SelectPhotoUtils.onActivityResult(new ImageView(RuntimeEnvironment.getApplication()),
                PictureSelector.putIntentResult(Collections.singletonList(new LocalMedia(big, 0, "image/jpeg"))));
        awaitValue(ids, 8000);

        assertTrue(BackendServer.requests().contains("POST /UpdateFile"));
        assertEquals(1, ids.size());
        // The id handed back is the key of the stored file row, so the bytes actually sent can be
        // read back.
        Map<String, Object> stored = BackendServer.store().get("files", ids.get(0));
        byte[] sent = (byte[]) stored.get("data");
        assertTrue(sent.length > 0);
        // The sent bytes must be fewer than the file on disk, which shows the photo was compressed
        // before upload.
        assertTrue("compressed: " + sent.length + " of " + new File(big).length(), sent.length < new File(big).length());
    }

    @Test
    public void aPickedPhotoThatIsGoneFailsWithAMessageAndNothingIsSent() throws Exception {
        signIn(TEACHER);
        List<String> ids = collector();
        PhotoUtil.setUrlListener((PhotoUtil.UrlListener) ids::add);
        // This path is inside the app's files directory but is never written.
        String gone = RuntimeEnvironment.getApplication().getFilesDir() + "/gone.jpg";
        SelectPhotoUtils.onActivityResult(new ImageView(RuntimeEnvironment.getApplication()),
                PictureSelector.putIntentResult(Collections.singletonList(new LocalMedia(gone, 0, "image/jpeg"))));
        // No id ever arrives here, so the test waits a fixed time instead of waiting on a value.
        settle(1500);
        assertEquals("图片上传失败，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(BackendServer.requests().contains("POST /UpdateFile"));
        assertTrue(ids.isEmpty());
    }
}
