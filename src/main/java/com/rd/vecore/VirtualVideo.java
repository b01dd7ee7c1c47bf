package com.rd.vecore;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.text.TextUtils;

import com.rd.auth.RdAuth;
import com.rd.lib.utils.BitmapUtils;
import com.rd.lib.utils.FileUtils;
import com.rd.lib.utils.LogUtil;
import com.rd.vecore.exception.InvalidArgumentException;
import com.rd.vecore.exception.InvalidStateException;
import com.rd.vecore.exception.SnapshotOnMainThreadException;
import com.rd.vecore.graphics.Canvas;
import com.rd.vecore.graphics.Paint;
import com.rd.vecore.listener.ExportListener;
import com.rd.vecore.models.AEFragmentInfo;
import com.rd.vecore.models.AnimationGroup;
import com.rd.vecore.models.AnimationObject;
import com.rd.vecore.models.BlendEffectObject;
import com.rd.vecore.models.CustomDrawObject;
import com.rd.vecore.models.DewatermarkObject;
import com.rd.vecore.models.EffectInfo;
import com.rd.vecore.models.EffectType;
import com.rd.vecore.models.MediaObject;
import com.rd.vecore.models.MediaType;
import com.rd.vecore.models.MusicFilterType;
import com.rd.vecore.models.PermutationMode;
import com.rd.vecore.models.Scene;
import com.rd.vecore.models.Trailer;
import com.rd.vecore.models.Transition;
import com.rd.vecore.models.TransitionType;
import com.rd.vecore.models.VideoConfig;
import com.rd.vecore.models.VisualFilterConfig;
import com.rd.vecore.models.VisualFilterInterface;
import com.rd.vecore.models.Watermark;
import com.rd.vecore.models.WatermarkBuilder;
import com.rd.vecore.models.caption.CaptionLiteObject;
import com.rd.vecore.models.caption.CaptionObject;
import com.rd.vecore.models.clip.TemplateManager;
import com.rd.vecore.models.clip.VideoTemplate;
import com.rd.vecore.models.internal.AEFragmentInfoImpl;
import com.rd.vecore.models.internal.EffectResource;
import com.rd.vecore.models.internal.TimeLineInfo;
import com.rd.vecore.models.internal.TimeLineNode;
import com.rd.vecore.utils.Log;
import com.rd.vecore.utils.MiscUtils;
import com.rd.vecore.utils.aefragment.AEFragmentHandler;
import com.rd.vecore.utils.aefragment.CaptionSeoConverter;
import com.rd.vecore.utils.aefragment.DrawHelper;
import com.rd.vecore.utils.aefragment.EffectAnimations;
import com.rd.vecore.utils.aefragment.MathUtils;
import com.rd.vecore.utils.aefragment.MediaObjectConverter;
import com.rd.vecore.utils.aefragment.SingleMediaFinder;
import com.rd.vecore.utils.aefragment.TempFileNamer;
import com.rd.vecore.utils.aefragment.TimeUtils;
import com.rd.vecore.utils.aefragment.TransitionFactory;
import com.rd.vecore.utils.aefragment.VideoClipHelper;
import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.PlaybackView;
import com.rd.xpk.editor.modal.AnimationEffects;
import com.rd.xpk.editor.modal.AudioObject;
import com.rd.xpk.editor.modal.BlendVisualM;
import com.rd.xpk.editor.modal.CustomDrawM;
import com.rd.xpk.editor.modal.ImageObject;
import com.rd.xpk.editor.modal.M;
import com.rd.xpk.editor.modal.MGroup;
import com.rd.xpk.editor.modal.MediaInfo;
import com.rd.xpk.editor.modal.SEO;
import com.rd.xpk.editor.modal.T;
import com.rd.xpk.editor.modal.VideoObject;
import com.rd.xpk.editor.modal.VisualM;
import com.rd.xpk.editor.transition.TCustomShader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Vecore 门面类，整体编辑寄托于此类
 */
public class VirtualVideo implements VisualFilterInterface {
    /**
     * Codes reported through ExportListener.onExportEnd or VirtualVideoView.handlePlayerError.
     * Besides these constants, onExportEnd can also receive the raw result returned by the
     * engine's save call.
     */
    public static final int WHAT_INVALID_PARAM = -4;
    public static final int INFO_WHAT_PLAYBACK_PREPARING = 2;
    public static int INFO_WHAT_GET_VIDEO_HIGHTLIGHTS = 201;
    public static final int INFO_WHAT_RESTART_WHILE_AUTO_REPEAT = 202;
    /**
     * RESULT_SUCCESS is the threshold in saveByEditor: a save call that returns any value below 0
     * is passed to the listener at once as the export result.
     */
    public static int RESULT_SUCCESS = 0;
    public static int RESULT_SUCCESS_AND_ALL_KEY_FRAMES = 2;
    public static int RESULT_CORE_ERROR_UNKNOWN = -257;
    public static int RESULT_CORE_ERROR_ENCODE_VIDEO = -264;
    public static int RESULT_CORE_ERROR_ENCODE_AUDIO = -265;
    public static int RESULT_CORE_ERROR_DECODE_VIDEO = -266;
    public static int RESULT_CORE_ERROR_DECODE_AUDIO = -267;
    public static int RESULT_CORE_ERROR_OPEN_VIDEO_ENCODER = -260;
    public static int RESULT_CORE_ERROR_OPEN_AUDIO_ENCODER = -261;
    public static int RESULT_CORE_ERROR_OPEN_VIDEO_DECODER = -262;
    public static int RESULT_CORE_ERROR_OPEN_AUDIO_DECODER = -263;
    /**
     * Sent to onExportEnd whenever RdAuth.exportEnable() turns false during copy progress, or is
     * false when the engine save finishes.
     */
    public final static int RESULT_APPVERIFY_ERROR = -2002;
    /*编辑器没有初始化*/
    public final static int WHAT_EDITOR_NO_INITIALIZED = -10;
    public final static int WHAT_INVALID_OPERATION = -2;
    /*错误码*/
    public final static int WHAT_CORE_API_CALL_FAILED = -7;
    /*没有媒体资源*/
    public final static int WHAT_EDITOR_NO_MEDIA = -9;
    /*编译失败*/
    public final static int WHAT_CODE_BUILD_FAILED = -11;
    /*缺省错误码*/
    public final static int WHAT_CODE_UNKNOWN = -101;
    /**
     * 没有媒体资源
     */
    public static int RESULT_EDITOR_NO_MEDIA = -9;
    /**
     * 编辑时磁盘空间不足
     */
    public static int RESULT_CORE_ERROR_LOW_DISK = -281;
    /**
     * @deprecated
     */
    @Deprecated
    public static int RESULT_SAVE_CANCEL = -8;
    /**
     * 手动取消
     */
    public static int RESULT_EXPORT_CANCEL = -8;
    /**
     * Engine objects recycled by reset; collectVisualMs empties the list at the start of every
     * build.
     */
    private List<M> tempMediaList = new ArrayList<>();
    /**
     * 剪辑内容集合
     */
    private List<Scene> scenes;
    /**
     * When set, doExport and setupView append it through addTrailer; setupEditor does not, so
     * snapshot editors render without it.
     */
    private Trailer trailer;
    /**
     * 水印
     */
    private Watermark watermark;
    /**
     * 截图用编辑器
     */
    private EnhanceVideoEditor editor;
    /**
     * 导出器
     */
    private EnhanceVideoEditor exportEditor;
    /**
     * 字幕集合
     */
    private List<CaptionLiteObject> subtitles;
    /**
     * Scene-level groups from the most recent collectVisualMs, without background media;
     * collectTransitions pairs entry i with entry i + 1 to build the transition between scene i
     * and the next.
     */
    private List<VisualM> visualMs = new ArrayList<>();
    /**
     * 导出时长
     */
    private int exportDurationMs = 0;

    /**
     * 0 means no MV template: addTargets then binds blendEffects to a fresh VideoTemplate. A
     * nonzero id also makes every build and export try to load an AE fragment for it first.
     */
    private int mvId = 0;
    /**
     * Passed to the template's getMObjects and to RdVECore.getMVObjects each time addTargets runs,
     * so changing it only affects the next build.
     */
    private boolean mvMusicRemoved = false;

    /**
     * Working output size shared by every build: getMediaObjectOutSize writes the computed size
     * into it. The caption, watermark, mosaic and clip-rect code reads it later, so it must be
     * sized before those steps run.
     */
    private Size previewSize = new Size(0, 0);
    /**
     * 0 lets getMediaObjectOutSize pick the ratio from the media; prepareEditor replaces it with
     * the first AE fragment's width/height ratio.
     */
    private float previewAspect = 0.0f;
    /**
     * 配乐（正常或循环播放模式）
     */
    private List<AudioObject> musicObjects;
    /**
     * 拼接配乐及分离出的原声
     */
    private List<AudioObject> musicTracks;
    /**
     * Audios appended to musicTracks during the previous build (separated original sound,
     * custom-draw and AE audios). Each build removes them from musicTracks first, so rebuilding
     * does not stack duplicate tracks.
     */
    private List<AudioObject> builtAudios = new ArrayList<>();
    /**
     * Every AE fragment used by a build: user-added ones, MV-loaded ones and per-scene ones.
     * sceneFragments tracks the per-scene entries so buildAEFragments can swap them out on each
     * rebuild.
     */
    private List<TimeLineInfo> aeFragments = new ArrayList<>();
    private List<TimeLineInfo> sceneFragments = new ArrayList<>();
    /**
     * 添加的背景音乐集合
     */
    private List<Music> musics;
    /**
     * 水印
     */
    private List<Watermark> watermarks;
    /**
     * 顶层特效集合
     */
    private Map<EffectType, List<EffectResource>> effectsByType;
    /**
     * Keyed by buildKey. Together with effectsByType, it lets clearEffect find which resources to
     * drop from allEffects.
     */
    private Map<Integer, List<EffectResource>> effectsById;
    /**
     * 单个媒体上的特效
     */
    private List<EffectResource> animEffects;
    /**
     * 顶层特效
     */
    private List<EffectResource> allEffects;

    /**
     * mvAnimEffects is built from animEffects (per-media effects), effectAnimations from
     * allEffects, and dewatermarkAnims from watermark-type dewatermark objects; addTargets pushes
     * all three and reset recycles them.
     */
    private List<AnimationEffects> mvAnimEffects;
    private List<AnimationEffects> effectAnimations;
    private List<AnimationEffects> dewatermarkAnims;

    /**
     * Filled by MediaObjectConverter.addVideo during collectVisualMs; setMusicFilter and
     * setOriginalMixFactor change these live objects, so their effect applies to the most recent
     * build.
     */
    private List<VideoObject> videoObjects;

    /**
     * Besides its public meaning, this flag decides whether MV and effect targets are added before
     * or after the caption SEOs. It also decides whether updateDewatermark removes and re-adds all
     * SEOs.
     */
    private boolean enableTitling = true;

    /**
     * MV 对象
     */
    private List<M> mvObjects;
    /**
     * 是否启用滤镜
     */
    private boolean filterActive = true;
    /*------------------------特效，滤镜相关---------------------------*/
    private List<CaptionObject> captions;
    /**
     * Regions registered with addDewatermark. buildWatermarkBlend turns mosaic entries into SEOs;
     * collectDewatermarkAnims turns watermark entries into animations.
     */
    private List<DewatermarkObject> dewatermarks;
    /**
     * MV effects that are bound to an empty VideoTemplate only while mvId is 0; setMV clears them.
     */
    private List<BlendEffectObject> blendEffects;

    /**
     * Created by addCustomDrawObjects when custom draws or AE fragments exist.
     * applyFiltersToCustomDraw re-applies the filter list to it, and reset recycles it.
     */
    private CustomDrawM customDrawMedia;
    /**
     * Custom drawing groups. Their media are added to the visual list, and their original audio is
     * added to musicTracks during each build.
     */
    private List<CustomDrawObject> customDraws;
    /**
     * Monitor used only by buildEditor to block until an asynchronous AE fragment callback has
     * run.
     */
    private final Object lock = new Object();
    /**
     * Current global filter chain. applyFilterList replaces its contents, and each build applies
     * it to scenes, MV objects and the custom-draw layer.
     */
    private List<VisualFilterConfig> filterConfigs;
    /*MV 是否应用滤镜*/
    private boolean mvFilterEnabled;
    /*降噪等级*/
    private int audioNsLevel;
    /**
     * Caption and subtitle SEOs from the last build plus those added by the update* methods. The
     * remove helpers check membership here before removing an SEO from the view.
     */
    private List<SEO> seos;
    /**
     * Holds the mosaic SEOs. buildWatermarkBlend empties and refills it, then wraps it in one
     * BlendVisualM.
     */
    private MGroup mosaicGroup;
    /**
     * Set at the end of setupView. From then on export throws until reset clears it, so one
     * instance does not drive playback and export at the same time.
     */
    private boolean playbackActive;
    /**
     * 字幕转换器
     */
    private CaptionSeoConverter captionConverter;
    /**
     * Loads the MV's AE fragment and prepares fragment timelines. It also pauses and releases
     * fragment resources, and holds the fixed-start and linked-timeline flags.
     */
    private AEFragmentHandler aeFragmentHandler;
    private List<BlendVisualM> blendVisuals;
    /**
     * Subtitles flagged as applied by mask. They are drawn through buildSubtitleBlend as one
     * blended group instead of as plain SEOs.
     */
    private List<CaptionLiteObject> maskSubtitles;
    /**
     * Every mosaic SEO created by addMosaicSeo; recycled and cleared by reset.
     */
    private ArrayList<SEO> mosaicSeos;
    /**
     * When set, doExport uses it instead of watermark.
     */
    private WatermarkBuilder watermarkBuilder;
    /**
     * Converted by addMediaObjects and inserted at the front of the visual list, so they come
     * before all scene visuals.
     */
    private List<MediaObject> backgroundMedia = new ArrayList<>();
    /**
     * 变声类型
     */
    private MusicFilterType musicFilter = null;

    /**
     * 创建VirtualVideo类
     * <p/>
     * <b>注意：需要先初始化SDK。</b>
     */
    public VirtualVideo() {
        // Only logs when the core is not initialized. buildEditor throws and export or build(view)
        // report WHAT_EDITOR_NO_INITIALIZED later instead.
        if (!RdVECore.isInitialized())
            LogUtil.e("VirtualVideo", "RdVECore  not be initialized....");
        customDraws = new ArrayList<>();
        mosaicGroup = new MGroup();
        enableTitling = true;
        videoObjects = new ArrayList<>();
        musicObjects = new ArrayList<>();
        musicTracks = new ArrayList<>();
        musics = new ArrayList<>();
        watermarks = new ArrayList<>();
        effectsByType = new HashMap<>();
        effectsById = new HashMap<>();
        animEffects = new ArrayList<>();
        allEffects = new ArrayList<>();
        mvAnimEffects = new ArrayList<>();
        effectAnimations = new ArrayList<>();
        dewatermarkAnims = new ArrayList<>();
        scenes = new ArrayList<>();
        subtitles = new ArrayList<>();
        maskSubtitles = new ArrayList<>();
        captions = new ArrayList<>();
        dewatermarks = new ArrayList<>();
        blendEffects = new ArrayList<>();
        mvId = 0;
        mvMusicRemoved = false;
        filterConfigs = new ArrayList<>();
        seos = new ArrayList<>();
        captionConverter = new CaptionSeoConverter();
        aeFragmentHandler = new AEFragmentHandler();
        blendVisuals = new ArrayList<>();
        mosaicSeos = new ArrayList<>();
    }

    /**
     * 设置配置参数
     *
     * @return
     */
    public VirtualVideo setConfiguration() {

        // Returns this without changing anything.
        return this;
    }

    /**
     * 设置外部片尾，片头等是否生效
     *
     * @param enableTitling true 启用
     */
    public void setEnableTitlingAndSpEffectOuter(boolean enableTitling) {
        // Also changes the order in which MV targets and caption SEOs are added at the next build.
        this.enableTitling = enableTitling;
    }

    /**
     * 获取外部片尾，片头等是否生效
     *
     * @return 是否生效
     */
    public boolean isEnableTitlingAndSpEffectOuter() {
        return this.enableTitling;
    }

    /**
     * MV 是否应用滤镜
     *
     * @return
     */
    public boolean isMVFilterEnabled() {
        // Read by applyFilterToMv; when false, MV objects keep no global filters.
        return mvFilterEnabled;
    }

    /**
     * 设置MV是否应用滤镜
     *
     * @param mvFilterEnabled true 应用
     */
    public VirtualVideo setMVFilterEnabled(boolean mvFilterEnabled) {
        this.mvFilterEnabled = mvFilterEnabled;
        return this;
    }

    /**
     * 添加背景音乐，自动裁剪播放
     *
     * @param path
     * @param start   开始位置
     * @param end     结束位置
     * @param mixFact 原声混合比例 0~100, 0表示完全不保留原声, 100表示完全保留原声
     * @return
     * @throws InvalidArgumentException
     */
    public Music addMusic(String path, float start, float end,
                          int mixFact) throws InvalidArgumentException {

        // Here start and end become the trim range of the audio file, with the timeline range left
        // 0..0 and normal (non-tail) mode.
        return addMusic(path, start, end, mixFact, MusicFilterType.MUSIC_FILTER_NORMAL);
    }

    /**
     * 添加背景音乐，自动裁剪播放
     *
     * @param path
     * @param start      开始位置
     * @param end        结束位置
     * @param mixFact    原声混合比例 0~100, 0表示完全不保留原声, 100表示完全保留原声
     * @param musicfType 变声的类型 {@link MusicFilterType}
     */
    public Music addMusic(String path, float start, float end,
                          int mixFact, MusicFilterType musicfType) throws InvalidArgumentException {
        // start/end go to the trim range, the timeline stays 0..0 and speed is 1; the result lands
        // in musicObjects.
        return buildMusic(path, start, end, 0, 0, mixFact, 1.0f, musicfType, false);
    }

    /**
     * 添加背景音乐，自动裁剪播放
     *
     * @param path       音乐路径
     * @param start      时间轴开始位置
     * @param end        时间轴结束位置
     * @param mixFact    原声混合比例 0~100, 0表示完全不保留原声, 100表示完全保留原声
     * @param speed      音乐播放速度
     * @param isTailMode 是否采用拼接模式，true:采用拼接方式，false：采用正常播放或循环播放模式
     * @return {@link Music}
     * @throws InvalidArgumentException
     */
    public Music addMusic(String path, float start, float end,
                          int mixFact, float speed, boolean isTailMode) throws InvalidArgumentException {
        // Unlike the shorter overloads, start and end here are timeline positions: the 7-argument
        // overload passes them as timeStart/timeEnd with a trim range of 0..0.
        return addMusic(path, start, end,
                mixFact, speed, MusicFilterType.MUSIC_FILTER_NORMAL, isTailMode);
    }

    /**
     * 添加音乐
     *
     * @param path        音乐的路径
     * @param start       时间轴开始位置
     * @param end         时间轴结束位置
     * @param mixFact     0~100的原声音效和配乐的占比，100表示全音源无配乐，0表示全配乐无原声
     * @param speed       播放速度
     * @param mMusicFType 变声的类型 {@link MusicFilterType}
     * @param isTailMode  是否采用拼接模式，true:采用拼接方式，false：采用正常播放或循环播放模式
     * @return {@link Music}
     * @throws InvalidArgumentException
     */
    public Music addMusic(String path, float start, float end,
                          int mixFact, float speed, MusicFilterType mMusicFType, boolean isTailMode) throws InvalidArgumentException {
        // Trim range is 0..0, and start/end become the timeline range.
        return buildMusic(path, 0, 0, start, end, mixFact, speed, mMusicFType, isTailMode);
    }

    /**
     * 添加音乐 音乐选取START--END之间的音频
     *
     * @param path       音乐的路径
     * @param start      音频的开始时间
     * @param end        音频的结束时间
     * @param timeStart  音乐开始添加到视频的时间
     * @param timeEnd    音乐结束添加到视频的时间
     * @param mixFact    0~100的原声音效和配乐的占比，100表示全音源无配乐，0表示全配乐无原声
     * @param speed      播放速度
     * @param isTailMode 是否采用拼接模式，true:采用拼接方式，false：采用正常播放或循环播放模式
     * @return {@link Music}
     * @throws InvalidArgumentException
     */
    public Music addMusic(String path, float start, float end, float timeStart, float timeEnd,
                          int mixFact, float speed, boolean isTailMode) throws InvalidArgumentException {
        // Both ranges are given explicitly; the voice filter is the normal one.
        return buildMusic(path, start, end, timeStart, timeEnd, mixFact, speed, MusicFilterType.MUSIC_FILTER_NORMAL, isTailMode);
    }

    /**
     * 添加音乐 音乐选取START--END之间的音频
     *
     * @param path        音乐的路径
     * @param start       音频的开始时间
     * @param end         音频的结束时间
     * @param timeStart   音乐开始添加到视频的时间
     * @param timeEnd     音乐结束添加到视频的时间
     * @param mixFact     0~100的原声音效和配乐的占比，100表示全音源无配乐，0表示全配乐无原声
     * @param speed       播放速度
     * @param mMusicFType 变声的类型 {@link MusicFilterType}
     * @param isTailMode  是否采用拼接模式，true:采用拼接方式，false：采用正常播放或循环播放模式
     */
    private Music buildMusic(String path, float start, float end,
                             float timeStart, float timeEnd, int mixFact, float speed, MusicFilterType mMusicFType, boolean isTailMode) throws InvalidArgumentException {

        // Records the settings on a Music and lets addMusic(Music, boolean) create the engine
        // object. If the timeline is rejected there, the Music is still returned but was neither
        // stored nor bound.
        Music m = createMusic(path);
        m.setTimeRange(start, end);
        m.setTimelineRange(timeStart, timeEnd);
        m.setMixFactor(mixFact);
        m.setSpeed(speed);
        m.setMusicFilter(mMusicFType);
        addMusic(m, isTailMode);
        return m;
    }

    /**
     * 添加背景音乐
     *
     * @param music
     * @throws InvalidArgumentException music为空，音源有问题
     */
    public VirtualVideo addMusic(Music music) throws InvalidArgumentException {
        // Non-tail mode, so the track goes to musicObjects.
        return addMusic(music, false);
    }

    /**
     * 添加背景音乐 或拼接配乐
     *
     * @param music
     * @param isTailMode 是否采用拼接模式，true:采用拼接方式，false：采用正常播放或循环播放模式
     * @throws InvalidArgumentException music为空，音源有问题
     */
    public VirtualVideo addMusic(Music music,
                                 boolean isTailMode) throws InvalidArgumentException {
        // A null Music throws at once, before any engine object is created.
        if (music == null)
            throw new InvalidArgumentException("null music object.");
        // Anything other than an AudioObject, including null, is rejected below with
        // InvalidArgumentException.
        M obj = EnhanceVideoEditor.createMediaObject(
                null, music.getMusicPath(), true);
        if (obj != null && obj instanceof AudioObject) {
            AudioObject audioObject = (AudioObject) obj;
            // Music times are in seconds and the engine works in milliseconds, e.g. a trim of
            // 1.5..4.0 becomes 1500..4000.
            audioObject.setTimeRange(toMillis(music.getTrimStart()),
                    toMillis(music.getTrimEnd()));
            audioObject.setTimelineRange(toMillis(music.getTimelineStart()), toMillis(music.getTimelineEnd()));

            // Accepts a forward timeline such as 2000..5000 and also the special 0..0 pair left by
            // the shorter overloads. Any other range, such as 5000..2000, is only logged and the
            // track is dropped without an exception.
            if (audioObject.getTimelineFrom() < audioObject.getTimelineTo() || (audioObject.getTimelineTo() == audioObject.getTimelineFrom() && audioObject.getTimelineFrom() == 0)) {

                audioObject.setMixFactor(music.getMixFactor());
                audioObject.setSpeed(music.getSpeed());
                audioObject.setFadeInOut(toMillis(music.getFadeIn()), toMillis(music.getFadeOut()));
                // The engine receives the filter enum's ordinal, so the enum order must match the
                // engine's filter indices.
                audioObject.setAudioFilterType(music.getMusicFilter().ordinal());
                // Binding lets the Music refer to its engine track; reset unbinds all stored Music
                // objects.
                music.bindAudioObject(audioObject);
                // Tail-mode tracks go to musicTracks, where setOriginalMixFactor and the
                // path-based filter setter reach them; normal tracks go to musicObjects, which
                // setMusicMixFactor adjusts.
                if (isTailMode) {
                    musicTracks.add(audioObject);
                } else {
                    musicObjects.add(audioObject);
                }
                // Only accepted music is recorded here; setMusicFilter(MusicFilterType) walks this
                // list.
                musics.add(music);
            } else {
                Log.e("VirtualVideo", "addMusic invalid timeline: " + audioObject.getTimelineFrom() + "," + audioObject.getTimelineTo());
            }
        } else {
            throw new InvalidArgumentException("Add invalid music..");
        }
        return this;
    }

    /**
     * 添加一个Scene到剪辑任务中
     *
     * @param sceneObject
     * @return
     */
    public synchronized VirtualVideo addScene(Scene sceneObject) {
        // Scenes keep insertion order; that order is the timeline order used by getDuration,
        // collectVisualMs and collectTransitions.
        scenes.add(sceneObject);
        List<MediaObject> mMediaList = sceneObject.getAllMedia();
        if (mMediaList != null) {
            int size = mMediaList.size();
            for (int i = 0; i < size; i++) {
                // Drops any image object still bound to each media, so the next build converts the
                // media afresh.
                mMediaList.get(i).cleanBindedImageObjectInternal();
            }
        }
        return this;
    }

    /**
     * 添加背景媒体
     *
     * @param mediaObject 支持图片或视频
     * @return
     */
    public synchronized VirtualVideo addBackgroundMedia(MediaObject mediaObject) {
        // Media types other than image and video are skipped later in addMediaObjects.
        this.backgroundMedia.add(mediaObject);
        return this;
    }

    /**
     * 添加特效字幕
     *
     * @param object
     * @return
     */
    public VirtualVideo addSubtitle(CaptionLiteObject object) {
        // The assert runs only when assertions are enabled; otherwise a null object fails at
        // getPath.
        assert object != null;
        // A subtitle with an empty path is logged and not stored. A stored one goes either to the
        // mask-blend list or to the plain SEO list.
        if (!TextUtils.isEmpty(object.getPath())) {
            if (object.isAppliedByMask())
                maskSubtitles.add(object);
            else
                subtitles.add(object);
        } else {
            Log.w("VirtualVideo", "Add subtitle failed,path not exists.");
        }
        return this;
    }

    /**
     * 添加多级字幕
     *
     * @param object
     * @return
     */
    public VirtualVideo addCaption(CaptionObject object) {
        // Converted to SEOs at the next build by collectSeos, or immediately by updateCaption.
        captions.add(object);
        return this;
    }

    /**
     * 添加去水印或打码效果
     *
     * @param object
     * @return {@link DewatermarkObject}
     */
    public VirtualVideo addDewatermark(DewatermarkObject object) {
        // Mosaic entries become SEOs in buildWatermarkBlend, and watermark entries become
        // animations in collectDewatermarkAnims.
        dewatermarks.add(object);
        return this;
    }

    /**
     * 获取编辑时长（素材播放总时长，减去转场重叠部分）
     *
     * @return
     */
    public float getDuration() {
        // Sums scene durations and subtracts each transition overlap. With scenes of 3, 4 and 2 s
        // and a 1 s fade between the first two, the result is 3 + 4 + 2 - 1 = 8 s.
        float duration = 0;

        for (int i = 0; i < scenes.size(); i++) {
            Scene s = scenes.get(i);
            float d = 0;
            if (i < scenes.size() - 1) {
                Transition t = s.getTransition();
                Scene nextS = scenes.get(i + 1);
                // An overlap counts only when both neighbouring scenes last at least 0.5 s and the
                // transition is not a blink or the null type. This matches the 500 ms threshold in
                // collectTransitions.
                if (s.getDuration() >= 0.5 && nextS.getDuration() >= 0.5 && t != null && t.getType() != TransitionType.TRANSITION_BLINK_WHITE && t.getType() != TransitionType.TRANSITION_BLINK_BLACK && t.getType() != TransitionType.TRANSITION_NULL) {
                    d = t.getDuration();
                }
            }
            float tempDuration = s.getDuration();
            duration = duration + tempDuration - d;

        }
        return duration;
    }

    /**
     * 添加原生效果
     *
     * @param type    特效类型
     * @param start   作用起始时间
     * @param end     结束时间
     * @param extObjs 额外参数，部分特效可能需要额外参数
     * @return
     * @throws InvalidArgumentException
     */
    public VirtualVideo addEffect(EffectType type, float start, float end,
                                  Object... extObjs) throws InvalidArgumentException {
        // A null type is ignored silently. The resource gets filter id -1, so
        // buildEffectAnimations handles it by its effect type.
        if (type != null) {
            EffectResource resource = new EffectResource(-1, type, start, end,
                    extObjs);
            allEffects.add(resource);
            List<EffectResource> specifiedEffectList;
            // Keeps one list per type so clearEffect(EffectType) can remove exactly these
            // resources from allEffects.
            if (effectsByType.containsKey(type))
                specifiedEffectList = effectsByType.get(type);
            else
                specifiedEffectList = new ArrayList<>();
            specifiedEffectList.add(resource);
            effectsByType.put(type, specifiedEffectList);
        }

        return this;
    }

    /**
     * A real filter id is its own key, e.g. filter 12 gives key 12; with filter id -1 the effect
     * type's ordinal is used instead.
     */
    private Integer buildKey(EffectInfo ei) {
        int filterId = ei.getFilterId();
        if (filterId == -1) {
            return ei.getEffectType().ordinal();
        }
        return filterId;
    }

    /**
     * 添加顶层特效
     *
     * @param ei {@link EffectInfo}
     * @return
     * @throws InvalidArgumentException
     */
    public VirtualVideo addEffect(EffectInfo ei) throws InvalidArgumentException {
        // Needs either a filter id or an effect type; otherwise the call does nothing.
        if (ei != null && (ei.getFilterId() != -1 || ei.getEffectType() != null)) {
            int key = buildKey(ei);
            EffectResource resource = new EffectResource(ei);
            allEffects.add(resource);
            List<EffectResource> specifiedEffectList;
            if (effectsById.containsKey(key))
                specifiedEffectList = effectsById.get(key);
            else
                specifiedEffectList = new ArrayList<>();
            specifiedEffectList.add(resource);
            effectsById.put(key, specifiedEffectList);
        }
        return this;
    }


    /**
     * 添加水印
     *
     * @param watermark
     * @deprecated 请使用 {@link #setWatermark(Watermark)}
     */
    @Deprecated
    public VirtualVideo addWatermark(Watermark watermark) {
        // Same as setWatermark(Watermark).
        this.setWatermark(watermark);
        return this;
    }


    /**
     * 设置水印
     *
     * @param watermark
     */
    public VirtualVideo setWatermark(Watermark watermark) {
        // If a WatermarkBuilder is also set, doExport uses the builder and ignores this watermark.
        this.watermark = watermark;
        return this;
    }

    /**
     * 设置水印
     *
     * @param watermarkBuilder
     */
    public VirtualVideo setWatermark(WatermarkBuilder watermarkBuilder) {
        // During export the builder's view is first rendered to its path via
        // MathUtils.initWatermarkView, then placed like a normal watermark.
        this.watermarkBuilder = watermarkBuilder;
        return this;
    }

    /**
     * 设置片尾
     *
     * @param trailer
     * @return
     */
    public VirtualVideo setTrailer(Trailer trailer) {
        // Applied in doExport and setupView through addTrailer.
        this.trailer = trailer;
        return this;
    }

    /**
     * 清除顶层特效
     *
     * @param type
     * @return
     */
    public VirtualVideo clearEffect(EffectType type) {
        // Removes the type's resources from allEffects and empties the type's list.
        // EffectInfo-based resources registered in effectsById are untouched.
        if (effectsByType.containsKey(type)) {
            List<EffectResource> specifiedEffectList = effectsByType.get(type);
            if (specifiedEffectList != null) {
                for (EffectResource effect : specifiedEffectList) {
                    allEffects.remove(effect);
                }
                specifiedEffectList.clear();
            }
        }
        return this;
    }

    /**
     * 清除顶层特效
     *
     * @param info
     * @return
     */
    public VirtualVideo clearEffect(EffectInfo info) {
        // Builds the same key as addEffect(EffectInfo) so the matching bucket is found; info
        // without a filter id or type is ignored.
        if (info != null && (info.getFilterId() != -1 || info.getEffectType() != null)) {
            int key = buildKey(info);
            if (effectsById.containsKey(key)) {
                List<EffectResource> specifiedEffectList = effectsById.get(key);
                if (specifiedEffectList != null) {
                    for (EffectResource effect : specifiedEffectList) {
                        allEffects.remove(effect);
                    }
                    specifiedEffectList.clear();
                }
            }
        }
        return this;
    }

    /**
     * 清除所有添加顶层特效
     *
     * @return
     */
    public VirtualVideo clearEffects() {
        // Only forgets the resources and built animations. Animations already pushed to a view
        // stay there, which the VirtualVideoView overload handles.
        effectAnimations.clear();
        effectsByType.clear();
        effectsById.clear();
        allEffects.clear();
        return this;
    }


    /**
     * 清除顶层特效animations
     *
     * @return
     */
    public VirtualVideo clearEffects(VirtualVideoView playbackView) {
        // Each built animation is removed from the view (old to null) and recycled before the
        // lists are cleared.
        if (null != playbackView) {
            if (effectAnimations.size() > 0) {
                for (AnimationEffects animationEffects : effectAnimations) {
                    playbackView.updateSource(animationEffects, null);
                    animationEffects.recycle();
                }
            }
        }
        clearEffects();
        return this;
    }

    /**
     * 清除添加所有的背景音乐，包含loop和拼接配乐
     *
     * @return
     */
    public VirtualVideo clearMusic() {
        // Only the engine audio lists are emptied; the Music objects stay in musics.
        musicTracks.clear();
        musicObjects.clear();
        return this;
    }

    /**
     * 改变全局滤镜
     *
     * @param id
     * @return
     */
    public boolean changeFilter(int id) {

        // Filter id 0 switches filtering off. Returns false only when applyFilterList throws
        // InvalidArgumentException.
        boolean result = true;
        List<VisualFilterConfig> configs = new ArrayList<>();
        boolean isOpen = id != 0;
        configs.add(new VisualFilterConfig(id));
        try {
            applyFilterList(configs, isOpen);
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * 统一改变滤镜，设置到所有场景，可以多滤镜叠加
     *
     * @param configs 滤镜列表
     */
    @Override
    public void changeFilterList(List<VisualFilterConfig> configs) throws InvalidArgumentException {
        // isOpen is true here, but an empty or null list still ends up with filtering off inside
        // applyFilterList.
        applyFilterList(configs, true);
    }

    private void applyFilterList(List<VisualFilterConfig> configs, boolean isOpen) throws InvalidArgumentException {
        // The existing list object is reused, because getFilterList hands that same object to
        // callers.
        if (filterConfigs == null) {
            filterConfigs = new ArrayList<>();

        } else {
            filterConfigs.clear();
        }
        // Final state: empty or null list gives off; more than one filter gives on; exactly one
        // keeps isOpen. For example [0] gives off, while [0, 5] gives on.
        filterActive = isOpen;
        // 没有滤镜
        if (configs == null || configs.size() == 0) {
            filterActive = false;
        } else if (configs != null && configs.size() > 1) {
            filterActive = true;
        }
        for (int i = 0; configs != null && i < configs.size(); i++) {
            filterConfigs.add(configs.get(i));
        }
        // Scenes are updated only for a non-empty list; with an empty list they keep their
        // previous filters while filterConfigs is emptied.
        if (configs != null && configs.size() > 0) {
            for (int i = 0; i < scenes.size(); i++) {
                Scene scene = scenes.get(i);
                scene.changeFilterList(filterConfigs);
            }
        }
        // MV objects get filters only when mvFilterEnabled; the custom-draw layer gets them only
        // once it exists.
        applyFilterToMv();
        applyFiltersToCustomDraw();
    }


    /**
     * 改变滤镜，单滤镜，不能叠加
     *
     * @param id     滤镜ID {@link VisualFilterConfig#getId()}
     * @param params 滤镜参数
     */
    @Override
    public void changeFilter(int id, float... params) throws InvalidArgumentException {
        // The exception is caught and printed here, so callers of this overload never receive it
        // despite the throws clause.
        VisualFilterConfig config = new VisualFilterConfig(id, params);
        List<VisualFilterConfig> configs = new ArrayList<>();
        configs.add(config);
        try {
            applyFilterList(configs, config.getId() != 0);
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
        }

    }


    /**
     * 改变滤镜，单滤镜，不能叠加
     *
     * @param config 滤镜
     */
    @Override
    public void changeFilter(VisualFilterConfig config) throws InvalidArgumentException {
        List<VisualFilterConfig> configs = new ArrayList<>();
        configs.add(config);
        try {
            // Filter id 0 passes isOpen = false; the single config is still stored.
            applyFilterList(configs, config.getId() != 0);
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<VisualFilterConfig> getFilterList() {
        // Returns the internal list itself, so edits through it take effect at the next build.
        return filterConfigs;
    }

    /**
     * if true the mv sound will delete
     *
     * @param isDelete if true ,video sound there is no music
     */
    public void removeMVMusic(boolean isDelete) {
        // Read by addTargets, so it applies from the next build.
        this.mvMusicRemoved = isDelete;
    }

    /**
     * 设置MV
     *
     * @param mvId mv ID
     */
    public void setMV(int mvId) {
        // blendEffects apply only to the empty template used when mvId is 0, so picking an MV
        // discards them.
        this.mvId = mvId;
        blendEffects.clear();
    }

    public int getCurrentMVId() {
        // The id may have been reset to 0 by addAEFragmentInternal when a user fragment uses all
        // scenes.
        return this.mvId;
    }


    /**
     * 构建截图用编辑器
     *
     * @param context
     * @return
     * @throws InvalidStateException throws invalid state exception
     * @deprecated
     */
    @Deprecated
    public VirtualVideo build(Context context) throws InvalidStateException {
        // Builds the snapshot editor without snapshot mode and on an opaque black background.
        return buildEditor(context, false, 0xff000000);
    }

    /**
     * 设置预览比例
     *
     * @param previewRatio 0 to auto
     */
    public void setPreviewAspectRatio(float previewRatio) {
        // 0 means the ratio is derived from the media; it is consumed by getMediaObjectOutSize
        // during the next build.
        this.previewAspect = previewRatio;
    }

    /**
     * Throws when the core is not initialized. Otherwise it creates the snapshot editor once and
     * resets it on later calls, loads the MV fragment when needed, and prepares the editor.
     */
    private synchronized VirtualVideo buildEditor(Context ctx, boolean snapshotMode, int backgroundColor) throws InvalidStateException {
        if (!RdVECore.isInitialized()) {
            LogUtil.e("RdVECore  not be initialized.................");
            throw new InvalidStateException("RdVECore  not be initialized.");
        }
        if (editor == null) {
            editor = new EnhanceVideoEditor(ctx);
        } else {
            editor.reset();
        }
        // A zero size makes getMediaObjectOutSize fall back to a 640 longest side.
        previewSize.set(0, 0);
        // A one-element array so the anonymous callback can set the flag.
        final boolean[] loaded = new boolean[1];
        // 异步加载时等待回调完成
        if (snapshotMode && !aeFragmentHandler.loadAEFragment(ctx, mvId, scenes, new AEFragmentHandler.LoadCallback() {
            @Override
            public void onLoaded(AEFragmentInfoImpl fragment) {
                if (fragment != null) {
                    fragment.setUseAllScene(true);
                    addAEFragmentInternal(fragment, 0, 0, true);
                }
                // The flag is set under the same monitor as the wait, so a notification sent
                // before waiting starts is not lost.
                synchronized (lock) {
                    loaded[0] = true;
                    lock.notifyAll();
                }
            }
        })) {
            // Loops on the flag to survive spurious wake-ups. An interrupt ends the wait early and
            // preparation continues without the fragment.
            synchronized (lock) {
                try {
                    while (!loaded[0])
                        lock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs after the wait, so any loaded fragment is already in aeFragments.
        prepareEditor(snapshotMode, backgroundColor);
        return this;
    }

    private void prepareEditor(boolean snapshotMode, int backgroundColor) {
        // Only the first fragment counts; the + 0.0f forces float division, e.g. 720 x 1280 gives
        // 0.5625.
        for (TimeLineInfo fragmentInfo : aeFragments) {
            previewAspect = fragmentInfo.getFragmentInfo().getWidth() / (fragmentInfo.getFragmentInfo().getHeight() + 0.0f);
            break;
        }
        // Conversion flags are false here: no hardware-encoder sizing and no square conversion.
        setupEditor(editor, previewAspect, false, false);
        if (!snapshotMode) {
            for (Scene s : scenes) {
                // Any scene in combination mode switches the editor into the extended snapshot
                // mode even when the caller did not ask for it.
                if (s.getPermutationMode() == PermutationMode.COMBINATION_MODE) {
                    snapshotMode = true;
                    break;
                }
            }
        }
        editor.setSnapshotExMode(snapshotMode);
        // The aspect comes from the size computed by setupEditor; a zero height would make this a
        // non-finite ratio.
        editor.prepare(true, previewSize.width / (float) previewSize.height, false, false, false, backgroundColor);
    }

    /**
     * 获取当前时间戳的截图
     *
     * @param ctx      Context android context ,could be null
     * @param pts      时间戳 单位 秒
     * @param out      bitmap
     * @param prepared the editor is prepared completely
     * @return true id success ,false is failed.
     */
    public synchronized boolean getSnapshot(
            Context ctx, float pts, Bitmap out, boolean prepared) {
        // Defaults to an opaque black background.
        return getSnapshot(ctx, pts, out, prepared, 0xff000000);
    }

    /**
     * 获取当前时间戳的截图
     *
     * @param ctx             Context  android context ,could be null
     * @param pts             时间戳 秒
     * @param out             bitmap
     * @param prepared        the editor is prepared completely
     * @param backgroundColor 背景色
     * @return true id success ,false is failed.
     */
    public synchronized boolean getSnapshot(
            Context ctx, float pts, Bitmap out, boolean prepared, int backgroundColor) {
        boolean ret = false;
        // SnapshotOnMainThreadException is thrown without a throws clause, so it is unchecked;
        // callers on the UI thread must move the call to a worker thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Log.w("VirtualVideo", "Snapshot on main thread.");
            throw new SnapshotOnMainThreadException("Snapshot on main thread.");
        } else if (editor == null) {
            if (ctx != null) {
                try {
                    buildEditor(ctx, prepared, backgroundColor);
                } catch (InvalidStateException e) {
                    e.printStackTrace();
                    return ret;
                }
            } else {
                Log.w("VirtualVideo", "Context is null while snapshot`s not built.");
                return ret;
            }
        }
        // Seconds go to milliseconds, e.g. 2.5 s becomes 2500.
        ret = editor.getSnapshot(toMillis(pts), out, prepared);
        return ret;
    }

    @Deprecated
    public boolean getSnapshot(float pts, Bitmap out) {
        // Without a Context this succeeds only if the editor was already built.
        return getSnapshot(null, pts, out);
    }

    public boolean getSnapshot(
            Context ctx, float pts, Bitmap out) {
        // Uses prepared = false.
        return getSnapshot(ctx, pts, out, false);
    }


    /**
     * 获取当前时间戳的截图
     *
     * @param path  视频路径
     * @param time  时间戳 秒
     * @param out   Bitmap
     * @param exact 是否精确，有性能影响
     * @return true is ok
     */
    public static boolean getSnapShot(String path, float time, Bitmap out, boolean exact) {
        // The time is truncated to whole milliseconds, e.g. 1.2345 s becomes 1234.
        return EnhanceVideoEditor.getSnapshot(path, out, (int) (time * 1000), exact);
    }

    /**
     * 获取当前时间戳的截图
     *
     * @param path 视频路径
     * @param time 时间戳 秒
     * @param out  Bitmap
     * @return true is ok
     */
    public static boolean getSnapShot(String path, float time, Bitmap out) {
        // Same as the four-argument overload with exact set to false.
        return EnhanceVideoEditor.getSnapshot(path, out, (int) (time * 1000), false);
    }

    /**
     * 获取当前时间戳的截图并保存到文件
     *
     * @param path       视频路径
     * @param toFilePath 截图保存路径
     * @param time       时间戳 秒
     * @param width      宽
     * @param height     高
     * @return true is ok
     */
    public static boolean getSnapShot(String path, String toFilePath, float time, int width, int height) {
        // Returns false for empty paths without touching the engine.
        boolean ret = false;
        if (path == null || path.isEmpty()
                || toFilePath == null || toFilePath.isEmpty())
            return false;
        // A non-positive width or height makes the method use the video's own size from its media
        // info.
        if (width <= 0 || height <= 0) {
            MediaInfo mediaInfo = new MediaInfo();
            EnhanceVideoEditor.getMediaInfo(path, mediaInfo, null);
            width = mediaInfo.getVideoWidth();
            height = mediaInfo.getVideoHeight();
        }

        // Negative times are moved to 0.1 s, i.e. 100 ms.
        if (time < 0)
            time = 0.1f;
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (EnhanceVideoEditor.getSnapshot(path, out, (int) (time * 1000), false)) {
            try {
                // PNG output is chosen only for a ".png" suffix in exactly that case, e.g. "a.png"
                // is PNG but "a.PNG" is not. A failed write leaves the result false.
                BitmapUtils.saveBitmapToFile(out, ".png".equals(getExtension(toFilePath)), 80, toFilePath);
                ret = true;
            } catch (IOException e) {
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * 组成视频并存储路径
     *
     * @param ctx      Context
     * @param filePath 文件存储路径
     * @param config   导出配置 {@link VideoConfig}
     * @param listener 进度监听 {@link ExportListener#onExporting(int, int)} 和结果监听 {@link ExportListener}
     * @return
     */
    public VirtualVideo export(Context ctx, String filePath, VideoConfig config, ExportListener listener) {
        // Reports WHAT_EDITOR_NO_INITIALIZED through the listener instead of throwing.
        if (!RdVECore.isInitialized()) {
            LogUtil.e("RdVECore not be initialized.................");
            if (listener != null)
                listener.onExportEnd(WHAT_EDITOR_NO_INITIALIZED);
            return this;
        }
        // An instance already bound to a playback view cannot be exported; a new VirtualVideo is
        // required.
        if (playbackActive)
            throw new IllegalArgumentException("Current object using for playback,Please create new one!");
        // The export editor is created once and released after each export finishes, so a later
        // export creates it again.
        if (exportEditor == null)
            exportEditor = new EnhanceVideoEditor(ctx);
        RdAuth.checkExport();
        exportEditor.reset();
        // A true return means no callback is pending, so the export runs immediately. Otherwise
        // the callback adds the fragment as a full-scene fragment and then starts the export.
        if (aeFragmentHandler.loadAEFragment(ctx, mvId, scenes, new AEFragmentHandler.LoadCallback() {
            @Override
            public void onLoaded(AEFragmentInfoImpl fragment) {
                if (fragment != null) {
                    fragment.setUseAllScene(true);
                    addAEFragmentInternal(fragment, 0, 0, true);
                }
                doExport(filePath, config, listener);
            }
        })) {
            doExport(filePath, config, listener);
        }
        return this;
    }


    /**
     * 异步获取预览尺寸
     *
     * @param vv
     * @param callBack
     * @throws InvalidArgumentException
     */
    public void asyncGetPreviewSize(final VirtualVideoView vv, final PreviewSizeCallBack callBack) throws InvalidArgumentException {

        // All of these throw, including an empty scene list.
        if (vv == null || callBack == null || scenes == null || scenes.size() == 0) {
            throw new InvalidArgumentException("asyncGetPreviewSize, param is null");
        }

        // A false return leaves the answer to the callback, which uses the fragment's aspect when
        // one was loaded. Without an MV, or when loading returns true, the aspect is 0, so it is
        // derived from the media.
        if (mvId != 0) {

            if (aeFragmentHandler.loadAEFragment(vv.getContext(), mvId, scenes, new AEFragmentHandler.LoadCallback() {
                @Override
                public void onLoaded(AEFragmentInfoImpl fragment) {
                    float aspect = 0;
                    if (fragment != null) {
                        aspect = fragment.getAspect();
                    }

                    Size size = new Size(0, 0);
                    // Only the longest side is known, so the height starts at 0 and
                    // getMediaObjectOutSize fills in the real size.
                    size.set(vv.getPreviewMaxWH(), 0);
                    getMediaObjectOutSize(scenes, aspect, size);
                    callBack.onPreivewSize(size);
                }
            })) {
                Size size = new Size(0, 0);
                size.set(vv.getPreviewMaxWH(), 0);
                getMediaObjectOutSize(scenes, 0, size);
                callBack.onPreivewSize(size);
            }

        } else {
            Size size = new Size(0, 0);
            size.set(vv.getPreviewMaxWH(), 0);
            getMediaObjectOutSize(scenes, 0, size);
            callBack.onPreivewSize(size);
        }

    }


    /**
     * Sizes and builds the export editor, adds watermark and trailer, and then exports either by
     * copying one source file or by encoding with the engine.
     */
    private void doExport(String filePath, VideoConfig config, final ExportListener listener) {
        boolean calcSquare = false;
        // Square sizing is considered only when the aspect ratio is 0, i.e. derived from the
        // media.
        if (0 == config.getAspectRatio()) {
            calcSquare = config.isCalcSquareSize();
        }
        // The requested size seeds previewSize; setupEditor may recompute it, and the result is
        // written back into config so the encoder uses the final size.
        previewSize.set(config.getVideoWidth(), config.getVideoHeight());
        exportEditor.setAudioNsLevel(audioNsLevel);
        setupEditor(exportEditor, config.getAspectRatio(), calcSquare, config.isEnableHWEncoder());
        config.setVideoSize(previewSize.getWidth(), previewSize.getHeight());
        // The watermark is added after setupEditor because addWatermarkSeo reads the final
        // previewSize and getDuration.
        if (watermarkBuilder != null) {
            MathUtils.initWatermarkView(watermarkBuilder.getView(), watermarkBuilder.getPath());
            Watermark w = new Watermark(watermarkBuilder.getPath());
            w.setShowRect(watermarkBuilder.getShowRect());
            addWatermarkSeo(w, exportEditor);
        } else if (watermark != null) {
            addWatermarkSeo(watermark, exportEditor);
        }
        if (trailer != null) {
            addTrailer(exportEditor);
        }
        MediaInfo cfg = config.getVideoConfiguration();
        cfg.setBackgroundColor(config.getBackgroundColor());
        // The empty path check comes after the editor has been filled, so the editor then holds
        // sources that no export uses.
        if (TextUtils.isEmpty(filePath))
            throw new IllegalArgumentException("Export filepath is null.");
        File tempF = new File(filePath);
        File dir = tempF.getParentFile();
        // Missing parent directories are created before writing.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // When this finder returns a media object with an absolute path, that file is copied to
        // filePath instead of being encoded.
        final MediaObject mediaObject = SingleMediaFinder.find(config.getAspectRatio(), config.getVideoWidth(), mvId,
                filterActive, musics, watermarkBuilder, trailer, scenes, exportDurationMs,
                subtitles, maskSubtitles, captions, dewatermarks, blendEffects, effectAnimations, allEffects, aeFragments, customDraws);
        LogUtil.i("VirtualVideo", "doExport :" + filePath + ">> " + mediaObject);
        if (null != mediaObject && mediaObject.getMediaPath().startsWith("/")) {
            listener.onExportStart();
            FileUtils.AsyncCopyFile(new File(mediaObject.getMediaPath()), new File(filePath), new FileUtils.IExport2() {
                @Override
                public boolean onProgress(int pos, int total) {
                    // While pos < total, a false from onExporting cancels and a disabled export
                    // licence ends with RESULT_APPVERIFY_ERROR. Reaching total, e.g. 100 of 100,
                    // reports RESULT_SUCCESS; true is returned only on the two stopping paths.
                    if (pos < total) {
                        if (!listener.onExporting(pos, total)) {
                            releaseExportEditor();
                            listener.onExportEnd(RESULT_EXPORT_CANCEL);
                            return true;
                        } else {
                            if (!RdAuth.exportEnable()) {
                                releaseExportEditor();
                                android.util.Log.e("VirtualVideo", "onProgress: executeEx:" + RdAuth.exportFailedMsg());
                                listener.onExportEnd(RESULT_APPVERIFY_ERROR);
                                return true;
                            }
                        }
                    } else {
                        releaseExportEditor();
                        listener.onExportEnd(RESULT_SUCCESS);
                    }

                    return false;
                }

                @Override
                public void onError() {
                    // A copy error is reported as a cancel code, not as a separate error code.
                    releaseExportEditor();
                    listener.onExportEnd(RESULT_EXPORT_CANCEL);
                }
            });
        } else {
            saveByEditor(filePath, config, cfg, listener);
        }
    }

    private void saveByEditor(String filePath, VideoConfig config, MediaInfo cfg, final ExportListener listener) {
        // Returns immediately with a status; the listener callbacks report progress and the final
        // result.
        int result = exportEditor.save(filePath, config.getVideoDescription(),
                cfg,
                config.getAudioConfiguration(),
                false, new EnhanceVideoEditor.SaveListener() {
                    // Once set, later progress events are ignored and cancelSave is not requested
                    // again.
                    private boolean isCancel;

                    @Override
                    public void onSaveStart(EnhanceVideoEditor cc) {
                        listener.onExportStart();
                    }

                    @Override
                    public void onSaving(EnhanceVideoEditor cc, int progress, int max) {
                        if (!isCancel) {
                            if (!listener.onExporting(progress, max)) {
                                isCancel = true;
                                exportEditor.cancelSave();
                            }
                            // A licence that becomes invalid mid-export cancels the save;
                            // onSavePost then reports RESULT_APPVERIFY_ERROR instead of the
                            // engine's result.
                            if (!RdAuth.exportEnable()) {
                                isCancel = true;
                                exportEditor.cancelSave();

                            }
                        }

                    }

                    @Override
                    public void onSavePost(EnhanceVideoEditor cc, int result) {
                        // The editor is released before the listener hears the result, so a
                        // listener may start a new export right away.
                        releaseExportEditor();
                        if (!RdAuth.exportEnable()) {
                            android.util.Log.e("VirtualVideo", "onSavePost: " + RdAuth.exportFailedMsg());
                            listener.onExportEnd(RESULT_APPVERIFY_ERROR);
                        } else {
                            listener.onExportEnd(result);
                        }
                    }
                });
        // A negative start result is reported here because the save listener may not be called in
        // that case.
        if (result < RESULT_SUCCESS)
            listener.onExportEnd(result);
    }

    private void releaseExportEditor() {
        // Nulling the field makes the next export create a fresh editor.
        if (exportEditor != null) {
            exportEditor.release();
            exportEditor = null;
        }
    }

    /**
     * @param ctx
     * @param filePath
     * @param config
     * @param listener
     * @deprecated 请更改 {@link #export(Context, String, VideoConfig, ExportListener)}
     */
    @Deprecated()
    public void save(Context ctx, String filePath, VideoConfig config, final ExportListener listener) {
        export(ctx, filePath, config, listener);
    }

    /**
     * @deprecated 请更改{@link #cancelExport()}
     */
    @Deprecated()
    public void cancelSave() {
        cancelExport();
    }

    /**
     * 取消导出
     */
    public VirtualVideo cancelExport() {
        // Does nothing when no export editor exists; the end code then arrives through onSavePost.
        if (exportEditor != null)
            exportEditor.cancelSave();
        return this;
    }


    /**
     * Places a watermark image as a static SEO that starts at the watermark's start time and runs
     * to at least the end of the project. Its size comes from the image itself and its place from
     * the watermark's layout rule.
     */
    private void addWatermarkSeo(Watermark w, EnhanceVideoEditor editor) {
        // The path must be non-empty and exist for the editor's Context; otherwise nothing is
        // added.
        if (w.getPath() != null && !TextUtils.isEmpty(w.getPath()) && FileUtils.isExist(editor.getContext(), w.getPath())) {
            MediaInfo info = new MediaInfo();
            int watermarkWidth = 0, watermarkHeight = 0;
            String watermarkPath = w.getPath();
            if (watermarkPath.startsWith("asset")) {
                watermarkPath = watermarkPath.replaceFirst("assets://", "").replaceFirst("asset://", "");
                try {
                    InputStream in = editor.getContext().getAssets().open(watermarkPath);
                    try {
                        Bitmap result = BitmapFactory.decodeStream(in);
                        if (null != result) {
                            watermarkWidth = result.getWidth();
                            watermarkHeight = result.getHeight();
                            result.recycle();
                        }
                    } finally {
                        in.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else {
                EnhanceVideoEditor.getMediaInfo(w.getPath(), info, null);
                watermarkWidth = info.getVideoWidth();
                watermarkHeight = info.getVideoHeight();
            }


            RectF rectF = w.getShowRect();
            SEO seo = new SEO(w.getPath(), watermarkWidth, watermarkHeight);
            Rect rect = new Rect();
            // Layout mode: fractions of the preview. With width 0, the height follows the rect and
            // the width keeps the image ratio. For 720 x 1280, rect (0.5, 0.1, 0.5, 0.2) and a 2:1
            // image this gives 128 high, 256 wide, left (720 - 256) x 0.5 = 232, top 128.
            if (w.isUseLayoutRect()) {
                float aspect = watermarkWidth / (float) watermarkHeight;
                int left = 0, top = 0;
                if (rectF != null) {
                    left = (int) (previewSize.width * rectF.left);
                    top = (int) (previewSize.height * rectF.top);

                    if (rectF.width() == 0) {
                        watermarkHeight = (int) (previewSize.height * rectF.height());
                        watermarkWidth = (int) (watermarkHeight * aspect);
                        left = (int) ((previewSize.width - watermarkWidth) * rectF.left);
                    } else if (rectF.height() == 0) {  // 固定宽  以宽度为主
                        watermarkWidth = (int) (previewSize.width * rectF.width());
                        watermarkHeight = (int) (watermarkWidth / aspect);
                        top = (int) ((previewSize.height - watermarkHeight) * rectF.top);
                    } else {
                        watermarkWidth = (int) (previewSize.width * rectF.width());
                        watermarkHeight = (int) (previewSize.height * rectF.height());
                    }
                }
                rect.set(left, top, left + watermarkWidth, top + watermarkHeight);
                seo.setLayoutMode(0);

            } else {

                // Default mode: right and bottom scale the image's own size, and left and top
                // place it within the free space. A 200 x 100 image with rect (1, 1, 0.5, 0.5) on
                // 720 x 1280 becomes 100 x 50 at (620, 1230), the bottom-right corner.
                if (w.getShowMode() == Watermark.MODE_DEFAULT) {
                    int left = 0, top = 0;
                    if (rectF != null) {
                        if (rectF.right > 0) {
                            watermarkWidth = (int) (watermarkWidth * rectF.right);
                        }
                        if (rectF.bottom > 0) {
                            watermarkHeight = (int) (watermarkHeight * rectF.bottom);
                        }
                        left = (int) ((previewSize.width - watermarkWidth) * rectF.left);
                        top = (int) ((previewSize.height - watermarkHeight) * rectF.top);

                    }
                    rect.set(left, top, left + watermarkWidth, top + watermarkHeight);
                    seo.setLayoutMode(0);
                } else {
                    // Custom modes: right and bottom are fractions giving absolute edges, e.g.
                    // rect (0.1, 0.1, 0.3, 0.2) on 720 x 1280 gives (72, 128, 216, 256).
                    int left = 0, top = 0;
                    if (rectF != null) {
                        left = (int) (previewSize.width * rectF.left);
                        top = (int) (previewSize.height * rectF.top);
                    }
                    int width = (int) (previewSize.width * rectF.right);
                    int height = (int) (previewSize.height * rectF.bottom);
                    rect.set(left, top, width, height);

                    if (w.getShowMode() == Watermark.MODE_CUSTOM_RECT_NONE)
                        seo.setLayoutMode(0);
                    else if (w.getShowMode() == Watermark.MODE_CUSTOM_RECT_EXPANDING)
                        seo.setLayoutMode(2);
                    else
                        seo.setLayoutMode(1);
                }
            }
            seo.setShowRectangle(rect, rect, watermarkWidth, watermarkHeight);
            seo.setAnimationType(M.AnimationType.MO_ANIMATION_TYPE_STATIC);
            // The end is at least the project duration, e.g. end time 0 on an 8 s project gives
            // 0..8000 ms.
            seo.setTimelineRange((int) (w.getStartTime() * 1000), (int) (Math.max(w.getEndTime(), getDuration()) * 1000));
            editor.addDataSource(seo);
        }
    }

    /**
     * Adds the trailer image plus two engine effects with negative starts and an end of 0. The
     * image file is opened only to read its size and is recycled afterwards.
     */
    private void addTrailer(PlaybackView editor) {
        if (trailer.getPath() != null) {
            ImageObject obj = (ImageObject) EnhanceVideoEditor.createMediaObject(trailer.getPath());
            if (obj != null) {
                try {
                    // The first effect starts earlier than the image by the fade duration. A 2 s
                    // trailer with a 0.5 s fade gives it -2500 ms with a 500 ms fade-in, while the
                    // second effect and the SEO start at -2000. A failure building the effects is
                    // printed and the image is still added.
                    AnimationEffects fade = new AnimationEffects(65548, -(int) ((trailer.getFadeDuration() + trailer.getTrailerDuration()) * 1000), 0);
                    fade.setFadeInOut((int) (trailer.getFadeDuration() * 1000), 0);
                    editor.addDataSource(fade);
                    editor.addDataSource(new AnimationEffects(65547, -(int) (trailer.getTrailerDuration() * 1000), 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SEO seo = new SEO(trailer.getPath(), obj.getWidth(), obj.getHeight());
                seo.setAnimationType(M.AnimationType.MO_ANIMATION_TYPE_STATIC);
                seo.setTimelineRange(-(int) (trailer.getTrailerDuration() * 1000), 0);
                seo.setBlendOneMode(true);
                seo.setLayoutMode(1);
                seo.setFadeInOut((int) (trailer.getFadeDuration() * 1000), 0);
                editor.addDataSource(seo);
                obj.recycle();
            }
        }
    }

    /**
     * 重置VirtualVideo内容
     */
    public synchronized void reset() {
        // Returns the instance to its just-constructed state. It recycles every engine object it
        // created, unbinds user model objects, releases both editors and AE fragments, and allows
        // export again.
        previewAspect = 0f;
        playbackActive = false;
        mvMusicRemoved = false;
        mvId = 0;
        blendEffects.clear();

        for (VideoObject m : videoObjects) {
            m.recycle();
        }
        videoObjects.clear();
        for (AudioObject a : musicTracks) {
            a.recycle();
        }
        musicTracks.clear();
        for (AudioObject a : musicObjects) {
            a.recycle();
        }
        musicObjects.clear();
        for (AnimationEffects e : effectAnimations) {
            e.recycle();
        }
        effectAnimations.clear();
        for (AnimationEffects e : mvAnimEffects) {
            e.recycle();
        }
        mvAnimEffects.clear();
        allEffects.clear();
        animEffects.clear();

        for (AnimationEffects e : dewatermarkAnims) {
            e.recycle();
        }
        dewatermarkAnims.clear();

        // Music objects are unbound from their recycled audio tracks, so they can be added again
        // later.
        for (Music m : musics) {
            m.bindAudioObject(null);
        }
        musics.clear();

        // Also empties the per-type and per-id effect maps, which the lines above leave untouched.
        clearEffects();
        for (M m : tempMediaList) {
            m.recycle();
        }
        tempMediaList.clear();
        int size = scenes.size();
        // Image objects bound to scene media are dropped before the scenes are forgotten, matching
        // what addScene does for new scenes.
        for (int i = 0; i < size; i++) {
            List<MediaObject> mediaList = scenes.get(i).getAllMedia();
            if (mediaList != null) {
                int size1 = mediaList.size();
                for (int j = 0; j < size1; j++) {
                    mediaList.get(j).cleanBindedImageObjectInternal();
                }
            }
        }
        scenes.clear();
        subtitles.clear();
        for (CaptionObject obj : captions) {
            obj.bindInternalObject(null);
        }
        captions.clear();
        for (DewatermarkObject obj : dewatermarks) {
            obj.bindInternalObject(null);
        }
        dewatermarks.clear();
        for (SEO s : seos) {
            s.recycle();
        }
        seos.clear();

        for (VisualM visual : blendVisuals) {
            visual.recycle();
        }
        blendVisuals.clear();

        for (SEO s : mosaicSeos) {
            s.recycle();
        }
        mosaicSeos.clear();
        mosaicGroup.clear();

        for (CaptionLiteObject object : maskSubtitles) {
            object.bindInternalObject(null);
        }
        maskSubtitles.clear();

        if (mvObjects != null) {
            mvObjects.clear();
            mvObjects = null;
        }

        // Both editors are released and nulled, so the next snapshot or export builds new ones.
        if (exportEditor != null) {
            exportEditor.release();
            exportEditor = null;
        }
        if (editor != null) {
            editor.release();
            editor = null;
        }
        filterConfigs.clear();
        backgroundMedia.clear();
        enableTitling = true;
        clearAEFragments();
        if (customDrawMedia != null) {
            customDrawMedia.recycle();
            customDrawMedia = null;
        }
        musicFilter = null;
        if (customDraws != null) {
            customDraws.clear();
        }

        if (watermarks != null)
            watermarks.clear();

        // Only a request to the JVM; the recycled native objects were already freed above.
        System.gc();
    }

    @Deprecated()
    public void setVideoAnimation(boolean animation) {
        // Forwards to the fragment handler's linked-timeline flag.
        this.aeFragmentHandler.setLinkedTimeline(animation);
    }

    public void setIsZishuo(boolean isZishuo) {
        // Forwards to the fixed-start flag: collectVisualMs and addCustomDrawObjects then measure
        // fragments with computeDuration instead of their end time.
        this.aeFragmentHandler.setFixedStart(isZishuo);
    }

    /**
     * Returns without error for a null view; an uninitialized core is reported to the view instead
     * of thrown.
     */
    public synchronized void build(final VirtualVideoView view) throws InvalidStateException {
        if (null == view)
            return;
        if (!RdVECore.isInitialized()) {
            LogUtil.e("RdVECore  not be initialized.................");
            view.handlePlayerError(WHAT_EDITOR_NO_INITIALIZED, 0,
                    "RdVECore  not be initialized");
            return;

        }
        // As in export, a true return builds the view now; otherwise the callback first applies
        // the fragment's aspect to the view and registers it, then builds. Build failures in the
        // callback go to handlePlayerError.
        if (aeFragmentHandler.loadAEFragment(view.getContext(), mvId, scenes, new AEFragmentHandler.LoadCallback() {
            @Override
            public void onLoaded(AEFragmentInfoImpl fragment) {
                if (fragment != null) {
                    view.setPreviewAspectRatio(fragment.getAspect());
                    fragment.setUseAllScene(true);
                    addAEFragmentInternal(fragment, 0, 0, true);
                }
                try {
                    setupView(view);
                } catch (InvalidStateException e) {
                    view.handlePlayerError(WHAT_CODE_BUILD_FAILED, 0,
                            e.getMessage());
                }
            }
        })) {
            setupView(view);
        }
    }

    void onPlaybackPositionChanged() {
        // Pauses every AE fragment so their players match the new position.
        aeFragmentHandler.pauseAll(aeFragments);
    }

    void releaseAEFragments() {
        // Releases fragment resources but keeps the list, unlike clearAEFragments.
        if (this.aeFragmentHandler != null)
            this.aeFragmentHandler.releaseAll(aeFragments);
    }

    /**
     * Rebuilds all playback sources into the view, in the same order as setupEditor, but with
     * view-specific handling of audio, SEOs, trailer and seeking.
     */
    private void setupView(VirtualVideoView view) throws InvalidStateException {
        // A view bound to another VirtualVideo is reset first, so its old sources are not mixed
        // in.
        if (view.getVirtualVideo() != this) {
            view.reset();
        }
        // Only the longest side is known here; getMediaObjectOutSize fills the full size using the
        // view's aspect.
        previewSize.set(view.getPreviewMaxWH(), 0);
        previewAspect = view.getPreviewAspectRatio();
        getMediaObjectOutSize(scenes, previewAspect, previewSize);
        // Audio added by the previous build is taken out first. trackCount is captured before
        // collectVisualMs, so the subList later also catches original-sound tracks split off in
        // this build.
        musicTracks.removeAll(builtAudios);
        builtAudios.clear();
        int trackCount = musicTracks.size();

        List<VisualM> ms = new ArrayList<>();
        List<T> transitions = new ArrayList<>();

        // When any fragment uses all scenes, no scene visuals or transitions are built; the
        // fragment provides the picture.
        if (!hasAllSceneFragment()) {
            ms = collectVisualMs(view.getContext(), false);

            // Captured before background media are inserted, so transition indices line up with
            // scenes only.
            visualMs.addAll(ms);
            transitions = collectTransitions();
        }
        // Background media go in before buildAEFragments and custom drawing, so they sit at the
        // front of the list.
        addMediaObjects(view.getContext(), ms, false);
        buildAEFragments();
        addCustomDrawObjects(view.getContext(), ms);
        builtAudios.addAll(musicTracks.subList(trackCount, musicTracks.size()));

        mvAnimEffects.clear();
        effectAnimations.clear();
        // Per-media effects gathered by collectVisualMs become MV animations; top-level effects
        // become effect animations. Both lists are rebuilt from scratch.
        List<AnimationEffects> aes = buildEffectAnimations(animEffects);
        if (aes.size() > 0)
            mvAnimEffects.addAll(aes);
        List<AnimationEffects> uas = buildEffectAnimations(allEffects);
        if (uas.size() > 0)
            effectAnimations.addAll(uas);

        for (VisualM m : ms) {
            view.addSource(m);
        }
        dewatermarkAnims.clear();
        dewatermarkAnims.addAll(collectDewatermarkAnims());

        blendVisuals.clear();
        blendVisuals.addAll(buildWatermarkBlend());

        seos.clear();
        seos.addAll(collectSeos());

        // The two branches add the same sources; only the order of targets and SEOs differs.
        if (enableTitling) {
            addTargetsToView(view);
            for (SEO seo : seos) {
                // Zero-length or reversed SEOs are not sent to the view; removeLiteSeos applies
                // the same rule when removing.
                if (seo.getTimelineFrom() < seo.getTimelineTo())
                    view.addSource(seo);
            }
        } else {

            for (SEO seo : seos) {
                if (seo.getTimelineFrom() < seo.getTimelineTo())
                    view.addSource(seo);
            }
            addTargetsToView(view);
        }

        for (int i = 0; i < musicTracks.size(); i++) {
            view.addAudioSource(musicTracks.get(i), false);
        }
        for (int i = 0; i < musicObjects.size(); i++) {
            view.addAudioSource(musicObjects.get(i), false);
        }
        for (T t : transitions) {
            view.addSource(t);
        }
        // Passes the longest side of the computed size together with the view's aspect.
        view.setPreviewAspectRatio(previewSize.max(), view.getPreviewAspectRatio());
        if (trailer != null)
            addTrailer(view.getPlaybackView());
        view.setAudioNsLevel(audioNsLevel);
        // Sources are flushed before seeking; the view is bound last and marks this instance as
        // used for playback.
        view.flushSources();
        view.seekTo(0);
        view.setBoundVideo(this);
        playbackActive = true;

    }

    /**
     * True when any fragment has its use-all-scenes flag set, as MV fragments do after loading.
     */
    private boolean hasAllSceneFragment() {
        boolean result = false;
        for (TimeLineInfo timeline : aeFragments) {
            if (timeline.fragment.isUseAllScene()) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Turns each background image or video into an engine object fitted to the whole preview
     * rectangle, and puts them in front of the existing visuals in their original order.
     */
    private void addMediaObjects(Context ctx, List<VisualM> ms, boolean snapshotMode) {
        List<VisualM> list = new ArrayList<>();
        for (MediaObject internal : backgroundMedia) {
            ImageObject target;
            if (internal.getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
                target = new ImageObject(internal.getMediaPath(), (int) (internal.getIntrinsicDuration() * 1000), internal.getWidthInternal(), internal.getHeightInternal());
            } else if (internal.getMediaType() == MediaType.MEDIA_VIDEO_TYPE) {
                target = new VideoObject(internal.getMediaPath(), (int) (internal.getIntrinsicDuration() * 1000), internal.getWidthInternal(), internal.getHeightInternal(), internal.isHasAudio());
            } else {
                // Other media types are skipped silently.
                continue;
            }
            MediaObjectConverter.applyImageSettings(ctx, target, internal, snapshotMode, new Rect(0, 0, previewSize.width, previewSize.height), false);
            if (internal.getMediaType() == MediaType.MEDIA_VIDEO_TYPE) {
                VideoObject vo = (VideoObject) target;
                vo.setMixFactor(internal.getMixFactor());
                vo.setSpeed(internal.getSpeed());
                vo.enableForceSW(internal.isForceSWDecoder());
                // Independent mix factor selects audio type 2, otherwise 0.
                vo.setAudioType(internal.isIndependentMixFactor() ? 2 : 0);
            }
            list.add(target);
        }
        ms.addAll(0, list);
    }

    /**
     * Collects custom-draw groups and AE fragment groups into one visual list and adds their audio
     * to musicTracks. It also creates a single CustomDrawM whose timeline spans all of them.
     */
    private void addCustomDrawObjects(final Context context, List<VisualM> ms) {
        final List<TimeLineNode> groups = new ArrayList<>();
        //获取AE fragment setTimeline
        aeFragmentHandler.prepareTimeLineList(context, aeFragments);
        // Start and end are the min and max across all items, e.g. a draw from 1..4 s and a
        // fragment from 0..6 s give 0..6, i.e. 6000 ms.
        float startTime = Float.MAX_VALUE;
        float endTime = Float.MIN_VALUE;

        for (CustomDrawObject groupList : customDraws) {
            startTime = Math.min(groupList.getLineFrom(), startTime);
            endTime = Math.max(groupList.getLineTo(), endTime);

            // Each group's media are fitted to the current previewSize before being added.
            groupList.fixMediaList(previewSize);
            ms.addAll(groupList.getMGroupList());
            musicTracks.addAll(groupList.getOriginalAudios());
        }

        for (TimeLineInfo timeLine : aeFragments) {
            startTime = Math.min(startTime, timeLine.getStartTime());
            // With fixed start, the fragment's computed duration is used as its end instead of its
            // end time.
            if (aeFragmentHandler.isFixedStart()) {
                endTime = Math.max(endTime, timeLine.computeDuration());
            } else {
                endTime = Math.max(endTime, timeLine.getEndTime());
            }
            groups.add(timeLine);
            ms.addAll(timeLine.getGroups());
            musicTracks.addAll(timeLine.getAudios());
        }

        if (groups.size() > 0 || customDraws.size() > 0) {
            final float duration = endTime - startTime;
            // The layer's duration is in milliseconds, while draw times stay in seconds.
            customDrawMedia = new CustomDrawM((int) (duration * 1000)) {
                Paint paint = new Paint();

                @Override
                public void draw(Canvas canvas, float pts) {
                    paint.setAntiAlias(true);
                    paint.setColor(Color.WHITE);
                    // pts is scaled by the span's duration, e.g. pts 0.5 over 6 s draws time 3 s.
                    float time = pts * duration; //当前时间
                    Rect clipRect = canvas.getClipBounds();
                    for (CustomDrawObject group : customDraws) {
                        // Custom draws include both ends of their range and need a positive
                        // duration; fragment nodes use a half-open [start, end) range.
                        if (group.getDuration() > 0 && group.getLineFrom() <= time && time <= group.getLineTo()) {
                            DrawHelper.draw(canvas, group, time, clipRect, paint);
                        }
                    }

                    for (TimeLineNode node : groups) {
                        if (time >= node.getStartTime() && time < node.getEndTime()) {
                            DrawHelper.draw(canvas, node, time, clipRect, paint);
                        }
                    }

                }
            };
            customDrawMedia.setTimelineRange(0, (int) (duration * 1000));

            // Global filters are applied to the layer, with the first one flagged and the chain
            // then closed.
            int size = filterConfigs.size();
            for (int i = 0; i < size; i++) {
                VisualFilterConfig config = filterConfigs.get(i);
                customDrawMedia.addFilterType(config.getId(), config.build(), i == 0);
            }
            customDrawMedia.addFilterTypeFinished();
            ms.add(customDrawMedia);
        }


    }

    /**
     * Replaces the per-scene fragments from the last build. Only the first fragment of each scene
     * is used, shifted by the summed durations of the scenes before it; with scenes of 3 and 4 s
     * the second scene's fragment is offset by 3.
     */
    private void buildAEFragments() {
        aeFragments.removeAll(sceneFragments);
        sceneFragments.clear();
        int startTime = 0, endTime = 0;
        int size = scenes.size();
        for (int i = 0; i < size; i++) {
            Scene scene = scenes.get(i);
            List<TimeLineInfo> fragments = scene.getAllAEFragmentList();
            if (fragments != null) {
                int aeCount = Math.min(1, fragments.size());
                for (int index = 0; index < aeCount; index++) {
                    TimeLineInfo line = fragments.get(index);
                    TimeLineInfo finalLine = new TimeLineInfo((AEFragmentInfoImpl) line.getFragmentInfo(), startTime + line.getStartTime(), line.computeDuration(), false);
                    aeFragments.add(finalLine);
                    sceneFragments.add(finalLine);
                }
            }
            float duration = scene.getDuration();
            endTime += duration;
            startTime = endTime;
        }
    }

    /**
     * Same pipeline as setupView, but sources go into an engine editor. The sizing also honours
     * hardware-encoder and square flags, every SEO is added regardless of range, and the trailer
     * and watermark are left to doExport.
     */
    private synchronized void setupEditor(EnhanceVideoEditor player, float previewRatio, boolean convertSquare, boolean enableHwEncoder) {
        getMediaObjectOutSize(scenes, previewRatio, previewSize, enableHwEncoder, convertSquare);
        // Keeps repeated builds from duplicating separated or fragment audio, as in setupView.
        musicTracks.removeAll(builtAudios);
        builtAudios.clear();
        int trackCount = musicTracks.size();
        List<VisualM> ms = new ArrayList<VisualM>();
        List<T> trsitions = new ArrayList<>();
        if (!hasAllSceneFragment()) {
            ms = collectVisualMs(player.getContext(), true);
            visualMs.addAll(ms);
            trsitions = collectTransitions();
        }
        addMediaObjects(player.getContext(), ms, true);
        buildAEFragments();
        addCustomDrawObjects(player.getContext(), ms);
        builtAudios.addAll(musicTracks.subList(trackCount, musicTracks.size()));
        mvAnimEffects.clear();
        effectAnimations.clear();
        List<AnimationEffects> aes = buildEffectAnimations(animEffects);
        if (aes.size() > 0)
            mvAnimEffects.addAll(aes);
        List<AnimationEffects> uas = buildEffectAnimations(allEffects);
        if (uas.size() > 0)
            effectAnimations.addAll(uas);
        for (VisualM m : ms) {
            player.addDataSource(m);
        }
        for (int i = 0; i < musicTracks.size(); i++) {
            player.addDataSource(musicTracks.get(i));
        }
        for (int i = 0; i < musicObjects.size(); i++) {
            player.addDataSource(musicObjects.get(i));
        }
        seos.clear();
        seos.addAll(collectSeos());

        blendVisuals.clear();
        blendVisuals.addAll(buildWatermarkBlend());

        dewatermarkAnims.clear();
        dewatermarkAnims.addAll(collectDewatermarkAnims());
        if (enableTitling) {
            addTargetsToPlayback(player);
            for (SEO seo : seos) {
                player.addDataSource(seo);
            }
        } else {
            for (SEO seo : seos) {
                player.addDataSource(seo);
            }
            addTargetsToPlayback(player);
        }
        for (T t : trsitions) {
            player.addDataSource(t);
        }

    }

    /**
     * Targets are the MV objects, blends and effect animations that addTargets pushes.
     */
    private void addTargetsToPlayback(PlaybackView player) {
        addTargets(player, null);
    }

    private void addTargetsToView(VirtualVideoView view) {
        addTargets(null, view);
    }

    /**
     * Exactly one of player or view is used, with player taking precedence. Push order: MV
     * objects, MV effects, watermark/mosaic blends, mask-subtitle blend, then MV, top-level and
     * dewatermark animations.
     */
    private void addTargets(PlaybackView player, VirtualVideoView view) {

        VideoTemplate tpl;

        // Without an MV, a fresh template carries only the MV effects from blendEffects; otherwise
        // the template registered for mvId is used.
        if (mvId == 0) {
            tpl = new VideoTemplate();
            /*绑定MV效果*/
            TemplateManager.getInstance().bind(tpl, blendEffects);
        } else {
            tpl = RdVECore.getCurrentMV(mvId);
        }
        if (tpl != null) {
            // Kept in mvObjects so filter changes can be re-applied to them later.
            mvObjects = tpl.getMObjects(true, mvMusicRemoved);
            if (mvObjects != null) {
                if (player != null) {
                    for (M obj : mvObjects) {
                        player.addDataSource(obj);
                    }
                } else if (view != null) {
                    for (M obj : mvObjects) {
                        view.addSource(obj);
                    }
                }
                applyFilterToMv();
            }

            List<M> fxObjs = RdVECore.getMVObjects(tpl, mvMusicRemoved);

            if (fxObjs != null) {
                float duration = getDuration();
                for (M obj : fxObjs) {
                    // MV objects with a 0..0 range are stretched over the whole project, e.g. an 8
                    // s project gives 0..8000 ms.
                    if (duration > 0 && obj.getTimelineFrom() == obj.getTimelineTo() && obj.getTimelineTo() == 0)
                        obj.setTimelineRange(0, (int) (duration * 1000));
                    if (player != null)
                        player.addDataSource(obj);
                    else if (view != null)
                        view.addSource(obj);
                }
            }
        }
        for (VisualM visual : blendVisuals) {
            if (player != null) {
                player.addDataSource(visual);
            } else if (view != null) {
                view.addSource(visual);
            }
        }
        List<VisualM> subtitleVisuals = buildSubtitleBlend();
        for (VisualM v : subtitleVisuals) {
            if (player != null) {
                player.addDataSource(v);
            } else if (view != null) {
                view.addSource(v);
            }
        }
        for (AnimationEffects a : mvAnimEffects) {
            if (player != null) {
                player.addDataSource(a);
            } else if (view != null) {
                view.addSource(a);
            }
        }
        for (AnimationEffects a : effectAnimations) {
            if (player != null) {
                player.addDataSource(a);
            } else if (view != null) {
                view.addSource(a);
            }
        }
        for (AnimationEffects a : dewatermarkAnims) {
            if (player != null) {
                player.addDataSource(a);
            } else if (view != null) {
                view.addSource(a);
            }
        }
    }

    /**
     * 应用滤镜设置到MV特效上
     */
    private void applyFilterToMv() {
        // Runs only with MV filtering enabled; the first config is flagged, the rest follow, and
        // the chain is closed even when no configs exist.
        if (mvFilterEnabled && mvObjects != null && mvObjects.size() > 0) {
            for (M obj : mvObjects) {
                if (obj instanceof VisualM) {
                    VisualM vm = (VisualM) obj;
                    for (int i = 0; i < filterConfigs.size(); i++) {
                        vm.addFilterType(filterConfigs.get(i).getId(), filterConfigs.get(i).build(), i == 0);
                    }
                    vm.addFilterTypeFinished();
                }
            }
        }

    }

    /**
     * Re-applies the current filter chain to the custom-draw layer when it exists.
     */
    private void applyFiltersToCustomDraw() {
        if (customDrawMedia != null) {
            for (int i = 0; i < filterConfigs.size(); i++) {
                customDrawMedia.addFilterType(filterConfigs.get(i).getId(), filterConfigs.get(i).build(), i == 0);
            }
            customDrawMedia.addFilterTypeFinished();
        }
    }

    public synchronized void updateMusic(VirtualVideoView player) {
        // The view is first called with null and true, then every tail track and every normal
        // track is added again.
        player.addAudioSource(null, true);
        for (int i = 0; i < musicTracks.size(); i++) {
            player.addAudioSource(musicTracks.get(i), false);
        }
        for (int i = 0; i < musicObjects.size(); i++) {
            player.addAudioSource(musicObjects.get(i), false);
        }
    }

    public void updateEffects(VirtualVideoView player) {
        // Swaps the view's top-level effect animations: old ones are removed and recycled, then
        // rebuilt from allEffects and added.
        for (AnimationEffects a : effectAnimations) {
            player.updateSource(a, null);
            a.recycle();
        }
        effectAnimations.clear();
        List<AnimationEffects> uas = buildEffectAnimations(allEffects);
        if (uas.size() > 0) {
            effectAnimations.addAll(uas);
            for (AnimationEffects a : uas) {
                player.updateSource(null, a);
            }
        }
    }

    public void updateEffects(VirtualVideoView player, MediaObject o) {

        // Replaces one media's animations: the old ones leave the view, mvAnimEffects and the
        // media. The new ones are built from the media's effect resources and stored in all three
        // places.
        List<AnimationEffects> aes = o.getInternalObj().getAnimations();
        if (aes != null) {
            for (AnimationEffects a : aes) {
                player.updateSource(a, null);
                a.recycle();
                if (mvAnimEffects.contains(a))
                    mvAnimEffects.remove(a);
            }
            o.getInternalObj().setAnimations((List<AnimationEffects>) null);
        }
        List<AnimationEffects> uas = buildEffectAnimations(o.getInternalObj().getEffectResources());
        if (uas.size() > 0) {
            o.getInternalObj().setAnimations(uas);
            mvAnimEffects.addAll(uas);
        }
        for (AnimationEffects a : uas) {
            player.updateSource(null, a);
        }
    }

    public void deleteCaption(VirtualVideoView player, CaptionObject obj) {
        // Removes the caption from the list and its SEOs from the view; nothing happens if either
        // argument is null.
        if (obj != null && player != null) {
            if (captions.contains(obj))
                captions.remove(obj);
            removeCaptionSeos(player, obj);
        }
    }

    public void deleteDewatermark(VirtualVideoView player, DewatermarkObject obj) {
        // The region's internal objects are removed from the view even if it was not in the list.
        if (obj != null && player != null) {
            if (dewatermarks.contains(obj))
                dewatermarks.remove(obj);
            removeDewatermark(player, obj);
        }
    }

    private void removeLiteSeos(VirtualVideoView player, CaptionLiteObject obj) {
        // The bound object is a single SEO after updateSubtitleObject or a list after collectSeos.
        // Only SEOs still in seos that have a forward range are removed from the view, since only
        // those were added.
        Object result = obj.getBindInternalObject();
        List<SEO> bound = new ArrayList<>();
        if (result instanceof SEO) {
            bound.add((SEO) result);
        } else if (result instanceof List<?>) {
            bound.addAll((List<SEO>) result);
        }
        for (SEO seo : bound) {
            if (seos.remove(seo)) {
                if (seo.getTimelineFrom() < seo.getTimelineTo())
                    player.updateSource(seo, null, false);
            }
        }
    }

    public void deleteSubtitleObject(VirtualVideoView player, CaptionLiteObject object) {
        // Nothing happens if either argument is null.
        if (object != null && player != null) {
            if (subtitles.contains(object))
                subtitles.remove(object);
            removeLiteSeos(player, object);
        }
    }

    public void updateSubtitleObject(VirtualVideoView player, CaptionLiteObject caption) {
        // Adds the subtitle if new, drops its old SEOs, and converts it again at the current
        // previewSize. The new SEO is bound directly, which is the single-SEO form removeLiteSeos
        // also accepts.
        if (caption != null && player != null) {
            if (!subtitles.contains(caption))
                subtitles.add(caption);
            removeLiteSeos(player, caption);
            SEO seo = CaptionSeoConverter.convert(caption, previewSize);
            if (seo != null) {
                seos.add(seo);
                caption.bindInternalObject(seo);
                if (seo.getTimelineFrom() < seo.getTimelineTo())
                    player.updateSource(null, seo, false);
            }
        }
    }

    private void removeCaptionSeos(VirtualVideoView player, CaptionObject obj) {
        // The bound object is the path-to-SEO-list map from collectSeos or updateCaption. Each SEO
        // is removed from the view only when seos still contained it, and recycled either way.
        Object result = obj.getBindInternalObject();
        if (result != null) {
            obj.bindInternalObject(null);
            HashMap<String, ArrayList<SEO>> map = (HashMap<String, ArrayList<SEO>>) result;
            Set<Map.Entry<String, ArrayList<SEO>>> set = map.entrySet();
            for (Map.Entry<String, ArrayList<SEO>> entry : set) {
                if (entry != null) {
                    for (SEO seo : entry.getValue()) {
                        if (seo != null) {
                            if (seos.remove(seo))
                                player.updateSource(seo, null, false);
                            seo.recycle();
                        }
                    }
                    entry.getValue().clear();
                }
            }
            map.clear();
        }
    }

    private void removeDewatermark(VirtualVideoView player, DewatermarkObject obj) {
        // The binding is cleared first. Watermark regions were bound to an animation, and mosaic
        // regions to a list of SEOs that also leave the mosaic group.
        Object result = obj.getBindInternalObject();
        obj.bindInternalObject(null);
        if (result instanceof AnimationEffects) {
            AnimationEffects anim = (AnimationEffects) result;
            dewatermarkAnims.remove(anim);
            player.updateSource(anim, null, false);
            anim.recycle();
        } else if (obj.getType() == DewatermarkObject.Type.mosaic && result != null) {
            ArrayList<SEO> seos = (ArrayList<SEO>) result;
            if (seos != null) {
                for (SEO element : seos) {
                    player.updateSource(element, null, false);
                    mosaicSeos.remove(element);
                    mosaicGroup.removeChild(element);
                    element.recycle();
                }
                seos.clear();
            }

        }
    }

    public void updateCaption(VirtualVideoView player, CaptionObject obj) {
        // Rebuilds one caption: the old SEOs go and each lite object is converted at the current
        // previewSize. Two lite objects with the same path leave only the later list in the bound
        // map, while seos keeps both.
        if (obj != null && player != null) {
            if (!captions.contains(obj))
                captions.add(obj);
            removeCaptionSeos(player, obj);
            LinkedHashMap<String, ArrayList<SEO>> map = new LinkedHashMap<>();
            List<CaptionLiteObject> list = obj.getList();
            captionConverter.setSize(previewSize);
            for (CaptionLiteObject o : list) {
                ArrayList<SEO> seoTmp = captionConverter.convertList(o);
                map.put(o.getPath(), seoTmp);
                seos.addAll(seoTmp);
            }
            obj.bindInternalObject(map);
            Set<Map.Entry<String, ArrayList<SEO>>> set = map.entrySet();
            for (Map.Entry<String, ArrayList<SEO>> entry : set) {
                if (entry != null) {
                    for (SEO seo : entry.getValue()) {
                        if (seo != null && seo.getTimelineFrom() < seo.getTimelineTo()) {
                            player.updateSource(null, seo, false);
                        }
                    }
                }
            }
        }
    }

    public void updateDewatermark(VirtualVideoView player, DewatermarkObject obj) {
        // For watermark regions with titling enabled, all SEOs are pulled first and re-added after
        // the animation, so they come after it, and the view is refreshed.
        if (obj != null && player != null) {
            if (obj.getType() == DewatermarkObject.Type.watermark && enableTitling) {
                for (SEO seo : seos) {
                    player.updateSource(seo, null, false);
                }
            }
            removeDewatermark(player, obj);
            if (!dewatermarks.contains(obj))
                dewatermarks.add(obj);
            // Mosaic regions get new SEOs in the shared mosaic group; only those with a forward
            // range are sent to the view.
            if (obj.getType() == DewatermarkObject.Type.mosaic) {
                addMosaicSeo(obj, mosaicSeos, mosaicGroup);
                Object result = obj.getBindInternalObject();
                if (result != null && result instanceof List<?>) {
                    List<SEO> seos = (List<SEO>) (List) MathUtils.asList(result);
                    for (SEO seo : seos) {
                        if (seo.getTimelineFrom() < seo.getTimelineTo())
                            player.updateSource(null, seo, false);
                    }
                }
            } else if (obj.getType() == DewatermarkObject.Type.watermark) {
                AnimationEffects anim = obj.getEffect();
                if (anim != null) {
                    obj.bindInternalObject(anim);
                    dewatermarkAnims.add(anim);
                    player.updateSource(null, anim, false);
                }

                if (enableTitling) {
                    for (SEO seo : seos) {
                        player.updateSource(null, seo, false);
                    }
                    player.refresh();
                }
            }
        }
    }

    /**
     * 设置视频降噪
     *
     * @param level 降噪等级 0~3
     * @return boolean
     */
    public boolean setAudioNsLevel(int level) {
        // Accepts 0..3 only, e.g. 4 returns false and keeps the previous level. The level is
        // applied at the next build or export.
        boolean result = false;
        if (level >= 0 && level <= 3) {
            audioNsLevel = level;
            result = true;
        }
        return result;
    }

    public int getAudioNsLevel() {
        return audioNsLevel;
    }

    /**
     * 设置音频指定音频变声类型
     *
     * @param path
     * @param type
     * @return
     */
    public VirtualVideo setMusicFilter(String path, MusicFilterType type) {
        // Matches by exact path among the current video objects and tail tracks; musicObjects are
        // not searched. A null type means normal.
        if (!TextUtils.isEmpty(path)) {
            if (type == null)
                type = MusicFilterType.MUSIC_FILTER_NORMAL;
            for (int i = 0; i < videoObjects.size(); i++) {
                VideoObject obj = videoObjects.get(i);
                if (path.equals(obj.getMediaFilePath())) {
                    obj.setAudioFilterType(type.ordinal());
                }
            }
            for (int i = 0; i < musicTracks.size(); i++) {
                AudioObject obj = musicTracks.get(i);
                if (path.equals(obj.getMediaFilePath())) {
                    obj.setAudioFilterType(type.ordinal());
                }
            }
        }
        return this;
    }

    /**
     * 设置音频独立变声类型
     *
     * @param type
     */
    public VirtualVideo setMusicFilter(MusicFilterType type) {
        // Stored for future builds and pushed to current video objects, tail tracks and Music
        // records; musicObjects are updated only through their Music.
        if (type == null) {
            type = MusicFilterType.MUSIC_FILTER_NORMAL;
        }
        musicFilter = type;
        for (int i = 0; i < videoObjects.size(); i++) {
            VideoObject obj = videoObjects.get(i);
            obj.setAudioFilterType(type.ordinal());
        }
        for (int i = 0; i < musicTracks.size(); i++) {
            AudioObject obj = musicTracks.get(i);
            obj.setAudioFilterType(type.ordinal());
        }
        for (int i = 0; i < musics.size(); i++) {
            Music m = musics.get(i);
            m.setMusicFilter(type);
        }
        return this;
    }

    /**
     * 根据mixFactor相应的设置 所有视频中的原声大小
     *
     * @param mixFactor 0~100
     */
    public void setOriginalMixFactor(int mixFactor) {
        // Affects video originals and tail tracks, including separated original sound, but not
        // normal music tracks.
        for (int i = 0; i < videoObjects.size(); i++) {
            VideoObject obj = videoObjects.get(i);
            obj.setMixFactor(mixFactor);
        }
        for (int i = 0; i < musicTracks.size(); i++) {
            AudioObject obj = musicTracks.get(i);
            obj.setMixFactor(mixFactor);
        }
    }


    /**
     * 根据mixFactor相应的设置指定视频中的原声大小
     *
     * @param mixFactor 0~100
     */
    public void setOriginalMixFactor(String path, int mixFactor) {
        // Same lists, matched by exact path; an empty path does nothing.
        if (!TextUtils.isEmpty(path)) {
            for (int i = 0; i < videoObjects.size(); i++) {
                VideoObject obj = videoObjects.get(i);
                if (path.equals(obj.getMediaFilePath()))
                    obj.setMixFactor(mixFactor);
            }
            for (int i = 0; i < musicTracks.size(); i++) {
                AudioObject obj = musicTracks.get(i);
                if (path.equals(obj.getMediaFilePath()))
                    obj.setMixFactor(mixFactor);
            }
        }
    }

    /**
     * 根据mixFactor相应的设置 所有配乐大小
     *
     * @param mixFactor 0~100
     */
    public void setMusicMixFactor(int mixFactor) {
        // Only the normal music tracks in musicObjects are affected.
        for (int i = 0; i < musicObjects.size(); i++) {
            AudioObject obj = musicObjects.get(i);
            obj.setMixFactor(mixFactor);
        }
    }

    /**
     * 场景中是否有媒体带动画组
     */
    private boolean hasAnimGroups(Scene mScene) {
        // True as soon as one media in the scene has a non-empty animation group list.
        List<MediaObject> allList = mScene.getAllMedia();
        int fSize = allList.size();
        for (int fx = 0; fx < fSize; fx++) {
            List<AnimationGroup> groupList = allList.get(fx).getAnimGroupList();
            if (groupList != null && groupList.size() != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks the scenes in order and turns each into up to two MGroups: sceneMs for plain media and
     * s_ms for animation groups. totalTime is each media's start, startTime is where the next
     * group begins, and sceneTime is the linear time within a scene. exportDurationMs can stop it
     * early.
     */
    private List<VisualM> collectVisualMs(Context ctx,
                                          boolean snapshotMode) {
        // Every list filled here is reset, so each build starts clean.
        visualMs.clear();
        List<VisualM> ms = new ArrayList<>();
        tempMediaList.clear();
        videoObjects.clear();
        animEffects.clear();
        // 当前时间轴位置（毫秒）
        int totalTime = 0;
        int sceneSize = scenes.size();
        // 首个场景中AE片段的时长
        int fragmentTime = 0;
        // 下一个媒体组在时间轴上的起点
        int startTime = 0;
        for (int i = 0; i < sceneSize; i++) {
            Scene s = scenes.get(i);
            // Once the export limit is reached, e.g. 5000 ms of media already placed, no further
            // scenes are added.
            if (exportDurationMs != 0 && exportDurationMs <= totalTime)
                break;
            List<MediaObject> mediaList = s.getAllMedia();

            if (i == 0) {
                // A first scene with no media but an AE fragment reserves the fragment's time,
                // e.g. a fragment ending at 2.0 s moves the first group to 2000 ms.
                if (mediaList == null || mediaList.size() == 0) {
                    List<TimeLineInfo> fragments = s.getAllAEFragmentList();
                    if (fragments != null && fragments.size() > 0) {
                        TimeLineInfo info = fragments.get(0);
                        if (aeFragmentHandler.isFixedStart()) {
                            startTime = toMillis(info.computeDuration());
                        } else {
                            startTime = toMillis(info.getEndTime());
                        }
                        totalTime += startTime;
                        fragmentTime = startTime;
                    }
                    continue;
                }
                // With media in the first scene, the fragment only sets startTime and
                // fragmentTime; totalTime is unchanged, so the media still start at 0.
                List<TimeLineInfo> fragments = s.getAllAEFragmentList();
                if (fragments != null && fragments.size() > 0) {
                    TimeLineInfo info = fragments.get(0);
                    if (info != null) {
                        if (aeFragmentHandler.isFixedStart()) {
                            startTime = toMillis(info.computeDuration());
                        } else {
                            startTime = toMillis(info.getEndTime());
                        }
                        fragmentTime = startTime;
                    }
                }
            } else if (mediaList == null || mediaList.size() == 0) {
                continue;
            }
            PermutationMode mode = s.getPermutationMode();
            // Combination mode shrinks the clip rectangle to the scene's display ratio inside the
            // preview.
            Rect collapseRect = new Rect(0, 0, previewSize.width, previewSize.height);
            if (mode == PermutationMode.COMBINATION_MODE) {
                MiscUtils.fixClipRect(s.getDisAspectRatioByCombination(), previewSize.width, previewSize.height, collapseRect);
            }
            List<VisualM> sceneMs = new ArrayList<VisualM>();
            int mediaSize = mediaList.size();
            // 场景内线性排列的累计时长
            int sceneTime = 0;
            List<VisualM> s_ms = new ArrayList<VisualM>();
            // When any media in the scene has animation groups, all of the scene's media are
            // grouped into s_ms.
            boolean isAnimation = hasAnimGroups(s);
            for (int j = 0; j < mediaSize; j++) {
                MediaObject mediaObject = mediaList.get(j);
                List<AnimationGroup> groupList = mediaObject
                        .getAnimGroupList();
                boolean hasNormalGroups = groupList == null || groupList.size() == 0;

                ArrayList<EffectInfo> subEffectList = mediaObject.getEffectInfos();
                ArrayList<VisualM> temp = null;
                boolean hasSubEffect = false;
                // Any effect info turns off animation grouping for this and later media in the
                // scene and ignores this media's animation groups. Only types from SLOW to REVERSE
                // mark a clip effect that is applied after conversion.
                if (subEffectList != null && subEffectList.size() > 0) {
                    isAnimation = false;
                    temp = new ArrayList<>();
                    for (int k = 0, size = subEffectList.size(); k < size; k++) {
                        EffectType et = subEffectList.get(k).getEffectType();
                        if (et != null && et.ordinal() >= EffectType.SLOW.ordinal()
                                && et.ordinal() <= EffectType.REVERSE.ordinal()) {
                            hasSubEffect = true;
                            break;
                        }
                    }
                    hasNormalGroups = true;
                }

                int nextTime;
                if (mediaObject.getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
                    if (hasNormalGroups) {
                        int duration;
                        // In this branch isAnimation is true, so the wrapped group goes to s_ms.
                        if (isAnimation) {
                            ArrayList<VisualM> tmpMs = new ArrayList<VisualM>();
                            duration = MediaObjectConverter.addImage(ctx, tmpMs, mode, mediaObject,
                                    totalTime, exportDurationMs, 0, true, snapshotMode, collapseRect);
                            addMediaGroup(true, isAnimation, isAnimation ? s_ms : ms, tmpMs, mode,
                                    totalTime, sceneTime, mediaObject);
                        } else if (hasSubEffect) {
                            duration = MediaObjectConverter.addImage(ctx, temp, mode, mediaObject,
                                    totalTime, exportDurationMs, 0, false, snapshotMode, collapseRect);
                        } else {
                            duration = MediaObjectConverter.addImage(ctx, sceneMs, mode, mediaObject,
                                    totalTime, exportDurationMs, 0, false, snapshotMode, collapseRect);
                        }
                        // In linear mode media follow each other; in combination mode every media
                        // starts at the same totalTime.
                        if (s.getPermutationMode() == PermutationMode.LINEAR_MODE) {
                            sceneTime += duration;
                            nextTime = duration + totalTime;
                        } else {
                            nextTime = totalTime;
                        }
                    } else {
                        // Each valid group is converted on its own; its first animation object
                        // decides point or rect placement. The media's duration is the longest
                        // group, e.g. 1200 and 1800 ms give 1800.
                        int size = groupList.size();
                        ArrayList<VisualM> l = new ArrayList<VisualM>();
                        int tempduration = 0;
                        for (int groupIdx = 0; groupIdx < size; groupIdx++) {
                            AnimationGroup g = groupList.get(groupIdx);
                            if (g.isValid()) {
                                AnimationObject obj = (AnimationObject) g
                                        .getAnimationObjectList().get(0);
                                int gap;
                                if (!obj.isShowByRectF()) {
                                    gap = MediaObjectConverter.addPointFImage(isAnimation ? l : sceneMs,
                                            mode, mediaObject, g, exportDurationMs, 0, isAnimation, totalTime, sceneTime, collapseRect);
                                } else {
                                    gap = MediaObjectConverter.addAnimatedImages(isAnimation ? l : sceneMs,
                                            mode, mediaObject, g, exportDurationMs, 0, isAnimation, totalTime, sceneTime, collapseRect);
                                }
                                tempduration = Math.max(tempduration, gap);
                            }
                        }
                        if (s.getPermutationMode() == PermutationMode.LINEAR_MODE) {
                            sceneTime += tempduration;
                            nextTime = totalTime + tempduration;
                        } else {
                            nextTime = totalTime;
                        }
                        // Uses the already-advanced times, so the group range ends at the new
                        // sceneTime.
                        addMediaGroup(true, isAnimation, s_ms, l, mode, nextTime, sceneTime, mediaObject);
                    }
                } else if (hasNormalGroups) {
                    int duration;
                    if (isAnimation) {
                        ArrayList<VisualM> tmpMs = new ArrayList<VisualM>();
                        duration = MediaObjectConverter.addVideo(ctx, tmpMs, videoObjects, mode, mediaObject,
                                totalTime, exportDurationMs, 0, true, snapshotMode, sceneTime, collapseRect, musicFilter);
                        addMediaGroup(true, isAnimation, isAnimation ? s_ms : ms, tmpMs, mode,
                                totalTime, sceneTime, mediaObject);
                    } else if (hasSubEffect) {
                        duration = MediaObjectConverter.addVideo(ctx, temp, videoObjects, mode, mediaObject,
                                totalTime, exportDurationMs, 0, false, snapshotMode, sceneTime, collapseRect, musicFilter);
                    } else {
                        duration = MediaObjectConverter.addVideo(ctx, sceneMs, videoObjects, mode, mediaObject,
                                totalTime, exportDurationMs, 0, false, snapshotMode, sceneTime, collapseRect, musicFilter);
                    }
                    if (s.getPermutationMode() == PermutationMode.LINEAR_MODE) {
                        sceneTime += duration;
                        nextTime = duration + totalTime;
                    } else {
                        nextTime = totalTime;
                    }
                } else {
                    // The video is muted before its groups are converted. When it was audible
                    // before, its sound is added once as a separate audio track.
                    int size = groupList.size();
                    temp = new ArrayList<VisualM>();
                    int tempduration = 0;
                    boolean oldMute = mediaObject.isAudioMute();
                    mediaObject.setAudioMute(true);
                    for (int k = 0; k < size; k++) {
                        AnimationGroup g = groupList.get(k);
                        if (g.isValid()) {
                            AnimationObject obj = (AnimationObject) g.getAnimationObjectList().get(0);
                            int gap;
                            if (!obj.isShowByRectF()) {
                                gap = MediaObjectConverter.addPointFVideo(isAnimation ? temp : sceneMs, videoObjects, mode,
                                        mediaObject, g, totalTime, exportDurationMs, 0, isAnimation, sceneTime, collapseRect);
                            } else {
                                gap = MediaObjectConverter.addAnimatedVideos(isAnimation ? temp : sceneMs, videoObjects, mode,
                                        mediaObject, g, totalTime, exportDurationMs, 0, isAnimation, sceneTime, collapseRect);
                            }
                            tempduration = Math.max(tempduration, gap);
                        }
                    }
                    // 原声单独作为音频加入
                    if (!oldMute) {
                        M em = EnhanceVideoEditor.createMediaObject(null, mediaObject.getMediaPath(), true);
                        if (em instanceof AudioObject) {
                            AudioObject ao = (AudioObject) em;
                            ao.setTimeRange(toMillis(mediaObject.getTrimStart()), toMillis(mediaObject.getTrimEnd()));
                            if (mediaObject.getTimelineFrom() < mediaObject
                                    .getTimelineTo()) {
                                // Uses the media's own timeline shifted by startTime; otherwise
                                // the span of its groups, e.g. startTime 2000, sceneTime 3000 and
                                // 1800 ms of groups give 5000..6800.
                                ao.setTimelineRange(toMillis(mediaObject.getTimelineFrom()) + startTime,
                                        toMillis(mediaObject.getTimelineTo()) + startTime);
                            } else {
                                ao.setTimelineRange(startTime + sceneTime, startTime + sceneTime + tempduration);
                            }
                            // Same acceptance rule as addMusic: a forward range or the 0..0 pair.
                            if (ao.getTimelineFrom() < ao.getTimelineTo() || (ao.getTimelineTo() == ao.getTimelineFrom() && ao.getTimelineFrom() == 0)) {
                                MediaObjectConverter.applyAudioFilter(ao, mediaObject, musicFilter);
                                ao.setMixFactor(mediaObject.getMixFactor());
                                ao.setSpeed(mediaObject.getSpeed());
                                ao.setFadeInOut(100, 100);
                                musicTracks.add(ao);
                            }
                        }
                    }
                    if (s.getPermutationMode() == PermutationMode.LINEAR_MODE) {
                        sceneTime += tempduration;
                        nextTime = totalTime + tempduration;
                    } else {
                        nextTime = totalTime;
                    }
                    addMediaGroup(true, isAnimation, s_ms, temp, mode, nextTime, sceneTime, mediaObject);
                }
                // Times go in as seconds, e.g. 2000..3500 ms becomes 2.0..3.5; in combination mode
                // start and end are equal.
                mediaObject.getInternalObj().setTiming(TimeUtils.millisToSeconds(totalTime), TimeUtils.millisToSeconds(nextTime));
                // 单帧添加完视觉元素后
                if (hasSubEffect) {
                    // Clip effects are attached to this media's own visuals before they join the
                    // scene; every other effect resource is collected for the MV animation list.
                    List<EffectResource> resources = mediaObject.getInternalObj().getEffectResources();
                    if (resources != null) {
                        int size = resources.size();
                        for (int k = 0; k < size; k++) {
                            EffectResource effectRes = resources.get(k);
                            if (effectRes != null) {
                                if (effectRes.getEffectType().ordinal() >= EffectType.SLOW.ordinal() && effectRes.getEffectType().ordinal() <= EffectType.REVERSE.ordinal())
                                    VideoClipHelper.attachEffect(effectRes, temp, effectRes.getExtraArgs());
                                else
                                    animEffects.add(effectRes);
                            }
                        }
                    }
                    sceneMs.addAll(temp);
                }
                totalTime = nextTime;
            }
            // 增加单张或group
            if (sceneMs.size() > 0) {
                // The group ends at startTime plus the scene duration, e.g. startTime 2000 and a 3
                // s scene give 2000..5000. The range is set only after an AE fragment, but
                // startTime advances either way.
                MGroup obj = new MGroup(sceneMs);
                int endTime = toMillis(s.getDuration()) + startTime;
                if (fragmentTime > 0) {
                    obj.setTimelineRange(startTime, endTime);
                }
                ms.add(obj);
                startTime = endTime;
            }
            if (s_ms.size() > 0) {
                MGroup obj = new MGroup(s_ms);
                // The animated group's end is the latest end among its children, offset by
                // startTime.
                int endTime = maxTimelineTo(s_ms) + startTime;
                if (fragmentTime > 0) {
                    obj.setTimelineRange(startTime, endTime);
                }
                ms.add(obj);
                startTime = endTime;
            }
            // Combination scenes advance the timeline by the whole scene duration after all media.
            if (mode == PermutationMode.COMBINATION_MODE) {
                totalTime += toMillis(s.getDuration());
            }
        }
        // Only the first top-level clip effect is attached across all visuals; any later ones are
        // skipped here.
        for (EffectResource effectRes : allEffects) {
            if (effectRes.getEffectType().ordinal() >= EffectType.SLOW.ordinal() && effectRes.getEffectType().ordinal() <= EffectType.REVERSE.ordinal()) {
                VideoClipHelper.attachEffect(effectRes, ms, effectRes.getExtraArgs());
                break;
            }
        }
        return ms;
    }

    /**
     * Returns 0 for an empty list.
     */
    private int maxTimelineTo(List<VisualM> visuals) {
        int result = 0;
        int size = visuals.size();
        for (int i = 0; i < size; i++) {
            result = Math.max(result, visuals.get(i).getTimelineTo());
        }
        return result;
    }

    /**
     * Wraps converted visuals in an MGroup with merged media loading and sets its range, but only
     * when isAnimation. The container length is the media's line duration, or its duration when
     * that is not positive.
     */
    private void addMediaGroup(boolean validGroup, boolean isAnimation,
                               final List<VisualM> result, List<VisualM> ms, PermutationMode mode,
                               int start, int end, MediaObject mediaObject) {
        if (isAnimation) {
            if (ms != null && ms.size() > 0) {
                MGroup mg = new MGroup(ms);
                mg.enableMergeMediaLoad(true);
                float lineDuration = mediaObject.getLineDuration();
                float containerDuration = lineDuration > 0 ? lineDuration : mediaObject.getDuration();
                if (validGroup) {
                    // Combination mode uses the media's own range when it runs forward, or else 0
                    // to the container length.
                    if (mode == PermutationMode.COMBINATION_MODE) {
                        if (mediaObject.getTimelineFrom() < mediaObject
                                .getTimelineTo()) {
                            mg.setTimelineRange(toMillis(mediaObject.getTimelineFrom())
                                    , toMillis(mediaObject.getTimelineTo()));
                        } else {
                            mg.setTimelineRange(0, toMillis(containerDuration));
                        }

                    } else {
                        // Linear mode without a line duration ends the group at end, e.g. 2 s
                        // ending at 4000 gives 2000..4000.
                        if (lineDuration > 0) {
                            mg.setTimelineRange(toMillis(mediaObject.getTimelineFrom())
                                    , toMillis(mediaObject.getTimelineTo()));
                        } else {

                            mg.setTimelineRange(end - toMillis(containerDuration), end);
                        }
                    }
                } else {
                    // Same rules, but shifted by start instead of ending at end.
                    if (mode == PermutationMode.COMBINATION_MODE) {
                        if (mediaObject.getTimelineFrom() < mediaObject
                                .getTimelineTo()) {
                            mg.setTimelineRange(toMillis(mediaObject.getTimelineFrom()) + start, toMillis(mediaObject.getTimelineTo()) + start);
                        } else {
                            mg.setTimelineRange(start, toMillis(containerDuration) + start);
                        }
                    } else {
                        if (lineDuration > 0) {
                            mg.setTimelineRange(toMillis(mediaObject.getTimelineFrom())
                                    , toMillis(mediaObject.getTimelineTo()));
                        } else {
                            mg.setTimelineRange(start - toMillis(containerDuration), start);
                        }
                    }
                }

                result.add(mg);
            } else {
                // An empty input list only logs; nothing is added.
                android.util.Log.e("VirtualVideo", "onMediaGroupImp:  mScene：" + ms);
            }
        }

    }

    /**
     * Picks which resources become animations. Filter-id resources and types from TREMBLE to
     * SPOTLIGHT are candidates; other types and null types are skipped. If mergeResources returns
     * false, only the first candidate is used.
     */
    private List<AnimationEffects> buildEffectAnimations(
            List<EffectResource> resources) {
        List<AnimationEffects> result = new ArrayList<>();
        if (resources != null && resources.size() > 0) {
            List<EffectResource> newResults = new ArrayList<EffectResource>();
            List<EffectResource> removeResults = new ArrayList<EffectResource>();

            for (EffectResource res : resources) {
                EffectType type = res.getEffectType();
                if (type == null || -1 != res.getFilterId()) {
                    if (res.getFilterId() != -1)
                        removeResults.add(res);
                } else if (type.ordinal() >= EffectType.TREMBLE.ordinal()
                        && type.ordinal() <= EffectType.SPOTLIGHT.ordinal()) {
                    removeResults.add(res);
                }
            }
            if (!EffectAnimations.mergeResources(newResults, removeResults)) {
                if (removeResults.size() > 0)
                    newResults.add(removeResults.get(0));
            }
            // Each chosen resource may expand to several animations; a null list adds nothing.
            for (EffectResource res : newResults) {
                List<AnimationEffects> org = EffectAnimations
                        .getAnimations(res);
                if (org != null) {
                    result.addAll(org);
                }
            }

        }
        return result;
    }

    /**
     * Converts plain subtitles and multi-level captions into SEOs at the current previewSize. Each
     * source object is bound to what it produced, so later update or delete calls can find and
     * remove exactly those SEOs.
     */
    private List<SEO> collectSeos() {
        List<SEO> result = new ArrayList<>();
        for (CaptionLiteObject caption : subtitles) {
            if (!TextUtils.isEmpty(caption.getPath())) {
                List<SEO> list = CaptionSeoConverter.convertAll(caption, previewSize);
                caption.bindInternalObject(list);
                result.addAll(list);
            }
        }
        captionConverter.setSize(previewSize);
        for (int i = 0; i < captions.size(); i++) {
            CaptionObject lc = captions.get(i);
            HashMap<String, ArrayList<SEO>> map = new HashMap<>();
            List<CaptionLiteObject> list = lc.getList();
            for (CaptionLiteObject caption : list) {
                ArrayList<SEO> seos = captionConverter.convertList(caption);
                result.addAll(seos);
                map.put(caption.getPath(), seos);
            }
            lc.bindInternalObject(map);
            // Sets the same object back at its index.
            captions.set(i, lc);
        }
        return result;
    }

    /**
     * Puts all mask subtitles that have filters into one non-repeating group blended with one
     * filter. The filter is taken from the last such subtitle, and subtitles without filters are
     * skipped.
     */
    private List<VisualM> buildSubtitleBlend() {
        List<VisualM> result = new ArrayList<>();
        if (maskSubtitles.size() > 0) {
            MGroup g = new MGroup().enableRepeat(false);
            VisualFilterConfig filter = null;
            for (CaptionLiteObject obj : maskSubtitles) {
                if (obj.getFilterList() != null
                        && obj.getFilterList().size() > 0) {
                    filter = obj.getFilterList().get(0);
                    g.addChild(CaptionSeoConverter.convert(obj, previewSize));
                }
            }
            if (filter != null && g.getChildCount() > 0) {
                BlendVisualM blend = new BlendVisualM(4, g);
                blend.setBlendSourceFilterType(filter.getId(),
                        filter.build());
                result.add(blend);
            }
        }
        return result;
    }

    /**
     * Only mosaic regions produce an SEO. The region is bound to a list even when empty, so
     * removeDewatermark always finds a list for mosaic regions.
     */
    private void addMosaicSeo(DewatermarkObject object,
                              ArrayList<SEO> mosaicSeos, MGroup mosaicGroup) {
        if (object.getType() == DewatermarkObject.Type.mosaic) {
            ArrayList<SEO> internals = new ArrayList<>();
            CaptionLiteObject liteObj = object.getLiteObject();
            if (liteObj != null) {
                SEO img = CaptionSeoConverter.convert(liteObj, previewSize);
                if (img != null) {
                    mosaicSeos.add(img);
                    internals.add(img);
                    mosaicGroup.addChild(img);
                }
            }
            object.bindInternalObject(internals);
        }
    }

    /**
     * Refills the mosaic group from all dewatermark regions and returns it as one blended visual
     * with a fixed filter. It always returns a one-element list.
     */
    private List<BlendVisualM> buildWatermarkBlend() {
        mosaicGroup.clear();
        mosaicGroup.enableRepeat(false);
        for (int i = 0, size = dewatermarks.size(); i < size; i++) {
            addMosaicSeo(dewatermarks.get(i), mosaicSeos, mosaicGroup);
        }
        // 没有打码对象时放入一个不可见的占位图
        if (mosaicGroup.getChildCount() <= 0) {
            Bitmap image = Bitmap.createBitmap(100, 100,
                    Bitmap.Config.ARGB_8888);
            android.graphics.Canvas canvas = new android.graphics.Canvas(image);
            canvas.drawColor(Color.WHITE);
            canvas.save();
            // The nanoTime suffix gives each build its own file name.
            String filePath = TempFileNamer.create("sub_" + System.nanoTime(), "png");
            try {
                BitmapUtils.saveBitmapToFile(image, true, 100, filePath);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                image.recycle();
            }
            CaptionLiteObject obj = new CaptionLiteObject(filePath, 100, 100);
            // Shown for 1 ms at a rectangle entirely outside the visible area, so it adds no
            // visible pixels.
            obj.setTimelineRange(0, 1);
            obj.setShowRectangle(new RectF(-0.5f, -0.5f, -0.01f, -0.01f));
            VisualFilterConfig filter = new VisualFilterConfig(65554);
            try {
                obj.changeFilter(filter);
                obj.setAppliedByMask(true);
            } catch (InvalidArgumentException e) {
            }
            SEO seo = CaptionSeoConverter.convert(obj, previewSize);
            if (seo != null) {
                mosaicSeos.add(seo);
                mosaicGroup.addChild(seo);
            }

        }
        List<BlendVisualM> visuals = new ArrayList<>();
        VisualFilterConfig filter = new VisualFilterConfig(65554);
        BlendVisualM blend = new BlendVisualM(4, mosaicGroup);
        blend.setBlendSourceFilterType(filter.getId(),
                filter.build());
        visuals.add(blend);
        return visuals;
    }

    /**
     * Binds each watermark-type region to its animation, which removeDewatermark later looks for.
     */
    private List<AnimationEffects> collectDewatermarkAnims() {
        List<AnimationEffects> result = new ArrayList<>();
        for (int i = 0, size = dewatermarks.size(); i < size; i++) {
            DewatermarkObject obj = dewatermarks.get(i);
            if (obj.getType() == DewatermarkObject.Type.watermark) {
                AnimationEffects anim = obj.getEffect();
                obj.bindInternalObject(anim);
                result.add(anim);
            }
        }
        return result;
    }

    /**
     * 添加MV特效
     *
     * @param object
     */
    public void addMVEffect(BlendEffectObject object) {
        // Used only while no MV id is set; setMV clears the list.
        blendEffects.add(object);
    }

    /**
     * 添加一个AE渲染模块
     *
     * @param fragmentInfo
     * @return
     */
    public VirtualVideo addAEFragment(AEFragmentInfo fragmentInfo) {
        // Starts at 0 with duration 0 as a user fragment.
        return addAEFragmentInternal(fragmentInfo, 0, 0, false);
    }

    /**
     * 添加一个AE渲染模块
     *
     * @param fragmentInfo
     * @param startTime    从哪开始设置
     * @return
     */
    public VirtualVideo addAEFragment(AEFragmentInfo fragmentInfo,
                                      float startTime) {
        return addAEFragment(fragmentInfo, startTime, 0);
    }

    /**
     * 添加一个AE渲染模块
     *
     * @param fragmentInfo
     * @param startTime    从哪开始设置
     * @param duration     持续时长
     * @return
     */
    public VirtualVideo addAEFragment(AEFragmentInfo fragmentInfo,
                                      float startTime, float duration) {
        return addAEFragmentInternal(fragmentInfo, startTime, duration, false);
    }

    /**
     * User fragments that use all scenes reset mvId to 0, so no MV template loads on top of them.
     * Fragments loaded from an MV pass fixAlternate and keep the id.
     */
    private VirtualVideo addAEFragmentInternal(AEFragmentInfo fragmentInfo, float startTime, float duration, boolean fixAlternate) {
        aeFragments.add(new TimeLineInfo((AEFragmentInfoImpl) fragmentInfo,
                startTime, duration, fixAlternate));
        if (fragmentInfo.isUseAllScene() && !fixAlternate) {
            mvId = 0;
        }
        return this;
    }

    public VirtualVideo clearAEFragments() {
        // Releases fragment resources before forgetting user, MV and scene fragments.
        aeFragmentHandler.releaseAll(aeFragments);
        aeFragments.clear();
        sceneFragments.clear();
        return this;
    }

    /**
     * 收集场景间的转场
     */
    private List<T> collectTransitions() {
        // Builds transition i between scene visuals i and i + 1. It skips missing transitions and
        // visuals under 500 ms, stops when scenes or visuals run out, and prints an exception for
        // one pair without stopping the loop.
        List<T> temps = new ArrayList<>();
        for (int i = 0; ; i++) {
            int size = scenes.size();
            try {
                if (i >= size || i >= scenes.size())
                    return temps;
                Transition t = scenes.get(i).getTransition();
                if (t == null)
                    continue;
                if (i >= visualMs.size())
                    return temps;
                VisualM v1 = visualMs.get(i);
                if (i + 1 >= scenes.size() || i + 1 >= visualMs.size())
                    continue;
                VisualM v2 = visualMs.get(i + 1);
                //最短处理 0.5
                int threshold = 500;
                if (v1.getDuration() < threshold || v2.getDuration() < threshold)
                    continue;
                int duration = (int) (t.getDuration() * 1000);
                // A filter-id transition becomes a custom shader between the two groups; this
                // needs both visuals to be MGroups.
                if (t.getFilterId() != -1) {
                    VisualM.Builder builder = TransitionFactory.createBuilder(t.getParameter());
                    TCustomShader cs = new TCustomShader((MGroup) v1, (MGroup) v2, t.getFilterId(), builder, duration);
                    temps.add(cs);
                } else {
                    T tt = TransitionFactory.createTransition(
                            t, v1, v2, duration);
                    if (tt != null)
                        temps.add(tt);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * @return Scene 对象
     */
    public static Scene createScene() {
        return new Scene();
    }

    /**
     * @param path music path
     * @return Music 对象
     */
    public static Music createMusic(String path) {
        return new Music(path);
    }

    /**
     * 设置导出时长
     *
     * @param sec 持续时间
     */
    public void setExportDuration(float sec) {
        // Seconds become milliseconds, e.g. 2.5 gives 2500; 0 removes the limit.
        exportDurationMs = (int) (sec * 1000);
    }

    /**
     * 获取媒体信息
     *
     * @param path   filepath
     * @param config cfg
     * @return duration
     */
    public static float getMediaInfo(String path, VideoConfig config) {
        return getMediaInfo(path, config, false);
    }

    /**
     * 获取媒体信息
     *
     * @param path     文件路径
     * @param config   视频配置
     * @param isSquare 强制为1：1的比例
     * @return duration
     */
    public static float getMediaInfo(String path, VideoConfig config, boolean isSquare) {
        // Fills config from the media and returns its duration; isSquare forces a 1:1 ratio.
        return MathUtils.readMediaInfo(path, config, isSquare);
    }

    /**
     * @param s
     * @param ratio       leave as 0 to auto size .
     * @param previewSize preview size
     * @return 获取最长边是 previwSize值时，素材的预览size
     */
    public static float getMediaObjectOutSize(List<Scene> s, float ratio, Size previewSize) {
        return getMediaObjectOutSize(s, ratio, previewSize, false, false);
    }

    /**
     * @param ratio       leave as 0 to auto size .
     * @param previewSize preview size
     * @return 获取最长边是 previwSize值时，素材的预览size
     */
    public float getMediaObjectOutSize(float ratio, Size previewSize) {
        // Returns 0 without sizing when there are no scenes.
        return (scenes == null || scenes.size() <= 0) ? 0 : getMediaObjectOutSize(scenes, ratio, previewSize, false, false);
    }

    /**
     * @param s
     * @param ratio       leave as 0 to auto size .
     * @param previewSize preview size
     * @param keepScale
     * @param isSquare
     * @return 获取最长边是 previewSize值时，素材的预览size
     */
    public static float getMediaObjectOutSize(List<Scene> s, float ratio, Size previewSize, boolean keepScale, boolean isSquare) {
        // Sizes a copy of the scene list. The longest side defaults to 640 when previewSize is
        // still 0 x 0, and the result is written into previewSize.
        return EnhanceVideoEditor.getMediaObjectOutSize(new ArrayList(s), previewSize, ratio, previewSize.max() > 0 ? previewSize.max() : 640, keepScale, isSquare);
    }

    public void release() {
        // Same as reset; the instance can be reused afterwards.
        reset();
    }

    private static String getExtension(String filePath) {
        // Returns the text from the last dot including the dot, e.g. "clip.mp4" gives ".mp4", and
        // "" when there is none.
        int index = filePath.lastIndexOf(".");
        String extension;
        if (index >= 0) {
            extension = filePath.substring(index);
        } else {
            extension = "";
        }
        return extension;
    }

    private static int toMillis(float pts) {
        // Converts seconds to whole milliseconds through TimeUtils.
        return TimeUtils.secondsToMillis(pts);
    }

    /**
     * Interface definition of a callback to be invoked to communicate some
     * info and/or warning about the media or its playback.
     */
    public interface OnInfoListener {
        /**
         * Called to indicate an info or a warning.
         *
         * @param what  InfoType
         * @param extra an extra code, specific to the info.
         * @return True if the method handled the info, false if it didn't.
         */
        boolean onInfo(int what, int extra, Object info);
    }

    /**
     * Mutable width and height shared by the sizing code; set writes both values and max returns
     * the longer side.
     */
    public static class Size extends EnhanceVideoEditor.Size {
        public Size(int width, int height) {
            super(width, height);
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        /**
         * Callers often set only the longest side with a 0 height, and the size call then fills in
         * the other side.
         */
        public void set(int vw, int vh) {

            width = vw;
            height = vh;
        }

        public int max() {
            // Used as the longest-side target, e.g. 1280 for 720 x 1280.
            return Math.max(width, height);
        }

        @Override
        public String toString() {
            return super.toString() + " w:" + width + "," + "h:" + height;

        }
    }

    public interface PreviewSizeCallBack {

        /**
         * Called once with the computed size, either directly from asyncGetPreviewSize or from the
         * AE fragment callback.
         */
        void onPreivewSize(Size size);
    }
}
