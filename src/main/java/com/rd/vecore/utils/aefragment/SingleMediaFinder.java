/*
 * Decides whether a project is just one plain media clip that already matches the output,
 * returning that MediaObject, or null at the first extra feature or mismatch. Checks run in three
 * stages: project-wide settings, then scene structure, then the clip's size and duration and each
 * list of overlays, effects and timeline entries. A null or empty list counts as absent.
 */
package com.rd.vecore.utils.aefragment;

import com.rd.vecore.Music;
import com.rd.vecore.models.BlendEffectObject;
import com.rd.vecore.models.CustomDrawObject;
import com.rd.vecore.models.DewatermarkObject;
import com.rd.vecore.models.MediaObject;
import com.rd.vecore.models.Scene;
import com.rd.vecore.models.Trailer;
import com.rd.vecore.models.WatermarkBuilder;
import com.rd.vecore.models.caption.CaptionLiteObject;
import com.rd.vecore.models.caption.CaptionObject;
import com.rd.vecore.models.internal.EffectResource;
import com.rd.vecore.models.internal.TimeLineInfo;
import com.rd.xpk.editor.modal.AnimationEffects;

import java.util.List;

/**
 * 判定是否为单个媒体
 */
public class SingleMediaFinder {

    public static MediaObject find(float phoneRatio,
                                   int outputHeight, int rotationDegree, boolean isFadeEnable,
                                   List<Music> musicList, WatermarkBuilder watermarkBuilder, Trailer trailer,
                                   List<Scene> scenes,
                                   int outputDuration,
                                   List<CaptionLiteObject> srcWatermarks, List<CaptionLiteObject> dstWatermarks,
                                   List<CaptionObject> dstCaptions, List<DewatermarkObject> dstDewatermarks,
                                   List<BlendEffectObject> blendObjects, List<AnimationEffects> animationEffects,
                                   List<EffectResource> dstEffectRes, List<TimeLineInfo> timeLineInfos,
                                   List<CustomDrawObject> customDrawObjects) {
        // Any custom drawing, rotation, fade, music, watermark builder or trailer rules out the
        // single-media case.
        boolean singleMedia = true;

        // 自定义绘制检测
        if (null != customDrawObjects && customDrawObjects.size() > 0) {
            singleMedia = false;
        } else if (0 != rotationDegree) {
            // 旋转
            singleMedia = false;
        } else if (isFadeEnable) {
            // 淡入淡出
            singleMedia = false;
        } else if (null != musicList && musicList.size() > 0) {
            // 音乐
            singleMedia = false;
        } else if (null != watermarkBuilder) {
            // 水印
            singleMedia = false;
        } else if (null != trailer) {
            // 片尾
            singleMedia = false;
        }

        // 场景检测
        List<MediaObject> allMedia;
        MediaObject media = null;
        if (singleMedia) {
            // scenes must be non-null; exactly one scene with exactly one media is required, and
            // that media's internal object must report itself plain.
            if (scenes.size() == 1) {
                allMedia = scenes.get(0).getAllMedia();
                if (null != allMedia && allMedia.size() == 1) {
                    media = allMedia.get(0);
                    if (!media.getInternalObj().isPlainMedia())
                        singleMedia = false;
                } else {
                    singleMedia = false;
                }
            } else {
                singleMedia = false;
            }
        }

        if (singleMedia) {
            // media is non-null here because singleMedia survived the scene check. Width must
            // equal outputHeight and width over height must equal phoneRatio exactly as floats,
            // e.g. a 720x1280 clip passes only with outputHeight 720 and phoneRatio 0.5625. An
            // outputDuration of 0 skips the duration check.
            if (media.getWidth() != outputHeight || ((float) media.getWidth()) / media.getHeight() != phoneRatio) {
                singleMedia = false;
            } else if (0 != outputDuration// 用户指定输出时长
                    && outputDuration != media.getIntrinsicDuration()) {
                // 检测时长与导出时长是否一致
                singleMedia = false;
            } else if (null != srcWatermarks && srcWatermarks.size() > 0) {
                singleMedia = false;
            } else if (null != dstWatermarks && dstWatermarks.size() > 0) {
                singleMedia = false;
            } else if (null != dstCaptions && dstCaptions.size() > 0) {
                singleMedia = false;
            } else if (null != dstDewatermarks && dstDewatermarks.size() > 0) {
                singleMedia = false;
            } else if (null != blendObjects && blendObjects.size() > 0) {
                singleMedia = false;
            } else if (null != animationEffects && animationEffects.size() > 0) {
                singleMedia = false;
            } else if (null != dstEffectRes && dstEffectRes.size() > 0) {
                singleMedia = false;
            } else if (null != timeLineInfos && timeLineInfos.size() > 0) {
                singleMedia = false;
            }
        }
        // The media comes back only when every check passed.
        return singleMedia ? media : null;
    }
}
