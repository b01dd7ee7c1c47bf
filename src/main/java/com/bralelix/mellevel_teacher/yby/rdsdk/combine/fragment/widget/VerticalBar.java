/*
 * Volume control for one mix item that pairs a drag area (VoiceBar) with a seek bar. When isVer is
 * true, the row is horizontal: the drag area takes the free width and a 40 dp vertical seek bar
 * sits to its right. When isVer is false, the column is vertical, with a 40 dp horizontal seek bar
 * above or below the drag area, chosen by rectF.top. Only one of the two seek bar fields is set,
 * and every method acts on whichever exists. setOnProgressListener sends seek bar changes to
 * IMixFactor.onMixVoice for the given index and lets drags on the drag area move the seek bar.
 */
package com.bralelix.mellevel_teacher.yby.rdsdk.combine.fragment.widget;

import android.app.Activity;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.rd.lib.ui.VerticalSeekBar;
import com.rd.lib.utils.CoreUtils;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.widget.IMixFactor;

public class VerticalBar extends LinearLayout {
    private String TAG = "VerticalBar";
    private Activity mActivity;
    private VoiceBar voiceBar;

    private VerticalSeekBar mVerticalSeekBar;
    private SeekBar mSeekBar;


    public VerticalBar(Activity context, boolean isVer, RectF rectF) {
        super(context);
        mActivity = context;
        // A vertical seek bar needs its neighbours side by side, so isVer selects a horizontal
        // orientation.
        setOrientation(isVer ? HORIZONTAL : VERTICAL);
        voiceBar = new VoiceBar(context, isVer);
        LayoutParams lp = null;
        // The thickness of the seek bar strip, 40 dp, in both orientations.
        int wh = CoreUtils.dpToPixel(40);
        if (isVer) {
            // A width of 0 with weight 1 gives the drag area all the width left after the fixed 40
            // dp seek bar.
            lp = new LayoutParams(0, -1);
            lp.weight = 1;
            addView(voiceBar, lp);

            View tmp = LayoutInflater.from(context).inflate(R.layout.volume_item_seekbar, null);
            mVerticalSeekBar = ((VerticalSeekBar) tmp.findViewById(R.id.vsbAudioFactor));
            lp = new LayoutParams(wh, -1);
            addView(tmp, lp);
        } else {
            // When rectF.top is 0.5 or more, the seek bar is added first and so sits above the
            // drag area. Otherwise it is added after and sits below.
            if (rectF.top >= 0.5f) {
                View tmp = LayoutInflater.from(context).inflate(R.layout.volume_item_hor_seekbar, null);

                mSeekBar = ((SeekBar) tmp.findViewById(R.id.vsbAudioFactor));
                lp = new LayoutParams(-1, wh);
                addView(tmp, lp);

                lp = new LayoutParams(-1, 0);
                lp.weight = 1;
                addView(voiceBar, lp);

            } else {
                lp = new LayoutParams(-1, 0);
                lp.weight = 1;
                addView(voiceBar, lp);

                View tmp = LayoutInflater.from(context).inflate(R.layout.volume_item_hor_seekbar, null);
                mSeekBar = ((SeekBar) tmp.findViewById(R.id.vsbAudioFactor));
                lp = new LayoutParams(-1, wh);
                addView(tmp, lp);
            }
        }
    }

    public void setOnProgressListener(int index, IMixFactor mixFactor) {
        if (mVerticalSeekBar != null)
            mVerticalSeekBar.setOnProgressListener(new ISeekBarChangeListener(index, mixFactor));
        else if (mSeekBar != null)
            mSeekBar.setOnSeekBarChangeListener(new IHorSeekBarChangeListener(index, mixFactor));

        voiceBar.setIVoiceBar(new VoiceBar.IVoiceBar() {

            // The seek bar value at touch down. Each drag offset is applied to this value, not
            // added up. With 30 at touch down, an offset of 25 sets 55, and a later offset of 10
            // sets 40.
            private int progress = 50;

            @Override
            public void onStartTouch() {
                if (mVerticalSeekBar != null)
                    progress = mVerticalSeekBar.getProgress();
                else if (mSeekBar != null)
                    progress = mSeekBar.getProgress();
            }

            @Override
            public void onClick() {

            }

            @Override
            public void off(int off) {
                // For an android SeekBar, setProgress clamps the value to between 0 and its max,
                // so large offsets stop at the ends.
                if (mVerticalSeekBar != null)
                    mVerticalSeekBar.setProgress(progress + off);
                else if (mSeekBar != null)
                    mSeekBar.setProgress(progress + off);
            }
        });
    }

    /**
     * Sets the value without going through the drag area, for example to show a stored volume.
     */
    public void setProgress(int progress) {
        if (mVerticalSeekBar != null)
            mVerticalSeekBar.setProgress(progress);
        else if (mSeekBar != null)
            mSeekBar.setProgress(progress);
    }


    private class IHorSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

        private int mixIndex = 0;
        private IMixFactor mMixFactor = null;

        public IHorSeekBarChangeListener(int mixIndex, IMixFactor mixFactor) {
            this.mixIndex = mixIndex;
            mMixFactor = mixFactor;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only thumb movement by the user is forwarded. A setProgress call, including one made
            // from a drag on the drag area, arrives with fromUser false and does not reach
            // onMixVoice.
            if (fromUser && mMixFactor != null) {
                mMixFactor.onMixVoice(mixIndex, progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    private class ISeekBarChangeListener implements VerticalSeekBar.VerticalSeekBarProgressListener {

        private int mixIndex = 0;
        private IMixFactor mMixFactor = null;

        public ISeekBarChangeListener(int mixIndex, IMixFactor mixFactor) {
            this.mixIndex = mixIndex;
            mMixFactor = mixFactor;
        }


        @Override
        public void onStartTouch() {

        }

        @Override
        public void onProgress(int progress) {
            // This listener has no user check, so every progress it receives is forwarded.
            if (mMixFactor != null)
                mMixFactor.onMixVoice(mixIndex, progress);
        }

        @Override
        public void onStopTouch() {

        }
    }
}
