/*
 * Rewrites a single video into head, slowed middle and tail copies for a slow-motion effect on
 * [startTime, endTime] in seconds. The middle takes half the effect length of source, where that
 * length is at least minDuration ms, and stretches it over the effect's timeline span, which
 * lowers its speed. The tail resumes after it. The input list is cleared and refilled as the
 * result, and a list with more than one media is returned as is.
 */
package com.rd.vecore.utils.aefragment;

import com.rd.xpk.editor.modal.VideoObject;
import com.rd.xpk.editor.modal.VisualM;

import java.util.List;

class SlowTimeEffectGenerator implements VideoClipHelper.TimeEffectGenerator {
    String name = "SlowTimeEffectGenerator";
    final private int minDuration;
    final private float slowFactor;

    public SlowTimeEffectGenerator(int duration, float factor) {
        this.minDuration = duration;
        this.slowFactor = factor;
    }

    public SlowTimeEffectGenerator() {
        this(1000, 0.5f);
    }

    @Override
    public List<VisualM> generate(List<VisualM> medias, float startTime, float endTime, Object... args) {
        if (medias.size() > 1)
            return medias;

        VideoObject srcMediaObj = VideoClipHelper.getFirst(medias);
        srcMediaObj.getIntrinsicDuration();
        final int srcDurationMs = srcMediaObj.getDuration();
        int startMs = (int) (startTime * 1000);
        int endMs = (int) (endTime * 1000);
        int durationMs = Math.max(minDuration, endMs - startMs);

        medias.clear();
        VideoObject sub;
        final int iterCount = 2;
        final int srcTimelineFromMs = srcMediaObj.getTimelineFrom();
        final int srcTimelineToMs = srcMediaObj.getTimelineTo() == 0 ? srcDurationMs : srcMediaObj.getTimelineTo();
        int timeFromMs, timeToMs;
        int lastTimelineToMS;
        sub = VideoClipHelper.copy(srcMediaObj);
        // 从头至片段开始
        if (startMs > 0 && startMs < srcTimelineToMs) {
            timeFromMs = srcMediaObj.getTimeStart();
            timeToMs = (int) (timeFromMs + startMs * sub.getSpeed());
            sub.setTimeRange(timeFromMs, timeToMs);
            lastTimelineToMS = Math.min(srcTimelineFromMs + startMs, srcTimelineToMs);
            sub.setTimelineRange(srcTimelineFromMs, lastTimelineToMS);
            medias.add(sub);
        } else {
            timeToMs = srcMediaObj.getTimeStart();
            lastTimelineToMS = srcTimelineFromMs;
        }
        VideoObject videoObject = VideoClipHelper.copy(srcMediaObj);
        timeFromMs = timeToMs;
        // Example, defaults, speed 1, time start 0, timeline from 0, range 2–4 s: durationMs is
        // 2000, and the middle takes source 2000–3000 over timeline 2000–4000, giving speed 1000 /
        // 2000 = 0.5.
        timeToMs = (int) ((durationMs / iterCount) * srcMediaObj.getSpeed()) + timeFromMs;
        videoObject.setTimeRange(timeFromMs, timeToMs);

        int timelineToMs = Math.min(srcTimelineToMs, srcTimelineFromMs + endMs);
        videoObject.setTimelineRange(lastTimelineToMS, timelineToMs);
        float duration = videoObject.getTimeEnd() - videoObject.getTimeStart() + 0.0f;
        duration /= timelineToMs - lastTimelineToMS;
        videoObject.setSpeed(duration);
        videoObject.setAudioMute(false);
        medias.add(videoObject);
        lastTimelineToMS = timelineToMs;

        // The tail's source start is another half duration past the middle's end, 4000 in the
        // example. Its speed is stretched to fill the rest of the timeline, and when there is no
        // tail the copy is recycled.
        timeFromMs = (int) ((durationMs / iterCount) * srcMediaObj.getSpeed()) + timeToMs;
        sub = VideoClipHelper.copy(srcMediaObj);
        if (endMs < srcDurationMs) {
            sub.setTimeRange(timeFromMs, srcMediaObj.getTimeEnd());
            sub.setTimelineRange(lastTimelineToMS, srcTimelineToMs);
            duration = sub.getTimeEnd() - sub.getTimeStart() + 0.0f;
            duration /= sub.getTimelineTo() - sub.getTimelineFrom();
            sub.setSpeed(duration);
            medias.add(sub);
        } else {
            sub.recycle();
        }
        return medias;
    }

}
