/*
 * Builds playable AE-fragment timelines: it loads the current template's fragment in the
 * background, then turns each TimeLineInfo's layers into video groups, audio tracks and play
 * nodes. It also installs a provider that answers the player's requests for layer content.
 * prepareTimeLine pairs layers with media in one of two ways: each layer supplies its own media,
 * or, when the fragment uses all scenes, layers take media by position from the scene list stored
 * by loadAEFragment. The provider is registered before buildNodes fills the scene and layer node
 * lists, and it reads those lists only when a request arrives. mediaObjects and layerRefIds are
 * rebuilt by every prepareTimeLine call and then read by findMedia.
 */
package com.rd.vecore.utils.aefragment;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;

import com.rd.fragment.FragmentProvider;
import com.rd.fragment.FragmentRequest;
import com.rd.fragment.result.output.GroupOutput;
import com.rd.fragment.result.output.ItemOutput;
import com.rd.lib.utils.FileUtils;
import com.rd.lib.utils.LogUtil;
import com.rd.vecore.RdVECore;
import com.rd.vecore.exception.InvalidArgumentException;
import com.rd.vecore.graphics.BitmapExFactory;
import com.rd.vecore.models.AEFragmentInfo;
import com.rd.vecore.models.MediaObject;
import com.rd.vecore.models.MediaType;
import com.rd.vecore.models.Scene;
import com.rd.vecore.models.clip.VideoTemplate;
import com.rd.vecore.models.internal.AEFragmentInfoImpl;
import com.rd.vecore.models.internal.LayerInfoImpl;
import com.rd.vecore.models.internal.LayerTimeline;
import com.rd.vecore.models.internal.TimeLineInfo;
import com.rd.vecore.utils.AEFragmentUtils;
import com.rd.vecore.utils.MiscUtils;
import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.modal.AudioObject;
import com.rd.xpk.editor.modal.EditorMedia;
import com.rd.xpk.editor.modal.MGroup;
import com.rd.xpk.editor.modal.VideoObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 单页MV制作类
 */
public class AEFragmentHandler {

    private String TAG = "ApplyLottieHandler";
    private VideoTemplate videoTemplate;
    /**
     * Media of every scene, flattened in scene order and rebuilt by each prepareTimeLine call;
     * findMedia indexes it by position against layerRefIds.
     */
    private List<MediaObject> mediaObjects;
    private List<Scene> scenes;
    /**
     * When true, the all-scene branch copies layer times onto the first scene's media and keeps
     * the scale at 1, and the registered provider returns no fragments; releaseAll resets it.
     */
    private boolean linkedTimeline = false;

    /**
     * Distinct non-empty layer refIds in layer order, so an index here lines up with the same
     * index in mediaObjects.
     */
    private List<String> layerRefIds = new ArrayList<>();

    /**
     * 设定是否自动与对应的片段相匹配(若设置为true,那么媒体与timeLine位置也一样,不能设置角度缩放,mediaObject.setTimelineRange方法不会生效.)
     */
    public void setLinkedTimeline(boolean linkedTimeline) {
        this.linkedTimeline = linkedTimeline;
    }

    /**
     * Read by addVideoLayer: when true, each video group starts at 0 instead of at its layer's
     * start time.
     */
    private boolean fixedStart = false;

    /**
     * @param fixedStart 起始位置是否从0开始
     */
    public void setFixedStart(boolean fixedStart) {
        this.fixedStart = fixedStart;
    }

    public boolean isFixedStart() {
        return fixedStart;
    }

    /**
     * lottie mv资源加载
     */
    public boolean loadAEFragment(Context context, int fps, List<Scene> scenes, final LoadCallback loadCallback) {
        // Returns true when no background load was started, so the caller need not wait; false
        // means the load was handed to AEFragmentUtils with a listener that reports to
        // loadCallback.
        boolean isReady = false;
        videoTemplate = RdVECore.getCurrentMV(fps);
        // Stored for prepareTimeLine, which flattens these scenes into mediaObjects.
        this.scenes = scenes;
        String path = null;
        if (videoTemplate != null) {
            path = videoTemplate.getAEFragmentPath();
        }
        // No template, no fragment path, no callback or a missing file all count as nothing to
        // load.
        if (TextUtils.isEmpty(path) || loadCallback == null || !FileUtils.isExist(path)) {
            return true;
        }
        try {
            AEFragmentUtils.load(path, new AEFragmentUtils.AEFragmentListener() {
                @Override
                public void onLoadComplete(final AEFragmentInfo info) {
                    loadCallback.onLoaded((AEFragmentInfoImpl) info);
                }

                @Override
                public void onLoadFailed(int i, String s) {
                    // A failed load reaches the caller as onLoaded(null), so the callback has to
                    // handle null.
                    loadCallback.onLoaded(null);
                }
            });
        } catch (InvalidArgumentException e) {
            // A rejected path is reported as ready, the same as having nothing to load.
            isReady = true;
            e.printStackTrace();
        }
        return isReady;
    }

    /**
     * Prepares each timeline in list order; when this returns, the shared fields hold the data of
     * the last one prepared.
     */
    public void prepareTimeLineList(Context context, List<TimeLineInfo> timeLineInfos) {
        for (TimeLineInfo timeLineInfo : timeLineInfos) {
            prepareTimeLine(context, timeLineInfo);
        }
    }

    /**
     * Wraps one video source in an MGroup tagged with the layer refId; provideFragment later
     * matches request keys against this tag to hand back the whole group. One looping, muted
     * VideoObject is added per timeline segment of the layer.
     */
    private void addVideoLayer(TimeLineInfo timelineInfo, LayerInfoImpl layerInfo, MediaObject mediaObject) {
        MGroup mGroup = new MGroup();
        List<AEFragmentInfo.TimeLine> timeLines = layerInfo.getTimeLine();
        float startTime = layerInfo.getStartTime();
        mGroup.setTag(layerInfo.getRefId());
        mGroup.enableMergeMediaLoad(true);
        // With a fixed start, the group runs from 0 to the shorter of the media trim end and the
        // timeline duration, e.g. trim end 8 and duration 6 give 0–6; otherwise it spans the
        // layer's own start and end.
        if (isFixedStart()) {
            mGroup.setTimelineRange(TimeUtils.toTime(0),
                    TimeUtils.toTime(Math.min(mediaObject.getTrimEnd(), timelineInfo.computeDuration())));
        } else {
            mGroup.setTimelineRange(TimeUtils.toTime(startTime), TimeUtils.toTime(layerInfo.getEndTime()));
        }
        for (AEFragmentInfo.TimeLine timeLine : timeLines) {
            VideoObject v = new VideoObject(mediaObject.getMediaPath(), TimeUtils.toTime(mediaObject.getIntrinsicDuration()), mediaObject.getWidthInternal(),
                    mediaObject.getHeightInternal(), false);
            // Trim is applied only to a non-empty range; with trimStart >= trimEnd the untrimmed
            // media is used.
            if (mediaObject.getTrimStart() < mediaObject.getTrimEnd())
                v.setTimeRange(TimeUtils.toTime(mediaObject.getTrimStart()), TimeUtils.toTime(mediaObject.getTrimEnd()));
            //默认为居中
            v.setLayoutMode(0);
            // A crop set on the media wins; otherwise fixClipRect fills a rectangle from the layer
            // aspect and the media size. The same rectangle is passed as both clip arguments.
            if (mediaObject.getClipRectF() != null && !mediaObject.getClipRectF().isEmpty()) {
                Rect rect = new Rect((int) mediaObject.getClipRectF().left, (int) mediaObject.getClipRectF().top, (int) mediaObject.getClipRectF().right, (int) mediaObject.getClipRectF().bottom);
                v.setClipRectangle(rect, rect);
            } else {
                Rect rect = new Rect();
                MiscUtils.fixClipRect(layerInfo.getAsp(), mediaObject.getWidth(), mediaObject.getHeight(), rect);
                v.setClipRectangle(rect, rect);
            }
            //设置时间线范围.
            v.setTimelineRange(TimeUtils.toTime(timeLine.getStartTime() - startTime), TimeUtils.toTime(timeLine.getEndTime() - startTime));
            //自动循环
            v.enableRepeat(true);
            // The picture is always silent; when sound is wanted it is added as a separate
            // AudioObject on the timeline, not inside the group.
            v.setAudioMute(true);
            if (!timelineInfo.isForceVisible() && !mediaObject.isAudioMute()) {
                EditorMedia em = EnhanceVideoEditor.createMediaObject(null, v.getMediaFilePath(), true);
                if (em != null && em instanceof AudioObject) {
                    AudioObject a = (AudioObject) em;
                    // The audio source range starts at the trim start shifted by the video's
                    // timeline start and ends at the video's end time.
                    a.setTimeRange(TimeUtils.toTime(mediaObject.getTrimStart()) + v.getTimelineFrom(), v.getTimeEnd());
                    float duration = mediaObject.getIntrinsicDuration();
                    // Unlike the video child, the audio uses absolute segment times and stops
                    // after one pass of the media: segment 3–10 with duration 4 plays 3–7.
                    a.setTimelineRange(TimeUtils.toTime(timeLine.getStartTime()), TimeUtils.toTime(Math.min(duration + timeLine.getStartTime(), timeLine.getEndTime())));
                    a.setAudioType(2);
                    a.setMixFactor(mediaObject.getMixFactor());
                    timelineInfo.addAudio(a);
                }
            }
            mGroup.addChild(v);
        }
        timelineInfo.addGroup(mGroup);
    }

    /**
     * When the fragment uses all scenes, this needs the scenes stored by loadAEFragment. The steps
     * run in this order: pick the layer lists, flatten the media, collect the refIds, build the
     * video groups, register the provider, then build the play nodes.
     */
    public void prepareTimeLine(Context context, TimeLineInfo timeLineInfo) {
        timeLineInfo.initPlayer(context);
        List<LayerInfoImpl> layers;
        List<LayerInfoImpl> backgrounds;
        // Merged timelines take clips and backgrounds from the composition's layer timeline;
        // others take them from the fragment's own split into editable and non-editable layers.
        if (timeLineInfo.merged) {
            LayerTimeline mLayerTimeline = new LayerTimeline((com.rd.animation.AEComposition) timeLineInfo.fragment.getComposition());
            layers = mLayerTimeline.getClips();
            backgrounds = mLayerTimeline.getBackgrounds();
        } else {
            timeLineInfo.fragment.classifyLayers();
            layers = timeLineInfo.fragment.getEditableLayers();
            backgrounds = timeLineInfo.fragment.getNoneEditLayers();
        }
        // Rebuilt on each call so that its indices match the scenes passed to the last
        // loadAEFragment.
        mediaObjects = new ArrayList<>();
        if (scenes != null) {
            int size = scenes.size();
            int index = 0;
            for (; index < size; index++) {
                Scene scene = scenes.get(index);
                if (scene != null && scene.getAllMedia() != null) {
                    int size2 = scene.getAllMedia().size();
                    int subIndex = 0;
                    for (; subIndex < size2; subIndex++) {
                        mediaObjects.add(scene.getAllMedia().get(subIndex));
                    }
                }
            }
        }
        // Duplicate and empty refIds are dropped, so two layers sharing a refId take one media
        // slot in findMedia.
        layerRefIds.clear();
        for (int i = 0; i < layers.size(); i++) {
            LayerInfoImpl layer = layers.get(i);
            if (layer != null) {
                String name = layer.getRefId();
                if (!TextUtils.isEmpty(name) && !layerRefIds.contains(name)) {
                    layerRefIds.add(name);
                }
            }
        }

        timeLineInfo.updateLayers();
        boolean isUseAllScene = timeLineInfo.fragment.isUseAllScene();
        // Per-layer mode: each layer supplies its own media object or file path.
        if (!isUseAllScene) {
            // One video layer that overlaps another is enough to mark the timeline merged. A path
            // that cannot be opened as media counts as not video.
            for (LayerInfoImpl layer : layers) {
                MediaObject mediaObject = layer.getMediaObject();
                boolean isMediaVideo = false;
                if (mediaObject != null && mediaObject.getMediaType() == MediaType.MEDIA_VIDEO_TYPE) {//mediaObject不为空的时候
                    isMediaVideo = true;
                } else if (!TextUtils.isEmpty(layer.getPath())) {
                    try {
                        isMediaVideo = new MediaObject(layer.getPath()).getMediaType() == MediaType.MEDIA_VIDEO_TYPE;
                    } catch (InvalidArgumentException e) {
                        // not a usable media file, treated as no video
                    }
                }
                if (isMediaVideo && layer.hasOverlap()) {
                    timeLineInfo.setMerged(true);
                    break;
                }
            }

            // Only video sources get a group here; images and layers with no data are left to
            // buildNodes and the provider.
            for (LayerInfoImpl layer : layers) {
                if (layer == null) continue;
                MediaObject mediaObject = layer.getMediaObject();
                if (mediaObject != null && mediaObject.getMediaType() == MediaType.MEDIA_VIDEO_TYPE) {
                    addVideoLayer(timeLineInfo, layer, mediaObject);
                } else if (!TextUtils.isEmpty(layer.getPath())) {
                    try {
                        MediaObject object = new MediaObject(layer.getPath());
                        if (object.getMediaType() == MediaType.MEDIA_VIDEO_TYPE) {
                            addVideoLayer(timeLineInfo, layer, object);
                        }
                    } catch (InvalidArgumentException e) {
                        // not a usable media file, layer skipped
                    }
                } else {
                    LogUtil.i(TAG, "prepareAEFragTimeLineInfo:  isUseAllScene:" + isUseAllScene + " , no data , refId:" + layer.getRefId());
                    //没图片,不播放
                }
            }
        } else {
            // All-scene mode: media are paired with layers by position, media i with layer i.
            float parentScale = 1;
            int mediaObjectSize = mediaObjects.size();
            // Scene 0 must hold no more media than there are layers, since each media index also
            // indexes layers; each media takes its layer's start and end.
            if (linkedTimeline) {
                MediaObject mediaObj = null;
                for (int i = 0; i < scenes.get(0).getAllMedia().size(); i++) {
                    LayerInfoImpl layer = layers.get(i);
                    mediaObj = scenes.get(0).getAllMedia().get(i);
                    mediaObj.setTimelineRange(layer.getStartTime(), layer.getEndTime());
                }
            }
            // With fewer media than layers, the first layer without media supplies the scale
            // through its minimum start.
            if (mediaObjectSize < layers.size()) {
                parentScale = layers.get(mediaObjectSize).getMinStart();
            }
            // The scale is kept only if it lies strictly between 0 and 1, the timeline is not
            // linked and it is merged; otherwise it is 1. E.g. 3 media, 5 layers and a min start
            // of 0.6 on layers[3], merged and unlinked, give 0.6.
            if (parentScale <= 0 || parentScale >= 1) {
                parentScale = 1;
            } else if (linkedTimeline) {
                parentScale = 1;
            } else if (!timeLineInfo.merged) {
                parentScale = 1;
            }

            // Only pairs that exist are checked and built; surplus media or layers get no group
            // here.
            int size = Math.min(mediaObjects.size(), layers.size());
            for (int i = 0; i < size; i++) {
                if (mediaObjects.get(i).getMediaType().equals(MediaType.MEDIA_VIDEO_TYPE) && layers.get(i).hasOverlap()) {
                    timeLineInfo.setMerged(true);
                    break;
                }
            }

            for (int i = 0; i < size; i++) {
                MediaObject mediaObject = mediaObjects.get(i);
                if (mediaObject.getMediaType().equals(MediaType.MEDIA_VIDEO_TYPE))
                    addVideoLayer(timeLineInfo, layers.get(i), mediaObject);
            }
            timeLineInfo.setScale(parentScale);
        }

        // Registration comes before buildNodes; the provider looks nodes up only when asked, so it
        // sees the finished lists.
        registerProvider(timeLineInfo);
        buildNodes(isUseAllScene, timeLineInfo, backgrounds, layers);
    }

    /**
     * set Scene and layer and other medias
     *
     * @param timeLineInfo  timeline output
     */
    private void buildNodes(boolean isUseAllScene, TimeLineInfo timeLineInfo, List<LayerInfoImpl> backgrounds, List<LayerInfoImpl> layers) {
        // Background nodes span the whole fragment, from 0 to this duration.
        float duration = timeLineInfo.fragment.getDuration();
        for (int i = 0, len = layers.size(); i < len; i++) {
            LayerInfoImpl layer = layers.get(i);
            float startTime = layer.getStartTime();
            float endTime = layer.getEndTime();
            if (layer.getMediaObject() != null) {
                timeLineInfo.getSceneNodes().add(new PlayNode(startTime, endTime, layer.getRefId(), layer.getMediaObject()));
            } else if (!TextUtils.isEmpty(layer.getPath())) {
                timeLineInfo.getSceneNodes().add(new PlayNode(startTime, endTime, layer.getRefId(), layer.getPath()));
            } else if (isUseAllScene) {
                MediaObject mediaObject = findMedia(layer.getRefId(), layers);
                timeLineInfo.getSceneNodes().add(new PlayNode(startTime, endTime, layer.getRefId(), mediaObject));
            }
        }

        // Scene nodes are ordered by start time; equal starts keep their insertion order because
        // Collections.sort is stable.
        Collections.sort(timeLineInfo.getSceneNodes(), new Comparator<PlayNode>() {

            @Override
            public int compare(PlayNode l, PlayNode r) {
                return Float.compare(l.getStartTime(), r.getStartTime());
            }
        });

        if (backgrounds != null && backgrounds.size() > 0) {
            for (int i = 0; i < backgrounds.size(); i++) {
                LayerInfoImpl layer = backgrounds.get(i);
                if (layer.getMediaObject() != null) {
                    timeLineInfo.getLayerNodes().add(new PlayNode(0, duration, layer.getRefId(), layer.getMediaObject()));
                } else if (!TextUtils.isEmpty(layer.getPath())) {
                    timeLineInfo.getLayerNodes().add(new PlayNode(0, duration, layer.getRefId(), layer.getPath()));
                } else {
                    // A background with no data is matched to a template file by name and is
                    // dropped when nothing matches.
                    String path = findPath(layer.getRefId(), backgrounds);
                    if (!TextUtils.isEmpty(path)) {
                        timeLineInfo.getLayerNodes().add(new PlayNode(0, duration, layer.getRefId(), path));
                    }
                }
            }
        }
        timeLineInfo.applyLists();
    }

    /**
     * 注册模型提供器
     */
    private void registerProvider(final TimeLineInfo timeLineInfo) {
        // Answers the player's requests by refId key: scene nodes feed fragments, layer nodes feed
        // bitmaps, and the template's image folder is the fallback for both.
        timeLineInfo.getPlayer().setFragmentProvider(new FragmentProvider() {
            private String findPathInNodes(List<PlayNode> nodes, String refId) {
                int len = nodes.size();
                for (int i = 0; i < len; i++) {
                    PlayNode node = nodes.get(i);
                    if (node.getRefId().equals(refId)) {
                        return node.getPath();
                    }
                }
                return null;
            }

            private MediaObject findMediaInNodes(List<PlayNode> nodes, String refId) {
                int len = nodes.size();
                for (int i = 0; i < len; i++) {
                    PlayNode node = nodes.get(i);
                    if (node.getRefId().equals(refId)) {
                        return node.getMediaObject();
                    }
                }
                return null;
            }

            @Override
            public Output provideFragment(FragmentRequest request) {
                // In linked mode this provider supplies no fragment at all.
                if (linkedTimeline) return null;
                // The first node with the key decides; a media match is tried before a path match.
                MediaObject mediaObject = findMediaInNodes(timeLineInfo.getSceneNodes(), request.getKey());
                if (mediaObject != null) {
                    // A video layer built by addVideoLayer is returned as its whole group; any
                    // other media becomes a single item.
                    for (MGroup mGroup : timeLineInfo.getGroups()) {
                        if (mGroup.getTag() != null && mGroup.getTag().equals(request.getKey())) {
                            return new GroupOutput(mGroup);
                        }
                    }
                    return new ItemOutput(LayerFragmentFactory.create(mediaObject, request));
                }
                String path = findPathInNodes(timeLineInfo.getSceneNodes(), request.getKey());
                if (!TextUtils.isEmpty(path)) {
                    for (MGroup mGroup : timeLineInfo.getGroups()) {
                        if (mGroup.getTag() != null && mGroup.getTag().equals(request.getKey())) {
                            return new GroupOutput(mGroup);
                        }
                    }
                    return new ItemOutput(LayerFragmentFactory.create(path, request));
                }
                // With neither media nor path for the key, a file named after the request is tried
                // in the images folder.
                return loadFileFragment(request);
            }

            private ItemOutput loadFileFragment(FragmentRequest request) {
                String path = ((AEFragmentInfoImpl) timeLineInfo.getFragmentInfo()).getImagesFolder();
                // Only an absolute folder path is used; an empty or relative folder, or a file
                // that does not exist, yields null.
                if (!TextUtils.isEmpty(path) && path.startsWith("/")) {
                    try {
                        // The file name is the base name and the extension joined as they are,
                        // with nothing added between them.
                        File file = new File(path, request.getBaseName() + request.getExtension());
                        if (file != null && FileUtils.isExist(file.getAbsolutePath())) {
                            return new ItemOutput(LayerFragmentFactory.create(file.getAbsolutePath(), request));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }

            @Override
            public Output provideBitmap(FragmentRequest request) {
                // Bitmaps come only from background nodes; a path match is decoded directly,
                // otherwise the images-folder fallback applies.
                String path = findPathInNodes(timeLineInfo.getLayerNodes(), request.getKey());
                if (!TextUtils.isEmpty(path)) {
                    return new ItemOutput(BitmapExFactory.decodeFile(path));
                }
                return loadFileFragment(request);
            }

        });
    }

    /**
     * Finds refId's position among the first min(media count, layer count, refId count) entries of
     * layerRefIds and returns the media at that position. E.g. refIds [a,b,c] with two media: c
     * lies outside the search and gives null.
     */
    private MediaObject findMedia(String refId, List<LayerInfoImpl> layers) {
        int i = -1;
        int sizeM = mediaObjects.size();
        int sizeL = layers.size();
        if (sizeL < sizeM) {
            sizeM = sizeL;
        }
        sizeL = layerRefIds.size();
        if (sizeL < sizeM) sizeM = sizeL;
        for (int j = 0; j < sizeM; j++) {
            String l = layerRefIds.get(j);
            if (refId.equals(l)) {
                i = j;
                break;
            }
        }
        if (i != -1 && mediaObjects.size() > i) {
            return mediaObjects.get(i);
        }
        return null;
    }

    /**
     * For layers with this refId, returns the first template file name that contains the layer
     * name up to its first dot, e.g. img_3.png matches any name containing img_3. Without a
     * template or file list it returns null.
     */
    private String findPath(String refId, List<LayerInfoImpl> layers) {
        for (LayerInfoImpl layer : layers) {
            if (layer.getRefId().equals(refId)) {
                if (videoTemplate == null || videoTemplate.getFileNames() == null) continue;
                for (String path : videoTemplate.getFileNames()) {
                    if (path.contains(layer.getName().substring(0, layer.getName().indexOf(".")))) {
                        return path;
                    }
                }
            }
        }
        return null;
    }

    public void pauseAll(List<TimeLineInfo> list) {
        for (TimeLineInfo timeLine : list) {
            if (timeLine != null) timeLine.stop();
        }
    }

    /**
     * Releases every timeline; unlike pauseAll, this does not skip null entries.
     */
    public void releaseAll(List<TimeLineInfo> timeLineInfos) {
        for (TimeLineInfo timeLineInfo : timeLineInfos) {
            timeLineInfo.release();
        }
        // Linked mode is cleared so the next preparation starts unlinked.
        linkedTimeline = false;
    }

    public interface LoadCallback {
        void onLoaded(AEFragmentInfoImpl aeFragmentInfo);
    }
}
