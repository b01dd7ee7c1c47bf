package com.mellevel.httpserver;

/**
 * A picked media file handed to the web page: type 1 image, 2 video; tempPath and thumbFilePath
 * are local paths (rewritten to the local http server's urls before they go to the page); size in
 * bytes, duration in seconds.
 */
public class MediaBean implements Cloneable {
    public int type;
    public String tempPath;
    public String thumbFilePath;
    public int duration;
    public int size;

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
