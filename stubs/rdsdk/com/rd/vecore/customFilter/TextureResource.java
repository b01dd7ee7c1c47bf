// Stand-in for the RD SDK's com.rd.vecore.customFilter.TextureResource (a texture a custom filter samples).
package com.rd.vecore.customFilter;

public class TextureResource {
    public enum WarpMode {
        Repeat, ClampToEdge, MirroredRepeat
    }

    /** 0: the video frame, 1: a picture file */
    public static final int TYPE_FRAME = 0, TYPE_FILE = 1;
    private final String textureName;
    private String resourcePath;
    private WarpMode warpMode = WarpMode.ClampToEdge;

    public TextureResource(String textureName) {
        this.textureName = textureName;
    }

    public TextureResource(String textureName, String resourcePath, WarpMode warpMode) {
        this.textureName = textureName;
        this.resourcePath = resourcePath;
        this.warpMode = warpMode;
    }

    public String getTextureName() {
        return textureName;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    public int getResourceType() {
        return resourcePath == null ? TYPE_FRAME : TYPE_FILE;
    }

    public WarpMode getWarpMode() {
        return warpMode;
    }
}
