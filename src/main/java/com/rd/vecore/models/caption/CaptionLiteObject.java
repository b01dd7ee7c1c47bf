/*
 * Holds an image caption for the timeline: its source path and pixel size, the time window, and
 * placement as either a rectangle or four corner points. It also keeps fade times, animations, a
 * filter list and a mask flag. Constructors check the source first, either by opening it through
 * EnhanceVideoEditor or by testing the path, and throw IllegalArgumentException if it is rejected.
 * Parcel output starts with a marker string and a version number, and the Parcel constructor uses
 * that marker to choose between the current layout and a shorter legacy one. The filter methods
 * always replace the whole list, and moveToDraft relocates the file and returns a copy that points
 * at it.
 */
package com.rd.vecore.models.caption;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.rd.lib.utils.FileUtils;
import com.rd.vecore.exception.InvalidArgumentException;
import com.rd.vecore.models.AnimationObject;
import com.rd.vecore.models.VisualFilterConfig;
import com.rd.vecore.models.VisualFilterInterface;
import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.modal.EditorMedia;
import com.rd.xpk.editor.modal.VisualM;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 字幕轻对象类
 *
 */
public class CaptionLiteObject implements Parcelable,VisualFilterInterface {
    /**
     * 图片路径
     */
    protected String path;
    /**
     * Pixel size of the source, read from the opened media by the Context constructor or passed in
     * as given by the path constructors.
     */
    private int width;
    private int height;
    private float timelineStart;
    private float timelineEnd;

    /**
     * 显示区域
     */
    private RectF showRectF;

    /**
     * 淡入时间
     */
    private float fadeInTime = 0;

    /**
     * 淡出时间
     */
    private float fadeOutTime = 0;
    private CaptionAnimation captionAnimation;


    /**
     * 关联内部对象
     */
    private Object tag = null;
    /**
     * 内部对象
     */
    private Object internalObject = null;

    /**
     * 是否应用遮罩和动画（视频对应纹理才叠加）。
     */
    private boolean appliedByMask;
    /**
     * The change methods clear and refill this list in place instead of replacing it. A list
     * obtained earlier from getFilterList therefore sees every later change.
     */
    private List<VisualFilterConfig> filterList;
	/**
     * 字幕动画列表
     */
    private List<AnimationObject> animationList;
    /**
     * Pip 旋转 使用{@link #lt}等代替 {@link #showRectF}
     */
    private boolean showByRectF=true;
     /**
     * P1:左上角 (0~width,0~height)
     */
    private PointF lt;
    /**
     * P2:右上角 (0~width,0~height)
     */
    private PointF rt;
    /**
     * P3:左下角 (0~width,0~height)
     */
    private PointF lb;
    /**
     * P4:右下角 (0~width,0~height)
     */
    private PointF rb;

    /**
     * Starts true, and only setShowPointFs sets it false. Nothing in this class sets it back, so
     * calling setShowRectangle afterwards does not return placement to the rectangle.
     */
    public boolean isShowByRectF() {
        return showByRectF;
    }

    public PointF getLt() {
        return lt;
    }

    public PointF getRt() {
        return rt;
    }

    public PointF getLb() {
        return lb;
    }

    public PointF getRb() {
        return rb;
    }

    public static final Creator<CaptionLiteObject> CREATOR = new Creator<CaptionLiteObject>() {
        @Override
        public CaptionLiteObject createFromParcel(Parcel in) {
            return new CaptionLiteObject(in);
        }

        @Override
        public CaptionLiteObject[] newArray(int size) {
            return new CaptionLiteObject[size];
        }
    };

    /**
     * 字幕
     *
     * @param context 上下文
     * @param path    路径可以为：文件路径，asset路径，assets://和android_asset目录下资源;
     */
    public CaptionLiteObject(Context context, String path) {
        // Opens the path only to read its size. The media is recycled on both branches, and
        // anything other than a VisualM, including null, is rejected.
        EditorMedia media = EnhanceVideoEditor.createMediaObject(context, path);
        if (media != null && media instanceof VisualM) {
            this.path = path;
            this.width = ((VisualM) media).getWidth();
            this.height = ((VisualM) media).getHeight();
            media.recycle();
        } else {
            if (media != null) {
                media.recycle();
            }
            throw new IllegalArgumentException("Invalid subtitle.");
        }
    }

    protected CaptionLiteObject(Parcel in) {
        // Reading the marker consumes bytes, so the start position is saved for the legacy reader
        // to rewind to.
        int position = in.dataPosition();
        String check = in.readString();
        if ("180724SubObj".equals(check)) {
            int ver = in.readInt();
            this.path = in.readString();
            this.width = in.readInt();
            this.height = in.readInt();
            this.timelineStart = in.readFloat();
            this.timelineEnd = in.readFloat();
            // Field order must match writeToParcel exactly. A list written as null comes back as
            // null from createTypedArrayList.
            this.showRectF = in.readParcelable(RectF.class.getClassLoader());
            this.fadeInTime = in.readFloat();
            this.fadeOutTime = in.readFloat();
            this.captionAnimation = in.readParcelable(CaptionAnimation.class.getClassLoader());
            this.filterList = in.createTypedArrayList(VisualFilterConfig.CREATOR);
            this.appliedByMask = in.readByte() != 0;

            // The corner points follow the flag; any of them written as null reads back as null.
            this.showByRectF = in.readByte() != 0;
            this.lt= in.readParcelable(PointF.class.getClassLoader());
            this.rt= in.readParcelable(PointF.class.getClassLoader());
            this.lb= in.readParcelable(PointF.class.getClassLoader());
            this.rb= in.readParcelable(PointF.class.getClassLoader());

            this.animationList = in.createTypedArrayList(AnimationObject.CREATOR);
        } else {
            // 旧格式数据，回退后按旧版本读取
            in.setDataPosition(position);
            // Legacy data has no filters, corner points or animation list, so those stay null and
            // showByRectF keeps its initial value of true.
            readLegacy(in);
        }
    }


    /**
     * {拷贝构造函数}
     *
     * @param clipObj
     */
    public CaptionLiteObject(CaptionLiteObject clipObj) {
        // The copy is partly shallow: showRectF, captionAnimation and animationList are the same
        // objects as in the source. Corner points are duplicated into new PointF instances, and
        // the filter list is a new list holding the same VisualFilterConfig objects. tag and
        // internalObject are not copied.
        this.path = clipObj.getPath();
        this.width = clipObj.getWidth();
        this.height = clipObj.getHeight();
        this.timelineStart = clipObj.getTimelineStart();
        this.timelineEnd = clipObj.getTimelineEnd();
        showRectF = clipObj.getShowRectF();
        fadeInTime = clipObj.getFadeInTime();
        fadeOutTime = clipObj.getFadeOutTime();
        captionAnimation = clipObj.getCaptionAnimation();
        this.animationList = clipObj.getAnimationList();
        this.showByRectF = clipObj.isShowByRectF();
        if (clipObj.lt != null)
            this.lt=new PointF(clipObj.lt.x,clipObj.lt.y);
        if (clipObj.rt != null)
            this.rt=new PointF(clipObj.rt.x,clipObj.rt.y);
        if(clipObj.lb != null)
            this.lb=new PointF(clipObj.lb.x,clipObj.lb.y);
        if(clipObj.rb != null)
            this.rb=new PointF(clipObj.rb.x,clipObj.rb.y);
        this.appliedByMask = (clipObj.isAppliedByMask());
        try {
            changeFilterList(clipObj.getFilterList());
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * 字幕
     *
     * @param path   路径可以为：文件路径，asset路径，assets://和android_asset目录下资源;
     * @param width  宽
     * @param height 高
     */
    public CaptionLiteObject(String path, int width, int height) {
        if (TextUtils.isEmpty(path) || (!path.startsWith("asset") && !new File(path).exists()))
            throw new IllegalArgumentException("Invalid subtitle path.");
        this.path = path;
        this.width = width;
        this.height = height;
    }

    /**
     * Omits filters, corner points and the animation list.
     */
    @Override
    public String toString() {
        return "CaptionLiteObject{" +
                "mCaptionAnimation=" + captionAnimation +
                ", mPath='" + path + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", mStartTimeline=" + timelineStart +
                ", mEndTimeline=" + timelineEnd +
                ", showRectF=" + showRectF +
                ", mTagObject=" + tag +
                ", mBindInternalObject=" + internalObject +
                ", mAppliedByMask=" + appliedByMask +
                '}';
    }

    /**
     * 字幕
     *
     * @param path         路径可以为：文件路径，asset路径，assets://和android_asset目录下资源;
     * @param width        宽
     * @param height       高
     * @param appliedByMask 是否应用遮罩和动画
     * @param filterId     滤镜Id {@link VisualFilterConfig#FILTER_ID_NORMAL}-{@link VisualFilterConfig#FILTER_ID_WARM}
     * @throws InvalidArgumentException 参数不正确
     */
    public CaptionLiteObject(String path, int width, int height, boolean appliedByMask, int filterId)
            throws InvalidArgumentException {
        this(path, width, height);

        this.appliedByMask = appliedByMask;
        // Passes 0.2 as the single filter value. For ids below FILTER_ID_LOOKUP it becomes
        // brightness 0.2; for ids from FILTER_ID_LOOKUP upward it becomes the strength stored as
        // sharpen.
        changeFilter(filterId, 0.2f);
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation, such as file descriptors.
     * 返回此包裹的Parcelable实例内包含的特殊对象的描述。使整个封送表示的返回值Parcelable。
     */
    @Override
    public int describeContents() {

        return 0;
    }

    public CaptionLiteObject setTimelineRange(float timelineStart, float timelineEnd) {
        this.timelineStart = timelineStart;
        this.timelineEnd = timelineEnd;
        return this;
    }



    public CaptionLiteObject setShowRectangle(RectF showRectF) {
        this.showRectF = showRectF;
        return this;
    }
    /**
     * Stores the caller's PointF objects directly, so later changes to them move the caption. Also
     * switches placement to corner points.
     */
    public CaptionLiteObject setShowPointFs(PointF lt, PointF rt, PointF lb, PointF rb) {
        this.lt=lt;
        this.rt=rt;
        this.lb=lb;
        this.rb=rb;
        showByRectF=false;
        return this;
    }

    public CaptionLiteObject setFadeInOut(float fadeInTime, float fadeOutTime) {
        this.fadeInTime = fadeInTime;
        this.fadeOutTime = fadeOutTime;
        return this;
    }

    /**
     * 字幕的默认动画
     *
     * @param captionAnimation
     */
    public CaptionLiteObject setCaptionAnimation(CaptionAnimation captionAnimation) {
        this.captionAnimation = captionAnimation;
        return this;
    }

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getTimelineStart() {
        return timelineStart;
    }

    public float getTimelineEnd() {
        return timelineEnd;
    }

    public RectF getShowRectF() {
        return showRectF;
    }

    public float getFadeInTime() {
        return fadeInTime;
    }

    public float getFadeOutTime() {
        return fadeOutTime;
    }

    public CaptionAnimation getCaptionAnimation() {
        return captionAnimation;
    }

    /**
     * 是否应用遮罩和及动画
     *
     * @return
     */
    public boolean isAppliedByMask() {
        return appliedByMask;
    }

    /**
     * 应用遮罩和动画
     *
     * @return
     */
    public CaptionLiteObject setAppliedByMask(boolean appliedByMask) {
        this.appliedByMask = appliedByMask;
        return this;
    }

    /**
     * 批量设置视频滤镜
     *
     * @param visualFilterConfigs 视频滤镜。<br/>
     * @throws InvalidArgumentException 参数不合法
     */
    @Override
    public void changeFilterList(List<VisualFilterConfig> visualFilterConfigs) throws
            InvalidArgumentException {
        // Reuses the existing list when present. Null or empty input leaves an empty list rather
        // than null. Only the list is new; the config objects are shared with the caller.
        if (filterList == null) {
            filterList = new ArrayList<>();
        } else {
            filterList.clear();
        }

        if (visualFilterConfigs != null && visualFilterConfigs.size() > 0) {
            filterList.addAll(visualFilterConfigs);
        }
    }

    /**
     * 设置视频滤镜
     *
     * @param filterId    滤镜ID
     * @param filterParam 可选参数.
     *                    滤镜需要用到的参数<br/>
     *                    {@link VisualFilterConfig#FILTER_ID_NORMAL} 不需要参数;<br/>
     *                    {@link VisualFilterConfig#FILTER_ID_GRAY} 不需要参数;<br/>
     *                    {@link VisualFilterConfig#FILTER_ID_SEPIA} 不需要参数;<br/>
     *                    {@link VisualFilterConfig#FILTER_ID_COLD} 不需要参数;<br/>
     *                    {@link VisualFilterConfig#FILTER_ID_WARM} 不需要参数;<br/>
     *                    {@link VisualFilterConfig#FILTER_ID_ACV_START} 需要一个参数(0.0-1.0),1.0表示原滤镜效果。<br/>
     *                    {@link VisualFilterConfig#FILTER_ID_LOOKUP} 需要一个参数(0.0-1.0),1.0表示原滤镜效果。<br/>
     * @throws InvalidArgumentException 参数不合法
     */
    @Override
    public void changeFilter(int filterId, float... filterParam) throws InvalidArgumentException {
        // Builds one config from the id and the varargs; with no values, only the id is set.
        // Positions map to parameters as in VisualFilterConfig(int, float[]).
        if (filterList == null) {
            filterList = new ArrayList<>();
        } else {
            filterList.clear();
        }
        filterList.add(new VisualFilterConfig(filterId, filterParam));
    }

    /**
     * 设置视频滤镜
     *
     * @param visualFilterConfig 视频滤镜。<br/>
     * @throws InvalidArgumentException 参数不合法
     */
    @Override
    public void changeFilter(VisualFilterConfig visualFilterConfig) throws InvalidArgumentException {
        if (filterList == null) {
            filterList = new ArrayList<>();
        } else {
            filterList.clear();
        }
        // A null config leaves an empty list, which clears all filters.
        if (visualFilterConfig != null) {
            filterList.add(visualFilterConfig);
        }
    }

    /**
     * 获取视频滤镜列表
     *
     * @return
     */
    @Override
    public List<VisualFilterConfig> getFilterList() {
        return filterList;
    }


    /**
     * 关联对象，比如view对象,方便在预览或导出监听中直接操作。
     *
     * @param obj
     */
    public void setTag(Object obj) {
        // The tag stays with this instance only; the copy constructor and a Parcel round trip drop
        // it.
        this.tag = obj;
    }

    /**
     * 获取关联对象
     *
     * @return
     */
    public Object getTag() {
        return this.tag;
    }

    /**
     * 预览或转码过程中，自行绑定对象
     *
     * @param internalObject
     */
    public void bindInternalObject(Object internalObject) {
        this.internalObject = internalObject;
    }

    /**
     * @return 获取绑定的内部对象
     */
    public Object getBindInternalObject() {
        return this.internalObject;
    }

    public List<AnimationObject> getAnimationList() {
        return animationList;
    }

    /**
     * 字幕动画列表
     *
     * @param animationList
     */
    public void setAnimationList(List<AnimationObject> animationList) {
        this.animationList = animationList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Marker and version come first so the Parcel constructor can tell this layout from legacy
        // data, which starts directly with the path string.
        dest.writeString("180724SubObj");
        dest.writeInt(1);
        dest.writeString(path);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeFloat(timelineStart);
        dest.writeFloat(timelineEnd);
        dest.writeParcelable(showRectF, flags);
        dest.writeFloat(fadeInTime);
        dest.writeFloat(fadeOutTime);
        dest.writeParcelable(captionAnimation, flags);
        // writeTypedList also accepts a null list, which the reader turns back into null.
        dest.writeTypedList(filterList);
        dest.writeByte((byte) (appliedByMask ? 1 : 0));
        dest.writeByte((byte) (showByRectF ? 1 : 0));
        dest.writeParcelable(lt, flags);
        dest.writeParcelable(rt, flags);
        dest.writeParcelable(lb, flags);
        dest.writeParcelable(rb, flags);

        dest.writeTypedList(animationList);
    }

    @Deprecated
    private void readLegacy(Parcel in) {
        this.path = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.timelineStart = in.readFloat();
        this.timelineEnd = in.readFloat();
        this.showRectF = in.readParcelable(RectF.class.getClassLoader());
        this.fadeInTime = in.readFloat();
        this.fadeOutTime = in.readFloat();
        in.readInt();//leave
        in.readInt();//index
        this.captionAnimation = in.readParcelable(CaptionAnimation.class.getClassLoader());
    }

	 /**
     * 移动字幕素材到草稿箱目录，注意移动后旧对象将被替换不可用，移动成功后使用返回值
     *
     * @param draftDir 草稿箱目录
     * @return 移动后的新素材对象
     */
    public CaptionLiteObject moveToDraft(String draftDir) {
        // Returns null when the draft directory does not exist.
        CaptionLiteObject caption = null;
        if (FileUtils.isExist(draftDir)) {
            // This is a substring test: a path already containing draftDir, such as
            // "/data/draft/x.png" for "/data/draft", is copied without being moved.
            if (!getPath().contains(draftDir)) {
                File oldFile = new File(getPath());
                File dest = new File(draftDir, oldFile.getName());
                // renameTo can fail, for example across file systems. In that case the returned
                // copy keeps the old path.
                boolean moved = oldFile.renameTo(dest);
                caption = new CaptionLiteObject(this);
                if (moved) {
                    caption.path = dest.getAbsolutePath();
                }
            } else {
                caption = new CaptionLiteObject(this);
            }
        }
        return caption;
    }
}
