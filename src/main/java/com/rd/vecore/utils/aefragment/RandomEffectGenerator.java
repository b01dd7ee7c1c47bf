/*
 * Builds a run of AnimationEffects over a trim range, where gaps carrying value 0 alternate with
 * clips carrying a sample from 1 to 31. Each clip fades in and out over half its length. The
 * samples are stored in the EffectResourceStore, so a later call with the same store reuses them.
 */
package com.rd.vecore.utils.aefragment;

import com.rd.vecore.models.EffectResourceStore;
import com.rd.xpk.editor.modal.AnimationEffects;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

class RandomEffectGenerator implements EffectAnimations.EffectGenerator {
    private int gapMs = 100;
    private int clipMs = 200;
    private static Random random;

    public RandomEffectGenerator() {
        random = new Random();
    }

    @Override
    public List<AnimationEffects> generate(float trimStart, float trimEnd, EffectResourceStore resourceStore) {
        List<AnimationEffects> effects = new ArrayList<>();
        int endMs = (int) (trimEnd * 1000);
        int startMs = (int) (trimStart * 1000);
        int durationMs = endMs - startMs;
        short[] useEffects = null;
        if (resourceStore != null) {
            try {
                useEffects=(short[])resourceStore.getData();
            }catch (Exception e){
            }
        }
        if (useEffects == null) {
            // One sample per 300 ms gap-plus-clip slot; a shorter range gives no effects.
            int count = durationMs / (gapMs + clipMs);
            if (count <= 0) {
                return effects;
            }
            useEffects = new short[count];
            for (int i = 0; i < count; i++) {
                useEffects[i] = randomSample();
            }
            if (resourceStore != null) {
                resourceStore.setData(useEffects);
            }
        }

        // Example, trim 0 to 1 s with 3 samples: 0–100 gap, 100–300 clip, 300–400, 400–600,
        // 600–700, 700–900, then the trailing gap 900–1000; each span is clamped to endMs.
        for (int i = 0; i < useEffects.length; i++) {
            if (startMs >=endMs)
                break;
            AnimationEffects effect = new AnimationEffects(65552,0,startMs,Math.min(startMs+gapMs,endMs));
            effects.add(effect);
            startMs+=gapMs;

            if (startMs>=endMs)
                break;
            effect = new AnimationEffects(65552,useEffects[i],startMs,Math.min(startMs+clipMs,endMs));
            effect.setFadeInOut(clipMs/2,clipMs/2);
            effects.add(effect);
            startMs+=clipMs;

        }
        //补0
        if (useEffects.length>0 && startMs<endMs) {
            effects.add(new AnimationEffects(65552,0,startMs,Math.min(startMs+gapMs,endMs)));
        }
        return effects;
    }

    /**
     * Rejects 0 so a clip never carries the gap value.
     */
    private short randomSample() {
        short value = 0;
        while (value == 0) {
            value = (short) random.nextInt(32);
        }
        return value;
    }
}
