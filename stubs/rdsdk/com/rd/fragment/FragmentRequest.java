// Stand-in for the RD SDK's com.rd.fragment.FragmentRequest (a picture an AE player asks its provider for).
package com.rd.fragment;

public class FragmentRequest {
    private final String key;
    private final String baseName;
    private final String extension;
    private final int width;
    private final int height;

    public FragmentRequest(String key, String baseName, String extension, int width, int height) {
        this.key = key;
        this.baseName = baseName;
        this.extension = extension;
        this.width = width;
        this.height = height;
    }

    /** The asset's refId. */
    public String getKey() {
        return key;
    }

    public String getBaseName() {
        return baseName;
    }

    /** e.g. ".png" */
    public String getExtension() {
        return extension;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
