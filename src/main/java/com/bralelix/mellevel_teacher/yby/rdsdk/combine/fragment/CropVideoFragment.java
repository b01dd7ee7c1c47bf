/*
 * Shows one trim bar per clip in a mix, stacked vertically, with each bar's width scaled against
 * the longest clip. initMedia must run before the view is created, because onCreateView builds the
 * bars from the list and maximum duration it stores. When a drag on a bar ends, the new range is
 * written back to the clip's MixInfo and media object, a thumbnail is made on a worker thread, and
 * the ICropListener is told. setProgress pushes the playback position to every bar.
 */
package com.bralelix.mellevel_teacher.yby.rdsdk.combine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talralio.fragment.BaseFragment;
import com.talralio.ui.ExtRangeSeekbarPlus;
import com.rd.lib.utils.CoreUtils;
import com.rd.lib.utils.ThreadPoolUtils;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.listener.ICropListener;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.mix.MixInfo;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.mix.ModeUtils;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.ui.VideoCropView;

import java.util.ArrayList;

public class CropVideoFragment extends BaseFragment {

    @BindView(R.id.linearCropLayout)
    LinearLayout mLinearCropLayout;
    private View mRoot;
    Unbinder unbinder;
    /**
     * Bars currently in the layout, kept in the same order as videoList so that index i matches
     * clip i.
     */
    private ArrayList<VideoCropView> listCropView = new ArrayList<>();
    private ArrayList<MixInfo> videoList;
    /**
     * Replaced by initMedia with the longest clip duration. An empty list makes it 0, but then
     * initCrop builds no bars and never divides by it.
     */
    private float maxDuration = 1f;
    private ICropListener listener;

    public void initMedia(ArrayList<MixInfo> list, ICropListener listener) {
        videoList = list;
        this.listener = listener;
        // Durations of 4, 10 and 6 give 10, which becomes the full-screen-width reference.
        maxDuration = getMaxItemDuration();//获取最大的时长
    }

    private float getMaxItemDuration() {
        float temp = 0f;
        for (int i = 0, len = videoList.size(); i < len; i++) {
            temp = Math.max(temp, videoList.get(i).getDuration());
        }
        return temp;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_video_crop_layout, container, false);
        unbinder = ButterKnife.bind(this, mRoot);
        initCrop();
        return mRoot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every bar is recycled here, after the view may already be gone, because the list
        // outlives the view.
        if (listCropView != null) {
            for (int i = 0, len = listCropView.size(); i < len; i++) {
                listCropView.get(i).recycle();
            }
        }
    }

    @Override
    public int onBackPressed() {
        // A non-zero return tells the caller the back press was handled, so it is consumed while
        // isShowing is set.
        if (isShowing)
            return 1;
        return super.onBackPressed();
    }

    public void setProgress(float time) {
        int len = listCropView.size();
        // The time is converted once with s2ms and the same value is sent to every bar.
        int progress = s2ms(time);
        for (int i = 0; i < len; i++) {
            listCropView.get(i).setProgress(progress);
        }
    }

    private void initCrop() {
        int len = videoList.size();
        int itemHeight = getResources().getDimensionPixelSize(R.dimen.preview_rangseekbarplus_height_hint);//滚轴的高
        // The container's height is the row height times the clip count, and -1 makes it match the
        // parent's width. An empty list leaves the old layout params in place.
        if (len > 0)
            mLinearCropLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, len * itemHeight));
        // Bars left from an earlier view are removed and recycled before new ones are built, so a
        // recreated view never holds duplicates.
        mLinearCropLayout.removeAllViews();
        for (int i = 0, size = listCropView.size(); i < size; i++) {
            listCropView.get(i).recycle();
        }
        listCropView.clear();
        for (int i = 0; i < len; i++) {
            MixInfo info = videoList.get(i);
            // The longest clip gets the full screen width and the others scale with it. On a 1080
            // px screen with a maximum of 10 s, a 4 s clip gets 1080 × 0.4 = 432 px.
            int targetWidth = (int) (CoreUtils.getMetrics().widthPixels * (info.getDuration() / maxDuration));
            VideoCropView mCrop = new VideoCropView(getContext(), null);
            // The id is derived from the position, so bar i gets the same id every time the layout
            // is rebuilt.
            mCrop.setId(("media" + i).hashCode());
            mCrop.setRangValues(info.getTrimStart(), info.getTrimEnd());
            mCrop.setThumbWidth(targetWidth);
            mCrop.setVideo(info);
            mCrop.setSeekBarChangeListener(new ExtRangeSeekbarPlus.OnRangeSeekBarChangeListener() {
                private boolean isPlaying;

                @Override
                public boolean beginTouch(int pressedThumb) {
                    listener.beginTouch();
                    return true;
                }

                @Override
                public void rangeSeekBarValuesChanging(float minValue) {

                }

                @Override
                public void rangeSeekBarValuesChanged(float minValue, final float maxValue, float maxHandleValue) {
                    // Values are stored only when the drag ends, because
                    // rangeSeekBarValuesChanging ignores intermediate movement.
                    info.setTrimStart(minValue);
                    info.setTrimEnd(maxValue);
                    mCrop.getMediaObject().setTimeRange(minValue, maxValue);

                    // The thumbnail at the new end time is made off the UI thread. onTrimChanged
                    // below runs at once, so the new thumbPath may not be set yet when the
                    // listener reacts.
                    ThreadPoolUtils.executeEx(new Runnable() {
                        @Override
                        public void run() {
                            String videoPath = info.getMixPath();
                            String thumbPath = ModeUtils.getThumb(videoPath, maxValue);
                            info.setThumbPath(thumbPath);
                        }
                    });
                    listener.onTrimChanged(minValue, maxValue);
                }
            });

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, itemHeight);
            mLinearCropLayout.addView(mCrop, lp);
            listCropView.add(mCrop);
        }
    }

}
