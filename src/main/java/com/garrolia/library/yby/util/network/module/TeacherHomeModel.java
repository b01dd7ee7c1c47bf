package com.garrolia.library.yby.util.network.module;

import com.garrolia.library.disklrucache.ImageCache;

/**
 * A feature tile of the teacher's home grid: name, icon, the page it opens and the lowest role
 * that sees it. The icon bytes are cached on disk with the list.
 */
public class TeacherHomeModel extends ImageCache {
    public int id;
    public String name;
    public String iconUrl;
    public String targetUri;
    public Integer minRole;
    private byte[] bitmapByteArray;

    @Override
    public String getImageKey() {
        return iconUrl;
    }

    /** The cached icon bytes once stored, otherwise the icon url. */
    @Override
    public Object getImage() {
        return bitmapByteArray == null ? iconUrl : bitmapByteArray;
    }

    @Override
    public void setImage(byte[] bitmap) {
        bitmapByteArray = bitmap;
    }
}
