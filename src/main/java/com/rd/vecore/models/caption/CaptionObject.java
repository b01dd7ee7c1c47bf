/*
 * Holds one caption's text, style, placement and animated-frame settings, and turns them into two
 * bitmaps for the video engine. setVirtualVideo must bind a VirtualVideo and VirtualVideoView
 * before edit mode, apply or removal can work. editCaptionMode puts a live CaptionEditView on the
 * player's word layout, and most setters then write both the field and that editor.
 * quitEditCaptionMode reads position, scale, text, font and shadow colour back into the fields.
 * apply renders a background image and a text image through two short-lived CaptionEditView
 * instances, saves both as temporary PNGs, and keeps them as two CaptionLiteObject entries pushed
 * to the engine through updateCaption.
 */
package com.rd.vecore.models.caption;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Layout;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.rd.vecore.VirtualVideo;
import com.rd.vecore.VirtualVideoView;
import com.rd.vecore.exception.InvalidArgumentException;
import com.rd.vecore.utils.file.PathUtils;
import com.rd.vecore.widget.CaptionEditView;
import com.rd.xpk.editor.modal.SEO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaptionObject implements Parcelable {

    public static final float MAX_SCALE = 2.8f;
    public static final float MIN_SCALE = 0.8f;
    /**
     * Range kept by setTextAlignment, which clamps to 0..2. toLayoutAlignment maps 0 to
     * ALIGN_NORMAL, 2 to ALIGN_OPPOSITE and anything else to ALIGN_CENTER.
     */
    public static final int TEXT_ALIGNMENT_LEFT = 0;
    public static final int TEXT_ALIGNMENT_CENTER = 1;
    public static final int TEXT_ALIGNMENT_RIGHT = 2;

    /**
     * Timeline bounds in seconds. setTimelineRange copies them into every lite object, and
     * buildLiteObject stamps them on each newly rendered image.
     */
    private float timelineStart;
    private float timelineEnd;
    private String text;

    /**
     * Stored as copies. textAnim goes to the text image (the last lite object) and imageAnim to
     * the background image (index 0).
     */
    private CaptionAnimation textAnim;
    private CaptionAnimation imageAnim;

    /**
     * Player references are set by setVirtualVideo or shared by the copy constructor. They are not
     * written to a Parcel, so a restored object must be bound again.
     */
    private VirtualVideo virtualVideo;
    private VirtualVideoView videoView;

    private Object tag;
    /**
     * recycle expects this to be a HashMap from String to ArrayList of SEO and casts it to that
     * type. The copy constructor shares the same instance.
     */
    private Object bindInternal;
    private String logTag = CaptionObject.class.getSimpleName();
    /**
     * Non-null exactly while in edit mode. isEditing, and every setter that forwards to the live
     * view, depend on this.
     */
    private CaptionEditView editor = null;

    /**
     * 字幕类型
     */
    public enum CaptionType {
        sub,
        special
    }

    /**
     * Can become null after unparcelling, because an ordinal of -1 is read back as null.
     */
    private CaptionType type = CaptionType.sub;

    /**
     * Parent size in pixels. It starts at 1x1, so the float divisions in syncDisplayRect and apply
     * have a non-zero divisor until the real layout size is supplied.
     */
    private Point parentSize = new Point(1, 1);
    /**
     * Written by syncDisplayRect from the live editor's bounds and by apply from the rendered
     * background's bounds. Both lite objects take a copy of it as their show rectangle.
     */
    private RectF displayRect = new RectF();// 显示区域，相对父容器 0~1
    /**
     * When true, updateFrameRects takes centerRatio from the centre of displayRect instead of
     * showRect. apply sets it, and so do setCenter and offSetCenter while editing.
     */
    private boolean centerFromDisplay = false;//来自 displayRect的centerRatio
    /**
     * Pixel centre, normally parentSize times centerRatio. For example, 1080x1920 with ratio (0.5,
     * 0.25) gives (540, 480).
     */
    private Point centerPoint = new Point();// 显示区域 的center px
    private PointF centerRatio = new PointF(0.5f, 0.5f);
    private float rotation;//旋转角度
    private float scale = 1f;
    /**
     * Image window in 0..1 units. Until updateFrameRects recomputes pixelRect from the layout
     * size, pixelRect is this window scaled to a 640 px square: (0.3, 0.3, 0.6, 0.7) gives (192,
     * 192, 384, 448).
     */
    private RectF showRect = new RectF(0.3f, 0.3f, 0.6f, 0.7f);
    private float styleDisf = 1f;
    private Rect pixelRect = new Rect((int) (showRect.left * 640),
            (int) (showRect.top * 640),
            (int) (showRect.right * 640),
            (int) (showRect.bottom * 640));

    /**
     * After apply this holds exactly two entries: the background image at 0 and the text image at
     * 1. The animation setters only touch it when it has at least two entries.
     */
    private ArrayList<CaptionLiteObject> liteObjects = new ArrayList<>();

    private int alignment = TEXT_ALIGNMENT_CENTER;
    private boolean shadow = false;
    private boolean bold = false;
    private boolean italic = false;
    private int textColor = 0xFFFFFFFF;
    private int textColorAlpha = 255;

    private int textStrokeAlpha = 255;
    private float textStrokeWidth = 2.0f;

    private int shadowColor;

    private float fontSize = 14f;
    private String fontFilePath;

    //------------------------动画帧相关定义
    private RectF frameRect = new RectF(0.01f, 0.01f, 0.99f, 0.99f);
    /**
     * Animation frame images and their timing, passed to every CaptionEditView. setFrameArray
     * refills both and re-keys frames by position.
     */
    private SparseArray<FrameInfo> frames = new SparseArray<>();
    private ArrayList<TimeArray> timeArrays = new ArrayList<>();
    private int frameIndexBase;
    private boolean extendEnabled = false;
    private boolean extendFlag = false;
    /**
     * frameMargin, frameHeight and marginRect are pixel values derived in updateFrameRects from
     * pixelRect, frameRect and marginRatio.
     */
    private Rect frameMargin = new Rect();
    private int frameHeight;
    private Rect marginRect = new Rect(1, 1, 2, 2);
    private RectF marginRatio = new RectF(0.1f, 0.1f, 0.99f, 0.99f);
    private String framePath = null;
    private boolean applied;
    @Deprecated
    private int extraInt = 0;

    private float spareScale;

    /**
     * 构建一个 caption
     */
    public CaptionObject() {
        super();
        scale = 1;
        showRect = new RectF(0.3f, 0.3f, 0.6f, 0.7f);
        pixelRect = new Rect((int) (showRect.left * 640),
                (int) (showRect.top * 640),
                (int) (showRect.right * 640),
                (int) (showRect.bottom * 640));

        centerRatio = new PointF(0.5f, 0.5f);
        shadowColor = 0;
        alignment = TEXT_ALIGNMENT_CENTER;
        shadow = false;
        bold = false;
        italic = false;
        fontSize = 14;
        fontFilePath = null;
        framePath = null;
        frameIndexBase = 0;
        frameRect = new RectF(0.01f, 0.01f, 0.99f, 0.99f);
        frameHeight = 0;
        frameMargin = new Rect();
        marginRatio = new RectF(0.1f, 0.1f, 0.99f, 0.99f);
        frames = new SparseArray<>();
        timeArrays = new ArrayList<>();
        extendEnabled = false;
        extendFlag = false;
        extraInt = 0;
        styleDisf = 1;
        centerFromDisplay = false;
        centerPoint = new Point();
        applied = false;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any change to one must be
     * mirrored in the other. Players, tag, bindInternal, editor and charText are not carried over,
     * so the restored object starts outside edit mode with no styled text.
     */
    protected CaptionObject(Parcel in) {
        super();
        timelineStart = in.readFloat();
        timelineEnd = in.readFloat();
        textAnim = in.readParcelable(CaptionAnimation.class.getClassLoader());
        imageAnim = in.readParcelable(CaptionAnimation.class.getClassLoader());
        int tmpType = in.readInt();
        // -1 is the marker writeToParcel uses for a null type.
        type = tmpType == -1 ? null : CaptionType.values()[tmpType];
        parentSize = in.readParcelable(Point.class.getClassLoader());
        displayRect = in.readParcelable(RectF.class.getClassLoader());
        scale = in.readFloat();
        showRect = in.readParcelable(RectF.class.getClassLoader());
        pixelRect = in.readParcelable(Rect.class.getClassLoader());
        liteObjects = in.createTypedArrayList(CaptionLiteObject.CREATOR);
        text = in.readString();
        alignment = in.readInt();
        shadow = in.readByte() != 0;
        bold = in.readByte() != 0;
        italic = in.readByte() != 0;
        textColor = in.readInt();
        textColorAlpha = in.readInt();
        textStrokeAlpha = in.readInt();
        textStrokeWidth = in.readFloat();
        shadowColor = in.readInt();
        fontSize = in.readFloat();
        fontFilePath = in.readString();
        frameRect = in.readParcelable(RectF.class.getClassLoader());
        frames = in.readSparseArray(FrameInfo.class.getClassLoader());
        // readList fills an existing list, so a fresh one is made first.
        timeArrays = new ArrayList<>();
        in.readList(timeArrays, TimeArray.class.getClassLoader());
        frameIndexBase = in.readInt();
        extendEnabled = in.readByte() != 0;
        extendFlag = in.readByte() != 0;
        centerRatio = in.readParcelable(PointF.class.getClassLoader());
        frameMargin = in.readParcelable(Rect.class.getClassLoader());
        frameHeight = in.readInt();
        marginRect = in.readParcelable(Rect.class.getClassLoader());
        marginRatio = in.readParcelable(RectF.class.getClassLoader());
        framePath = in.readString();
        extraInt = in.readInt();
        spareScale = in.readFloat();
        rotation = in.readFloat();
        centerPoint = in.readParcelable(Point.class.getClassLoader());
        applied = in.readByte() != 0;
        centerFromDisplay = in.readByte() != 0;
        styleDisf = in.readFloat();
    }

    /**
     * Copy constructor.
     *
     * @param o source caption
     */
    public CaptionObject(CaptionObject o) {
        super();
        if (null != o) {
            virtualVideo = o.virtualVideo;
            videoView = o.videoView;
            centerFromDisplay = o.centerFromDisplay;
            // liteObjects is still empty here, so these two calls only store copies of the
            // animations and push nothing to images.
            setTextAnim(o.textAnim);
            setImageAnim(o.imageAnim);
            this.timelineStart = o.timelineStart;
            this.timelineEnd = o.timelineEnd;
            int tmpType1 = o.type == null ? -1 : o.type.ordinal();
            type = tmpType1 == -1 ? null : CaptionType.values()[tmpType1];
            if (o.liteObjects != null)
                this.liteObjects.addAll(o.liteObjects);
            this.scale = o.scale;
            // set() copies into this object's own rectangle instead of sharing the source's
            // instance.
            if (o.showRect != null)
                this.showRect.set(o.showRect);
            if (o.pixelRect != null)
                this.pixelRect.set(o.pixelRect);
            this.text = o.text;
            alignment = o.alignment;
            shadow = o.shadow;
            bold = o.bold;
            italic = o.italic;
            textColor = o.textColor;
            textColorAlpha = o.textColorAlpha;
            textStrokeAlpha = o.textStrokeAlpha;
            textStrokeWidth = o.textStrokeWidth;
            shadowColor = o.shadowColor;
            fontSize = o.fontSize;
            fontFilePath = o.fontFilePath;
            frameRect = new RectF(o.frameRect);
            frames = new SparseArray<>();
            if (o.frames != null) {
                final int size = o.frames.size();
                // Frames are re-keyed 0..size-1 by position, so the source's original keys are not
                // kept.
                for (int i = 0; i < size; i++) {
                    frames.append(i, o.frames.valueAt(i));
                }
            }
            timeArrays = new ArrayList<>();
            if (o.timeArrays != null)
                timeArrays.addAll(o.timeArrays);
            frameIndexBase = o.frameIndexBase;
            extendEnabled = o.extendEnabled;
            extendFlag = o.extendFlag;
            if (null != o.centerRatio)
                centerRatio = new PointF(o.centerRatio.x, o.centerRatio.y);
            if (o.frameMargin != null)
                frameMargin = new Rect(o.frameMargin);
            frameHeight = o.frameHeight;
            if (o.marginRect != null)
                marginRect.set(o.marginRect);
            if (o.marginRatio != null)
                marginRatio.set(o.marginRatio);
            framePath = o.framePath;
            extraInt = o.extraInt;
            spareScale = o.spareScale;
            rotation = o.rotation;
            if (o.centerPoint != null)
                this.centerPoint = new Point(o.centerPoint);
            if (o.displayRect != null) {
                this.displayRect.set(o.displayRect);
            }
            // Shared, not copied: calling recycle on either object clears the SEO map both refer
            // to.
            bindInternal = o.bindInternal;
            styleDisf = o.styleDisf;
            charText = o.charText;
        }
    }


    @Override
    public String toString() {
        // objectId is the identity hash, which tells instances apart in logs.
        return "CaptionObject{" +
                "mStartTimeline=" + timelineStart +
                ", mEndTimeline=" + timelineEnd +
                ", mText='" + text + '\'' +
                ", captionObjectId=" + objectId() +
                '}';
    }

    //-----------------start 通用函数
    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * @param internalObject
     * @hide
     */
    public void bindInternalObject(Object internalObject) {
        this.bindInternal = internalObject;
    }

    /**
     * @hide
     */
    public Object getBindInternalObject() {
        return this.bindInternal;
    }

    /**
     * 关联
     * <b>editCaptionMode</b>
     * <b>quitEditCaptionMode</b>
     * <b>removeCaption</b>
     * 函数使用前必须调用本关联 函数，否则不能提供相应功能。
     *
     * @param virtualVideo 虚拟视频
     * @param videoView    视频播放
     * @throws InvalidArgumentException
     */
    public void setVirtualVideo(VirtualVideo virtualVideo, VirtualVideoView videoView)
            throws InvalidArgumentException {
        this.virtualVideo = virtualVideo;
        this.videoView = videoView;
        if (this.virtualVideo == null || this.videoView == null) {
            throw new InvalidArgumentException("setVirtualVideo 参数不能为null");
        }
        setParentSize(this.videoView.getWordLayout().getWidth(), this.videoView.getWordLayout().getHeight());

    }

    /**
     * 设置父容器尺寸
     *
     * @param wid 宽px
     * @param hei 高px
     */
    public void setParentSize(int wid, int hei) {
        // Updates the shared Point in place. getParentSize hands out copies so callers cannot
        // change it.
        parentSize.set(wid, hei);
    }

    /**
     * Get a copy  the parent's size set  by user.
     *
     * @return a copy size.
     * @hide
     */
    public Point getParentSize() {
        return parentSize != null ? new Point(parentSize) : null;
    }

    /**
     * Set the fade in/out animation to the text content.
     *
     * @param value The animation style.
     */
    public void setTextAnim(CaptionAnimation value) {

        // Keeps a copy but passes the caller's instance to the last lite object, which is the text
        // image once apply has built two entries.
        textAnim = value != null ? new CaptionAnimation(value) : null;
        int nSize = liteObjects.size();
        if (nSize >= 2)
            liteObjects.get(nSize - 1).setCaptionAnimation(value);

    }

    /**
     * Set the fade in/out animation to the image content.
     *
     * @param value The animation style.
     */
    public void setImageAnim(CaptionAnimation value) {
        imageAnim = value != null ? new CaptionAnimation(value) : null;

        // Index 0 is the background image built first by apply.
        if (liteObjects.size() >= 2)
            liteObjects.get(0).setCaptionAnimation(value);
    }

    /**
     * 字幕类型
     */
    public CaptionType getCaptionType() {
        return type;
    }

    /**
     * 字幕类型
     */
    public void setCaptionType(CaptionType type) {
        this.type = type;
    }

    /**
     * 是否进入编辑模式
     */
    public boolean isEditing() {
        return null != editor;
    }

    /**
     * 进入字幕编辑模式。
     */
    public void editCaptionMode() throws InvalidArgumentException {

        if (null == videoView || null == virtualVideo) {
            throw new InvalidArgumentException("editCaptionMode   invalid  player. .");
        }
        quitEditCaptionMode(false);

        updateFrameRects();
        if (editor == null) {
            // Pixel centre from the ratio, for example 1080x1920 with (0.5, 0.5) gives (540, 960).
            centerPoint.set((int) (parentSize.x * centerRatio.x), (int) (parentSize.y * centerRatio.y));
            // Read before the editor exists, so this is the stored field rather than a live editor
            // value.
            float saveScale = getScale();
            editor = new CaptionEditView(videoView.getContext(), 0.0f, getText(), getTextColor(), getFontFilePath(), //
                    styleDisf, //
                    new Point(parentSize), new Point(centerPoint), (int) fontSize(), getShadowColor(), //
                    framePath, frameIndexBase, frameRect, extendEnabled, extendFlag, //
                    frames, timeArrays, type, new PointF(centerRatio.x, centerRatio.y),
                    frameMargin, frameHeight, marginRect, toLayoutAlignment(),
                    new Rect(pixelRect), textColorAlpha, textStrokeAlpha, textStrokeWidth, bold, italic, shadow);
            // Frame parameters are applied before text, alignment, colour, scale, centre and
            // rotation. The view is added to the layout last, and its tag points back to this
            // caption.
            editor.setFrameParams(frameIndexBase, frameRect, frames, timeArrays, extendEnabled, extendFlag,
                    new PointF(centerRatio.x, centerRatio.y),
                    frameMargin, frameHeight, marginRect,
                    pixelRect, styleDisf);
            applyEditorState(editor);

            editor.setAlignment(toLayoutAlignment());
            editor.setTextColor(getTextColor());
            editor.setScale(saveScale);
            editor.setCenter(new Point(centerPoint));
            editor.setRotation(getRotateCaption());
            videoView.getWordLayout().addView(editor);
            editor.setTag(this);
        }
    }

    /**
     * Redraws the editor view while in edit mode.
     *
     * @hide
     */
    public void onResume() {
        if (editor != null) {
            editor.invalidate();
        }

    }

    /**
     * 获取区域点集合。
     *
     * @return PointF 列表，不在编辑模式时为null。
     */
    public List<PointF> getListPoint() {
        // Points come from the live editor, so outside edit mode there is nothing to return.
        if (null != editor) {
            return editor.getListPoint();
        }
        return null;
    }

    /**
     * 从总轨道中删除Caption
     */
    public void removeCaption() {
        // Unlike editCaptionMode and apply, this only logs and returns when unbound; it does not
        // throw.
        if (virtualVideo == null || videoView == null) {
            Log.e(logTag, "removeCaption: 没有绑定虚拟视频或播放器");
            return;
        }
        virtualVideo.deleteCaption(videoView, this);
    }

    /**
     * 退出字幕编辑模式
     */
    public void quitEditCaptionMode(boolean save) {
        if (editor != null) {
            if (videoView != null) {
                if (videoView.getWordLayout() != null) {
                    syncDisplayRect();//同步显示区域
                    // The centre follows the editor's final bounds. For example, left 270 and
                    // right 810 on a width of 1080 give x from 0.25 to 0.75, so a centre ratio of
                    // 0.5.
                    centerRatio = new PointF(displayRect.centerX(), displayRect.centerY());
                    centerPoint.set((int) (parentSize.x * centerRatio.x), (int) (parentSize.y * centerRatio.y));
                    scale = editor.getScale();
                    shadowColor = editor.getShadowColor();
                    // The styled text is kept so a later editor or render keeps its spans; text
                    // holds its plain form.
                    charText = editor.getText();
                    text = charText.toString();
                    fontFilePath = editor.getFontFilePath();
                    videoView.getWordLayout().removeView(editor);
                } else {
                    Log.e(logTag, "quitEditCaptionMode: >>wordlayout is null");
                }

            }
            editor.recycle();
            editor = null;
        }
        if (save) {
            try {
                apply();
                if (videoView != null)
                    videoView.refresh();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (null != virtualVideo) {
                updateCaption(virtualVideo);
            }
            if (videoView != null)
                videoView.refresh();
        }
    }

    /**
     * Converts the editor's pixel bounds to 0..1 of parentSize. Outside edit mode it does nothing,
     * so displayRect keeps its last value. For example, bounds (108, 384, 972, 576) on 1080x1920
     * give (0.1, 0.2, 0.9, 0.3).
     */
    private void syncDisplayRect() {
        float wid = parentSize.x + 0.0f;
        float hei = parentSize.y + 0.0f;
        if (editor != null) {
            float xLeft = editor.getLeft() / wid,
                    yTop = editor.getTop() / hei,
                    xRight = editor.getRight() / wid,
                    yBottom = editor.getBottom() / hei;

            displayRect.set(xLeft, yTop, xRight, yBottom);
        }

    }


    /**
     * Get a copy of display rectangle normalized by parent.<br/>
     * <b>in edit mode</b>
     *
     * @return a New RectF .
     */
    public RectF getCaptionDisplayRectF() {
        // Outside edit mode this returns the rectangle last stored by apply or by an earlier edit.
        syncDisplayRect();
        return new RectF(displayRect);
    }

    /**
     * Get scale of string.
     *
     * @return 1.0 default
     */
    public float getScale() {
        // While editing, this also writes the editor's current scale back into the field.
        if (editor != null)
            scale = editor.getScale();
        return scale;
    }


    /**
     * Set scale of character set.
     *
     * @param scale a multiple value
     */
    public void setScale(float scale) {
        this.scale = scale;
        // Outside edit mode the new scale takes effect the next time an editor is built by
        // editCaptionMode or apply.
        if (editor != null)
            editor.setScale(scale);
    }


    /**
     * Zoom by an offset.<br/>
     * <b>in edit Mode</b>
     *
     * @param disf > 0 pos;<0 neg;==0 ignored
     */
    public void offSetScale(float disf) {
        // Acts only while editing. The field is not changed here; getScale or quitEditCaptionMode
        // reads the result back from the editor.
        if (disf != 0) {
            if (editor != null) {
                editor.offsetScale(disf);
            }
        }
    }

    /**
     * Regain memory occupied by this object, never use it again.
     */
    public void recycle() {
        // Calls recycle on each SEO in each list of the bound map, then clears the map and unbinds
        // it. Clearing liteObjects afterwards empties getList, and the animation setters then have
        // no images to update.
        Object obj = getBindInternalObject();
        if (obj != null) {
            HashMap<String, ArrayList<SEO>> sites = (HashMap<String, ArrayList<SEO>>) obj;
            for (Map.Entry<String, ArrayList<SEO>> entry : sites.entrySet()) {
                if (entry != null) {
                    ArrayList<SEO> seos = entry.getValue();
                    for (SEO seo : seos) {
                        if (seo != null)
                            seo.recycle();
                    }
                }
            }
            sites.clear();
            bindInternalObject(null);
        }
        liteObjects.clear();
    }

    /**
     * 编辑后应用apply text, color, style, size ... .
     * 此方法必须在 关联VideoView和VirtualVideo后执行。<br/>
     *
     * @throws InvalidArgumentException 参数异常
     */
    public void apply() throws InvalidArgumentException {
        // Same as apply(true): renders and then pushes the result to the VirtualVideo.
        apply(true);
    }


    /**
     * 隐藏函数
     *
     * @param bCaption
     * @throws InvalidArgumentException
     * @hide
     */
    public void apply(boolean bCaption) throws InvalidArgumentException {
        // Throws unless both players are bound. The caption is rendered twice with identical
        // parameters: first with STATE_SAVE_BG for the background, then with STATE_SAVE_TEXT for
        // the text. Each render is saved to its own temp PNG named with objectId and
        // System.nanoTime, so every apply writes new files. With bCaption false, the images are
        // built and stored but nothing is pushed to the engine.
        if (null == videoView || null == virtualVideo) {
            throw new InvalidArgumentException("apply   invalid  player. .");
        }
        // From now on, updateFrameRects derives the centre from the displayRect measured below
        // rather than from showRect.
        centerFromDisplay = true;
        int parentWidth = parentSize.x, parentHeight = parentSize.y;
        // In edit mode this picks up the live editor's scale, so a save keeps the user's zoom.
        float saveScale = getScale();
        // Centre is recomputed from centerRatio, not from centerPoint. For example, 1000x500 with
        // (0.4, 0.6) gives (400, 300).
        Point ptCenter = new Point((int) (parentWidth * centerRatio.x), (int) (parentHeight * centerRatio.y));
        CaptionEditView editorText = new CaptionEditView(videoView.getContext(), 0.0f, getText(), getTextColor(), getFontFilePath(), //
                styleDisf, new Point(parentSize), new Point(ptCenter), (int) fontSize(), getShadowColor(), framePath, //
                frameIndexBase, frameRect, extendEnabled, extendFlag, frames, timeArrays, type, //
                new PointF(centerRatio.x, centerRatio.y), frameMargin, frameHeight, marginRect, toLayoutAlignment(), //
                new Rect(pixelRect), textColorAlpha, textStrokeAlpha, textStrokeWidth, bold, italic, shadow);
        editorText.setFrameParams(frameIndexBase, frameRect, frames, timeArrays, extendEnabled, extendFlag,
                new PointF(centerRatio.x, centerRatio.y),
                frameMargin, frameHeight, marginRect,
                pixelRect, styleDisf);

        editorText.setSaveState(CaptionEditView.SaveState.STATE_SAVE_BG);
        applyEditorState(editorText);
        editorText.setAlignment(toLayoutAlignment());
        editorText.setTextColor(getTextColor());
        editorText.setScale(saveScale);
        editorText.setCenter(ptCenter);
        editorText.setRotation(getRotateCaption());
        // 背景图
        final int objId = objectId();
        final String pathBitmap = PathUtils.getTempFilePath("sub_" + objId + "_" + System.nanoTime(), "png");
        editorText.saveToFile(pathBitmap);
        Rect rcBg = new Rect(editorText.getLeft(), editorText.getTop(), editorText.getRight(), editorText.getBottom());
        // The background view's bounds set the show rectangle for both images. For example, (100,
        // 50, 500, 150) on 1000x500 gives (0.1, 0.1, 0.5, 0.3).
        displayRect.set((float) ((0.0 + rcBg.left) / parentWidth),
                (float) ((0.0 + rcBg.top) / parentHeight),
                (float) ((0.0 + rcBg.right) / parentWidth),
                (float) ((0.0 + rcBg.bottom) / parentHeight));
        // Released before the second view is made, so only one render view exists at a time.
        editorText.recycle();
        // 文字图
        editorText = new CaptionEditView(videoView.getContext(), 0.0f, getText(), getTextColor(), getFontFilePath(), //
                styleDisf, new Point(parentSize), new Point(ptCenter), (int) fontSize(), getShadowColor(), framePath, //
                frameIndexBase, frameRect, extendEnabled, extendFlag, frames, timeArrays, type, //
                new PointF(centerRatio.x, centerRatio.y), frameMargin, frameHeight, marginRect, toLayoutAlignment(), //
                new Rect(pixelRect), textColorAlpha, textStrokeAlpha, textStrokeWidth, bold, italic, shadow);
        editorText.setFrameParams(frameIndexBase, frameRect, frames, timeArrays, extendEnabled, extendFlag,
                new PointF(centerRatio.x, centerRatio.y),
                frameMargin, frameHeight, marginRect,
                pixelRect, styleDisf);
        editorText.setSaveState(CaptionEditView.SaveState.STATE_SAVE_TEXT);
        applyEditorState(editorText);
        editorText.setAlignment(toLayoutAlignment());
        editorText.setTextColor(getTextColor());
        editorText.setScale(saveScale);
        editorText.setCenter(ptCenter);
        editorText.setRotation(getRotateCaption());
        final String pathText = PathUtils.getTempFilePath("sub_text_" + objId + "_" + System.nanoTime(), "png");
        editorText.saveToFile(pathText);
        Rect rcText = new Rect(editorText.getLeft(), editorText.getTop(), editorText.getRight(), editorText.getBottom());
        editorText.recycle();
        // Order matters: background at index 0 and text at index 1, which is what setImageAnim and
        // setTextAnim address.
        setLiteObjects(buildLiteObject(pathBitmap, rcBg, false), buildLiteObject(pathText, rcText, true));
        // updateCaption pushes nothing until this flag is set.
        applied = true;
        if (bCaption && null != virtualVideo) {
            updateCaption(virtualVideo);
        }


    }


    /**
     * 根据生成的图片构建 CaptionLiteObject
     *
     * @param fullSource 图片路径
     * @param rc         图片区域 px
     * @param bText      是否为文字图
     * @hide
     */
    private CaptionLiteObject buildLiteObject(String fullSource, Rect rc, boolean bText) {
        // Converts the bitmap size from layout pixels to video pixels, truncated to whole pixels.
        // For example, a 200 px wide bitmap on a 540 px layout of a 1080 px video gives 400. As for
        // displayRect, the division is in floating point, so an unmeasured layout does not throw.
        int parentWidth = getLayoutWidth(), parentHeight = getLayoutHeight();
        // videoView is non-null here because apply checks it before calling.
        int w2 = videoView.getVideoWidth(),
                h2 = videoView.getVideoHeight();
        int wh = rc.width(), hh = rc.height();

        int w3 = (int) ((0.0 + w2 * wh) / parentWidth);
        int h3 = (int) ((0.0 + h2 * hh) / parentHeight);
        CaptionLiteObject obj = new CaptionLiteObject(fullSource, w3, h3);
        obj.setTimelineRange(getTimelineStart(), getTimelineEnd());
        // Both images copy the displayRect that apply set from the background bounds, so the text
        // image is placed over the same area.
        RectF rcf = new RectF(displayRect);
        if (bText)
            obj.setCaptionAnimation(textAnim);
        else
            obj.setCaptionAnimation(imageAnim);

        obj.setShowRectangle(rcf);
        return obj;
    }

    /**
     * Get the caption's image object.
     *
     * @return caption's image object.
     * @hide
     */
    public ArrayList<CaptionLiteObject> getList() {
        // Returns the live list, not a copy, so changes to it alter what the animation and
        // timeline setters update.
        return liteObjects;
    }

    private int objectId() {
        // Object.hashCode, since the class does not override it; used in temp file names and in
        // toString.
        return hashCode();
    }

    private void setLiteObjects(CaptionLiteObject obj, CaptionLiteObject extra) {
        // Always leaves exactly the two given entries, in the given order.
        liteObjects.clear();
        liteObjects.add(obj);
        liteObjects.add(extra);

    }

    /**
     * 隐藏函数 挪动到草稿
     *
     * @hide
     */
    public void moveToDraft(String targetDraft) {
        // Each entry is replaced in place by the object its own moveToDraft returns, so list order
        // and indices are kept.
        int nSize = liteObjects.size();
        for (int i = 0; i < nSize; i++) {
            CaptionLiteObject obj = liteObjects.get(i).moveToDraft(targetDraft);
            liteObjects.set(i, obj);
        }
    }

    /**
     * @hide
     */
    private int getLayoutWidth() {
        // Returns 0 when no player or word layout is available. updateFrameRects then yields an
        // empty pixelRect, and setCenter maps every ratio to pixel 0.
        int nWidth = 0;
        if (videoView != null) {
            View wordLayout = videoView.getWordLayout();

            if (wordLayout != null) {
                nWidth = wordLayout.getWidth();
            }
        }

        return nWidth;
    }

    /**
     * @hide
     */
    private int getLayoutHeight() {
        int nHeight = 0;
        if (videoView != null) {
            View wordLayout = videoView.getWordLayout();
            if (wordLayout != null)
                nHeight = wordLayout.getHeight();
        }
        return nHeight;
    }

    /**
     * Caption 停留在时间轴上的区域。
     *
     * @param startTime 开始时间  s
     * @param endTime   结束时间  s
     */
    public void setTimelineRange(float startTime, float endTime) {
        // Does nothing when both values are unchanged. Otherwise it retimes every lite object and
        // pushes them, which updateCaption does only after apply and while playback is stopped.
        if (this.timelineStart != startTime
                || timelineEnd != endTime) {
            this.timelineStart = startTime;
            this.timelineEnd = endTime;
            if (liteObjects != null) {
                final int size = liteObjects.size();
                for (int i = 0; i < size; i++) {
                    liteObjects.get(i).setTimelineRange(timelineStart, timelineEnd);
                }
                updateCaption(virtualVideo);
            }
        }
    }

    /**
     * Returns the start time of the caption
     *
     * @return the start time in seconds
     */
    public float getTimelineStart() {
        return timelineStart;
    }

    /**
     * Returns the end time of the caption
     *
     * @return the end time in seconds
     */
    public float getTimelineEnd() {
        return timelineEnd;
    }

    /**
     * New caption's text. It will override the origin content when set.
     * 如果正在 editCaptionMode中，将使原字幕编辑内容被替换。
     *
     * @param strText new text string, null is stored as empty string.
     */
    public void setText(String strText) {
        // Clearing charText makes applyEditorState use this plain string instead of older styled
        // text.
        charText = null;
        text = strText != null ? strText : "";
        if (editor != null)
            editor.setText(text);
    }

    /**
     * New caption's text. It will override the origin content when set.
     * 如果正在 editCaptionMode中，将使原字幕编辑内容被替换。
     *
     * @param charText new text, null is stored as empty string.
     */
    public void setText(CharSequence charText) {
        // Keeps the styled sequence for later renders. The editor gets the raw argument even when
        // it is null, while text becomes "".
        this.charText = charText;
        if (charText != null) {
            text = charText.toString();
        } else text = "";
        if (editor != null)
            editor.setText(charText);
    }

    /**
     * 获取 String
     */
    public String getText() {
        return text;
    }


    /**
     * 设置文本 水平 横向 方式
     *
     * @param value {@link #TEXT_ALIGNMENT_CENTER},{@link #TEXT_ALIGNMENT_LEFT},{@link #TEXT_ALIGNMENT_RIGHT}.
     *              超出范围的值将被限制到左或右
     */
    public void setTextAlignment(int value) {
        // Clamped to 0..2: for example 5 becomes TEXT_ALIGNMENT_RIGHT and -1 becomes
        // TEXT_ALIGNMENT_LEFT.
        alignment = Math.max(TEXT_ALIGNMENT_LEFT, Math.min(TEXT_ALIGNMENT_RIGHT, value));

        if (editor != null)
            editor.setAlignment(toLayoutAlignment());
    }

    /**
     * @hide
     */
    private Layout.Alignment toLayoutAlignment() {
        // Centre is the fallback, so a value outside the two cases below maps to ALIGN_CENTER.
        Layout.Alignment l = Layout.Alignment.ALIGN_CENTER;
        switch (alignment) {
            case TEXT_ALIGNMENT_LEFT:
                l = Layout.Alignment.ALIGN_NORMAL;
                break;
            case TEXT_ALIGNMENT_RIGHT:
                l = Layout.Alignment.ALIGN_OPPOSITE;
                break;
        }
        return l;
    }

    /**
     * 获取文本 水平 横向 方式
     *
     * @return {@link #TEXT_ALIGNMENT_CENTER},{@link #TEXT_ALIGNMENT_LEFT},{@link #TEXT_ALIGNMENT_RIGHT}.
     */
    public int getTextAlignment() {
        return alignment;
    }


    /**
     * 是否添加阴影
     *
     * @param b true  false
     */
    public void setShadow(boolean b) {
        shadow = b;
        if (editor != null)
            editor.setShadow(shadow);
    }

    /**
     * 是否有阴影效果
     */
    public boolean getShadow() {
        return shadow;
    }

    /**
     * 是否加 粗
     */
    public void setBold(boolean bold) {

        this.bold = bold;
        if (editor != null)
            editor.setBold(this.bold);
    }

    /**
     * 是否是加粗字体
     */
    public boolean getBold() {
        return bold;
    }


    /**
     * 是否 倾斜
     */
    public void setItalic(boolean italic) {

        this.italic = italic;
        if (editor != null)
            editor.setItalic(this.italic);
    }

    public boolean getItalic() {
        return italic;
    }


    /**
     * 设置字幕颜色
     *
     * @param textcolor
     */
    public void setTextColor(int textcolor) {
        // The assignment inside the argument stores the colour before it is forwarded to the
        // editor.
        if (editor != null)
            editor.setTextColor(textColor = textcolor);
        else textColor = textcolor;
    }

    /**
     * @param alpha
     */
    public void setTextColorAlpha(int alpha) {
        textColorAlpha = alpha;
        if (editor != null)
            editor.setTextColorAlpha(textColorAlpha);
    }

    /**
     * @param alpha
     */
    public void setTextStrokeAlpha(int alpha) {
        textStrokeAlpha = alpha;
        if (editor != null)
            editor.setTextStrokeAlpha(textStrokeAlpha);
    }


    /**
     * @param val
     */
    public void setTextStrokeWidth(float val) {
        textStrokeWidth = val;
        if (editor != null)
            editor.setTextStrokeWidth(textStrokeWidth);
    }

    /**
     * 获取字幕颜色
     */
    public int getTextColor() {
        return textColor;
    }

    public int getTextColorAlpha() {
        return textColorAlpha;
    }

    public int getTextStrokeAlpha() {
        return textStrokeAlpha;
    }

    public float getTextStrokeWidth() {
        return textStrokeWidth;
    }


    /**
     * 设置字幕背景 阴影颜色
     *
     * @param bgColor
     */
    public void setShadowColor(int bgColor) {
        // The field is assigned either way; only the forwarding depends on edit mode.
        if (editor != null)
            editor.setShadowColor(this.shadowColor = bgColor);
        else this.shadowColor = bgColor;

    }

    /**
     * 获取背景,阴影色
     */
    public int getShadowColor() {
        return shadowColor;
    }

    /**
     * 获取字幕文字大小
     */
    private float fontSize() {
        // Callers cast this to int when building editors, so fractional sizes truncate; for
        // example 14.7 becomes 14.
        return fontSize;
    }


    /**
     * Styled form of the text. When non-null, applyEditorState prefers it to the plain text
     * string.
     */
    private CharSequence charText;

    /**
     * @param path full
     */
    public void setFontByFilePath(String path) {
        // An open editor switches font immediately; otherwise the path is used by the next editor
        // built.
        this.fontFilePath = path;
        if (editor != null)
            editor.setFontFilePath(fontFilePath);
    }

    /**
     * @hide
     */
    public void updateStyleDisf(float styleDisf) {
        // Only stores the value. An open editor receives it through setFrameArray or when a new
        // editor is built.
        this.styleDisf = styleDisf;

    }


    /**
     * 设置动画帧参数，使用当前的 styleDisf。
     *
     * @param frameIndexBase 动画帧开始数 n
     * @param showRect       图片窗0~1逻辑坐标
     * @param frameRatio     动画帧相较于图片的相对区域0~1逻辑坐标
     * @param frames         动画帧图片
     * @param timeArrays     时间轴
     * @param extendEnabled  背景拉伸参数,是否支持拉伸
     * @param marginRatio    拉伸区域 0~1逻辑坐标
     * @param extendFlag     拉伸方式
     * @throws InvalidArgumentException
     */
    @Deprecated
    public void setFrameArray(int frameIndexBase, RectF showRect, RectF frameRatio,
                              SparseArray<FrameInfo> frames,
                              ArrayList<TimeArray> timeArrays,
                              boolean extendEnabled, RectF marginRatio, boolean extendFlag)
            throws InvalidArgumentException {
        // Reuses the current styleDisf and keeps the same validation and side effects.
        setFrameArray(frameIndexBase, showRect, frameRatio, frames, timeArrays, extendEnabled, marginRatio, extendFlag, styleDisf);
    }

    /**
     * 设置动画帧参数
     *
     * @param frameIndexBase 动画帧开始数 n
     * @param showRect       图片窗0~1逻辑坐标
     * @param frameRatio     动画帧相较于图片的相对区域0~1逻辑坐标
     * @param frames         动画帧图片
     * @param timeArrays     时间轴
     * @param extendEnabled  背景拉伸参数,是否支持拉伸
     * @param marginRatio    拉伸区域 0~1逻辑坐标
     * @param extendFlag     拉伸方式
     * @param styleDisf      样式参数
     * @throws InvalidArgumentException
     */
    public void setFrameArray(int frameIndexBase, RectF showRect, RectF frameRatio, SparseArray<FrameInfo> frames, ArrayList<TimeArray> timeArrays,
                              boolean extendEnabled, RectF marginRatio, boolean extendFlag, float styleDisf)
            throws InvalidArgumentException {

        // Rejects null or empty rectangles, empty frame or time lists, and a missing or empty
        // marginRatio when stretching is on. Frames are re-keyed 0..n-1 and framePath takes the
        // first frame's path. The order syncDisplayRect, then updateFrameRects, then the editor
        // update matters: the derived pixels and centre must be current before the live view gets
        // them.
        if (null == showRect || null == frameRatio || null == frames || null == timeArrays) {
            throw new InvalidArgumentException("setFrameArray 参数不能为null");
        }
        if (showRect.isEmpty() || frameRatio.isEmpty() || frames.size() == 0 || timeArrays.size() == 0) {
            throw new InvalidArgumentException("setFrameArray 参数异常");
        }
        if (extendEnabled && (null == marginRatio || marginRatio.isEmpty())) {
            throw new InvalidArgumentException("setFrameArray 拉伸区域异常");
        }
        extraInt = 0;
        updateStyleDisf(styleDisf);
        this.showRect = new RectF(showRect);
        this.frameIndexBase = frameIndexBase;
        this.frameRect = new RectF(frameRatio);
        this.marginRatio = new RectF(marginRatio);

        if (this.frames == null) {
            this.frames = new SparseArray<>();
        } else this.frames.clear();

        if (frames != null) {
            final int size = frames.size();
            for (int i = 0; i < size; i++) {
                this.frames.append(i, frames.valueAt(i));
            }
        }
        // Taken from the first frame after re-keying, and passed to editors as the frame base
        // path.
        if (this.frames.size() > 0)
            framePath = this.frames.valueAt(0).path;
        if (this.timeArrays == null) {
            this.timeArrays = new ArrayList<>();
        } else this.timeArrays.clear();
        if (timeArrays != null) {
            for (int i = 0, nSize = timeArrays.size(); i < nSize; i++) {
                this.timeArrays.add(timeArrays.get(i));
            }
        }

        this.extendEnabled = extendEnabled;
        this.extendFlag = extendFlag;
        // Refreshes displayRect from the live editor first, because updateFrameRects may take the
        // centre from it.
        syncDisplayRect();
        updateFrameRects();

        if (editor != null) {
            editor.setFrameParams(this.frameIndexBase, this.frameRect, this.frames, this.timeArrays, this.extendEnabled, this.extendFlag,
                    new PointF(centerRatio.x, centerRatio.y),
                    frameMargin, frameHeight, marginRect, pixelRect, this.styleDisf);

            // A new pixel centre from the ratio just derived keeps the live view where the new
            // settings place it.
            centerPoint = new Point((int) (parentSize.x * centerRatio.x), (int) (parentSize.y * centerRatio.y));
            editor.setCenter(new Point(centerPoint));

        }
    }

    /**
     * 设置文字缩略图等占位 区域
     *
     * @param showRectF ：0~1逻辑坐标
     */
    public void setShowRectF(RectF showRectF) {
        // Stores the caller's RectF itself, so later changes to that object also move the window.
        // The pixel values follow at the next updateFrameRects, run by editCaptionMode or
        // setFrameArray.
        this.showRect = showRectF;
    }

    /**
     * 根据布局尺寸重新计算像素区域、中心点与边距
     *
     * @hide
     */
    private void updateFrameRects() {
        // Needs a bound player; otherwise every derived value keeps its previous state. Example: a
        // 1000x500 layout with showRect (0.3, 0.3, 0.6, 0.7) gives pixelRect (300, 150, 600, 350),
        // r1 = 300 and r2 = 200. A frameRect left of 0.25 then gives a left margin of 75.
        if (videoView != null) {
            int parentWidth = getLayoutWidth(),
                    parentHeight = getLayoutHeight();
            pixelRect = new Rect((int) (showRect.left * parentWidth), (int) (showRect.top * parentHeight),
                    (int) (parentWidth * showRect.right), (int) (parentHeight * showRect.bottom));
            if (centerFromDisplay) {
                centerRatio = new PointF(displayRect.centerX(), displayRect.centerY());
            } else
                centerRatio = new PointF(showRect.centerX(), showRect.centerY());
            int r1 = pixelRect.width(), r2 = pixelRect.height();
            // Frame margins truncate to whole pixels, while frameHeight and marginRect below round
            // up with ceil.
            frameMargin = new Rect((int) (r1 * frameRect.left), (int) (r2 * frameRect.top),
                    (int) (r1 * (1 - frameRect.right)), (int) (r2 * (1 - frameRect.bottom)));
            frameHeight = (int) Math.ceil(r2 * frameRect.height());

            marginRect = new Rect((int) Math.ceil(r1 * marginRatio.left)
                    , (int) Math.ceil(r2 * marginRatio.top)
                    , (int) Math.ceil(r1 * (1.0f - marginRatio.right)), (int) Math.ceil(r2 * (1.0f - marginRatio.bottom)));
        }

    }

    /**
     * 获取字体文件路径
     */
    public String getFontFilePath() {
        return this.fontFilePath;
    }

    /**
     * 获取字幕旋转角度
     */
    public float getRotateCaption() {
        return rotation;
    }

    /**
     * 旋转 字幕
     *
     * @param rotation
     */
    public void rotateCaption(float rotation) {

        this.rotation = rotation;
        // An open editor rotates at once; otherwise the angle is used when the next editor is
        // built.
        if (editor != null)
            editor.setRotation(this.rotation);
    }

    /**
     * @param pos 0~1坐标
     * @hide
     */
    public void setCenter(PointF pos) {
        // Converts with the word layout's current size rather than parentSize; for example x 0.5
        // on a width of 1080 gives 540. Nothing changes when the truncated pixel point is the same
        // as the stored one, so moves smaller than a pixel are ignored.
        if (pos != null) {
            int px = (int) (pos.x * getLayoutWidth()),
                    py = (int) (pos.y * getLayoutHeight());
            if (!centerPoint.equals(px, py)) {
                centerPoint.set(px, py);
                centerRatio.set(pos);
                if (editor != null) {
                    // Only in edit mode does the centre switch to being taken from the displayed
                    // bounds.
                    centerFromDisplay = true;
                    editor.setCenter(new Point(centerPoint));
                }
            }
        }

    }


    /**
     * 平移
     *
     * @param offX 比例
     * @param offY 比例
     */
    public void offSetCenter(float offX, float offY) {
        // Acts only while editing. Offsets are fractions of parentSize, so offX 0.1 on a width of
        // 1080 moves 108 px. centerRatio is updated later from the editor's bounds when edit mode
        // is left.
        if (0 != offX || 0 != offY) {
            if (editor != null) {
                centerFromDisplay = true;
                editor.offsetCenter((int) (parentSize.x * offX), (int) (parentSize.y * offY));
            }
        }
    }


    /**
     * 更新VirtualVideo里的字幕
     */
    public void updateCaption(VirtualVideo mVirtualVideo) {
        // Stores the argument even when it is null. The engine is updated only after apply has
        // built the images, and never while the player is playing.
        this.virtualVideo = mVirtualVideo;
        if (applied && virtualVideo != null && videoView != null) {
            if (!videoView.isPlaying()) {
                virtualVideo.updateCaption(videoView, this);
            }
        }
    }

    private void applyEditorState(CaptionEditView editorText) {
        // Prefers the styled charText so spans survive into the rendered image, and falls back to
        // the plain text.
        if (null != editorText) {
            if (charText != null)
                editorText.setText(charText);
            else
                editorText.setText(getText());

        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor exactly. A null type is written as -1,
        // booleans as single bytes, and the players, tag, editor and charText are left out.
        dest.writeFloat(timelineStart);
        dest.writeFloat(timelineEnd);
        dest.writeParcelable(textAnim, flags);
        dest.writeParcelable(imageAnim, flags);
        dest.writeInt(type == null ? -1 : type.ordinal());
        dest.writeParcelable(parentSize, flags);
        dest.writeParcelable(displayRect, flags);
        dest.writeFloat(scale);
        dest.writeParcelable(showRect, flags);
        dest.writeParcelable(pixelRect, flags);
        dest.writeTypedList(liteObjects);
        dest.writeString(text);
        dest.writeInt(alignment);
        dest.writeByte(shadow ? (byte) 1 : 0);
        dest.writeByte(bold ? (byte) 1 : 0);
        dest.writeByte(italic ? (byte) 1 : (byte) 0);
        dest.writeInt(textColor);
        dest.writeInt(textColorAlpha);
        dest.writeInt(textStrokeAlpha);
        dest.writeFloat(textStrokeWidth);
        dest.writeInt(shadowColor);
        dest.writeFloat(fontSize);
        dest.writeString(fontFilePath);
        dest.writeParcelable(frameRect, flags);
        dest.writeSparseArray(frames);
        dest.writeList(timeArrays);
        dest.writeInt(frameIndexBase);
        dest.writeByte(extendEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(extendFlag ? (byte) 1 : (byte) 0);
        dest.writeParcelable(centerRatio, flags);
        dest.writeParcelable(frameMargin, flags);
        dest.writeInt(frameHeight);
        dest.writeParcelable(marginRect, flags);
        dest.writeParcelable(marginRatio, flags);
        dest.writeString(framePath);
        dest.writeInt(extraInt);
        dest.writeFloat(spareScale);
        dest.writeFloat(rotation);
        dest.writeParcelable(centerPoint, flags);
        dest.writeByte(applied ? (byte) 1 : (byte) 0);
        dest.writeByte(centerFromDisplay ? (byte) 1 : (byte) 0);
        dest.writeFloat(styleDisf);
    }


    /**
     * Rebuilds instances through the Parcel constructor, which reads the fields in the order
     * written above.
     */
    public final static Creator<CaptionObject> CREATOR = new Creator<CaptionObject>() {
        @Override
        public CaptionObject createFromParcel(Parcel source) {
            return new CaptionObject(source);
        }

        @Override
        public CaptionObject[] newArray(int size) {
            return new CaptionObject[size];
        }
    };
}
