/*
 * Composite view that shows a video's thumbnail strip under a range seek bar, with start and end
 * time labels. setVideo builds a VirtualVideo from a MixInfo. The strip and seek bar are filled on
 * the handler 300 ms later, but only after a layout pass with changed bounds has happened; before
 * that, the update is flagged and onLayout posts it. Seek bar callbacks update the labels and go
 * on to the listener from setSeekBarChangeListener. recycle cancels pending updates and releases
 * the video.
 */
package com.bralelix.mellevel_teacher.yby.rdsdk.combine.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talralio.ui.ExtRangeSeekbarPlus;
import com.talralio.utils.DateTimeUtils;
import com.rd.vecore.VirtualVideo;
import com.rd.vecore.exception.InvalidArgumentException;
import com.rd.vecore.exception.InvalidStateException;
import com.rd.vecore.models.MediaObject;
import com.rd.vecore.models.Scene;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.mix.MixInfo;

public class VideoCropView extends LinearLayout {
	private final String TAG = "VideoCropView";

	private ExtRangeSeekbarPlus seebarPlus;
	private TextView tvStart, tvEnd;
	private VideoThumbView mVthumb;
	private ExtRangeSeekbarPlus.OnRangeSeekBarChangeListener listener;
	private FrameLayout thumbLayout;

	public VideoCropView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		View child = LayoutInflater.from(context).inflate(R.layout.crop_item_layout, null);
		setOrientation(VERTICAL);
		tvStart = (TextView) child.findViewById(R.id.left);
		tvEnd = (TextView) child.findViewById(R.id.right);
		// The labels start at 0 and 1 second until setRangValues or the seek bar changes them.
		setStart(0);
		setEnd(1);
		mVthumb = (VideoThumbView) child.findViewById(R.id.thumbView);

		seebarPlus = (ExtRangeSeekbarPlus) child.findViewById(R.id.rangebarplus);
		thumbLayout = (FrameLayout) child.findViewById(R.id.thumbLayout);

		seebarPlus.setOnRangSeekBarChangeListener(new ExtRangeSeekbarPlus.OnRangeSeekBarChangeListener() {
			@Override
			public boolean beginTouch(int pressedThumb) {
				// listener is used without a null check, so it must be set before the bar is
				// touched; this callback always returns false.
				listener.beginTouch(pressedThumb);
				return false;
			}

			@Override
			public void rangeSeekBarValuesChanged(float minValue, float maxValue, float current) {
				// Values are in seconds; the labels are updated before the listener sees them.
				setStart(minValue);
				setEnd(maxValue);
				listener.rangeSeekBarValuesChanged(minValue, maxValue, current);

			}

			@Override
			public void rangeSeekBarValuesChanging(float setValue) {
				listener.rangeSeekBarValuesChanging(setValue);
			}
		});
		addView(child);
	}

	public void setSeekBarChangeListener(ExtRangeSeekbarPlus.OnRangeSeekBarChangeListener listener) {
		this.listener = listener;
	}

	public void setProgress(int ms) {

	}

	public void setStart(float s) {
		// s is in seconds: 2.5 becomes 2500 ms before it is formatted into the crop_start string.
		tvStart.setText(getContext().getString(R.string.crop_start, DateTimeUtils.stringForTime(s2ms(s))));
	}

	public void setEnd(float s) {
		tvEnd.setText(getContext().getString(R.string.crop_end, DateTimeUtils.stringForTime(s2ms(s))));
	}

	private float ms2s(long ms) {
		return ms / 1000.0f;
	}

	private int s2ms(float s) {
		// Truncates toward zero, so 1.9999 s becomes 1999 ms.
		return (int) (s * 1000);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		if (changed) {
			bPrePared = true;
			if (needUpdateUI) {
				needUpdateUI = false;
				mHandler.sendEmptyMessageDelayed(MSG_UI, 300);
			}
		}
	}

	private MediaObject mMediaObject;
	private MixInfo mEditInfo;

	public MediaObject getMediaObject() {
		return mMediaObject;
	}

	public MixInfo getEditMixInfo() {
		return mEditInfo;
	}

	private VirtualVideo mVirtualVideo;

	/**
	 * Reuses the VirtualVideo by resetting it, then adds one scene holding only this media and
	 * builds it; a failed build is only logged. An InvalidArgumentException while creating or
	 * configuring the media is thrown before mEditInfo and mMediaObject are set, so both keep
	 * their previous values.
	 */
	public void setVideo(MixInfo info) {
		try {
			MediaObject media = new MediaObject(info.getMixPath());
			media.setShowRectF(info.getMixRect());
			media.setMixFactor(info.getVolumeFactor());
			media.setAspectRatioFitMode(info.getAspectRatioFitMode());
			mEditInfo = info;
			mMediaObject = media;
			if (mMediaObject != null) {
				if (mVirtualVideo == null) {
					mVirtualVideo = new VirtualVideo();
				} else {
					mVirtualVideo.reset();
				}
				Scene scene = VirtualVideo.createScene();
				scene.addMedia(mMediaObject);
				mVirtualVideo.addScene(scene);
				try {
					mVirtualVideo.build(getContext());
				} catch (InvalidStateException e) {
					e.printStackTrace();
				}

				// Until onLayout has seen changed bounds, the update is only flagged.
				if (bPrePared) {
					mHandler.sendEmptyMessageDelayed(MSG_UI, 300);
				} else {
					needUpdateUI = true;
				}
			}
		} catch (InvalidArgumentException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The range applied on the next MSG_UI; it defaults to 0 and 1.0 and is changed by
	 * setRangValues.
	 */
	private float tmpStart, tmpEnd = 1.0f;
	private boolean bPrePared = false;
	private boolean needUpdateUI = false;

	/**
	 * Resizes the thumbnail container to the given width with full height, if the container
	 * exists.
	 */
	public void setThumbWidth(int width) {
		mThumbViewWidth = width;
		if (thumbLayout != null) {
			thumbLayout.setLayoutParams(new LayoutParams(mThumbViewWidth, LayoutParams.MATCH_PARENT));
			thumbLayout.requestLayout();
		}

	}

	/**
	 * Only stores the range and updates the labels; the seek bar takes it on the next MSG_UI.
	 */
	public void setRangValues(float start, float end) {
		tmpStart = start;
		tmpEnd = end;
		setStart(tmpStart);
		setEnd(tmpEnd);

	}

	private int mThumbViewWidth = 1;
	private final int MSG_UI = 101;
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the view.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case MSG_UI:
					// setVirtualVideo returns the width and height used to size the strip; the
					// seek bar gets the duration before the stored range.
					int[] params = mVthumb.setVirtualVideo(mVirtualVideo);
					LayoutParams lp = new LayoutParams(params[0], params[1]);
					mVthumb.setLayoutParams(lp);
					mVthumb.setStartThumb();
					float dura = mVirtualVideo.getDuration();
					seebarPlus.setDuration(dura);
					seebarPlus.setSeekBarRangeValues(tmpStart, tmpEnd);
					break;
			}
		}
	};

	/**
	 * Pending MSG_UI messages are removed first so the handler never runs with the released,
	 * nulled video; after this, setVideo creates a new VirtualVideo.
	 */
	public void recycle() {
		mHandler.removeMessages(MSG_UI);
		needUpdateUI = false;
		mVthumb.recycle();
		if (mVirtualVideo != null) {
			mVirtualVideo.release();
			mVirtualVideo = null;
		}
	}
}
