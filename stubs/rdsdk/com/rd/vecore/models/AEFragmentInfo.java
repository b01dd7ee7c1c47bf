// Stand-in for the RD SDK's com.rd.vecore.models.AEFragmentInfo (an AE template fragment).
package com.rd.vecore.models;

import java.util.List;

public interface AEFragmentInfo {
    enum LayerType {
        UNKNOWN, EDIT, NONE_EDIT
    }

    interface TimeLine {
        float getStartTime();

        float getEndTime();
    }

    interface LayerInfo {
        String getName();

        LayerType getLayerType();

        LayerInfo setLayerType(LayerType layerType);
    }

    String getVersion();

    void setImagesFolder(String imagesFolder);

    float getFPS();

    float getDuration();

    int getWidth();

    int getHeight();

    boolean isUseAllScene();

    AEFragmentInfo setUseAllScene(boolean useAllScene);

    List<LayerInfo> getLayers();
}
