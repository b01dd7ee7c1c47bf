/*
 * Rewrites a single video into up to three copies for a time effect on [startTime, endTime] in
 * seconds. The head before the range is unchanged. The range itself plays at doubled speed, muted
 * and looping. The tail after it is re-timed to fill the rest of the timeline. The input list is
 * cleared and refilled as the result, and a list with more than one media is returned as is.
 */
package com.rd.vecore.utils.aefragment;

import com.rd.xpk.editor.modal.VideoObject;
import com.rd.xpk.editor.modal.VisualM;

import java.util.List;

class RepeatTimeEffectGenerator implements VideoClipHelper.TimeEffectGenerator {
    String name = "RepeatTimeEffectGenerator";

    @Override
    public List<VisualM> generate(List<VisualM> medias, float startTime, float endTime, Object... args) {
        if (medias.size() > 1)
            return medias;

        int startMs = (int) (startTime * 1000);
        int endMs = (int) (endTime * 1000);
        int durationMs = endMs - startMs;

        VideoObject srcMedia = VideoClipHelper.getFirst(medias);
        final float speed = srcMedia.getSpeed();
        final int srcDurationMs = srcMedia.getDuration();
        srcMedia.getIntrinsicDuration();

        medias.clear();

        final int srcTimelineFromMs = srcMedia.getTimelineFrom();
        // A timeline end of 0 is taken as the source duration.
        final int srcTimelineToMs = srcMedia.getTimelineTo() == 0 ? srcDurationMs : srcMedia.getTimelineTo();

        VideoObject sub = VideoClipHelper.copy(srcMedia);
        int timeFromMs, timeToMs;
        int lastTimelineToMS;
        // 从头至片段开始
        if (startMs > 0) {
            timeFromMs = srcMedia.getTimeStart();
            // Example at speed 1, time start 0, timeline 0 to 10000, range 2–4 s: the head covers
            // source and timeline 0–2000, and the middle covers source 2000–4000 on timeline
            // 2000–4000 at speed 2.
            timeToMs = (int) (timeFromMs + startMs * speed);
            sub.setTimeRange(timeFromMs, timeToMs);
            lastTimelineToMS = Math.min(srcTimelineFromMs + startMs, srcTimelineToMs);
            sub.setTimelineRange(srcTimelineFromMs, lastTimelineToMS);
            medias.add(sub);
        } else {
            timeToMs = srcMedia.getTimeStart();
            lastTimelineToMS = srcTimelineFromMs;
        }

        final VideoObject videoObject = VideoClipHelper.copy(srcMedia);
        timeFromMs = timeToMs;
        timeToMs = (int) (timeFromMs + durationMs * speed);
        videoObject.setTimeRange(timeFromMs, timeToMs);

        int timelineToMs = Math.min(srcTimelineToMs, srcTimelineFromMs + endMs);
        videoObject.setTimelineRange(lastTimelineToMS, timelineToMs);
        lastTimelineToMS = timelineToMs;
        videoObject.setSpeed(speed * 2);
        videoObject.setAudioMute(true);
        videoObject.enableRepeat(true);
        medias.add(videoObject);

        int endTimeMs = videoObject.getTimeEnd();

        if (endMs < srcDurationMs) {
            sub = VideoClipHelper.copy(srcMedia);
            sub.setTimeRange(endTimeMs, srcMedia.getTimeEnd());
            sub.setTimelineRange(lastTimelineToMS, srcTimelineToMs);

            // Tail speed is source span over timeline span, so the tail ends at the source's time
            // end exactly when its timeline does.
            float duration = sub.getTimeEnd() - sub.getTimeStart() + 0.0f;
            duration /= sub.getTimelineTo() - sub.getTimelineFrom();
            sub.setSpeed(duration);
            medias.add(sub);
        }
        return medias;
    }

}
