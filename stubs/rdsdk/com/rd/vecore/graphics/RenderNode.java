// Stand-in for the RD SDK's com.rd.vecore.graphics.RenderNode (a layer the custom draws are
// recorded into): here it hands out a bitmap canvas of the asked size.
package com.rd.vecore.graphics;

import android.graphics.Bitmap;

public class RenderNode {
    private final String name;
    private Bitmap bitmap;
    private int layerType;
    private android.graphics.Paint layerPaint;

    private RenderNode(String name) {
        this.name = name;
    }

    public static RenderNode create(String name, Object owner) {
        return new RenderNode(name);
    }

    public Canvas start(int width, int height) {
        int w = Math.max(1, width), h = Math.max(1, height);
        if (bitmap == null || bitmap.getWidth() != w || bitmap.getHeight() != h) {
            destroy();
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        return new Canvas(bitmap);
    }

    public void end(Canvas canvas) {
    }

    public void setLayerType(int layerType) {
        this.layerType = layerType;
    }

    public void setLayerPaint(android.graphics.Paint paint) {
        layerPaint = paint;
    }

    public void destroy() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
