// Stand-in for me.jessyan.autosize.AutoSize (AndroidAutoSize): screen adaptation is not applied; init only records the context.
package me.jessyan.autosize;

import android.content.Context;

public final class AutoSize {
    private AutoSize() {
    }

    public static void initCompatMultiProcess(Context context) {
        AutoSizeConfig.getInstance().init(context.getApplicationContext());
    }
}
