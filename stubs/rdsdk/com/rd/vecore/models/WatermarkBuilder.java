// Stand-in for the RD SDK's com.rd.vecore.models.WatermarkBuilder (a watermark made from a view).
package com.rd.vecore.models;

import android.graphics.RectF;
import android.view.View;

public class WatermarkBuilder {
    private final View view;
    private final String path;
    private RectF showRect;

    public WatermarkBuilder(View view, String path) {
        this.view = view;
        this.path = path;
    }

    public View getView() {
        return view;
    }

    public String getPath() {
        return path;
    }

    public RectF getShowRect() {
        return showRect;
    }

    public WatermarkBuilder setShowRect(RectF showRect) {
        this.showRect = showRect;
        return this;
    }
}
