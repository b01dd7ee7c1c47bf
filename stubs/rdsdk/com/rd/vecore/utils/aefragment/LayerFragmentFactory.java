// Stand-in for the RD SDK's com.rd.vecore.utils.aefragment.LayerFragmentFactory (the picture an AE layer shows).
package com.rd.vecore.utils.aefragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.rd.fragment.FragmentRequest;
import com.rd.lib.utils.BitmapUtils;
import com.rd.vecore.models.MediaObject;

public class LayerFragmentFactory {
    public static Bitmap create(MediaObject mediaObject, FragmentRequest request) {
        return mediaObject == null ? null : create(mediaObject.getMediaPath(), request);
    }

    /** The picture at path, fitted to the request's size; null when it is not a picture. */
    public static Bitmap create(String path, FragmentRequest request) {
        Bitmap src = path == null ? null : BitmapFactory.decodeFile(path);
        if (src == null || request == null || request.getWidth() <= 0 || request.getHeight() <= 0) {
            return src;
        }
        return BitmapUtils.getZoomBitmap(src, request.getWidth(), request.getHeight());
    }
}
