// Stand-in for the RD SDK's com.rd.vecore.graphics.BitmapExFactory (decodes pictures, assets included).
package com.rd.vecore.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapExFactory {
    public static Bitmap decodeFile(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }
}
