/*
 * Acts as a go-between for picking an image. start() packs the options into extras. onCreate
 * launches either the camera, told to write straight to the target path, or a gallery content
 * picker. onActivityResult copies a picked content URI to that path before reporting it back. The
 * target path is read on every creation, so it is still known after recreation, while the external
 * request is launched only on a fresh start.
 */
package com.bralelix.chatlib.pickerimage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.quanevik.appshelf.storage.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks an image from the gallery (from = {@link #FROM_LOCAL}) or the camera ({@link #FROM_CAMERA})
 * and writes it to the given path; the caller gets RESULT_OK with the path in "file_path".
 */
public class PickImageActivity extends Activity {
    public static final int FROM_LOCAL = 1;
    public static final int FROM_CAMERA = 2;
    public static final String EXTRA_FILE_PATH = "file_path";
    private static final String EXTRA_FROM = "from";
    private static final String EXTRA_MULTI_SELECT = "multi_select_mode";
    private static final String EXTRA_MAX_COUNT = "multi_select_size_limit";
    private static final String EXTRA_CROP = "need-crop";
    private static final String EXTRA_ORIGINAL = "support_original";
    private static final String EXTRA_OUT_X = "outputX";
    private static final String EXTRA_OUT_Y = "outputY";
    private static final int REQUEST_PICK = 1;

    private String mFilePath;

    public static void start(Activity activity, int requestCode, int from, String outPath, boolean multiSelect,
                             int maxCount, boolean crop, boolean supportOriginal, int outX, int outY) {
        Intent intent = new Intent(activity, PickImageActivity.class)
                .putExtra(EXTRA_FROM, from)
                .putExtra(EXTRA_FILE_PATH, outPath)
                .putExtra(EXTRA_MULTI_SELECT, multiSelect)
                .putExtra(EXTRA_MAX_COUNT, maxCount)
                .putExtra(EXTRA_CROP, crop)
                .putExtra(EXTRA_ORIGINAL, supportOriginal)
                .putExtra(EXTRA_OUT_X, outX)
                .putExtra(EXTRA_OUT_Y, outY);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFilePath = getIntent().getStringExtra(EXTRA_FILE_PATH);
        // After recreation, e.g. rotation while the picker is open, the pending request's result
        // still arrives in onActivityResult, so launching again here would open a second picker.
        if (savedInstanceState != null) {
            return;
        }
        Intent pick;
        // Any value other than FROM_CAMERA, including a missing extra, falls back to the gallery.
        if (getIntent().getIntExtra(EXTRA_FROM, FROM_LOCAL) == FROM_CAMERA) {
            pick = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mFilePath)));
        } else {
            pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }
        // When no app handles the intent, startActivityForResult throws; the caller then gets
        // RESULT_CANCELED instead of this screen staying open with nothing to show.
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        // The camera writes the image to the file given in EXTRA_OUTPUT and may return no data or
        // no URI, so those cases count as success without copying. A gallery URI is copied to the
        // path, and a failed copy makes the result cancelled.
        boolean ok = resultCode == RESULT_OK
                && (data == null || data.getData() == null || copy(data.getData(), mFilePath));
        // The file must also exist, which turns a camera that reported OK but wrote nothing into a
        // cancel.
        if (ok && new File(mFilePath).exists()) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_FILE_PATH, mFilePath));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * Streams the content URI into the file in 8 KB chunks, overwriting it. Any failure, including
     * a null stream from the resolver, returns false; the finally block closes both streams.
     */
    private boolean copy(Uri uri, String path) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            out = new FileOutputStream(path);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
        }
    }
}
