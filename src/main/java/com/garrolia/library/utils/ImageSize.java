/*
 * Plain holder for an image's width and height in public fields.
 */
package com.garrolia.library.utils;

public class ImageSize {
    public int width;
    public int height;
}
