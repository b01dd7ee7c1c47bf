/*
 * Tracks the effect resources of one media clip, mapping each EffectInfo to an EffectResource
 * whose times are shifted onto the output timeline. collectEffects rebuilds the map from a given
 * list of effects, copies the usable ones into a target list and applies the clip's filter to a
 * text target. setTiming stores an offset and cap, then rebuilds resources from the clip's own
 * effects and drops those whose span comes out empty. createResource reads offset and maxDuration,
 * so timing must be set before resources built from it are meaningful. isPlainMedia tells whether
 * a video clip is free of every edit it checks.
 */
package com.rd.vecore.models.internal;

import android.graphics.RectF;

import com.rd.vecore.models.AspectRatioFitMode;
import com.rd.vecore.models.EffectInfo;
import com.rd.vecore.models.EffectType;
import com.rd.vecore.models.FlipType;
import com.rd.vecore.models.MediaObject;
import com.rd.vecore.models.MediaType;
import com.rd.vecore.models.VisualFilterConfig;
import com.rd.vecore.utils.aefragment.MathUtils;
import com.rd.xpk.editor.modal.AnimationEffects;
import com.rd.xpk.editor.modal.ImageObject;
import com.rd.xpk.editor.modal.MGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ClipEffectManager {
    /**
     * Keyed by the EffectInfo object, so lookups and removals depend on EffectInfo's own equals
     * and hashCode.
     */
    private Map<EffectInfo, EffectResource> effectResources = new HashMap<>();
    private final MediaObject mediaObject;
    private List<AnimationEffects> animations;
    private MGroup group;

    /**
     * Leaves mediaObject null; setTiming then skips rebuilding.
     */
    private ClipEffectManager() {
        mediaObject = null;
    }

    public ClipEffectManager(MediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    public MGroup getGroup() {
        return group;
    }

    public void setGroup(MGroup mGroup) {
        this.group = mGroup;
    }

    public List<AnimationEffects> getAnimations() {
        return animations;
    }

    public void setAnimations(List<AnimationEffects> animations) {
        this.animations = animations;
    }

    /**
     * True only for a video clip with no effects, no flip, a null or empty crop, speed 1, full
     * intrinsic duration, zero angle, a null or keep-aspect fit mode, no animation groups, and
     * either no filters or a single invalid filter. Each check nests inside the one before, so any
     * failing condition falls through to the final false.
     */
    public boolean isPlainMedia() {

        if (mediaObject.getMediaType() == MediaType.MEDIA_VIDEO_TYPE) {

            ArrayList<EffectInfo> effectInfos = mediaObject.getEffectInfos();
            if (effectInfos == null || effectInfos.size() == 0) {

                FlipType flipType = mediaObject.getFlipType();
                if (flipType == null || flipType == FlipType.FLIP_TYPE_NONE) {
                    //裁剪;
                    RectF rectF = mediaObject.getClipRectF();
                    if (rectF == null || rectF.isEmpty()) {
                        if (mediaObject.getSpeed() == 1 && mediaObject.getDuration() == mediaObject.getIntrinsicDuration()) {

                            int rotate = mediaObject.getAngle();
                            if (rotate == 0) {
                                //aspectFit
                                AspectRatioFitMode fitMode = mediaObject.getAspectRatioFitMode();
                                if (fitMode == null || fitMode == AspectRatioFitMode.KEEP_ASPECTRATIO) {


                                    List<?> animGroupList = mediaObject.getAnimGroupList();
                                    if (animGroupList == null || animGroupList.size() == 0) {

                                        List<VisualFilterConfig> lstFilter = mediaObject.getFilterList();
                                        if (lstFilter == null || lstFilter.size() == 0) {
                                            return true;
                                        } else {
                                            if (lstFilter != null) {
                                                // A single valid filter falls through every branch
                                                // and ends at the final false, as do two or more
                                                // filters.
                                                if (lstFilter.size() == 1 && !lstFilter.get(0).isValid()) {
                                                    return true;
                                                }
                                                if (lstFilter.size() > 1) {
                                                    return false;
                                                }
                                            }

                                        }


                                    }


                                }


                            }

                        }
                    }
                }

            }
        }
        return false;
    }

    /**
     * Builds a new list on each call and skips null values. The order follows HashMap iteration,
     * so it is not stable.
     */
    public List<EffectResource> getEffectResources() {

        List<EffectResource> effectResourceList = new ArrayList<>();
        if (effectResources != null && effectResources.size() > 0) {


            if (effectResources != null) {
                Set<Map.Entry<EffectInfo, EffectResource>> entrySet = effectResources.entrySet();


                if (entrySet != null) {
                    for (Map.Entry<EffectInfo, EffectResource> entry : entrySet) {
                        if (entry != null) {
                            EffectResource effectResource = entry.getValue();
                            if (effectResource != null) {
                                effectResourceList.add(effectResource);
                            }
                        }
                    }
                }
            }
        }
        return effectResourceList;
    }

    /**
     * Set by setTiming. offset shifts effect times onto the output timeline, and maxDuration caps
     * the end when it is above zero.
     */
    private float offset;
    private float maxDuration;

    public void setTiming(float offset, float maxDuration) {
        this.offset = offset;
        this.maxDuration = maxDuration;
        if (mediaObject != null) {
            rebuildResources();
        }
    }

    /**
     * Walks the clip's effect list from the end, so removing an entry when no resource can be made
     * does not shift the indices still to visit. Each effect's old mapping is removed first, then
     * replaced.
     */
    private void rebuildResources() {
        ArrayList<EffectInfo> mEffectInfos = mediaObject.getEffectInfos();
        if (mEffectInfos != null) {
            EffectResource effectResource;
            for (int index = mEffectInfos.size() - 1; index >= 0; index--) {
                EffectInfo effectInfo = mEffectInfos.get(index);
                effectResources.remove(effectInfo);
                EffectType effectType = effectInfo.getEffectType();

                // Effect types from SLOW through REVERSE in enum order keep their own start and
                // end, without the offset or cap, and get a filter id of -1.
                if (effectType.ordinal() >= EffectType.SLOW.ordinal() &&
                        effectType.ordinal() <= EffectType.REVERSE.ordinal()) {
                    //特效类型
                    effectResource = new EffectResource(-1, effectType,
                            effectInfo.getStartTime(), effectInfo.getEndTime());
                } else {
                    effectResource = createResource(effectInfo);
                }

                if (effectResource != null) {
                    effectResources.put(effectInfo, effectResource);
                } else {
                    mediaObject.getEffectInfos().remove(effectInfo);
                }

            }

        }
    }

    /**
     * Shifts the effect's times by offset and caps the end at maxDuration when that is positive;
     * returns null when the span is empty or reversed. Example: offset 2, times 1 to 5, cap 4
     * gives 3 to 4; with cap 2.5 the end 2.5 falls below the start 3, so the result is null.
     */
    private EffectResource createResource(EffectInfo effectInfo, Object... objects) {
        EffectResource effectResource;
        float fromTime = offset + effectInfo.getStartTime();
        float toTime = offset + effectInfo.getEndTime();
        if (maxDuration > 0) {
            toTime = Math.min(maxDuration, toTime);
        }
        if (fromTime < toTime) {
            effectResource = new EffectResource(effectInfo.getFilterId(), effectInfo.getEffectType(),
                    fromTime, toTime, objects);

        } else {
            effectResource = null;
        }
        return effectResource;
    }

    private void clearResources() {
        if (effectResources == null) {
            effectResources = new HashMap<>();
        } else {
            effectResources.clear();
        }
    }

    /**
     * 筛选出有效的效果
     */
    public void collectEffects(ArrayList<EffectInfo> effectInfoList, ArrayList<EffectInfo> target, ImageObject textTarget) {
        // clearResources drops resources from earlier calls or from setTiming. Null entries and
        // entries with no effect type are skipped, and target must be non-null whenever the list
        // has entries.
        EffectResource effectResource;
        clearResources();
        if (effectInfoList != null) {
            int size = effectInfoList.size();
            if (size > 0) {
                EffectInfo info;
                for (int i = 0; i < size; i++) {
                    info = effectInfoList.get(i);
                    if (info != null) {
                        // Any filter id other than -1 is a preset filter: it is passed through to
                        // target but gets no resource.
                        if (-1 != info.getFilterId()) {
                            //预置滤镜
                            target.add(info);
                            continue;
                        }
                        if (info.getEffectType() != null) {
                            EffectType effectType = info.getEffectType();
                            if (effectType.ordinal() >= EffectType.SLOW.ordinal() &&
                                    effectType.ordinal() <= EffectType.REVERSE.ordinal()) {
                                //特效类型
                                target.add(info);
                                effectResource = new EffectResource(-1, effectType,
                                        info.getStartTime(), info.getEndTime());
                                effectResources.put(info, effectResource);
                            } else {
                                // Other effect types are kept only if createResource gives a
                                // non-empty span; otherwise they are left out of both target and
                                // the map.
                                effectResource = createResource(info);
                                if (effectResource != null) {
                                    target.add(info);
                                    effectResources.put(info, effectResource);
                                }

                            }

                        }

                    }


                }
                // Runs once after the loop, and only for a non-empty list, using the clip's output
                // aspect ratio.
                MathUtils.applyFilter(textTarget, mediaObject, mediaObject.getOutputAspectRatio());

            } else {
                // For an empty list the text target's filter type is reset to 0, when a text
                // target is given; the null-list branch below does the same.
                if (textTarget != null) {
                    textTarget.setFilterType(0);
                }
            }

        } else {
            if (textTarget != null) {
                textTarget.setFilterType(0);
            }
        }
    }
}
