/*
 * Draws a row of rounded bars on a transparent SurfaceView from a background thread, redrawing
 * about every 100 ms. onMeasure fixes the size and the bar count. surfaceCreated starts the
 * thread, which lays out the bars once through canvasMatrix and then loops on drawing until
 * surfaceDestroyed or setDrawing(false) clears isDrawing. The level comes from setHeight, which
 * writes a plain field that the drawing thread reads on each pass, so the bars follow the most
 * recently set value.
 */
package com.garrolia.library.audiorecord;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

/**
 * surfaceView 声音波形
 */

public class AudioSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    private SurfaceHolder mSurfaceHolder;
    private Canvas mCanvas;
    /**
     * Volatile because the UI thread writes it while the drawing loop reads it on another thread;
     * clearing it ends the loop after the current frame.
     */
    private volatile boolean isDrawing;
    Paint mPaint;

    private int widthSpec;
    private int heightSpec;
    private List<RectF> drawRect = new ArrayList<>();
    /**
     * Bar count; onMeasure replaces it with the width divided by three half-widths, e.g. 800 / 18
     * = 44 bars.
     */
    int matrixNum = 10;
    /**
     * Each bar is two half-widths (12 px) wide and is followed by a gap of one half-width, so a
     * bar plus its gap takes 18 px; it is also the corner radius.
     */
    int matrixWidthHalf = 6;
    /**
     * Scale factor for the bar tops: 0 draws full-height bars, and 1 or more draws bars of zero
     * height.
     */
    private double height = 0;

    /**
     * 设置是否继续绘制
     */
    public void setDrawing(boolean drawing) {
        isDrawing = drawing;
    }

    public AudioSurfaceView(Context context) {
        super(context);
        init();
    }

    public AudioSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AudioSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mSurfaceHolder = this.getHolder();
        mSurfaceHolder.addCallback(this);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaint.setColor(Color.parseColor("#58b8ff"));
        mPaint.setStyle(Paint.Style.FILL);
        setZOrderOnTop(true);//使surfaceview放到最顶层,
        mSurfaceHolder.setFormat(PixelFormat.TRANSLUCENT);//设置surfaceview为透明


    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Set before the thread starts so the loop does not exit on its first check.
        isDrawing = true;
        new Thread(this).start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        isDrawing = false;
    }

    @Override
    public void run() {
        // Layout happens once per surface, using the size measured before the surface was created;
        // surfaceChanged does not rebuild the bars.
        canvasMatrix();
        while (isDrawing) {

            drawing(height);//刷新屏幕
        }
        //绘制结束
        Log.e("surfaceViewHolder", "gameover");
    }


    private void drawing(double value) {
        long start = System.currentTimeMillis();

        try {
            mCanvas = mSurfaceHolder.lockCanvas();//锁定画布，获取当前的画布
            if (mCanvas == null) {
                return;
            }
            // Clears to transparent so taller bars from the previous frame do not remain.
            mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            // Every bar shares the first bar's bottom (heightSpec), so one top is computed for
            // all; the list must hold at least one bar, which needs a measured width of 18 px or
            // more.
            RectF rectF2 = drawRect.get(0);
            // Example: bottom 300 and value 0.25 give a top of 75, so the bars are 225 px tall;
            // the clamps keep the top within 0..bottom for negative values or values above 1.
            float v = ((float) (rectF2.bottom * value));
            if (v < 0) {
                v = 0;
            }
            if (v > rectF2.bottom) {
                v = rectF2.bottom;
            }
            for (int i = 0; i < drawRect.size(); i++) {
                RectF rectF = drawRect.get(i);
                rectF.top = v;
                mCanvas.drawRoundRect(rectF, matrixWidthHalf, matrixWidthHalf, mPaint);
            }
        } finally {
            if (mCanvas != null) {
                mSurfaceHolder.unlockCanvasAndPost(mCanvas);//释放提交画布
                //---清空当前canvas
                mSurfaceHolder.lockCanvas(new Rect(0, 0, 0, 0));
                mSurfaceHolder.unlockCanvasAndPost(mCanvas);
            }

        }
        long end = System.currentTimeMillis();

        // Pads each frame to about 100 ms, e.g. a 30 ms frame sleeps 70 ms; frames measured at 0
        // ms or at 100 ms or more are not delayed.
        if (end - start > 0 && end - start < 100) {
            try {
                Thread.sleep(100 - (end - start));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //wrap_content:自适应的大小，需要在onMeasure中设置实际的宽高
        int wrapContentWidth = 800;
        int wrapContentHeight = 300;

        int wSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        if (wSpecMode == MeasureSpec.AT_MOST && hSpecMode == MeasureSpec.AT_MOST) {//两个都是wrap_content的情况
            widthSpec = wrapContentWidth;
            heightSpec = wrapContentHeight;
        } else if (wSpecMode == MeasureSpec.AT_MOST) {//宽度为wrap_content的情况
            widthSpec = wrapContentWidth;
            heightSpec = hSpecSize;
        } else if (hSpecMode == MeasureSpec.AT_MOST) {//高度为wrap_content的情况
            widthSpec = wSpecSize;
            // When only the height is wrap_content, the width comes from the spec and the height
            // is fixed at 200, not the 300 used when both are wrap_content.
            heightSpec = 200;
        } else {//没有wrap_content
            widthSpec = wSpecSize;
            heightSpec = hSpecSize;
        }
        //设置自己的大小
        setMeasuredDimension(widthSpec, heightSpec);

        // Integer division drops any leftover width, e.g. 810 px still gives 45 bars.
        matrixNum = widthSpec / (matrixWidthHalf * 3);
    }

    private void canvasMatrix() {
        drawRect.clear();
        for (int i = 0; i < matrixNum; i++) {
            // Bar i spans x from 3i to 3i+2 half-widths, e.g. bar 2 covers 36..48; its starting
            // top of 400 is replaced on every frame in drawing.
            RectF rectF = new RectF(i * 3 * matrixWidthHalf, 400, (i * 3 + 2) * matrixWidthHalf, heightSpec);
            drawRect.add(rectF);
        }
    }

    public void setHeight(double height) {
        this.height = height;
    }
}
