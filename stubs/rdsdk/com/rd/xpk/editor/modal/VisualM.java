// Stand-in for the RD SDK's com.rd.xpk.editor.modal.VisualM (a media with a picture): keeps size,
// placement, filters and effects as given.
package com.rd.xpk.editor.modal;

import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class VisualM extends M implements EditableMedia {
    /** Parameters of one filter. */
    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();
        private float defaultValue = Float.NaN;
        private int timelineFrom, timelineTo;

        public Builder put(String key, float value) {
            values.put(key, value);
            return this;
        }

        public Builder put(String key, String value) {
            values.put(key, value);
            return this;
        }

        public Builder setDefaultValue(float value) {
            defaultValue = value;
            return this;
        }

        public Builder setTimelineRange(int from, int to) {
            timelineFrom = from;
            timelineTo = to;
            return this;
        }

        public Map<String, Object> getValues() {
            return values;
        }

        public float getDefaultValue() {
            return defaultValue;
        }
    }

    protected int width;
    protected int height;
    private MGroup parentGroup;
    protected int layoutMode;
    protected Rect clipRect, clipRectEnd;
    protected RectF showRect, showRectEnd;
    protected PointQuad showQuad;
    protected AnimationType animationType = AnimationType.MO_ANIMATION_TYPE_STATIC;
    protected Interpolation interpolation = Interpolation.LINEAR;
    protected int filterType;
    protected Builder filterBuilder;
    private final List<Object[]> filters = new ArrayList<>();
    protected boolean backgroundVisible = true;
    protected int backgroundFilterType;
    protected float backgroundFilterParam;
    protected boolean blendEnabled;
    protected boolean blendOneMode;
    protected int flipType;
    protected int angle;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getDisAspectRatio(float defaultValue) {
        return width > 0 && height > 0 ? width / (float) height : defaultValue;
    }

    public MGroup getParentGroup() {
        return parentGroup;
    }

    void setParentGroup(MGroup group) {
        parentGroup = group;
    }

    public void setLayoutMode(int mode) {
        layoutMode = mode;
    }

    public void setClipRectangle(Rect start, Rect end) {
        clipRect = start;
        clipRectEnd = end;
    }

    public void setShowRectangle(RectF start, RectF end) {
        showRect = start;
        showRectEnd = end;
    }

    public void setShowQuad2(PointQuad quad) {
        showQuad = quad;
    }

    public void addShowQuad2AndTime(PointQuad quad, int atTime, float alpha) {
        showQuad = quad;
    }

    public void setAnimationType(AnimationType type) {
        animationType = type;
    }

    public void setAnimationType(AnimationType type, Interpolation interpolation) {
        animationType = type;
        this.interpolation = interpolation;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setFilterType(int filterType, Builder builder) {
        this.filterType = filterType;
        filterBuilder = builder;
    }

    /** Stacks a filter; the first one of a new list clears the old list. */
    public void addFilterType(int filterId, Builder builder, boolean first) {
        if (first) {
            filters.clear();
        }
        filters.add(new Object[]{filterId, builder});
    }

    public void addFilterTypeFinished() {
    }

    public int getFilterCount() {
        return filters.size();
    }

    public void setBackgroundVisiable(boolean visible) {
        backgroundVisible = visible;
    }

    public void setBackgroundFilterType(int type, float param) {
        backgroundFilterType = type;
        backgroundFilterParam = param;
    }

    public void setBlendEnabled(boolean enabled) {
        blendEnabled = enabled;
    }

    public void setBlendOneMode(boolean oneMode) {
        blendOneMode = oneMode;
    }

    /** 0 none, 1 horizontal, 2 vertical */
    public void setFlipType(int flipType) {
        this.flipType = flipType;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public int getAngle() {
        return angle;
    }
}
