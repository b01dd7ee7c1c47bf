/*
 * Holds the mutable state of one short video in progress: its file paths, music, filter, mix
 * factors and clip and effect lists. getDuration sums the clips' lengths, and getFirstVideoClip
 * falls back to the editing video when there are no clips. Deletion works in layers:
 * deleteTempFiles removes only the clips' files, delete(boolean) adds the editing and reverse
 * videos and then empties both lists, and delete() always removes files. Setters store references
 * as given, so a list passed to setClipVideos stays shared with the caller.
 */
package com.talralio.model;

import com.rd.lib.utils.FileUtils;
import com.talralio.api.model.MusicInfo;
import com.talralio.api.model.ShortVideoInfo;
import com.talralio.utils.PathUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The short video being made (stored by ShortVideoInfoImplDao): its recorded clips, the joined
 * editing video and its reverse, music, effects, filter and mix factors. videoInfoType 1: being
 * edited, 2: saved as a draft; modifyTime orders the records.
 */
public class ShortVideoInfoImpl implements ShortVideoInfo {
    /**
     * Boxed so it can be null, as it is for an object that has not yet been given an id.
     */
    private Long id;
    /**
     * Starts at 1 for a new object; moveToDraft sets 2, and setVideoInfoType accepts any value
     * without a check.
     */
    private int videoInfoType = 1;
    /**
     * Milliseconds since the epoch, taken at construction and replaced by refreshModifyTime or
     * setModifyTime.
     */
    private long modifyTime = System.currentTimeMillis();
    /**
     * Evaluated once per object, so each new record keeps the temp path PathUtils returned when it
     * was created.
     */
    private String basePath = PathUtils.getTempPath();
    private String editingVideoPath;
    private String editingReverseVideoPath;
    private boolean importedVideo;
    private boolean originalAudioEnabled;
    private boolean saveToGallery;
    private int filterType;
    /**
     * Both mix factors default to 50, and their setters enforce no range.
     */
    private int musicMixFactor = 50;
    private int originalMixFactor = 50;
    private MusicInfo musicInfo;
    /**
     * Both lists start empty so getDuration, getFirstVideoClip and delete need no null check; the
     * setters must therefore not be given null, or those methods throw NullPointerException.
     */
    private List<ClipVideoInfo> clipVideos = new ArrayList<>();
    private List<EffectInfo> effectInfos = new ArrayList<>();
    /**
     * Transient fields are skipped by Java serialization and by Gson's default rules, so this
     * value exists only in memory.
     */
    private transient Object extraInfo;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getVideoInfoType() {
        return videoInfoType;
    }

    public void setVideoInfoType(int videoInfoType) {
        this.videoInfoType = videoInfoType;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * Call after a change so the record's place in modifyTime order reflects its latest edit.
     */
    public void refreshModifyTime() {
        modifyTime = System.currentTimeMillis();
    }

    /** Turns the record into a draft. */
    public void moveToDraft() {
        videoInfoType = 2;
    }

    public String getBasePath() {
        return basePath;
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public String getEditingVideoPath() {
        return editingVideoPath;
    }

    public void setEditingVideoPath(String editingVideoPath) {
        this.editingVideoPath = editingVideoPath;
    }

    public String getEditingReverseVideoPath() {
        return editingReverseVideoPath;
    }

    public void setEditingReverseVideoPath(String editingReverseVideoPath) {
        this.editingReverseVideoPath = editingReverseVideoPath;
    }

    public boolean isImportedVideo() {
        return importedVideo;
    }

    public void setImporedVideo(boolean importedVideo) {
        this.importedVideo = importedVideo;
    }

    public boolean getOriginalAudioEnabled() {
        return originalAudioEnabled;
    }

    public void setOriginalAudioEnabled(boolean originalAudioEnabled) {
        this.originalAudioEnabled = originalAudioEnabled;
    }

    public boolean getSaveToGallery() {
        return saveToGallery;
    }

    public void setSaveToGallery(boolean saveToGallery) {
        this.saveToGallery = saveToGallery;
    }

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public int getMusicMixFactor() {
        return musicMixFactor;
    }

    public void setMusicMixFactor(int musicMixFactor) {
        this.musicMixFactor = musicMixFactor;
    }

    public int getOriginalMixFactor() {
        return originalMixFactor;
    }

    public void setOriginalMixFactor(int originalMixFactor) {
        this.originalMixFactor = originalMixFactor;
    }

    public MusicInfo getMusicInfo() {
        return musicInfo;
    }

    public void setMusicInfo(MusicInfo musicInfo) {
        this.musicInfo = musicInfo;
    }

    public List<ClipVideoInfo> getClipVideos() {
        return clipVideos;
    }

    public void setClipVideos(List<ClipVideoInfo> clipVideos) {
        this.clipVideos = clipVideos;
    }

    public List<EffectInfo> getEffectInfos() {
        return effectInfos;
    }

    public void setEffectInfos(List<EffectInfo> effectInfos) {
        this.effectInfos = effectInfos;
    }

    public Object getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Object extraInfo) {
        this.extraInfo = extraInfo;
    }

    /** Recorded length in seconds: the clips one after the other. */
    public float getDuration() {
        // Adds the clips' lengths in seconds: clips of 3.2 and 4.8 give 8.0, and an empty clip
        // list gives 0 even when an editing video exists.
        float duration = 0;
        for (ClipVideoInfo clip : clipVideos) {
            duration += clip.getDuration();
        }
        return duration;
    }

    /** The first clip's video (the cover of a draft), or the editing video when there is no clip. */
    @Override
    public String getFirstVideoClip() {
        // With clips A and B this returns A's video path; with no clips it returns
        // editingVideoPath, which may be null.
        return clipVideos.isEmpty() ? editingVideoPath : clipVideos.get(0).getVideoPath();
    }

    /** Deletes the recorded clips' files; the joined editing video is kept. */
    public void deleteTempFiles() {
        // Each clip deletes its own video and audio files and skips null paths; the list itself is
        // not changed.
        for (ClipVideoInfo clip : clipVideos) {
            clip.deleteFiles();
        }
    }

    /** Deletes the video's files (when deleteFiles) and forgets its clips and effects. */
    public void delete(boolean deleteFiles) {
        // With false, only the in-memory lists are cleared and every file stays on disk.
        if (deleteFiles) {
            deleteTempFiles();
            // Null paths are skipped, so an object whose videos were never set can still be
            // deleted.
            if (editingVideoPath != null) {
                FileUtils.deleteAll(editingVideoPath);
            }
            if (editingReverseVideoPath != null) {
                FileUtils.deleteAll(editingReverseVideoPath);
            }
        }
        // Clearing works in place, so a list shared through getClipVideos or setClipVideos is
        // emptied for its other holders too.
        clipVideos.clear();
        effectInfos.clear();
    }

    @Override
    public void delete() {
        // Always removes files; callers that must keep them use delete(false).
        delete(true);
    }
}
