// Stand-in for the RD SDK's com.rd.vecore.utils.aefragment.VideoClipHelper (time effects on video clips).
package com.rd.vecore.utils.aefragment;

import com.rd.vecore.models.EffectType;
import com.rd.vecore.models.internal.EffectResource;
import com.rd.xpk.editor.modal.MGroup;
import com.rd.xpk.editor.modal.VideoObject;
import com.rd.xpk.editor.modal.VisualM;

import java.util.List;

public class VideoClipHelper {
    /** Splits or repeats clips to make a time effect over [startTime, endTime] (seconds). */
    public interface TimeEffectGenerator {
        List<VisualM> generate(List<VisualM> medias, float startTime, float endTime, Object... args);
    }

    /** The first video among medias (looking into groups), or null. */
    public static VideoObject getFirst(List<VisualM> medias) {
        for (VisualM m : medias) {
            if (m instanceof VideoObject) {
                return (VideoObject) m;
            }
            if (m instanceof MGroup) {
                for (VisualM c : ((MGroup) m).getChildren()) {
                    if (c instanceof VideoObject) {
                        return (VideoObject) c;
                    }
                }
            }
        }
        return null;
    }

    public static VideoObject copy(VideoObject src) {
        VideoObject v = new VideoObject(src.getMediaFilePath(), src.getIntrinsicDuration(), src.getWidth(), src.getHeight(), src.isHasAudio());
        v.setTimeRange(src.getTimeStart(), src.getTimeEnd());
        v.setTimelineRange(src.getTimelineFrom(), src.getTimelineTo());
        v.setSpeed(src.getSpeed());
        v.setMixFactor(src.getMixFactor());
        v.setAudioMute(src.isAudioMute());
        v.setAngle(src.getAngle());
        return v;
    }

    /** Applies the resource's time effect (slow, repeat) to medias in place. */
    public static void attachEffect(EffectResource effect, List<VisualM> medias, Object... args) {
        if (effect == null || medias == null || getFirst(medias) == null) {
            return;
        }
        TimeEffectGenerator g = null;
        if (effect.getEffectType() == EffectType.SLOW) {
            g = new SlowTimeEffectGenerator();
        } else if (effect.getEffectType() == EffectType.REPEAT) {
            g = new RepeatTimeEffectGenerator();
        }
        if (g != null) {
            g.generate(medias, effect.getStartTime(), effect.getEnd(), args);
        }
    }
}
