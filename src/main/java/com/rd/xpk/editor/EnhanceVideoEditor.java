/*
 * Drives a native video engine: media objects sit in an id-indexed list mirrored to native, an
 * output size is derived from their aspect ratios, and the engine is prepared for preview or
 * export. Native callbacks enter through postEventFromNative, which answers image decodes, media
 * probes, custom drawing and particle lookups at once, and queues other events on a looper-bound
 * handler for the listeners. Export runs under a wake lock, or a screen-off cancel as fallback,
 * with progress polled every 100 ms. Static helpers probe files, build media objects and keep
 * shared registries of shader filters, which are pushed into each new editor.
 */
package com.rd.xpk.editor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.SparseArray;

import com.rd.vecore.graphics.Canvas;
import com.rd.vecore.graphics.PorterDuff;
import com.rd.vecore.graphics.RenderNode;
import com.rd.xpk.editor.modal.AudioObject;
import com.rd.xpk.editor.modal.ConfigResult;
import com.rd.xpk.editor.modal.CustomDrawM;
import com.rd.xpk.editor.modal.EditableMedia;
import com.rd.xpk.editor.modal.Filter;
import com.rd.xpk.editor.modal.ImageObject;
import com.rd.xpk.editor.modal.M;
import com.rd.xpk.editor.modal.MGroup;
import com.rd.xpk.editor.modal.MediaConfig;
import com.rd.xpk.editor.modal.OutputRectangle;
import com.rd.xpk.editor.modal.ParticleEffect;
import com.rd.xpk.editor.modal.SEO;
import com.rd.xpk.editor.modal.VideoObject;
import com.rd.xpk.editor.modal.VisualM;
import com.rd.xpk.editor.utils.EditorLibrary;
import com.rd.xpk.editor.utils.EditorLog;
import com.rd.xpk.editor.utils.EditorUtils;
import com.rd.xpk.shader.ShaderFilter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 视频编辑器。
 */
public final class EnhanceVideoEditor implements PlaybackView {
    static {
        // Runs when the class initializes, before any native method below can be called, so every
        // instance and static helper can rely on the library being loaded.
        EditorLibrary.loadLibrary();
    }

    public final static int MEDIA_INFO_GET_VIDEO_HIGHTLIGHTS = 201;
    public final static int MEDIA_INFO_RESTART_WHILE_AUTO_REPEAT = 202;
    public final static int RESULT_CORE_API_CALL_FAILED = -7;
    public final static int RESULT_CORE_ERROR_DECODE_AUDIO = -267;
    public final static int RESULT_CORE_ERROR_DECODE_VIDEO = -266;
    public final static int RESULT_CORE_ERROR_ENCODE_AUDIO = -265;
    public final static int RESULT_CORE_ERROR_ENCODE_VIDEO = -264;
    public final static int RESULT_CORE_ERROR_LOAD_IMAGE = -274;
    public final static int RESULT_CORE_ERROR_LOAD_VIDEO = -275;
    public final static int RESULT_CORE_ERROR_LOW_DISK = -281;
    public final static int RESULT_CORE_ERROR_OPEN_AUDIO_DECODER = -263;
    public final static int RESULT_CORE_ERROR_OPEN_AUDIO_ENCODER = -261;
    public final static int RESULT_CORE_ERROR_OPEN_VIDEO_DECODER = -262;
    public final static int RESULT_CORE_ERROR_OPEN_VIDEO_ENCODER = -260;
    public final static int RESULT_CORE_ERROR_UNKNOWN = -257;
    public final static int RESULT_SUCCESS = 0;
    public final static int RESULT_INVALID_PARAM = -4;
    public final static int RESULT_SAVE_CANCEL = -8;
    public final static int RESULT_SUCCESS_AND_ALL_KEY_FRAMES = 2;
    /**
     * Static registries shared by every editor in the process. Each new editor pushes their
     * contents to its native instance in the constructor, so a filter registered later reaches an
     * existing editor only through registerCustomFilter.
     */
    private static SparseArray<ShaderFilter> globalFilters = new SparseArray<ShaderFilter>();
    // 通过配置文件注册的滤镜
    private static SparseArray<ShaderFilter> fileFilters = new SparseArray<ShaderFilter>();
    private Context context;
    /**
     * Java mirror of the media handed to native. addDataSource, updateDataSourceInternal and reset
     * keep it in step with the native calls, and native requests for custom-draw or particle
     * objects are resolved here by id.
     */
    private DataSourceList dataSources;
    /**
     * Recorded into by drawCustomDraw, handed to native_setup in initEventHandler, and destroyed
     * in release.
     */
    private RenderNode rootNode;
    /**
     * 输出视频最大边长。
     */
    private int maximumWH = 640;
    /**
     * Ratio last chosen by updateOutputSize. Export and prepare pass this field to
     * native_setSaveParam, not their own aspect parameter.
     */
    private double outputAspect;
    /**
     * Held while an export runs. If acquiring it throws, screenOffReceiver is registered instead
     * so that turning the screen off cancels the save. Either one is dropped when the end-of-save
     * event arrives or in release.
     */
    private PowerManager.WakeLock wakeLock;
    private BroadcastReceiver screenOffReceiver = null;

    /**
     * Null when neither the constructing thread nor the main thread has a looper; queued native
     * events are then dropped.
     */
    private EventHandler eventHandler;
    // Editing properties
    private PreparedListener preparedListener;
    private CompletionListener completionListener;
    private VideoSizeListener videoSizeListener;
    private SaveListener saveListener;
    private ErrorListener errorListener;
    private InfoListener infoListener;
    /**
     * These defaults hold only until updateOutputSize runs during prepare or save; getWidth and
     * getHeight report the current values.
     */
    private int width = 640;
    private int height = 360;
    private int backgroundColor = 0xFF000000;
    /**
     * Read only by prepare when exporting, where it adds flag 2 to the value passed to
     * native_prepare.
     */
    private boolean snapshotExMode;
    /**
     * True once native has entered snapshot mode in getSnapshot, and false again after
     * resetSnapshot succeeds.
     */
    private boolean snapshotTaken = false;
    /**
     * Created lazily by ensureDecodeBuffers and reused by every decode request, which is why the
     * decode methods are synchronized. decodedBitmap holds the last full decode and is recycled
     * before the next one and in release.
     */
    private BitmapFactory.Options decodeOptions;
    private Rect boundsRect;
    private Rect decodeRect;
    private Bitmap decodedBitmap;
    /**
     * 当前噪声处理级别
     */
    private int audioNsLevel = -1;
    /**
     * Reused by every probeMediaInfo call, so that method is synchronized.
     */
    private MediaConfig probeConfig = new MediaConfig();
    /**
     * Zero means no native instance is attached; release then skips native_release and
     * EventHandler drops its messages.
     */
    private long m_lNativeContext; //原生上下文，由原生层按名称访问
    /**
     * Set only by native request 501 and used as the recording size in drawCustomDraw; both stay
     * zero until that request arrives.
     */
    private int renderWidth;
    private int renderHeight;

    /**
     * Rejects a null context, then builds the list and root node before initEventHandler, because
     * native_setup receives the root node. registerAllFilters runs last so that filters have a
     * native instance to go to.
     */
    public EnhanceVideoEditor(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context is null");
        }

        this.context = context;
        dataSources = new DataSourceList();
        rootNode = RenderNode.create("Root", null);

        // The layer settings are applied only when the graphics Canvas reports itself available.
        if (Canvas.isAvailable()) {
            rootNode.setLayerType(2);
            rootNode.setLayerPaint(null);
        }

        initEventHandler();

        registerAllFilters();
    }


    private synchronized void recycleBitmap() {
        if (decodedBitmap != null) {
            decodedBitmap.recycle();
            decodedBitmap = null;
        }
    }

    /**
     * 计算输出路径所在存储的可用空间（MB）。
     */
    private double availableSpace(String path) {
        // A path that does not exist yet, or that names a file, is replaced by its parent
        // directory. If that is missing too, the external storage directory is measured instead.
        File pathFile = new File(path);
        if (!pathFile.exists() || pathFile.isFile()) {
            pathFile = pathFile.getParentFile();
        }
        if (!pathFile.exists()) {
            pathFile = Environment.getExternalStorageDirectory();
        }

        StatFs fs = new StatFs(pathFile.getAbsolutePath());
        // Four blocks are held back from the free count before converting bytes to MB. For
        // example, 1000 free blocks of 4096 bytes give 996 * 4096 / 1048576, about 3.89 MB. The
        // Long accessors are used from Jelly Bean MR2 on.
        return ((double) ((EditorUtils.hasJellyBeanMR2() ? fs.getAvailableBlocksLong() : fs.getAvailableBlocks()) - 4))
                * (EditorUtils.hasJellyBeanMR2() ? fs.getBlockSizeLong()
                : fs.getBlockSize()) / 1024.0 / 1024.0;
    }

    private static int alignTo(int value, int granularity) {
        // Rounds up to the next multiple of granularity, which must be a power of two for the mask
        // to work; callers pass 2 or 16. For example, alignTo(361, 16) = (361 + 15) & ~15 = 368,
        // and a value that is already aligned comes back unchanged.
        return (value + granularity - 1) & ~(granularity - 1);
    }

    /**
     * Static and synchronized, so probes from every editor run one at a time. Returns the duration
     * in ms from the platform retriever, or -1 when any metadata is missing or unparsable, which
     * makes getMediaInfo fall back to the native parser.
     */
    private synchronized static int probeMedia(String inputFileName, MediaConfig outputData) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {
            retriever.setDataSource(inputFileName);
            // rotate 竖屏拍摄的视频会有旋转角度，为了方便参数转化在这里统一进行交换w h
            if (null != outputData) {
                // Rotation metadata is read only from Jelly Bean MR1 on; older systems keep
                // whatever rotation outputData already held.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    outputData.setVideoRotate(Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)));
                }
                // At 90 or 270 degrees the width and height are read swapped, so a 1920x1080 clip
                // tagged 90 is stored as 1080x1920, its displayed size.
                boolean exchange = (outputData.getVideoRotate() % 180 != 0);

                int videoWidth = Integer.parseInt(retriever.extractMetadata(exchange
                        ? MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
                        : MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                int videoHeight = Integer.parseInt(retriever.extractMetadata(exchange
                        ? MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
                        : MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                outputData.setHasAudio("yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)));
                outputData.setVideoSize(videoWidth, videoHeight);
            }
            // The duration is read even when outputData is null, so callers can use this just to
            // measure length.
            return Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return -1;
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Fills in a default config so its hardware-encoder flag can be read, then delegates with
     * rotation allowed. convert, fastSave and fastReverseSave pass an aspect of 0, which makes
     * updateOutputSize derive it from the data sources.
     */
    private int startSave(String outputFile, MediaConfig outputData, ConfigResult outputConfig, SaveListener saveListener, float outputAspect, SaveMode saveMode, String tmpDir) {
        if (null == outputData) {
            outputData = new MediaConfig();
        }
        return startSaveEx(outputFile, outputData, outputConfig, saveListener, outputAspect, outputData.HWEncoderEnabled(), true, saveMode, tmpDir);
    }

    /**
     * 导出入口函数
     *
     * @param outputFile     输出视频文件名
     * @param outputData     MediaConfig 对象，输出视频参数。
     * @param outputConfig   输出配置参数。
     * @param saveListener   实时监听导出进度和状态的回调函数。
     * @param outputAspect   输出比例，-1 时取 outputData 的宽高比。
     * @param hwEncoder      是否启用硬件加速的编码器。
     * @param rotate         是否旋转视频画面。
     * @param saveMode       导出模式 {@link SaveMode}。
     * @param tmpDir         临时文件目录。
     */
    private int startSaveEx(String outputFile, MediaConfig outputData, ConfigResult outputConfig,
                            SaveListener saveListener, float outputAspect, boolean hwEncoder, boolean rotate,
                            SaveMode saveMode, String tmpDir) {
        if (null == outputData) {
            outputData = new MediaConfig();
        }
        // The larger requested side becomes the maximum edge, raised to at least 112 by
        // setMaximumWH. The size written back after updateOutputSize means the caller's config
        // ends up holding the real output size.
        setMaximumWH(Math.max(outputData.getVideoWidth(), outputData.getVideoHeight()));
        rotate &= outputData.getVideoWidth() != outputData.getVideoHeight();
        // -1 takes the aspect from the requested size; for example, 1280x720 gives about 1.78.
        if (outputAspect == -1) {
            outputAspect = (float) outputData.getVideoWidth() / outputData.getVideoHeight();
        }

        updateOutputSize(outputAspect, hwEncoder, rotate);
        outputData.setVideoSize(width, height);
        if (saveMode == SaveMode.SAVE_MODE_REVERSE) {
            outputData.calcMaxInputBufferSize(1200000);
        }
        // Only a positive result lets the export start. Zero or a negative value is returned to
        // the caller as is, without touching the wake lock or the listener.
        int ret = native_setSaveParam(outputData.getConfiguration(), null != outputConfig ? outputConfig.getConfiguration() : null, this.outputAspect, saveMode.ordinal());
        if (ret > 0) {
            this.saveListener = saveListener;
            PowerManager powerManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "rdve:VideoEditorSave");
            try {
                // If this throws, the catch falls back to a receiver that calls cancelSave when
                // the screen turns off, so the export cannot run on without either guard.
                wakeLock.acquire();
            } catch (Exception e) {
                wakeLock = null;
                if (screenOffReceiver == null) {
                    screenOffReceiver = new BroadcastReceiver() {

                        @Override
                        public void onReceive(Context context, Intent intent) {
                            cancelSave();
                        }
                    };
                }

                getContext().registerReceiver(screenOffReceiver, new IntentFilter(
                        Intent.ACTION_SCREEN_OFF));
            }
            // Native gets the free space in MB of the storage that holds outputFile. Its result
            // becomes this method's result, and progress and completion then arrive as what=200
            // events in dispatchMessage.
            ret = native_save(outputFile, tmpDir, availableSpace(outputFile));
        }

        return ret;
    }

    /**
     * Answers native request 300. It recycles the previous result, reads the bounds, computes a
     * sample size for the requested size (or the output size when either value is not positive),
     * then decodes the pixels. The returned bitmap is the decodedBitmap field, so it stays valid
     * only until the next decode or release; the result is null if either pass fails.
     */
    private synchronized Bitmap decodeSampled(int reqWidth, int reqHeight, String path) {
        recycleBitmap();
        Bitmap ret = null;
        EnhanceVideoEditor.this.ensureDecodeBuffers();
        if (reqWidth <= 0 || reqHeight <= 0) {
            reqWidth = width;
            reqHeight = height;
        }

        if (decodeBitmap(path, true)) {
            int sampleSize = EditorUtils.calculateInSampleSize(decodeOptions,
                    reqWidth,
                    reqHeight);
            // Bounds-only mode must be switched off here, or the second pass would again produce
            // no pixels.
            decodeOptions.inJustDecodeBounds = false;
            decodeOptions.inSampleSize = sampleSize;
            if (decodeBitmap(path, false)) {
                ret = decodedBitmap;
            }
        }

        return ret;
    }

    /**
     * Answers native request 301 without decoding pixels. On success the shared boundsRect packs
     * the sampled size into left/top and the full size into right/bottom; for example, a 4000x3000
     * image with a sample size of 4 gives (1000, 750, 4000, 3000). Returns null if the image
     * cannot be read or reports no size.
     */
    private synchronized Rect loadImageBounds(String imageFilePath, int reqWidth, int reqHeight) {
        InputStream is = null;
        Rect ret = null;

        try {
            EnhanceVideoEditor.this.ensureDecodeBuffers();
            is = openStream(getContext(), imageFilePath);
            // Clears any sample size left by an earlier full decode before the bounds are read.
            decodeOptions.inSampleSize = 0;
            decodeOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is, null, decodeOptions);
            if (decodeOptions.outWidth > 0 && decodeOptions.outHeight > 0) {
                if (reqWidth <= 0 || reqHeight <= 0) {
                    reqWidth = width;
                    reqHeight = height;
                }

                int sampleSize = EditorUtils.calculateInSampleSize(decodeOptions, reqWidth, reqHeight);
                reqWidth = decodeOptions.outWidth / sampleSize;
                reqHeight = decodeOptions.outHeight / sampleSize;
                boundsRect.set(reqWidth, reqHeight, decodeOptions.outWidth, decodeOptions.outHeight);
                // Each call returns the same Rect instance, which the next call overwrites.
                return boundsRect;
            }
        } catch (Exception e) {
            EditorLog.e("EnhanceVideoEditor", "loadImageBounds unable to decode stream: " + e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }

        return ret;
    }

    private M getParticleEffectById(int effectId) {
        M ret = getMediaObjectById(effectId);
        // Answers native request 600: returns the media with that id only if it is a
        // ParticleEffect, otherwise null.
        return !(null == ret || !(ret instanceof ParticleEffect)) ? ret : null;
    }

    // 输入流，将assets的文件转化为输入流
    private static InputStream openStream(Context context, String pathOrUri)
            throws IOException, FileNotFoundException {
        InputStream is;

        if (pathOrUri.startsWith("asset://") && null != context) {
            String name = !pathOrUri.startsWith("asset:///") ? pathOrUri.replace("asset://", "") : pathOrUri.replace("asset:///", "");
            is = context.getAssets().open(name);
        } else {
            is = new FileInputStream(pathOrUri);
        }

        return is;
    }

    /**
     * 根据当前数据源重新计算输出大小。
     *
     * @param displayAspect
     * @param groupShouldAlignTo4
     * @param rotate
     */
    private void updateOutputSize(float displayAspect, boolean groupShouldAlignTo4, boolean rotate) {
        Size outSize = new Size();
        // Feeds every data source through the list overload, which keeps only editable visual
        // media, with the current maximum edge. The chosen ratio lands in outputAspect, and every
        // OutputRectangle source is then fitted to the new width and height. The second flag is
        // passed on as the 16-pixel alignment switch.
        outputAspect = getMediaObjectOutSize(dataSources, displayAspect, getMaximumWH(), outSize, groupShouldAlignTo4, rotate);
        width = outSize.width;
        height = outSize.height;
        for (int i = 0; i < dataSources.size(); i++) {
            if (dataSources.get(i) instanceof OutputRectangle)
                ((OutputRectangle) dataSources.get(i)).applyOutputRectangle(width, height, this);
        }
    }

    /**
     * Runs on the EventHandler looper thread and maps codes to listeners: 1 prepared, 2
     * completion, 100 error, 5 video size and 200 info, while 0 is ignored and any other code is
     * only logged. A listener that is not set turns its message into a no-op.
     */
    private void dispatchMessage(Message msg) {
        Handler handler = msg.getTarget();
        switch (msg.what) {
            case 1:
                if (this.preparedListener != null) {
                    this.preparedListener.onPrepared(this);
                }
                break;
            case 2:
                if (this.completionListener != null) {
                    this.completionListener.onCompletion(this);
                }
                break;
            case 100:
                EditorLog.e("EnhanceVideoEditor", "Error (" + msg.arg1 + ","
                        + msg.arg2 + ")");
                if (this.errorListener != null) {
                    this.errorListener.onError(this, msg.arg1, msg.arg2);
                }
                break;
            case 200:
                // 101 导出开始，102 导出结束，103 导出进度
                if (msg.arg1 >= 101 && msg.arg1 <= 103) {
                    // On the end event the wake lock is released or, if the screen-off fallback
                    // was used instead, the receiver is unregistered.
                    if (msg.arg1 == 102) {
                        if (wakeLock != null) {
                            wakeLock.release();
                            wakeLock = null;
                        } else {
                            unregisterScreenOffReceiver();
                        }
                    }

                    if (this.saveListener != null) {
                        switch (msg.arg1) {
                            case 101:
                            case 103:
                                if (msg.arg1 == 101) {
                                    saveListener.onSaveStart(this);
                                } else {
                                    this.saveListener.onSaving(
                                            this,
                                            this.native_getSavingProgress(), 1000
                                    );
                                }
                                // The start event and every progress tick schedule another 103
                                // tick 100 ms later, so onSaving polls native progress, out of
                                // 1000, ten times a second until 102 arrives.
                                handler.sendMessageDelayed(handler.obtainMessage(200, 103, 0), 100);
                                break;
                            case 102:
                                this.saveListener.onSavePost(this, msg.arg2);
                                // Removing every pending what=200 message stops the progress loop;
                                // it also drops any info messages still queued.
                                handler.removeMessages(200);
                                break;
                        }
                    }
                    break;
                } else if (this.infoListener != null) {
                    this.infoListener.onInfo(this, msg.arg1, msg.arg2, msg.obj);
                }
                break;
            case 5:
                if (this.videoSizeListener != null) {
                    this.videoSizeListener.onVideoSizeChanged(this, msg.arg1, msg.arg2);
                }
                break;
            case 0:
                break;
            default:
                EditorLog.e("EnhanceVideoEditor", "Unknown message type " + msg.what);
        }
    }

    public static M createMediaObject(String imageOrVideoFilePath) {
        return createMediaObject(null, imageOrVideoFilePath);
    }

    public static M createMediaObject(Context context, String imageOrVideoFilePath) {
        return createMediaObject(context, imageOrVideoFilePath, false);
    }

    public static M createMediaObject(Context context,
                                      String imageOrVideoFilePath, boolean splitAudio) {
        // Classifies the path by its MIME type string. Video becomes a VideoObject with the probed
        // size and audio flag, or an AudioObject when splitAudio is set and the file has audio;
        // audio becomes an AudioObject; an image becomes an ImageObject from a bounds-only decode.
        // Returns null for an empty path, another type, or an image whose size cannot be read.
        M ret = null;
        if (!TextUtils.isEmpty(imageOrVideoFilePath)) {
            String mimeTypeFormat = EditorUtils.getMimeType(imageOrVideoFilePath);
            if (mimeTypeFormat.contains("video")) {
                MediaConfig videoInfo = new MediaConfig();
                // The duration is whatever getMediaInfo returned, including its failure values,
                // and is stored unchanged.
                int duration = EnhanceVideoEditor.getMediaInfo(imageOrVideoFilePath, videoInfo, null);
                ret = splitAudio && videoInfo.hasAudio() ?
                        new AudioObject(imageOrVideoFilePath, duration)
                        : new VideoObject(imageOrVideoFilePath, duration, videoInfo.getVideoWidth(),
                        videoInfo.getVideoHeight(), videoInfo.hasAudio());
            } else if (mimeTypeFormat.contains("audio")) {
                int duration = EnhanceVideoEditor.getMediaInfo(imageOrVideoFilePath, null, null);
                ret = new AudioObject(imageOrVideoFilePath, duration);
            } else if (mimeTypeFormat.contains("image")) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;

                InputStream is = null;
                try {
                    is = openStream(context, imageOrVideoFilePath);
                    BitmapFactory.decodeStream(is, null, options);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                        }
                    }
                }

                // Only an image with a positive size is accepted; JPEGs also take their EXIF
                // orientation as the angle.
                if (options.outWidth > 0 && options.outHeight > 0) {
                    ret = new ImageObject(imageOrVideoFilePath, 0, options.outWidth, options.outHeight);
                    if (mimeTypeFormat.contains("jpeg")) {
                        try {
                            ExifInterface exifInterface = new ExifInterface(imageOrVideoFilePath);
                            int orientation = exifInterface.getAttributeInt(
                                    ExifInterface.TAG_ORIENTATION,
                                    ExifInterface.ORIENTATION_UNDEFINED
                            );

                            int rotate = 0;
                            // Only the three pure rotation tags map to an angle; flips, transposes
                            // and a missing tag leave 0.
                            switch (orientation) {
                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    rotate = 90;
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    rotate = 180;
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    rotate = 270;
                                    break;
                            }

                            ((ImageObject) ret).setAngle(rotate);
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        }

        return ret;
    }

    public static List<M> createDataSources() {
        // Returns the id-indexed list type, which refuses duplicate ids and group children and is
        // the only type sortDataSources will order.
        return new DataSourceList();
    }

    public static int getMediaInfo(String inputFileName, MediaConfig outputData, ConfigResult outputConfig) {
        return getMediaInfo(inputFileName, outputData, outputConfig, false);
    }

    public static int getMediaInfo(String inputFileName, MediaConfig outputData, ConfigResult outputConfig, boolean forExtractAudio) {
        return getMediaInfo(inputFileName, outputData, outputConfig, null, forExtractAudio);
    }

    /**
     * 获取多媒体文件信息，返回时长；先尝试系统解析，失败时由原生层解析。
     *
     * @param inputFileName
     * @param outputData
     * @param outputConfig
     * @param fileTypes
     * @param forExtractAudio
     * @return
     */
    public static int getMediaInfo(String inputFileName, MediaConfig outputData, ConfigResult outputConfig, String fileTypes[], boolean forExtractAudio) {
        try {
            int ret = -1;
            // forExtractAudio skips the platform retriever and goes straight to the native parser.
            if (!forExtractAudio) {
                ret = probeMedia(inputFileName, outputData);
            }
            // A -1 result triggers the native parser. Null holders are replaced with temporaries
            // so native always has arrays to fill, the config is marked invalid first, and the
            // audio flag is taken from whether native left it valid.
            if (ret == -1) {
                if (null == outputData) {
                    outputData = new MediaConfig();
                }

                if (null == outputConfig) {
                    outputConfig = new ConfigResult();
                }
                outputConfig.setInvalidConfig();
                ret = native_getMediaInfo(inputFileName, outputData.getConfiguration(), outputConfig.getConfiguration(), fileTypes);
                outputData.setHasAudio(outputConfig.isValid());
            }

            if (null != outputData) {
                // The buffer size is recalculated whenever a config exists, whichever parser
                // filled it. Any exception makes the whole call return 0.
                outputData.calcMaxInputBufferSize(1200000);
            }
            return ret;

        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean getSnapshot(String inputFileName, Bitmap bmp, int width, boolean recodeMode) {
        // A native result of zero or more counts as success.
        return native_getSnapshot(inputFileName, bmp, width, recodeMode) >= 0;
    }

    /**
     * 统计素材实际需要的大小，用于导出。
     *
     * @param datas          剪辑工程
     * @param displayAspect  编辑器预览比例。
     * @param maxWh          最大输出边长。
     * @param outSize        输出的宽高。最终结果。
     * @param shuldAlignTo16 是否要求输出边长按16对齐，否则按2对齐。
     * @param isExchage      正方形输出时是否按缩小后的边长计算。
     * @return 输出比例。
     */
    @Deprecated
    public static float getMediaObjectOutSize(List<M> datas, float displayAspect, int maxWh, Size outSize, boolean shuldAlignTo16, boolean isExchage) {
        List<EditableMedia> editables = new ArrayList<EditableMedia>();
        try {
            // Only VideoObject, MGroup, and ImageObject that is neither SEO nor CustomDrawM count
            // toward the size; audio and other media are skipped. The temporary list is cleared in
            // finally.
            for (M e : datas) {
                if (e instanceof VideoObject
                        || e instanceof MGroup
                        || (e instanceof ImageObject && !(e instanceof SEO) && !(e instanceof CustomDrawM))) {
                    editables.add((EditableMedia) e);
                }
            }

            return getMediaObjectOutSize(editables, outSize, displayAspect, maxWh, shuldAlignTo16, isExchage);
        } finally {
            editables.clear();
        }
    }

    /**
     * 统计素材实际需要的大小，用于导出，最大输出边长为640。
     *
     * @param datas 剪辑工程
     * @return 输出比例。
     */
    @Deprecated
    public static float getMediaObjectOutSize(List<M> datas,
                                              float displayAspect, Size outSize) {
        // Uses a 640 maximum edge, 16-pixel alignment and the reduced square size.
        return getMediaObjectOutSize(datas, displayAspect, 640, outSize, true, true);
    }

    /**
     * 累计素材的显示比例；遇到正方形素材或横竖方向不一致时返回 false，停止累计。
     */
    private static boolean accumulateAspect(EditableMedia editableMedia, AspectState aspectState, float displayAspect) {
        // The first media sets the ratio. After that, if either ratio is exactly 1 or the two
        // point in opposite orientations, the result is forced to square and false stops the loop;
        // 16:9 followed by 9:16 gives 1. Otherwise the first ratio is kept and sameAspectRatio
        // records whether every ratio so far matched.
        aspectState.mediaCount++;
        if (aspectState.outAspectRatio == 0) {
            aspectState.outAspectRatio = editableMedia.getDisAspectRatio(displayAspect);
        } else if ((aspectState.outAspectRatio == 1 || editableMedia.getDisAspectRatio(displayAspect) == 1) ||
                (aspectState.outAspectRatio > 1 && editableMedia.getDisAspectRatio(displayAspect) < 1)
                || (aspectState.outAspectRatio < 1 && editableMedia.getDisAspectRatio(displayAspect) > 1)
                ) {
            aspectState.outAspectRatio = 1;
            aspectState.sameAspectRatio = false;
            return false;
        } else {
            // Set by the first comparison and cleared by any later one that differs. A single media
            // never sets it, which is why the caller also checks mediaCount > 1.
            aspectState.sameAspectRatio = (aspectState.mediaCount == 2 || aspectState.sameAspectRatio)
                    && aspectState.outAspectRatio == editableMedia.getDisAspectRatio(displayAspect);
        }
        return true;
    }


    /**
     * 统计素材实际需要的大小，用于导出。
     *
     * @param datas          剪辑工程
     * @param outSize        输出宽高
     * @param displayAspect  编辑器显示比例。
     * @param maxWh          最大输出边长。
     * @param shuldAlignTo16 是否要求输出边长按16对齐，否则按2对齐。
     * @param isExchage      正方形输出时是否按缩小后的边长计算。
     * @return 输出比例。
     */
    public static float getMediaObjectOutSize(List<EditableMedia> datas, Size outSize, float displayAspect, int maxWh, boolean shuldAlignTo16, boolean isExchage) {
        int w, h;
        AspectState aspectState = new AspectState();
        // A positive displayAspect is used directly. Otherwise the media ratios are accumulated,
        // and an empty or null list falls back to 16:9 through the else branch.
        if (displayAspect <= 0 && null != datas && datas.size() > 0) {
            for (EditableMedia ed : datas) {
                if (!accumulateAspect(ed, aspectState, displayAspect))
                    break;
            }

            // 多个素材比例不同且非正方形时，取16:9或9:16
            if (!aspectState.sameAspectRatio && aspectState.mediaCount > 1 && aspectState.outAspectRatio != 1) {
                // For example, clips of 16:9, 4:3 and 16:9 keep the first ratio but are not all
                // equal, so the output becomes 16:9. A single 4:3 clip stays 4:3 because
                // mediaCount is 1.
                if (aspectState.outAspectRatio > 1)
                    aspectState.outAspectRatio = 16 / 9f;
                else
                    aspectState.outAspectRatio = 9 / 16f;
            }
        } else {
            aspectState.outAspectRatio = displayAspect > 0 ? displayAspect : 16 / 9f;
        }

        // Landscape: the width is the aligned maximum edge and the height follows, aligned to 2,
        // so maxWh 640 at 16:9 gives 640x360.
        if (aspectState.outAspectRatio >= 1) {
            if (aspectState.outAspectRatio == 1) {
                // With isExchage, a square takes the geometric mean of maxWh and its 16:9 short
                // side: for 640 the short side is 360 and sqrt(640*360) = 480, giving 480x480.
                // Without it the square is 640x640.
                if (isExchage) {
                    w = alignTo((int) (maxWh / (16 / 9f)), 2);
                    w = h = (int) Math.floor(Math.pow(maxWh * w, 0.5d));
                    w = h = alignTo(w, shuldAlignTo16 ? 16 : 2);
                } else {
                    h = w = alignTo(maxWh, shuldAlignTo16 ? 16 : 2);
                }
            } else {
                w = alignTo(maxWh, shuldAlignTo16 ? 16 : 2);
                h = alignTo((int) (w / aspectState.outAspectRatio), 2);
            }
        } else {
            // Portrait: a ratio of zero or below is first replaced by 16:9. The height is the
            // maximum edge aligned to 2 and the width follows with the chosen alignment, so 640 at
            // 9:16 gives 640 high and 360 wide, which 16-alignment rounds up to 368.
            aspectState.outAspectRatio = aspectState.outAspectRatio <= 0 ? 16 / 9f : aspectState.outAspectRatio;
            h = alignTo(maxWh, 2);
            w = alignTo((int) (h * aspectState.outAspectRatio), shuldAlignTo16 ? 16 : 2);
        }
        // outSize may be null when only the ratio is wanted. The returned ratio is the one chosen
        // above, not w/h after alignment.
        if (null != outSize) {
            outSize.width = w;
            outSize.height = h;
        }
        return aspectState.outAspectRatio;
    }

    /**
     * 创建一个自定义滤镜。
     *
     * @return
     */
    public static Filter createCustomFilter() {
        // Returns a ShaderFilter, the only Filter type the register methods accept.
        return new ShaderFilter();
    }

    /**
     * 通过配置文件注册一个全局的定制滤镜。
     *
     * @param context
     * @param xmlFile 滤镜配置文件地址
     * @return 滤镜唯一ID，如果返回-1，失败。
     */
    public static int registerCustomFilterGlobal(Context context, String xmlFile) {
        // Returns -1 for an empty path, an unreadable or empty stream, or when 256 file filters
        // already exist. Ids start at 256 and take the lowest free one; with fewer than 256
        // entries that id is at most 511, so these ids stay below the 512 range used for filter
        // objects. Registering the same file twice yields two ids.
        int ret = -1;
        InputStream fileInputStream = null;
        try {
            if (TextUtils.isEmpty(xmlFile))
                return ret;

            fileInputStream = openStream(context, xmlFile);

            if (fileInputStream.available() > 0) {
                if (fileFilters.size() < 256) {
                    ret = 256;
                    while (fileFilters.get(ret) != null) {
                        ret++;
                    }
                    ShaderFilter filter = new ShaderFilter();
                    filter.setId(ret);
                    filter.setFlags(1, xmlFile);
                    fileFilters.put(ret, filter);
                }
            }
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return ret;
    }

    /**
     * 注册一个全局的定制滤镜。
     *
     * @param filter 自定义滤镜。
     * @return 滤镜唯一ID，如果返回-1，失败;
     */
    public static int registerCustomFilterGlobal(Filter filter) {
        int ret = -1;
        if (filter instanceof ShaderFilter) {
            ShaderFilter shaderFilter = (ShaderFilter) filter;
            // An id of -1 means not yet registered, and the new id is the lowest free id from 512.
            // An already registered filter returns its existing id and is not added again.
            if (shaderFilter.getId() == -1) {
                int id = 512;
                // For example, with 512 and 513 taken and 514 free, the next filter gets 514, and
                // an id freed by unregistering is reused.
                while (globalFilters.get(id) != null) {
                    id++;
                }
                shaderFilter.setId(id);
                globalFilters.put(shaderFilter.getId(), shaderFilter);
                ret = shaderFilter.getId();
            } else {
                ret = shaderFilter.getId();
            }
        }
        return ret;
    }

    /**
     * 删除一个已注册的定制滤镜。
     *
     * @param filterId 滤镜ID。
     * @return 是否删除成功。
     */
    public static boolean unregisterCustomFilterGlobal(int filterId) {
        // Looks in the object registry first, then the file registry. The removed filter's id is
        // reset to -1 so it can be registered again, and an id found in neither returns false.
        // Only the static registries change; no native call is made.
        boolean ret = false;

        Filter filter = globalFilters.get(filterId);
        if (filter != null) {
            ShaderFilter shaderFilter = (ShaderFilter) filter;
            shaderFilter.setId(-1);
            globalFilters.remove(filterId);
            ret = true;
        } else {
            filter = fileFilters.get(filterId);
            if (filter != null) {
                fileFilters.remove(filterId);
                ((ShaderFilter) filter).setId(-1);
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Resets every id to -1 before clearing both registries; the result is always true.
     */
    public static boolean unregisterAllGlobalCustomFilters() {
        for (int i = 0; i < fileFilters.size(); i++) {
            fileFilters.valueAt(i).setId(-1);
        }
        for (int i = 0; i < globalFilters.size(); i++) {
            globalFilters.valueAt(i).setId(-1);
        }
        fileFilters.clear();
        globalFilters.clear();
        return true;
    }

    /**
     * 获取所有全局自定义滤镜.
     *
     * @return 全局自定义滤镜。
     */
    public static List<Filter> getAllRegistedCustomFilters() {
        // File-registered filters come first, then object-registered ones, each in ascending id
        // order because SparseArray keeps its keys sorted.
        List<Filter> ret = new ArrayList<Filter>();
        for (int i = 0; i < fileFilters.size(); i++) {
            ret.add(fileFilters.valueAt(i));
        }
        for (int i = 0; i < globalFilters.size(); i++) {
            ret.add(globalFilters.valueAt(i));
        }
        return ret;
    }

    /**
     * 按排序权重升序排列
     *
     * @param dataSources
     */
    public static void sortDataSources(List<M> dataSources) {
        // Sorts only a DataSourceList with more than one entry, using its own sort-weight
        // comparator; any other list is left as it is. Collections.sort is stable, so entries with
        // equal weights keep their order.
        if (dataSources.size() > 1 && dataSources instanceof DataSourceList) {
            Collections.sort(dataSources, (DataSourceList) dataSources);
        }
    }

    public static void initialize(Context context, String title, String language, String channelId, String privateId) {
        // Parameter order is fixed: title, channel id, package name and language joined by a dash,
        // a package size string, then privateId. Debug logging and the log path also come from
        // EditorUtils.
        String s[] = new String[]{title, channelId, context.getPackageName() + "-" + language, EditorUtils.getFormatPackageSizeInfo(context), privateId};
        native_init(EditorUtils.getDebuggable(), EditorUtils.getFileLogPath(), s, context.getAssets());
    }

    private static native void native_init(boolean enableLog, String logPath, String[] initParams, Object assets);

    private static native int native_getSnapshot(String inputFileNames, Bitmap bmp, int width, boolean recodeMode);

    private native int native_updateDataSource(M oldDataSource, M newDataSource, boolean flush);

    private native int native_getSnapshot(int type, int param, Bitmap bmp);

    private native int native_save(String fileName, String workPath, double availableSpace);

    private static native int native_getMediaInfo(String filepath, int[] pInputData, int[] pOutputData, String[] fileTypes);

    private native int native_setAutoRepeat(boolean autoRepeat);

    private native void native_setup(Object videoEditor, Object assets, Object rootNode);

    private native void native_release();

    private native void native_start();

    private native void native_stop();

    private native int native_getCurrentPosition();

    private native int native_getDuration();

    private native void native_reset();

    private native int native_addDataSource(M dataSource);

    private native int native_refresh();

    private native void native_prepareAsync(int cx, int cy, int scale, int color, boolean adjustParams);

    private native int native_prepare(int cx, int cy, int scale, int color);

    private native void native_pause();

    private native boolean native_isPlaying();

    private native void native_finalize();

    private native void native_seekTo(int msec, int seekHint);

    private native void native_setRenderer(SurfaceRenderer surfaceRenderer);

    private native int native_cancelSave();

    private native int native_customFilter(int filterId, byte[] filterData);

    private native int native_setAudioNsLevel(int level);

    private native int native_addAudioSource(M editorMedia,
                                             boolean i);

    private native int native_getSavingProgress();

    private native int native_setSaveParam(int[] params, int[] params2, double outputAspect, int saveMode);

    /**
     * File-registered filters are sent first. An exception stops the remaining ones and is only
     * logged.
     */
    private void registerAllFilters() {
        try {
            for (int i = 0; i < fileFilters.size(); i++) {
                native_customFilter(0, fileFilters.valueAt(i).marshall());
            }
            for (int i = 0; i < globalFilters.size(); i++) {
                native_customFilter(0, globalFilters.valueAt(i).marshall());
            }
        } catch (Exception e) {
            EditorLog.w("EnhanceVideoEditor", "Register custom filter failed." + e.getMessage());
        }
    }

    /**
     * Callbacks go to the constructing thread's looper if it has one, otherwise to the main
     * looper. Native receives only a weak reference to this editor, which postEventFromNative
     * dereferences, so that reference does not keep the editor alive.
     */
    private void initEventHandler() {
        Looper looper;
        if ((looper = Looper.myLooper()) != null) {
            this.eventHandler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            this.eventHandler = new EventHandler(this, looper);
        } else {
            this.eventHandler = null;
        }

        native_setup(new WeakReference<EnhanceVideoEditor>(this), context.getAssets(), rootNode);
    }

    /**
     * Asynchronous counterpart of prepare: it recomputes the output size and passes frame rate and
     * background color straight to native, with export as the last flag.
     */
    void prepareInternal(boolean export, float outputAspect, int frameRate, int bgColor, boolean encoderHW, boolean rotate) {
        updateOutputSize(outputAspect, encoderHW, rotate);
        native_prepareAsync(width, height, frameRate, bgColor, export);
    }

    /**
     * Answers native request 500: arg1 is a media id and arg2 the value handed to onDraw. Ids that
     * are not CustomDrawM are ignored. The root node is recorded at the size from the last 501
     * request and cleared to transparent first, and end runs in finally so the recording is closed
     * even if onDraw throws.
     */
    private void drawCustomDraw(int type, int duration) {
        M editorMedia = getMediaObjectById(type);
        if (editorMedia != null && editorMedia instanceof CustomDrawM) {
            CustomDrawM customDrawM = (CustomDrawM) editorMedia;
            Canvas canvas = rootNode.start(renderWidth, renderHeight);

            try {
                int sc = canvas.save();
                canvas.insertReorderBarrier();
                canvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
                customDrawM.onDraw(canvas, duration);
                canvas.insertInorderBarrier();
                canvas.restoreToCount(sc);
            } finally {
                rootNode.end(canvas);
            }
        }
    }

    boolean refreshNative() {
        return native_refresh() >= 0;
    }

    /**
     * Codes 300 and 301 (image decode and bounds), 400 (probe), 500 and 501 (custom draw and
     * render size) and 600 (particle lookup) are handled at once on the calling thread and may
     * return a value. Every other code is queued for dispatchMessage. Returns null once the editor
     * has been collected or when an image request throws.
     */
    private static Object postEventFromNative(Object videoEditorRef,
                                              int what, int arg1, int arg2, Object obj) {
        EnhanceVideoEditor videoEditor = (EnhanceVideoEditor) ((WeakReference) videoEditorRef).get();
        if (videoEditor == null) {
            return null;
        } else if (what >= 300 && what <= 301) {
            try {
                return what == 300 ? videoEditor.decodeSampled(arg1, arg2, (String) obj) : videoEditor.loadImageBounds((String) obj, arg1, arg2);
            } catch (Exception e) {
                return null;
            }
        } else if (400 == what) {
            // 在这里获取多媒体文件的实际信息
            // 如果时长不为负数,则操作成功,注意修改maxInputBufferSize
            return videoEditor.probeMediaInfo((String) obj);
        } else if (what >= 500 && what < 599) {
            // Codes 502 to 598 fall into this branch too, but do nothing.
            if (what == 501) {
                videoEditor.setRenderSize(arg1, arg2);
            } else if (what == 500) {
                videoEditor.drawCustomDraw(arg1, arg2);
            }

            return null;
        } else if (what == 600) {
            return videoEditor.getParticleEffectById(arg1);
        } else {
            // Without an event handler the event is dropped.
            if (videoEditor.eventHandler != null) {
                Message m = videoEditor.eventHandler
                        .obtainMessage(what, arg1, arg2, obj);
                videoEditor.eventHandler.sendMessage(m);
            }

            return null;
        }
    }

    private void setRenderSize(int width, int height) {
        renderWidth = width;
        renderHeight = height;
    }

    /**
     * Answers native request 400 with the configuration of the shared probeConfig, duration
     * included, or null when the platform probe fails.
     */
    private synchronized int[] probeMediaInfo(String path) {
        int ret = EnhanceVideoEditor.probeMedia(path, probeConfig);
        int[] params = null;
        if (ret >= 0) {
            probeConfig.setDuration(ret);
            probeConfig.calcMaxInputBufferSize(1200000);
            params = probeConfig.getConfiguration();
        }
        return params;
    }

    /**
     * Decodes into decodedBitmap, with decodeRect as the padding out-parameter. In bounds-only
     * mode it returns true even when the stream holds no image, leaving any size in decodeOptions;
     * otherwise it returns true only when a bitmap came back. An IOException returns false, while
     * other exceptions propagate up to postEventFromNative, which turns them into null.
     */
    private boolean decodeBitmap(String path, boolean justBound) {
        boolean ret = true;
        InputStream is = null;
        try {
            is = openStream(context, path);
            if (justBound) {
                // Bounds mode clears the sample size, while the full pass keeps the value
                // decodeSampled set.
                decodeOptions.inSampleSize = 0;
            }
            decodeOptions.inJustDecodeBounds = justBound;
            decodedBitmap = BitmapFactory.decodeStream(is, decodeRect, decodeOptions);
            if (justBound) {
                return true;
            } else {
                return decodedBitmap != null;
            }
        } catch (IOException e) {
            EditorLog.e("EnhanceVideoEditor", "decodeBitmap while unable to decode stream: " + e);
            ret = false;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }

        return ret;
    }

    private void ensureDecodeBuffers() {
        // release nulls these objects, so a decode request arriving afterwards recreates them
        // here.
        if (null == decodeOptions) {
            decodeOptions = new BitmapFactory.Options();
        }

        if (null == boundsRect) {
            boundsRect = new Rect();
        }

        if (null == decodeRect) {
            decodeRect = new Rect();
        }
    }

    public Context getContext() {
        return this.context;
    }

    public int getDuration() {
        return native_getDuration();
    }

    public int getCurrentPostion() {
        return native_getCurrentPosition();
    }

    public boolean getSnapshot(int time, Bitmap bitmap) {
        return this.getSnapshot(time, bitmap, true);
    }

    public M getMediaObjectById(int objectId) {
        return dataSources.getById(objectId);
    }

    public boolean isSnapshotExMode() {
        return snapshotExMode;
    }

    public EnhanceVideoEditor setSnapshotExMode(boolean exMode) {
        snapshotExMode = exMode;
        return this;
    }

    /**
     * The first call enters snapshot mode with type 0, or 4 when recodeMode is set. The mode lasts
     * until resetSnapshot or reset, so recodeMode has no effect on later calls. Each request
     * clears the bitmap to opaque black, then has native draw the frame at time into it with type
     * 1. Returns false if snapshot mode could not be entered.
     */
    public boolean getSnapshot(int time, Bitmap bitmap, boolean recodeMode) {
        int seekMode = (recodeMode ? 4 : 0);

        if (!snapshotTaken && native_getSnapshot(seekMode, 0, null) >= 0) {
            snapshotTaken = true;
        }

        if (snapshotTaken) {
            android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
            canvas.drawColor(0xFF000000);

            return native_getSnapshot(1, time, bitmap) >= 0;
        } else {
            return false;
        }
    }

    public boolean resetSnapshot() {
        boolean ret = false;
        // If native refuses to leave snapshot mode, snapshotTaken stays true and later snapshots
        // keep using the old mode.
        if (native_getSnapshot(2, 0, null) >= 0) {
            this.snapshotTaken = false;
            ret = true;
        }
        return ret;
    }

    /**
     * Leaves snapshot mode if needed, clears the list and its id index, then resets native.
     * Listeners, filters and the output size are kept.
     */
    @Override
    public void reset() {
        if (snapshotTaken) {
            resetSnapshot();
        }

        dataSources.clear();

        native_reset();
    }

    /**
     * Tears down in a fixed order. The screen-off receiver is unregistered through getContext, so
     * this must happen before context is nulled, and the native instance is released only after
     * pending messages are cleared. The editor cannot be used afterwards because dataSources and
     * context are null.
     */
    public void release() {
        if (dataSources != null) {
            dataSources.clear();
            dataSources = null;
        }

        if (rootNode != null) {
            rootNode.destroy();
        }

        unregisterScreenOffReceiver();
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }

        completionListener = null;
        errorListener = null;
        infoListener = null;
        preparedListener = null;
        saveListener = null;
        videoSizeListener = null;
        context = null;

        if (this.eventHandler != null) {
            this.eventHandler.removeCallbacksAndMessages(null);
            this.eventHandler = null;
        }

        probeConfig = null;

        if (m_lNativeContext != 0) {
            native_release();
        }

        recycleBitmap();
        decodeOptions = null;
        decodeRect = null;
        boundsRect = null;
    }

    @Override
    public boolean addAudioSource(AudioObject audioSource, boolean wavFileCanRepeat) {
        // Audio goes straight to native and is not tracked in dataSources, so getMediaObjectById
        // cannot find it.
        return native_addAudioSource(audioSource, wavFileCanRepeat) >= 0;
    }

    @Override
    public boolean addDataSource(M dataSource) {
        // Rejects null, children of a group and duplicate ids with a warning. Native is called
        // only after the Java list accepted the media, and a native failure leaves the media in
        // the list while returning false.
        if (dataSource == null) {
            EditorLog.w("EnhanceVideoEditor", "Data source invlid");
            return false;
        }

        boolean ret = false;
        if ((dataSource instanceof VisualM)
                && ((VisualM) dataSource).getParentGroup() != null) {
            EditorLog.w("EnhanceVideoEditor",
                    "Add Group child source id:" + dataSource.getId());
        } else if (dataSources.getById(dataSource.getId()) != null) {
            EditorLog.w("EnhanceVideoEditor", "Duplicate addDataSource id:" + dataSource.getId());
        } else if (dataSources.add(dataSource)) {
            ret = native_addDataSource(dataSource) >= 0;
        }

        return ret;
    }

    boolean updateDataSourceInternal(M oldMedia, M newMedia, boolean forceFillColor) {
        // The old media leaves the list first so that a replacement with the same id is not
        // refused as a duplicate. An OutputRectangle is fitted to the current size before native
        // sees it, and newMedia is re-added in finally even if the native call fails or throws; a
        // null newMedia is simply not added.
        dataSources.remove(oldMedia);

        if (newMedia != null && newMedia instanceof OutputRectangle) {
            ((OutputRectangle) newMedia).applyOutputRectangle(width, height, this);
        }

        try {
            return native_updateDataSource(oldMedia, newMedia, forceFillColor) >= 0;
        } finally {
            dataSources.add(newMedia);
        }
    }

    public boolean cancelSave() {
        // Also called by the screen-off receiver when no wake lock could be taken.
        return native_cancelSave() >= 0;
    }

    @Deprecated
    public int save(String outputFile, MediaConfig outputData, ConfigResult outputConfig, SaveListener saveListener, float outputAspect) {
        return startSave(outputFile, outputData, outputConfig, saveListener, outputAspect, SaveMode.SAVE_MODE_NORMAL, null);
    }

    @Deprecated
    public int save(String outputFile, MediaConfig outputData, ConfigResult outputConfig, SaveListener saveListener, float outputAspect, boolean hwEncoder) {
        return startSaveEx(outputFile, outputData, outputConfig, saveListener, outputAspect, hwEncoder, true, SaveMode.SAVE_MODE_NORMAL, null);
    }

    public int save(String outputFile, MediaConfig outputData, ConfigResult outputConfig, boolean rotate, SaveListener saveListener) {
        return save(outputFile, null, outputData, outputConfig, rotate, saveListener);
    }

    /**
     * 导出入口函数
     *
     * @param outputFile     输出视频文件名。
     * @param tmpDir         临时文件目录。
     * @param outputData     MediaConfig 对象，输出视频参数。
     * @param outputConfig   输出配置参数。
     * @param rotate         输出视频画面是否要旋转。
     * @param saveListener   实时监听导出进度和状态的回调函数
     */
    public int save(String outputFile, String tmpDir, MediaConfig outputData, ConfigResult outputConfig, boolean rotate, SaveListener saveListener) {
        // A null config is replaced so its hardware-encoder flag can be read. The aspect is always
        // taken from the config size via -1.
        MediaConfig mediaConfig = null == outputData ? new MediaConfig() : outputData;
        return startSaveEx(outputFile, mediaConfig, outputConfig, saveListener, -1f, mediaConfig.HWEncoderEnabled(), rotate, SaveMode.SAVE_MODE_NORMAL, tmpDir);
    }

    /**
     * 倒放导出
     *
     * @param outputFile     输出视频文件名。
     * @param tmpDir         临时文件目录。
     * @param outputData     MediaConfig 对象，输出视频参数。
     * @param outputConfig   输出配置参数。
     * @param saveListener   实时监听导出进度和状态的回调函数
     * @param outputAspect   输出比例。
     */
    public int reverseSave(String outputFile, String tmpDir, MediaConfig outputData, ConfigResult outputConfig,
                           SaveListener saveListener, float outputAspect) {
        return startSave(outputFile, outputData, outputConfig, saveListener, outputAspect, SaveMode.SAVE_MODE_REVERSE, tmpDir);
    }

    /**
     * 倒放导出
     *
     * @param outputFile
     * @param outputData
     * @param outputConfig
     * @param saveListener
     * @param outputAspect
     * @return
     */
    public int reverseSave(String outputFile, MediaConfig outputData, ConfigResult outputConfig,
                           SaveListener saveListener, float outputAspect) {

        return reverseSave(outputFile, null, outputData, outputConfig, saveListener, outputAspect);
    }

    /**
     * 给定转码参数对多媒体文件进行转码操作。
     *
     * @param outputFile
     * @param outputData
     * @param outputConfig
     * @param saveListener
     * @return
     */
    public int convert(String outputFile, MediaConfig outputData, ConfigResult outputConfig, SaveListener saveListener) {
        // An aspect of 0 makes the output ratio come from the data sources.
        return startSave(outputFile, outputData, outputConfig, saveListener, 0, SaveMode.SAVE_MODE_CONVERT, null);
    }

    /**
     * 快速导出
     *
     * @param saveListener
     */
    public int fastSave(String outputFile, SaveListener saveListener) {
        // No config is given, so defaults apply, and aspect 0 derives the ratio from the data
        // sources.
        return startSave(outputFile, null, null, saveListener, 0, SaveMode.SAVE_MODE_FASTJOIN, null);
    }

    /**
     * 快速倒放导出
     *
     * @param outputFile
     * @param saveListener
     * @return
     */
    public int fastReverseSave(String outputFile, SaveListener saveListener) {
        return startSave(outputFile, null, null, saveListener, 0, SaveMode.SAVE_MODE_FAST_REVERSE, null);
    }

    public void setMaximumWH(int maximumWH) {
        // Values below 112 are raised to it; for example, setMaximumWH(0) stores 112.
        this.maximumWH = Math.max(maximumWH, 112);
    }

    public int getMaximumWH() {
        return maximumWH;
    }

    @Deprecated
    public boolean prepare(boolean export) {
        // Defaults are aspect 0 (derived from the media), no hardware decode or encode, no
        // rotation, and opaque black.
        return prepare(export, 0, false, false, false, 0xFF000000);
    }

    public boolean prepare() {
        return this.prepare(false);
    }

    /**
     * @param export
     * @param outputAspect
     * @return
     */
    public boolean prepare(boolean export, float outputAspect) {
        return prepare(export, outputAspect, false, false, false, 0xFF000000);
    }

    /**
     * 导出时：启不启用硬解、设置背景等信息
     *
     * @param export
     * @param outputAspect
     * @param decode
     * @param encode
     */
    public boolean prepare(boolean export, float outputAspect, boolean decode, boolean encode, boolean rotate, int bgColor) {
        // Synchronous. It recomputes the output size and, for export, first sends save parameters
        // carrying the hardware-decode flag and background color. The value passed as color is a
        // flag set, 1 for export plus 2 when snapshot ex mode is on during export, and bgColor is
        // not sent for preview.
        int color;
        color = export ? 1 : 0;

        updateOutputSize(outputAspect, encode, rotate);

        if (export) {
            MediaConfig mediaConfig = new MediaConfig();
            mediaConfig.enableHWDecoder(decode);
            mediaConfig.setBackgroundColor(bgColor);
            native_setSaveParam(mediaConfig.getConfiguration(), null, this.outputAspect, SaveMode.SAVE_MODE_NORMAL.ordinal());

            if (snapshotExMode) {
                color = color | 2;
            }
        }

        // Frame rate comes from EnhancePlaybackView.defaultFrameRate(), and a negative native
        // result means failure.
        return native_prepare(width, height, EnhancePlaybackView.defaultFrameRate(), color) < 0 ? false : true;
    }

    public void seekTo(int msec) {
        seekTo(msec, 0);
    }

    public void seekTo(int msec, int seekHint) {
        // Clamps to the range 0 to duration, so 5000 on a 3000 ms timeline seeks to 3000 and -1
        // seeks to 0.
        msec = Math.max(Math.min(msec, getDuration()), 0);
        native_seekTo(msec, seekHint);
    }

    public void pause() {
        native_pause();
    }

    public void stop() {
        native_stop();
    }

    public void start() {
        native_start();
    }

    public boolean isPlaying() {
        return native_isPlaying();
    }

    /**
     * 是否自动重复播放
     *
     * @param single
     * @return
     */
    public boolean setAutoRepeat(boolean single) {
        return native_setAutoRepeat(single) >= 0;
    }

    public void setDisplay(SurfaceRenderer renderer) {
        native_setRenderer(renderer);
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    public boolean setFilterType(int filterType) {
        return setFilterType(filterType, null);
    }

    public boolean setFilterType(int filterType, VisualM.Builder builder) {
        // A negative type returns false and changes nothing. Otherwise every VisualM in the list
        // gets the type and builder, and the result is true whatever each media does with them.
        boolean success = false;
        if (filterType >= 0) {
            M editorMedia;
            for (int i = 0; i < dataSources.size(); i++) {
                editorMedia = dataSources.get(i);
                if (editorMedia instanceof VisualM) {
                    ((VisualM) editorMedia).setFilterType(filterType, builder);
                }
            }
            success = true;
        }
        return success;
    }

    public void setOnPreparedListener(PreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(CompletionListener listener) {
        completionListener = listener;
    }

    public void setOnVideoSizeChangedListener(VideoSizeListener listener) {
        videoSizeListener = listener;
    }

    public void setOnErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    public void setOnInfoListener(InfoListener listener) {
        infoListener = listener;
    }

    @Override
    public boolean setAudioNsLevel(int level) {
        // The level is stored before the native call, so getAudioNsLevel reports it even if native
        // refuses it; the value is -1 until first set.
        this.audioNsLevel = level;
        return native_setAudioNsLevel(level) >= 0;
    }

    @Override
    public int getAudioNsLevel() {
        return this.audioNsLevel;
    }

    @Override
    public int registerCustomFilter(Filter shaderFilter) {
        // Registers in the static registry, assigning an id if needed, then sends the marshalled
        // filter to this editor's native instance. Returns the filter id on success, the native
        // error code when native refuses it, and -1 for a non-ShaderFilter.
        int ret = -1;

        if (registerCustomFilterGlobal(shaderFilter) != -1) {
            ret = native_customFilter(0, ((ShaderFilter) shaderFilter).marshall());
            if (ret >= 0) {
                ret = shaderFilter.getId();
            }
        }

        return ret;
    }

    private void unregisterScreenOffReceiver() {
        // Errors from unregistering are ignored and the field is cleared either way, so a second
        // call does nothing.
        if (screenOffReceiver != null) {
            try {
                getContext().unregisterReceiver(screenOffReceiver);
            } catch (Exception e) {
            } finally {
                screenOffReceiver = null;
            }
        }
    }

    public interface PreparedListener {
        void onPrepared(EnhanceVideoEditor retriever);
    }

    /**
     * The boolean results of onError and onInfo are not used by dispatchMessage.
     */
    public interface ErrorListener {
        boolean onError(EnhanceVideoEditor retriever, int arg1, int arg2);
    }

    public interface InfoListener {
        boolean onInfo(EnhanceVideoEditor retriever, int arg1, int arg2, Object obj);
    }

    public interface VideoSizeListener {
        void onVideoSizeChanged(EnhanceVideoEditor retriever, int width, int height);
    }

    public interface CompletionListener {
        void onCompletion(EnhanceVideoEditor retriever);
    }

    /**
     * onSaving receives progress out of 1000, polled every 100 ms by dispatchMessage, and
     * onSavePost gets the result code sent with the end event.
     */
    public interface SaveListener {
        void onSaveStart(EnhanceVideoEditor retriever);

        void onSaving(EnhanceVideoEditor retriever, int progress, int max);

        void onSavePost(EnhanceVideoEditor retriever, int result);
    }

    /**
     * Mutable width and height pair, filled as the out-parameter of getMediaObjectOutSize.
     */
    public static class Size {
        public int width;
        public int height;

        public Size() {
        }

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        //判断宽高是否一致
        @Override
        public boolean equals(Object o) {
            return o instanceof Size && width == ((Size) o).width && height == ((Size) o).height;
        }

        @Override
        public int hashCode() {
            // For example, 640x360 hashes to 640 * 32713 + 360 = 20936680.
            return width * 32713 + height;
        }
    }

    //导出模式
    private enum SaveMode {
        /**
         * The ordinal is what native_setSaveParam receives, so reordering these constants would
         * change the values sent.
         */
        SAVE_MODE_NORMAL,
        SAVE_MODE_FASTJOIN,
        SAVE_MODE_REVERSE,
        SAVE_MODE_FAST_REVERSE,
        SAVE_MODE_GIF,
        SAVE_MODE_WEBP,
        SAVE_MODE_CONVERT
    }

    /**
     * Drops messages with a warning once the editor has no native instance attached.
     */
    private static class EventHandler extends Handler {
        private EnhanceVideoEditor editor;

        public EventHandler(EnhanceVideoEditor editor, Looper looper) {
            super(looper);
            this.editor = editor;
        }

        @Override
        public void handleMessage(Message msg) {
            if (editor == null || editor.m_lNativeContext == 0) {
                EditorLog.w("EnhanceVideoEditor", "EnhanceVideoEditor went away with unhandled events");
            } else {
                editor.dispatchMessage(msg);
            }
        }
    }

    /**
     * ArrayList kept in step with a SparseArray index by id, so ids stay unique and lookups are
     * direct; it also serves as its own sort-weight comparator. Positional inserts throw, since
     * order comes from sort weights.
     */
    static class DataSourceList extends ArrayList<M> implements Comparator<M> {
        private SparseArray<M> byId = new SparseArray<M>();

        public DataSourceList() {
        }

        M getById(int id) {
            return byId.get(id);
        }

        @Override
        public void add(int index, M object) {
            throw new NoSuchMethodError();
        }

        @Override
        public boolean add(M object) {
            // Null, group children and duplicate ids are refused. A media still at its default
            // weight gets the new list size as its weight, so the first one added gets 1 and the
            // second 2.
            if (object != null) {
                if (object instanceof VisualM
                        && ((VisualM) object).getParentGroup() != null) {
                    return false;
                }
                if (byId.get(object.getId()) != null) { //重复id
                    return false;
                }
                if (super.add(object)) {
                    byId.append(object.getId(), object);
                    if (object.isDefaultSortWeight()) {
                        object.setSortWeight(super.size());
                    }
                    return true;
                }
            }

            return false;
        }

        @Override
        public boolean addAll(int index, Collection<? extends M> collection) {
            throw new NoSuchMethodError();
        }

        @Override
        public boolean addAll(Collection<? extends M> collection) {
            // Duplicates are checked against the index as it grows, so of two items with the same
            // id in one call only the first is kept. Default weights continue from the current
            // size, so adding two items to a list of three gives 3 and 4.
            List<M> all = new ArrayList<M>();
            for (M editorMedia : collection) {
                if (byId.get(editorMedia.getId()) == null
                        && !(editorMedia instanceof VisualM && ((VisualM) editorMedia).getParentGroup() != null)) {
                    all.add(editorMedia);
                    byId.append(editorMedia.getId(), editorMedia);
                }
            }

            for (int index = 0; index < all.size(); index++) {
                M editorMedia = all.get(index);
                if (editorMedia.isDefaultSortWeight()) {
                    editorMedia.setSortWeight(super.size() + index);
                }
            }

            return super.addAll(all);
        }

        @Override
        public void clear() {
            byId.clear();
            super.clear();
        }

        @Override
        public int compare(M object1, M object2) {
            // Ascending by sort weight; a null on either side compares as equal.
            int ret = 0;
            if (object1 != null && object2 != null) {
                if (object1.getSortWeight() < object2.getSortWeight()) {
                    ret = -1;
                } else if (object1.getSortWeight() > object2.getSortWeight()) {
                    ret = 1;
                }
            }

            return ret;
        }

        public boolean remove(M object) {
            // Removes the object by equals, then also removes whatever instance the index holds
            // under its id, so a different object with the same id goes too. Returns false when
            // the id was not indexed, even if the first removal took something out.
            boolean ret = false;
            if (object != null) {
                super.remove(object);
                M child = byId.get(object.getId());
                if (null == child) {
                    return ret;
                }

                byId.remove(object.getId());
                super.remove(child);
                ret = true;
            }

            return ret;
        }

        public void resetSortWeight() {
            for (M editorMedia : this) {
                editorMedia.resetSortWeight();
            }
        }
    }

    /**
     * Running result of accumulateAspect for one getMediaObjectOutSize call; an outAspectRatio of
     * 0 means no media has been seen yet.
     */
    private static class AspectState {
        /**
         * 已统计的素材个数
         */
        public int mediaCount = 0;

        public float outAspectRatio = 0;
        /**
         * 所有素材比例是否相同
         */
        public boolean sameAspectRatio = false;
    }
}
