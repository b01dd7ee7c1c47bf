// Stand-in for the RD SDK's com.rd.xpk.editor.modal.VideoObject (a video on the timeline).
package com.rd.xpk.editor.modal;

public class VideoObject extends ImageObject {
    private final boolean hasAudio;
    private boolean forceSW;
    private boolean repeat;

    public VideoObject(String path, int intrinsicDuration, int width, int height, boolean hasAudio) {
        super(path, intrinsicDuration, width, height);
        this.hasAudio = hasAudio;
    }

    public boolean isHasAudio() {
        return hasAudio;
    }

    public void enableForceSW(boolean forceSW) {
        this.forceSW = forceSW;
    }

    public void enableRepeat(boolean repeat) {
        this.repeat = repeat;
    }
}
