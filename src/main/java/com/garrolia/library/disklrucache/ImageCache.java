/*
 * Serializable item that gives an image key and receives its downloaded image bytes.
 */
package com.garrolia.library.disklrucache;

import java.io.Serializable;

public abstract class ImageCache implements Serializable
{
    protected abstract String getImageKey();

    public abstract void setImage(byte[] bytes);

    protected abstract Object getImage();
}
