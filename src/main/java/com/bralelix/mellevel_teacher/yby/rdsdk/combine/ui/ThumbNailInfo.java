/*
 * Holds one thumbnail slot for a crop view: its time, its source and destination rectangles, the
 * loaded bitmap, and flags for left and right loading state.
 */
package com.bralelix.mellevel_teacher.yby.rdsdk.combine.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * 剪切View中的缩略图信息
 */
public class ThumbNailInfo {

	/**
	 * 第几秒的位置
	 */
	public int nTime;
	/**
	 * 源区域
	 */
	public Rect src;
	/**
	 * 当前显示区域
	 */
	public Rect dst;
	/**
	 * 缩略图
	 */
	public Bitmap bmp;
	/**
	 * 判断是否加载左缩略图状态
	 */
	public boolean isLeft = false;
	/**
	 * 判断是否加载右缩略图状态
	 */
	public boolean isRight = false;

	public ThumbNailInfo(int Time, Rect src, Rect dst, boolean isleft, boolean isright) {
		super();
		this.nTime = Time;
		this.src = src;
		this.dst = dst;
		isLeft = isleft;
		isRight = isright;

	}

	/**
	 * Recycles the bitmap only if it is not already recycled, then drops the reference so the slot
	 * can be loaded again.
	 */
	public void recycle() {
		if (bmp != null && !bmp.isRecycled()) {
			bmp.recycle();
		}

		bmp = null;
	}

}
