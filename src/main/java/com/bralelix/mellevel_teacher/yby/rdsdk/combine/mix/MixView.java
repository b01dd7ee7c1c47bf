package com.bralelix.mellevel_teacher.yby.rdsdk.combine.mix;

import com.bralelix.mellevel_teacher.yby.rdsdk.combine.VideoPreviewLayout;

/**
 * The two layers of one pane: the camera layer (under) and the widget layer with the buttons
 * (over), plus the pane's holder.
 */
public class MixView {
    private VideoPreviewLayout cameraParent;
    private VideoPreviewLayout widgetParent;
    private MixItemHolder holder;

    public VideoPreviewLayout getCameraParent() {
        return cameraParent;
    }

    public void setCameraParent(VideoPreviewLayout cameraParent) {
        this.cameraParent = cameraParent;
    }

    public VideoPreviewLayout getWidgetParent() {
        return widgetParent;
    }

    public void setWidgetParent(VideoPreviewLayout widgetParent) {
        this.widgetParent = widgetParent;
    }

    public MixItemHolder getHolder() {
        return holder;
    }

    public void setHolder(MixItemHolder holder) {
        this.holder = holder;
    }
}
