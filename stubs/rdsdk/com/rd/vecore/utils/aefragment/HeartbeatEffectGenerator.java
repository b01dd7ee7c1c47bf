// Stand-in for the RD SDK's com.rd.vecore.utils.aefragment.HeartbeatEffectGenerator (the HEARTBEAT effect as one editor effect over its range).
package com.rd.vecore.utils.aefragment;

import com.rd.vecore.models.EffectResourceStore;
import com.rd.vecore.models.EffectType;
import com.rd.xpk.editor.modal.AnimationEffects;

import java.util.ArrayList;
import java.util.List;

public class HeartbeatEffectGenerator implements EffectAnimations.EffectGenerator {
    @Override
    public List<AnimationEffects> generate(float start, float end, EffectResourceStore resource) {
        List<AnimationEffects> list = new ArrayList<>();
        list.add(new AnimationEffects(0x10000 + EffectType.HEARTBEAT.ordinal(), TimeUtils.toMillis(start), TimeUtils.toMillis(end)));
        return list;
    }
}
