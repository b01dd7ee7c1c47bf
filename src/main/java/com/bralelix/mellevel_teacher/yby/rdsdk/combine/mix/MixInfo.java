package com.bralelix.mellevel_teacher.yby.rdsdk.combine.mix;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.garrolia.library.yby.util.network.module.JsonParcel;
import com.rd.vecore.models.AspectRatioFitMode;
import com.talralio.model.ClipVideoInfo;
import com.talralio.model.EffectInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One slot of a split-screen video: where it sits (mixRect, id from the rect) and what fills it.
 * state: 0 empty, 1 chosen for recording, 2 recorded, -1 filled from the gallery. A recorded slot
 * keeps its clips and their original sounds; the joined (or imported) video is mixPath, used from
 * trimStart to trimEnd (seconds).
 */
public class MixInfo implements Parcelable {
    private int id;
    private RectF mixRect;
    private int state;
    private MaskInfo alienMask;
    private String mixPath;
    private String audioPath;
    private String thumbPath;
    private String reversePath;
    private float duration;
    private float trimStart;
    private float trimEnd;
    private float speed = 1.0f;
    private AspectRatioFitMode aspectRatioFitMode;
    private ArrayList<AudioInfo> audioList;
    private List<ClipVideoInfo> clipList;
    private AudioInfo music;
    private int originalFactor = 50;
    private int musicFactor = 50;
    private int filter;
    private List<EffectInfo> effectList;
    private boolean edited;

    public MixInfo(RectF mixRect) {
        this.mixRect = mixRect;
        this.id = ModeUtils.getRect2Id(mixRect);
    }

    public int getId() {
        return id;
    }

    public RectF getMixRect() {
        return mixRect;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** Filled through the camera (chosen for recording or recorded), not from the gallery. */
    public boolean isRecord() {
        return state == 1 || state == 2;
    }

    public boolean isExistsVideo() {
        return !TextUtils.isEmpty(mixPath);
    }

    public MaskInfo getAlienMask() {
        return alienMask;
    }

    public void setAlienMask(MaskInfo alienMask) {
        this.alienMask = alienMask;
    }

    public String getAlienMaskFile() {
        return alienMask == null ? null : alienMask.getMaskFile();
    }

    public PointF getAlienMaskCenter() {
        return alienMask == null ? null : alienMask.getCenter();
    }

    /** The slot's video, its sound and length; the whole video is used. */
    public void setVideoInfo(String mixPath, String audioPath, float duration) {
        this.mixPath = mixPath;
        this.audioPath = audioPath;
        this.duration = duration;
        trimStart = 0;
        trimEnd = duration;
    }

    public String getMixPath() {
        return mixPath;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public float getDuration() {
        return duration;
    }

    public float getTrimStart() {
        return trimStart;
    }

    public void setTrimStart(float trimStart) {
        this.trimStart = trimStart;
    }

    public float getTrimEnd() {
        return trimEnd;
    }

    public void setTrimEnd(float trimEnd) {
        this.trimEnd = trimEnd;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getReversePath() {
        return reversePath;
    }

    public void setReversePath(String reversePath) {
        this.reversePath = reversePath;
    }

    public AspectRatioFitMode getAspectRatioFitMode() {
        return aspectRatioFitMode;
    }

    public void setAspectRatioFitMode(AspectRatioFitMode aspectRatioFitMode) {
        this.aspectRatioFitMode = aspectRatioFitMode;
    }

    public ArrayList<AudioInfo> getAudioList() {
        return audioList;
    }

    /** Keeps a copy, so the recorder can go on with its own list. */
    public void setAudioList(ArrayList<AudioInfo> audioList) {
        this.audioList = audioList == null ? null : new ArrayList<>(audioList);
    }

    public List<ClipVideoInfo> getClipList() {
        return clipList;
    }

    /** Keeps a copy, so later recording can be told apart from what the slot holds. */
    public void setClipList(List<ClipVideoInfo> clipList) {
        this.clipList = clipList == null ? null : new ArrayList<>(clipList);
    }

    public AudioInfo getMusic() {
        return music;
    }

    public void setMusic(AudioInfo music) {
        this.music = music;
    }

    /** Volume (0..100) of the slot video's own sound. */
    public int getOriginalFactor() {
        return originalFactor;
    }

    public void setOriginalFactor(int originalFactor) {
        this.originalFactor = originalFactor;
    }

    public int getVolumeFactor() {
        return originalFactor;
    }

    public int getMusicFactor() {
        return musicFactor;
    }

    public void setMusicFactor(int musicFactor) {
        this.musicFactor = musicFactor;
    }

    public int getFilter() {
        return filter;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    public List<EffectInfo> getEffectList() {
        return effectList;
    }

    public void setEffectList(List<EffectInfo> effectList) {
        this.effectList = effectList;
    }

    public boolean isEdited() {
        return edited;
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    /** Empties the slot (its place and mask stay). */
    public void reset() {
        state = 0;
        mixPath = null;
        audioPath = null;
        thumbPath = null;
        reversePath = null;
        duration = trimStart = trimEnd = 0;
        speed = 1.0f;
        audioList = null;
        clipList = null;
        music = null;
        effectList = null;
        filter = 0;
        originalFactor = musicFactor = 50;
        edited = false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcel.write(this, dest);
    }

    public static final Creator<MixInfo> CREATOR = JsonParcel.creator(MixInfo.class);
}
