// Stand-in for the RD SDK's com.rd.fragment.result.output.ItemOutput (one picture for an AE layer).
package com.rd.fragment.result.output;

import android.graphics.Bitmap;

import com.rd.vecore.utils.aefragment.Output;

public class ItemOutput extends Output {
    private final Bitmap bitmap;

    public ItemOutput(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
