/*
 * Runs one short-video editing session per process from a lazily created singleton. The singleton
 * keeps the current ShortVideoInfoImpl in memory, stores it through a greenDAO DAO in the
 * "short_video_info" SQLite database, and rebuilds a VirtualVideo timeline from it for preview or
 * export. initialize must succeed before anything else; most public entry points pass through
 * checkInitialized and only log when it fails. Session starters replace the current info and may
 * launch the recorder, trim or release screens. Edit methods write to the shared VirtualVideo and
 * the info record, and publishVideo exports the record to an MP4 and reports through APICallback.
 * Records of type 1 are read as the session being edited and type 2 as drafts.
 */
package com.talralio;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import com.talralio.api.APICallback;
import com.talralio.api.PublishVideoBaseFragment;
import com.talralio.api.exception.InitializeException;
import com.talralio.api.model.MusicInfo;
import com.talralio.api.model.ShortVideoInfo;
import com.talralio.fragment.EffectFragment;
import com.talralio.model.ClipVideoInfo;
import com.talralio.model.DaoMaster;
import com.talralio.model.DaoSession;
import com.talralio.model.EffectInfo;
import com.talralio.model.MusicInfoImpl;
import com.talralio.model.ShortVideoInfoImpl;
import com.talralio.model.ShortVideoInfoImplDao;
import com.talralio.utils.AppConfiguration;
import com.talralio.utils.PathUtils;
import com.talralio.utils.ThreadPoolUtils;
import com.rd.lib.utils.FileUtils;
import com.rd.lib.utils.LogUtil;
import com.rd.vecore.RdVECore;
import com.rd.vecore.VirtualVideo;
import com.rd.vecore.VirtualVideoView;
import com.rd.vecore.exception.InvalidArgumentException;
import com.rd.vecore.exception.InvalidStateException;
import com.rd.vecore.listener.ExportListener;
import com.rd.vecore.models.EffectType;
import com.rd.vecore.models.MediaObject;
import com.rd.vecore.models.Scene;
import com.rd.vecore.models.VideoConfig;
import com.rd.vecore.models.Watermark;
import com.rd.vecore.utils.ExportUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * API实现类
 */
public class TalraLioImpl {
    /**
     * Used both as the Android log tag and as the prefix of LogUtil messages.
     */
    public final static String TAG = "talraLio";

    /**
     * Prefix for temporary edit files: initialize deletes files with this prefix, and
     * joinAndReverse uses it to name the joined clip file.
     */
    private final static String TEMP_EDIT = "editing";

    /**
     * API设置项
     */
    public static TalraLioSetting setting;

    /**
     * Created on the first getInstance call; its constructor creates the VirtualVideo that all
     * preview edits and the publish export share.
     */
    private static TalraLioImpl mInstance;
    //初始化状态
    private boolean mInitialized;
    //是否以调试模式运行（以调试模式运行则为true）
    private boolean mDebuggable = true;

    /**
     * Stored by initialize; getPublishFragment creates the fragment from it by reflection, so the
     * class needs an accessible no-argument constructor.
     */
    private Class<?> mPublishFragmentClass;
    /**
     * Cached fragment. doPublishVideo and saveEditingVideoToDraft set it to null, so the next
     * getPublishFragment call builds a new one.
     */
    private PublishVideoBaseFragment mPublishFragment;
    /**
     * Required to be non-null by initialize; it receives export start, progress and end events and
     * music-change requests.
     */
    private APICallback mAPICallback;
    private static Context mContext;
    /**
     * Static flag set in the publish export's onExportStart and cleared in its onExportEnd. While
     * it is true, onCamera, onMix, onMixEdit, directUpload and continueShortVideoEdit only log an
     * error.
     */
    private static boolean isPublishing = false;
    //短视频信息
    private ShortVideoInfoImpl mShortVideoInfo;
    //短视频信息数据库Dao
    private ShortVideoInfoImplDao mShortVideoInfoDao;
    //版本号
    private final String VERSION = "1.0.0";
    //发布的短视频路径
    private String mPublishVideoPath;
    //设置水印路径
    private static String watermarkPath;
    //设置水印展示方位 0.0-1.0
    private static RectF watermarkShowRectF;

    /**
     * Bound to the main looper, so publishVideo starts the export on the main thread whichever
     * thread calls it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * When false, loadAllMedia skips addMusicResource completely, so neither clip audio nor the
     * chosen music goes into the timeline.
     */
    private boolean bExprotOriginalAudio = true;

    /**
     * Shared timeline: changeFilter, the mix-factor setters, updateMusic and updateEffects change
     * it in place, loadAllMedia(VirtualVideoView) rebuilds it, and doPublishVideo exports it.
     */
    private VirtualVideo mVirtualVideo;

    private TalraLioImpl() {
        mVirtualVideo = new VirtualVideo();
    }

    public static TalraLioImpl getInstance() {
        // The instance is created on the first call and the same object is returned afterwards.
        if (mInstance == null)
            mInstance = new TalraLioImpl();
        return mInstance;
    }

    public boolean isDebuggable() {
        return mDebuggable;
    }

    public boolean isInitialized() {
        return mInitialized;
    }

    public List<ClipVideoInfo> getClipVideos() {
        // Delegates to the current session. mShortVideoInfo is null after a publish ends or fails
        // until a new session starts, so this call needs an active session.
        return mShortVideoInfo.getClipVideos();
    }

    public float getShortVideoDuration() {
        return mShortVideoInfo.getDuration();
    }

    /**
     * 获取发布新视频视图
     *
     * @return T
     */
    public PublishVideoBaseFragment getPublishFragment() {
        // Builds the fragment once and reuses it until it is cleared. Returns null when reflection
        // fails with an instantiation or access error. Before initialize the class field is null,
        // and the resulting NullPointerException is not caught here.
        try {
            if (mPublishFragment == null) {
                mPublishFragment = (PublishVideoBaseFragment) mPublishFragmentClass.newInstance();
            }
            return mPublishFragment;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    public ShortVideoInfoImpl getShortVideoInfo() {
        return mShortVideoInfo;
    }

    public MusicInfoImpl getMusicInfo() {
        // The cast holds because the session's music is only ever set as a MusicInfoImpl by
        // onCamera, onMix and onMixEdit.
        return (MusicInfoImpl) mShortVideoInfo.getMusicInfo();
    }

    /**
     * 判断当前音乐是否存在
     *
     * @param useForEdit true 依次判断是否存在原声或音乐
     *                   false  不判断原生是否存在
     * @return true 存在
     */
    public boolean existsMusic(boolean useForEdit) {
        // With useForEdit true, the music is checked whatever the original-audio flag is. With
        // false, it is checked only when original audio is disabled. Either way the result is true
        // only for local music whose file exists. Example: original audio enabled, useForEdit
        // false gives false even if the file exists.
        boolean result = false;

        if (useForEdit || !mShortVideoInfo.getOriginalAudioEnabled()) {

            MusicInfoImpl musicInfo = getMusicInfo();

            if (musicInfo != null && musicInfo.isLocal()) {
                File audioFile = new File(musicInfo.getMusicPath());
                if (audioFile.exists()) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * 初始化并加载上次短视频编辑退出前的信息
     *
     * @param context               当前界面Context
     * @param rootPath              根目录
     * @param publishFragmentClass  实现的发布界面
     * @param callback              各界面的回调接口
     * @param debuggable            是否已调试模式运行，调试模式下将显示日志输出
     * @param minVideoDuration      视频最小时长
     * @param maxVideoDuration      视频最大时长
     * @param appKey                应用Key
     * @param appSecret             应用Secret
     * @param <T>                   发布界面类型
     */
    public <T> void initialize(Context context, File rootPath, Class<T> publishFragmentClass, APICallback callback, boolean debuggable, float minVideoDuration, float maxVideoDuration, String appKey, String appSecret) throws InitializeException {
        try {

            // Every exception in this block, including these two NullPointerExceptions and any
            // failure in the engine or path setup, is rethrown as InitializeException with the
            // original as cause.
            if (publishFragmentClass == null)
                throw new NullPointerException("Publish frament class invalid");
            if (callback == null) {
                throw new NullPointerException("Callback invalid");
            }

            // A second call only logs a warning. All arguments of that call are ignored, and the
            // first call's settings stay.
            if (isInitialized()) {
                LogUtil.w(TAG + " be initialized.................");
            } else {
                // The engine, path utilities and app configuration are set up before mInitialized
                // is set. If any of them throws, the instance stays uninitialized.
                RdVECore.initialize(context, rootPath.getAbsolutePath(), appKey, appSecret, debuggable);
                PathUtils.initialize(context, rootPath);
                AppConfiguration.init(context);

                mInitialized = true;
                mContext = context;
                mPublishFragmentClass = publishFragmentClass;
                mAPICallback = callback;
                mDebuggable = debuggable;
                // Builds the global setting with the default 544x960 size, bit rates and frame
                // rate plus the given duration limits.
                setting = new TalraLioSetting(minVideoDuration, maxVideoDuration);
                // Leftover editing temp files are deleted before the last session is loaded.
                PathUtils.cleanTempFilesByPrefix(TEMP_EDIT);
                // Opens the DAO and loads the most recently modified record of any type as the
                // current session.
                loadShortVideoInfo(context);
            }


        } catch (Exception e) {
            throw new InitializeException(e.getMessage(), e);
        }
    }

    /**
     * 启动视频录制并添加音乐信息和扩展字段
     *
     * @param context            当前Activity Context
     * @param musicInfo          音乐信息
     * @param shortVideoExtraInfo 扩展字段，为空则不保存
     */
    public void onCamera(Context context, MusicInfo musicInfo, Object shortVideoExtraInfo) {
        // Replaces the session, chooses music or original audio, and clears the old type-1 records
        // and record_ files before saving. The new info is stored only after that clear, so the
        // clear cannot remove it. The recorder is then launched.
        if (checkInitialized()) {
            if (isPublishing) {
                Log.e(TAG, "onCamera: video is publishing");
            } else {
                //清除单例数据，创建新短视频数据
                mShortVideoInfo = new ShortVideoInfoImpl();
                //设置音乐或原生音频
                if (musicInfo != null) {
                    // With music given, the music is wrapped and original audio keeps the new
                    // info's default. Without music, original audio is turned on instead.
                    MusicInfoImpl musicInfoImpl = new MusicInfoImpl(musicInfo);
                    mShortVideoInfo.setMusicInfo(musicInfoImpl);
                } else {
                    mShortVideoInfo.setOriginalAudioEnabled(true);
                }
                mShortVideoInfo.setExtraInfo(shortVideoExtraInfo);
                clearEditingShortVideo(context);
                syncToDB();

                Intent intent = new Intent(context, RecorderActivity.class);
                context.startActivity(intent);
            }
        }
    }

    /**
     * 混音，创建对象
     */
    public void onMix(Context context, MusicInfo musicInfo) {
        // Sets up a fresh session like onCamera but saves nothing, launches no screen, and marks
        // the video as not imported.
        if (checkInitialized()) {
            if (isPublishing) {
                Log.e(TAG, " onMix ：video is publishing");
            } else {
                //清除单例数据，创建新短视频数据
                mShortVideoInfo = new ShortVideoInfoImpl();
                //设置音乐或原生音频
                if (musicInfo != null) {
                    MusicInfoImpl musicInfoImpl = new MusicInfoImpl(musicInfo);
                    mShortVideoInfo.setMusicInfo(musicInfoImpl);
                } else {
                    mShortVideoInfo.setOriginalAudioEnabled(true);
                }
                mShortVideoInfo.setImporedVideo(false);
            }
        }
    }

    public void onMixEdit(Context context, MusicInfo musicInfo, String path, boolean isRecord, float fMixOriginVolume) {
        if (checkInitialized()) {
            if (isPublishing) {
                Log.e(TAG, " onMix ：video is publishing");
            } else {
                //清除单例数据，创建新短视频数据
                mShortVideoInfo = new ShortVideoInfoImpl();
                //设置音乐或原生音频,是否允许原声
                if (musicInfo != null) {
                    MusicInfoImpl musicInfoImpl = new MusicInfoImpl(musicInfo);
                    // The music trim range runs from 0 to the value VirtualVideo.getMediaInfo
                    // returns for path.
                    musicInfoImpl.setTrimRange(0, VirtualVideo.getMediaInfo(path, null));
                    mShortVideoInfo.setMusicInfo(musicInfoImpl);
                } else {
                    mShortVideoInfo.setOriginalAudioEnabled(true);
                }
                // Both branches mark the video as imported. A recorded file becomes the editing
                // path directly, while an uploaded file is added as the session's single clip.
                if (isRecord) {
                    //User record
                    //录制生成视频
                    mShortVideoInfo.setImporedVideo(true);
                    mShortVideoInfo.setEditingVideoPath(path);
                } else {
                    //Upload local video
                    mShortVideoInfo.setImporedVideo(true);
                    mShortVideoInfo.getClipVideos().add(new ClipVideoInfo(path, null, 1.0f, true));
                }
            }
        }
    }

    /**
     * 本地视频导入视频
     *
     * @param context            当前Activity Context
     * @param videoPath          本地视频路径
     * @param shortVideoExtraInfo 短视频扩展信息，为空则不保存
     */
    public void directUpload(Context context, String videoPath, Object shortVideoExtraInfo) {
        // Passes a request code of 0, which takes the plain startActivity branch below.
        directUpload(context, videoPath, shortVideoExtraInfo, 0);
    }

    /**
     * 本地视频导入视频
     *
     * @param context            当前Activity Context
     * @param videoPath          本地视频路径
     * @param shortVideoExtraInfo 短视频扩展信息，为空则不保存
     * @param requestCode        响应结果编码
     */
    public void directUpload(Context context, String videoPath, Object shortVideoExtraInfo, int requestCode) {
        if (checkInitialized()) {
            if (isPublishing) {
                Log.e(TAG, "onCamera: video is publishing");
            } else {
                // The local file becomes the editing path of a new, unsaved session, and the trim
                // screen then handles it.
                mShortVideoInfo = new ShortVideoInfoImpl();
                mShortVideoInfo.setEditingVideoPath(videoPath);
                mShortVideoInfo.setExtraInfo(shortVideoExtraInfo);

                Intent intent = new Intent(context, TrimActivity.class);
                //需要返回数据
                if (requestCode != 0) {
                    setting = new TalraLioImpl.TalraLioSetting(480, 640, 6.0f, 60.0f);
                    intent.putExtra("b_result_data", true);
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    clearEditingShortVideo(context);
                    context.startActivity(intent);
                }
            }
        }
    }

    void onEditVideo(AppCompatActivity activity, int requestCode) {

        //编辑界面
        Intent intent = new Intent(activity, ReleaseActivity.class);
        // The release screen is started before the session is written to the database; both happen
        // in this same call.
        activity.startActivityForResult(intent, requestCode);

        syncToDB();
    }

    /**
     * 是否存在未完成的正在编辑的短视频
     *
     * @param context 当前Activity Context
     * @return true 存在
     */
    public boolean existsEditingShortVideo(Context context) {
        // Returns false when not initialized, and otherwise true only if at least one type-1
        // record exists.
        return checkInitialized() && getLastEditingShortVideoInfo(true) != null;
    }

    /**
     * 清除正在编辑的短视频
     */
    public void clearEditingShortVideo(Context context) {

        if (checkInitialized()) {
            // For each type-1 record, its own delete(true) runs before its row is removed through
            // the DAO.
            List<ShortVideoInfoImpl> editingShortVideoInfos = getShortVideoInfos(1);

            for (ShortVideoInfoImpl videoInfo : editingShortVideoInfos) {
                videoInfo.delete(true);
                getShortVideoInfoDao().delete(videoInfo);
            }
            // The export is cancelled on the shared VirtualVideo, the same object the publish
            // export runs on.
            mVirtualVideo.cancelExport();

            File f = new File(PathUtils.getTempPath());
            if (f != null && f.isDirectory()) {
                // Only files in the temp directory whose names start with "record_" are removed.
                File[] fs = f.listFiles(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String filename) {
                        return filename.startsWith("record_");
                    }
                });
                deleteAll(fs);
            }
        }
    }

    private void deleteAll(File[] fs) {
        // listFiles returns null when the directory cannot be read, so a null or empty array
        // deletes nothing.
        if (fs != null) {

            int len = fs.length;
            if (len > 0) {

                for (int i = 0; i < len; i++) {
                    FileUtils.deleteAll(fs[i]);
                }
            }
        }
    }

    /**
     * 进入混音编辑前，清除临时文件
     */
    public void clearMixTemp() {

        // Removes temp files with the record_, editing_, reverse_, video_thumb_ or temp_edit_item
        // prefixes. Database records are left alone.
        if (checkInitialized()) {
            File f = new File(PathUtils.getTempPath());
            if (f != null && f.isDirectory()) {
                File[] fs = f.listFiles(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String filename) {
                        return filename.startsWith("record_") || filename.startsWith("editing_") || filename.startsWith("reverse_") ||
                                filename.startsWith("video_thumb_") || filename.startsWith("temp_edit_item");
                    }
                });
                deleteAll(fs);
            }
        }
    }

    /**
     * 继续之前的视频编辑
     *
     * @param context              当前Activity Context
     * @param draftShortVideoInfo 继续编辑的草稿短视频信息，如果为空则继续未完成的短视频数据
     */
    public void continueShortVideoEdit(Context context, ShortVideoInfo draftShortVideoInfo) {

        if (checkInitialized()) {
            if (isPublishing) {
                Log.e(TAG, "onCamera: video is publishing");
            } else {
                // Without a draft, the newest type-1 record is resumed. A given draft must be a
                // ShortVideoInfoImpl or the cast throws. If nothing is found, an empty session is
                // used.
                if (draftShortVideoInfo == null)
                    mShortVideoInfo = getLastEditingShortVideoInfo(true);
                else
                    mShortVideoInfo = (ShortVideoInfoImpl) draftShortVideoInfo;
                if (mShortVideoInfo == null)
                    mShortVideoInfo = new ShortVideoInfoImpl();
                Intent intent;
                // AppConfiguration.lastIsRecorder picks the screen to reopen: the recorder when
                // true, otherwise the release screen.
                if (AppConfiguration.lastIsRecorder())
                    intent = new Intent(context, RecorderActivity.class);
                else
                    intent = new Intent(context, ReleaseActivity.class);
                context.startActivity(intent);
            }
        }
    }


    /**
     * 获取所有草稿箱表短视频列表
     *
     * @param context 当前Activity Context
     * @return 草稿箱所有的短视频信息
     */
    public List<ShortVideoInfo> getDraftShortVideoInfos(Context context) {

        // Always returns a new list: empty when not initialized, otherwise every type-2 record
        // with the most recently modified first.
        List<ShortVideoInfo> lstResult;

        if (!checkInitialized()) {
            lstResult = new ArrayList<>();
        } else {
            List<ShortVideoInfoImpl> lstShortVideoInfos = getShortVideoInfos(2);

            lstResult = new ArrayList<>();

            for (ShortVideoInfoImpl shortVideoInfoImpl : lstShortVideoInfos) {
                lstResult.add(shortVideoInfoImpl);
            }

        }

        return lstResult;
    }

    /**
     * 发布视频
     *
     * @param context
     */
    void publishVideo(final Context context) {
        // Only posts the work; isPublishing stays false until the export itself reports its start.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                doPublishVideo(context);
            }
        });
    }

    /**
     * 开始发布视频
     *
     * @param context
     */
    private void doPublishVideo(final Context context) {
        // Order matters. The output path is chosen from the gallery flag, and the session is saved
        // as a draft without deleting temp files because the export still reads them. Then
        // onExportStart is sent, and the shared timeline is rebuilt without a view.
        if (mPublishFragment != null)
            mPublishFragment = null;

        mPublishVideoPath = PathUtils.getMp4FileNameForSdcard(mShortVideoInfo.getSaveToGallery());

        saveEditingVideoToDraft(context, false);
        mAPICallback.onExportStart(mShortVideoInfo);

        try {
            loadAllMedia(null);
        } catch (Exception ex) {
            LogUtil.e("Export failed,result:" + ex.getMessage());
            ex.printStackTrace();
            mAPICallback.onExportEnd(null, false);

            mPublishVideoPath = null;
            mShortVideoInfo = null;
            return;
        }

        // Size, frame rate and publish bit rate come from the global setting. With the defaults
        // this is 544x960 at 24 fps and 5,000,000 bit/s.
        VideoConfig vcPublish = new VideoConfig();
        vcPublish.setVideoSize(setting.videoWidth, setting.videoHeight);
        vcPublish.setVideoFrameRate(setting.videoFrameRate);
        vcPublish.setVideoEncodingBitRate(setting.videoPublishBitrate);
        vcPublish.setOptimizeForNet(true);

        // The recorded aspect ratio is width over height: 544 / 960 ≈ 0.567 with the defaults.
        // Imported videos use 0 and the first clip's size instead. With no clips, as when
        // onMixEdit stores a recorded path, the size becomes 720x0.
        float aspectRatio = (float) setting.videoWidth / (float) setting.videoHeight;
        if (mShortVideoInfo.isImportedVideo()) {
            aspectRatio = 0f;
            int nVideoWidth = 720;
            int nVideoHeight = 0;
            if (mShortVideoInfo.getClipVideos().size() > 0) {
                nVideoWidth = mShortVideoInfo.getClipVideos().get(0).getVideoWidth();
                nVideoHeight = mShortVideoInfo.getClipVideos().get(0).getVideoHeight();
            }
            vcPublish.setVideoSize(nVideoWidth, nVideoHeight);
        }
        vcPublish.setAspectRatio(aspectRatio);
        vcPublish.setKeyFrameTime(2);

        // Added only for a non-empty path. It is added after loadAllMedia's reset and lasts from 0
        // to the setting's maximum duration.
        if (watermarkPath != null && !watermarkPath.isEmpty()) {
            Watermark watermark = new Watermark(watermarkPath);
            watermark.setShowRect(watermarkShowRectF);
            watermark.setStartTime(0);
            watermark.setEndTime(setting.maxVideoDuration);
            mVirtualVideo.addWatermark(watermark);
        }

        mVirtualVideo.export(context, mPublishVideoPath, vcPublish,
                new ExportListener() {

                    @Override
                    public void onExportStart() {
                        isPublishing = true;
                    }

                    @Override
                    public boolean onExporting(int nProgress, int nMax) {
                        // Progress is forwarded to the API callback, and true is always returned
                        // to the engine.
                        mAPICallback.onExporting(nProgress, nMax);
                        return true;
                    }

                    @Override
                    public void onExportEnd(int nResult) {

                        isPublishing = false;

                        // Results at or above RESULT_SUCCESS count as success. The path is copied
                        // into saveGalleryPath because mPublishVideoPath is cleared right after
                        // the callback, before the pooled insert may run.
                        if (nResult >= VirtualVideo.RESULT_SUCCESS) {

                            if (mShortVideoInfo.getSaveToGallery()) {
                                final String saveGalleryPath = mPublishVideoPath;
                                ThreadPoolUtils.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        insertToGallery(context, saveGalleryPath);
                                    }
                                });
                                // The session is dropped on success, whether or not the video goes
                                // to the gallery. Session-based getters then need a new session.
                                mShortVideoInfo = null;
                            } else {
                                mShortVideoInfo = null;
                            }
                            // The callback gets the final path before the field is cleared.
                            mAPICallback.onExportEnd(mPublishVideoPath, true);
                            mPublishVideoPath = null;
                        } else {
                            LogUtil.e("Export failed,result:" + nResult);
                            mAPICallback.onExportEnd(null, false);

                            mPublishVideoPath = null;
                            mShortVideoInfo = null;
                        }
                    }
                });
    }

    public void exportEdit(VirtualVideo mVirtualVideo, Context context, String savePath, VideoConfig vcExport, final ExportListener listener) {
        // Forwards each event to listener when it is non-null. onExporting always returns true,
        // whatever the listener returns.
        mVirtualVideo.export(context, savePath, vcExport, new ExportListener() {
            @Override
            public void onExportStart() {
                if (listener != null) {
                    listener.onExportStart();
                }
            }

            @Override
            public boolean onExporting(int progress, int max) {
                if (listener != null) {
                    listener.onExporting(progress, max);
                }
                return true;
            }

            @Override
            public void onExportEnd(int result) {
                if (listener != null) {
                    listener.onExportEnd(result);
                }
            }
        });
    }

    /**
     * 设置水印
     *
     * @param mWatermarkPath    水印路径
     * @param mWatermarkShowRectF 水印显示位置百分比
     */
    public void setWatermark(String mWatermarkPath, RectF mWatermarkShowRectF) {
        // Stored statically, so every later publish uses this watermark. An empty or null path
        // turns it off.
        watermarkPath = mWatermarkPath;
        watermarkShowRectF = mWatermarkShowRectF;
    }

    /**
     * 保存视频至相册
     *
     * @param videoPath 视频路径
     */
    private void insertToGallery(Context context, String videoPath) {
        try {
            // Width, height and duration are read from the exported file and inserted into
            // MediaStore's external video table. If metadata is missing, parseInt throws, the
            // inner catch skips the insert, and the retriever is still released.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoPath);

                int width = Integer.parseInt(retriever
                        .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                int height = Integer.parseInt(retriever
                        .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                int duration = Integer.parseInt(retriever
                        .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));


                ContentValues videoValues = new ContentValues();
                // replaceFirst takes a regex, so "." matches any character. For "clip_01.mp4" the
                // uppercased "CLIP_01.MP4" becomes the title "CLIP_01".
                videoValues.put(MediaStore.Video.Media.TITLE, new File(videoPath).getName().toUpperCase().replaceFirst
                        (".MP4", ""));
                videoValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                videoValues.put(MediaStore.Video.Media.DATA, videoPath);
                videoValues.put(MediaStore.Video.Media.ARTIST, "");
                videoValues.put(MediaStore.Video.Media.DATE_TAKEN, String.valueOf(System.currentTimeMillis()));
                videoValues.put(MediaStore.Video.Media.DESCRIPTION, "");
                videoValues.put(MediaStore.Video.Media.DURATION, duration);
                videoValues.put(MediaStore.Video.Media.WIDTH, width);
                videoValues.put(MediaStore.Video.Media.HEIGHT, height);
                context.getContentResolver().insert(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoValues);

            } catch (Exception e) {
            } finally {
                retriever.release();
            }
        } catch (Throwable throwable) {
            // Anything thrown outside the inner try, such as from release, is rethrown without a
            // checked-exception declaration.
            throw rethrow(throwable);
        }

    }

    /**
     * 保存正在编辑的短视频信息至草稿
     *
     * @param context 当前Activity Context
     */
    void saveEditingVideoToDraft(Context context) {
        // This overload also deletes the session's temp files; doPublishVideo uses the private
        // overload to keep them.
        saveEditingVideoToDraft(context, true);
    }

    /**
     * 保存正在编辑的短视频信息至草稿
     *
     * @param context         当前Activity Context
     * @param cleanTempFiles 是否清除临时文件
     */
    private void saveEditingVideoToDraft(Context context, boolean cleanTempFiles) {

        // A record not yet of type 2 is moved to the draft. Temp files are then deleted, or else a
        // single clip's file becomes the editing path. Type-2 records only get a new modify time
        // before the insert-or-replace.
        if (mPublishFragment != null)
            mPublishFragment = null;

        if (mShortVideoInfo.getVideoInfoType() != 2) {
            mShortVideoInfo.moveToDraft();

            if (cleanTempFiles) {
                mShortVideoInfo.deleteTempFiles();
            } else if (mShortVideoInfo.getClipVideos().size() == 1) {
                // getClipVideos reads the same session list, so this is the one clip counted just
                // above.
                ClipVideoInfo clipVideoInfo = getClipVideos().get(0);
                mShortVideoInfo.setEditingVideoPath(clipVideoInfo.getVideoPath());
            }
        }
        mShortVideoInfo.refreshModifyTime();
        getShortVideoInfoDao().insertOrReplace(mShortVideoInfo);
    }

    /**
     * 启动音乐选择界面
     *
     * @param activity    当前界面
     * @param requestCode 音乐选择界面的响应Code
     */
    public void onChangeMusic(Activity activity, int requestCode) {
        // Delegates to the callback set in initialize; before initialize the callback is null.
        mAPICallback.onChangeMusic(activity, requestCode);
    }

    /**
     * 同步至短视频信息至数据库
     */
    public void syncToDB() {
        // The modify time is refreshed first because the "last editing" and draft queries sort by
        // it, newest first.
        mShortVideoInfo.refreshModifyTime();
        getShortVideoInfoDao().insertOrReplace(mShortVideoInfo);
    }

    /**
     * 删除短视频数据
     *
     * @param shortVideoInfo 短视频信息
     */
    public void deleteShortVideoInfo(ShortVideoInfoImpl shortVideoInfo) {
        // Only the database row is removed; the in-memory session and its files stay.
        getShortVideoInfoDao().delete(shortVideoInfo);
    }

    /**
     * 倒序播放
     *
     * @param context 当前Activity Context
     * @param listener         合并监听
     */
    public boolean onReverse(Context context, ClipVideoJoinListener listener) {
        boolean result = true;
        // The condition holds for exactly one clip. That clip's file becomes the editing path, and
        // its reversal starts in the background. onJoinPost(true) fires at once, before the
        // reversal ends. With zero or two or more clips, false is returned and nothing runs.
        if (getClipVideos().size() <= 1 && getClipVideos().size() > 0) {
            ClipVideoInfo clipVideoInfo = getClipVideos().get(0);
            mShortVideoInfo.setEditingVideoPath(clipVideoInfo.getVideoPath());
            reverseVideo(context, mShortVideoInfo.getEditingVideoPath(), clipVideoInfo.isSupportFastReverse());

            // 倒序只有单个视频不需要合并
            if (listener != null) {
                listener.onJoinPost(true);
            }
        } else {
            result = false;
        }
        return result;
    }

    public void joinAndReverse(final Context context, final ClipVideoJoinListener listener) {

        // Runs only when onReverse returned false, that is for zero or several clips. The clips
        // are first joined into one file, which is then reversed.
        if (!onReverse(context, listener)) {
            ThreadPoolUtils.executeEx(new ThreadPoolUtils.ThreadPoolRunnable() {

                private String editingVideoPath;
                private ArrayList<MediaObject> mediaObjects;

                @Override
                public void onBackground() {
                    //合并视频
                    editingVideoPath = PathUtils.getTempFileNameForSdcard(TEMP_EDIT,
                            "mp4");
                    mediaObjects = new ArrayList<>();
                    for (ClipVideoInfo clipVideoInfo : getClipVideos()) {
                        try {
                            mediaObjects.add(new MediaObject(clipVideoInfo.getVideoPath()));
                        } catch (InvalidArgumentException e) {
                        }
                    }
                }

                @Override
                public void onEnd() {
                    // fastSave joins the collected media into editingVideoPath. Here listener is
                    // called without a null check, unlike in onReverse.
                    ExportUtils.fastSave(context, mediaObjects, editingVideoPath, new ExportListener() {
                        @Override
                        public void onExportStart() {
                            listener.onJoinStart();
                        }

                        @Override
                        public boolean onExporting(int progress, int max) {
                            listener.onJoining(progress, max);
                            return true;
                        }

                        @Override
                        public void onExportEnd(int result) {
                            // After a successful join, the joined file becomes the editing path.
                            // Fast reversal is used only if every clip supports it: three clips
                            // with one that does not fall back to the re-encoding reverse.
                            Boolean success = result >= VirtualVideo.RESULT_SUCCESS;

                            if (success) {
                                mShortVideoInfo.setEditingVideoPath(editingVideoPath);
                                boolean fastReverse = true;

                                for (ClipVideoInfo clipVideoInfo : getClipVideos()) {
                                    if (!clipVideoInfo.isSupportFastReverse()) {
                                        fastReverse = false;
                                        break;
                                    }
                                }

                                reverseVideo(context, mShortVideoInfo.getEditingVideoPath(), fastReverse);
                            }
                            // 倒序只有单个视频时不会跑这里
                            listener.onJoinPost(success);
                        }
                    });

                }
            });
        }
    }

    private void reverseVideo(Context context, String editingVideoPath, boolean fast) {

        // The reversed copy goes to a new temp file with the "reverse" prefix.
        final String reverseVideoPath = PathUtils.getTempFileNameForSdcard("reverse",
                "mp4");


        ExportListener reverseListener = new ExportListener() {

            @Override
            public void onExportStart() {

            }

            @Override
            public boolean onExporting(int nProgress, int nMax) {
                return true;
            }

            @Override
            public void onExportEnd(int nResult) {
                // On success with a live session, the reversed path is stored and the reverse
                // listener is told once, then cleared. Otherwise the output file is deleted,
                // including when the session was dropped during the reversal.
                if (nResult >= VirtualVideo.RESULT_SUCCESS && mShortVideoInfo != null) {
                    mShortVideoInfo.setEditingReverseVideoPath(reverseVideoPath);

                    if (onReverseListener != null) {
                        onReverseListener.onReverseSuccessed();
                        onReverseListener = null;
                    }
                } else {
                    FileUtils.deleteAll(reverseVideoPath);
                }
            }
        };

        // The fast path passes no config. The other path fills reverseConfig from the source
        // through getMediaInfo, keeps its size and frame rate, turns off hardware decoding and
        // encoding, and sets the aspect ratio to 0.
        if (fast) {
            ExportUtils.fastReverseSave(context, editingVideoPath, reverseVideoPath,
                    reverseListener);
        } else {
            VideoConfig reverseConfig = new VideoConfig();
            VirtualVideo.getMediaInfo(editingVideoPath, reverseConfig);
            reverseConfig.setVideoSize(reverseConfig.getVideoWidth(), reverseConfig.getVideoHeight());
            reverseConfig.enableHWDecoder(false);
            reverseConfig.enableHWEncoder(false);
            reverseConfig.setVideoFrameRate(reverseConfig.getVideoFrameRate());
            reverseConfig.setAspectRatio(0);

            ExportUtils.reverseSave(context, editingVideoPath, reverseVideoPath, reverseConfig, reverseListener);
        }
    }

    /**
     * One-shot listener: reverseVideo notifies it on the first successful reversal and then sets
     * it to null, so it must be set again for the next reversal.
     */
    private EffectFragment.OnReverseListener onReverseListener;

    public void setOnReverseListener(EffectFragment.OnReverseListener l) {
        onReverseListener = l;
    }

    /**
     * 获取合成后的分段视频文件名
     */
    String getRecordMp4FileName() {
        // The file name comes from PathUtils and the current session's base path, so a session is
        // needed.
        return PathUtils.getRecordMp4FileName(mShortVideoInfo.getBasePath());
    }

    /**
     * 获取合成后的分段音频文件名
     */
    String getRecordM4aFileName() {
        return PathUtils.getRecordM4aFileName(mShortVideoInfo.getBasePath());
    }

    /**
     * Callbacks for the join step of onReverse and joinAndReverse. Start and progress come only
     * from a real join; onJoinPost comes in both cases.
     */
    public interface ClipVideoJoinListener {
        /**
         * 合并开始
         */
        void onJoinStart();

        /**
         * 合并进度
         *
         * @param progress 进度
         * @param max      最大进度
         */
        void onJoining(int progress, int max);

        /**
         * 合并结束
         *
         * @param success true成功 false失败
         */
        void onJoinPost(boolean success);
    }

    /**
     * API配置类
     */
    public static class TalraLioSetting {
        //视频宽度
        public final int videoWidth;
        //视频高度
        public final int videoHeight;
        //视频录制码率
        public final int videoRecordBitrate;
        //视频发布码率
        public final int videoPublishBitrate;
        //视频帧频
        public final int videoFrameRate;
        //最短视频时长
        public final float minVideoDuration;
        //最长视频时长
        public final float maxVideoDuration;

        public TalraLioSetting(float minVideoDuration, float maxVideoDuration) {
            // Defaults: 544x960, 8,000,000 bit/s for recording, 5,000,000 for publishing, 24 fps.
            // All fields are final, so settings change only by replacing the static setting
            // object.
            this(544, 960, 8 * 1000 * 1000, 5 * 1000 * 1000, 24, minVideoDuration,
                    maxVideoDuration);
        }

        public TalraLioSetting(int videoWidth, int videoHeight, float minVideoDuration, float maxVideoDuration) {
            // Same as the default apart from the given size and a 6,000,000 bit/s recording rate.
            this(videoWidth, videoHeight, 6 * 1000 * 1000, 5 * 1000 * 1000, 24, minVideoDuration,
                    maxVideoDuration);
        }

        TalraLioSetting(int videoWidth, int videoHeight,
                       int videoRecordBitrate,
                       int videoPublishBitrate, int videoFrameRate,
                       float minVideoDuration, float maxVideoDuration) {
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            this.videoRecordBitrate = videoRecordBitrate;
            this.videoPublishBitrate = videoPublishBitrate;
            this.videoFrameRate = videoFrameRate;
            this.minVideoDuration = minVideoDuration;
            this.maxVideoDuration = maxVideoDuration;
        }

    }

    public void updateMusic(VirtualVideoView virtualVideoView) {
        try {
            // Playback is paused around the change and resumed only if it was playing. If adding
            // music throws InvalidArgumentException, the view stays paused.
            boolean isPlaying = virtualVideoView.isPlaying();
            if (isPlaying) {
                virtualVideoView.pause();
            }

            // Music is cleared and then rebuilt from the session with the same rules as
            // loadAllMedia, then pushed to the view.
            mVirtualVideo.clearMusic();
            addMusicResource();
            mVirtualVideo.updateMusic(virtualVideoView);

            if (isPlaying) {
                virtualVideoView.start();
            }

        } catch (InvalidArgumentException e) {
            e.printStackTrace();
        }
    }

    public void updateEffects(VirtualVideoView virtualVideoView) {
        try {
            // 清除所有特效
            for (int effectOrinal = EffectType.TREMBLE.ordinal(); effectOrinal <= EffectType.SPOTLIGHT.ordinal(); effectOrinal++) {
                mVirtualVideo.clearEffect(EffectType.values()[effectOrinal]);
            }

            // 重设特效
            for (EffectInfo effectInfo : mShortVideoInfo.getEffectInfos()) {
                // Only session effects in the same ordinal range are added back, each passing its
                // EffectInfo as the last argument.
                if (effectInfo.getEffectType().ordinal() >= EffectType.TREMBLE.ordinal() && effectInfo.getEffectType().ordinal() <= EffectType.SPOTLIGHT.ordinal()) {
                    mVirtualVideo.addEffect(effectInfo.getEffectType(), effectInfo.getStartTime(), effectInfo.getEndTime(), effectInfo);
                }
            }

            // 更新播放器
            boolean isPlaying = virtualVideoView.isPlaying();
            if (isPlaying) {
                virtualVideoView.pause();
            }

            mVirtualVideo.updateEffects(virtualVideoView);

            if (isPlaying) {
                virtualVideoView.start();
            }

        } catch (InvalidArgumentException e) {
            e.printStackTrace();
        }
    }

    public void loadAllMedia(VirtualVideo virtualVideo, VirtualVideoView virtualVideoView, Context context) throws InvalidArgumentException {
        // Both view and timeline are reset first, so every call rebuilds scenes, audio, effects
        // and filter from the session alone.
        if (virtualVideoView != null) virtualVideoView.reset();
        virtualVideo.reset();

        boolean setReverseVideoPath = false;
        // Only the first REVERSE effect is used, because the loop breaks on it even when the
        // reversed file is missing. Splitting needs a non-empty reversed path whose file exists.
        for (EffectInfo effectInfo : mShortVideoInfo.getEffectInfos()) {
            if (effectInfo.getEffectType() == EffectType.REVERSE) {//倒序特效
                if (!TextUtils.isEmpty(mShortVideoInfo.getEditingReverseVideoPath())
                        && new File(mShortVideoInfo.getEditingReverseVideoPath()).exists()) {
                    setReverseVideoPath = true;
                    MediaObject mo;
                    Scene scene;
                    //分三段播放  正向-倒序-正向
                    if (effectInfo.getStartTime() > 0) {
                        scene = VirtualVideo.createScene();
                        mo = scene.addMedia(mShortVideoInfo.getEditingVideoPath());
                        ////视频正向播放裁剪
                        mo.setTimeRange(0, effectInfo.getStartTime());
                        // The forward pieces have mix factor 0 and the reversed piece 100, so
                        // original sound comes only from the reversed segment.
                        mo.setMixFactor(0);
                        virtualVideo.addScene(scene);
                    }

                    if (effectInfo.getEndTime() > effectInfo.getStartTime()) {
                        scene = VirtualVideo.createScene();
                        mo = scene.addMedia(mShortVideoInfo.getEditingReverseVideoPath());
                        //视频反向
                        mo.setTimeRange(getShortVideoDuration() - effectInfo.getEndTime(), getShortVideoDuration() - effectInfo.getStartTime());
                        mo.setMixFactor(100);
                        virtualVideo.addScene(scene);
                    }

                    if (effectInfo.getEndTime() < getShortVideoDuration()) {
                        scene = VirtualVideo.createScene();
                        mo = scene.addMedia(mShortVideoInfo.getEditingVideoPath());
                        //正向播放
                        mo.setTimeRange(effectInfo.getEndTime(), getShortVideoDuration());
                        mo.setMixFactor(0);
                        virtualVideo.addScene(scene);
                    }
                }
                break;
            }
        }


        // Without a reverse split, the timeline is one scene over the editing video with time
        // range (0, 0) and the session's original mix factor.
        if (!setReverseVideoPath) {
            Scene scene = VirtualVideo.createScene();
            MediaObject mo = scene.addMedia(mShortVideoInfo.getEditingVideoPath());
            mo.setTimeRange(0, 0);
            mo.setMixFactor(mShortVideoInfo.getOriginalMixFactor());
            virtualVideo.addScene(scene);
        }

        if (bExprotOriginalAudio) {
            addMusicResource(virtualVideo);
        }

        // A REPEAT effect also gets the reversed file's path when that file exists. Every other
        // effect, REVERSE included, is added with just its type, start and end.
        for (EffectInfo effectInfo : mShortVideoInfo.getEffectInfos()) {
            if (effectInfo.getEffectType() == EffectType.REPEAT) {//重复特效
                if (!TextUtils.isEmpty(mShortVideoInfo.getEditingReverseVideoPath())
                        && new File(mShortVideoInfo.getEditingReverseVideoPath()).exists()) {
                    virtualVideo.addEffect(effectInfo.getEffectType(), effectInfo.getStartTime(), effectInfo.getEndTime(), mShortVideoInfo.getEditingReverseVideoPath());
                    continue;
                }
            }
            virtualVideo.addEffect(effectInfo.getEffectType(), effectInfo.getStartTime(), effectInfo.getEndTime());
        }

        // Reapplies the session's filter; changeFilter also writes the same value back to the
        // session.
        changeFilter(mShortVideoInfo.getFilterType(), virtualVideo);

        try {
            // A context means an export build, used by doPublishVideo. Without one the timeline is
            // built into the view, which may be null. An InvalidStateException from build is
            // caught here and not passed on.
            if (context != null) {
                virtualVideo.build(context);
            } else {
                virtualVideo.build(virtualVideoView);
            }
        } catch (InvalidStateException ex) {
            //无特殊原因不会跳到这里
        }
    }

    public void loadAllMedia(VirtualVideoView virtualVideoView) throws InvalidArgumentException {
        // Rebuilds the shared timeline for a view. doPublishVideo passes null before exporting.
        loadAllMedia(mVirtualVideo, virtualVideoView, null);
    }

    public void exportOriginalAudio(boolean export) {
        bExprotOriginalAudio = export;
    }

    private void addMusicResource() throws InvalidArgumentException {
        addMusicResource(mVirtualVideo);
    }

    /**
     * 原音和音效
     *
     * @throws InvalidArgumentException
     */
    private void addMusicResource(VirtualVideo virtualVideo) throws InvalidArgumentException {
        if (mShortVideoInfo.getOriginalAudioEnabled()) {
            // The timeline advances for every clip, but only clips with an audio path add music.
            // Example: clips of 2s with audio, 3s without, and 4s with audio are placed at 0–2
            // and 5–9.
            float fTimelineTmp = 0;
            for (ClipVideoInfo clipVideoInfo : mShortVideoInfo.getClipVideos()) {
                if (!TextUtils.isEmpty(clipVideoInfo.getAudioPath())) {
                    virtualVideo.addMusic(clipVideoInfo.getAudioPath(), fTimelineTmp, fTimelineTmp + clipVideoInfo.getDuration(), mShortVideoInfo.getOriginalMixFactor(), clipVideoInfo.getSpeed(), true);
                }
                fTimelineTmp += clipVideoInfo.getDuration();
            }
        }
        // Music is added on top of clip audio whenever the local music file exists, using its trim
        // start and end and the session's music mix factor.
        if (existsMusic(true)) {
            MusicInfoImpl musicInfo = getMusicInfo();
            virtualVideo.addMusic(musicInfo.getMusicPath(), musicInfo.getTrimStart(), musicInfo.getTrimEnd(), mShortVideoInfo.getMusicMixFactor());
        }
    }

    /**
     * 设置原声音量
     *
     * @param originalMixFactor 原声音
     */
    public void setOriginalMixFactor(int originalMixFactor) {
        // Written to both the live timeline and the session, so a later loadAllMedia rebuild keeps
        // the volume.
        mVirtualVideo.setOriginalMixFactor(originalMixFactor);
        mShortVideoInfo.setOriginalMixFactor(originalMixFactor);
    }

    /**
     * 设置音乐音量
     *
     * @param musicMixFactor 音量
     */
    public void setMusicMixFactor(int musicMixFactor) {
        mVirtualVideo.setMusicMixFactor(musicMixFactor);
        mShortVideoInfo.setMusicMixFactor(musicMixFactor);
    }

    public void changeFilter(int filterType) {
        changeFilter(filterType, mVirtualVideo);
    }

    /**
     * 滤镜
     */
    public void changeFilter(int filterType, VirtualVideo virtualVideo) {
        // The session is updated before the timeline, so the saved filter matches what
        // loadAllMedia applies next time.
        mShortVideoInfo.setFilterType(filterType);
        virtualVideo.changeFilter(filterType);
    }

    /**
     * 加载短视频数据
     */
    private void loadShortVideoInfo(Context context) {
        // 获取短视频数据数据库引用
        TalraLioOpenHelper videoInfoHelper = new TalraLioOpenHelper(context, "short_video_info");
        // Opens the database through TalraLioOpenHelper and keeps only the DAO. The loaded record
        // can be of any type, so it may be a draft.
        SQLiteDatabase db = videoInfoHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession dBDaoSession = daoMaster.newSession();
        mShortVideoInfoDao = dBDaoSession.getShortVideoInfoImplDao();
        // 获取上次编辑的短视频数据
        mShortVideoInfo = getLastEditingShortVideoInfo(false);
    }

    /**
     * 获取短视频数据库Dao
     *
     * @return 短视频数据库Dao
     */
    private ShortVideoInfoImplDao getShortVideoInfoDao() {
        // Before initialize has loaded the database this throws IllegalArgumentException rather
        // than returning null.
        if (mShortVideoInfoDao == null) {
            throw new IllegalArgumentException("Short video info database not be initialized.");
        }
        return mShortVideoInfoDao;
    }

    /**
     * 获取上次编辑的短视频数据
     *
     * @return 上次编辑的短视频数据
     */
    private ShortVideoInfoImpl getLastEditingShortVideoInfo(boolean onlyNormal) {
        // With onlyNormal, only type-1 records match. The newest by ModifyTime is returned, or
        // null when none exist.
        QueryBuilder<ShortVideoInfoImpl> queryBuilder = getShortVideoInfoDao().queryBuilder();
        if (onlyNormal)
            queryBuilder.where(ShortVideoInfoImplDao.Properties.VideoInfoType.eq((byte) 1));
        List<ShortVideoInfoImpl> lstShortVideoInfos = queryBuilder.orderDesc(ShortVideoInfoImplDao.Properties.ModifyTime).limit(1).list();
        return lstShortVideoInfos.size() > 0 ? lstShortVideoInfos.get(0) : null;
    }

    /**
     * 获取指定类型的短视频数据列表
     *
     * @param videoInfoType 短视频类型
     * @return 指定类型的短视频数据
     */
    private List<ShortVideoInfoImpl> getShortVideoInfos(int videoInfoType) {
        QueryBuilder<ShortVideoInfoImpl> queryBuilder = getShortVideoInfoDao().queryBuilder();
        queryBuilder.where(ShortVideoInfoImplDao.Properties.VideoInfoType.eq(videoInfoType));
        // Every record of the given type, newest modify time first.
        return queryBuilder.orderDesc(ShortVideoInfoImplDao.Properties.ModifyTime).list();
    }

    private boolean checkInitialized() {
        boolean result;

        // Logs an error each time it is called before initialize has succeeded.
        if (!isInitialized()) {
            LogUtil.e(TAG + " not initialized!");
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 不声明受检异常地重新抛出任意异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes the cast unchecked, so any Throwable is thrown as is without being
        // declared. The RuntimeException return type lets callers write "throw rethrow(t)" so the
        // compiler sees the statement end.
        throw (T) thrown;
    }

}
