// Stand-in for the RD SDK's com.rd.xpk.editor.modal.AudioObject (a sound on the timeline).
package com.rd.xpk.editor.modal;

public class AudioObject extends M {
    public AudioObject(String path, int intrinsicDuration) {
        mediaFilePath = path;
        this.intrinsicDuration = intrinsicDuration;
    }
}
