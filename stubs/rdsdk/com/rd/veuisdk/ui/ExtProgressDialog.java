// Stand-in for the RD VEUI SDK's com.rd.veuisdk.ui.ExtProgressDialog (a progress dialog).
package com.rd.veuisdk.ui;

import android.app.ProgressDialog;
import android.content.Context;

public class ExtProgressDialog extends ProgressDialog {
    public ExtProgressDialog(Context context) {
        super(context);
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    }
}
