// Stand-in for the RD SDK's com.rd.vecore.widget.CaptionEditView (on-screen editor of a caption):
// draws the caption's text at its centre, scale and colour, keeps the values the caption sets,
// and saves its picture to a file.
package com.rd.vecore.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.util.SparseArray;
import android.view.View;

import com.rd.lib.utils.BitmapUtils;
import com.rd.vecore.models.caption.CaptionObject;
import com.rd.vecore.models.caption.FrameInfo;
import com.rd.vecore.models.caption.TimeArray;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CaptionEditView extends View {
    public enum SaveState {
        STATE_NORMAL, STATE_SAVE_BG, STATE_SAVE_TEXT
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence text;
    private String fontFilePath;
    private int textColor;
    private int shadowColor;
    private boolean shadow, bold, italic;
    private int textColorAlpha = 255, textStrokeAlpha = 255;
    private float textStrokeWidth;
    private float scale = 1f;
    private Point center = new Point();
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private SaveState saveState = SaveState.STATE_NORMAL;

    public CaptionEditView(Context context, float rotation, String text, int textColor, String fontFilePath,
                           float styleDisf, Point parentSize, Point center, int fontSize, int shadowColor,
                           String framePath, int frameIndexBase, RectF frameRect, boolean extendEnabled,
                           boolean extendFlag, SparseArray<FrameInfo> frames, ArrayList<TimeArray> timeArrays,
                           CaptionObject.CaptionType type, PointF centerRatio, Rect frameMargin, int frameHeight,
                           Rect marginRect, Layout.Alignment alignment, Rect pixelRect, int textColorAlpha,
                           int textStrokeAlpha, float textStrokeWidth, boolean bold, boolean italic, boolean shadow) {
        super(context);
        this.text = text == null ? "" : text;
        this.textColor = textColor;
        this.fontFilePath = fontFilePath;
        this.shadowColor = shadowColor;
        this.center = new Point(center);
        this.alignment = alignment;
        this.textColorAlpha = textColorAlpha;
        this.textStrokeAlpha = textStrokeAlpha;
        this.textStrokeWidth = textStrokeWidth;
        this.bold = bold;
        this.italic = italic;
        this.shadow = shadow;
        paint.setTextSize(fontSize > 0 ? fontSize : 40);
        setRotation(rotation);
        relayout();
    }

    /** Places the view around its centre, sized to the scaled text. */
    private void relayout() {
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0)));
        Paint.FontMetrics fm = paint.getFontMetrics();
        int w = (int) Math.ceil((paint.measureText(text.toString()) + 20) * scale);
        int h = (int) Math.ceil((fm.descent - fm.ascent + 20) * scale);
        layout(center.x - w / 2, center.y - h / 2, center.x - w / 2 + w, center.y - h / 2 + h);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (saveState == SaveState.STATE_SAVE_BG) {
            return;
        }
        canvas.save();
        canvas.scale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        paint.setColor(textColor);
        paint.setAlpha(textColorAlpha);
        if (shadow) {
            paint.setShadowLayer(4, 2, 2, shadowColor);
        } else {
            paint.clearShadowLayer();
        }
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(text.toString(), getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, paint);
        canvas.restore();
    }

    public void setFrameParams(int frameIndexBase, RectF frameRect, SparseArray<FrameInfo> frames,
                               ArrayList<TimeArray> timeArrays, boolean extendEnabled, boolean extendFlag,
                               PointF centerRatio, Rect frameMargin, int frameHeight, Rect marginRect,
                               Rect pixelRect, float styleDisf) {
    }

    public void setSaveState(SaveState state) {
        saveState = state;
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        this.text = text == null ? "" : text;
        relayout();
    }

    public String getFontFilePath() {
        return fontFilePath;
    }

    public void setFontFilePath(String path) {
        fontFilePath = path;
        relayout();
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        invalidate();
    }

    public void setShadow(boolean shadow) {
        this.shadow = shadow;
        invalidate();
    }

    public void setBold(boolean bold) {
        this.bold = bold;
        relayout();
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
        relayout();
    }

    public void setTextColorAlpha(int alpha) {
        textColorAlpha = alpha;
        invalidate();
    }

    public void setTextStrokeAlpha(int alpha) {
        textStrokeAlpha = alpha;
    }

    public void setTextStrokeWidth(float width) {
        textStrokeWidth = width;
    }

    public void setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
        invalidate();
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = Math.max(0.1f, scale);
        relayout();
    }

    /** Scales by disf (e.g. 0.1 makes it 10 % larger). */
    public void offsetScale(float disf) {
        setScale(scale * (1 + disf));
    }

    public void setCenter(Point center) {
        this.center = new Point(center);
        relayout();
    }

    public void offsetCenter(int dx, int dy) {
        center.offset(dx, dy);
        relayout();
    }

    /** Corners of the caption: left-top, right-top, right-bottom, left-bottom. */
    public List<PointF> getListPoint() {
        return Arrays.asList(new PointF(getLeft(), getTop()), new PointF(getRight(), getTop()),
                new PointF(getRight(), getBottom()), new PointF(getLeft(), getBottom()));
    }

    public boolean saveToFile(String path) {
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bmp));
        try {
            return BitmapUtils.saveBitmapToFile(bmp, true, 100, path);
        } catch (IOException e) {
            return false;
        } finally {
            bmp.recycle();
        }
    }

    public void recycle() {
    }
}
