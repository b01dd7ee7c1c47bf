/*
 * Draws an effect timeline with a dark background, one coloured band for each effect from its
 * start time to its end time, and a white playhead at the current position. Duration, position and
 * effect times share one time unit, and each setter redraws the view.
 */
package com.talralio.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.talralio.model.EffectInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 特效页的视频时间条：按时长画出已加的特效区间和当前播放位置（秒）。
 */
public class VideoThumbNailView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float duration;
    private float position;
    private final List<EffectInfo> effects = new ArrayList<>();

    public VideoThumbNailView(Context context) {
        super(context);
    }

    public VideoThumbNailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(float duration) {
        this.duration = duration;
        invalidate();
    }

    public float getDuration() {
        return duration;
    }

    public void setPosition(float position) {
        this.position = position;
        invalidate();
    }

    /**
     * The items are copied into the view's own list, so adding to or removing from the caller's
     * list afterwards does not change what is drawn; null just clears the effects.
     */
    public void setEffects(List<EffectInfo> list) {
        effects.clear();
        if (list != null) {
            effects.addAll(list);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        paint.setColor(0xFF333333);
        canvas.drawRect(0, 0, w, h, paint);
        if (duration <= 0) {
            return;
        }
        // Pixels per time unit: a 600 px view with duration 30 gives 20, so an effect from 3 to 6
        // covers x 60 to 120.
        float k = w / duration;
        for (EffectInfo e : effects) {
            // Each step of the effect type's ordinal shifts the base colour by 0x1000, so ordinal
            // 2 gives 0x99FF7722; an effect without a type uses the base colour.
            paint.setColor(0x99FF5722 + (e.getEffectType() == null ? 0 : e.getEffectType().ordinal() * 0x001000));
            canvas.drawRect(e.getStartTime() * k, 0, e.getEndTime() * k, h, paint);
        }
        paint.setColor(0xFFFFFFFF);
        // The playhead is 4 px wide and centred on x, and x never goes past the right edge.
        float x = Math.min(w, position * k);
        canvas.drawRect(x - 2, 0, x + 2, h, paint);
    }
}
