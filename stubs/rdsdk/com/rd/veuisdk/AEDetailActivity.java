// Stand-in for the RD VEUI SDK's com.rd.veuisdk.AEDetailActivity (detail of an AE template): the
// app's own detail screen, com.rd.veuisdk.NewAEDetailActivity, takes its place.
package com.rd.veuisdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.rd.veuisdk.ae.model.AETemplateInfo;

public class AEDetailActivity {
    public static void gotoAEDetail(Context context, AETemplateInfo info, int requestCode) {
        Intent intent = new Intent().setClassName(context, "com.rd.veuisdk.NewAEDetailActivity");
        intent.putExtra("param_ae_info", info);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }
}
