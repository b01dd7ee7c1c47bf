/*
 * Turns a trim range in seconds into one AnimationEffects of the constructor's type, with times
 * multiplied by 1000 and truncated, e.g. trim 1.5 to 3.25 gives 1500 to 3250.
 */
package com.rd.vecore.utils.aefragment;

import com.rd.vecore.models.EffectResourceStore;
import com.rd.xpk.editor.modal.AnimationEffects;

import java.util.ArrayList;
import java.util.List;

class FilterEffectGenerator implements EffectAnimations.EffectGenerator {
    private int effectType = 0;
    String name = "FilterEffectGenerator";

    public FilterEffectGenerator(int effectType) {
        this.effectType = effectType;
    }


    @Override
    public List<AnimationEffects> generate(float trimStart, float trimEnd, EffectResourceStore resourceStore) {
        List<AnimationEffects> effects = new ArrayList<>();
        AnimationEffects effect = new AnimationEffects(effectType,(int)(trimStart*1000),(int)(trimEnd*1000));
        effects.add(effect);
        return effects;
    }

}
