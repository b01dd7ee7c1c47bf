/*
 * Holds one effect's filter id, type and start and end times, and can forward data to an optional
 * store passed as the first extra argument. covers checks containment, overlaps checks strict
 * intersection, and merge widens this span to take in another span of the same type and filter id.
 * setData and getData delegate to the store; with no store, setData does nothing and getData gives
 * null.
 */
package com.rd.vecore.models.internal;

import com.rd.vecore.models.EffectInfo;
import com.rd.vecore.models.EffectResourceStore;
import com.rd.vecore.models.EffectType;

import java.util.Arrays;
import java.util.List;

/**
 * 滤镜特效存储;
 */

public final class EffectResource implements EffectResourceStore {
    private EffectType mEffectType;
    /**
     * -1 marks a resource that is not a preset filter.
     */
    private int nFilterId = -1;
    private float mTimeStart, mTimeEnd;
    private EffectResourceStore mResourceStore;
    private Object[] extraArgs;

    public int getFilterId() {
        return nFilterId;
    }

    /**
     * Only a first extra argument that is an EffectResourceStore becomes the store; the array
     * itself is kept as given for getExtraArgs.
     */
    public EffectResource(int nFilterId, EffectType effectType, float timeStart, float timeEnd, Object... data) {
        this.nFilterId = nFilterId;
        this.mEffectType = effectType;
        mTimeStart = timeStart;
        mTimeEnd = timeEnd;
        this.extraArgs = data;
        if (extraArgs != null && extraArgs.length > 0 && extraArgs[0] != null &&
                extraArgs[0] instanceof EffectResourceStore) {
            mResourceStore = (EffectResourceStore) extraArgs[0];
        }
    }

    /**
     * Leaves extraArgs and the store null.
     */
    public EffectResource(EffectInfo effectInfo) {
        this.nFilterId = effectInfo.getFilterId();
        mEffectType = effectInfo.getEffectType();
        mTimeStart = effectInfo.getStartTime();
        mTimeEnd = effectInfo.getEndTime();
    }

    public Object[] getExtraArgs() {
        return extraArgs;
    }

    @Override
    public String toString() {
        return "EffectResource{" +
                "mEffectType=" + mEffectType +
                ", nFilterId=" + nFilterId +
                ", mTimeStart=" + mTimeStart +
                ", mTimeEnd=" + mTimeEnd +
                ", mResourceStore=" + mResourceStore +
                ", extraArgs=" + Arrays.toString(extraArgs) +
                '}';
    }

    /**
     * Copies the filter id, type and times only; the source's extra arguments and store are not
     * carried over.
     */
    public EffectResource(EffectResource effectResource) {
        this(effectResource.getFilterId(), effectResource.getEffectType(), effectResource.getStartTime(), effectResource.getEnd());
    }

    public boolean covers(EffectResource effectResource) {
        // Requires this span to be non-empty, and touching ends still count: 2 to 5 covers both 2
        // to 5 and 3 to 4.
        return mTimeStart < mTimeEnd && mTimeStart <= effectResource.getStartTime() && mTimeEnd >= effectResource.getEnd();
    }

    public boolean overlaps(EffectResource effectResource) {
        // Uses strict comparison, so spans that only touch do not overlap: 2 to 5 and 5 to 7 give
        // false.
        return mTimeStart < effectResource.getEnd() && mTimeEnd > effectResource.getStartTime();
    }

    public boolean overlapsAny(List<EffectResource> effectResourceList) {
        boolean intersects = false;
        for (EffectResource effectResource : effectResourceList) {
            if (overlaps(effectResource)) {
                intersects = true;
                break;
            }
        }
        return intersects;
    }

    /**
     * Returns true if any entry in the list had a different type or filter id and so could not be
     * merged.
     */
    public boolean mergeAll(List<EffectResource> newList) {
        boolean added = false;
        for (EffectResource another : newList) {
            boolean merge = merge(another);
            if (merge) {
                added = true;
            }
        }
        return added;
    }

    /**
     * On a match, widens this span to the union and returns false; e.g. 2 to 5 merged with 1 to 3
     * becomes 1 to 5. A mismatch leaves this span unchanged and returns true.
     */
    public boolean merge(EffectResource another) {
        boolean added;
        if (another.getEffectType() == this.getEffectType() && another.getFilterId() == this.getFilterId()) {
            if (another.getStartTime() < mTimeStart) {
                mTimeStart = another.getStartTime();
            }
            if (another.getEnd() > mTimeEnd) {
                mTimeEnd = another.getEnd();
            }
            added = false;
        } else {
            added = true;
        }
        return added;
    }

    public EffectType getEffectType() {
        return mEffectType;
    }


    public float getStartTime() {

        return mTimeStart;
    }

    public void setStartTime(float startTime) {
        mTimeStart = startTime;
    }

    public float getEnd() {
        return mTimeEnd;
    }

    public void setEnd(float end) {
        mTimeEnd = end;
    }

    public EffectResourceStore getResourceStore() {
        return mResourceStore;
    }

    @Override
    public void setData(Object data) {
        if (mResourceStore != null) {
            mResourceStore.setData(data);
        }
    }

    @Override
    public Object getData() {
        Object data = null;
        if (mResourceStore != null) {
            data = mResourceStore.getData();
        }
        return data;
    }
}
