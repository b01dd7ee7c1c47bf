/*
 * Converts one MediaObject into an MGroup layer holding a single image or video object, plus an
 * AudioObject for its sound unless the source is muted. build works out the group's timeline span,
 * creates the visual object and its trim, and resolves the show and clip rectangles from the fit
 * mode. It then places the visual at the start of the group and appends the audio to audios and
 * the group to layerGroups. The source's internal object is linked to the new group, and a null
 * source adds nothing.
 */
package com.rd.vecore.utils.aefragment;

import android.graphics.Rect;
import android.graphics.RectF;

import com.rd.vecore.VirtualVideo;
import com.rd.vecore.models.AspectRatioFitMode;
import com.rd.vecore.models.MediaObject;
import com.rd.vecore.models.MediaType;
import com.rd.vecore.utils.MiscUtils;
import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.modal.AudioObject;
import com.rd.xpk.editor.modal.ImageObject;
import com.rd.xpk.editor.modal.M;
import com.rd.xpk.editor.modal.MGroup;
import com.rd.xpk.editor.modal.VideoObject;

import java.util.List;

public class MediaClipBuilder {

    public static void build(float trimStartTime, float showDuration, MediaObject src, VirtualVideo.Size out, List<MGroup> layerGroups, List<AudioObject> audios) {
        if (null == src)
            return;
        MGroup newGroup = new MGroup();
        // Display aspect ratio is output width over height, so out.height must be non-zero.
        newGroup.setDisAspectRatio((float) out.width / out.height);
        // The group starts at trimStartTime plus the source's timeline offset and ends at the
        // earlier of the shown window's end and the source's end. Example: trimStartTime 2,
        // timeline from 1, duration 5, showDuration 4 give start 3 and end min(6, 8) = 6.
        final float start = trimStartTime + src.getTimelineFrom();
        float timelineTo = Math.min(trimStartTime + showDuration, start + src.getDuration());
        newGroup.setTimelineRange(TimeUtils.toMillis(start), TimeUtils.toMillis(timelineTo));

        ImageObject visualM;
        // 1，build visual track
        if (src.getMediaType() != MediaType.MEDIA_VIDEO_TYPE) {
            visualM = new ImageObject(src.getMediaPath(), TimeUtils.toMillis(src.getIntrinsicDuration()),
                    src.getWidthInternal(), src.getHeightInternal());
            visualM.setAnimationType(M.AnimationType.MO_ANIMATION_TYPE_STATIC);
        } else {
            visualM = new VideoObject(src.getMediaPath(), TimeUtils.toMillis(src.getIntrinsicDuration()),
                    src.getWidthInternal(), src.getHeightInternal(), false);

        }

        // Trim applies only to videos with a non-empty trim range. Its end is capped at trim start
        // plus the group length, so the source span never outruns the group.
        if (visualM instanceof VideoObject && src.getTrimStart() < src.getTrimEnd()) {
            final int trimStartMs = TimeUtils.toMillis(src.getTrimStart());
            final int trimEndMs = TimeUtils.toMillis(Math.min(src.getTrimStart() + (timelineTo - start), src.getTrimEnd()));
            visualM.setTimeRange(trimStartMs, trimEndMs);
        }

        RectF showRectF = null;
        // The show rect is normalized: in the two aspect-keeping modes a missing or empty one
        // means the whole frame, and a non-empty one is scaled into output pixels.
        if (src.isShowByRectF()) {
            // 重新计算展现区域
            showRectF = src.getShowRectF();
            AspectRatioFitMode aspectRatioFitMode = src.getAspectRatioFitMode();
            if (aspectRatioFitMode == AspectRatioFitMode.KEEP_ASPECTRATIO_EXPANDING) {
                visualM.setLayoutMode(2);
                if (null == showRectF || showRectF.isEmpty()) {
                    showRectF = new RectF(0, 0, 1.0f, 1.0f);
                }
            } else if (aspectRatioFitMode == AspectRatioFitMode.KEEP_ASPECTRATIO) {
                visualM.setLayoutMode(1);
                if (null == showRectF || showRectF.isEmpty()) {
                    showRectF = new RectF(0, 0, 1.0f, 1.0f);
                }
            } else {
                visualM.setLayoutMode(0);
            }
            if (null != showRectF && !showRectF.isEmpty()) {
                showRectF = MediaObjectConverter.toPixelRect(showRectF, new Rect(0, 0, out.width, out.height));
            }
        } else {
            visualM.setLayoutMode(0);
        }
        visualM.setLayoutMode(0);
        //进一步精细化裁减区域
        if (null != src.getClipRectF() && !src.getClipRectF().isEmpty()) {
            // 截取区域
            Rect clipRect = new Rect((int) src.getClipRectF().left, (int) src.getClipRectF().top,
                    (int) src.getClipRectF().right, (int) src.getClipRectF().bottom);
            visualM.setClipRectangle(clipRect, clipRect);
        } else {
            Rect rect = new Rect(0, 0, src.getWidth(), src.getHeight());

            // 重新计算展现区域
            if (src.getAspectRatioFitMode() == AspectRatioFitMode.KEEP_ASPECTRATIO_EXPANDING) {
                //全屏填充，计算裁减区域
                Rect tempRect = new Rect();
                // MiscUtils.fixClipRect derives the source crop from the show rect and the source
                // size.
                MiscUtils.fixClipRect(showRectF, src.getWidth(), src.getHeight(), tempRect);
                rect = tempRect;

            } else if (src.getAspectRatioFitMode() == AspectRatioFitMode.KEEP_ASPECTRATIO) {
                //类似底片的形式居中,计算新的展现区域
                // Without a show rect, the whole output area is used.
                if (null == showRectF) {
                    showRectF = new RectF(0, 0, out.width, out.height);
                }
                RectF newShowRect = new RectF();
                // Fits the source aspect ratio inside the show rect and moves the result to the
                // show rect's origin, while the crop stays the full source.
                float ar = (float) src.getWidthInternal() / (src.getHeightInternal() + 0.0f);
                TimeUtils.fitRect(showRectF.width(), showRectF.height(), ar, newShowRect);
                newShowRect.offset(showRectF.left, showRectF.top);
                showRectF = newShowRect;
                rect = new Rect(0, 0, src.getWidth(), src.getHeight());
            }
            visualM.setClipRectangle(rect, rect);
        }

        // The visual's timeline is relative to the group, from 0 to the group's converted length.
        visualM.setTimelineRange(0, TimeUtils.toMillis(timelineTo - start));
        // Video loops to cover the group and is muted, since its sound is carried by a separate
        // AudioObject.
        if (visualM instanceof VideoObject) {
            ((VideoObject) visualM).enableRepeat(true);
            ((VideoObject) visualM).setAudioMute(true);
        }

        visualM.setLayoutMode(0);
        boolean mute = src.isAudioMute();
        // 生成音频轨道
        if (!mute) {
            // A second media object is opened on the same file for sound, and it is kept only if
            // the editor returns an AudioObject.
            M audioMedia = EnhanceVideoEditor.createMediaObject(null, visualM.getMediaFilePath(), true);
            if (null != audioMedia && (audioMedia instanceof AudioObject)) {
                AudioObject audio = (AudioObject) audioMedia;
                int srcTimeFromMs = TimeUtils.toMillis(src.getTrimStart());
                srcTimeFromMs += visualM.getTimelineFrom();
                // Audio plays from the source trim start to the visual's time end and sits on the
                // absolute timeline at the group start, capped at the group end. Example: start
                // 3000, source from 500, time end 4500 give 3000 to min(7000, 6000) = 6000.
                audio.setTimeRange(srcTimeFromMs, visualM.getTimeEnd());
                audio.setTimelineRange(TimeUtils.toMillis(start), Math.min(
                        visualM.getTimeEnd() - srcTimeFromMs + TimeUtils.toMillis(start), TimeUtils.toMillis(timelineTo)));
                audio.setAudioType(2);
                audio.setMixFactor(src.getMixFactor());
                audios.add(audio);
            }
        }

        src.getInternalObj().setGroup(newGroup);

        // 2，build group
        newGroup.addChild(visualM);
        layerGroups.add(newGroup);
    }
}
