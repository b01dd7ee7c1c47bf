/*
 * Banner entry that plugs into the image cache, keyed by its cover URL, holding the image bytes
 * once the cache supplies them through setImage.
 */
package com.garrolia.library.entries.home;

import com.garrolia.library.disklrucache.ImageCache;

public class BannerBean extends ImageCache {
    /**
     * id : 1
     * showTime : 1
     */

    public Integer id ;
    public String url ;
    public String coverUrl ;
    public Integer showTime ;
    public Integer type;
    private byte[] bitmapByteArray;

    @Override
    public String getImageKey() {
        return coverUrl;
    }
    @Override
    public Object getImage() {
        // Returns the cover URL until setImage has stored bytes, so callers get either a String or
        // a byte array.
        return bitmapByteArray == null?coverUrl:bitmapByteArray;
    }
    @Override
    public void setImage(byte[] bitmap) {
        bitmapByteArray = bitmap;
    }
}
