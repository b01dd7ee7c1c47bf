// Stand-in for the RD SDK's com.rd.vecore.models.Scene (media shown one after another or together, with a transition to the next scene).
package com.rd.vecore.models;

import com.rd.vecore.exception.InvalidArgumentException;
import com.rd.vecore.models.internal.TimeLineInfo;
import com.rd.xpk.editor.modal.EditableMedia;

import java.util.ArrayList;
import java.util.List;

public class Scene implements EditableMedia {
    private final List<MediaObject> medias = new ArrayList<>();
    private final List<TimeLineInfo> aeFragments = new ArrayList<>();
    private PermutationMode permutationMode = PermutationMode.LINEAR_MODE;
    private Transition transition;

    public MediaObject addMedia(String path) throws InvalidArgumentException {
        MediaObject mediaObject = new MediaObject(path);
        medias.add(mediaObject);
        return mediaObject;
    }

    public MediaObject addMedia(MediaObject mediaObject) {
        if (mediaObject != null) {
            medias.add(mediaObject);
        }
        return mediaObject;
    }

    public List<MediaObject> getAllMedia() {
        return medias;
    }

    public List<TimeLineInfo> getAllAEFragmentList() {
        return aeFragments;
    }

    public PermutationMode getPermutationMode() {
        return permutationMode;
    }

    public Scene setPermutationMode(PermutationMode mode) {
        permutationMode = mode;
        return this;
    }

    public Transition getTransition() {
        return transition;
    }

    public Scene setTransition(Transition transition) {
        this.transition = transition;
        return this;
    }

    /** seconds: the media one after another, or the longest one when they play together */
    public float getDuration() {
        float d = 0;
        for (MediaObject m : medias) {
            d = permutationMode == PermutationMode.COMBINATION_MODE ? Math.max(d, m.getDuration()) : d + m.getDuration();
        }
        return d;
    }

    /** Aspect ratio of the first media shown together (0: none). */
    public float getDisAspectRatioByCombination() {
        return medias.isEmpty() ? 0 : medias.get(0).getDisAspectRatio(0);
    }

    public float getDisAspectRatio(float defaultValue) {
        return medias.isEmpty() ? defaultValue : medias.get(0).getDisAspectRatio(defaultValue);
    }

    public void changeFilterList(List<VisualFilterConfig> configs) throws InvalidArgumentException {
        for (MediaObject m : medias) {
            m.changeFilterList(configs);
        }
    }
}
