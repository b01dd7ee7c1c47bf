// Stand-in for the RD VEUI SDK's com.rd.veuisdk.SelectMediaActivity (picks the pictures/videos an
// AE template needs): picks them with the system picker and returns them as MediaObjects in
// "extra_media_list".
package com.rd.veuisdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.rd.vecore.exception.InvalidArgumentException;
import com.rd.vecore.models.MediaObject;

import java.util.ArrayList;

public class SelectMediaActivity extends Activity {
    private static final String PARAM_COUNT = "param_media_count";
    private static final String PARAM_VIDEO = "param_video_count";
    private static final int REQUEST_PICK = 1;

    /**
     * @param mediaCount pictures (or videos) wanted
     * @param textCount  texts of the template (typed later)
     * @param videoCount videos wanted
     */
    public static void onAEMedia(Activity context, int mediaCount, int textCount, int videoCount, int requestCode) {
        Intent intent = new Intent(context, SelectMediaActivity.class);
        intent.putExtra(PARAM_COUNT, mediaCount);
        intent.putExtra(PARAM_VIDEO, videoCount);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean videos = getIntent().getIntExtra(PARAM_VIDEO, 0) > 0;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType(videos ? "*/*" : "image/*");
        pick.putExtra(Intent.EXTRA_MIME_TYPES, videos ? new String[]{"image/*", "video/*"} : new String[]{"image/*"});
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(PARAM_COUNT, 1) > 1);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(pick, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<MediaObject> list = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<Uri> uris = new ArrayList<>();
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    uris.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            for (Uri uri : uris) {
                try {
                    list.add(new MediaObject(this, "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString()));
                } catch (InvalidArgumentException ignored) {
                }
            }
        }
        if (list.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("extra_media_list", list));
        }
        finish();
    }
}
