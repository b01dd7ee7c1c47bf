package com.garrolia.library.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * QR code screen, started for result (request code 0) from the current activity. The code's
 * text is returned with RESULT_OK in the extra "SCAN_RESULT". This build has no camera decoder, so
 * the code's text is entered in the field and confirmed.
 */
public class ScanQRCodeActivity extends AppCompatActivity {
    public static final String EXTRA_TITLE = "title";
    public static final String SCAN_RESULT = "SCAN_RESULT";
    public static final int REQUEST_CODE = 0;

    private EditText mInput;

    public static void jumpScanQRCodeActivity(Activity activity, String title) {
        Intent intent = new Intent(activity, ScanQRCodeActivity.class).putExtra(EXTRA_TITLE, title);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mInput = new EditText(this);
        mInput.setHint("二维码内容");
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onScanned(mInput.getText().toString().trim());
            }
        });
        root.addView(mInput);
        root.addView(ok);
        setContentView(root);
    }

    /** Returns the code's text to the caller. */
    public void onScanned(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(SCAN_RESULT, result));
        finish();
    }
}
