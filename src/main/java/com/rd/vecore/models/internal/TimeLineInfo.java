/*
 * Places one AE fragment on a timeline at a fixed start, with a duration that may be shorter than
 * the fragment's own, and draws it through an AEPlayer whose progress is scaled to match.
 * initPlayer must run before applyLists, and before draw does anything. release frees the player,
 * so a later initPlayer builds a new one. Callers fill groups, audios, transitions, effects and
 * play nodes through the returned lists; reset, release and updateLayers each clear a different
 * subset of them.
 */
package com.rd.vecore.models.internal;

import android.content.Context;

import com.rd.ae.AEPlayer;
import com.rd.vecore.graphics.Canvas;
import com.rd.vecore.models.AEFragmentInfo;
import com.rd.vecore.utils.aefragment.AEEffectItem;
import com.rd.vecore.utils.aefragment.PlayNode;
import com.rd.xpk.editor.modal.AudioObject;
import com.rd.xpk.editor.modal.MGroup;

import java.util.ArrayList;
import java.util.List;

public class TimeLineInfo implements TimeLineNode {
    public final AEFragmentInfoImpl fragment;
    public final boolean fixed;
    private List<MGroup> groups;
    private List<AudioObject> audios;
    private boolean forceVisible;

    private AEPlayer player;
    private final float startTime;
    private float duration;
    private String tag = "AEFragTimeLineInfo";
    private List<AEEffectItem> transitions;
    private List<AEEffectItem> effects;
    private float scale = 1;
    public boolean merged;
    private final List<PlayNode> sceneNodes = new ArrayList<>();
    private final List<PlayNode> layerNodes = new ArrayList<>();

    public void setMerged(boolean merged) {
        this.merged = merged;
    }

    public List<PlayNode> getSceneNodes() {
        return sceneNodes;
    }

    public List<PlayNode> getLayerNodes() {
        return layerNodes;
    }

    public void updateLayers() {
        sceneNodes.clear();
        layerNodes.clear();
    }

    /**
     * A positive duration is capped at the fragment's duration, and scale becomes the share
     * played. With a fragment of 4, a request of 3 gives duration 3 and scale 0.75, while a
     * request of 6 gives 4 and scale 1. Zero or negative keeps the full duration and scale 1.
     */
    public TimeLineInfo(AEFragmentInfoImpl fragment, float start, float duration, boolean fixed) {
        this.fixed = fixed;
        this.fragment = fragment;
        this.startTime = start;
        groups = new ArrayList<>();
        transitions = new ArrayList<>();
        effects = new ArrayList<>();
        audios = new ArrayList<>();
        if (duration > 0) {
            this.duration = Math.min(duration, computeDuration());
            scale = this.duration / computeDuration();
        } else {
            this.duration = computeDuration();
        }
    }

    public AEFragmentInfo getFragmentInfo() {
        return fragment;
    }

    public List<MGroup> getGroups() {
        return groups;
    }

    public List<AudioObject> getAudios() {
        return audios;
    }

    public void addGroup(MGroup mgrop) {
        groups.add(mgrop);
    }

    public void addAudio(AudioObject audioObject) {
        audios.add(audioObject);
    }

    /**
     * Transitions, effects and the player are kept.
     */
    public void reset() {
        groups.clear();
        audios.clear();
        forceVisible = false;
    }

    public void setForceVisible(boolean forceVisible) {
        this.forceVisible = forceVisible;
    }

    public boolean isForceVisible() {
        return forceVisible;
    }

    public List<AEEffectItem> getTransitions() {
        return transitions;
    }

    public List<AEEffectItem> getEffects() {
        return effects;
    }

    @Override
    public void draw(Canvas canvas, float marker) {
        if (player != null) {
            // The marker is scaled before it reaches the player, so with scale 0.75 a marker of 1
            // plays to 0.75 of the composition.
            player.setProgress(marker * scale);
            player.draw(canvas);
        }

    }

    @Override
    public float getDuration() {
        return duration;
    }

    public float computeDuration() {
        return fragment.getDuration();
    }

    /**
     * Audios stay in place, and scale drops to 0, so draw shows the start of the composition until
     * setScale runs again.
     */
    public void release() {
        groups.clear();
        transitions.clear();
        effects.clear();
        scale = 0;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public AEPlayer getPlayer() {
        return player;
    }

    public void applyLists() {
        // Uses the player directly, so initPlayer must have run first.
        player.setEffectLists(transitions, effects);
    }

    /**
     * Builds the player only once. The composition and image folder are read at that moment, so
     * later changes to the fragment's image folder are not seen.
     */
    public void initPlayer(Context context) {
        if (player == null) {
            player = new AEPlayer(context);
            player.setComposition(fragment.getComposition());
            player.setImagesFolder(fragment.getImagesFolder());
        }
    }

    public TimeLineInfo setScale(float scale) {
        this.scale = scale;
        // Duration is rederived from the full fragment duration, replacing the cap set by the
        // constructor; e.g. scale 0.5 on a fragment of 4 gives 2.
        duration = this.scale * fragment.getDuration();
        return this;
    }

    @Override
    public float getStartTime() {
        return startTime;
    }

    @Override
    public float getEndTime() {
        return startTime + getDuration();
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
    }


}
