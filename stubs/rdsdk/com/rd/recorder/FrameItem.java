// Stand-in for the RD recorder's com.rd.recorder.FrameItem (one image of a face-sticker sequence).
package com.rd.recorder;

import android.graphics.Bitmap;

import org.json.JSONArray;
import org.json.JSONObject;

public class FrameItem {
    public String name;
    public int width;
    public int height;
    /** 3: mouth, 4: between the eyes, ... */
    public int anchor;
    /** 1: fixed at {@link #position} of the screen, 2: on the face */
    public int mode;
    public double[] position = new double[2];
    public int index;
    public String filePath;
    public Bitmap bitmap;

    public FrameItem(JSONObject info) {
        name = info.optString("name");
        width = info.optInt("width");
        height = info.optInt("height");
        anchor = info.optInt("anchor");
        mode = info.optInt("mode");
        JSONArray pos = info.optJSONArray("position");
        if (pos != null && pos.length() >= 2) {
            position[0] = pos.optDouble(0);
            position[1] = pos.optDouble(1);
        }
    }

    public void recycle() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
    }
}
