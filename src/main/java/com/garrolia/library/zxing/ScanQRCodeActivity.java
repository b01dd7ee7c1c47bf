package com.garrolia.library.zxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.garrolia.library.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * QR code screen, started for result (request code 0) from the current activity. The camera view
 * (zxing-android-embedded's CaptureManager) returns a decoded code with RESULT_OK in the extra
 * "SCAN_RESULT". The 相册 button picks a photo from the gallery and decodes it with zxing core: the
 * text comes back with result code 300, a photo without a code with 200 and a message, both in
 * "LOCAL_PHOTO_RESULT". The camera permission is only asked; when it is refused the view stays
 * empty and the photo path still works.
 */
public class ScanQRCodeActivity extends AppCompatActivity {
    public static final String EXTRA_TITLE = "title";
    public static final String SCAN_RESULT = "SCAN_RESULT";
    public static final String LOCAL_PHOTO_RESULT = "LOCAL_PHOTO_RESULT";
    public static final int REQUEST_CODE = 0;
    public static final int RESULT_PHOTO_DECODED = 300;
    public static final int RESULT_PHOTO_NO_CODE = 200;
    private static final int REQUEST_PICK_PHOTO = 1;

    private CaptureManager mCapture;

    public static void jumpScanQRCodeActivity(Activity activity, String title) {
        Intent intent = new Intent(activity, ScanQRCodeActivity.class).putExtra(EXTRA_TITLE, title);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qrcode);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        mCapture = new CaptureManager(this, (DecoratedBarcodeView) findViewById(R.id.barcode_scanner));
        mCapture.initializeFromIntent(getIntent(), savedInstanceState);
        mCapture.decode();
        findViewById(R.id.album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        REQUEST_PICK_PHOTO);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCapture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCapture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCapture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mCapture.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String text = decodePhoto(data.getData());
        if (text == null) {
            setResult(RESULT_PHOTO_NO_CODE, new Intent().putExtra(LOCAL_PHOTO_RESULT, "未识别到二维码"));
        } else {
            setResult(RESULT_PHOTO_DECODED, new Intent().putExtra(LOCAL_PHOTO_RESULT, text));
        }
        finish();
    }

    /** The text of the code in the photo, or null when the photo can't be read or holds no code. */
    private String decodePhoto(Uri uri) {
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        try {
            return new MultiFormatReader().decode(binary, hints).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
