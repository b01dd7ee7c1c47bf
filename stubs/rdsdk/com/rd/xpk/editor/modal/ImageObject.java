// Stand-in for the RD SDK's com.rd.xpk.editor.modal.ImageObject (a picture on the timeline).
package com.rd.xpk.editor.modal;

public class ImageObject extends VisualM {
    private int fadeInMax = -1, fadeOutMax = -1, alphaPercent;
    private String grayMediaFilePath;

    public ImageObject(String path, int intrinsicDuration, int width, int height) {
        mediaFilePath = path;
        this.intrinsicDuration = intrinsicDuration;
        this.width = width;
        this.height = height;
    }

    public int getIntrinsicWidth() {
        return width;
    }

    public int getIntrinsicHeight() {
        return height;
    }

    public void setFadeInOutMax(int fadeInMax, int fadeOutMax, int alphaPercent) {
        this.fadeInMax = fadeInMax;
        this.fadeOutMax = fadeOutMax;
        this.alphaPercent = alphaPercent;
    }

    /** A gray picture used as the alpha mask. */
    public void setGrayMediaFilePath(String path, int min, int max, Object extra) {
        grayMediaFilePath = path;
    }
}
