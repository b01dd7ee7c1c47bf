/*
 * Builds a start-time-sorted list of clip layers and a list of background layers from an
 * AEComposition. The constructor converts the composition duration to seconds and passes each
 * top-level layer to collectLayer. collectLayer scans the layer's keyframes and recurses into
 * pre-compositions that produced no clip. Layers whose names contain "background" become
 * backgrounds. Other layers become clips when a keyframe has a nonzero value at a time of at most
 * 1.3 and the name before its first dot is all digits. resolveName supplies a clip's id from the
 * first image layer found.
 */
package com.rd.vecore.models.internal;

import android.text.TextUtils;

import com.rd.animation.AEComposition;
import com.rd.animation.model.layer.AELayer;
import com.rd.animation.keyframe.Keyframe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LayerTimeline {

    private String tag="LayerComposition";
    private List<LayerInfoImpl> clips=null;
    private List<LayerInfoImpl> backgrounds=null;
    private float seconds;
    private boolean keepNonDigit = false;
    public LayerTimeline(AEComposition composition) {
        clips = new ArrayList<>();
        backgrounds = new ArrayList<>();
        // Divides by 1000 to fill seconds, so 5000 gives 5.0; this value is passed to every
        // LayerInfoImpl and TimeLineImpl created here.
        seconds = composition.getDuration() / 1000f;
        for (AELayer layer : composition.getLayers()
                ) {
            collectLayer(layer);
        }

        // Collections.sort is stable, so clips with equal start times keep their discovery order.
        Collections.sort(clips, new Comparator<LayerInfoImpl>() {
            @Override
            public int compare(LayerInfoImpl o1, LayerInfoImpl o2) {
                return Float.compare(o1.getStartTime(), o2.getStartTime());
            }

        });

    }

    public List<LayerInfoImpl> getClips() {
        return clips;
    }

    public List<LayerInfoImpl> getBackgrounds() {
        return backgrounds;
    }

    private void collectLayer(AELayer layer ){
        boolean compositionlayer = false;
        for (Keyframe<Float> keyframe : layer.getKeyframes()) {
            String name = layer.getName();
            // A background is added only once per name, with a timeline from the first keyframe
            // seen; later keyframes of that layer are skipped by the continue.
            if (name.contains("background")) {
                boolean include = false;
                for (LayerInfoImpl background : backgrounds) {
                    if (background.getName().equals(name))
                        include = true;
                }
                if (!include) {
                    LayerInfoImpl bl = new LayerInfoImpl(name, layer.getId(), seconds);
                    bl.addTimeLine(new LayerInfoImpl.TimeLineImpl(keyframe.getFrame(), keyframe.getTime(), seconds));
                    backgrounds.add(bl);
                }
                continue;
            }
            // Keyframes qualify only with a nonzero value and a time not above 1.3; a NaN time
            // also passes, because the comparison is negated.
            if (keyframe.value != 0 && !(keyframe.getTime() > 1.3f )) {
                // Example: "12.png" becomes "12", which passes the digit check; "abc.png" becomes
                // "abc" and is dropped, since keepNonDigit is false and this class never changes
                // it.
                if (name.contains("."))
                    name = name.substring(0, name.indexOf("."));
                if (keepNonDigit || TextUtils.isDigitsOnly(name)) {
                    boolean exists = false;
                    for (LayerInfoImpl clipsInfo : clips) {
                        if (clipsInfo.getName().equals(name)) {
                            // An existing clip gains an entry only for keyframes later than its
                            // current start time; earlier or equal ones are dropped.
                            if(keyframe.getTime() > clipsInfo.getStartTime())
                                clipsInfo.addTimeLine(new LayerInfoImpl.TimeLineImpl(keyframe.getFrame(), keyframe.getTime(),seconds));
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        String id = resolveName(layer);
                        if (id != null){
                            LayerInfoImpl ci = new LayerInfoImpl(name, id, seconds);
                            ci.addTimeLine(new LayerInfoImpl.TimeLineImpl(keyframe.getFrame(), keyframe.getTime(), seconds));
                            if (keepNonDigit) {
                            }
                            clips.add(ci);
                        }
                            // Set even when no image id was found, so a digit-named layer blocks
                            // descent into its pre-composition.
                            compositionlayer = true;
                    }
                }
            }
        }

        // Descend into pre-compositions when this layer added no clip itself
        if (!compositionlayer)
            if( layer.getLayerType().equals(AELayer.LayerType.PreComp) && layer.getSource().getLayers(layer.getId()) != null){
                // Recursion happens only for PreComp layers whose source returns a non-null layer
                // list for this id.
                for (AELayer l : layer.getSource().getLayers(layer.getId())
                        ) {
                    collectLayer(l);
                }
            }
    }

    /**
     * Returns the layer's own id if it is an image; otherwise the first non-null id found
     * depth-first among its source layers; otherwise null. Background-named layers return null,
     * and a new name is registered in backgrounds without a timeline.
     */
    private String resolveName(AELayer layer) {
        String result = null;
        String name = layer.getName();
        if (name.contains("background")) {
            boolean include = false;
            for (LayerInfoImpl background : backgrounds) {
                if (background.getName().equals(name))
                    include = true;
            }
            if (!include) {
                LayerInfoImpl bl = new LayerInfoImpl(name, layer.getId(), seconds);
                backgrounds.add(bl);
            }
            return result;
        }


        if (layer.getLayerType().equals(AELayer.LayerType.Image))
            return layer.getId();
        else {
            // Every non-image type is searched through getSource with this layer's id.
            if (layer.getSource().getLayers(layer.getId()) != null)
                for (AELayer l : layer.getSource().getLayers(layer.getId())
                        ) {
                    // The matching child is resolved twice; the name check in the background
                    // branch keeps the repeat from adding a background twice.
                    if (resolveName(l) != null) {
                        result = resolveName(l);
                        break;
                    }
                }
        }
        return result;
    }
}
