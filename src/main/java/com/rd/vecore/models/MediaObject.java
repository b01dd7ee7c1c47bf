/*
 * Describes one image or video clip for the editor: its source path, trim window, timeline
 * placement, speed, geometry, blending, filters, animations and audio settings. The public
 * constructors probe the file once through EnhanceVideoEditor to read its id, duration, size,
 * rotation and audio flag, then release the probe. Internal bind calls attach either one
 * ImageObject or a list of them, and applyFilters writes the filter list and effect infos into
 * each listed one. Most setters return the object for chaining, and the Parcel constructor reads
 * fields in the same order writeToParcel writes them.
 */
package com.rd.vecore.models;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.rd.lib.utils.FileUtils;
import com.rd.vecore.RdVECore;
import com.rd.vecore.exception.InvalidArgumentException;
import com.rd.vecore.models.internal.ClipEffectManager;
import com.rd.vecore.utils.aefragment.MathUtils;
import com.rd.vecore.utils.aefragment.TimeUtils;
import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.modal.EditableMedia;
import com.rd.xpk.editor.modal.EditorMedia;
import com.rd.xpk.editor.modal.ImageObject;
import com.rd.xpk.editor.modal.VideoObject;
import com.rd.xpk.editor.modal.VisualM;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MediaObject implements Parcelable, VisualFilterInterface, EditableMedia {
    private String mediaPath;
    private float trimStart;
    private float trimEnd;
    private boolean hasAudio;
    /**
     * Audio mix level, stored as given and pushed to any bound VideoObject by setMixFactor.
     */
    private int mixFactor = 50;
    private float speed = 1;
    private AspectRatioFitMode aspectRatioFitMode = AspectRatioFitMode.KEEP_ASPECTRATIO;
    private int angle = 0;
    private int originalAngle = 0;
    private FlipType flipType = FlipType.FLIP_TYPE_NONE;
    private RectF showRectF = new RectF();
    private RectF clipRectF = new RectF();
    private boolean audioMute = false;
    private int width;
    private int height;
    private MediaType mediaType;
    private int id = 0;
    /**
     * Full length of the source, scaled down by 1000 from the probe's value; trim values are
     * clamped against it.
     */
    private float intrinsicDuration = 0;
    private float timelineFrom;
    private float timelineTo;
    private float alpha = 1.0f;
    private List<VisualFilterConfig> filterList;
    private Object tag = null;
    private MaskObject maskObject;
    /**
     * Corner points used instead of showRectF while showByRectF is false.
     */
    private PointF lt, rt, lb, rb;
    /**
     * Records which placement was set last: setShowRectF makes it true, setShowPointFs makes it
     * false.
     */
    private boolean showByRectF = true;
    private boolean backgroundVisiable = true;
    /**
     * Starts at one of the only two values setBackgroundFilterType accepts.
     */
    private int backgroundFilterType = 65548;
    private float backgroundFilterParam = 0.1f;
    private boolean blendEnabled;
    private BlendFactorType blendSrcFactor = BlendFactorType.BLEND_GL_SRC_ALPHA;
    private BlendFactorType blendDstFactor = BlendFactorType.BLEND_GL_ONE_MINUS_SRC_ALPHA;
    private BlendEquationMode blendMode = BlendEquationMode.EQUATION_GL_FUNC_ADD;
    private List<AnimationGroup> animGroupList;
    private MusicFilterType musicFilterType = null;
    private ArrayList<EffectInfo> effectInfos = null;
    private boolean clearImageDefaultAnimation = false;
    private boolean enableRepeat = false;

    /**
     * A single bound editor object; addBindedImageObjectInternal clears it, so it and bindedImages
     * are not both filled by the bind calls.
     */
    private ImageObject imageObject;
    private List<ImageObject> bindedImages;
    private final String logTag = "MediaObject";
    /**
     * Rounded ratio passed by the bind calls; cleanBindedImageObjectInternal resets it to 0.
     */
    private float outputAspectRatio = 0;
    @Deprecated
    private List<AnimationObject> animationObjects;
    private boolean forceSWDecoder = false;
    /**
     * Final, so each constructor, including the private and Parcel ones, creates it.
     */
    private final ClipEffectManager clipEffectManager;
    private boolean independentMixFactor;

    /**
     * Used only by clone, which then fills every field itself without probing a file.
     */
    private MediaObject() {
        clipEffectManager = new ClipEffectManager(this);
    }

    public boolean isEnableRepeat() {
        return enableRepeat;
    }

    /**
     * Ignored for images and for objects whose media type is still unset.
     */
    public void enableRepeat(boolean isRepeat) {
        if (getMediaType() == MediaType.MEDIA_VIDEO_TYPE) {
            this.enableRepeat = isRepeat;
        }
    }

    public MediaObject(String mediaFile) throws InvalidArgumentException {
        this(null, mediaFile);
    }

    /**
     * Replaces rectangle placement with four corner points; a later setShowRectF switches back.
     */
    public MediaObject setShowPointFs(PointF lt, PointF rt, PointF lb, PointF rb) {
        this.lt = lt;
        this.rt = rt;
        this.lb = lb;
        this.rb = rb;
        showByRectF = false;
        return this;
    }

    public MediaObject(Context context, String mediaFile) throws InvalidArgumentException {
        // Probes the file; a null result means it is neither a readable image nor video.
        EditorMedia mediaObject = EnhanceVideoEditor.createMediaObject(context, mediaFile);
        try {
            if (mediaObject == null)
                throw new InvalidArgumentException(mediaFile + " is not image or video");
            // A file name ending in "png" turns on blending, likely so its transparency is kept
            // when drawn.
            if (mediaFile.endsWith("png"))
                setBlendEnabled(true);
            id = mediaObject.getId();
            intrinsicDuration = mediaObject.getIntrinsicDuration() / 1000f;
            trimStart = 0;
            // A new clip spans its whole source, so getDuration starts as the intrinsic duration.
            trimEnd = intrinsicDuration;
            if (mediaObject instanceof VideoObject) {
                mediaType = MediaType.MEDIA_VIDEO_TYPE;
                hasAudio = ((VideoObject) mediaObject).isHasAudio();
            } else if (mediaObject instanceof ImageObject) {
                mediaType = MediaType.MEDIA_IMAGE_TYPE;
            } else
                throw new InvalidArgumentException(mediaFile + " is not image or video");
            // Both accepted kinds are read through the ImageObject cast for rotation and size.
            originalAngle = ((ImageObject) mediaObject).getAngle();
            width = ((ImageObject) mediaObject).getIntrinsicWidth();
            height = ((ImageObject) mediaObject).getIntrinsicHeight();

        } finally {
            // Runs even when an exception is thrown above, so the probe is released on every path.
            if (null != mediaObject)
                mediaObject.recycle();
        }

        // Assigned only after probing succeeds; a failed probe throws before any of this is set.
        this.mediaPath = mediaFile;
        clipEffectManager = new ClipEffectManager(this);
    }

    @Override
    public String toString() {
        return "MediaObject{" +
                "mMediaPath='" + mediaPath + '\'' +
                " line:" + timelineFrom +
                " <>" + timelineTo +
                " trim:" + trimStart +
                "<>" + trimEnd +
                " mShowRectF:" + showRectF +
                '}';
    }

    public PointF getLt() {
        return lt;
    }

    public PointF getRt() {
        return rt;
    }

    public PointF getLb() {
        return lb;
    }

    public PointF getRb() {
        return rb;
    }

    public boolean isShowByRectF() {
        return showByRectF;
    }

    public float getAlpha() {
        return alpha;
    }

    public MediaObject setAlpha(float alpha) {
        // Clamps to 0..1, so 1.5 becomes 1.0 and -0.2 becomes 0.0.
        this.alpha = Math.min(1.0f, Math.max(0.0f, alpha));
        return this;
    }

    public boolean isBackgroundVisiable() {
        return backgroundVisiable;
    }

    public int getBackgroundFilterType() {
        return backgroundFilterType;
    }

    public float getBackgroundFilterParam() {
        return backgroundFilterParam;
    }

    public MediaObject setBackgroundVisiable(boolean backgroundVisiable) {
        this.backgroundVisiable = backgroundVisiable;
        return this;
    }

    public MediaObject setBackgroundFilterType(int backgroundFilterType) {
        // NaN marks that no parameter was given; the two-argument form keeps it as NaN rather than
        // clamping.
        return setBackgroundFilterType(backgroundFilterType, java.lang.Float.NaN);
    }

    public MediaObject setBackgroundFilterType(int backgroundFilterType, float param) {
        // Only these two filter ids are accepted; any other value is logged and the current type
        // and parameter stay unchanged.
        if (backgroundFilterType == 65548 ||
                backgroundFilterType == 65547) {
            this.backgroundFilterType = backgroundFilterType;
            if (Float.isNaN(param))
                backgroundFilterParam = Float.NaN;
            else
                backgroundFilterParam = Math.min(1.0f, Math.max(param, 0f));
        } else {
            Log.e(logTag, "setBackgroundFilterType failed,only support FILTER_ID_GAUSSIAN_BLUR / FILTER_ID_DARK");
        }
        return this;
    }

    public MediaObject setAnimationList(List<AnimationObject> animationObjectList) {
        // Replaces all existing groups; a null or empty list leaves the group list empty rather
        // than null.
        clearAnimationGroup();
        if (animationObjectList != null && animationObjectList.size() > 0) {

            // The whole list becomes one group, not one group per animation.
            animGroupList.add(new AnimationGroup(animationObjectList));
        }
        return this;
    }

    public MediaObject clearAnimationGroup() {
        // Ensures the list exists, so callers of getAnimGroupList after this never see null.
        if (animGroupList == null)
            animGroupList = new ArrayList<>();
        else
            animGroupList.clear();
        return this;
    }

    public List<AnimationGroup> getAnimGroupList() {
        return animGroupList;
    }

    public MediaObject addAnimationGroup(AnimationGroup animationGroup) {
        if (animGroupList == null) {
            animGroupList = new ArrayList<>();
        }
        // Null groups and groups failing isValid are dropped without notice.
        if (animationGroup != null && animationGroup.isValid()) {
            animGroupList.add(animationGroup);
        }
        return this;
    }

    @Override
    public List<VisualFilterConfig> getFilterList() {
        return filterList;
    }

    public float getOutputAspectRatio() {
        return outputAspectRatio;
    }

    /**
     * Binding a single object drops any list bound earlier, then reapplies filters so the output
     * aspect is applied at once.
     */
    public void bindImageObjectInternal(ImageObject imageObject, float outputAspectRatio) {
        this.imageObject = imageObject;
        // Ratio is reduced to two decimals through MathUtils.round before being kept.
        this.outputAspectRatio = MathUtils.round(outputAspectRatio, 2);

        if (this.imageObject != null) {
            clearBindedImages();
        }
        applyFilters();
    }

    private void clearBindedImages() {
        if (bindedImages != null) {
            bindedImages.clear();
            bindedImages = null;
        }
    }

    public void cleanBindedImageObjectInternal() {
        clearBindedImages();
        this.imageObject = null;
        this.outputAspectRatio = 0;
    }

    /**
     * Null objects are skipped and leave all state unchanged; a non-null one switches to list mode
     * by clearing the single bound object.
     */
    public void addBindedImageObjectInternal(ImageObject imageObject, float outputAspectRatio) {
        if (imageObject != null) {
            if (bindedImages == null)
                bindedImages = new ArrayList<>();

            bindedImages.add(imageObject);
            this.outputAspectRatio = MathUtils.round(outputAspectRatio, 2);
            this.imageObject = null;
        }
    }

    @Override
    public void changeFilterList(List<VisualFilterConfig> filterList) throws InvalidArgumentException {
        clearFilterList();
        // A null input list just empties the filters; null entries are skipped, and applyFilters
        // then adds the default filter if nothing is left.
        for (int i = 0; filterList != null && i < filterList.size(); i++) {
            VisualFilterConfig sub = filterList.get(i);
            if (sub != null) {
                this.filterList.add(sub);
            }
        }
        applyFilters();
    }

    @Override
    public void changeFilter(int filterType, float... params) throws InvalidArgumentException {
        // Replaces the whole list with one filter built from the type and parameters.
        clearFilterList();
        this.filterList.add(new VisualFilterConfig(filterType, params));
        applyFilters();
    }

    private void clearFilterList() {
        if (filterList == null)
            filterList = new ArrayList<>();
        else
            filterList.clear();
    }

    @Override
    public void changeFilter(VisualFilterConfig filterConfig)
            throws InvalidArgumentException {
        clearFilterList();
        if (filterConfig != null) {
            filterList.add(filterConfig);
        }
        applyFilters();
    }

    /**
     * Ensures at least one filter, then writes filters and effects into every object in
     * bindedImages; the single imageObject only gets the output aspect step.
     */
    private void applyFilters() {
        // An empty list gets a filter with id 0, so each bound object receives at least one filter
        // call.
        if (filterList == null || filterList.size() == 0) {
            filterList = new ArrayList<>();
            filterList.add(new VisualFilterConfig(0));
        }
        MathUtils.applyOutputAspect(imageObject, this, outputAspectRatio);
        if (bindedImages != null) {
            for (ImageObject sub : bindedImages) {
                if (sub != null) {
                    // Only the first addFilterType call on each object passes true, across both
                    // the filter loop and the effect loop.
                    boolean isFirst = true;
                    for (int i = 0; i < filterList.size(); i++) {
                        VisualFilterConfig fx = filterList.get(i);
                        sub.addFilterType(fx.getId(), fx.build(), isFirst);
                        isFirst = false;
                    }
                    if (effectInfos != null) {
                        for (int i = 0, size = effectInfos.size(); i < size; i++) {
                            EffectInfo effectInfo = effectInfos.get(i);
                            // Effects with filter id -1 are not filters and are skipped.
                            if (effectInfo.getFilterId() != -1) {
                                // A valid window (start before end, end above 0) limits the filter
                                // to that timeline span; otherwise it applies without a range.
                                if (effectInfo.getStartTime() < effectInfo.getEndTime() && effectInfo.getEndTime() > 0) {
                                    sub.addFilterType(effectInfo.getFilterId(), new VisualM.Builder().setTimelineRange(TimeUtils.toMillis(effectInfo.getStartTime()), TimeUtils.toMillis(effectInfo.getEndTime())), isFirst);
                                } else {
                                    sub.addFilterType(effectInfo.getFilterId(), new VisualM.Builder(), isFirst);
                                }
                                isFirst = false;
                            }
                        }
                    }
                    // Called once per object after all its filter calls, including when no effects
                    // were added.
                    sub.addFilterTypeFinished();
                }

            }
        }
    }

    public int getId() {
        return id;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    /**
     * Trim length divided by speed; e.g. trim 2..8 at speed 2 gives 3. A zero trim length falls
     * back to the intrinsic duration.
     */
    public float getDuration() {
        float duration;
        duration = trimEnd - trimStart;
        if (duration == 0)
            duration = getIntrinsicDuration();
        return duration / speed;
    }

    /**
     * For images the trim window is reset to span the new duration; videos keep their trim values.
     */
    public MediaObject setIntrinsicDuration(float duration) {
        this.intrinsicDuration = duration;
        if (mediaType == MediaType.MEDIA_IMAGE_TYPE) {
            trimStart = 0;
            trimEnd = intrinsicDuration;
        }
        return this;
    }

    public float getIntrinsicDuration() {
        return intrinsicDuration;
    }

    public RectF getShowRectF() {
        return showRectF;
    }

    public MediaObject setShowRectF(RectF showRectF) {
        // Stores a copy, so later changes to the caller's rectangle do not move the clip.
        this.showRectF = new RectF(showRectF);
        showByRectF = true;
        return this;
    }

    public RectF getClipRectF() {
        return clipRectF;
    }

    public MediaObject setClipRectF(RectF clipRectF) {
        // Copies the rectangle, as with setShowRectF.
        this.clipRectF = new RectF(clipRectF);
        return this;
    }

    public MediaObject setClipRect(Rect clipRectF) {
        this.clipRectF = new RectF(clipRectF);
        return this;
    }

    public int getAngle() {
        return angle;
    }
    public int getAngleInternal() {
        // Sum of the user angle and the source rotation, not reduced; e.g. 270 plus 90 gives 360.
        return angle + originalAngle;
    }
    public int getOriginalAngle() {
        return originalAngle;
    }
    public MediaObject setAngle(int angle) {
        // Maps -90 to 270 and 450 to 90; inputs below -360 stay negative, e.g. -450 gives -90.
        this.angle = (angle + 360) % 360;
        return this;
    }

    public FlipType getFlipType() {
        return flipType;
    }

    public MediaObject setFlipType(FlipType flipType) {
        this.flipType = flipType;
        return this;
    }

    public AspectRatioFitMode getAspectRatioFitMode() {
        return aspectRatioFitMode;
    }

    public void setAspectRatioFitMode(AspectRatioFitMode aspectRatioMode) {
        this.aspectRatioFitMode = aspectRatioMode;
    }

    public int getMixFactor() {
        return mixFactor;
    }

    public MediaObject setAudioMute(boolean enabled) {
        this.audioMute = enabled;
        return this;
    }

    public boolean isAudioMute() {
        return audioMute;
    }

    public int getWidth() {
        // Reports display size: a source rotated by 90 or 270 swaps width and height, so 1920x1080
        // with rotation 90 reports width 1080.
        return originalAngle % 180 == 0 ? width : height;
    }

    public int getHeight() {
        return originalAngle % 180 == 0 ? height : width;
    }

    /**
     * Raw source width with no rotation swap.
     */
    public int getWidthInternal() {
        return width;
    }

    public int getHeightInternal() {
        return height;
    }


    public MediaObject setMixFactor(int factor) {
        mixFactor = factor;
        // Forwards the level to the bound object when it is a video; images keep none.
        if (imageObject != null && imageObject instanceof VideoObject)
            ((VideoObject) imageObject).setMixFactor(factor);
        if (bindedImages != null && bindedImages.size() > 0) {
            for (ImageObject sub : bindedImages) {
                if (sub != null && sub instanceof VideoObject) {
                    ((VideoObject) sub).setMixFactor(factor);
                }
            }
        }
        return this;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public float getTrimStart() {
        return trimStart;
    }

    public float getTrimEnd() {
        return trimEnd;
    }

    public MediaObject setTimeRange(float start, float end) {
        // Both ends are capped at the intrinsic duration but not floored; e.g. duration 10 with
        // (3, 12) stores 3..10.
        trimStart = Math.min(getIntrinsicDuration(), start);
        trimEnd = Math.min(getIntrinsicDuration(), end);
        return this;

    }

    /**
     * Also adjusts the clip to fit the timeline span when that span is positive.
     */
    public MediaObject setTimelineRange(float timelineFrom, float timelineTo) {
        this.timelineFrom = timelineFrom;
        this.timelineTo = timelineTo;
        float interval = this.timelineTo - this.timelineFrom;
        if (mediaType == MediaType.MEDIA_IMAGE_TYPE) {
            // An image's duration simply becomes the span, and its trim resets to 0..span.
            if (interval > 0)
                setIntrinsicDuration(interval);
        } else if (mediaType == MediaType.MEDIA_VIDEO_TYPE) {
            if (interval > 0)
                trimEnd = Math.min(getIntrinsicDuration(), trimStart + interval);
        }
        return this;
    }

    public float getTimelineFrom() {
        return timelineFrom;
    }

    public float getTimelineTo() {
        return timelineTo;
    }

    public float getLineDuration() {
        // Rounded half-up to three decimals via BigDecimal, so a span of 1.2345 becomes 1.235.
        float duration = timelineTo - timelineFrom;
        BigDecimal bg = new BigDecimal(duration);
        return bg.setScale(3, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public float getSpeed() {
        return speed;
    }

    public MediaObject setSpeed(float speed) {
        this.speed = speed;
        return this;
    }

    public boolean isHasAudio() {
        return hasAudio;
    }

    public MediaObject setHasAudio(boolean hasAudio) {
        this.hasAudio = hasAudio;
        return this;
    }

    public MediaObject setMaskObject(MaskObject maskObject) {
        this.maskObject = maskObject;
        return this;
    }

    public MaskObject getMaskObject() {
        return maskObject;
    }

    public void setBlendEnabled(boolean enabled) {
        blendEnabled = enabled;
    }

    public boolean isBlendEnabled() {
        return blendEnabled;
    }

    public boolean setBlendParameters(BlendFactorType blendSrcFactor) {
        return setBlendParameters(blendSrcFactor, BlendFactorType.BLEND_GL_ONE_MINUS_SRC_ALPHA);
    }

    public boolean setBlendParameters(BlendFactorType blendSrcFactor, BlendFactorType blendDstFactor) {
        return setBlendParameters(blendSrcFactor, blendDstFactor, BlendEquationMode.EQUATION_GL_FUNC_ADD);
    }

    /**
     * Always succeeds and returns true; the values are stored without checks.
     */
    public boolean setBlendParameters(BlendFactorType blendSrcFactor, BlendFactorType blendDstFactor, BlendEquationMode equationMode) {
        this.blendSrcFactor = blendSrcFactor;
        this.blendDstFactor = blendDstFactor;
        this.blendMode = equationMode;
        return true;
    }

    public BlendFactorType getBlendSrcFactor() {
        return blendSrcFactor;
    }

    public BlendFactorType getBlendDstFactor() {
        return blendDstFactor;
    }

    public BlendEquationMode getBlendMode() {
        return blendMode;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public boolean isForceSWDecoder() {
        // True when either the global RdVECore switch or this object's flag is set.
        return RdVECore.isForceSWDecoder() || forceSWDecoder;
    }

    public MediaObject setForceSWDecoder(boolean forceSWDecoder) {
        this.forceSWDecoder = forceSWDecoder;
        return this;
    }

    public static void getClipSrcRect(int srcWidth, int srcHeight, float outputAspectRatio, Rect dstRect) {
        EditorMedia.getClipSrcRect(srcWidth, srcHeight, outputAspectRatio, dstRect);
    }

    /**
     * Prefers the show rectangle unless it is empty or exactly 1x1, then the clip rectangle, then
     * the media size; the result is rounded to two decimals.
     */
    @Override
    public float getDisAspectRatio(float defaultValue) {
        float ratio = defaultValue;
        if (!showRectF.isEmpty() && (showRectF.width() != showRectF.height() || showRectF.width() != 1.0f)) {
            // E.g. a show rectangle 0.5 wide and 1.0 high gives 0.5.
            ratio = showRectF.width() / showRectF.height();
        } else if (!clipRectF.isEmpty()) {
            ratio = clipRectF.width() / clipRectF.height();
        } else if (getWidth() != 0 && getHeight() != 0) {
            // A user rotation of 90 or 270 inverts the ratio, e.g. 1920x1080 turned 90 gives about
            // 0.56.
            if (getAngle() % 180 != 0) {
                ratio = (float) getHeight() / getWidth();
            } else {
                ratio = (float) getWidth() / getHeight();
            }
        }
        return MathUtils.round(ratio, 2);
    }

    public boolean isIndependentMixFactor() {
        return independentMixFactor;
    }

    public MediaObject setIndependentMixFactor(boolean independentMixFactor) {
        this.independentMixFactor = independentMixFactor;
        return this;
    }

    @Override
    public MediaObject clone() {
        // Built with the private constructor, then filled field by field and through setters so
        // their side effects also apply to the copy.
        MediaObject item = new MediaObject();
        item.setClipRectF(clipRectF == null ? null : new RectF(clipRectF));
        item.setSpeed(this.speed);
        item.setAspectRatioFitMode(this.getAspectRatioFitMode());
        item.setShowRectF(showRectF == null ? null : new RectF(showRectF));
        item.setMixFactor(this.mixFactor);
        item.setAngle(this.angle);
        item.originalAngle = this.originalAngle;
        item.setFlipType(this.flipType);
        item.setHasAudio(this.hasAudio);
        // Runs while the copy has no media type, so it does not reset the trim; setTimeRange then
        // sets it.
        item.setIntrinsicDuration(intrinsicDuration);
        item.setTimeRange(this.trimStart, this.trimEnd);
        item.setAudioMute(audioMute);
        item.height = height;
        item.width = width;
        item.mediaPath = this.mediaPath;
        // Must be set before setTimelineRange, setMusicFilterType and enableRepeat below, since
        // each checks the media type.
        item.mediaType = this.mediaType;
        item.id = this.id;
        item.alpha = alpha;
        item.setTag(tag);
        // For a video this recomputes trimEnd from trimStart and the timeline span, capped at the
        // source length.
        item.setTimelineRange(timelineFrom, timelineTo);
        // Mask and animation groups are cloned, so edits to the copy's mask or groups do not reach
        // the original.
        item.setMaskObject(maskObject != null ? maskObject.clone() : null);
        try {
            item.changeFilterList(getFilterList());
        } catch (InvalidArgumentException ignored) {
        }
        item.setShowPointFs(lt, rt, lb, rb);
        // Set directly after setShowPointFs, which always forces false, so the original placement
        // mode wins.
        item.showByRectF = showByRectF;
        item.backgroundVisiable = backgroundVisiable;
        item.setBackgroundFilterType(this.backgroundFilterType, backgroundFilterParam);
        item.blendEnabled = blendEnabled;
        item.setBlendParameters(blendSrcFactor, blendDstFactor, blendMode);
        if (animGroupList != null) {
            for (int i = 0, size = animGroupList.size(); i < size; i++) {
                AnimationGroup sub = animGroupList.get(i);
                item.addAnimationGroup(sub.clone());
            }
        }
        if (effectInfos != null)
            item.setEffectInfos(effectInfos);
        item.setMusicFilterType(musicFilterType);
        item.setClearImageDefaultAnimation(clearImageDefaultAnimation);
        item.enableRepeat(enableRepeat);

        return item;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Marker written first so the reader can tell a versioned layout from the legacy one.
     */
    private final static String VERSION = "181224mediaobj";

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(VERSION);
        // Layout version; the reader reads the newer fields only when this is high enough.
        dest.writeInt(4);
        dest.writeByte((byte) (enableRepeat ? 1 : 0));
        dest.writeByte((byte) (clearImageDefaultAnimation ? 1 : 0));
        // Enums are written as ordinals with -1 for null, so reordering their constants breaks
        // stored parcels.
        dest.writeInt(musicFilterType == null ? -1 : musicFilterType.ordinal());
        dest.writeTypedList(effectInfos);
        dest.writeString(mediaPath);
        dest.writeFloat(trimStart);
        dest.writeFloat(trimEnd);
        dest.writeByte(hasAudio ? (byte) 1 : 0);
        dest.writeInt(mixFactor);
        dest.writeFloat(speed);
        dest.writeInt(aspectRatioFitMode == null ? -1 : aspectRatioFitMode.ordinal());
        dest.writeInt(angle);
        dest.writeInt(originalAngle);
        dest.writeInt(flipType == null ? -1 : flipType.ordinal());
        // The order of every write below must match the reads in the Parcel constructor exactly.
        dest.writeParcelable(showRectF, flags);
        dest.writeParcelable(clipRectF, flags);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(mediaType == null ? -1 : mediaType.ordinal());
        dest.writeByte(audioMute ? (byte) 1 : 0);
        dest.writeInt(id);
        dest.writeFloat(intrinsicDuration);
        dest.writeFloat(timelineFrom);
        dest.writeFloat(timelineTo);
        dest.writeFloat(alpha);
        dest.writeTypedList(getFilterList());
        dest.writeTypedList(animationObjects);
        // A tag that is not Parcelable is written as null and lost when read back.
        if (tag instanceof Parcelable)
            dest.writeParcelable((Parcelable) tag, flags);
        else
            dest.writeParcelable(null, flags);
        dest.writeParcelable(maskObject, flags);
        dest.writeParcelable(lt, flags);
        dest.writeParcelable(rt, flags);
        dest.writeParcelable(lb, flags);
        dest.writeParcelable(rb, flags);
        dest.writeByte(showByRectF ? (byte) 1 : 0);
        dest.writeByte(backgroundVisiable ? (byte) 1 : 0);
        dest.writeInt(backgroundFilterType);
        dest.writeFloat(backgroundFilterParam);
        dest.writeTypedList(animGroupList);
    }

    protected MediaObject(Parcel in) {
        clipEffectManager = new ClipEffectManager(this);
        // Saved so the position can be restored if the first string is not the marker.
        int position = in.dataPosition();
        if (VERSION.equals(in.readString())) {
            int version = in.readInt();
            // Each newer field is read only when the stored version includes it; version 4
            // includes all three.
            if (version >= 4) {
                enableRepeat = in.readByte() == 1;
            }
            if (version >= 3) {
                clearImageDefaultAnimation = in.readByte() == 1;
            }
            if (version >= 2) {
                int ordinal = in.readInt();
                musicFilterType = ordinal == -1 ? null : MusicFilterType.values()[ordinal];
            }
            effectInfos = in.createTypedArrayList(EffectInfo.CREATOR);
        } else {
            // No version header: rewind and read the legacy layout
            effectInfos = null;
            // The string just read was the media path of the legacy layout, so reading restarts
            // from the saved position.
            in.setDataPosition(position);
        }
        mediaPath = in.readString();
        trimStart = in.readFloat();
        trimEnd = in.readFloat();
        hasAudio = in.readByte() != 0;
        mixFactor = in.readInt();
        speed = in.readFloat();
        int ordinal = in.readInt();
        // Goes through the setter, while the other enums are assigned directly; -1 restores null.
        setAspectRatioFitMode(ordinal == -1 ? null : AspectRatioFitMode.values()[ordinal]);
        angle = in.readInt();
        originalAngle = in.readInt();
        ordinal = in.readInt();
        flipType = ordinal == -1 ? null : FlipType.values()[ordinal];
        showRectF = in.readParcelable(RectF.class.getClassLoader());
        clipRectF = in.readParcelable(RectF.class.getClassLoader());
        width = in.readInt();
        height = in.readInt();
        ordinal = in.readInt();
        mediaType = ordinal == -1 ? null : MediaType.values()[ordinal];
        audioMute = in.readByte() != 0;
        id = in.readInt();
        intrinsicDuration = in.readFloat();
        timelineFrom = in.readFloat();
        timelineTo = in.readFloat();
        alpha = in.readFloat();
        filterList = in.createTypedArrayList(VisualFilterConfig.CREATOR);
        animationObjects = in.createTypedArrayList(AnimationObject.CREATOR);
        // Uses this class's loader, so the tag must be a Parcelable type it can resolve.
        tag = in.readParcelable(getClass().getClassLoader());
        maskObject = in.readParcelable(MaskObject.class.getClassLoader());
        lt = in.readParcelable(PointF.class.getClassLoader());
        rt = in.readParcelable(PointF.class.getClassLoader());
        lb = in.readParcelable(PointF.class.getClassLoader());
        rb = in.readParcelable(PointF.class.getClassLoader());
        showByRectF = in.readByte() != 0;
        backgroundVisiable = in.readByte() != 0;
        backgroundFilterType = in.readInt();
        backgroundFilterParam = in.readFloat();
        animGroupList = in.createTypedArrayList(AnimationGroup.CREATOR);
    }

    /**
     * Parcel factory that reads through the protected constructor.
     */
    public static final Creator<MediaObject> CREATOR = new Creator<MediaObject>() {
        @Override
        public MediaObject createFromParcel(Parcel in) {
            return new MediaObject(in);
        }

        @Override
        public MediaObject[] newArray(int size) {
            return new MediaObject[size];
        }
    };


    /**
     * Returns null when the directory does not exist; otherwise a clone whose media lives in that
     * directory.
     */
    public MediaObject moveToDraft(String extFileDirectory) {
        MediaObject mediaObject = null;
        if (FileUtils.isExist(extFileDirectory)) {
            // A plain substring check: a path containing the directory name anywhere is treated as
            // already inside and is not copied.
            if (!mediaPath.contains(extFileDirectory)) {
                File src = new File(mediaPath);
                File dst = new File(extFileDirectory, src.getName());
                // Copies the source file under its own name into the directory, replacing only the
                // clone's path.
                FileUtils.syncCopyFile(src, dst, null);
                mediaObject = this.clone();
                mediaObject.mediaPath = dst.getAbsolutePath();
            } else {
                mediaObject = this.clone();
            }
        }
        return mediaObject;
    }

    public MusicFilterType getMusicFilterType() {
        return musicFilterType;
    }

    public void setMusicFilterType(MusicFilterType musicFilterType) {
        // Ignored for images; for videos a null type sends the normal filter's ordinal to the
        // bound object.
        if (getMediaType() == MediaType.MEDIA_VIDEO_TYPE) {
            this.musicFilterType = musicFilterType;
            if (imageObject != null) {
                int filterType = musicFilterType != null ?
                        musicFilterType.ordinal() : MusicFilterType.MUSIC_FILTER_NORMAL.ordinal();
                ((VideoObject) imageObject).setAudioFilterType(filterType);
            }
        }
    }

    public ClipEffectManager getInternalObj() {
        return clipEffectManager;
    }

    public ArrayList<EffectInfo> getEffectInfos() {
        // Returns a new list each time, so adding or removing items does not change this object,
        // though the items are shared.
        ArrayList<EffectInfo> effectInfos = new ArrayList<>();
        if (this.effectInfos != null) {
            effectInfos.addAll(this.effectInfos);
        }
        return effectInfos;
    }

    public void setEffectInfos(ArrayList<EffectInfo> effectInfos) {
        // Existing effects are discarded first; the clip effect manager then fills the list from
        // the input.
        if (this.effectInfos == null)
            this.effectInfos = new ArrayList<>();
        else
            this.effectInfos.clear();
        clipEffectManager.collectEffects(effectInfos, this.effectInfos, imageObject);
    }

    public boolean isClearImageDefaultAnimation() {
        return clearImageDefaultAnimation;
    }

    public void setClearImageDefaultAnimation(boolean flag) {
        this.clearImageDefaultAnimation = flag;
    }

    /**
     * Blend equations supported by setBlendParameters; there is only one.
     */
    public enum BlendEquationMode {
        EQUATION_GL_FUNC_ADD
    }

    /**
     * Source and destination factors for blending; defaults are source alpha and one minus source
     * alpha.
     */
    public enum BlendFactorType {
        BLEND_GL_ZERO,
        BLEND_GL_ONE,
        BLEND_GL_SRC_ALPHA,
        BLEND_GL_ONE_MINUS_SRC_ALPHA
    }

}
