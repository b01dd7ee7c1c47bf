/*
 * Records a video through whichever camera app handles ACTION_VIDEO_CAPTURE, returns the recorded
 * clip's URI as this activity's own result, and closes.
 */
package com.bralelix.mellevel_teacher.component.live.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

/**
 * 直播一下 (record) from the live screen: records a clip with the device camera; the clip's URI is
 * handed back as this activity's result data.
 */
public class RecordingActivity extends Activity {
    private static final int REQUEST_RECORD = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the capture request is already running, so it is not started a second
        // time; its result still arrives in onActivityResult.
        if (savedInstanceState != null) {
            return;
        }
        Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Without a handling app, startActivityForResult would throw ActivityNotFoundException, so
        // the user gets a toast and the activity ends.
        if (capture.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        startActivityForResult(capture, REQUEST_RECORD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RECORD) {
            // A cancelled or empty capture leaves no result set, which the caller receives as
            // RESULT_CANCELED.
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                Toast.makeText(this, "录制完成", Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK, new Intent().setData(data.getData()));
            }
            finish();
        }
    }
}
