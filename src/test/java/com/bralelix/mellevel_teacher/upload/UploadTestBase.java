package com.bralelix.mellevel_teacher.upload;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bralelix.mellevel_teacher.AppTestBase;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Local files to upload, and what the uploads hand back (they answer on their own threads). */
public abstract class UploadTestBase extends AppTestBase {

    /** A JPEG photo of the given size in the app's files, as the gallery would hand it back. */
    public static String photo(String name, int width, int height) throws Exception {
        // a noisy picture (a camera photo does not compress to nothing)
        int[] pixels = new int[width * height];
        java.util.Random random = new java.util.Random(width * 31 + height);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getAbsolutePath();
    }

    /** A file with the given bytes in the app's files. */
    public static String file(String name, byte[] data) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file.getAbsolutePath();
    }

    /** Collects callback values from any thread. */
    protected static <T> List<T> collector() {
        return new CopyOnWriteArrayList<>();
    }

    /** Settles until the collector has a value (or the time is up). */
    protected static void awaitValue(List<?> values, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (values.isEmpty() && System.currentTimeMillis() < end) {
            settle(100);
        }
        settle(200);
    }

    protected static List<String> list(String... values) {
        List<String> out = new java.util.ArrayList<>();
        Collections.addAll(out, values);
        return out;
    }
}
