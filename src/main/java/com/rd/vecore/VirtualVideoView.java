/*
 * Hosts a playback surface with a centred overlay frame for caption views on top, and forwards
 * playback control, layout and filter settings to that surface. Media sources are queued with
 * addSource and passed to the player only by flushSources. Player callbacks are converted before
 * they reach a VideoViewListener: milliseconds become seconds, and unrecognised error codes become
 * -101. Fields shared across calls are the queued sources, the listener, boundVideo and a lazily
 * created VirtualVideo. Set a listener before playback so that position and caption updates run,
 * and call cleanUp when the view is no longer needed.
 */
package com.rd.vecore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.rd.lib.ui.PreviewFrameLayout;
import com.rd.lib.utils.CoreUtils;
import com.rd.vecore.exception.InvalidStateException;
import com.rd.vecore.models.AspectRatioFitMode;
import com.rd.vecore.models.VisualCustomFilter;
import com.rd.vecore.models.caption.CaptionObject;
import com.rd.vecore.utils.Log;
import com.rd.xpk.editor.EnhancePlaybackView;
import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.modal.AudioObject;
import com.rd.xpk.editor.modal.M;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 由VirtualVideo导出{@link VirtualVideo#build(VirtualVideoView)}到此VirtualVideoView进行预览
 * <p>
 * 注意：在不使用时，请调用{@link #cleanUp()}销毁，避免内存泄漏
 */
public final class VirtualVideoView extends FrameLayout {
    /**
     * seek拖动进度条效果
     */
    public static final int SEEK_OPTION_CLOSEST_SYNC = 0;
    /**
     * seek准确寻找关键帧
     */
    public static final int SEEK_OPTION_CLOSEST = 1;

    /**
     * 硬解码器开始解析回调
     */
    @Deprecated
    public static int INFO_WHAT_PLAYBACK_PREPARING = 2;
    /**
     * 获取视频集锦摘要回调
     */
    @Deprecated
    public static int MEDIA_INFO_GET_VIDEO_HIGHTLIGHTS = 201;
    /**
     * 视频画面宽高比
     */
    private float previewAspectRatio = 0;
    /**
     * Zero means unset. Once setPreviewAspectRatio stores a positive value, applyPreviewSettings
     * no longer overrides the maximum, and getPreviewMaxWH stops falling back to the screen width.
     */
    private int previewMaxWH = 0;

    /**
     * 视频播放界面
     */
    private final EnhancePlaybackView playbackView;
    /**
     * 字幕特效容器
     */
    private FrameLayout wordLayout;
    /**
     * Filled by addSource and handed to the player only in flushSources, which does not clear it,
     * so a second flush passes the same sources again. Only reset and cleanUp empty it.
     */
    private List<M> sources = new ArrayList<>();
    /**
     * Assigned only when a non-null listener is given. Passing null detaches the player callback
     * but keeps this reference until cleanUp.
     */
    private VirtualVideoView.VideoViewListener playbackListener;
    /**
     * Bound VirtualVideo instance. Leave null if not exist.
     */
    private VirtualVideo boundVideo = null;
    /**
     * 引用VirtualVideo
     */
    private VirtualVideo virtualVideo;
    private String logTag = VirtualVideoView.class.getSimpleName();

    /**
     * Overlay whose aspect ratio is matched to the video's width and height each time the player
     * reports it is prepared.
     */
    private PreviewFrameLayout previewFrame;


    public VirtualVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Added first, so it is drawn beneath the preview frame added later. FrameLayout draws
        // children in insertion order.
        playbackView = new EnhancePlaybackView(context, attrs);
        addView(playbackView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));


        previewFrame = new PreviewFrameLayout(context, null);
        wordLayout = new FrameLayout(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The frame is centred, and its height
        // follows from the aspect ratio set on it.
        LayoutParams lp = new LayoutParams(-1, -2);
        lp.gravity = Gravity.CENTER;
        // The caption container fills the preview frame, so caption views are positioned relative
        // to the video area, not the whole view.
        previewFrame.addView(wordLayout, new LayoutParams(-1, -1));
        addView(previewFrame, lp);
    }


    public FrameLayout getWordLayout() {
        return wordLayout;
    }

    /**
     * 退出不在当前时间点的字幕编辑模式，并移除非字幕的子视图
     */
    private void updateCaptionsAt(float afterMs) {
        // Iterates from the last child down because removeView shifts later indices. Removing
        // index 2 of three children leaves indices 0 and 1 unaffected.
        final int count = wordLayout.getChildCount();
        for (int i = count - 1; i >= 0; i--) {
            View child = wordLayout.getChildAt(i);
            if (child != null) {
                final Object obj = child.getTag();
                if (obj instanceof CaptionObject) {
                    final CaptionObject caption = (CaptionObject) obj;
                    // The range check is inclusive at both ends and uses the same unit as afterMs.
                    // For a caption from 2.0 to 5.0, position 5.0 keeps edit mode and 5.1 quits
                    // it. Captions are never removed here.
                    if (caption != null && !(caption.getTimelineStart() <= afterMs && afterMs <= caption.getTimelineEnd())) {
                        caption.quitEditCaptionMode(false);
                    }
                } else {
                    // Any child whose tag is not a CaptionObject, including a null tag, is
                    // removed.
                    wordLayout.removeView(child);
                }
            }
        }
    }

    /**
     * 设置视频是否在窗口的最上面
     *
     * @param onTop
     */
    public void setZOrderOnTop(boolean onTop) {
        playbackView.setZOrderOnTop(onTop);
    }

    /**
     * 视频窗口位置跟一个提供图层合成工作的界面处于同一图层。
     * <p>
     * 视频窗口不显示，在透明区域才可能显示。
     *
     * @param subSurface 是否为单独的图层
     */
    public void setZOrderMediaOverlay(boolean subSurface) {
        playbackView.setZOrderMediaOverlay(subSurface);
    }

    /**
     * 设置是否显示
     *
     * @param onTop        是否在窗口的最上面
     * @param mediaOverlay {@link #setZOrderMediaOverlay(boolean)}
     */
    public void setZOrder(boolean onTop, boolean mediaOverlay) {
        setZOrderOnTop(onTop);
        setZOrderMediaOverlay(mediaOverlay);
    }

    /**
     * @param maxWH            预览最长边尺寸，仅在未设置时生效
     * @param previewFrameRate 画面宽高比
     * @param calcSquare
     */
    void applyPreviewSettings(int maxWH, float previewFrameRate, boolean calcSquare) {
        // The aspect ratio and calcSquare are always overwritten, so this replaces any ratio given
        // to setPreviewAspectRatio without updating previewAspectRatio.
        if (previewMaxWH <= 0) {
            playbackView.setMaximumWH(maxWH);
        }
        playbackView.setFixedAspectRatio(previewFrameRate);
        playbackView.setCalcSquare(calcSquare);
    }

    public void refresh() {
        playbackView.refresh();
    }

    /**
     * 获取 {@link VirtualVideo}
     *
     * @return 返回绑定的VirtualVideo, 如果不存在返回一个新建的
     */
    public VirtualVideo getVirtualVideo() {
        // Creates an instance lazily, so this getter never returns null.
        if (null == virtualVideo) {
            virtualVideo = new VirtualVideo();
        }
        return virtualVideo;
    }

    /**
     * 绑定VirtualVideo
     */
    void setBoundVideo(VirtualVideo video) {
        boundVideo = video;
    }

    /**
     * 用 {@link VirtualVideo#build(VirtualVideoView)} 代替
     */
    public void build() throws InvalidStateException {
        // The player is reset before building so that it starts empty when VirtualVideo.build
        // feeds this view again.
        playbackView.reset();
        getVirtualVideo().build(this);
    }

    /**
     * @return 返回 {@link EnhancePlaybackView}
     */
    protected EnhancePlaybackView getPlaybackView() {
        return playbackView;
    }

    /**
     * Only queues the source; the player sees it after flushSources.
     */
    protected void addSource(M source) {
        sources.add(source);
    }

    /**
     * 将所有添加的video, picture, audio对象加载到播放器
     */
    protected void flushSources() {
        // Locks on the playback view, so this loop is exclusive with any other code synchronizing
        // on the same object.
        synchronized (playbackView) {
            for (M m : sources) {
                playbackView.addDataSource(m);
            }
        }

    }

    /**
     * 切换数据源
     *
     * @param src  将要使用的video对象
     * @param from 要被替换的video对象
     */
    protected boolean updateSource(M src, M from) {
        // Delegates with reset set to true.
        return updateSource(src, from, true);
    }

    /**
     * 切换数据源
     *
     * @param from  要被替换的video对象
     * @param reset true 重置动画 false 保持动画数据
     */
    protected boolean updateSource(M from, boolean reset) {
        // Delegates with a null replacement source.
        return updateSource(null, from, reset);
    }

    /**
     * 切换数据源
     *
     * @param src   将要使用的video对象
     * @param from  要被替换的video对象
     * @param reset true 重置动画
     */
    protected boolean updateSource(M src, M from, boolean reset) {
        // The result is whatever the player reports for the replacement.
        return playbackView.updatePreparedSource(src, from, reset);
    }

    /**
     * 加载音频数据
     *
     * @param ao
     * @param boundVideoMode 混音模式
     */
    protected void addAudioSource(AudioObject ao, boolean boundVideoMode) {
        playbackView.addAudioSource(ao, boundVideoMode);
    }

    /**
     * 与 {@link #setPreviewAspectRatio(int, float)}一起使用
     *
     * @param mode
     */
    public void setAspectRatioFitMode(AspectRatioFitMode mode) {
        Log.i(logTag, "AspectRatioFitMode :" + (mode != null ? mode : "null"));
        // Maps the three modes to layout codes 0, 1 and 2. A null or any other mode is only logged
        // and leaves the layout unchanged.
        if (mode == AspectRatioFitMode.IGNORE_ASPECTRATIO) {
            playbackView.setLayoutMode(0);
        } else if (mode == AspectRatioFitMode.KEEP_ASPECTRATIO) {
            playbackView.setLayoutMode(1);
        } else if (mode == AspectRatioFitMode.KEEP_ASPECTRATIO_EXPANDING) {
            playbackView.setLayoutMode(2);
        }
    }

    /**
     * 设置预览画面，使用该值必须满足：<p>{@link #setAspectRatioFitMode(AspectRatioFitMode)}不为空。
     *
     * @param scaleWH 设定画面宽高比, 如9:16的画面为0.5625=9/16=viewWidth/viewHeight, 该值传值0表示使用视频的尺寸实时切换。
     */
    public void setPreviewAspectRatio(float scaleWH) {
        setPreviewAspectRatio(0, scaleWH);
    }

    /**
     * 设置预览画面，使用该值必须满足：<p>{@link #setAspectRatioFitMode(AspectRatioFitMode)}不为空。
     *
     * @param maximumWH   预览最长边尺寸，为0表示跟屏幕分辨率一致。
     * @param scaleWidthH 设定画面宽高比, 如9:16的画面为0.5625=9/16=viewWidth/viewHeight, 该值传值0表示使用视频的尺寸实时切换。
     */
    public void setPreviewAspectRatio(int maximumWH, float scaleWidthH) {
        // Storing 0 lets applyPreviewSettings supply the maximum again, but the maximum already on
        // the player is not reset here.
        previewMaxWH = maximumWH;
        playbackView.setFixedAspectRatio(scaleWidthH);
        if (previewMaxWH > 0) {
            playbackView.setMaximumWH(maximumWH);
        }
        previewAspectRatio = scaleWidthH;
    }

    public int getPreviewMaxWH() {
        // Falls back to the display width in pixels when no positive maximum was set.
        return previewMaxWH > 0 ? previewMaxWH : CoreUtils.getMetrics().widthPixels;
    }

    public float getPreviewAspectRatio() {
        return previewAspectRatio;
    }

    /**
     * 设置预览帧率，范围[0,30]
     *
     * @param frameRate
     */
    public void setPreviewFrameRate(int frameRate) {
        // Clamped to [0,30]: -5 becomes 0 and 60 becomes 30.
        playbackView.setPreviewFrameRate(Math.min(30, Math.max(0, frameRate)));
    }

    /**
     * 未识别的错误码以-101上报，原错误码作为extra传递
     */
    boolean handlePlayerError(int what, int other, String path) {
        if (playbackListener != null) {
            // Only -2, -4, -7, -9, -10 and -11 pass through unchanged. Any other code is reported
            // as -101 with the original code as extra, and the original extra is dropped. For
            // example, what=-3 and other=7 become onPlayerError(-101, -3, path).
            if (what != -2
                    && what != -4
                    && what != -9
                    && what != -7
                    && what != -10
                    && what != -11) {
                return playbackListener.onPlayerError(-101, what, path);
            }
            return playbackListener.onPlayerError(what, other, path);
        } else {
            // Without a listener, every error is reported as unhandled.
            return false;
        }
    }

    /**
     * 设置VirtualVideoView回调
     *
     * @param _listener
     */
    public void setOnPlaybackListener(VirtualVideoView.VideoViewListener _listener) {
        // The null branch keeps the old playbackListener field, which is cleared only in cleanUp.
        if (_listener == null) {
            playbackView.setOnPlaybackListener(null);
        } else {
            playbackListener = _listener;
            playbackView.setOnPlaybackListener(new EnhancePlaybackView.PlaybackListener() {

                @Override
                public void onPlayerPrepared(EnhancePlaybackView hw_petPlaybackView) {
                    // Adding 0d forces floating division, so 1280 by 720 gives about 1.778. A
                    // height of 0 yields infinity.
                    if (previewFrame != null)
                        previewFrame.setAspectRatio(playbackView.getVideoWidth() / (0d + playbackView.getVideoHeight()));
                    if (playbackListener != null) {
                        playbackListener.onPlayerPrepared();
                    }
                }

                @Override
                public boolean onPlayerError(EnhancePlaybackView hw_petPlaybackView, int what,
                                             int extra) {
                    return handlePlayerError(what, extra, null);
                }

                @Override
                public void onPlayerCompletion(EnhancePlaybackView hw_petPlaybackView) {
                    // The bound VirtualVideo is notified before the user listener.
                    if (null != boundVideo) {
                        boundVideo.onPlaybackPositionChanged();
                    }
                    if (playbackListener != null) {
                        playbackListener.onPlayerCompletion();
                    }
                }

                @Override
                public void onGetCurrentPosition(EnhancePlaybackView hw_petPlaybackView, int msec) {
                    if (playbackListener != null) {
                        // Converts milliseconds to seconds, so 2500 becomes 2.5. Captions are
                        // updated only when a listener is set.
                        final float afterMs = msec / 1000f;
                        playbackListener.onGetCurrentPosition(afterMs);
                        updateCaptionsAt(afterMs);
                    }
                }
            });
        }
    }

    /**
     * 获取集锦的信息，和获取功能相关的信息
     *
     * @param listener
     * @see #MEDIA_INFO_GET_VIDEO_HIGHTLIGHTS
     */
    public void setOnInfoListener(final VirtualVideo.OnInfoListener listener) {
        if (listener == null) {
            playbackView.setOnInfoListener(null);
        } else {
            // Wraps the callback and drops the editor argument; the listener's return value is
            // passed back unchanged.
            playbackView.setOnInfoListener(new EnhanceVideoEditor.InfoListener() {
                @Override
                public boolean onInfo(EnhanceVideoEditor mp, int what, int arg1, Object arg2) {
                    return listener.onInfo(what, arg1, arg2);
                }
            });
        }
    }

    /**
     * 设置是否在播放前清空画布。
     *
     * @param clear
     */
    public void setClearFirst(boolean clear) {
        Log.i(logTag, "setClearFirst :" + clear);
        playbackView.setClearFirst(clear);
    }

    /**
     * 是否循环播放
     *
     * @param autoRepeat
     */
    public void setAutoRepeat(boolean autoRepeat) {
        Log.i(logTag, "setAutoRepeat :" + autoRepeat);
        playbackView.setAutoRepeat(autoRepeat);
    }

    @Deprecated
    public void setFilterType(int type) {
    }

    /**
     * 限制解码器解析的最大尺寸。<p>
     *
     * @param max &gt;0 有效。 若为0，取消限制。
     */
    public void setSWDecoderSize(int max) {
        playbackView.setSWDecoderSize(max);
    }

    /**
     * 设置降噪
     *
     * @param level
     */
    public boolean setAudioNsLevel(int level) {
        // Also forwarded to an existing VirtualVideo without creating one. The return value comes
        // from the player only.
        if (virtualVideo != null) {
            virtualVideo.setAudioNsLevel(level);
        }
        return playbackView.setAudioNsLevel(level);
    }

    /**
     * 获取当前降噪等级
     */
    public int getAudioNsLevel() {
        return playbackView.getAudioNsLevel();
    }

    /**
     * 开始播放
     */
    public void start() {
        Log.i(logTag, "start ");
        playbackView.start();
    }

    /**
     * 暂停当前播放的Video
     */
    public void pause() {
        Log.i(logTag, "pause");
        playbackView.pause();
    }

    /**
     * 结束当前播放的Video
     */

    public void stop() {
        Log.i(logTag, "stop");
        playbackView.stop();
    }

    /**
     * 视频宽度
     */
    public int getVideoWidth() {
        return playbackView.getVideoWidth();
    }

    /**
     * 视频高度
     */

    public int getVideoHeight() {
        return playbackView.getVideoHeight();
    }

    /**
     * @return 返回VirtualVideoView播放总时长
     */
    public float getDuration() {
        // Milliseconds converted to seconds.
        return playbackView.getDuration() / 1000f;
    }

    /**
     * @return 返回当前播放位置
     */

    public float getCurrentPosition() {
        // Milliseconds converted to seconds, matching the seekTo unit.
        return playbackView.getCurrentPosition() / 1000f;
    }

    /**
     * seek到指定的时间点开始播放
     *
     * @param afterMs 时间轴时间点
     */

    public void seekTo(float afterMs) {
        seekTo(afterMs, SEEK_OPTION_CLOSEST_SYNC);
    }

    /**
     * 播放位置.
     *
     * @param afterMs    时间轴时间点
     * @param seekOption
     */

    public void seekTo(float afterMs, int seekOption) {
        Log.d(logTag, String.format(Locale.getDefault(), "seekTo:%.4f", afterMs));
        // Captions are updated even when afterMs is negative and the seek itself is skipped.
        updateCaptionsAt(afterMs);
        if (afterMs >= 0) {
            // Any option outside 0 and 1 is clamped to the nearest one.
            seekOption = Math.max(0, Math.min(1, seekOption));
            // The cast truncates, so 1.2345 seconds seeks to 1234 ms.
            playbackView.seekTo((int) (afterMs * 1000), seekOption);
            if (null != boundVideo) {
                boundVideo.onPlaybackPositionChanged();
            }
        }
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        return playbackView.isPlaying();
    }

    /**
     * 需要销毁VirtualVideoView时调用,避免内存泄漏
     */
    public void cleanUp() {
        Log.i(logTag, "cleanUp ");
        // Releases only an existing instance rather than creating one through the getter.
        if (null != virtualVideo) {
            getVirtualVideo().release();
        }
        sources.clear();
        // Sources are dropped before the player is cleaned up; listener and bound video are
        // detached afterwards.
        playbackView.cleanUp();
        playbackListener = null;
        boundVideo = null;
    }

    /**
     * 重置VirtualVideoView ,调用前或调用后可由seekTo定位播放时间点
     */
    public void reset() {
        boundVideo = null;
        playbackView.reset();
        sources.clear();
        // The getter never returns null, so this check always passes and creates a VirtualVideo if
        // none existed.
        if (null != getVirtualVideo()) {
            getVirtualVideo().reset();
        }
    }

    @Override
    public void setBackgroundColor(int bg) {
        // Routes the colour to the playback view, so the FrameLayout's own background is not
        // changed by this call.
        playbackView.setBackgroundColor(bg);
    }

    /**
     * 注册自定义滤镜
     *
     * @param visualCustomFilter
     */
    public int registerCustomFilter(VisualCustomFilter visualCustomFilter) {
        // Registers the filter's internal object and returns the player's result.
        return playbackView.registerCustomFilter(visualCustomFilter.getFilterInternl());
    }

    /**
     * Subclasses must implement completion, prepared and position callbacks. Both error methods
     * default to reporting the error as unhandled.
     */
    public static abstract class VideoViewListener {
        /**
         * 播放完成回调
         */
        public abstract void onPlayerCompletion();

        /**
         * 播放器准备完成回调
         */
        public abstract void onPlayerPrepared();

        /**
         * @param position 当前播放位置,单位:s
         */
        public abstract void onGetCurrentPosition(float position);

        /**
         * 当播放异常时回调，若没有正确处理,则默认结束。
         *
         * @param what  播放错误信息号
         * @param extra
         * @return 返回值表达式是否正确处理该异常,true表示处理了
         */
        public boolean onPlayerError(int what, int extra) {
            // Returning false marks the error as unhandled, which per the contract above ends
            // playback by default.
            return false;
        }

        /**
         * 当播放异常时回调。未识别的错误以what为-101上报，extra为原错误码。
         *
         * @param what  出错码
         * @param extra 出错输入
         * @param arg2  错误详细信息
         * @return 返回true表示处理了该异常
         */
        public boolean onPlayerError(int what, int extra, String arg2) {
            // This view always calls this three-argument form. By default it drops arg2 and defers
            // to the two-argument form, so a subclass may override either one.
            return onPlayerError(what, extra);
        }
    }
}
