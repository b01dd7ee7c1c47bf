/*
 * Drives an EnhanceVideoEditor preview on this GL surface view. Callers queue media with
 * addDataSource and addAudioSource, and prepareEditor builds a new editor from that queue only
 * when the surface exists, no build is running and no release is in progress. Calls to start,
 * pause and seekTo made before the editor reports prepared are stored as flags and replayed in
 * onPrepared. Editor callbacks come back through the anonymous listener fields into the
 * PlaybackListener. A posted Runnable reports the position every progressDelayTime ms while
 * playing. Surface destruction and reset tear the editor down; cleanUp also drops the renderer,
 * listeners and runnable.
 */
package com.rd.xpk.editor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.rd.xpk.editor.modal.AudioObject;
import com.rd.xpk.editor.modal.M;
import com.rd.xpk.editor.modal.Filter;
import com.rd.xpk.editor.modal.VisualM;
import com.rd.xpk.editor.utils.EditorLibrary;
import com.rd.xpk.editor.utils.EditorUtils;
import com.rd.xpk.view.GL2ViewBase;

import java.util.ArrayList;

public class EnhancePlaybackView extends GL2ViewBase implements PlaybackView {

    /**
     * Sent to infoListener with a null editor just before prepareEditor builds a new editor.
     */
    public static final int INFO_WHAT_PLAYBACK_PREPARING = 2;

    /**
     * Sent to infoListener when the renderer reports state 1, carrying the renderer's extra value.
     */
    public static final int INFO_WHAT_PLAYBACK_FPS = 3;
    protected PlaybackListener m_listener;
    protected int m_nVideoWidth;
    protected int m_nVideoHeight;
    protected boolean m_bGotError;
    private EnhanceVideoEditor videoEditor;
    private EnhanceVideoEditor.DataSourceList dataSources;
    private AudioManager audioManager;
    /**
     * True from prepareInternal until onPrepared or an error; while set, prepareEditor will not
     * start a second build.
     */
    private boolean editorCreating;
    private boolean surfaceReady;
    /**
     * startRequested and pauseRequested record calls made before preparation so that onPrepared
     * can replay them.
     */
    private boolean startRequested;
    private boolean pauseRequested;
    /**
     * True only while releaseEditor runs; prepareEditor returns false during that window.
     */
    private boolean updating;
    private boolean prepared;
    private boolean autoRepeat;
    private boolean calcSquare;
    private float fixedAspectRatio = 0f;
    /**
     * -1 means no pending seek; otherwise onPrepared seeks here with seekTime and then resets it
     * to -1.
     */
    private int seekPosition = -1;
    private SurfaceRenderer renderer;
    private EnhanceVideoEditor.InfoListener infoListener;
    private int maximumWH = 640;
    private int swDecoderSize = 400 * 1024;
    private boolean requestAudioFocus;
    private int previewFrameRate;
    /**
     * Kept apart from dataSources so every editor rebuild in prepareEditor adds these audio
     * sources again.
     */
    private ArrayList<AudioObject> audioObjects;
    private int audioNsLevel;
    private int seekTime;
    private int progressDelayTime;
    /**
     * Attached to each renderer created in initRenderer.
     */
    private SurfaceRenderer.InfoListener onInfoListener = new SurfaceRenderer.InfoListener() {

        @Override
        public void onInfo(SurfaceRenderer surfaceRenderer, int nState, int nExtra, Object obj) {
            // 渲染器的状态1转发为播放帧率信息
            if (null != infoListener && nState == 1)
                infoListener.onInfo(videoEditor, INFO_WHAT_PLAYBACK_FPS, nExtra, obj);
        }
    };
    private EnhanceVideoEditor.PreparedListener preparedListener = new EnhanceVideoEditor.PreparedListener() {

        @Override
        public void onPrepared(EnhanceVideoEditor videoEditor) {
            EnhancePlaybackView.this.onPrepared(videoEditor);
        }
    };
    private EnhanceVideoEditor.VideoSizeListener videoSizeListener = new EnhanceVideoEditor.VideoSizeListener() {

        @Override
        public void onVideoSizeChanged(EnhanceVideoEditor videoEditor, int width, int height) {
            // Cached for getVideoWidth/getVideoHeight and turned into a ratio, e.g. 1280x720 gives
            // 1280f/720f ≈ 1.778 for the renderer.
            m_nVideoWidth = width;
            m_nVideoHeight = height;
            if (renderer != null)
                renderer.setAspectRatio((float) m_nVideoWidth / (float) m_nVideoHeight);
        }
    };
    private EnhanceVideoEditor.CompletionListener completionListener = new EnhanceVideoEditor.CompletionListener() {

        @Override
        public void onCompletion(EnhanceVideoEditor videoEditor) {
            EnhancePlaybackView.this.onCompletion(videoEditor);
        }
    };
    private EnhanceVideoEditor.ErrorListener errorListener = new EnhanceVideoEditor.ErrorListener() {

        @Override
        public boolean onError(EnhanceVideoEditor videoEditor, int what, int extra) {
            // Clearing editorCreating lets a later prepareEditor rebuild; the listener's return
            // value, or false with no listener, goes back to the editor.
            editorCreating = false;
            m_bGotError = true;
            removeCallbacks(progressRunnable);
            if (null != m_listener) {
                return m_listener.onPlayerError(EnhancePlaybackView.this, what, extra);
            }
            return false;

        }
    };

    /**
     * Reposts itself only while isPlaying is true, so after a pause or completion it stops after
     * one last report.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (null != m_listener) {
                m_listener.onGetCurrentPosition(EnhancePlaybackView.this, getCurrentPosition());
                if (isPlaying()) {
                    postDelayed(this, progressDelayTime);
                }
            }
        }
    };
    private AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {

        @Override
        public void onAudioFocusChange(int focusChange) {
            // Transient loss, ducking and a focusChange of 0 all just pause; permanent loss also
            // gives focus up, and a gain resumes through start, which requests focus again.
            if ((AudioManager.AUDIOFOCUS_LOSS_TRANSIENT == focusChange)) {
                if (isPlaying())
                    pause();
            } else if (AudioManager.AUDIOFOCUS_GAIN == focusChange) {
                start();
            } else if (AudioManager.AUDIOFOCUS_LOSS == focusChange) {
                if (isPlaying())
                    pause();
                abandonAudioFocus();
            } else if (AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK == focusChange) {
                if (isPlaying())
                    pause();
            } else if (0 == focusChange) {
                if (isPlaying())
                    pause();
            }

        }

    };

    public EnhancePlaybackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults: progress reports every 16 ms, and a frame rate of 0 makes prepareEditor fall
        // back to defaultFrameRate.
        seekTime = 0;
        audioNsLevel = 0;
        audioObjects =new ArrayList<AudioObject>();
        progressDelayTime = 16;
        previewFrameRate = 0;
        calcSquare = true;
        // Context.getSystemService(Class) exists only from API 23, so older systems use the
        // string-name lookup and a cast.
        if (EditorUtils.hasMarshmallow())
            audioManager = context.getSystemService(AudioManager.class);
        else
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    private void abandonAudioFocus() {
        if (requestAudioFocus) {
            audioManager.abandonAudioFocus(afChangeListener);
        }
    }

    /**
     * 30 fps on KitKat and newer, 20 below; used whenever previewFrameRate is 0 or negative.
     */
    static int defaultFrameRate() {
        return EditorUtils.hasKITKAT() ? 30 : 20;
    }

    private void setVolumeStream(int volumeStream) {

        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setVolumeControlStream(volumeStream);
        }
    }

    /**
     * With internal false this is the public start path, which also takes audio focus, keeps the
     * screen on, starts progress polling and routes volume keys to music. If the editor is not
     * ready, it records startRequested and tries to build one; onPrepared later calls start.
     * Exceptions are printed and swallowed.
     */
    private void startInternal(boolean internal) {
        try {
            if (prepared && videoEditor != null) {
                if (!internal) {
                    gainAudioFocus();
                    setKeepScreenOn(true);
                    // Removing before posting keeps repeated start calls from stacking several
                    // progress loops.
                    removeCallbacks(progressRunnable);
                    postDelayed(progressRunnable, progressDelayTime);
                    setVolumeStream(AudioManager.STREAM_MUSIC);
                }
                if (!isPlaying())
                    videoEditor.start();
            } else {
                startRequested = true;
                prepareEditor();
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * recycle clears pending start, pause and seek requests; release also drops the runnable and
     * listeners, as cleanUp needs. prepareEditor passes false, false so pending requests survive a
     * rebuild.
     */
    private void releaseEditor(boolean release, boolean recycle) {
        synchronized (this) {
            updating = true;
            m_bGotError = false;

            if (recycle) {
                pauseRequested = false;
                startRequested = false;
                seekPosition = -1;
            }
            if (videoEditor != null) {
                // The editor is stopped if playing, then reset, then released before the reference
                // is dropped and prepared is cleared.
                if (videoEditor.isPlaying())
                    videoEditor.stop();
                videoEditor.reset();
                videoEditor.release();
                videoEditor = null;
                removeCallbacks(progressRunnable);
                prepared = false;
                editorCreating = false;
            }

            if (release) {
                progressRunnable = null;
                m_listener = null;
                infoListener = null;

            }
            // The cached noise level returns to 0 on every release, so a value set before
            // preparation is lost if the editor is torn down first.
            audioNsLevel = 0;
            setKeepScreenOn(false);
            updating = false;
            abandonAudioFocus();

        }
        // Runs after the lock is released.
        System.gc();
    }

    private boolean gainAudioFocus() {
        if (requestAudioFocus) {
            return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == audioManager.requestAudioFocus(afChangeListener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        return false;
    }

    /**
     * Returns true only when a new build was started. For example, data added before the surface
     * exists returns false here, and surfaceCreated calls again later. An empty source list is
     * reported as a player error instead.
     */
    private synchronized boolean prepareEditor() {
        if (surfaceReady && !editorCreating && !updating && dataSources != null) {
            if (dataSources.size() <= 0) {
                editorCreating = false;
                m_bGotError = true;
                removeCallbacks(progressRunnable);
                if (null != m_listener)
                    return m_listener.onPlayerError(this, -275, 0);
                return false;
            }
            if (infoListener != null)
                infoListener.onInfo(null, INFO_WHAT_PLAYBACK_PREPARING, 0, null);
            // Drops any previous editor but keeps pending start, pause and seek requests, because
            // recycle is false.
            releaseEditor(false, false);
            videoEditor = new EnhanceVideoEditor(getContext());
            videoEditor.setOnPreparedListener(preparedListener);
            videoEditor.setOnVideoSizeChangedListener(videoSizeListener);
            videoEditor.setOnCompletionListener(completionListener);
            videoEditor.setOnErrorListener(errorListener);
            videoEditor.setOnInfoListener(infoListener);
            // Sources are sorted before being added, so the order of addDataSource calls is not
            // necessarily the play order.
            EnhanceVideoEditor.sortDataSources(dataSources);
            for (int i = 0; i < dataSources.size(); i++) {
                videoEditor.addDataSource(dataSources.get(i));
            }

            // 添加音频源
            for (AudioObject audioObject : audioObjects) {
                videoEditor.addDataSource(audioObject);
            }

            videoEditor.setDisplay(renderer);
            videoEditor.setMaximumWH(maximumWH);
            videoEditor.setAudioNsLevel(audioNsLevel);
            // For example, previewFrameRate 0 on KitKat or newer gives 30 fps.
            int tmpfps=previewFrameRate;
            if(tmpfps<=0) {
                tmpfps = defaultFrameRate();
			}
            videoEditor.setAutoRepeat(autoRepeat);
            // Preparation finishes through preparedListener into onPrepared, which is the only
            // place prepared becomes true.
            videoEditor.prepareInternal(false, fixedAspectRatio, tmpfps, 0xFF000000, false, false);
            editorCreating = true;
            prepared = false;
            return true;
        }
        return false;
    }

    private void releaseEditor(boolean release) {
        releaseEditor(release, true);
    }

    @Override
    public synchronized boolean addAudioSource(AudioObject audioObject, boolean changeMusic) {
        // With changeMusic, every AudioObject is removed from dataSources and the stored audio
        // list is cleared before the new one is added. A null audioObject with changeMusic
        // therefore only clears audio.
        if (changeMusic) {
            if (dataSources != null) {
                // Matches are collected first so that nothing is removed while dataSources is
                // being iterated.
                ArrayList<M> audioMedias = new ArrayList<M>();
                for (M m : dataSources) {
                    if (m instanceof AudioObject)
                        audioMedias.add(m);
                }
                for (M editorMedia : audioMedias) {
                    dataSources.remove(editorMedia);
                }
            }
            audioObjects.clear();
        }
        if (audioObject != null) {
            audioObjects.add(audioObject);
        }
        // With no editor the stored list is still updated, so the next build includes the audio;
        // the return value is then false.
        return videoEditor != null ? videoEditor.addAudioSource(audioObject, changeMusic) : false;
    }

    @Override
    public synchronized boolean addDataSource(M source) {
        // Only accepted before preparation; afterwards, changes go through updatePreparedSource.
        // The list is created on first use.
        if (!prepared && source != null) {
            if (dataSources == null)
                dataSources = new EnhanceVideoEditor.DataSourceList();
            return dataSources.add(source);

        }
        return false;
    }

    /**
     * reset releases the editor and clears pending requests; the final releaseEditor(true) then
     * nulls the listeners and progress runnable.
     */
    public void cleanUp() {
        stop();
        reset();
        if (renderer != null) {
            renderer.release();
            renderer = null;
        }
        releaseEditor(true);
    }

    @Override
    public int getAudioNsLevel() {
        // Before preparation this returns the cached level given to the next build.
        return (prepared && videoEditor != null) ? videoEditor.getAudioNsLevel() : audioNsLevel;
    }

    public boolean getAutoRepeat() {
        return autoRepeat;
    }

    /**
     * 当前播放所在时间，未准备好时为0。
     */
    public int getCurrentPosition() {
        return (prepared && videoEditor != null) ? videoEditor.getCurrentPostion() : 0;
    }

    public int getDuration() {
        return videoEditor != null ? videoEditor.getDuration() : 0;
    }

    public int getGetProgressDelayTime() {
        return progressDelayTime;
    }

    /**
     * 获取预览的最大宽高。
     */
    public int getMaximumＷＨ() {
        return maximumWH;
    }

    public int getPreviewFrameRate() {
        return previewFrameRate;
    }

    public int getSWDecoderSize() {
        return swDecoderSize;
    }

    public boolean getSnapshot(int time, Bitmap output) {
        return videoEditor != null ? videoEditor.getSnapshot(time, output) : false;
    }

    public EnhanceVideoEditor getVideoEditor() {
        return videoEditor;
    }

    public int getVideoHeight() {
        return m_nVideoHeight;
    }

    public int getVideoWidth() {
        return m_nVideoWidth;
    }

    @Override
    protected void initRenderer(boolean translucent, int depthFormat, int stencilFormat) {
        // Fails fast if the native library is not loaded, before any GL setup.
        if (!EditorLibrary.isLibraryLoaded())
            throw new IllegalStateException("RdVECore not initialized!");
        // 使用OpenGL ES 3.0
        setEGLContextClientVersion(3);
        // 选择配置剖面
        setEGLConfigChooser(translucent, depthFormat, stencilFormat);
        // 定义Renderer用于渲染到此接口表面
        renderer = new SurfaceRenderer(this);
        renderer.setOnInfoListener(onInfoListener);
        setRenderer(renderer);
    }

    public boolean isCalcSquare() {
        return calcSquare;
    }

    public boolean isClearFirst() {
        return renderer != null ? renderer.isClearFirst() : false;
    }

    public boolean isPlaying() {
        return videoEditor != null ? videoEditor.isPlaying() : false;
    }

    public boolean isRequestAudioFocus() {
        return requestAudioFocus;
    }

    /**
     * Unless an error occurred, listeners first get the duration as the final position, then the
     * completion callback.
     */
    protected void onCompletion(EnhanceVideoEditor videoEditor) {
        if (null != m_listener) {
            if (!m_bGotError)
                m_listener.onGetCurrentPosition(this, getDuration());
            m_listener.onPlayerCompletion(this);
        }
        removeCallbacks(progressRunnable);
        setVolumeStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
    }

    @Override
    public void onPause() {

    }

    /**
     * A pending seek takes priority; with no pending seek, start or pause, it seeks to 0. Start is
     * replayed before pause. For example, seekTo(5000, 0) then start() before readiness gives a
     * seek to 5000 followed by playback.
     */
    protected void onPrepared(EnhanceVideoEditor videoEditor) {
        synchronized (this) {
            prepared = true;
            editorCreating = false;
            if (seekPosition >= 0) {
                seekTo(seekPosition, seekTime);
                seekPosition = -1;
            } else if (!pauseRequested && !startRequested) {
                seekTo(0, 0);
            }
            if (startRequested) {
                startRequested = false;
                start();
            }
            if (pauseRequested) {
                // Now prepared, pause() takes its other branch, which clears pauseRequested.
                pause();
            }
            if (m_listener != null)
                m_listener.onPlayerPrepared(this);
        }
    }

    @Override
    public void onResume() {

    }

    public void pause() {
        if (!prepared) {
            // Before preparation, this starts a build if possible and marks the pause for
            // onPrepared.
            prepareEditor();
            pauseRequested = true;
        } else {
            if (videoEditor != null) {
                videoEditor.pause();
                removeCallbacks(progressRunnable);
                setKeepScreenOn(false);
                pauseRequested = false;
            }
        }

    }

    /**
     * 刷新当前渲染帧。
     *
     * @return true 成功，false 失败。
     */
    public boolean refresh() {
        return prepared && videoEditor != null ? videoEditor.refreshNative() : false;
    }

    @Override
    public int registerCustomFilter(Filter filter) {
        // Returns -4 when no prepared editor exists.
        return prepared && videoEditor != null ? videoEditor.registerCustomFilter(filter) : -4;
    }

    @Override
    public void reset() {
        // The next addDataSource creates a fresh list; releasing with recycle also discards
        // pending start, pause and seek.
        if (dataSources != null) {
            dataSources.resetSortWeight();
            dataSources.clear();
            dataSources = null;
        }
        audioObjects.clear();
        removeCallbacks(progressRunnable);
        releaseEditor(false);
    }

    public void seekTo(int position, int timeOffset) {
        // Only the last call made before preparation is kept, because each call overwrites
        // seekPosition and seekTime.
        if (!prepared) {
            prepareEditor();
            seekPosition = position;
            seekTime = timeOffset;
        } else if (videoEditor != null) {
            videoEditor.seekTo(position, timeOffset);
        }

    }

    /**
     * 设置降噪等级。
     *
     * @param audioNsLevel 0-3，默认0。
     * @return 是否设置成功。
     */
    @Override
    public boolean setAudioNsLevel(int audioNsLevel) {
        // A prepared editor does its own validation; otherwise only 0 to 3 is cached, for use at
        // the next build.
        if (prepared && videoEditor != null)
            return videoEditor.setAudioNsLevel(audioNsLevel);
        if (audioNsLevel >= 0 && audioNsLevel <= 3) {
            this.audioNsLevel = audioNsLevel;
            return true;
        } else
            return false;
    }

    /**
     * 设置自动重复播放。
     *
     * @param autoRepeat default:false
     */
    public void setAutoRepeat(boolean autoRepeat) {
        this.autoRepeat = autoRepeat;
        // Also stored so that later builds pick it up in prepareEditor.
        if (prepared && videoEditor != null)
            videoEditor.setAutoRepeat(this.autoRepeat);
    }

    @Override
    public void setBackground(Drawable background) {

    }

    @Override
    public void setBackgroundColor(int color) {
        if (renderer != null)
            renderer.setBackgrandColor(color);
    }

    /**
     * 强制填充方形画面，默认是true。
     */
    public void setCalcSquare(boolean calcSquare) {
        this.calcSquare = calcSquare;
    }

    public void setClearFirst(boolean clearFirst) {
        if (renderer != null)
            renderer.setClearFirst(clearFirst);
    }

    @Deprecated
    public boolean setFilterType(int type) {
        return videoEditor != null ? videoEditor.setFilterType(type) : false;
    }

    /**
     * 设置预览视频画面比例，默认0。
     */
    public void setFixedAspectRatio(float aspectRatio) {
        // Like maximumWH and previewFrameRate, this is read only in prepareEditor, so it takes
        // effect at the next build.
        this.fixedAspectRatio = aspectRatio;
    }

    /**
     * 设置{@link PlaybackListener#onGetCurrentPosition(EnhancePlaybackView, int)} 调用时间间隔.
     */
    public EnhancePlaybackView setGetProgressDelayTime(int delayTime) {
        // Milliseconds between position reports; the new value applies from the next post.
        progressDelayTime = delayTime;
        return this;
    }

    public void setLayoutMode(int state) {
        if (renderer != null)
            renderer.setLayoutMode(state);
    }

    /**
     * 预览的最大宽高，默认640。
     */
    public void setMaximumWH(int size) {
        maximumWH = size;
    }

    public void setOnInfoListener(EnhanceVideoEditor.InfoListener infoListener) {
        this.infoListener = infoListener;
    }

    public void setOnPlaybackListener(PlaybackListener listener) {
        m_listener = listener;

    }

    public EnhancePlaybackView setPreviewFrameRate(int frameRate) {
        previewFrameRate = frameRate;
        return this;
    }

    public void setRequestAudioFocus(boolean requestAudioFocus) {
        this.requestAudioFocus = requestAudioFocus;
    }

    public void setSWDecoderSize(int swDecoderSize) {
        this.swDecoderSize = swDecoderSize;
    }

    public void start() {
        startInternal(false);
    }

    /**
     * Does not release the editor or clear sources; start can be called again.
     */
    public void stop() {
        if (prepared && videoEditor != null)
            videoEditor.stop();
        removeCallbacks(progressRunnable);
        setKeepScreenOn(false);
        setVolumeStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        super.surfaceCreated(holder);
        // Covers sources queued before the surface existed: the build starts as soon as the
        // surface is ready.
        surfaceReady = true;
        prepareEditor();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing surfaceReady first blocks rebuilds. Data sources are kept, so the next
        // surfaceCreated rebuilds the editor, but pending requests are cleared.
        surfaceReady = false;
        releaseEditor(false);
        super.surfaceDestroyed(holder);
    }

    /**
     * Needs a prepared editor. If out is not a VisualM with a parent group, it is appended to
     * dataSources, and with no input the old entry is looked up by out's id. With a parent group,
     * out is not listed, and an input with the same id is dropped. Playback is paused around the
     * update and resumed in finally, where tempInput is removed from the list only if its id
     * differs from out's.
     */
    public boolean updatePreparedSource(M input, M out, boolean encodeConfig) {
        if (!prepared || videoEditor == null)
            return false;
        boolean isNewAdd = false;
        M tempInput = input;
        if (out != null) {
            if (out instanceof VisualM && ((VisualM) out).getParentGroup() != null) {
                isNewAdd = true;
            }

            // 新增
            if (!isNewAdd) {
                dataSources.add(out);// 先添加新媒体
                if (input == null)
                    tempInput = dataSources.getById(out.getId());
            }
        }

        if (isNewAdd && tempInput != null && out.getId()==tempInput.getId()) {
            tempInput = null;
        }
        boolean result = false;
        boolean playing = videoEditor.isPlaying();
        try {
            if (playing)
                videoEditor.pause();
            result = videoEditor.updateDataSourceInternal(tempInput, out, encodeConfig);
        } finally {
            if (tempInput != null && out != null && tempInput.getId() != out.getId()) {
                dataSources.remove(tempInput);// 然后删除原有的媒体
            }
            if (playing)
                videoEditor.start();
        }

        return result;
    }

    /**
     * Same as passing a null input, so the entry to replace is found by obj's id.
     */
    public boolean updatePreparedSource(M obj, boolean encodeConfig) {
        return updatePreparedSource(null, obj, encodeConfig);
    }

    public interface PlaybackListener {
        /**
         * The boolean returned here is passed back to the editor by errorListener.
         */
        boolean onPlayerError(EnhancePlaybackView v, int what, int extra);

        void onPlayerCompletion(EnhancePlaybackView v);

        void onGetCurrentPosition(EnhancePlaybackView v, int current);

        void onPlayerPrepared(EnhancePlaybackView v);
    }

}
