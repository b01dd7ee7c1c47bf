/*
 * Starts one of three video flows chosen by an int extra, after initEditor makes sure the TalraLio
 * editor is ready. The picker flow returns through onActivityResult, where videoPath turns the Uri
 * into a file path for TalraLio.onTrim. The MV and camera flows finish this activity at once.
 * initEditor is static and registers its export listener on the shared TalraLioCallbackImpl
 * singleton.
 */
package com.bralelix.mellevel_teacher.component.videocompute;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.rd.veuisdk.NewAEListActivity;
import com.talralio.api.PublishVideoBaseFragment;
import com.talralio.api.TalraLio;
import com.talralio.api.exception.InitializeException;
import com.talralio.api.model.ShortVideoInfo;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.quanevik.appshelf.components.AppHook;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.TalraLioCallbackImpl;

import java.io.File;

/**
 * Entry to the video editor (RD SDK, through TalraLio): mode 0 records with the camera, mode 1
 * edits a video picked from the gallery, mode 2 opens the AE/MV templates. The editor is set up on
 * first use with the app's SDK key; when the SDK refuses it (licence), the screen says so and
 * closes.
 */
public class VideoShotClipActivity extends Activity {
    /**
     * Values for the mode extra; onCreate treats a missing extra, and any value other than
     * MODE_VIDEO or MODE_MV, as MODE_CAMERA.
     */
    public static final int MODE_CAMERA = 0;
    public static final int MODE_VIDEO = 1;
    public static final int MODE_MV = 2;
    private static final String EXTRA_MODE = "mode";
    /**
     * Request codes are kept distinct so onActivityResult acts only on the picker result; the trim
     * result arrives with REQUEST_TRIM and falls through to finish().
     */
    private static final int REQUEST_PICK_VIDEO = 1;
    private static final int REQUEST_TRIM = 2;

    public static void launchVideoDeal(Activity activity, int mode) {
        Intent intent = new Intent(activity, VideoShotClipActivity.class);
        intent.putExtra(EXTRA_MODE, mode);
        activity.startActivity(intent);
    }

    /**
     * The publish page the editor shows after export.
     */
    public static class VideoPublishFragment extends PublishVideoBaseFragment {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance skips the flow, so the picker or camera is not launched a second
        // time after a configuration change or restore.
        if (savedInstanceState != null) {
            return;
        }
        // Initialization failure ends the screen before any mode runs.
        if (!initEditor(this)) {
            Toast.makeText(this, "视频编辑初始化失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        switch (getIntent().getIntExtra(EXTRA_MODE, MODE_CAMERA)) {
            case MODE_VIDEO:
                Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                pick.setType("video/*");
                startActivityForResult(pick, REQUEST_PICK_VIDEO);
                break;
            case MODE_MV:
                // The MV and camera branches finish right after starting the next screen, so this
                // activity only launches them.
                startActivity(new Intent(this, NewAEListActivity.class));
                finish();
                break;
            default:
                TalraLio.onCamera(this, null, null);
                finish();
                break;
        }
    }

    /** Sets up the editor once per process (also for the co-shoot recorder); false when the SDK refuses. */
    public static boolean initEditor(Context context) {
        // Returns early once the SDK reports itself initialized, so the listener and work folder
        // below are set up only on calls made before initialization succeeds.
        if (TalraLio.isInitialized()) {
            return true;
        }
        Context app = context.getApplicationContext();
        TalraLioCallbackImpl.getInstance().setContext(app);
        // The callback hands every export event to this listener unchecked: a spinner while the video is made.
        TalraLioCallbackImpl.getInstance().addFocusChangeListener(new TalraLioCallbackImpl.OnExportListener() {
            @Override
            public void onExportStart(ShortVideoInfo shortVideoInfo) {
                ProgressDialogUtils.showDialog(AppHook.get().currentActivity());
            }

            @Override
            public void onExporting(int progress, int max) {
            }

            @Override
            public void onExportEnd(String exportedVideoPath, boolean exportSuccess) {
                ProgressDialogUtils.dismissDialog();
                if (!exportSuccess) {
                    Toast.makeText(AppHook.getApp(), "导出失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The work folder is rdsdk under the app's external files dir, or under internal files
        // when the external dir is null.
        File workDir = new File(app.getExternalFilesDir(null) != null ? app.getExternalFilesDir(null) : app.getFilesDir(), "rdsdk");
        try {
            TalraLio.initialize(app, workDir, VideoPublishFragment.class,
                    TalraLioCallbackImpl.getInstance(), false, 3f, 60f,
                    BabyApplication.APP_KEY, BabyApplication.APP_SECRET);
            return true;
        } catch (InitializeException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_VIDEO && resultCode == RESULT_OK && data != null) {
            String path = videoPath(data.getData());
            if (path != null) {
                // Trim is started for a result and the method returns so this activity stays open;
                // when that result comes back with REQUEST_TRIM it reaches finish() below.
                TalraLio.onTrim(this, path, null, REQUEST_TRIM);
                return;
            }
            Toast.makeText(this, "无法读取该视频", Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    /**
     * File Uris give their path directly, and other Uris are looked up in the MediaStore DATA
     * column. A null Uri, a null cursor or an empty result gives null, which onActivityResult
     * reports with a toast; the cursor is closed in every case.
     */
    private String videoPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
