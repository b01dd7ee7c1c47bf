/*
 * Reads an After Effects composition from a file path or stream and turns it into an
 * AEFragmentInfo that lists each image layer, keyed by refId, with its visible time ranges.
 * loadSync parses on the calling thread; load parses on the ThreadPoolUtils pool and reports
 * through AEFragmentListener. When custom texts are given, parse first stretches the composition
 * around each "ReplaceableText" placeholder. It uses buildTextFocusTimeLines to find the
 * placeholder windows and shiftLayerTimes to move keyframes, then sets a new duration. The static
 * processedLayers list is shared state for that stretching, so it is only touched under a lock on
 * AEFragmentUtils.class and is cleared before every round.
 */
package com.rd.vecore.utils;

import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;

import com.rd.animation.AEComposition;
import com.rd.animation.FragmentRequest;
import com.rd.animation.model.animatable.AnimatableValue;
import com.rd.animation.model.animatable.ShapeProperty;
import com.rd.animation.model.layer.AELayer;
import com.rd.animation.value.IntegerValue;
import com.rd.animation.value.Keyframe;
import com.rd.lib.utils.ThreadPoolUtils;
import com.rd.vecore.VirtualVideo;
import com.rd.vecore.exception.InvalidArgumentException;
import com.rd.vecore.models.AECustomTextInfo;
import com.rd.vecore.models.AEFragmentInfo;
import com.rd.vecore.models.AETextFocusTimeLine;
import com.rd.vecore.models.internal.AEFragmentInfoImpl;
import com.rd.vecore.models.internal.LayerInfoImpl;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * AE解析读取工具类
 */
public class AEFragmentUtils {

    /**
     * AE 监听接口
     */
    public interface AEFragmentListener {
        /**
         * 完成
         *
         * @param aeFragmentInfo 片段
         */
        void onLoadComplete(AEFragmentInfo aeFragmentInfo);

        /**
         * 失败
         *
         * @param errorCode 错误码
         * @param errorMsg  错误信息
         */
        void onLoadFailed(int errorCode, String errorMsg);
    }

    /**
     * 同步读取
     *
     * @param file AE文件路径
     * @return AEFragmentInfo AE零件信息
     */
    public static AEFragmentInfo loadSync(String file) throws InvalidArgumentException {
        // Passing a null text list and a total time of 0 makes parse skip all timeline stretching
        // and only collect layer info.
        return loadSync(file, null, 0f);
    }

    /**
     * 同步读取
     *
     * @param file            AE文件路径
     * @param aeCustomTexts   自定义文字列表
     * @param customTotalTime 自定义总时间
     * @return AEFragmentInfo AE零件信息
     */
    public static AEFragmentInfo loadSync(String file, List<AECustomTextInfo> aeCustomTexts, float customTotalTime) throws InvalidArgumentException {
        // The stream is opened here and always closed in the finally block, whether parsing
        // succeeds or throws; a failing close is only printed.
        FileInputStream fileInputStream = null;
        AEFragmentInfo aeFragmentInfo = null;
        try {
            fileInputStream = new FileInputStream(file);
            if (fileInputStream != null) {
                aeFragmentInfo = loadSync(fileInputStream, aeCustomTexts, customTotalTime);
            }
        } catch (IOException e) {
            // Any IOException, including a missing file from the constructor, surfaces as
            // InvalidArgumentException with the original message.
            throw new InvalidArgumentException(e.getMessage());
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The stream overload either returns a non-null result or throws, so a null here only
        // comes from an exception path.
        return aeFragmentInfo;
    }


    /**
     * 同步读取
     *
     * @param ins AE文件输入流
     * @return AEFragmentInfo AE零件信息
     */
    public static AEFragmentInfo loadSync(InputStream ins) throws InvalidArgumentException {
        // Same as the path overload: no custom texts and a zero total time, so parse makes no
        // timeline changes.
        return loadSync(ins, null, 0f);
    }

    /**
     * 同步读取
     *
     * @param ins             AE文件输入流
     * @param aeCustomTexts   自定义文字列表
     * @param customTotalTime 自定义总时间
     * @return AEFragmentInfo AE零件信息
     */
    public static AEFragmentInfo loadSync(InputStream ins, List<AECustomTextInfo> aeCustomTexts, float customTotalTime) throws InvalidArgumentException {
        // A null stream is rejected before parsing so the caller gets a distinct "null stream"
        // message.
        if (null == ins) {
            throw new InvalidArgumentException("null stream");
        }
        AEFragmentInfo aeFragmentInfo;
        try {
            // A null result and any exception from parse end the same way: the throw below is
            // caught by the catch, printed and replaced with the same "Invalid AE fragment."
            // message.
            aeFragmentInfo = parse(ins, aeCustomTexts, customTotalTime);
            if (aeFragmentInfo == null) {
                throw new InvalidArgumentException("Invalid AE fragment.");
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new InvalidArgumentException("Invalid AE fragment.");
        }
        return aeFragmentInfo;
    }

    /**
     * 异步读取
     *
     * @param aeFile   AE文件路径
     * @param listener 传递结果
     */
    public static void load(String aeFile, final AEFragmentListener listener) throws InvalidArgumentException {
        // The stream opened here is owned by this method and must be closed exactly once. That
        // happens in the wrapper listener on success or failure, or at once if the stream overload
        // rejects the call synchronously.
        try {
            final FileInputStream fileInputStream = new FileInputStream(aeFile);
            try {
                // The wrapper closes the file before forwarding, so the caller's callback never
                // runs with the stream still open.
                load(fileInputStream, new AEFragmentListener() {
                    @Override
                    public void onLoadComplete(AEFragmentInfo aeFragmentInfo) {
                        closeStream(fileInputStream);
                        listener.onLoadComplete(aeFragmentInfo);
                    }

                    @Override
                    public void onLoadFailed(int errorCode, String errorMsg) {
                        closeStream(fileInputStream);
                        listener.onLoadFailed(errorCode, errorMsg);
                    }
                });
            } catch (InvalidArgumentException e) {
                // If submitting the background task fails, no callback will ever fire, so the
                // stream is closed here before the exception is rethrown.
                closeStream(fileInputStream);
                throw e;
            }
        } catch (IOException e) {
            // This catch only sees the IOException from opening the file. It is reported through
            // the listener, not thrown, and is dropped when the listener is null.
            if (listener != null) {

                listener.onLoadFailed(VirtualVideo.RESULT_CORE_ERROR_UNKNOWN, e.getMessage());

            }
        }
    }

    /**
     * Closes a stream and swallows the IOException after printing it, so callbacks can call it
     * without handling errors.
     */
    private static void closeStream(InputStream ins) {
        try {
            ins.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 异步读取
     *
     * @param ins      AE文件输入流
     * @param listener 传递结果
     */
    public static void load(final InputStream ins, final AEFragmentListener listener) throws InvalidArgumentException {
        // The null check runs on the caller's thread, so a bad stream throws at once instead of
        // reaching the listener.
        if (null == ins) {
            throw new InvalidArgumentException("null stream");
        }
        try {
            // The anonymous runnable's fields carry the result from onBackground to onEnd. The
            // asynchronous path always parses without custom texts, so no stretching happens here.
            ThreadPoolUtils.executeEx(new ThreadPoolUtils.ThreadPoolRunnable() {
                AEFragmentInfo aeFragmentInfo;
                private String rstMsg;
                private int errrorCode;

                @Override
                public void onBackground() {
                    try {
                        aeFragmentInfo = parse(ins, null, 0f);
                        if (aeFragmentInfo == null) {
                            // A null composition and a parse exception both report
                            // RESULT_EDITOR_NO_MEDIA with the same message; the listener cannot
                            // tell them apart.
                            errrorCode = VirtualVideo.RESULT_EDITOR_NO_MEDIA;
                            rstMsg = "Invalid AE fragment.";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        errrorCode = VirtualVideo.RESULT_EDITOR_NO_MEDIA;
                        rstMsg = "Invalid AE fragment.";
                    }
                }

                @Override
                public void onEnd() {
                    if (null != aeFragmentInfo) {
                        listener.onLoadComplete(aeFragmentInfo);
                    } else {
                        listener.onLoadFailed(errrorCode, rstMsg);
                    }
                }
            });
        } catch (Exception e) {
            // Only failures while submitting the task reach here; parse errors are reported
            // through the listener.
            throw new InvalidArgumentException("Invalid AE frament", e);
        }
    }

    private static AEFragmentInfo parse(InputStream ins, List<AECustomTextInfo> aeCustomTexts, float customTotalTime) {
        // A null composition means the stream could not be parsed, and the method then returns
        // null, which both callers turn into a failure.
        AEComposition cps = AEComposition.Parser.parse(ins, true);
        AEFragmentInfoImpl info = null;
        if (cps != null) {
            info = new AEFragmentInfoImpl(cps);
            ArrayList<LayerInfoImpl> layers = new ArrayList<>();
            if (aeCustomTexts != null) {
                List<AETextFocusTimeLine> aeTextFocusTimeLines = buildTextFocusTimeLines(cps);
                // The number of stretching rounds is the smaller of the two lists. For example, 3
                // custom texts with 2 placeholders give 2 rounds, and the third text is ignored.
                int size = aeCustomTexts.size() < aeTextFocusTimeLines.size() ? aeCustomTexts.size() : aeTextFocusTimeLines.size();
                float addDuration = 0;
                float totalTime = 0;
                // The lock serialises use of the static processedLayers, since sync and pooled
                // loads can parse at the same time.
                synchronized (AEFragmentUtils.class) {
                for (int i = 0; i < size; i++) {
                    if (processedLayers == null)
                        processedLayers = new ArrayList<>();
                    // Clearing at the start of each round lets every layer be shifted once per
                    // round, while same-named layers later in the round copy the first one's
                    // times.
                    processedLayers.clear();
                    AECustomTextInfo aeCustomTextInfo = aeCustomTexts.get(i);
                    AETextFocusTimeLine aeTextFocusTimeLine = aeTextFocusTimeLines.get(i);
                    // The custom end time times the frame rate gives a frame, and the gap to the
                    // placeholder's end frame, plus one, is the frame count to insert. For
                    // example, end time 5 at 30 fps is frame 150; with the placeholder ending at
                    // frame 120, 150 - 120 + 1 = 31 frames are added. A custom end before the
                    // placeholder's end gives a negative value, which pulls later keyframes
                    // earlier.
                    float placeholderDuration = (aeCustomTextInfo.getEndTime() * cps.getFrameRate()) - aeTextFocusTimeLine.getEndFrame() + 1;
                    addDuration += placeholderDuration;

                    // Only keyframe times strictly after the placeholder's start frame move, so
                    // the placeholder keeps its start and its later times are pushed out.
                    float focusTime = aeTextFocusTimeLine.getStartFrame();
                    for (AELayer layer : cps.getLayers()) {
                        shiftLayerTimes(layer, focusTime, placeholderDuration);
                    }
                    // Every timeline, including the current one, is moved by the same rule so that
                    // later rounds work in the stretched timeline. With start 90, end 120 and 31
                    // added, the current window becomes 90..151 and a later window 160..200
                    // becomes 191..231.
                    for (AETextFocusTimeLine aeTextFocusTimeLine2 : aeTextFocusTimeLines) {
                        if (aeTextFocusTimeLine2.getStartFrame() > focusTime) {
                            aeTextFocusTimeLine2.setStartFrame(aeTextFocusTimeLine2.getStartFrame() + placeholderDuration);
                        }
                        if (aeTextFocusTimeLine2.getEndFrame() > focusTime) {
                            aeTextFocusTimeLine2.setEndFrame(aeTextFocusTimeLine2.getEndFrame() + placeholderDuration);
                        }
                    }
                    // totalTime stays in the same units as the custom end times and is turned into
                    // frames only when the duration is set.
                    totalTime = Math.max(totalTime, aeCustomTextInfo.getEndTime());
                }
                }
                // The duration is the frame rate times the larger of the latest custom end and
                // customTotalTime. At 30 fps with 5 and 8, that gives 240. A non-null but empty
                // text list with customTotalTime 0 sets the duration to 0.
                cps.setDuration(Math.max(cps.getFrameRate() * totalTime, cps.getFrameRate() * customTotalTime));
            }
            for (AELayer layer : cps.getLayers()) {
                // Top-level layers get a 0..0 parent range, which collectLayerInfo reads as no
                // parent offset and no clipping.
                collectLayerInfo(cps.getRequests(), layers, layer, 0f, 0f);
            }
            info.setLayers(layers);
        }
        return info;
    }

    /**
     * 当前一轮时间偏移中已处理过的图层
     */
    private static List<AELayer> processedLayers;

    /**
     * 遍历图层
     *
     * @param fragmentRequestList fragmentRequestList
     * @param layers0Info         layers0Info
     * @param layer1Info          layer1Info
     * @param startTime           startTime
     * @param endTime             endTime
     */
    private static void collectLayerInfo(Map<String, FragmentRequest> fragmentRequestList, List<LayerInfoImpl> layers0Info, AELayer layer1Info, float startTime, float endTime) {
        // Each image layer adds one time range per keyframe whose visibility value is non-zero.
        // The range is offset by the parent start and clipped to the parent end only when the
        // parent range is valid (startTime < endTime). The per-layer duration is the composition
        // duration divided by 1000, so 5000 becomes 5.0.
        if (layer1Info.getType().equals(AELayer.Type.Image)) {
            final float duration = layer1Info.getComposition().getDuration() / 1000f;
            for (Keyframe<Float> visib : layer1Info.getVisibilityKeyframes()) {
                if (visib.value != 0) {
                    float start = visib.getStartTime();
                    float end = visib.getEndTime();

                    start += startTime;
                    end += startTime;
                    if (startTime < endTime) {
                        end = Math.min(endTime, end);
                    }
                    //遍历存在相同的refid的情况
                    boolean isExisted = false;
                    // Layers that share a refId merge into one LayerInfoImpl. A new range is added
                    // to the existing entry unless a range with exactly the same start and end is
                    // already there.
                    for (LayerInfoImpl info : layers0Info) {
                        if (info.getRefId().equals(layer1Info.getRefId())) {
                            isExisted = true;
                            boolean isFound = false;
                            for (AEFragmentInfo.TimeLine timeline : info.getTimeLine()) {
                                LayerInfoImpl.TimeLineImpl tline = (LayerInfoImpl.TimeLineImpl) timeline;
                                if (tline.getStartTime() == start && tline.getEndTime() == end) {
                                    isFound = true;
                                    break;
                                }
                            }
                            if (!isFound) {
                                info.addTimeLine(new LayerInfoImpl.TimeLineImpl(start, end, duration));
                            }
                            break;
                        }
                    }
                    // A merged keyframe creates no new entry, so the aspect is only ever set when
                    // a refId is first seen.
                    if (isExisted) {
                        // Moves on to the remaining visibility keyframes of this layer.
                        continue;
                    }
                    final String name = layer1Info.getName();
                    final String refId = layer1Info.getRefId();
                    LayerInfoImpl info = new LayerInfoImpl(name, refId, duration);
                    info.addTimeLine(new LayerInfoImpl.TimeLineImpl(start, end, duration));
                    // The aspect rectangle comes from the request with the same refId; when there
                    // is none, the aspect is left unset.
                    FragmentRequest fr = fragmentRequestList.get(layer1Info.getRefId());
                    if (fr != null) {
                        info.setAspect(new RectF(0, 0, fr.getWidth(), fr.getHeight()));
                    }
                    layers0Info.add(info);
                }
            }
        } else if (layer1Info.getType().equals(AELayer.Type.PreComp)) {
            // For a precomp, the last visible keyframe in the list decides the child range; with
            // no visible keyframe, children get 0..0 and are treated as unclipped.
            float keyStart = 0;
            float keyEnd = 0;
            for (Keyframe<Float> visib : layer1Info.getVisibilityKeyframes()) {
                if (visib.value != 0) {
                    // Nested inside a valid parent range, the child window starts at the parent
                    // start and lasts as long as the keyframe, capped at the parent end. For
                    // example, a parent range of 2..10 and a keyframe of 3..7 give 2..min(10, 4 +
                    // 2) = 2..6.
                    if (startTime < endTime && startTime >= 0) {
                        keyStart = startTime;
                        keyEnd = Math.min(endTime, visib.getEndTime() - visib.getStartTime() + startTime);
                    } else {
                        keyStart = visib.getStartTime();
                        keyEnd = visib.getEndTime();
                    }
                }
            }
            // Children are looked up by this layer's refId in its composition; a null list means
            // the precomp contributes nothing.
            List<AELayer> childLayerInfos = layer1Info.getComposition().getLayersByRefId(layer1Info.getRefId());
            if (childLayerInfos != null) {
                for (AELayer childLayerInfo : childLayerInfos) {
                    collectLayerInfo(fragmentRequestList, layers0Info, childLayerInfo, keyStart, keyEnd);
                }
            }
        }
    }

    /**
     * 组件占位的时间轴
     *
     * @param cps AE 组件
     * @return AETextFocusTimeLine 时间轴列表
     */
    private static List<AETextFocusTimeLine> buildTextFocusTimeLines(AEComposition cps) {
        // Placeholders are gathered depth-first from every top-level layer, then deduplicated,
        // sorted and turned into one start/end window each.
        List<AETextFocusTimeLine> aeTextFocusTimeLines = new ArrayList<>();
        List<AELayer> layerInfoList = new ArrayList<>();
        for (AELayer layer : cps.getLayers()) {
            layerInfoList.addAll(findReplaceableTextLayers(layer));
        }
        // This keeps the first layer of each name and removes later duplicates. j counts down so
        // that removals do not skip indices. For example, names A, B, A, C, B become A, B, C.
        for (int i = 0; i < layerInfoList.size() - 1; i++) {
            for (int j = layerInfoList.size() - 1; j > i; j--) {
                if (layerInfoList.get(j).getName().equals(layerInfoList.get(i).getName())) {
                    layerInfoList.remove(j);
                }
            }
        }
        // Layers are ordered by the start of their last keyframe whose value is exactly 1. The int
        // cast treats starts less than one frame apart as equal (10.4 versus 10.0 gives 0), and a
        // stable sort keeps those in list order.
        Collections.sort(layerInfoList, new Comparator<AELayer>() {
            public int compare(AELayer o1, AELayer o2) {
                float startTime1 = 0;
                float startTime2 = 0;
                for (Keyframe<Float> keyframe : o1.getVisibilityKeyframes()) {
                    startTime1 = keyframe.value == 1f ? keyframe.startTime : startTime1;
                }
                for (Keyframe<Float> keyframe : o2.getVisibilityKeyframes()) {
                    startTime2 = keyframe.value == 1f ? keyframe.startTime : startTime2;
                }
                return (int) (startTime1 - startTime2);
            }
        });
        // Each window starts where the placeholder's first transform animation after its
        // appearance ends, and ends where the next placeholder appears; the last one ends at its
        // own visible end. For example, with appearances at 0, 60 and 120, intros ending at 15, 75
        // and 135, and the last visible until 180, the windows are 0..60, 75..120 and 135..180.
        for (int i = 0; i < layerInfoList.size(); i++) {
            AELayer layerInfo = layerInfoList.get(i);
            float startTime = getNextKeyTime(layerInfo);
            float endTime = 0;
            if (i == layerInfoList.size() - 1) {
                for (Keyframe<Float> keyframe : layerInfo.getVisibilityKeyframes()) {
                    // Only keyframes whose value is exactly 1f count as visible here, unlike
                    // collectLayerInfo, which accepts any non-zero value.
                    endTime = keyframe.value == 1f ? (float) keyframe.endTime : endTime;
                }
            } else {
                for (Keyframe<Float> keyframe : layerInfoList.get(i + 1).getVisibilityKeyframes()) {
                    endTime = keyframe.value == 1f ? keyframe.startTime : endTime;
                }
            }
            // The first placeholder's window starts at its own appearance, not after its intro
            // animation, so it covers the time before the first focus.
            if (i == 0) {//取出时间轴第一项占位组件出现前的关键帧
                for (Keyframe<Float> keyframe : layerInfo.getVisibilityKeyframes()) {
                    startTime = keyframe.value == 1f ? (float) keyframe.startTime : startTime;
                }
            }
            AETextFocusTimeLine aeTextFocusTimeLine = new AETextFocusTimeLine(startTime, endTime);
            aeTextFocusTimeLines.add(aeTextFocusTimeLine);
        }
        return aeTextFocusTimeLines;
    }

    /**
     * 查询占位组件图层
     *
     * @param layerInfo 图层信息
     * @return AELayer 图层
     */
    private static List<AELayer> findReplaceableTextLayers(AELayer layerInfo) {
        // An image layer counts as a placeholder when its name contains "ReplaceableText".
        // Precomps are searched recursively through their refId children, so the result is in
        // depth-first order.
        List<AELayer> layerInfos = new ArrayList<>();
        if (layerInfo.getType().equals(AELayer.Type.Image)) {
            if (layerInfo.getName().contains("ReplaceableText"))
                layerInfos.add(layerInfo);
        }
        if (layerInfo.getType().equals(AELayer.Type.PreComp)) {
            List<AELayer> aeLayers = layerInfo.getComposition().getLayersByRefId(layerInfo.getRefId());
            if (aeLayers != null) {
                for (AELayer aeLayer : aeLayers) {
                    layerInfos.addAll(findReplaceableTextLayers(aeLayer));
                }
            }
        }
        return layerInfos;
    }

    /**
     * 下一关键的时间
     *
     * @param aeLayer 图层
     * @return float 时间
     */
    private static float getNextKeyTime(AELayer aeLayer) {
        // The visible start is the start of the last keyframe with value exactly 1, or 0 when
        // there is none. Only transform keyframes that end strictly after it are considered.
        List<Float> keyFrameTimes = new ArrayList<>();
        float startTime = 0;
        for (Keyframe<Float> keyframe : aeLayer.getVisibilityKeyframes()) {
            startTime = keyframe.value == 1f ? keyframe.startTime : startTime;
        }
        // Position, opacity, rotation and scale are always checked; the anchor is checked only
        // when it is a ShapeProperty. For example, a visible start of 30 with position ends 20 and
        // 45 and an opacity end of 40 returns 40.
        for (Keyframe<PointF> keyframe : aeLayer.getTransform().getPosition().getKeyframes()) {
            if (keyframe.endTime > startTime)
                keyFrameTimes.add(keyframe.endTime);
        }
        for (Keyframe<Integer> keyframe : aeLayer.getTransform().getOpacity().getKeyframes()) {
            if (keyframe.endTime > startTime)
                keyFrameTimes.add(keyframe.endTime);
        }
        for (Keyframe<IntegerValue> keyframe : aeLayer.getTransform().getRotation().getKeyframes()) {
            if (keyframe.endTime > startTime)
                keyFrameTimes.add(keyframe.endTime);
        }
        for (Keyframe<Float> keyframe : aeLayer.getTransform().getScale().getKeyframes()) {
            if (keyframe.endTime > startTime)
                keyFrameTimes.add(keyframe.endTime);
        }
        AnimatableValue<PointF, PointF> animatableAnchorPoint = aeLayer.getTransform().getAnchor();
        if (animatableAnchorPoint instanceof ShapeProperty) {
            for (Keyframe<PointF> keyframe : ((ShapeProperty) animatableAnchorPoint).getKeyframes()) {
                if (keyframe.endTime > startTime)
                    keyFrameTimes.add(keyframe.endTime);
            }
        }
        // When no transform keyframe ends after the visible start, the visible start is used.
        return keyFrameTimes.isEmpty() ? startTime : Collections.min(keyFrameTimes);
    }


    /**
     * 设置时间
     *
     * @param aeLayer      图层
     * @param leftFrame    更改时间的帧
     * @param addDurations 添加的时长
     */
    private static void shiftLayerTimes(AELayer aeLayer, float leftFrame, float addDurations) {
        // Precondition: processedLayers is non-null, which holds only when this is called from
        // parse's locked loop. A layer whose name was already handled this round copies that
        // layer's times instead, so the same layer met again through another path is not shifted
        // twice.
        for (AELayer layerInfo : processedLayers) {
            if (layerInfo.getName().equals(aeLayer.getName())) {
                copyLayerValues(aeLayer, layerInfo);
                return;
            }
        }
        processedLayers.add(aeLayer);
        Log.e("AEFragmentUtils", "name:" + aeLayer.getName() + ",type:" + aeLayer.getType() + "---------------------------");
        // Start and end are tested separately, so a keyframe that straddles leftFrame is
        // stretched. With leftFrame 90 and 31 added, 60..100 becomes 60..131, 95..110 becomes
        // 126..141, and 30..90 stays the same.
        for (Keyframe keyframe : aeLayer.getVisibilityKeyframes()) {
            keyframe.startTime = keyframe.startTime > leftFrame ? (float) keyframe.startTime + addDurations : (float) keyframe.startTime;
            keyframe.endTime = keyframe.endTime > leftFrame ? (float) keyframe.endTime + addDurations : (float) keyframe.endTime;
            Log.e("AEFragmentUtils", "inout:value:" + keyframe.value + ",se:" + keyframe.startTime + "---" + keyframe.endTime);
        }
        for (Keyframe<PointF> keyframe : aeLayer.getTransform().getPosition().getKeyframes()) {
            keyframe.startTime = keyframe.startTime > leftFrame ? keyframe.startTime + addDurations : keyframe.startTime;
            keyframe.endTime = keyframe.endTime > leftFrame ? keyframe.endTime + addDurations : keyframe.endTime;
            Log.e("AEFragmentUtils", "ap:" + keyframe.startTime + "---" + keyframe.endTime);
        }
        for (Keyframe<Integer> keyframe : aeLayer.getTransform().getOpacity().getKeyframes()) {
            keyframe.startTime = keyframe.startTime > leftFrame ? keyframe.startTime + addDurations : keyframe.startTime;
            keyframe.endTime = keyframe.endTime > leftFrame ? keyframe.endTime + addDurations : keyframe.endTime;
            Log.e("AEFragmentUtils", "opacity:" + keyframe.startTime + "---" + keyframe.endTime);
        }
        for (Keyframe<IntegerValue> keyframe : aeLayer.getTransform().getRotation().getKeyframes()) {
            keyframe.startTime = keyframe.startTime > leftFrame ? keyframe.startTime + addDurations : keyframe.startTime;
            keyframe.endTime = keyframe.endTime > leftFrame ? keyframe.endTime + addDurations : keyframe.endTime;
        }
        for (Keyframe<Float> keyframe : aeLayer.getTransform().getScale().getKeyframes()) {
            keyframe.startTime = keyframe.startTime > leftFrame ? keyframe.startTime + addDurations : keyframe.startTime;
            keyframe.endTime = keyframe.endTime > leftFrame ? keyframe.endTime + addDurations : keyframe.endTime;
        }
        // The anchor is shifted only when it is a ShapeProperty, matching getNextKeyTime, which
        // reads anchor keyframes under the same condition.
        AnimatableValue<PointF, PointF> animatableAnchorPoint = aeLayer.getTransform().getAnchor();
        if (animatableAnchorPoint instanceof ShapeProperty) {
            for (Keyframe keyframe : ((ShapeProperty) animatableAnchorPoint).getKeyframes()) {
                keyframe.startTime = keyframe.startTime > leftFrame ? (float) keyframe.startTime + addDurations : (float) keyframe.startTime;
                keyframe.endTime = keyframe.endTime > leftFrame ? (float) keyframe.endTime + addDurations : (float) keyframe.endTime;
            }
        }
        // The children of a precomp are shifted with the same leftFrame, so nested keyframes share
        // the parent's frame scale; each child is also checked by name against processedLayers.
        if (aeLayer.getType().equals(AELayer.Type.PreComp)) {
            List<AELayer> aeLayers = aeLayer.getComposition().getLayersByRefId(aeLayer.getRefId());
            if (aeLayers != null) {
                for (AELayer layerInfo : aeLayers) {
                    shiftLayerTimes(layerInfo, leftFrame, addDurations);
                }
            }
        }
    }

    /**
     * 复制图层
     *
     * @param target 目标图层
     * @param source 复制的原图层
     */
    private static void copyLayerValues(AELayer target, AELayer source) {
        // Keyframes are paired by index up to the shorter list, and any extras keep their own
        // times. Every property takes both start and end.
        for (int i = 0; i < Math.min(target.getVisibilityKeyframes().size(), source.getVisibilityKeyframes().size()); i++) {
            target.getVisibilityKeyframes().get(i).startTime = source.getVisibilityKeyframes().get(i).startTime;
            target.getVisibilityKeyframes().get(i).endTime = source.getVisibilityKeyframes().get(i).endTime;
        }
        List<Keyframe<PointF>> targetPositions = target.getTransform().getPosition().getKeyframes();
        List<Keyframe<PointF>> sourcePositions = source.getTransform().getPosition().getKeyframes();
        for (int i = 0; i < Math.min(targetPositions.size(), sourcePositions.size()); i++) {
            targetPositions.get(i).startTime = sourcePositions.get(i).startTime;
            targetPositions.get(i).endTime = sourcePositions.get(i).endTime;
        }
        List<Keyframe<Integer>> targetOpacities = target.getTransform().getOpacity().getKeyframes();
        List<Keyframe<Integer>> sourceOpacities = source.getTransform().getOpacity().getKeyframes();
        for (int i = 0; i < Math.min(targetOpacities.size(), sourceOpacities.size()); i++) {
            targetOpacities.get(i).startTime = sourceOpacities.get(i).startTime;
            targetOpacities.get(i).endTime = sourceOpacities.get(i).endTime;
        }
        List<Keyframe<IntegerValue>> targetRotations = target.getTransform().getRotation().getKeyframes();
        List<Keyframe<IntegerValue>> sourceRotations = source.getTransform().getRotation().getKeyframes();
        for (int i = 0; i < Math.min(targetRotations.size(), sourceRotations.size()); i++) {
            targetRotations.get(i).startTime = sourceRotations.get(i).startTime;
            targetRotations.get(i).endTime = sourceRotations.get(i).endTime;
        }
        List<Keyframe<Float>> targetScales = target.getTransform().getScale().getKeyframes();
        List<Keyframe<Float>> sourceScales = source.getTransform().getScale().getKeyframes();
        for (int i = 0; i < Math.min(targetScales.size(), sourceScales.size()); i++) {
            targetScales.get(i).startTime = sourceScales.get(i).startTime;
            targetScales.get(i).endTime = sourceScales.get(i).endTime;
        }
        AnimatableValue<PointF, PointF> targetAnchor = target.getTransform().getAnchor();
        AnimatableValue<PointF, PointF> sourceAnchor = source.getTransform().getAnchor();
        // Anchor times are copied only when both anchors are ShapeProperty; otherwise the target's
        // anchor keeps its own times.
        if (targetAnchor instanceof ShapeProperty && sourceAnchor instanceof ShapeProperty) {
            for (int i = 0; i < Math.min(((ShapeProperty) targetAnchor).getKeyframes().size(), ((ShapeProperty) sourceAnchor).getKeyframes().size()); i++) {
                ((ShapeProperty) targetAnchor).getKeyframes().get(i).startTime = ((ShapeProperty) sourceAnchor).getKeyframes().get(i).startTime;
                ((ShapeProperty) targetAnchor).getKeyframes().get(i).endTime = ((ShapeProperty) sourceAnchor).getKeyframes().get(i).endTime;
            }
        }
        // Precomp children are paired by list index, up to the shorter list, and copied
        // recursively; only keyframe times are copied, never values.
        if (target.getType().equals(AELayer.Type.PreComp)) {
            List<AELayer> aeLayers1 = target.getComposition().getLayersByRefId(target.getRefId());
            List<AELayer> aeLayers2 = source.getComposition().getLayersByRefId(source.getRefId());
            if (aeLayers1 != null && aeLayers2 != null) {
                for (int i = 0; i < Math.min(aeLayers1.size(), aeLayers2.size()); i++) {
                    copyLayerValues(aeLayers1.get(i), aeLayers2.get(i));
                }
            }
        }
    }
}
