// Stand-in for the RD SDK's com.rd.vecore.models.clip.VideoTemplate (an installed MV template).
package com.rd.vecore.models.clip;

import com.rd.xpk.editor.modal.M;

import java.util.ArrayList;
import java.util.List;

public class VideoTemplate {
    private String icon;
    private String aeFragmentPath;
    private final List<String> fileNames = new ArrayList<>();
    private final List<M> mObjects = new ArrayList<>();

    public String getIcon() {
        return icon;
    }

    public VideoTemplate setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public String getAEFragmentPath() {
        return aeFragmentPath;
    }

    public VideoTemplate setAEFragmentPath(String path) {
        aeFragmentPath = path;
        return this;
    }

    public List<String> getFileNames() {
        return fileNames;
    }

    /** The template's media (its music left out when musicRemoved). */
    public List<M> getMObjects(boolean all, boolean musicRemoved) {
        return new ArrayList<>(mObjects);
    }
}
