/*
 * A custom view that draws a cropping overlay: dashed vertical guide lines at a left and a right
 * position, and a strip along its bottom. The strip holds a small bitmap marker, a formatted time
 * label read from min, and a fixed label aligned right. The constructor prepares paints and
 * measures the text, and setItemDuration places the guides. setMin and enableDrawBg only store a
 * value and request a redraw; onDraw reads that shared state.
 */
package com.talralio.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.talralio.R;
import com.talralio.utils.DateTimeUtils;
import com.rd.lib.utils.CoreUtils;
import com.rd.lib.utils.PaintUtils;

public class CropViewText extends View {
	private float itemWidth = 5;
	/**
	 * Height reserved at the bottom for the text strip; the constructor replaces it with the
	 * measured text height plus 12dp.
	 */
	private int mItemHorSpacing = 10;// Item之间的水平距离

	private final int mMarginLeft = CoreUtils.dpToPixel(50f);

	private int descentLine = 10;

	private Paint pItem = new Paint();
	private RectF rectItem = new RectF();

	private Paint pTextLeft = new Paint();
	private Paint pTextRight = new Paint();

	private String barText = null;

	private int barTextHeight = 15;

	private Rect itemDuration = new Rect();

	private int min;

	private int mrLine = 5;
	private int mTextRMargin = 5;
	private int barTextWidth;

	public CropViewText(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		Resources res = getResources();
		pItem.setAntiAlias(true);
		pItem.setColor(res.getColor(R.color.transparent_black80));

		pTextLeft.setAntiAlias(true);
		pTextLeft.setTextSize(res.getDimensionPixelSize(R.dimen.text_size_10));
		pTextLeft.setColor(res.getColor(R.color.white));

		pTextRight.setAntiAlias(true);
		pTextRight.setTextSize(res.getDimensionPixelSize(R.dimen.text_size_10));
		pTextRight.setColor(res.getColor(R.color.transparent_white));

		// pLine is declared further down, but field initializers run before the constructor body,
		// so it already exists here.
		barText = res.getString(R.string.crop_music_bar_text);

		// 设置画笔 - Line
		pLine.setStyle(Paint.Style.STROKE);
		pLine.setColor(res.getColor(R.color.white));
		pLine.setStrokeWidth(3);

		DisplayMetrics metrics = CoreUtils.getMetrics();
		// Screens with density 3 or more get longer dashes and a thicker stroke, so the dashes
		// look alike across densities.
		if (metrics.density >= 3) {
			pLine.setPathEffect(new DashPathEffect(new float[]{15, 15, 15, 15}, 20));
			pLine.setStrokeWidth(3);
		} else {
			pLine.setStrokeWidth(2);
			pLine.setPathEffect(new DashPathEffect(new float[]{10, 10, 10, 10}, 15));
		}

		// Measured once so onDraw can end the right label exactly at mTextRMargin.
		barTextWidth = PaintUtils.getWidth(pTextRight, barText);

		int[] heightAndDescent = PaintUtils.getHeight(pTextRight);
		bmpn = BitmapFactory.decodeResource(res, R.drawable.music_crop_bar_n);
		if (null != heightAndDescent) {

			barTextHeight = heightAndDescent[0] + CoreUtils.dpToPixel(12f);

			descentLine = heightAndDescent[1];

			// Scales the marker bitmap to the text height, with width shrunk slightly; e.g. text
			// height 30 and bitmap 60x100 give fscal 0.5 and a 49x30 target.
			float fscal = heightAndDescent[0] / (0.0f + bmpn.getHeight());
			tarbmpW = (int) ((bmpn.getWidth()) * (fscal - 0.01f));
			tarbmpH = heightAndDescent[0];
		}
	}

	// 有效高度
	private int getViewHeight() {
		return getHeight() - barTextHeight;
	}

	/**
	 * Reads getRight and getBottom, so it gives correct lines only once the view has been laid
	 * out; each guide sits 1px outside its edge.
	 */
	public void setItemDuration(Rect rect, int rightMargin, int textRMargin) {
		itemDuration.set(rect.left, rect.top, rect.right, rect.bottom);
		mPathLeft.reset();
		mPathLeft.moveTo(itemDuration.left - 1, 0);
		mPathLeft.lineTo(itemDuration.left - 1, getBottom());
		mrLine = getRight() - rightMargin;
		mPathRight.reset();
		mPathRight.moveTo(mrLine + 1, 0);
		mPathRight.lineTo(mrLine + 1, getBottom());
		// The right label is placed so that it ends textRMargin pixels before the view's right
		// edge.
		mTextRMargin = getRight() - textRMargin;
		invalidate();
	}

	private boolean enableDrawbg = false;

	private Paint pLine = new Paint();
	private Path mPathLeft = new Path();
	private Path mPathRight = new Path();

	public void enableDrawBg(boolean enable) {
		enableDrawbg = enable;
		invalidate();
	}

	private Rect rect = new Rect();
	private Bitmap bmpn = null;
	private int tarbmpW = 5;
	private int tarbmpH = 5;

	@Override
	protected void onDraw(Canvas canvas) {

		int tw = tarbmpW / 2;

		if (null != bmpn) {
			// getViewHeight() + barTextHeight/2 is the middle of the bottom strip; subtracting
			// half the bitmap height centers the marker on it.
			int top = getViewHeight() + barTextHeight / 2 - tarbmpH / 2;
			rect.set(itemDuration.left - tw, top, itemDuration.left + tw, top + tarbmpH);
			canvas.drawBitmap(bmpn, null, rect, pLine);
		}

		// Baseline at the strip's middle, pushed down by twice the descent so the text sits
		// visually centered.
		int ty = getBottom() - barTextHeight + barTextHeight / 2 + (descentLine * 2);

		canvas.drawText(getResources().getString(R.string.crop_music_text, DateTimeUtils.stringForTime(min)), itemDuration.left + tw, ty, pTextLeft);
		canvas.drawText(barText, mTextRMargin - barTextWidth, ty, pTextRight);

		canvas.drawPath(mPathLeft, pLine);
		canvas.drawPath(mPathRight, pLine);
	}

	public void setMin(int mMin) {
		this.min = mMin;
		invalidate();
	}

	/**
	 * Frees the bitmap's native memory and drops the paints and bitmap.
	 */
	public void recycle() {
		pTextLeft = null;
		pTextRight = null;

		pLine = null;

		if (null != bmpn) {
			if (!bmpn.isRecycled()) {
				bmpn.recycle();
			}
			bmpn = null;
		}
	}
}
