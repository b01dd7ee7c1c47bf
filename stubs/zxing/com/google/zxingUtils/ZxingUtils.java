// Stand-in for com.google.zxingUtils.ZxingUtils (the app's QR helper module, not in the tree): draws a QR code with a centre logo using zxing core, and saves bitmaps as JPEG files.
package com.google.zxingUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

public class ZxingUtils {
    private static final int DEFAULT_SIZE = 600;

    private ZxingUtils() {
    }

    /** Encodes content as a QR code (the logo covers the centre fifth) and shows it in the view. */
    public static void createQRImage(String content, ImageView imageView, Context context, int logoResId) {
        Bitmap bitmap = createQRBitmap(content, DEFAULT_SIZE, context, logoResId);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /** The QR bitmap, or null when the content is empty or cannot be encoded. */
    public static Bitmap createQRBitmap(String content, int size, Context context, int logoResId) {
        if (content == null || content.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        Bitmap logo = logoResId != 0 && context != null ? BitmapFactory.decodeResource(context.getResources(), logoResId) : null;
        if (logo != null) {
            int side = size / 5;
            int left = (size - side) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, left, left + side, left + side), null);
        }
        return bitmap;
    }

    /** Writes the bitmap as a JPEG into the app's pictures folder; null when it could not be written. */
    public static File saveImage(Bitmap bitmap, Context context) {
        if (bitmap == null || context == null) {
            return null;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "Pictures");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "qrcode_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
