/*
 * Describes one layer of an AE fragment: its name, reference id, duration, optional media and
 * path, and a list of time lines stored as fractions of a duration. The layer's start and end come
 * from the smallest start fraction and the largest end fraction among its time lines, scaled by
 * the layer's own duration. Layers are ordered by the earliest time line from getFirstTimeLine,
 * which is how the fragment sorts its layer list. The nested time line clamps its fractions to
 * 0..1 and counts two lines as equal when both scaled times match within 0.0001; hasOverlap uses
 * that equality to skip a line paired with itself.
 */
package com.rd.vecore.models.internal;

import android.graphics.RectF;

import com.rd.vecore.models.AEFragmentInfo;
import com.rd.vecore.models.AEFragmentInfo.LayerInfo;
import com.rd.vecore.models.AEFragmentInfo.LayerType;
import com.rd.vecore.models.AEFragmentInfo.TimeLine;
import com.rd.vecore.models.MediaObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LayerInfoImpl implements AEFragmentInfo.LayerInfo, Comparable {
    private String name;
    private String refId;
    private float duration;
    private List<AEFragmentInfo.TimeLine> timeLines;
    private String path;
    private LayerType layerType = LayerType.UNKNOWN;
    private MediaObject mediaObject;
    private String tag = "LayerInfoImp";
    /**
     * Width divided by height, set by setAspect; 1 when no size is given.
     */
    private float asp = 1;

    /**
     * Casts the argument, so comparing with anything but a LayerInfoImpl throws
     * ClassCastException.
     */
    public int compareTo(Object other) {
        return compareStart((LayerInfoImpl) other);
    }

    public LayerInfoImpl(String name, String refId, float duration) {
        this.name = name;
        this.refId = refId;
        this.duration = duration;
        timeLines = new ArrayList();
    }


    /**
     * Returns 0 when either layer has no time lines. Otherwise it returns -1 when this layer's
     * first line starts no later than the other's, and 1 when it starts later.
     */
    public int compareStart(LayerInfoImpl other) {
        int compare = -1;
        TimeLine first1 = getFirstTimeLine();
        TimeLine first2 = other.getFirstTimeLine();
        if (first1 == null || first2 == null) {
            compare = 0;
        } else {
            if (first1.getStartTime() < first2.getStartTime()) {
                compare = -1;
            } else if (first1.getStartTime() == first2.getStartTime()) {
                compare = -1;
            } else {
                compare = 1;
            }
        }
        return compare;
    }

    @Override
    public LayerType getLayerType() {
        return layerType;
    }

    @Override
    public LayerInfo setLayerType(LayerType layerType) {
        this.layerType = layerType;
        return this;
    }

    public String getName() {
        return name;
    }

    public String getRefId() {
        return refId;
    }

    public void setMediaObject(MediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    public MediaObject getMediaObject() {
        return mediaObject;
    }


    /**
     * 最小开始时间
     */
    public float getMinStart() {
        // Starts at 1, the upper clamp of a fraction, so a layer with no time lines reports 1 and
        // any real line can only lower it. Each line is cast to TimeLineImpl, so this loop fails
        // on any other TimeLine type.
        float min = 1f;
        for (TimeLine t : getTimeLine()) {
            TimeLineImpl timeLine = (TimeLineImpl) t;
            min = timeLine.getStart() < min ? timeLine.getStart() : min;
        }
        return min;
    }

    public String getPath() {
        return path;
    }

    public void setAspect(RectF size) {
        if (size != null) {
            // Example: a 1920 by 1080 rect gives about 1.78. A zero height gives an infinite or
            // NaN float rather than an exception.
            asp = size.width() / size.height();
        } else {
            asp = 1;
        }
    }

    public void setPath(String path) {
        this.path = path;
    }

    public float getAsp() {
        return asp;
    }

    public float getMaxEnd() {
        // Starts at 0, so a layer with no time lines reports 0.
        float max = 0;
        for (TimeLine t : getTimeLine()) {
            TimeLineImpl timeLine = (TimeLineImpl) t;
            max = timeLine.getEnd() > max ? timeLine.getEnd() : max;
        }
        return max;
    }

    public float getEndTime() {
        // Scales the largest end fraction by the layer duration, e.g. end 0.75 with duration 8
        // gives 6.
        return getMaxEnd() * duration;

    }

    public float getStartTime() {
        return getMinStart() * duration;
    }

    public List<TimeLine> getTimeLine() {
        return timeLines;
    }

    /**
     * 是否有重叠的时间
     */
    public boolean hasOverlap() {
        // Compares every ordered pair, so the cost grows with the square of the number of lines.
        // Pairs that are equal within the tolerance are skipped, so duplicates do not count as
        // overlap. Touching lines, such as 0 to 2 and 2 to 4, do not overlap either.
        boolean has = false;
        List<TimeLine> list = timeLines;
        for (TimeLine timeLine1 : list) {
            for (TimeLine timeLine : list) {
                if (!timeLine.equals(timeLine1)) {
                    boolean xd = timeLine1.getStartTime() < timeLine.getEndTime() &&
                            timeLine1.getEndTime() > timeLine.getStartTime();
                    if (xd) {
                        has = true;
                        break;
                    }
                }
            }
            if (has) {
                break;
            }
        }
        return has;
    }


    /**
     * 时间线排序
     */
    private Comparator<TimeLine> timeLineComparator = new Comparator<TimeLine>() {
        public int compare(TimeLine a1, TimeLine a2) {
            return compareByStart(a1, a2);
        }

        public int compareByStart(TimeLine a1, TimeLine a2) {
            return Float.compare(a1.getStartTime(), a2.getStartTime());
        }
    };

    /**
     * 排序后的
     */
    public List<TimeLine> getSortedTimeLines() {
        // Sorts a copy, leaving the stored insertion order untouched.
        List<TimeLine> listSorted = new ArrayList<>(timeLines);
        Collections.sort(listSorted, timeLineComparator);
        return listSorted;
    }

    /**
     * Picks the line with the earliest start, breaking ties by the earlier end; returns null when
     * there are no lines.
     */
    public TimeLine getFirstTimeLine() {
        TimeLine first1=null;
        if (timeLines != null && timeLines.size() > 0) {
            first1 = timeLines.get(0);
            int n = timeLines.size();
            for (int i = 1; i < n; i++) {
                TimeLine another = timeLines.get(i);
                if (another.getStartTime() < first1.getStartTime()) {
                    first1 = another;
                } else if (another.getStartTime() == first1.getStartTime()) {
                    if (another.getEndTime() < first1.getEndTime()) {
                        first1 = another;
                    }
                }

            }

        }
        return first1;
    }

    public void addTimeLine(TimeLine timeLine) {
        timeLines.add(timeLine);
    }

    @Override
    public String toString() {
        return "LayerInfoImpl{" +
                "name='" + name + '\'' +
                ", refId='" + refId + '\'' +
                ", mDuration=" + duration +
                ", mListTimeLine=" + timeLines +
                ", path='" + path + '\'' +
                ", mLayerType=" + layerType +
                ", mMediaObject=" + mediaObject +
                ", asp=" + asp +
                "" +
                " ,line=" + getStartTime() + " <>" + getEndTime() +
                '}';
    }

    /**
     * Keeps start and end as fractions together with the duration they scale by. getStartTime and
     * getEndTime return scaled times, while getStart and getEnd return the raw fractions.
     */
    public static class TimeLineImpl implements TimeLine {
        private float start;
        private float end;
        private float duration;

        public TimeLineImpl(float start, float end, float duration) {
            // Clamping keeps the fractions in 0..1, e.g. a start of -0.2 and an end of 1.3 become
            // 0 and 1.
            this.start = Math.min(1, Math.max(0, start));
            this.end = Math.min(1, Math.max(0, end));
            this.duration = duration;
        }

        public float getStart() {
            return start;
        }

        public float getEnd() {
            return end;
        }

        boolean nearlyEquals(float a, float b) {
            return Math.abs(a - b) < 0.0001;
        }

        @Override
        public boolean equals(Object obj) {
            boolean result = true;
            if (this != obj) {
                if (obj instanceof TimeLine) {
                    TimeLine timeLine = (TimeLine) obj;
                    // Any TimeLine, not only this class, is compared by its scaled times within
                    // 0.0001.
                    result = nearlyEquals(getStartTime(), timeLine.getStartTime()) && nearlyEquals(getEndTime(), timeLine.getEndTime());
                } else {
                    result = super.equals(obj);
                }

            }
            return result;
        }

        @Override
        public String toString() {
            return "Timeline{" +
                    "start:" + start +
                    "end:" + end +
                    '}';
        }


        @Override
        public float getStartTime() {
            return start * duration;
        }

        @Override
        public float getEndTime() {
            return end * duration;
        }
    }

}
