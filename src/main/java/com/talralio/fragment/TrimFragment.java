/*
 * Lets the user choose a playback speed and a trim range for the scene supplied by the host
 * activity, which must implement IFragmentTrim. Choosing a speed sets it on each MediaObject of
 * the scene, recomputes the largest allowed trim length, resets the range seekbar and asks the
 * host to reload. Trim times are the seekbar selection plus mScrollTime, which comes from how far
 * the thumbnail strip is scrolled. Seekbar and scroll changes both report absolute start and end
 * times through setStartTime and setEndTime. mMsPerPx stays 0 until initThumbnail runs, so
 * scrolling adds no offset before then.
 */
package com.talralio.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talralio.TalraLioImpl;
import com.talralio.R;
import com.talralio.listener.IFragmentTrim;
import com.talralio.ui.ExtRadioGroup;
import com.talralio.ui.ExtRangeSeekbarPlus;
import com.talralio.ui.ThumbNailLine;
import com.talralio.ui.ThumbnailScrollView;
import com.rd.lib.utils.CoreUtils;
import com.rd.vecore.models.MediaObject;
import com.rd.vecore.models.Scene;

import java.util.List;

public class TrimFragment extends BaseFragment {

    @BindView(R.id.extSpeed)
    ExtRadioGroup mExtSpeed;
    @BindView(R.id.iv_trim_back)
    ImageView mIvTrimBack;
    @BindView(R.id.iv_trim_sure)
    ImageView mIvTrimSure;
    @BindView(R.id.hsv_thumbnail)
    ThumbnailScrollView mHoriScrollViewThumbnail;

    /**
     * Host activity, cast in onAttach; user actions and time changes are reported to it.
     */
    IFragmentTrim mTrimHandler;
    @BindView(R.id.view_trim_thumbnail)
    ThumbNailLine mViewThumbnail;
    @BindView(R.id.tv_trim_duration)
    TextView mTvTrimDuration;
    @BindView(R.id.esb_trim_video)
    ExtRangeSeekbarPlus mSeekbarTrimVideo;
    /**
     * Only ever assigned from speeds (1.0 equals its middle entry), so getSpeedIndex can match it
     * exactly.
     */
    private double mCurrentSpeed = 1.0;

    /*播放速度变化*/
    private final double[] speeds = {1 / 3.0, 1 / 2f, 1, 2, 3};
    /**
     * Index into speeds of the chosen speed; 2 is the entry 1, normal speed. The speed radio group
     * uses these indexes as its item ids.
     */
    private int mCurrentSpeedItem = 2;

    private float mScrollTime = 0;//视频裁剪时间
    private float mTrimMinDuration = 3F;//视频最短裁剪时间
    private float mTrimMaxDuration = 15F;//用于控制底部裁剪的时间范围
    private float mMsPerPx;//裁剪控件的时间和像素比

    /**
     * Clip length at speed 1, set by the host through setNornalSpeedDuration. It stays 0 until
     * then, which blocks both fast speeds and makes checkSpeed reset the range to 0 for any speed.
     */
    private float mNornalSpeedDuration;
    /**
     * Bound to the looper of the thread that constructs the fragment and used only to delay
     * seekbar redraws.
     */
    Handler mHandler = new Handler();

    /**
     * The 3 and 15 initial values of the trim limits are replaced here by the values in
     * TalraLioImpl.setting.
     */
    public TrimFragment() {
        mTrimMinDuration = TalraLioImpl.setting.minVideoDuration;

        mTrimMaxDuration = TalraLioImpl.setting.maxVideoDuration;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trim, container, false);
        // Sets the @BindView fields and @OnClick handlers; initView needs them in place.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context does not implement IFragmentTrim.
        mTrimHandler = (IFragmentTrim) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        mViewThumbnail.invalidate();
    }

    private void initView() {
        mSeekbarTrimVideo.setOnRangSeekBarChangeListener(onRangeSeekBarChangeListener);

        mHoriScrollViewThumbnail.setOnThumbnailScrollChangeListener(onThumbnailScrollChangeListener);

        // Item ids are indexes into speeds. Id 3 (2x) needs a normal-speed length of at least 6
        // and id 4 (3x) at least 9, so the sped-up clip lasts at least 3 (6 / 2, 9 / 3). A refused
        // choice rechecks the previous item and shows a toast, leaving mCurrentSpeedItem as it
        // was.
        mExtSpeed.setIListener(new ExtRadioGroup.IGroupListener() {
            @Override
            public void onItemChanged(int id) {
                // Picking the item that is already current does nothing.
                if (mCurrentSpeedItem != id) {
                    if (id == 3 && mNornalSpeedDuration < 6) {
                        mExtSpeed.setCheckedId(mCurrentSpeedItem);
                        onToast(R.string.change_speed_error_6s);
                    } else if (id == 4 && mNornalSpeedDuration < 9) {
                        mExtSpeed.setCheckedId(mCurrentSpeedItem);
                        onToast(R.string.change_speed_error_9s);
                    } else {
                        mCurrentSpeedItem = id;
                        checkSpeed(id);
                    }
                }
            }
        });
        // Adds one label per speeds entry in the same order, checking the item that matches
        // mCurrentSpeed.
        mExtSpeed.addMenu(getSpeedIndex(), "极慢", "慢", "标准", "快", "极快");
    }


    public void setNornalSpeedDuration(float nornalSpeedDuration) {
        mNornalSpeedDuration = nornalSpeedDuration;
    }

    /**
     * Linear search for mCurrentSpeed in speeds; falls back to 2, normal speed, when nothing
     * matches.
     */
    private int getSpeedIndex() {
        int len = speeds.length;
        if (len > 0) {
            for (int i = 0; i < len; i++)
                if (mCurrentSpeed == speeds[i]) {
                    return i;
                }
        }
        return 2;
    }

    /**
     * The parameter shadows the field of the same name; the only caller passes the value it has
     * just stored there.
     */
    private void checkSpeed(int mCurrentSpeedItem) {
        mCurrentSpeed = speeds[mCurrentSpeedItem];
        Scene scene = mTrimHandler.getScene();
        List<MediaObject> all = scene.getAllMedia();
        for (MediaObject mo : all) {
            mo.setSpeed((float) mCurrentSpeed);
        }

        // Clip length after the speed change, e.g. 12 at 2x gives 6.
        float second = (float) (mNornalSpeedDuration / mCurrentSpeed);
        // Faster speeds get a shorter maximum trim length: 7 for 2x, 5 for 3x, the configured
        // maximum otherwise.
        if (mCurrentSpeedItem == 3) {
            mTrimMaxDuration = 7;
        } else if (mCurrentSpeedItem == 4) {
            mTrimMaxDuration = 5;
        } else {
            mTrimMaxDuration = TalraLioImpl.setting.maxVideoDuration;
        }
        // Caps the range at the maximum: 20 at 3x gives 6.67, capped to 5, while 12 at 3x gives 4
        // and stays. The negated test also turns NaN into the maximum.
        if (!(second < mTrimMaxDuration)) second = mTrimMaxDuration;//小于
        mSeekbarTrimVideo.setSeekBarRangeValues(0, second);
        // The label shows the length truncated to a whole number, so 6.67 shows as 6.
        mTvTrimDuration.setText(getString(R.string.edit_trim_duration, (int) (second)));
        refreashSeekbar();
        // The reload comes last, after the scene speeds and the seekbar range are updated.
        mTrimHandler.reload();
    }


    @OnClick(R.id.iv_trim_back)
    public void onBackClick() {
        mTrimHandler.onBack();
    }

    @OnClick(R.id.iv_trim_sure)
    public void onSureClick() {
        mTrimHandler.onSure();

    }

    /**
     * Sizes the thumbnail strip and the range seekbar for a clip of the given duration and scrolls
     * back to the start. setPlayer returns the strip's width and height in pixels, used for its
     * LayoutParams.
     */
    public void initThumbnail(float duration, Scene scene) {
        mHoriScrollViewThumbnail.setScrollX(0);
        int[] size = mViewThumbnail.setPlayer(scene, duration, mTrimMaxDuration);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size[0], size[1]);
        mViewThumbnail.prepare(CoreUtils.getMetrics().widthPixels);
        mViewThumbnail.setLayoutParams(lp);
        mViewThumbnail.setStartThumb(0);


        mSeekbarTrimVideo.setPadding(CoreUtils.dpToPixel(10));
        // A strip narrower than the screen gets a seekbar of exactly its size; otherwise the
        // seekbar spans the screen width and the strip is scrolled inside
        // mHoriScrollViewThumbnail.
        if (size[0] < CoreUtils.getMetrics().widthPixels) {
            FrameLayout.LayoutParams fllp = new FrameLayout.LayoutParams(size[0], size[1]);
            mSeekbarTrimVideo.setLayoutParams(fllp);
            mSeekbarTrimVideo.setSeekbarWidth(size[0]);
        } else {
            FrameLayout.LayoutParams fllp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            mSeekbarTrimVideo.setLayoutParams(fllp);
            mSeekbarTrimVideo.setSeekbarWidth(CoreUtils.getMetrics().widthPixels);
        }

        // Same cap as in checkSpeed, so the initial selection covers at most mTrimMaxDuration.
        if (!(duration < mTrimMaxDuration)) duration = mTrimMaxDuration;//小于

        mSeekbarTrimVideo.setDuration(duration);
        mSeekbarTrimVideo.setMinDuration(mTrimMinDuration);
        mSeekbarTrimVideo.setMaxDuration(mTrimMaxDuration);
        mSeekbarTrimVideo.setSeekBarRangeValues(0, duration);

        mTvTrimDuration.setText(getString(R.string.edit_trim_duration, (int) (duration)));

        // Time per screen pixel, in the units of mTrimMaxDuration, so scrolling one screen width
        // equals the maximum trim length: 15 over 1080 px is about 0.0139 per px. The + 0.F forces
        // float division.
        mMsPerPx = (mTrimMaxDuration + 0.F) / (CoreUtils.getMetrics().widthPixels + 0.F);
        refreashSeekbar();
    }

    /**
     * Redraws the range seekbar 50 ms later on mHandler, after the caller has finished changing
     * its range and layout.
     */
    private void refreashSeekbar() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSeekbarTrimVideo.invalidate();
            }
        }, 50);
    }


    /**********************************************************************************************************************
     * 视频裁剪
     **********************************************************************************************************************/

    private ExtRangeSeekbarPlus.OnRangeSeekBarChangeListener onRangeSeekBarChangeListener = new ExtRangeSeekbarPlus.OnRangeSeekBarChangeListener() {
        @Override
        public void rangeSeekBarValuesChanged(float minValue, float maxValue, float maxExtValue) {
            // Adds the scroll offset to turn seekbar values into clip times: offset 4 with a
            // selection of 1 to 6 gives start 5 and end 10.
            mTrimHandler.setStartTime(mScrollTime + minValue);
            mTrimHandler.setEndTime(mScrollTime + maxValue);
        }

        @Override
        public void rangeSeekBarValuesChanging(float maxExtValue) {
            // Only the label is updated while a thumb moves, truncated so 5.8 shows as 5; the host
            // is told once rangeSeekBarValuesChanged fires.
            float duration = mSeekbarTrimVideo.getSelectedMaxValue() - mSeekbarTrimVideo.getSelectedMinValue();
            mTvTrimDuration.setText(getString(R.string.edit_trim_duration, (int) (duration)));
        }

        @Override
        public boolean beginTouch(int iMinMax) {
            return false;
        }
    };

    private ThumbnailScrollView.OnThumbnailScrollChangeListener onThumbnailScrollChangeListener = new ThumbnailScrollView.OnThumbnailScrollChangeListener() {
        @Override
        public void onThumbnailScroll(int l, int t, int oldl, int oldt) {
            // Scroll offset in pixels times mMsPerPx, e.g. 540 px × 0.0139 ≈ 7.5. Start and end
            // are re-sent with the unchanged selection, so scrolling moves the trim window without
            // resizing it.
            mScrollTime = mMsPerPx * l;
            mTrimHandler.setStartTime(mScrollTime + mSeekbarTrimVideo.getSelectedMinValue());
            mTrimHandler.setEndTime(mScrollTime + mSeekbarTrimVideo.getSelectedMaxValue());
            mViewThumbnail.setStartThumb(l);//设置起始缩略图
        }
    };

    @Override
    public void onDestroyView() {
        // Drops the speed listener, an inner class that refers to this fragment, before the view
        // goes away.
        mExtSpeed.setIListener(null);
        super.onDestroyView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // mViewThumbnail is still null if onCreateView never ran.
        if (mViewThumbnail != null)
            mViewThumbnail.recycle();
    }
}
