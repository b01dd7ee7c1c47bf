// Stand-in for the RD SDK's com.rd.animation.model.layer.AELayer (one layer of an AE template).
package com.rd.animation.model.layer;

import android.graphics.PointF;

import com.rd.animation.AEComposition;
import com.rd.animation.model.animatable.AnimatableValue;
import com.rd.animation.model.animatable.ShapeProperty;
import com.rd.animation.value.IntegerValue;
import com.rd.animation.value.Keyframe;

import java.util.ArrayList;
import java.util.List;

public class AELayer {
    public enum Type {
        PreComp, Solid, Image, Null, Shape, Text, Unknown
    }

    /** Same values as {@link Type}. */
    public enum LayerType {
        PreComp, Solid, Image, Null, Shape, Text, Unknown
    }

    /** Position, opacity, rotation, scale and anchor of a layer. */
    public static class Transform {
        private final AnimatableValue<PointF, PointF> position = new AnimatableValue<>();
        private final AnimatableValue<Integer, Integer> opacity = new AnimatableValue<>();
        private final AnimatableValue<IntegerValue, IntegerValue> rotation = new AnimatableValue<>();
        private final AnimatableValue<Float, Float> scale = new AnimatableValue<>();
        private final ShapeProperty anchor = new ShapeProperty();

        public AnimatableValue<PointF, PointF> getPosition() {
            return position;
        }

        public AnimatableValue<Integer, Integer> getOpacity() {
            return opacity;
        }

        public AnimatableValue<IntegerValue, IntegerValue> getRotation() {
            return rotation;
        }

        public AnimatableValue<Float, Float> getScale() {
            return scale;
        }

        public AnimatableValue<PointF, PointF> getAnchor() {
            return anchor;
        }
    }

    private final AEComposition composition;
    private final String id;
    private final String name;
    private final String refId;
    private final Type type;
    private final List<Keyframe<Float>> visibilityKeyframes = new ArrayList<>();
    private final List<com.rd.animation.keyframe.Keyframe<Float>> keyframes = new ArrayList<>();
    private final Transform transform = new Transform();

    /**
     * @param inFrame  first frame the layer shows
     * @param outFrame frame after its last one
     */
    public AELayer(AEComposition composition, String id, String name, String refId, Type type, float inFrame, float outFrame) {
        this.composition = composition;
        this.id = id;
        this.name = name == null ? "" : name;
        this.refId = refId == null ? "" : refId;
        this.type = type;
        float fr = composition.getFrameRate();
        visibilityKeyframes.add(new Keyframe<>(1f, inFrame / fr, outFrame / fr));
        keyframes.add(new com.rd.animation.keyframe.Keyframe<>(1f, inFrame, inFrame / fr));
    }

    public AEComposition getComposition() {
        return composition;
    }

    /** The composition that holds the layers this one shows (for a PreComp). */
    public AEComposition getSource() {
        return composition;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRefId() {
        return refId;
    }

    public Type getType() {
        return type;
    }

    public LayerType getLayerType() {
        return LayerType.valueOf(type.name());
    }

    /** Visible (value 1) or hidden (0) from startTime to endTime, in seconds. */
    public List<Keyframe<Float>> getVisibilityKeyframes() {
        return visibilityKeyframes;
    }

    public List<com.rd.animation.keyframe.Keyframe<Float>> getKeyframes() {
        return keyframes;
    }

    public Transform getTransform() {
        return transform;
    }
}
