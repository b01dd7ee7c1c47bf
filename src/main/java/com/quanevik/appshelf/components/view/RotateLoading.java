/*
 * Draws a loading spinner as two opposite arcs, each with an offset translucent shadow, that
 * rotate while their length grows and shrinks. Each onDraw call advances the angles and arc length
 * and then invalidates, so redrawing repeats while isStart is true. show() plays a quick grow-in
 * and starts drawing. dismiss() keeps the spinner visible for a minimum time, then plays a
 * shrink-out whose end or cancel clears isStart and notifies the registered Callback.
 */
package com.quanevik.appshelf.components.view;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.quanevik.appshelf.R;
import com.quanevik.appshelf.components.activities.IWindowLoading;
import com.quanevik.appshelf.components.utils.ThemeUtils;
import com.quanevik.appshelf.components.utils.UnitUtils;

public class RotateLoading extends View implements IWindowLoading, AnimateView {
    private static final int DEFAULT_SPEED_OF_DEGREE = 10;
    private static final int DEFAULT_WIDTH = 5;
    private static final int DEFAULT_SHADOW_POSITION = 2;

    private Paint mPaint;
    private RectF loadingRectF, shadowRectF;

    /**
     * The arcs start 180 degrees apart and advance by the same step, so they stay opposite each
     * other.
     */
    private int topDegree = 10;
    private int bottomDegree = 190;

    /**
     * 动画速度
     */
    private int speedOfDegree;
    /**
     * 圆弧速度
     */
    private float speedOfArc;
    /**
     * 弧度
     */
    private float arc;
    /**
     * 弧形是否渐变
     */
    private boolean changeBigger = true;
    /**
     * 线的宽度
     */
    private int width;
    /**
     * 加载圆弧颜色
     */
    private int color;
    /**
     * 阴影偏移位置
     */
    private int shadowPosition;
    /**
     * Set true in show(), and set false only when the shrink-out animation ends or is cancelled;
     * onDraw draws nothing while it is false.
     */
    private boolean isStart = false;

    private Callback mCallback;

    public RotateLoading(Context context) {
        this(context, null);
    }

    public RotateLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * 初始化视图
     *
     * @param context
     * @param attrs
     */
    private void initView(Context context, AttributeSet attrs) {
        final int defaultColor = ThemeUtils.getThemeColorAttribute(context, R.attr.colorPrimary, Color.WHITE);
        color = defaultColor;
        width = UnitUtils.dp2px(context, DEFAULT_WIDTH);
        shadowPosition = UnitUtils.dp2px(getContext(), DEFAULT_SHADOW_POSITION);
        speedOfDegree = DEFAULT_SPEED_OF_DEGREE;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RotateLoading);
            color = typedArray.getColor(R.styleable.RotateLoading_loading_color, defaultColor);
            width = typedArray.getDimensionPixelSize(R.styleable.RotateLoading_loading_width, UnitUtils.dp2px(context, DEFAULT_WIDTH));
            shadowPosition = typedArray.getInt(R.styleable.RotateLoading_shadow_position, DEFAULT_SHADOW_POSITION);
            speedOfDegree = typedArray.getInt(R.styleable.RotateLoading_loading_speed, DEFAULT_SPEED_OF_DEGREE);
            typedArray.recycle();
        }
        // Integer division happens before the float conversion, so the default speed 10 gives 10 /
        // 4 = 2, not 2.5.
        speedOfArc = speedOfDegree / 4;

        mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(width);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        arc = 10;
        // Insetting by twice the stroke width keeps the thick, round-capped stroke inside the
        // view; the shadow oval is the same rectangle shifted right and down by shadowPosition.
        loadingRectF = new RectF(width * 2, width * 2, w - width * 2,
                h - width * 2);
        shadowRectF = new RectF(width * 2 + shadowPosition, width * 2
                + shadowPosition, w - width * 2 + shadowPosition, h - width
                * 2 + shadowPosition);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The shadow arcs are drawn first in translucent black so the coloured arcs paint over
        // them; the paint colour is then restored for the main arcs.
        if (isStart) {
            mPaint.setColor(Color.parseColor("#1a000000"));
            canvas.drawArc(shadowRectF, topDegree, arc, false, mPaint);
            canvas.drawArc(shadowRectF, bottomDegree, arc, false, mPaint);
            mPaint.setColor(color);
            canvas.drawArc(loadingRectF, topDegree, arc, false, mPaint);
            canvas.drawArc(loadingRectF, bottomDegree, arc, false, mPaint);
            topDegree = topDegree + speedOfDegree;
            bottomDegree = bottomDegree + speedOfDegree;
            // Subtracting 360 keeps the start angles in range, e.g. 355 + 10 = 365 becomes 5.
            if (topDegree > 360) {
                topDegree = topDegree - 360;
            }
            if (bottomDegree > 360) {
                bottomDegree = bottomDegree - 360;
            }
            // With the defaults (step 2, arc reset to 10), the arc grows 10, 12, … 160 over 75
            // frames, then shrinks by 4 per frame, 160, 156, … 12, 8, until it is at most 10 and
            // starts growing again.
            if (changeBigger) {
                if (arc < 160) {
                    arc = arc + speedOfArc;
                    invalidate();
                }
            } else {
                if (arc > speedOfDegree) {
                    arc = arc - 2 * speedOfArc;
                    invalidate();
                }
            }
            // Reversal is checked after the length update, so the reversing frame still requests
            // another redraw.
            if (arc >= 160 || arc <= 10) {
                changeBigger = !changeBigger;
                invalidate();
            }
        }
    }

    @Override
    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * 设置加载颜色
     *
     * @param color
     */
    public void setLoadingColor(int color) {
        this.color = color;
    }

    /**
     * 获取加载颜色
     *
     * @return
     */
    public int getLoadingColor() {
        return this.color;
    }

    /**
     * 开始动画的时候宽高从0%->100%,不透明度0.5->1.0
     */
    private void startAnimator() {
        // Clearing the listener stops an earlier shrink-out's listener from firing when this
        // grow-in finishes; otherwise isStart would be cleared and the callback called right after
        // showing.
        setScaleY(0);
        setScaleX(0);
        setAlpha(0.5f);
        startMillions = System.currentTimeMillis();
        animate().scaleY(1).scaleX(1).alpha(1f).setListener(null).setDuration(83).setInterpolator(new LinearInterpolator()).start();
    }

    private final Animator.AnimatorListener mStopListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {
            isStart = false;
            if (mCallback != null) mCallback.call();
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            isStart = false;
            if (mCallback != null) mCallback.call();

        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    };

    /**
     * 消失动画：宽高与不透明度从1.0->0.0，结束或取消时回调
     */
    private void stopAnimator() {
        setScaleX(1f);
        setScaleY(1f);
        setAlpha(1f);
        animate().scaleX(0).scaleY(0).alpha(0).setDuration(250).setListener(mStopListener).start();
    }

    private long startMillions;

    @Override
    public void show() {
        // A dismiss still waiting from an earlier show must not stop this one.
        removeCallbacks(delayDismissRunnable);
        startAnimator();
        isStart = true;
        this.invalidate();
    }

    @Override
    public void dismiss() {
        final int delay = 150;
        final int duration = delay + 250;
        // Minimum visible time is 400 ms, plus a 150 ms delay. E.g. dismissing 100 ms after show
        // posts the shrink-out 150 + 300 = 450 ms later; after 400 ms or more it runs at once.
        final long delMillions = System.currentTimeMillis() - startMillions;
        if (delMillions < duration) {
            postDelayed(delayDismissRunnable, delay + (duration - delMillions));
        } else {
            delayDismissRunnable.run();
        }
    }

    private final Runnable delayDismissRunnable = new Runnable() {
        @Override
        public void run() {
            stopAnimator();
            invalidate();
        }
    };

    @Override
    public View getLoadingView() {
        return this;
    }

    @Override
    public boolean isStartLoading() {
        return isStart;
    }
}
