/*
 * Wraps an AE composition as fragment info. Size, frame rate and duration come from the
 * composition, while callers fill the layer lists. setLayers gives every layer of unknown type an
 * edit or non-edit type from its name, then sorts the list by each layer's first time line.
 * classifyLayers must run afterwards to split the stored layers into the editable and non-edit
 * lists, which stay stale until then. All list getters return fresh copies, so callers cannot
 * change the stored lists through them.
 */
package com.rd.vecore.models.internal;

import com.rd.ae.AEComposition;
import com.rd.vecore.models.AEFragmentInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AEFragmentInfoImpl implements AEFragmentInfo {
    /**
     * Sorted layers as last passed to setLayers; classifyLayers reads from this list.
     */
    private List<LayerInfo> layers = new ArrayList<>();
    private AEComposition composition;
    private String imagesFolder;
    private int width;
    private int height;
    private List<LayerInfoImpl> editableLayers = new ArrayList<LayerInfoImpl>();
    private List<LayerInfoImpl> noneEditLayers = new ArrayList<LayerInfoImpl>();
    private String tag = "AEFragmentInfoImpl";
    private boolean useAllScene;

    @Override
    public String toString() {
        return "AEFragmentInfoImpl{" +
                "mLottieComposition=" + composition +
                ", mListLayerinfo=" + layers +
                ", width=" + width +
                ", height=" + height +
                ", editableLayers=" + editableLayers +
                ", noneEditLayers=" + noneEditLayers +
                ", mUseAllScene=" + useAllScene +
                '}';
    }

    /**
     * Width and height are read once from the composition bounds, so the composition must be
     * non-null and later changes to the bounds are not seen.
     */
    public AEFragmentInfoImpl(AEComposition lottieMosaicComposition) {
        this.composition = lottieMosaicComposition;
        width = lottieMosaicComposition.getBounds().width();
        height = lottieMosaicComposition.getBounds().height();
    }

    public List<LayerInfoImpl> getEditableLayers() {
        List<LayerInfoImpl> list = new ArrayList<>();
        list.addAll(editableLayers);
        return list;
    }

    public List<LayerInfoImpl> getNoneEditLayers() {
        List<LayerInfoImpl> list = new ArrayList<>();
        list.addAll(noneEditLayers);
        return list;
    }

    /**
     * Null or empty input leaves the layer list empty. The caller's list is sorted in place, and
     * its unknown layers are retyped in place too.
     */
    public void setLayers(List<LayerInfoImpl> listLayerinfo) {
        layers.clear();
        if (listLayerinfo != null && listLayerinfo.size() > 0) {
            for (LayerInfo layer : listLayerinfo) {
                if (layer.getLayerType() == LayerType.UNKNOWN) {
                    // A name holding "background" or the second escaped marker becomes non-edit;
                    // any other unknown layer becomes editable.
                    if (layer.getName().contains("background") || layer.getName().contains("\u80CC\u666F")) {
                        layer.setLayerType(LayerType.NONE_EDIT);
                    } else {
                        layer.setLayerType(LayerType.EDIT);
                    }
                }
            }
            Collections.sort(listLayerinfo);
            layers.addAll(listLayerinfo);
        }
    }

    /**
     * Clears both lists before refilling, so repeat calls do not duplicate entries. Layers whose
     * type is neither EDIT nor NONE_EDIT go in neither list.
     */
    public void classifyLayers() {
        editableLayers.clear();
        noneEditLayers.clear();
        for (LayerInfo layerInfo : layers) {
            if (layerInfo.getLayerType() == LayerType.NONE_EDIT) {
                noneEditLayers.add((LayerInfoImpl) layerInfo);
            } else if (layerInfo.getLayerType() == LayerType.EDIT) {
                editableLayers.add((LayerInfoImpl) layerInfo);
            }
        }
    }


    @Override
    public String getVersion() {
        return "";
    }

    public String getImagesFolder() {
        return imagesFolder;
    }

    @Override
    public void setImagesFolder(String imagesFolder) {
        this.imagesFolder = imagesFolder;
    }

    @Override
    public float getFPS() {
        return composition.getFrameRate();
    }

    @Override
    public float getDuration() {
        // Divides the composition duration by 1000, e.g. 2500 becomes 2.5.
        return composition.getDuration() / 1000f;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public boolean isUseAllScene() {
        return useAllScene;
    }

    @Override
    public AEFragmentInfo setUseAllScene(boolean isAllUse) {
        this.useAllScene = isAllUse;
        return this;
    }

    @Override
    public List<LayerInfo> getLayers() {
        List<LayerInfo> list = new ArrayList<>();
        list.addAll(layers);
        return list;
    }

    public float getAspect() {
        // Multiplying by 1f forces float division, e.g. 1920 by 1080 gives about 1.78 rather than
        // 1.
        return 1f * width / height;
    }

    public AEComposition getComposition() {
        return composition;
    }
}
