/*
 * Builds a shared static list of split-screen layouts and offers video helpers around
 * VirtualVideo: thumbnail capture, duration lookup, crop-rect offsetting, speed/progress scaling,
 * a gallery picker and a speed popup. Each layout pairs rectangles with a thin gap between panes
 * with gapless rectangles that meet at the 0.5 split. Either init overload clears listMode and
 * refills it with two modes, top/bottom then left/right, so callers read getListMode after init.
 * Each init also queues a background task that deletes temp files whose names start with the
 * thumbnail prefix, the same prefix getLastThumb and getThumb use for the files they write.
 */
package com.bralelix.mellevel_teacher.yby.rdsdk.combine.mix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.talralio.ui.ExtRadioGroup;
import com.talralio.utils.PathUtils;
import com.rd.lib.utils.CoreUtils;
import com.rd.lib.utils.FileUtils;
import com.rd.lib.utils.ThreadPoolUtils;
import com.rd.vecore.VirtualVideo;
import com.rd.vecore.models.MediaObject;
import com.rd.vecore.models.VideoConfig;
import com.bralelix.mellevel_teacher.R;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

public class ModeUtils {


	/**
	 * The constant TEMP_EDIT_VIDEO.
	 */
	public static final String TEMP_EDIT_VIDEO = "temp_edit_video";
	private static final String VIDEO_THUMB = "video_thumb";
	/**
	 * Filled only by the init overloads and returned by reference from getListMode, so a later
	 * init clears the same list object that callers already hold.
	 */
	private static ArrayList<ModeInfo> listMode = new ArrayList<ModeInfo>();

	public static ArrayList<ModeInfo> getListMode() {
		return listMode;
	}

	/**
	 * Sizes the top/bottom panes from the height/width ratio: with width 1080 and height 540, hDw
	 * is 0.5, so the first pane runs from 0 to 0.5 minus half the gap and the second from 0.5 plus
	 * half the gap to 1.0. The left/right mode ignores the size.
	 */
	public static void init(int width, int height) {
		listMode.clear();
		// Runs on a pool thread, so old thumbnails may still be deleted after init returns; the
		// filter passes only names beginning with VIDEO_THUMB.
		ThreadPoolUtils.executeEx(new Runnable() {
			@Override
			public void run() {
				if (!TextUtils.isEmpty(PathUtils.getTempPath())) {
					File fileTemp = new File(PathUtils.getTempPath());
					if (fileTemp != null && fileTemp.exists() && fileTemp.canWrite()) {
						File temp[] = fileTemp.listFiles(new FilenameFilter() {

							@Override
							public boolean accept(File dir, String filename) {
								return filename.startsWith(VIDEO_THUMB);
							}

						});
						if (temp != null) {
							for (File aTemp : temp) {
								FileUtils.deleteAll(aTemp);
							}
						}
					}
				}
			}

		});

		ArrayList<RectF> showList3, mixList3;
		showList3 = new ArrayList<>();
		mixList3 = new ArrayList<>();

		float hDw = (float) height / width;

		float ratio = (float) height / width;


		// The gap is split evenly around the 0.5 line, e.g. 0.5 - 0.00533 ≈ 0.4947 for the upper
		// pane's bottom edge.
		float halfLineWidth = line() / 2.0f;

		ArrayList<RectF> list2 = new ArrayList<>();
		// list2 holds the gapped rectangles and becomes ModeInfo's first argument; list3 holds the
		// gapless ones and becomes its second.
		list2.add(new RectF(0, 0.5f - hDw, 1, 0.5f - halfLineWidth));
		list2.add(new RectF(0, 0.5f + halfLineWidth, 1, 0.5f + hDw));
		ArrayList<RectF> list3 = new ArrayList<>();
		list3.add(new RectF(0, 0.5f - hDw, 1, 0.5f));
		list3.add(new RectF(0, 0.5f, 1, 0.5f + hDw));

		listMode.add(new ModeInfo(list2,
				list3, "2", fixAsset("2_1.png")));


		list2 = new ArrayList<>();
		list2.add(new RectF(0, 0, 0.5f - halfLineWidth, 1));
		list2.add(new RectF(0.5f + halfLineWidth, 0, 1, 1));
		list3 = new ArrayList<>();
		list3.add(new RectF(0, 0, 0.5f, 1));
		list3.add(new RectF(0.5f, 0, 1, 1));

		listMode.add(new ModeInfo(list2,
				list3, "2", fixAsset("2_1.png")));

	}

	/**
	 * Same two modes as the sized overload, but the top/bottom panes span 0 to 1 whatever the
	 * frame size.
	 */
	public static void init() {
		listMode.clear();
		ThreadPoolUtils.executeEx(new Runnable() {
			@Override
			public void run() {
				if (!TextUtils.isEmpty(PathUtils.getTempPath())) {
					File fileTemp = new File(PathUtils.getTempPath());
					if (fileTemp != null && fileTemp.exists() && fileTemp.canWrite()) {
						File temp[] = fileTemp.listFiles(new FilenameFilter() {

							@Override
							public boolean accept(File dir, String filename) {
								return filename.startsWith(VIDEO_THUMB);
							}

						});
						if (temp != null) {
							for (File aTemp : temp) {
								FileUtils.deleteAll(aTemp);
							}
						}
					}
				}
			}

		});

		ArrayList<RectF> showList3, mixList3;
		showList3 = new ArrayList<>();
		mixList3 = new ArrayList<>();


		float halfLineWidth = line() / 2.0f;

		ArrayList<RectF> list2 = new ArrayList<>();
		list2.add(new RectF(0, 0, 1, 0.5f - halfLineWidth));
		list2.add(new RectF(0, 0.5f + halfLineWidth, 1, 1));
		ArrayList<RectF> list3 = new ArrayList<>();
		list3.add(new RectF(0, 0, 1, 0.5f));
		list3.add(new RectF(0, 0.5f, 1, 1));

		listMode.add(new ModeInfo(list2,
				list3, "2", fixAsset("2_1.png")));


		list2 = new ArrayList<>();
		list2.add(new RectF(0, 0, 0.5f - halfLineWidth, 1));
		list2.add(new RectF(0.5f + halfLineWidth, 0, 1, 1));
		list3 = new ArrayList<>();
		list3.add(new RectF(0, 0, 0.5f, 1));
		list3.add(new RectF(0.5f, 0, 1, 1));

		listMode.add(new ModeInfo(list2,
				list3, "2", fixAsset("2_1.png")));

	}

	/**
	 * Fixed gap width as a fraction of the normalized frame.
	 */
	private static float line() {
		return 0.01066666667f;
	}

	private static String fixAsset(String fileName) {
		return "asset:///" + fileName;
	}

	/**
	 * 根据比例效果获取对应id
	 */
	public static int getRect2Id(RectF mixRect) {

		// Joins the four edges with underscores and hashes the result, so equal rectangles always
		// give the same id; different rectangles can still collide, since String.hashCode is 32
		// bits.
		String unique = mixRect.left + "_"
				+ mixRect.top + "_"
				+ mixRect.right+ "_"
				+ mixRect.bottom;
		int result = unique.hashCode();
		return result;

	}

	/**
	 * context is cast to Activity, so it must be one; the pick comes back through that Activity's
	 * onActivityResult with requsetCode.
	 */
	public static void openGallery(Context context, int requsetCode) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("video/*");
		Intent wrapperIntent = Intent.createChooser(intent, null);
		((Activity)context).startActivityForResult(wrapperIntent, requsetCode);
	}

	/**
	 * 获取视频最后一帧
	 *
	 * @param videoPath 视频地址
	 * @return 最后一帧截图文件
	 */
	public static String getLastThumb(String videoPath) {

		final float duration;

		VideoConfig vc = new VideoConfig();
		// getMediaInfo returns the duration in seconds and fills vc with the frame size; a
		// duration of 0 or less skips the snapshot.
		duration = VirtualVideo.getMediaInfo(videoPath, vc);

		int targetW = vc.getVideoWidth();
		int targetH = vc.getVideoHeight();
		final int MAXSIZE = 300;
		// Scales the longer side down to 300 and keeps the aspect ratio: 1920x1080 gives a ratio
		// of about 1.78, so the target is 300x168.
		if (Math.max(vc.getVideoWidth(), vc.getVideoHeight()) > MAXSIZE) {
			float aspectRatio = vc.getVideoWidth() / (vc.getVideoHeight() + 0.0f);
			if (aspectRatio > 1.0f) {
				targetW = MAXSIZE;
				targetH = (int) (targetW / aspectRatio);
			} else {
				targetH = MAXSIZE;
				targetW = (int) (targetH * aspectRatio);
			}
		}

		if (duration > 0) {
			// Each call gets a fresh temp name with the VIDEO_THUMB prefix, which the cleanup in
			// init later removes.
			String strThumbPath = PathUtils.getTempFileNameForSdcard(
					VIDEO_THUMB, "png");

			// Captures 0.2 s before the end, but never earlier than 0.01 s, so a 0.1 s clip is
			// captured at 0.01 s.
			if (VirtualVideo.getSnapShot(videoPath,
					strThumbPath, Math.max(0.01f, duration - 0.2f),
					targetW, targetH)) {
				return strThumbPath;
			}
		}


		// Null means the duration was not positive or the snapshot failed.
		return null;
	}

	/**
	 * @param videoPath  视频地址
	 * @param timeSecond 单位秒
	 * @return 指定时间的缩略图
	 */
	public static String getThumb(String videoPath, float timeSecond) {

		final float duration;

		VideoConfig vc = new VideoConfig();
		duration = VirtualVideo.getMediaInfo(videoPath, vc);

		int targetW = vc.getVideoWidth();
		int targetH = vc.getVideoHeight();
		final int MAXSIZE = 300;
		if (Math.max(vc.getVideoWidth(), vc.getVideoHeight()) > MAXSIZE) {
			float aspectRatio = vc.getVideoWidth() / (vc.getVideoHeight() + 0.0f);
			if (aspectRatio > 1.0f) {
				targetW = MAXSIZE;
				targetH = (int) (targetW / aspectRatio);
			} else {
				targetH = MAXSIZE;
				targetW = (int) (targetH * aspectRatio);
			}
		}

		if (duration > 0) {
			// Writes a jpg here, while getLastThumb writes a png.
			String strThumbPath = PathUtils.getTempFileNameForSdcard(
					VIDEO_THUMB, "jpg");

			// The requested time is clamped to [0.01, duration - 0.15]: asking for 12 s of a 10 s
			// clip captures at 9.85 s.
			if (VirtualVideo.getSnapShot(videoPath,
					strThumbPath, Math.max(0.01f, Math.min(duration - 0.15f, timeSecond)),
					targetW, targetH)) {
				return strThumbPath;
			}
		}


		return null;
	}

	public static float getDuration(String videoPath) {
		// An empty or null path returns 0 without probing; no config is passed because only the
		// duration is used.
		return TextUtils.isEmpty(videoPath) ? 0 : VirtualVideo.getMediaInfo(videoPath, null);
	}

	/**
	 * getClipSrcRect fills rectCliped for the target aspect ratio, then the rect is shifted by
	 * poff times half the unused width and height: a 1920-wide source with a 1080-wide crop leaves
	 * 840, so dx = 420 * poff.
	 */
	public static void getClipSrc(int nSrcWidth, int nSrcHeight,
								  float fDstAspectRatio, Rect rectCliped, float poff) {

		MediaObject.getClipSrcRect(nSrcWidth, nSrcHeight, fDstAspectRatio, rectCliped);
		int dx;
		int dy;

		Log.e(TAG, "getClipSrc: " + rectCliped.toShortString());
		dx = (int) ((nSrcWidth - rectCliped.width()) / 2 * poff);
		dy = (int) ((nSrcHeight - rectCliped.height()) / 2 * poff);
		rectCliped.offset(dx, dy);
		Log.e(TAG, fDstAspectRatio + "poff  getClipSrc: " + rectCliped.toShortString());

	}

	public static void onSpeedClick(){


	}

	/**
	 * At speed 2, progress 5 maps to 10 here, and getProgress maps 10 back to 5; a speed of 0
	 * makes getProgress yield infinity or NaN through float division.
	 */
	public static float getNormalProgress(float progres,float speed){
		return progres*speed;
	}

	public static float getProgress(float progress, float speed) {
		return progress/speed;
	}

	/**
	 * If a popup already exists it is shown again as it is, so checkId and listener only take
	 * effect when a new popup is built.
	 */
	public static PopupWindow createPopWind(final Context context, View parent, int checkId, ExtRadioGroup.IGroupListener listener) {


		if (popupWindow == null) {
			View content = LayoutInflater.from(context).inflate(R.layout.popwind, null);
			final ExtRadioGroup speedGroup = (ExtRadioGroup) content.findViewById(R.id.extSpeed);
			// Five speed choices, from very slow through standard to very fast.
			speedGroup.addMenu(checkId, "极慢", "慢", "标准", "快", "极快");
			speedGroup.setIListener(listener);
			// Full width, 40 dp high, and focusable through the last argument.
			popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, CoreUtils.dpToPixel(40), true);
			// On dismiss the listener is detached, the check is reset to 2 and the static
			// reference is cleared, so the next call builds a new popup.
			popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					Log.e(TAG, "onDismiss: ");
					speedGroup.setIListener(null);
					speedGroup.setCheckedId(2);
					popupWindow = null;
				}
			});
			popupWindow.setTouchable(true);
			popupWindow.setOutsideTouchable(false);

			// The timer starts when the popup is built, not on each show, and closes it after 3
			// seconds through cancelPopWind.
			content.postDelayed(new Runnable() {
				@Override
				public void run() {
					cancelPopWind();
				}
			}, 3000);
		}
		popupWindow.showAsDropDown(parent, 0, 0);

		return popupWindow;
	}

	private static String TAG = "ModeUtils";
	/**
	 * The one shared popup; it is non-null only between building and dismissal.
	 */
	private static PopupWindow popupWindow;

	/**
	 * Does nothing when no popup exists.
	 */
	public static void cancelPopWind() {
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}
}
