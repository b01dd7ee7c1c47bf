// Stand-in for the RD SDK's com.rd.vecore.models.AnimationObject (one key frame of a media's placement: time, corners, clip, alpha).
package com.rd.vecore.models;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AnimationObject implements Parcelable {
    public enum AnimationInterpolation {
        Linear, Accelerate, Decelerate, AccelerateDecelerate
    }

    private float atTime;
    private float alpha = 1f;
    private RectF rectPosition;
    private RectF clipRect;
    private PointF lt, rt, lb, rb;
    private AnimationInterpolation animationInterpolation;
    private List<VisualFilterConfig> visualFilterConfigList = new ArrayList<>();

    public AnimationObject() {
    }

    /** @param atTime seconds from the media's start */
    public AnimationObject(float atTime) {
        this.atTime = atTime;
    }

    protected AnimationObject(Parcel in) {
        atTime = in.readFloat();
        alpha = in.readFloat();
        rectPosition = in.readParcelable(RectF.class.getClassLoader());
        clipRect = in.readParcelable(RectF.class.getClassLoader());
        lt = in.readParcelable(PointF.class.getClassLoader());
        rt = in.readParcelable(PointF.class.getClassLoader());
        lb = in.readParcelable(PointF.class.getClassLoader());
        rb = in.readParcelable(PointF.class.getClassLoader());
        int i = in.readInt();
        animationInterpolation = i < 0 ? null : AnimationInterpolation.values()[i];
        visualFilterConfigList = in.createTypedArrayList(VisualFilterConfig.CREATOR);
    }

    public float getAtTime() {
        return atTime;
    }

    public AnimationObject setAtTime(float atTime) {
        this.atTime = atTime;
        return this;
    }

    public float getAlpha() {
        return alpha;
    }

    public AnimationObject setAlpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public RectF getRectPosition() {
        return rectPosition;
    }

    public AnimationObject setRectPosition(RectF rect) {
        rectPosition = rect;
        return this;
    }

    public RectF getClipRect() {
        return clipRect;
    }

    public AnimationObject setClipRect(RectF clipRect) {
        this.clipRect = clipRect;
        return this;
    }

    public boolean clipIsValid() {
        return clipRect != null && clipRect.width() > 0 && clipRect.height() > 0;
    }

    public AnimationObject setShowPointFs(PointF lt, PointF rt, PointF lb, PointF rb) {
        this.lt = lt;
        this.rt = rt;
        this.lb = lb;
        this.rb = rb;
        return this;
    }

    /** Placed by a rectangle, not by four corners. */
    public boolean isShowByRectF() {
        return lt == null || rt == null || lb == null || rb == null;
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

    public AnimationInterpolation getAnimationInterpolation() {
        return animationInterpolation;
    }

    public AnimationObject setAnimationInterpolation(AnimationInterpolation interpolation) {
        animationInterpolation = interpolation;
        return this;
    }

    public List<VisualFilterConfig> getVisualFilterConfigList() {
        return visualFilterConfigList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(atTime);
        dest.writeFloat(alpha);
        dest.writeParcelable(rectPosition, flags);
        dest.writeParcelable(clipRect, flags);
        dest.writeParcelable(lt, flags);
        dest.writeParcelable(rt, flags);
        dest.writeParcelable(lb, flags);
        dest.writeParcelable(rb, flags);
        dest.writeInt(animationInterpolation == null ? -1 : animationInterpolation.ordinal());
        dest.writeTypedList(visualFilterConfigList);
    }

    public static final Creator<AnimationObject> CREATOR = new Creator<AnimationObject>() {
        @Override
        public AnimationObject createFromParcel(Parcel in) {
            return new AnimationObject(in);
        }

        @Override
        public AnimationObject[] newArray(int size) {
            return new AnimationObject[size];
        }
    };
}
