// Stand-in for the RD VEUI SDK's com.rd.veuisdk.AEPreviewActivity (renders an AE template with the
// user's media). Rendering needs the initialised, licensed engine; without it the screen tells the
// user and closes with RESULT_CANCELED.
package com.rd.veuisdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.rd.vecore.RdVECore;
import com.rd.vecore.models.MediaObject;
import com.rd.veuisdk.ae.model.AETemplateInfo;

import java.util.ArrayList;

public class AEPreviewActivity extends Activity {
    private static final String PARAM_AE = "param_ae_info";
    private static final String PARAM_MEDIA = "extra_media_list";

    public static void gotoAEPreview(Activity context, AETemplateInfo info, ArrayList<MediaObject> media, int requestCode) {
        Intent intent = new Intent(context, AEPreviewActivity.class);
        intent.putExtra(PARAM_AE, info);
        if (media != null) {
            intent.putParcelableArrayListExtra(PARAM_MEDIA, media);
        }
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!RdVECore.isInitialized()) {
            Toast.makeText(this, "RdVECore not initialized", Toast.LENGTH_SHORT).show();
        }
        setResult(RESULT_CANCELED);
        finish();
    }
}
