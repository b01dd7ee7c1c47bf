// Stand-in for the RD SDK's com.rd.animation.FragmentRequest (a picture an AE template asks for).
package com.rd.animation;

public class FragmentRequest {
    private final String id;
    private final int width;
    private final int height;
    private final String fileName;

    public FragmentRequest(String id, int width, int height, String fileName) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.fileName = fileName;
    }

    public String getId() {
        return id;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getFileName() {
        return fileName;
    }
}
