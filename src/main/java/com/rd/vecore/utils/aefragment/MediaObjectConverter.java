/*
 * Converts a MediaObject's placement, clip, trim, timeline, audio, filter and mask settings into
 * ImageObject and VideoObject instances, and appends them to lists the caller supplies. Plain
 * clips go through addImage or addVideo, which share applyImageSettings. Keyframed clips go
 * through two routes: addAnimatedImages and addAnimatedVideos emit one object per pair of
 * consecutive AnimationObject keyframes, while addPointFImage and addPointFVideo emit a single
 * object whose keyframes are installed by buildImageByAnimation. Every add method takes a
 * PermutationMode; its int result is the milliseconds the clip adds to a running linear timeline,
 * and it stays 0 in COMBINATION_MODE. Videos with audible audio are also appended to the audio
 * list.
 */
package com.rd.vecore.utils.aefragment;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.rd.vecore.models.AnimationGroup;
import com.rd.vecore.models.AnimationObject;
import com.rd.vecore.models.AspectRatioFitMode;
import com.rd.vecore.models.FlipType;
import com.rd.vecore.models.MediaObject;
import com.rd.vecore.models.MediaType;
import com.rd.vecore.models.MusicFilterType;
import com.rd.vecore.models.PermutationMode;
import com.rd.vecore.models.VisualFilterConfig;
import com.rd.vecore.utils.MiscUtils;
import com.rd.xpk.editor.modal.AudioObject;
import com.rd.xpk.editor.modal.ImageObject;
import com.rd.xpk.editor.modal.M;
import com.rd.xpk.editor.modal.M.AnimationType;
import com.rd.xpk.editor.modal.M.Interpolation;
import com.rd.xpk.editor.modal.PointQuad;
import com.rd.xpk.editor.modal.VideoObject;
import com.rd.xpk.editor.modal.VisualM;

import java.util.List;

/**
 * 用于将 MediaObject 转换至  ImageObject ,VideoObject
 */
public class MediaObjectConverter {


    /**
     * Builds one ImageObject for mediaObject and appends it to visualMObjs. applyImageSettings
     * first sets placement, clip, trim and a provisional timeline; the mode branch below then
     * replaces the timeline range. The result is 0 in COMBINATION_MODE. Otherwise it is the line
     * duration in ms, or the intrinsic duration when there is none, minus endTrim; for example a
     * 3.0 line duration with endTrim 200 returns 2800.
     */
    public static int addImage(Context context, List<VisualM> visualMObjs, PermutationMode mode, MediaObject mediaObject,
                               int nTimelineFix, int lastduration, int endTrim, boolean cacheModel, boolean bindToRatio, Rect dstRect) {
        // This converted intrinsic length is what the ImageObject is constructed with. It is also
        // the value the lastduration cap in the linear branch compares against.
        int duration = toMillis(mediaObject.getIntrinsicDuration());
        ImageObject image = new ImageObject(mediaObject.getMediaPath(),
                duration, mediaObject.getWidthInternal(), mediaObject.getHeightInternal());
        // Background visibility is always copied, but the background filter and its parameter are
        // only pushed when the background is visible.
        image.setBackgroundVisiable(mediaObject.isBackgroundVisiable());
        if (mediaObject.isBackgroundVisiable())
            image.setBackgroundFilterType(mediaObject.getBackgroundFilterType(),
                    mediaObject.getBackgroundFilterParam());

        // The last argument tells applyImageSettings it is in combined mode, which lets an empty
        // show rect default to the full frame under KEEP_ASPECTRATIO.
        applyImageSettings(context, image, mediaObject, bindToRatio, dstRect, mode == PermutationMode.COMBINATION_MODE);

        int nTimelineTotal = 0;

        if (mode == PermutationMode.COMBINATION_MODE) {
            // Runs after applyImageSettings, so it overrides the fit-derived layout mode and any
            // default image animation with layout 0 and a static animation.
            image.setLayoutMode(0);
            image.setAnimationType(AnimationType.MO_ANIMATION_TYPE_STATIC);
            // With cacheModel the timeline range is forced to 0..0, whatever timeline the media
            // carries.
            if (cacheModel) {
                image.setTimelineRange(0, 0);
            } else {
                // A negative start, or an end not after the start, counts as no timeline; the
                // image then spans 0 to the media duration. For example, from 2.0 and to 2.0 falls
                // back to 0..duration.
                if (mediaObject.getTimelineFrom() < 0 || mediaObject.getTimelineTo() <= mediaObject.getTimelineFrom()) {
                    image.setTimelineRange(0, toMillis(mediaObject.getDuration()));
                } else {
                    image.setTimelineRange(toMillis(mediaObject.getTimelineFrom()), toMillis(mediaObject.getTimelineTo()));
                }
            }
        } else {
            // A lastduration of 0 turns the cap off. Example: lastduration 10000, nTimelineFix
            // 4000 and duration 8000 gives 8000 > 6000, so the time range is cut to 0..6000.
            if (lastduration != 0
                    && duration > lastduration - nTimelineFix)
                // 持续时间不允许大于最大时间，再次限制时间
                image.setTimeRange(0, lastduration - nTimelineFix);

            if (cacheModel) {
                image.setTimelineRange(0, 0);
            } else {
                if (mediaObject.getTimelineFrom() < 0 || mediaObject.getTimelineTo() <= mediaObject.getTimelineFrom()) {
                    // Unlike combination mode, an unusable media timeline leaves the linear image
                    // with an empty 0..0 timeline range rather than the full duration.
                    image.setTimelineRange(0, 0);
                } else {
                    image.setTimelineRange(toMillis(mediaObject.getTimelineFrom()), toMillis(mediaObject.getTimelineTo()));
                }
            }
            float time = mediaObject.getLineDuration();
            // Example: with no line duration and an intrinsic duration of 5000 ms, an endTrim of
            // 500 yields a contribution of 4500.
            nTimelineTotal = ((time > 0) ? toMillis(time) : image.getIntrinsicDuration()) - endTrim;
        }
        visualMObjs.add(image);
        return nTimelineTotal;
    }


    /**
     * Delegates to TimeUtils.toMillis. Elsewhere in this file the same float times are turned into
     * milliseconds inline by multiplying by 1000 and casting.
     */
    private static int toMillis(float time) {
        return TimeUtils.toMillis(time);
    }


    /**
     * 设置音频滤镜类型
     */
    public static void applyAudioFilter(AudioObject audioObject, MediaObject mediaObject, MusicFilterType musicFilterType) {
        // The media's own filter takes precedence over the caller's default, and
        // MUSIC_FILTER_NORMAL is used when both are null. The engine receives the enum ordinal, so
        // the order of the MusicFilterType constants matters.
        MusicFilterType temp = mediaObject.getMusicFilterType();
        if (temp != null) {
            musicFilterType = temp;
        }
        if (musicFilterType != null) {
            audioObject.setAudioFilterType(musicFilterType.ordinal());
        } else {
            audioObject.setAudioFilterType(MusicFilterType.MUSIC_FILTER_NORMAL.ordinal());
        }
    }

    /**
     * Same precedence and ordinal rule as the AudioObject overload, applied to a video's own audio
     * track.
     */
    public static void applyAudioFilter(VideoObject videoObject, MediaObject mediaObject, MusicFilterType musicFilterType) {
        MusicFilterType temp = mediaObject.getMusicFilterType();
        if (temp != null) {
            musicFilterType = temp;
        }
        if (musicFilterType != null) {
            videoObject.setAudioFilterType(musicFilterType.ordinal());
        } else {
            videoObject.setAudioFilterType(MusicFilterType.MUSIC_FILTER_NORMAL.ordinal());
        }
    }

    /**
     * 创建Video视频素材
     */
    public static int addVideo(Context context, List<VisualM> visualMObjs, List<VideoObject> audioObjs,
                               PermutationMode mode, MediaObject mediaObject,
                               int nTimelineFix, int lastduration, int endTrim, boolean cacheModel, boolean bindToRatio,
                               int movieAudioMixEnd, Rect dstRect, MusicFilterType musicFilterType) {
        // addVideo follows addImage's shape, but it also applies speed, mix factor, decoder choice
        // and audio routing. It applies the lastduration cap in both modes, and it may enable
        // repeat. The VideoObject is built with the intrinsic duration converted here.
        int duration = toMillis(mediaObject.getIntrinsicDuration());

        VideoObject video = new VideoObject(mediaObject.getMediaPath(), duration,
                mediaObject.getWidthInternal(), mediaObject.getHeightInternal(), mediaObject.isHasAudio());
        // Placement and timeline defaults come first; the speed, mix and audio settings that
        // follow do not touch placement.
        applyImageSettings(context, video, mediaObject, bindToRatio, dstRect, mode == PermutationMode.COMBINATION_MODE);
        video.setSpeed(mediaObject.getSpeed());
        video.setBackgroundVisiable(mediaObject.isBackgroundVisiable());
        if (mediaObject.isBackgroundVisiable())
            video.setBackgroundFilterType(mediaObject.getBackgroundFilterType(),
                    mediaObject.getBackgroundFilterParam());
        video.setMixFactor(mediaObject.getMixFactor());
        video.setSpeed(mediaObject.getSpeed());
        video.enableForceSW(mediaObject.isForceSWDecoder());
        // Audio type 2 is chosen for an independent mix factor and 0 otherwise. It is forced to 2
        // further down whenever the audio is present and not muted.
        video.setAudioType(mediaObject.isIndependentMixFactor() ? 2 : 0);
        int nTimelineTotal = 0;

        if (mode == PermutationMode.COMBINATION_MODE) {
            video.setLayoutMode(0);
            video.setAnimationType(AnimationType.MO_ANIMATION_TYPE_STATIC);
            if (cacheModel) {
                video.setTimelineRange(0, 0);
            } else {
                // A positive line duration sets both ranges: the timeline comes from the media
                // timeline, and the source range runs from trimStart for line-duration seconds.
                // For example, trimStart 1.5 and line duration 4 give a time range of 1500..5500.
                float time = mediaObject.getLineDuration();
                if (time > 0) {
                    video.setTimelineRange(toMillis(mediaObject.getTimelineFrom()), toMillis(mediaObject.getTimelineTo()));
                    video.setTimeRange(toMillis(mediaObject.getTrimStart()), toMillis(mediaObject.getTrimStart() + time));
                } else {
                    // Without a line duration the combined video fills 0 to the media duration;
                    // the linear branch below instead leaves 0..0.
                    video.setTimelineRange(0, toMillis(mediaObject.getDuration()));
                }
            }
        } else {
            if (cacheModel) {
                video.setTimelineRange(0, 0);
            } else {
                float time = mediaObject.getLineDuration();
                if (time > 0) {
                    video.setTimelineRange(toMillis(mediaObject.getTimelineFrom()), toMillis(mediaObject.getTimelineTo()));
                    video.setTimeRange(toMillis(mediaObject.getTrimStart()), toMillis(mediaObject.getTrimStart() + time));
                } else {
                    video.setTimelineRange(0, 0);
                }
            }
        }
        // 如果最终时间启用，先启用最终时间，当超过最终时间，自动调整Video的 TimeRange
        if (lastduration != 0
                && video.getDuration() + nTimelineFix > lastduration) {
            // Keeps the current start and shortens only the end. Example: time start 1000,
            // duration 5000, nTimelineFix 7000 and lastduration 10000 gives 12000 > 10000, so the
            // range becomes 1000..4000.
            video.setTimeRange(video.getTimeStart(), video.getTimeStart() + lastduration - nTimelineFix);
        }
        // 是否启用音频音效
        if (mediaObject.isHasAudio()) {
            // The mute flag is applied to every video that has audio. Only unmuted ones get audio
            // type 2, the resolved audio filter and the mix factor, and only they are added to
            // audioObjs.
            video.setAudioMute(mediaObject.isAudioMute());
            if (!mediaObject.isAudioMute()) {// 未设置为静音音频
                video.setAudioType(2);
                applyAudioFilter(video, mediaObject, musicFilterType);
                video.setMixFactor(mediaObject.getMixFactor());
                audioObjs.add(video);
            }
        }
        if (mode == PermutationMode.LINEAR_MODE) {// 线性模式
            // Uses getDuration after the lastduration cap has been applied, so a capped video
            // contributes the shortened length minus endTrim.
            nTimelineTotal += video.getDuration() - endTrim ;
        }

        // Runs last, so it sees the final timeline range.
        applyRepeat(video, mediaObject);

        visualMObjs.add(video);
        return nTimelineTotal;
    }


    private static void applyRepeat(VideoObject video, MediaObject mediaObject) {
        // Repeat is switched on only when the timeline range is non-empty and the media asks for
        // it. A 0..0 timeline from cacheModel, or from linear mode without a line duration, never
        // repeats, and an existing repeat flag is never cleared here.
        if (video.getTimelineFrom() < video.getTimelineTo() && mediaObject.isEnableRepeat()) {
            video.enableRepeat(true);
        }
    }


    /**
     * 创建组合类型的图片视频
     */
    public static int addAnimatedImages(List<VisualM> visualMObjs, PermutationMode mode, MediaObject mediaObject,
                                        AnimationGroup theme, int lastduration, int endTrim, boolean bUseAbsolutionDuration, int nTimelineFix, int movieAnimMixEnd, Rect dstRect) {
        // Emits one ImageObject per segment between consecutive keyframes, then possibly a tail
        // segment reaching to the line end. The keyframe list must be non-empty, because index 0
        // and the last index are read unconditionally.
        List<AnimationObject> list = theme.getAnimationObjectList();
        int nGroupCnt = list.size();
        AnimationObject startObject = list.get(0);
        int errorObject = 0;
        // A first keyframe at time 0 becomes the segment start and the loop begins at index 1.
        // Otherwise a synthetic keyframe at 0 is the start and index 0 is processed. Keyframes
        // 0,2,5 and 2,5 therefore both give segments 0–2 and 2–5.
        if (startObject.getAtTime() == 0) {
            errorObject = 1;
        } else {
            startObject = new AnimationObject(0);
        }
        int nTimelineTotal = 0;
        boolean isBreak = false;
        for (int i = errorObject; i < nGroupCnt; i++) {
            AnimationObject item = list.get(i);
            float time = mediaObject.getLineDuration();
            // Stops at the first keyframe whose time is not positive, or that lies past a positive
            // media line duration; segments already added are kept. Example: line duration 4 and
            // keyframes 2 then 5 keep only the 0–2 segment.
            if (item.getAtTime() <= 0 || (time > 0 && item.getAtTime() > time)) {
                Log.e("ApplyTimeEffectHandler", "createRectFImage: please check Image AnimationObject.setAtTime(float)！" + item + "  " + mediaObject.getTimelineFrom() + "<>" + mediaObject.getTimelineTo() + "   " + time);
                break;
            }
            // Each segment is a separate ImageObject over the same file with the full intrinsic
            // duration; only its animation points and timeline differ.
            ImageObject image = new ImageObject(mediaObject.getMediaPath(), (int) (mediaObject.getIntrinsicDuration() * 1000.0F), mediaObject.getWidthInternal(), mediaObject.getHeightInternal());

            // The segment's motion is defined by the from and to keyframes mapped into dstRect.
            TimeUtils.applyAnimationPoints(image, mediaObject, startObject, item, dstRect);
            image.setBackgroundVisiable(mediaObject.isBackgroundVisiable());
            if (mediaObject.isBackgroundVisiable())
                image.setBackgroundFilterType(mediaObject.getBackgroundFilterType(),
                        mediaObject.getBackgroundFilterParam());

            if (mode == PermutationMode.COMBINATION_MODE) {
                // A true result means the segment would start at or after its allowed window. The
                // image is then dropped, and isBreak also suppresses the tail segment.
                isBreak = fixCombinedTimeline(image, mediaObject, theme, startObject, item, bUseAbsolutionDuration);
                if (isBreak)
                    break;
            } else {
                // Same cap as addImage: a nonzero lastduration limits the source range to
                // lastduration minus nTimelineFix.
                if (lastduration != 0
                        && image.getIntrinsicDuration() > lastduration - nTimelineFix)
                    // 持续时间不允许大于最大时间，再次限制时间
                    image.setTimeRange(0, lastduration - nTimelineFix);
                // Absolute mode uses keyframe times directly. Otherwise they are offset by the
                // media's timelineFrom when a line duration exists, else by movieAnimMixEnd ms.
                // For example, timelineFrom 3.0 with keyframes 1 and 2.5 gives 4000..5500.
                if (bUseAbsolutionDuration) {
                    image.setTimelineRange(toMillis(startObject.getAtTime()), toMillis(item.getAtTime()));
                } else {
                    if (mediaObject.getLineDuration() > 0) {
                        image.setTimelineRange(toMillis(mediaObject.getTimelineFrom() + startObject.getAtTime()),
                                toMillis(mediaObject.getTimelineFrom() + item.getAtTime()));
                    } else {
                        image.setTimelineRange(toMillis(startObject.getAtTime()) + movieAnimMixEnd,
                                toMillis(item.getAtTime()) + movieAnimMixEnd);
                    }
                }
                // Example: a keyframe gap of 1.5 with endTrim 100 adds 1400. A non-positive gap
                // falls back to the intrinsic duration.
                float nTimelineAdd = item.getAtTime() - startObject.getAtTime();
                nTimelineTotal += ((nTimelineAdd > 0) ? toMillis(nTimelineAdd) : image.getIntrinsicDuration()) - endTrim ;
            }
            visualMObjs.add(image);
            // Chaining the start to the current keyframe makes each segment begin where the
            // previous one ended.
            startObject = item;
        }

        {
            // The tail segment runs from the keyframe where the loop stopped to lineTo. lineTo is
            // the theme line duration, else the media line duration, else the intrinsic duration.
            // Example: keyframes 0 and 2, with no line durations and an intrinsic duration of 6,
            // give a 2–6 tail.
            AnimationObject lastobject = list.get(nGroupCnt - 1);
            float atTime = lastobject.getAtTime();
            float lineTo = theme.getLineDuration();
            float time = mediaObject.getLineDuration();
            if (time <= 0) time = mediaObject.getIntrinsicDuration();
            if (lineTo <= 0) lineTo = time;
            // No tail is made after a combined-mode break, or when the last keyframe already
            // reaches lineTo.
            if (!isBreak && atTime > 0 && atTime < lineTo) {
                AnimationObject toObject = new AnimationObject(lineTo);
                ImageObject animationImage = new ImageObject(mediaObject.getMediaPath(),
                        toMillis(mediaObject.getIntrinsicDuration()), mediaObject.getWidthInternal(), mediaObject.getHeightInternal());
                TimeUtils.applyAnimationPoints(animationImage, mediaObject, startObject, toObject, dstRect);
                animationImage.setBackgroundVisiable(mediaObject.isBackgroundVisiable());
                if (mediaObject.isBackgroundVisiable())
                    animationImage.setBackgroundFilterType(mediaObject.getBackgroundFilterType(),
                            mediaObject.getBackgroundFilterParam());
                if (mode == PermutationMode.COMBINATION_MODE) {
                    isBreak = fixCombinedTimeline(animationImage, mediaObject, theme, startObject, toObject, bUseAbsolutionDuration);
                } else {
                    if (lastduration != 0
                            && animationImage.getIntrinsicDuration() > lastduration - nTimelineFix) {
                        animationImage.setTimeRange(0, lastduration - nTimelineFix);
                    }
                    if (bUseAbsolutionDuration) {
                        animationImage.setTimelineRange(toMillis(startObject.getAtTime()), toMillis(toObject.getAtTime()));
                    } else {
                        if (mediaObject.getLineDuration() > 0) {
                            animationImage.setTimelineRange(toMillis(mediaObject.getTimelineFrom() + startObject.getAtTime()),
                                    toMillis(mediaObject.getTimelineFrom() + toObject.getAtTime()));
                        } else {
                            animationImage.setTimelineRange(toMillis(startObject.getAtTime()) + movieAnimMixEnd,
                                    toMillis(toObject.getAtTime()) + movieAnimMixEnd);
                        }
                    }
                    float nTimelineAdd = toObject.getAtTime() - startObject.getAtTime();
                    nTimelineTotal += ((nTimelineAdd > 0) ? toMillis(nTimelineAdd) : animationImage.getIntrinsicDuration()) - endTrim;
                }
                // In combined mode the tail is added only if fixCombinedTimeline accepted it;
                // linear mode always adds it.
                if (!isBreak) {
                    visualMObjs.add(animationImage);
                }
            }
        }
        return nTimelineTotal;
    }


    /**
     * 修复组合视频动画时间轴
     *
     * @return 出现异常需要中断时返回 true
     */
    private static boolean fixCombinedTimeline(ImageObject object, MediaObject parentMedia,
                                               AnimationGroup parentTheme,
                                               AnimationObject fromItem, AnimationObject toItem, boolean bUseAbsolutionDuration) {
        // Places a combined-mode segment inside its parent media's timeline and returns true when
        // the segment would start at or past the end of its window. nPStart is the width of the
        // media timeline, against which the theme's group window is checked.
        float nPStart = parentMedia.getTimelineTo() - parentMedia.getTimelineFrom();
        float nGStart = parentTheme.getLineFrom();
        float nGTo = parentTheme.getLineTo();
        // The group window is used when 0 <= lineFrom < lineTo <= the media timeline span.
        // Example: media timeline 10..20 and group 2..6, not absolute, give a window of 12..16.
        // Keyframes 1 to 3 map to 13..15 and 1 to 5 are clipped to 13..16; a start keyframe of 4
        // gives 16 >= 16 and breaks.
        if (nGStart >= 0 && nGStart < nGTo && nGTo <= nPStart) {
            float xStart, xTo;
            if (bUseAbsolutionDuration) {
                // In absolute mode the window stays relative to zero; for example group 2..6
                // becomes 2..min(span, 6).
                xStart = nGStart;
                xTo = Math.min(nPStart, nGTo);
            } else {
                xStart = nGStart + parentMedia.getTimelineFrom();
                xTo = Math.min(parentMedia.getTimelineTo(), nGTo + parentMedia.getTimelineFrom());
            }
            float propertyStart = xStart + fromItem.getAtTime();
            float propertyTo = Math.min(xTo, xStart + toItem.getAtTime());
            if (propertyStart >= xTo) {
                Log.e("ApplyTimeEffectHandler", "fixImageCombination: exception: target childAnimMedia:" + propertyStart + "<>" + propertyTo
                        + "  group:" + xStart + "<>" + xTo + " " + parentTheme + " parentMedia :" + parentMedia.getTimelineFrom()
                        + "<>" + parentMedia.getTimelineTo() + " object:" + toItem);
                return true;
            }
            object.setTimelineRange(toMillis(propertyStart), toMillis(propertyTo));
        } else if (parentMedia.getTimelineFrom() < parentMedia.getTimelineTo()) {
            // Without a valid group window, keyframes are offset by the media's timelineFrom and
            // clipped at timelineTo. Example: timeline 10..20 with keyframes 8 to 12 gives 18..20,
            // while a start keyframe of 10 reaches 20 and breaks.
            float propertyStart = parentMedia.getTimelineFrom() + fromItem.getAtTime();
            float propertyTo = Math.min(parentMedia.getTimelineTo(), parentMedia.getTimelineFrom() + toItem.getAtTime());
            if (propertyStart >= parentMedia.getTimelineTo()) {
                Log.e("ApplyTimeEffectHandler", "fixImageCombination:xx exception:  target childAnimMedia 222:"
                        + propertyStart + "<>" + propertyTo
                        + "  group:"
                        + parentTheme
                        + " parentMedia :" + parentMedia.getTimelineFrom()
                        + "<>" + parentMedia.getTimelineTo() + " object:" + toItem + " start:" + fromItem);
                return true;
            }
            // Absolute mode still runs the overflow check above, but it writes the raw keyframe
            // times rather than the offset ones.
            if (bUseAbsolutionDuration) {
                object.setTimelineRange(toMillis(fromItem.getAtTime()), toMillis(toItem.getAtTime()));
            } else {
                object.setTimelineRange(toMillis(propertyStart), toMillis(propertyTo));
            }
        } else {
            // With no usable media timeline either, the raw keyframe times become the timeline
            // range.
            object.setTimelineRange(toMillis(fromItem.getAtTime()), toMillis(toItem.getAtTime()));
        }
        return false;
    }


    /**
     * 创建组合的视频动画
     */
    public static int addAnimatedVideos(List<VisualM> visualMObjs, List<VideoObject> audioObjs, PermutationMode mode,
                                        MediaObject mediaObject, AnimationGroup theme, int nTimelineFix, int lastduration, int endTrim,
                                        boolean bUseAbsolutionDuration, int nTimelineToTotal, Rect dstRect) {
        // The video counterpart of addAnimatedImages. It emits one VideoObject per keyframe
        // segment plus an optional tail, applies the lastduration cap in both modes, and routes
        // audio per segment. A keyframe past the media line duration does not stop the loop here;
        // only non-positive times do.
        List<AnimationObject> list = theme.getAnimationObjectList();
        int nGroupCnt = list.size();
        // The same start-keyframe rule as the image version applies: a first keyframe at 0 is
        // consumed as the start, otherwise a synthetic keyframe at 0 is used.
        AnimationObject startObject = list.get(0);
        boolean errorObject = false;
        if (startObject.getAtTime() == 0) {
            errorObject = true;
        } else {
            startObject = new AnimationObject(0);
        }

        int nTimelineTotal = 0;
        boolean isBreak = false;
        for (int i = errorObject ? 1 : 0; i < nGroupCnt; i++) {
            AnimationObject item = list.get(i);
            if (item.getAtTime() <= 0) {
                Log.e("ApplyTimeEffectHandler", "createRectFVideo: please check video AnimationObject.setAtTime(float)！");
                break;
            }
            // Segments are constructed from the media's duration rather than the intrinsic
            // duration the image segments use.
            VideoObject videoObject = new VideoObject(mediaObject.getMediaPath(), (int)(mediaObject.getDuration() * 1000.0F), mediaObject.getWidthInternal(), mediaObject.getHeightInternal(), mediaObject.isHasAudio());

            TimeUtils.applyAnimationPoints(videoObject, mediaObject, startObject, item, dstRect);

            videoObject.setBackgroundVisiable(mediaObject.isBackgroundVisiable());
            if (mediaObject.isBackgroundVisiable())
                videoObject.setBackgroundFilterType(mediaObject.getBackgroundFilterType(),
                        mediaObject.getBackgroundFilterParam());


            videoObject.setMixFactor(mediaObject.getMixFactor());
            videoObject.setSpeed(mediaObject.getSpeed());
            videoObject.enableForceSW(mediaObject.isForceSWDecoder());
            // Audio type follows the independent-mix flag as in addVideo. Unlike addVideo, it is
            // not raised to 2 later for unmuted audio, and no audio filter is set.
            videoObject.setAudioType(mediaObject.isIndependentMixFactor() ? 2 : 0);

            if (mode == PermutationMode.COMBINATION_MODE) {
                isBreak = fixCombinedTimeline(videoObject, mediaObject, theme, startObject, item, bUseAbsolutionDuration);
                if (isBreak)
                    break;
            } else {
                if (bUseAbsolutionDuration) {
                    videoObject.setTimelineRange(toMillis(startObject.getAtTime()), toMillis(item.getAtTime()));
                } else {
                    if (mediaObject.getLineDuration() > 0) {
                        videoObject.setTimelineRange(toMillis(mediaObject.getTimelineFrom() + startObject.getAtTime()),
                                toMillis(mediaObject.getTimelineFrom() + item.getAtTime()));
                    } else {
                        // In linear mode without a line duration, the keyframe times are shifted
                        // by nTimelineToTotal ms, the caller's running position.
                        videoObject.setTimelineRange(toMillis(startObject.getAtTime()) + nTimelineToTotal,
                                toMillis(item.getAtTime()) + nTimelineToTotal);
                    }
                }
                // The contribution is the segment's timeline width minus endTrim. For example, a
                // 4000..5500 timeline with endTrim 100 adds 1400.
                nTimelineTotal += videoObject.getTimelineTo() - videoObject.getTimelineFrom() - endTrim;
            }

            // The cap is checked after the timeline is set and changes only the source range, so
            // the timeline width already counted is not reduced.
            if (lastduration != 0
                    && videoObject.getDuration() + nTimelineFix > lastduration) {
                videoObject.setTimeRange(videoObject.getTimeStart(), videoObject.getTimeStart() + lastduration - nTimelineFix);
            }
            visualMObjs.add(videoObject);
            // A muted theme forces every segment silent and keeps it out of audioObjs. Otherwise
            // the media's own mute decides, and only unmuted segments are added to the audio list.
            if (mediaObject.isHasAudio()) {
                if (!theme.isAudioMute()) {
                    videoObject.setAudioMute(mediaObject.isAudioMute());
                    if (!mediaObject.isAudioMute()) {// 未设置为静音音频
                        videoObject.setMixFactor(mediaObject.getMixFactor());
                        audioObjs.add(videoObject);
                    }
                } else {
                    videoObject.setAudioMute(true);
                }
            }
            startObject = item;
        }

        {
            AnimationObject lastobject = list.get(nGroupCnt - 1);
            float atTime = lastobject.getAtTime();
            float lineTo = theme.getLineDuration();
            // The tail end defaults to the media line duration when positive, else to the media
            // duration. This value also becomes the tail video's constructed duration.
            float time = mediaObject.getLineDuration() > 0 ? mediaObject.getLineDuration() : mediaObject.getDuration();
            if (lineTo <= 0) lineTo = time;
            if (!isBreak && atTime > 0 && atTime < lineTo) {
                // When the theme has a positive lineTo, the tail ends at the smaller of the media
                // line duration and that lineTo. Example: theme lineTo 8 with line duration 6 ends
                // at 6. With a media line duration of 0 this is not positive, and the check below
                // returns.
                AnimationObject toObject = (lineTo > 0) ? new AnimationObject(theme.getLineTo() > 0 ? Math.min(mediaObject.getLineDuration(), theme.getLineTo()) : lineTo) : new AnimationObject(mediaObject.getDuration());
                // Returning here skips the tail entirely and hands back the total accumulated by
                // the loop.
                if (toObject.getAtTime() <= 0)
                    return nTimelineTotal;
                VideoObject animationVideo = new VideoObject(mediaObject.getMediaPath(), (int) (time * 1000.0F), mediaObject.getWidthInternal(),
                        mediaObject.getHeightInternal(), mediaObject.isHasAudio());
                TimeUtils.applyAnimationPoints(animationVideo, mediaObject, startObject, toObject, dstRect);
                animationVideo.setBackgroundVisiable(mediaObject.isBackgroundVisiable());

                if (mediaObject.isBackgroundVisiable()) {
                    animationVideo.setBackgroundFilterType(mediaObject.getBackgroundFilterType(), mediaObject.getBackgroundFilterParam());
                }
                animationVideo.setMixFactor(mediaObject.getMixFactor());
                animationVideo.setSpeed(mediaObject.getSpeed());
                animationVideo.enableForceSW(mediaObject.isForceSWDecoder());
                animationVideo.setAudioType(mediaObject.isIndependentMixFactor() ? 2 : 0);
                // The tail gets the same timeline rules as the loop segments, with toObject as the
                // end keyframe.
                if (mode == PermutationMode.COMBINATION_MODE) {
                    isBreak = fixCombinedTimeline(animationVideo, mediaObject, theme, startObject, toObject, bUseAbsolutionDuration);
                } else {
                    if (bUseAbsolutionDuration) {
                        animationVideo.setTimelineRange(toMillis(startObject.getAtTime()), toMillis(toObject.getAtTime()));
                    } else {
                        if (mediaObject.getLineDuration() > 0) {
                            animationVideo.setTimelineRange(toMillis(mediaObject.getTimelineFrom() + startObject.getAtTime()),
                                    toMillis(mediaObject.getTimelineFrom() + toObject.getAtTime()));
                        } else {
                            animationVideo.setTimelineRange(toMillis(startObject.getAtTime()) + nTimelineToTotal, toMillis(toObject.getAtTime()) + nTimelineToTotal);
                        }
                    }
                    nTimelineTotal += animationVideo.getTimelineTo() - animationVideo.getTimelineFrom() - endTrim;
                }
                if (lastduration != 0
                        && animationVideo.getDuration() + nTimelineFix > lastduration) {
                    // 持续时间不允许大于最大时间，再次限制时间
                    animationVideo.setTimeRange(animationVideo.getTimeStart(), animationVideo.getTimeStart() + lastduration - nTimelineFix);
                }
                // A combined-mode break discards the tail before it is added to either list.
                if (!isBreak) {
                    visualMObjs.add(animationVideo);
                    if (mediaObject.isHasAudio()) {
                        if (!theme.isAudioMute()) {
                            animationVideo.setAudioMute(mediaObject.isAudioMute());
                            if (!mediaObject.isAudioMute()) {// 未设置为静音音频
                                animationVideo.setMixFactor(mediaObject.getMixFactor());
                                audioObjs.add(animationVideo);
                            }
                        } else {
                            animationVideo.setAudioMute(true);
                        }
                    }
                }
            }
        }

        return nTimelineTotal;
    }

    /**
     * 创建图片矩阵框
     */

    public static int addPointFImage(List<VisualM> visualMObjs, PermutationMode mode, MediaObject mediaObject, AnimationGroup theme,
                                     int lastduration, int endTrim, boolean bUseAbsolutionDuration, int nTimelineFix, int movieAnimMixEnd, Rect dstRect) {

        // Creates a single ImageObject that follows all keyframes of the theme, rather than one
        // object per segment. buildImageByAnimation installs the quads, clip, time range and
        // filters before the timeline is chosen here.
        ImageObject image = new ImageObject(mediaObject.getMediaPath(), toMillis(mediaObject.getIntrinsicDuration()), mediaObject.getWidthInternal(), mediaObject.getHeightInternal());
        buildImageByAnimation(image, mediaObject, theme, dstRect);

        image.setBackgroundVisiable(mediaObject.isBackgroundVisiable());
        if (mediaObject.isBackgroundVisiable()) {
            image.setBackgroundFilterType(mediaObject.getBackgroundFilterType(), mediaObject.getBackgroundFilterParam());
        }

        int nTimelineTotal = 0;
        if (mode == PermutationMode.COMBINATION_MODE) {
            image.setLayoutMode(0);
            float nGStart = theme.getLineFrom();
            float nGTo = theme.getLineTo();
            // A valid group window places the image exactly on it. Example: media timeline 5..15
            // and group 1..4 give 6000..9000, or 1000..4000 in absolute mode.
            if (nGStart >= 0 && nGStart < nGTo && nGTo <= mediaObject.getTimelineTo() - mediaObject.getTimelineFrom()) {
                if (bUseAbsolutionDuration)
                    image.setTimelineRange(toMillis(nGStart), toMillis(nGTo));
                else
                    image.setTimelineRange(toMillis(nGStart + mediaObject.getTimelineFrom()),
                            toMillis(nGTo + mediaObject.getTimelineFrom()));
            } else {
                // Without a valid window, absolute mode gets an empty 0..0 timeline. Otherwise the
                // media timeline is used when a line duration exists, else 0 to the media
                // duration.
                if (mediaObject.getLineDuration() > 0) {
                    if (bUseAbsolutionDuration) {
                        image.setTimelineRange(0, 0);
                    } else {
                        image.setTimelineRange(toMillis(mediaObject.getTimelineFrom()), toMillis(mediaObject.getTimelineTo()));
                    }
                } else {
                    if (bUseAbsolutionDuration) {
                        image.setTimelineRange(0, 0);
                    } else {
                        image.setTimelineRange(0, toMillis(mediaObject.getDuration()));
                    }
                }
            }
        } else {
            // In linear mode the source range is capped first; the timeline below then uses the
            // intrinsic or capped duration.
            if (lastduration != 0
                    && image.getIntrinsicDuration() > (lastduration - nTimelineFix)) {
                image.setTimeRange(0, lastduration - nTimelineFix);
            }
            if (bUseAbsolutionDuration) {
                image.setTimelineRange(0, image.getIntrinsicDuration());

            } else {
                if (mediaObject.getLineDuration() > 0) {
                    image.setTimelineRange(toMillis(mediaObject.getTimelineFrom()), toMillis(mediaObject.getTimelineTo()));
                } else {
                    // Without a line duration, the image is placed after the running position
                    // movieAnimMixEnd, for example 2000..2000+duration.
                    image.setTimelineRange(movieAnimMixEnd,
                            image.getDuration() + movieAnimMixEnd);
                }
            }
            float time = mediaObject.getLineDuration();
            // Like addImage, the line duration in ms or else the intrinsic duration, minus
            // endTrim.
            nTimelineTotal += ((time > 0) ? toMillis(time) : image.getIntrinsicDuration()) - endTrim;
        }
        // This logs at error level on every call, recording the final trim and timeline ranges for
        // inspection.
        Log.e("ApplyTimeEffectHandler", mode +" createPointFImage: nTimelineTotal:"+nTimelineTotal +" trim:"+image.getTimeStart()+"<>"+image.getTimeEnd()+">>line:>"+image.getTimelineFrom()+" < >"
                +image.getTimelineTo()+">>mo.line:"+mediaObject.getTimelineFrom() + "<>" +mediaObject.getTimelineTo()+">>"+image.getIntrinsicDuration());
        visualMObjs.add(image);
        return nTimelineTotal;
    }

    /**
     * 创建视频矩阵框
     */
    public static int addPointFVideo(List<VisualM> visualMObjs, List<VideoObject> audioObjs, PermutationMode mode, MediaObject mediaObject, AnimationGroup theme,
                                     int nTimelineFix, int lastduration, int endTrim,
                                     boolean bUseAbsolutionDuration, int nTimelineToTotal, Rect dstRect) {
        // The video form of addPointFImage: one VideoObject that follows all theme keyframes, with
        // speed, mix, decoder and audio routing, and the lastduration cap in both modes.
        VideoObject video = new VideoObject(mediaObject.getMediaPath(),
                (int) (mediaObject.getIntrinsicDuration() * 1000.0F), mediaObject.getWidthInternal(), mediaObject.getHeightInternal(), mediaObject.isHasAudio());

        // buildImageByAnimation skips setting the intrinsic duration for VideoObject instances, so
        // the value passed to the constructor here stays in force.
        buildImageByAnimation(video, mediaObject, theme, dstRect);
        video.setSpeed(mediaObject.getSpeed());

        video.setBackgroundVisiable(mediaObject.isBackgroundVisiable());

        if (mediaObject.isBackgroundVisiable()) {
            video.setBackgroundFilterType(mediaObject.getBackgroundFilterType(), mediaObject.getBackgroundFilterParam());
        }
        video.setMixFactor(mediaObject.getMixFactor());
        video.setSpeed(mediaObject.getSpeed());
        video.enableForceSW(mediaObject.isForceSWDecoder());
        video.setAudioType(mediaObject.isIndependentMixFactor() ? 2 : 0);
        if (mode == PermutationMode.COMBINATION_MODE) {
            video.setLayoutMode(0);

            float nGStart = theme.getLineFrom();
            float nGTo = theme.getLineTo();
            // Unlike addPointFImage, a valid group window is always offset by the media's
            // timelineFrom, whatever bUseAbsolutionDuration says.
            if (nGStart >= 0 && nGStart < nGTo && nGTo <= mediaObject.getTimelineTo() - mediaObject.getTimelineFrom()) {
                video.setTimelineRange(toMillis(nGStart + mediaObject.getTimelineFrom()), toMillis(nGTo + mediaObject.getTimelineFrom()));
            } else {
                // An unusable media timeline, with a negative start or an end not after the start,
                // falls back to 0 to the media duration.
                if (mediaObject.getTimelineFrom() < 0 || mediaObject.getTimelineTo() <= mediaObject.getTimelineFrom()) {
                    video.setTimelineRange(0, toMillis(mediaObject.getDuration()));
                } else {
                    video.setTimelineRange(toMillis(mediaObject.getTimelineFrom()), toMillis(mediaObject.getTimelineTo()));
                }
            }
        } else {
            if (bUseAbsolutionDuration) {
                video.setTimelineRange(0, video.getIntrinsicDuration());
            } else {
                if (mediaObject.getLineDuration() > 0) {
                    video.setTimelineRange(toMillis(mediaObject.getTimelineFrom()), toMillis(mediaObject.getTimelineTo()));
                } else {
                    // In linear mode without a line duration, the video starts at the caller's
                    // running position nTimelineToTotal and spans its duration.
                    video.setTimelineRange(nTimelineToTotal,
                            video.getDuration() + nTimelineToTotal);
                }
            }
        }
           int nTimelineTotal = 0;
        if (lastduration != 0
                && video.getDuration() + nTimelineFix > lastduration) {
            // As elsewhere, the start is kept and the end is pulled in, so that the duration plus
            // nTimelineFix fits within lastduration.
            video.setTimeRange(video.getTimeStart(), video.getTimeStart() + lastduration - nTimelineFix);
        }
        visualMObjs.add(video);
        if (mediaObject.isHasAudio()) {
            // A muted theme silences the video. Otherwise only unmuted media is added to
            // audioObjs, with its mix factor reapplied.
            if (!theme.isAudioMute()) {
                video.setAudioMute(mediaObject.isAudioMute());
                if (!mediaObject.isAudioMute()) {// 未设置为静音音频
                    video.setMixFactor(mediaObject.getMixFactor());
                    audioObjs.add(video);
                }
            } else {
                video.setAudioMute(true);
            }
        }

        if (mode == PermutationMode.LINEAR_MODE) {
            // The linear contribution is the capped duration in full; endTrim is not subtracted in
            // this method.
            nTimelineTotal += video.getDuration();
        }
        return nTimelineTotal;
    }

    /**
     * 绑定动画特效到图片素材中
     */
    private static void buildImageByAnimation(ImageObject image, MediaObject mediaObject, AnimationGroup theme, Rect dstRect) {


        // Turns the theme's keyframe list into the object's quad animation. The first keyframe is
        // always added; later ones are added only if they fall within the allowed length. The
        // method also derives the clip, angle, move interpolation, trim range, filters and mask.
        // The list must be non-empty and dstRect non-null, since both are read without checks.
        if (mediaObject.getMediaType() == MediaType.MEDIA_IMAGE_TYPE && mediaObject.isClearImageDefaultAnimation()) {
            image.setAnimationType(AnimationType.MO_ANIMATION_TYPE_STATIC);
        }

        List<AnimationObject> list = theme.getAnimationObjectList();
        AnimationObject objectExt;

        objectExt = list.get(0);
        // Keyframe corners are ratios of dstRect and are converted to pixels. Every corner must be
        // non-null, because toPixelPoint returns null for null input and the x and y fields are
        // read just below.
        PointF lt = toPixelPoint(objectExt.getLt(), dstRect);
        PointF rt = toPixelPoint(objectExt.getRt(), dstRect);
        PointF lb = toPixelPoint(objectExt.getLb(), dstRect);
        PointF rb = toPixelPoint(objectExt.getRb(), dstRect);
        PointQuad quad = new PointQuad(lt, rt, lb, rb);
        // Keyframe alpha is inverted onto a 0..100 scale; for example, alpha 0.75 becomes 25 and a
        // fully opaque 1.0 becomes 0.
        int img_alpha = (int) (100.0F - objectExt.getAlpha() * 100.0F);
        image.addShowQuad2AndTime(quad, toMillis(objectExt.getAtTime()), img_alpha);

        // The bounding box of the first quad supplies the width/height ratio used when the clip is
        // derived in KEEP_ASPECTRATIO_EXPANDING mode.
        float minX = Math.min(Math.min(lt.x, rt.x), Math.min(lb.x, rb.x));
        float maxX = Math.max(Math.max(lt.x, rt.x), Math.max(lb.x, rb.x));
        float minY = Math.min(Math.min(lt.y, rt.y), Math.min(lb.y, rb.y));
        float maxY = Math.max(Math.max(lt.y, rt.y), Math.max(lb.y, rb.y));
        RectF showRect = new RectF(minX, minY, maxX, maxY);
        Rect clip;
        // An explicit, non-empty clip rect on the media wins. Otherwise the fit mode decides:
        // expanding mode fills clip via M.getClipSrcRect from the internal size and the quad
        // ratio, KEEP_ASPECTRATIO clips the whole internal size, and any other mode clips the
        // whole reported width and height.
        if (mediaObject.getClipRectF() != null && !mediaObject.getClipRectF().isEmpty()) {
            clip = TimeUtils.toRect(mediaObject.getClipRectF());
        } else {

            if (mediaObject.getAspectRatioFitMode() == AspectRatioFitMode.KEEP_ASPECTRATIO_EXPANDING) {
                clip = new Rect();
                M.getClipSrcRect(mediaObject.getWidthInternal(),
                        mediaObject.getHeightInternal(),
                        showRect.width() / showRect.height(),
                        clip);
            } else if (mediaObject.getAspectRatioFitMode() == AspectRatioFitMode.KEEP_ASPECTRATIO) {
                RectF dstShowRectF = new RectF();
                TimeUtils.fitRect(showRect.width(), showRect.height(),
                        mediaObject.getWidthInternal() / ((float) mediaObject.getHeightInternal()), dstShowRectF);
                clip = new Rect(0, 0, mediaObject.getWidthInternal(), mediaObject.getHeightInternal());
            } else {
                clip = new Rect(0, 0, mediaObject.getWidth(), mediaObject.getHeight());
            }
        }

        int nGroupCnt = list.size();
        float nFoTime = mediaObject.getLineDuration();
        float time = theme.getLineDuration();
        float nFoTotal = 0;
        // The allowed length for later keyframes is the theme line duration, else the media line
        // duration, else the media duration. Keyframes beyond it are logged and skipped.
        if (time > 0) {
            nFoTotal = time;
        } else if (nFoTime > 0) {
            nFoTotal = nFoTime;
        } else {
            nFoTotal = mediaObject.getDuration();
        }
        // Ends as the time of the last accepted keyframe multiplied by the media speed. Example:
        // keyframes 0, 2, 4 and 9 with a bound of 5 and speed 2 give 8. It feeds the trim end
        // under theme trimming.
        float nTimelineTotal = list.get(nGroupCnt - 1).getAtTime() * mediaObject.getSpeed();
        AnimationObject fic = null;
        for (int i = 1; i < nGroupCnt; i++) {
            objectExt = list.get(i);
            PointF lt1, rt1, rb1, lb1;
            lt1 = toPixelPoint(objectExt.getLt(), dstRect);
            rt1 = toPixelPoint(objectExt.getRt(), dstRect);
            lb1 = toPixelPoint(objectExt.getLb(), dstRect);
            rb1 = toPixelPoint(objectExt.getRb(), dstRect);
            PointQuad quad1 = new PointQuad(lt1, rt1, lb1, rb1);
            img_alpha = (int) (100.0F - objectExt.getAlpha() * 100.0F);
            if (objectExt.getAtTime() <= nFoTotal) {
                nTimelineTotal = objectExt.getAtTime() * mediaObject.getSpeed();
                image.addShowQuad2AndTime(quad1, toMillis(objectExt.getAtTime()), img_alpha);
                // fic remembers the last accepted keyframe, whose clip rect becomes the end clip.
                fic = objectExt;
            } else {
                Log.e("ApplyTimeEffectHandler", "buildMediaByAnimPointF: time error： atTime:" + objectExt.getAtTime() + ">> mo:" + mediaObject.getIntrinsicDuration() + ">>" + nFoTotal);
            }
        }

        AnimationObject temp = list.get(0);
        // The start clip comes from the first keyframe and the end clip from the last accepted
        // keyframe, each only if its clip is valid; otherwise the media-derived clip is used. With
        // a single keyframe, fic stays null and the end clip is always the media one.
        image.setClipRectangle((temp != null && temp.clipIsValid())
                ? TimeUtils.toRect(new RectF(temp.getClipRect())) : new Rect(clip), (fic != null && fic.clipIsValid()) ? TimeUtils
                .toRect(new RectF(fic.getClipRect())) : new Rect(clip));

        image.setAngle(mediaObject.getAngleInternal());
        image.setLayoutMode(0);

        // objectExt now holds the final list entry, or the first entry when there is only one. Its
        // interpolation ordinal is mapped to the engine's Interpolation, so both enums must share
        // their order.
        if (objectExt != null && objectExt.getAnimationInterpolation() != null) {
            int interType = objectExt.getAnimationInterpolation().ordinal();
            image.setAnimationType(AnimationType.MO_ANIMATION_TYPE_MOVE,
                    Interpolation.valueOf(interType));
        } else {
            image.setAnimationType(AnimationType.MO_ANIMATION_TYPE_MOVE);
        }

        // Only images receive the intrinsic duration here; videos keep the duration they were
        // constructed with.
        if (!(image instanceof VideoObject) && mediaObject.getIntrinsicDuration() > 0)
            image.setIntrinsicDuration((int) (mediaObject.getIntrinsicDuration() * 1000.0F));

        // setTrimAndFlip writes the media's trim range into the time range as well as the flip.
        // The range set below then replaces that trim.
        setTrimAndFlip(image, mediaObject);

        // 如果theme 设置了时间，则要使用theme自定义的入场时间点
        float time1 = list.get(0).getAtTime() * mediaObject.getSpeed();
        // The source range starts at the first keyframe time times the speed, plus the media's
        // trimStart. Example: trimStart 1 and a first keyframe at 0 start at 1.0 seconds.
        time1 = time1 + mediaObject.getTrimStart();
        // Theme trimming applies only when its start is below its end and its end is within the
        // media duration. Example: media trimStart 1, theme trim 0.5..2 and nTimelineTotal 4 give
        // a range of 1500..7000.
        if (theme.getTrimStart() < theme.getTrimEnd() && theme.getTrimEnd() <= mediaObject.getDuration()) {
            image.setTimeRange(toMillis(time1 + theme.getTrimStart()), toMillis(mediaObject.getTrimStart() + nTimelineTotal + theme.getTrimEnd()));
        } else
            image.setTimeRange(toMillis(time1), toMillis(mediaObject.getTrimEnd()));



        // Filters on the last keyframe replace the media's filter list entirely. The first call of
        // each sequence passes true, and addFilterTypeFinished closes the sequence in both cases.
        AnimationObject lastObject = list.get(list.size() - 1);
        List<VisualFilterConfig> vfcList = lastObject.getVisualFilterConfigList();
        if (vfcList != null && vfcList.size() > 0) {
            int size = vfcList.size();
            for (int i = 0; i < size; i++) {
                VisualFilterConfig vfc = vfcList.get(i);
                image.addFilterType(vfc.getId(), vfc.build(), i == 0);
            }
        } else {
            List<VisualFilterConfig> filterList = mediaObject.getFilterList();
            for (int i = 0; filterList != null && i < filterList.size(); i++) {
                image.addFilterType(filterList.get(i).getId(), filterList.get(i).build(), i == 0);
            }
        }
        image.addFilterTypeFinished();
        // 将图片对象绑定到 MediaObject
        mediaObject.addBindedImageObjectInternal(image,  ((float) dstRect.width()) / dstRect.height());
        // This receives the timeline width as it stands at this point, before the calling add
        // method sets its own timeline range.
        image.setFadeInOut(image.getTimelineTo() - image.getTimelineFrom(), 0);
        // The mask is applied only when its file exists; the existence check runs without a
        // Context here, unlike applyImageSettings.
        if (mediaObject.getMaskObject() != null
                && MiscUtils.existsFile(null, mediaObject.getMaskObject().getMediaPath()))
            image.setGrayMediaFilePath(mediaObject.getMaskObject().getMediaPath(), 1, 255, null);
    }



    /**
     * Maps a ratio point into pixel space of pixelRect. Example: rect (100,50,500,350) and point
     * (0.5,0.25) give (300,125). Returns null if either argument is null.
     */
    public static PointF toPixelPoint(PointF preRatioPointF, Rect pixelRect) {
        if (preRatioPointF == null || pixelRect == null) return null;
        PointF pixelPoint = new PointF(pixelRect.left + preRatioPointF.x * pixelRect.width(),
                pixelRect.top + preRatioPointF.y * pixelRect.height());
        return pixelPoint;
    }

    /**
     * Same mapping for rectangles. For example, (0,0,1,1) over rect (100,50,500,350) returns
     * (100,50,500,350), the whole rect. Returns null if either argument is null.
     */
    public static RectF toPixelRect(RectF preRatioRectF, Rect pixelRect) {
        if (preRatioRectF == null || pixelRect == null) return null;
        int W = pixelRect.width();
        int H = pixelRect.height();
        RectF pixelP = new RectF(pixelRect.left + W * preRatioRectF.left,
                pixelRect.top + H * preRatioRectF.top,
                pixelRect.left + W * preRatioRectF.right,
                pixelRect.top + H * preRatioRectF.bottom);
        return pixelP;
    }

    /**
     * Shared setup used by addImage and addVideo. It applies the show area (rect or quad), layout
     * mode, clip, angle, intrinsic duration, trim, flip, a provisional timeline, aspect binding,
     * alpha, blending and the mask. The mode-specific code in the callers runs afterwards and may
     * override the layout and the timeline.
     */
    public static void applyImageSettings(Context context, ImageObject image, MediaObject mediaObject,
                                          boolean bindToRatio, Rect dstRect, boolean isCombinedMode) {
        if (mediaObject.getMediaType() == MediaType.MEDIA_IMAGE_TYPE
                && mediaObject.isClearImageDefaultAnimation()) {
            image.setAnimationType(AnimationType.MO_ANIMATION_TYPE_STATIC);
        }

        RectF showrect = null;
        PointQuad quad = null;
        boolean hasValidRect = false;
        // In rect mode an empty show rect becomes the full frame (0,0,1,1) for
        // KEEP_ASPECTRATIO_EXPANDING, and for KEEP_ASPECTRATIO only when combined. Any other empty
        // rect leaves hasValidRect false and showrect null.
        if (mediaObject.isShowByRectF()) {
            RectF showRect = mediaObject.getShowRectF();
            AspectRatioFitMode aspectRatioFitMode = mediaObject.getAspectRatioFitMode();
            if (aspectRatioFitMode == AspectRatioFitMode.KEEP_ASPECTRATIO_EXPANDING) {
                if (showRect == null || showRect.isEmpty()) {
                    showRect = new RectF(0, 0, 1, 1);
                }
            } else if (aspectRatioFitMode == AspectRatioFitMode.KEEP_ASPECTRATIO) {
                if (isCombinedMode && ((showRect == null || showRect.isEmpty()))) {
                    showRect = new RectF(0, 0, 1, 1);
                }
            }

            if (showRect != null && !showRect.isEmpty()) {
                hasValidRect = true;
                showrect = toPixelRect(showRect, dstRect);
            }
        } else {
            // Quad mode always counts as valid; its pixel bounding box is used as the show rect
            // when the clip is derived below.
            PointF lt = toPixelPoint(mediaObject.getLt(), dstRect);
            PointF rt = toPixelPoint(mediaObject.getRt(), dstRect);
            PointF lb = toPixelPoint(mediaObject.getLb(), dstRect);
            PointF rb = toPixelPoint(mediaObject.getRb(), dstRect);
            quad = new PointQuad(lt, rt, lb, rb);
            float minX = Math.min(Math.min(lt.x, rt.x), Math.min(lb.x, rb.x));
            float maxX = Math.max(Math.max(lt.x, rt.x), Math.max(lb.x, rb.x));
            float minY = Math.min(Math.min(lt.y, rt.y), Math.min(lb.y, rb.y));
            float maxY = Math.max(Math.max(lt.y, rt.y), Math.max(lb.y, rb.y));
            showrect = new RectF(minX, minY, maxX, maxY);
            hasValidRect = true;
        }


        // The layout mode is set here only when there is a show area; the clip-rect branch below
        // may overwrite it.
        if (hasValidRect) {
            if (mediaObject.getAspectRatioFitMode() == AspectRatioFitMode.KEEP_ASPECTRATIO) {
                // fit
                image.setLayoutMode(1);
            } else if (mediaObject.getAspectRatioFitMode() == AspectRatioFitMode.IGNORE_ASPECTRATIO) {
                // full
                image.setLayoutMode(0);
            } else {
                // clip
                image.setLayoutMode(2);
            }

        }

        //setClipRectangle
        Rect clip = null;
        RectF clipRectF = mediaObject.getClipRectF();
        // An explicit clip rect sets layout 1 when there is no show area and 0 when there is one,
        // replacing the fit-based choice. Its origin is truncated to int, and its width and height
        // are truncated and passed through MiscUtils.alignValue with 2.
        if (clipRectF != null && !clipRectF.isEmpty()) {
            if (!hasValidRect)
                image.setLayoutMode(1);
            else {
                image.setLayoutMode(0);
            }

            clip = new Rect();
            clip.left = (int) clipRectF.left;
            clip.top = (int) clipRectF.top;
            clip.right = clip.left + MiscUtils.alignValue((int) clipRectF.width(), 2);
            clip.bottom = clip.top + MiscUtils.alignValue((int) clipRectF.height(), 2);
        } else if (hasValidRect) {
            // Expanding mode lets MiscUtils.fixClipRect fill clip from the show rect and the media
            // size. KEEP_ASPECTRATIO instead keeps the whole media as clip and shrinks the show
            // rect to the fitted area inside it.
            if (mediaObject.getAspectRatioFitMode() == AspectRatioFitMode.KEEP_ASPECTRATIO_EXPANDING) {
                clip = new Rect();
                MiscUtils.fixClipRect(showrect, mediaObject.getWidth(), mediaObject.getHeight(), clip);
            } else if (mediaObject.getAspectRatioFitMode() == AspectRatioFitMode.KEEP_ASPECTRATIO) {
                RectF dstShowRectF = new RectF();
                TimeUtils.fitRect(showrect.width(), showrect.height(),
                        mediaObject.getWidthInternal() / ((float) mediaObject.getHeightInternal()), dstShowRectF);
                // The fitted rect is relative to the show rect's origin. Example: show rect
                // (100,100,500,400) with fit (0,25,400,275) becomes (100,125,500,375).
                showrect = new RectF(showrect.left + dstShowRectF.left, showrect.top + dstShowRectF.top,
                        showrect.left + dstShowRectF.right, showrect.top + dstShowRectF.bottom);
                clip = new Rect(0, 0, mediaObject.getWidth(), mediaObject.getHeight());
            } else {
                clip = new Rect(0, 0, mediaObject.getWidth(), mediaObject.getHeight());
            }

        }

        // When rect mode found no usable rect, showrect and clip are still null at this point and
        // are passed as they are.
        if (mediaObject.isShowByRectF()) {
            image.setShowRectangle(showrect, showrect);
        } else {
            image.setShowQuad2(quad);
        }
        image.setClipRectangle(clip, clip);
        image.setAngle(mediaObject.getAngleInternal());

        // A non-positive intrinsic duration leaves the object's own value untouched.
        if (mediaObject.getIntrinsicDuration() > 0)
            image.setIntrinsicDuration(toMillis(mediaObject.getIntrinsicDuration()));

        image.setTimeRange(toMillis(mediaObject.getTrimStart()), toMillis(mediaObject.getTrimEnd()));
        // Applies the flip from the media; setTrimAndFlip also rewrites the trim range with the
        // same values.
        setTrimAndFlip(image, mediaObject);

        // A timelineTo of 0 leaves the timeline unset here; the calling add method sets it in
        // every branch anyway.
        if (mediaObject.getTimelineTo() != 0) {
            image.setTimelineRange(toMillis(mediaObject.getTimelineFrom()), toMillis(mediaObject.getTimelineTo()));
        }


        // The scale is dstRect's width/height ratio, for example about 1.78 for 1920x1080. It
        // stays 0 when dstRect is null or empty.
        float scale = 0f;
        if (dstRect != null && !dstRect.isEmpty()) {
            scale = ((float) dstRect.width()) / dstRect.height();
        }

        // bindToRatio picks MathUtils.bindMediaObject; otherwise the media object binds the image
        // itself. Both receive the same scale.
        if (bindToRatio) {
            MathUtils.bindMediaObject(image, mediaObject, scale);
        } else {
            mediaObject.bindImageObjectInternal(image, scale);
        }

        // Media alpha uses the same 100 - alpha*100 inversion as the keyframes, so alpha 1.0
        // passes 0.
        image.setFadeInOutMax(-1, -1, (int) (100.0F - mediaObject.getAlpha() * 100.0F));

        image.setBlendEnabled(mediaObject.isBlendEnabled());
        // Blend-one mode is enabled only when the source blend factor is BLEND_GL_ONE.
        image.setBlendOneMode(mediaObject.getBlendSrcFactor() == MediaObject.BlendFactorType.BLEND_GL_ONE);
        // The mask is applied only when its file exists for the given context.
        if (mediaObject.getMaskObject() != null
                && MiscUtils.existsFile(context, mediaObject.getMaskObject().getMediaPath())) {
            image.setGrayMediaFilePath(mediaObject.getMaskObject().getMediaPath(), 1, 255, null);
        }


    }


    /**
     * Copies the media's trim window into the source time range and maps the flip: horizontal
     * becomes 1, vertical becomes 2, and anything else, including null, becomes 0.
     */
    public static void setTrimAndFlip(ImageObject image, MediaObject mediaObject) {
        image.setTimeRange(toMillis(mediaObject.getTrimStart()), toMillis(mediaObject.getTrimEnd()));
        if (mediaObject.getFlipType() == FlipType.FLIP_TYPE_HORIZONTAL) {
            image.setFlipType(1);
        } else if (mediaObject.getFlipType() == FlipType.FLIP_TYPE_VERTICAL) {
            image.setFlipType(2);
        } else {
            image.setFlipType(0);
        }
    }

}
