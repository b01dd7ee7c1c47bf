/*
 * Runs the camera recording screen. It sets up and prepares the RecorderCore preview, swaps the
 * recorder, music and filter fragments in one container, and turns recorder callbacks into
 * clip-list updates, dialogs and the move to editing. Swipes on GlTouchView drive a three-slot
 * filter carousel: onSureBg takes the previous, current and next filter indices around the checked
 * one, wrapping at the ends, and draws them on the menu button, while the gesture callbacks blend
 * two neighbouring colour effects by the swipe proportion. onStartRecord keeps the temporary file
 * paths that onRecordEnd later wraps into a clip, and mPendingGotoEdit tells onRecordEnd to open
 * editing once the clip is stored. The fragment singletons are set to null both on create and on
 * destroy.
 */
package com.talralio;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talralio.fragment.CameraEffectHandler;
import com.talralio.fragment.MusicFragment;
import com.talralio.fragment.RecordFilterFragment;
import com.talralio.fragment.RecorderFragment;
import com.talralio.listener.IFragmentRecorder;
import com.talralio.model.ClipVideoInfo;
import com.talralio.model.MusicInfoImpl;
import com.talralio.ui.CircleProgressDialog;
import com.talralio.ui.ExtMenuBtn;
import com.talralio.ui.GlTouchView;
import com.talralio.utils.AppConfiguration;
import com.talralio.utils.SysAlertDialog;
import com.rd.lib.utils.BitmapUtils;
import com.rd.lib.utils.CoreUtils;
import com.rd.lib.utils.FileUtils;
import com.rd.lib.utils.LogUtil;
import com.rd.recorder.api.IRecorderCallBack;
import com.rd.recorder.api.RecorderConfig;
import com.rd.recorder.api.RecorderCore;

import java.util.List;

/**
 * Fragments call back into this activity through IFragmentRecorder; the inner RecorderCallback and
 * glListener read and write its fields directly.
 */
public class RecorderActivity extends AppCompatActivity implements IFragmentRecorder {
    private static final String TAG = RecorderActivity.class.getSimpleName();
    @BindView(R.id.gl_touch_view)
    GlTouchView mTouchView;
    private int mCurrentFilterIndex = 0;//硬编码下实际尽显的当前filter id
    /**
     * Set by onSureBg to the checked index minus one, wrapping to the last filter when the checked
     * index is 0.
     */
    private int mLastFitlerIndex;           //当前处理中的上一个filterid
    /**
     * Set by onSureBg to the checked index plus one, wrapping to 0 past the last filter.
     */
    private int mRightFilterIndex;  //当前处理中的下一个filterid
    private Dialog mCameraFailedDialog;
    private RecorderCallback mRecorderCallback;
    /**
     * Set by onSure or by the progress timeout, and read in onRecordEnd to decide whether editing
     * opens after the clip is saved.
     */
    private boolean mPendingGotoEdit;      //是否准备跳转编辑页面
    private Unbinder mUnbinder;
    /**
     * The same instance goes to the touch view in onCreate and to RecorderCore on every start, so
     * both work with one zoom handler.
     */
    private LiveCameraZoomHandler mCameraZoomHlr;
    private Dialog permissionDialog;
    private Dialog audioFailedDialog;
    @BindView(R.id.tv_fps)
    TextView mFPSView;
    @BindView(R.id.rl_preview)
    RelativeLayout mPreviewView;
    /**
     * The starting 120 is replaced by fixFilterSrcbmp before onSureBg draws any thumbnails; at
     * density 2.0 it becomes 80 px.
     */
    private int FILTER_SRCBMP_SIZE = 120;  //缩小

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecorderCore.UnnableOrientation();
        // Clearing the fragment singletons before the first RecorderFragment.getInstance() call
        // means this activity does not pick up instances left by an earlier one.
        resetFragments();
        setContentView(R.layout.activity_recorder);
        initPaint();
        // Binding must come after setContentView because ButterKnife finds the views in the
        // inflated layout; mTouchView is null until then, and the next calls depend on it.
        mUnbinder = ButterKnife.bind(this);
        CameraEffectHandler.getInstance().resetChecked(0);
        mTouchView.setViewHandler(glListener);
        mCameraZoomHlr = new LiveCameraZoomHandler(this, null);
        mTouchView.setZoomHandler(mCameraZoomHlr);
        changeFragment(RecorderFragment.getInstance());
        // The callback is created here but is first handed to RecorderCore in onStart, which the
        // lifecycle runs after onCreate.
        mRecorderCallback = new RecorderCallback();

    }

    private void changeFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        if (fm != null) {
            // commitAllowingStateLoss lets the swap go ahead even after the instance state has
            // been saved, for example when a recorder callback arrives late; such a change may not
            // survive a restore.
            fm.beginTransaction().replace(R.id.custom_layout, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected void onStart() {
        AppConfiguration.onSaveLastPage(true);
        // The recorder is set up again on every onStart, before super.onStart, so coming back from
        // another screen rebuilds the preview with the current settings.
        onInitializeRecorder();
        super.onStart();
    }

    private void onInitializeRecorder() {
        // Releases any earlier camera view before a new config is applied, so repeated onStart
        // calls do not leave an old preview behind.
        RecorderCore.recycleCameraView();
        RecorderConfig config = new RecorderConfig();
        config.setVideoSize(TalraLioImpl.setting.videoWidth, TalraLioImpl.setting.videoHeight);
        config.setEnableFront(AppConfiguration.lastisFront());//是否前置摄像头
        config.setEnableBeautify(AppConfiguration.enableBeauty());//是否美颜
        config.setEnableFrontMirror(true);//是否前置镜像
        config.setVideoFrameRate(TalraLioImpl.setting.videoFrameRate);//视频帧率
        config.setVideoBitrate(TalraLioImpl.setting.videoRecordBitrate);//录制视频码率
        config.setKeyFrameTime(0);//关键帧间隔,0->自动
        config.setEnableAutoFocus(true);//启动自动聚焦
        config.setEnableAutoFocusRecording(true);//录制时自动聚焦
        RecorderCore.setEncoderConfig(config);
        RecorderCore.setCameraZoomHandler(mCameraZoomHlr);
        // Attaches the preview to mPreviewView; success is reported to
        // RecorderCallback.onPrepared, which then builds the filter carousel.
        RecorderCore.onPrepare(mPreviewView, mRecorderCallback);
        // Re-checks the remembered filter so that after a restart the preview shows the same
        // filter as before.
        CameraEffectHandler.getInstance().checkItem(mCurrentFilterIndex);
    }

    /**
     * Rebuilds the carousel around the checked filter and stores the neighbour indices that the
     * gesture callbacks use for blending. With 5 filters, checked 0 gives left 4 and right 1, and
     * checked 4 gives left 3 and right 0. The code assumes at least one filter.
     */
    @Override
    public void onSureBg() {//当已有filter发生变化时调用
        mCurrentFilterIndex = CameraEffectHandler.getInstance().getCheckedIndex();//暂时存起来
        int n = CameraEffectHandler.getInstance().getFilterCount();
        int leftId, centerId, rightId;
        //========================================================================
        mLastFitlerIndex = mCurrentFilterIndex - 1;
        int cmdid = 0;
        // Both branches look up the same drawable; only the left index differs, since it wraps to
        // n - 1 below zero.
        if (mLastFitlerIndex < 0) {
            mLastFitlerIndex = n - 1;
            cmdid = CameraEffectHandler.getInstance().getFilterDrawableId(mLastFitlerIndex);
            leftId = fixDrawableId(cmdid);
        } else {
            cmdid = CameraEffectHandler.getInstance().getFilterDrawableId(mLastFitlerIndex);
            leftId = fixDrawableId(cmdid);
        }
        cmdid = CameraEffectHandler.getInstance().getFilterDrawableId(mCurrentFilterIndex);
        centerId = fixDrawableId(cmdid);
        //========================================================================
        mRightFilterIndex = mCurrentFilterIndex;
        mRightFilterIndex++;
        // Wraps the right neighbour to the first filter when the current one is the last.
        if (mRightFilterIndex >= n) {
            mRightFilterIndex = 0;
        }
        cmdid = CameraEffectHandler.getInstance().getFilterDrawableId(mRightFilterIndex);
        rightId = fixDrawableId(cmdid);
        //========================================================================
        //获取后续
        ExtMenuBtn menu = RecorderFragment.getInstance().getMenuBtn();
        // If the fragment has no menu button yet, the indices are still updated but nothing is
        // drawn.
        if (menu != null) {
            DisplayMetrics metrics = CoreUtils.getMetrics();
            // The thumbnail size is worked out from the screen density on each rebuild, before any
            // bitmap is decoded.
            fixFilterSrcbmp(metrics.density);
            // leftOright and filterProportion come from the last gesture callback, so the button
            // shows the swipe direction and position together with the three thumbnails and their
            // captions.
            menu.setSrc(leftOright, getRoundBmp(leftId), getRoundBmp(centerId), getRoundBmp(rightId), filterProportion,
                    fixCaptionId(CameraEffectHandler.getInstance().getColorCaptionId(mLastFitlerIndex)),
                    fixCaptionId(CameraEffectHandler.getInstance().getColorCaptionId(mCurrentFilterIndex)),
                    fixCaptionId(CameraEffectHandler.getInstance().getColorCaptionId(mRightFilterIndex))
            );
        }

    }

    /**
     * Sets the thumbnail edge to 40 dp in pixels; at density 3.0 that is 120 px.
     */
    private void fixFilterSrcbmp(float density) {//调整大小
        FILTER_SRCBMP_SIZE = (int) (40.0f * density);
    }

    /**
     * Only recorder_filter_0 is swapped, for recorder_filter_normal; every other id passes through
     * unchanged.
     */
    private int fixDrawableId(int mdrawableId) {//调整原始背景
        if (mdrawableId == R.drawable.recorder_filter_0) {
            return R.drawable.recorder_filter_normal;
        }
        return mdrawableId;
    }

    /**
     * Only filter_1 is swapped, for the generic filter caption; every other caption id passes
     * through unchanged.
     */
    private int fixCaptionId(int captionId) {//filters
        if (captionId == R.string.filter_1) {
            return R.string.filter;
        }
        return captionId;
    }

    private Paint paintImage;//画笔
    private BitmapFactory.Options vpo = null;

    private void initPaint() {//初始化画笔
        paintImage = new Paint();
        paintImage.setAntiAlias(true);
    }

    /**
     * Decodes the resource, scales it to a FILTER_SRCBMP_SIZE square, and copies the result into a
     * new transparent ARGB_8888 bitmap of the same size. The new bitmap is returned to the caller,
     * and both intermediate bitmaps are recycled.
     */
    private Bitmap getRoundBmp(int drawableId) {//处理filter图片
        Bitmap tempBitmap = BitmapFactory.decodeResource(getResources(), drawableId);
        // Reads only the bounds of btn_camera_filter_n into vpo, without decoding pixels, and does
        // so once for the activity's lifetime.
        if (vpo == null) {
            vpo = new BitmapFactory.Options();
            vpo.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(getResources(), R.drawable.btn_camera_filter_n, vpo);
        }
        // Scaling has to happen before tempBitmap is recycled, because the scale reads its pixels.
        Bitmap scaleBmp = BitmapUtils.getScaleBitmap(tempBitmap, FILTER_SRCBMP_SIZE, FILTER_SRCBMP_SIZE);
        if (tempBitmap != null) {
            tempBitmap.recycle();
        }
        Bitmap modeImg = Bitmap.createBitmap(FILTER_SRCBMP_SIZE, FILTER_SRCBMP_SIZE,
                Bitmap.Config.ARGB_8888);
        Canvas canvasTemp = new Canvas(modeImg);
        canvasTemp.drawColor(Color.TRANSPARENT);
        // The scaled size is used as both source and target rectangle, so the image is drawn 1:1
        // at the top left; any part of the square it does not cover stays transparent.
        int wid = scaleBmp.getWidth(), hei = scaleBmp.getHeight();
        Rect rect = new Rect(0, 0, wid, hei);
        canvasTemp.drawBitmap(scaleBmp, rect, rect, paintImage);
        // Safe to recycle here because modeImg now holds its own copy of the pixels.
        if (scaleBmp != null) {
            scaleBmp.recycle();
        }
        return modeImg;
    }

    @Override
    public void finish() {
        super.finish();
        // The broadcast receiver is unregistered after the finish request, on every path that
        // calls finish.
        RecorderCore.unRegisterReceiver();//关闭广播接口
    }

    /**
     * Each fragment gets the first chance at the back press, and a non-zero result means it
     * handled it. Music switches back to the recorder, the filter screen confirms the filter, and
     * the recorder fragment needs nothing more. Only when none of them handles it does the
     * activity consider leaving.
     */
    @Override
    public void onBackPressed() {
        if (MusicFragment.getInstance() != null && MusicFragment.getInstance().onBackPressed() != 0) {//音乐编辑调整,取消
            onCropMusicAffirm();
        } else if (RecordFilterFragment.getInstance() != null && RecordFilterFragment.getInstance().onBackPressed() != 0) {//滤镜编辑调整，取消效果
            onCameraFilter(true);
        } else if (RecorderFragment.getInstance() != null && RecorderFragment.getInstance().onBackPressed() != 0) {//录制过程中调整，则停止录制
        } else {
            //有没有开始录制，有则提示是否放弃
            if (TalraLioImpl.getInstance().getClipVideos().size() > 0) {
                SysAlertDialog.createAlertDialog(this, "",
                        getString(R.string.giveup_recording), getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, getString(R.string.sure),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                TalraLioImpl.getInstance().clearEditingShortVideo(getApplicationContext());
                                // Calling RecorderActivity.super.onBackPressed from the listener
                                // skips this override, so the fragment chain is not run again.
                                RecorderActivity.super.onBackPressed();
                            }
                        },
                        false, null).show();
            } else {
                TalraLioImpl.getInstance().clearEditingShortVideo(getApplicationContext());
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The touch view is recycled while the binding still holds it; unbind comes later, after
        // RecorderCore has exited.
        mTouchView.recycle();
        super.onDestroy();
        RecorderCore.onExit(this);
        CameraEffectHandler.getInstance().recycle();
        mCameraZoomHlr = null;
        glListener = null;
        mRecorderCallback = null;
        paintImage = null;
        mUnbinder.unbind();
        // The fragment singletons are cleared again so a later activity does not reuse instances
        // tied to this one.
        resetFragments();
        System.gc();
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    private String mRecordingClipVideoPath;
    private String mRecordingClipAudioPath;
    private long timestart;

    @Override
    public void onStartRecord() {
        mPendingGotoEdit = false;
        // The paths are kept in fields because onRecordEnd, which arrives asynchronously, uses
        // them to build the ClipVideoInfo.
        mRecordingClipVideoPath = TalraLioImpl.getInstance().getRecordMp4FileName();//录制过程中写入的临时video名
        mRecordingClipAudioPath = TalraLioImpl.getInstance().getRecordM4aFileName();
        try {
            // Start time for the delay logged in onRecordBegin.
            timestart = System.currentTimeMillis();
            // The recording speed comes from the fragment. Any exception is printed and swallowed,
            // and the path fields keep their new values.
            RecorderCore.startRecord(mRecordingClipVideoPath, mRecordingClipAudioPath, RecorderFragment.getInstance().getRecordSpeed());//开始录屏
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStopRecord() {
        RecorderCore.stopRecord();//停止录屏
    }

    @Override
    public void onDelayRecord() {
    }

    @Override
    public void onSure() {
        // While recording, the flag is set and recording is stopped, and onRecordEnd opens editing
        // after adding the clip. When idle, editing opens at once.
        mPendingGotoEdit = RecorderCore.isRecording();
        if (mPendingGotoEdit) {
            RecorderFragment.getInstance().stopRecord(false, false);
        } else {
            gotoEditing();
        }
    }

    /**
     * Joins the recorded clips through TalraLioImpl and shows a progress dialog while that runs;
     * only a successful join opens the editor.
     */
    protected void gotoEditing() {
        TalraLioImpl.getInstance().joinAndReverse(this, new TalraLioImpl.ClipVideoJoinListener() {
            CircleProgressDialog dialog;

            @Override
            public void onJoinStart() {
                dialog = SysAlertDialog.showCircleProgressDialog(RecorderActivity.this,
                        getString(R.string.join_media),
                        true, false);
            }

            @Override
            public void onJoinPost(boolean b) {
                // The null check covers onJoinPost arriving without a dialog having been shown.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                if (b) {
                    TalraLioImpl.getInstance().onEditVideo(RecorderActivity.this, 0);
                }
            }

            @Override
            public void onJoining(int nProgress, int nMax) {

            }
        });
    }

    @Override
    public void onCropMusic() {//调用音乐编辑界面
        // The music fragment is told it was not opened from release before it is shown.
        MusicFragment.getInstance().setFromRelease(false);
        changeFragment(MusicFragment.getInstance());
    }

    @Override
    public void onCropMusicAffirm() {//音乐编辑调整确认
        changeFragment(RecorderFragment.getInstance());
    }

    @Override
    public void onCropMusicCancel() {//音乐编辑调整取消
        changeFragment(RecorderFragment.getInstance());
    }

    @Override
    public List<ClipVideoInfo> getClipVideoList() {
        return TalraLioImpl.getInstance().getClipVideos();
    }

    @Override
    public void onCameraFilterClick() {//滤镜调整点击
        changeFragment(RecordFilterFragment.getInstance());
    }

    @Override
    public void onCameraFilter(boolean sure) {
        changeFragment(RecorderFragment.getInstance());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 is handled. Cancel closes the recorder. OK with a trim range shorter
        // than 15 s, for example 10 to 20 (10 s), resets the range to 0..0.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_CANCELED) {
                finish();
            } else if (resultCode == Activity.RESULT_OK) {
                MusicInfoImpl musicInfo = TalraLioImpl.getInstance().getMusicInfo();
                if (musicInfo != null && musicInfo.getTrimEnd() - musicInfo.getTrimStart() < 15f) {//不足15秒则重置截取范围
                    musicInfo.setTrimRange(0, 0);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onToast(String str) {
        SysAlertDialog.showAutoHideDialog(this, null, str, Toast.LENGTH_SHORT);
    }

    /**
     * Clears all three fragment singletons; called both on create and on destroy.
     */
    private void resetFragments() {
        RecorderFragment.setInstance(null);
        MusicFragment.setInstance(null);
        RecordFilterFragment.setInstance(null);
    }

    /**
     * Written by the gesture callbacks and read by onSureBg: the swipe position and whether the
     * swipe goes to the left.
     */
    private double filterProportion;
    private boolean leftOright = false;

    private GlTouchView.CameraCoderViewListener glListener = new GlTouchView.CameraCoderViewListener() {
        @Override
        public void onSwitchFilterToRight() {
            int n = CameraEffectHandler.getInstance().getFilterCount();
            int checkedIndex = CameraEffectHandler.getInstance().getCheckedIndex();
            if (checkedIndex <= 0) {
                CameraEffectHandler.getInstance().checkItem(n - 1);
            } else {
                CameraEffectHandler.getInstance().checkItem(--checkedIndex);
            }

        }

        @Override
        public void onSwitchFilterToLeft() {
            int n = CameraEffectHandler.getInstance().getFilterCount();
            int checkedIndex = CameraEffectHandler.getInstance().getCheckedIndex();
            if (checkedIndex < n - 1) {
                CameraEffectHandler.getInstance().checkItem(++checkedIndex);
            } else {
                CameraEffectHandler.getInstance().checkItem(0);
            }
        }

        @Override
        public void onSingleTapUp(MotionEvent e) {
            RecorderCore.cameraAutoFocus();
        }

        @Override
        public void onDoubleTap(MotionEvent e) {
            RecorderFragment.getInstance().onBtnSwitchCameraClicked();
        }

        @Override
        public void onFilterChangeStart(boolean toLeft, double proportion) {//当调整开始时调用
            leftOright = toLeft;
            filterProportion = proportion;
            onSureBg();
        }

        @Override
        public void onFilterChangeEnd() {//当调整结束时调用
            if (leftOright) {
                CameraEffectHandler.getInstance().checkItem(mRightFilterIndex);
                filterProportion = 1.0f;
            } else {
                CameraEffectHandler.getInstance().checkItem(mLastFitlerIndex);
                filterProportion = 0.0f;
            }
            onSureBg();
        }

        @Override
        public void onFilterChanging(boolean toLeft, double proportion) {//当在调整过程中
            leftOright = toLeft;
            ExtMenuBtn menubtn = RecorderFragment.getInstance().getMenuBtn();
            if (menubtn != null) {
                menubtn.setProportion(toLeft, proportion);
            }
            if (toLeft) {//当前像右转移，舍弃第一个
                //修改硬编码滤镜
                RecorderCore.setColorEffect(CameraEffectHandler.getInstance().getColorEffect(mCurrentFilterIndex)
                        , CameraEffectHandler.getInstance().getColorEffect(mRightFilterIndex), proportion);
            } else {//舍弃最后一个
                //修改硬编码滤镜
                RecorderCore.setColorEffect(CameraEffectHandler.getInstance().getColorEffect(mLastFitlerIndex)
                        , CameraEffectHandler.getInstance().getColorEffect(mCurrentFilterIndex), proportion);
            }
        }

        @Override
        public void onFilterCanceling(boolean toLeft, double proportion) {
            leftOright = toLeft;
            ExtMenuBtn menubtn = RecorderFragment.getInstance().getMenuBtn();
            if (menubtn != null) {
                menubtn.setCancelingProportion(toLeft, proportion);
            }
            if (toLeft) {
                //修改硬编码滤镜
                RecorderCore.setColorEffect(CameraEffectHandler.getInstance().getColorEffect(mLastFitlerIndex)
                        , CameraEffectHandler.getInstance().getColorEffect(mCurrentFilterIndex), proportion);
            } else {
                //修改硬编码滤镜
                RecorderCore.setColorEffect(CameraEffectHandler.getInstance().getColorEffect(mCurrentFilterIndex)
                        , CameraEffectHandler.getInstance().getColorEffect(mRightFilterIndex), proportion);

            }
        }

        @Override
        public void onFilterChangeCanceled() {//当取消调整时调用
            if (leftOright) {
                filterProportion = 1.0f;
            } else {
                filterProportion = 0.0f;
            }
            onSureBg();
            CameraEffectHandler.getInstance().checkItem(mCurrentFilterIndex);
        }

    };

    class RecorderCallback implements IRecorderCallBack {
        @Override
        public void onPermissionFailed(int what, String sformat) {//无相机权限
            LogUtil.e(TAG, "onPermissionFailed" + what + "-->" + sformat);
            if (what == -101) {
                // Any dialog already open is dismissed first, so repeated failures leave only one
                // on screen.
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                    permissionDialog = null;
                }
                permissionDialog = SysAlertDialog.showAlertDialog(RecorderActivity.this,
                        getString(R.string.dialog_tips), sformat, getString(R.string.exit),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RecorderActivity.this.finish();
                            }
                        }, getString(R.string.setting),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CoreUtils.gotoAppInfo(RecorderActivity.this, getPackageName());
                            }
                        }
                );
                // Not cancellable, so the user has to choose Exit (finish) or Settings (app info
                // page).
                permissionDialog.setCancelable(false);
                permissionDialog.setCanceledOnTouchOutside(false);
            }
        }

        @Override
        public void onRecordFailed(int what, String sformat) {
            LogUtil.e(TAG, "onRecordFailed->" + what + "..." + sformat);
            // Filter swiping is re-enabled whatever the failure code.
            GlTouchView.enableMoveFilter(true);
            if (what == -3) {//录音开启失败
                if (audioFailedDialog != null) {
                    audioFailedDialog.dismiss();
                    audioFailedDialog = null;
                }
                audioFailedDialog = SysAlertDialog.showAlertDialog(RecorderActivity.this, getString(R.string.dialog_tips),
                        getString(R.string.permission_onaudio), getString(R.string.exit),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RecorderActivity.this.finish();
                            }
                        }, getString(R.string.setting),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CoreUtils.gotoAppInfo(RecorderActivity.this, getPackageName());
                            }
                        }
                );
                audioFailedDialog.setCancelable(false);
                audioFailedDialog.setCanceledOnTouchOutside(false);
            }
            // Code -4 only logs and re-enables swiping; every other code, -3 included, stops
            // recording through the fragment and resets its recording state.
            if (what == -4) {
            } else {
                RecorderFragment.getInstance().stopRecord(false, true);
                RecorderFragment.getInstance().onRecordEnd();
            }
        }

        @Override
        public void onRecordEnd(int what, String sformat) {//录制结束
            mFPSView.setText("");
            GlTouchView.enableMoveFilter(true);
            // what >= 1 means a clip was written; the last ClipVideoInfo constructor flag is true
            // only when what is 4.
            if (what >= 1) {
                ClipVideoInfo info = new ClipVideoInfo(mRecordingClipVideoPath, mRecordingClipAudioPath,
                        (float) RecorderFragment.getInstance().getRecordSpeed(), what == 4);

                // Clips of 0.01 s or less are dropped: the video file is deleted and a toast
                // explains why. Longer clips are added to the list and saved as a draft.
                if (info.getDuration() > 0.01f) {
                    getClipVideoList().add(info);
                    TalraLioImpl.getInstance().syncToDB();        //保存草稿
                } else {//时长不够，放弃录制
                    FileUtils.deleteAll(mRecordingClipVideoPath);
                    onToast(getString(R.string.recorder_touch_short));
                }
                RecorderFragment.getInstance().onRecordEnd();
                // Set by onSure or by the progress timeout, so editing opens only once this clip
                // has been added.
                if (mPendingGotoEdit) {
                    gotoEditing();
                }
            } else {
                LogUtil.e(TAG, "onRecordEnd->" + what + "..." + sformat);
            }
        }

        @Override
        public void onRecordBegin(int what, String sformat) {//录制开始
            // Logs how long it took from onStartRecord to the recorder reporting the start.
            LogUtil.i(TAG, "onRecordBegin use time:" + (System.currentTimeMillis() - timestart));
            // Only code 1, with the fragment present, updates the recorder UI; other codes are
            // only logged.
            if (what == 1 && RecorderFragment.getInstance() != null) {
                RecorderFragment.getInstance().onRecordBegin();
            } else {
                LogUtil.e(TAG, "onRecordBegin->" + what + "..." + sformat);
            }
        }

        @Override
        public void onCamera(int what, String sformat) {//相机
            if (what == -2) {//相机开启失败
                if (mCameraFailedDialog != null) {
                    mCameraFailedDialog.dismiss();
                    mCameraFailedDialog = null;
                }
                mCameraFailedDialog = SysAlertDialog.showAlertDialog(RecorderActivity.this, getString(R.string.dialog_tips),
                        getString(R.string.permission_oncamera), getString(R.string.exit),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RecorderActivity.this.finish();
                            }
                        }, getString(R.string.setting),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CoreUtils.gotoAppInfo(RecorderActivity.this, getPackageName());
                            }
                        }
                );
                mCameraFailedDialog.setCancelable(false);
                mCameraFailedDialog.setCanceledOnTouchOutside(false);
            }
        }

        @Override
        public void onPrepared(int what, String sformat) {//初始化成功
            // On success the touch view, the filter handler and the carousel are set up, flash and
            // beauty are synced with the fragment, and autofocus runs only for the back camera.
            if (what == 1) {//成功
                mTouchView.onPrepared();
                CameraEffectHandler.getInstance().onCheckLoad();
                onSureBg();
                if (RecorderFragment.getInstance() != null) {
                    RecorderFragment.getInstance().checkFlashMode();
                    RecorderFragment.getInstance().checkBeauty();
                }
                if (AppConfiguration.lastisFront() == false) {
                    RecorderCore.cameraAutoFocus();
                }

            } else {
                LogUtil.e(TAG, "onPrepared->" + what + "..." + sformat);

            }
        }

        @Override
        public void onGetRecordStatus(int nPosition, int nFPS, int nEncFPS) {//获取当前进度then fps
            mFPSView.setText(nFPS + "");//显示fps值
            if (RecorderFragment.getInstance() != null) {
                // A false return from setProgress is treated as reaching the time limit: the flag
                // is set and recording is stopped, so onRecordEnd goes straight on to editing.
                if (!RecorderFragment.getInstance().setProgress(nPosition)) {
                    Log.e(TAG, "onGetRecordStatus: 录制视频超时");
                    mPendingGotoEdit = true;
                    RecorderFragment.getInstance().stopRecord(true, false);
                }
            }
        }

    }
}
