// Stand-in for the RD SDK's com.rd.vecore.models.CustomDrawObject (media the app places and draws itself over a time range).
package com.rd.vecore.models;

import com.rd.vecore.VirtualVideo;
import com.rd.xpk.editor.modal.AudioObject;
import com.rd.xpk.editor.modal.MGroup;

import java.util.ArrayList;
import java.util.List;

public class CustomDrawObject {
    private float lineFrom, lineTo;
    private final List<MGroup> groups = new ArrayList<>();
    private final List<AudioObject> originalAudios = new ArrayList<>();

    public CustomDrawObject setTimelineRange(float from, float to) {
        lineFrom = from;
        lineTo = to;
        return this;
    }

    public float getLineFrom() {
        return lineFrom;
    }

    public float getLineTo() {
        return lineTo;
    }

    public float getDuration() {
        return lineTo - lineFrom;
    }

    /** Sizes the media to the preview. */
    public void fixMediaList(VirtualVideo.Size previewSize) {
    }

    public List<MGroup> getMGroupList() {
        return groups;
    }

    public List<AudioObject> getOriginalAudios() {
        return originalAudios;
    }
}
