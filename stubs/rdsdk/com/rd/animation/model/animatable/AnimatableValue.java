// Stand-in for the RD SDK's com.rd.animation.model.animatable.AnimatableValue (an animated property).
package com.rd.animation.model.animatable;

import com.rd.animation.value.Keyframe;

import java.util.ArrayList;
import java.util.List;

public class AnimatableValue<K, A> {
    protected final List<Keyframe<K>> keyframes = new ArrayList<>();

    public List<Keyframe<K>> getKeyframes() {
        return keyframes;
    }
}
