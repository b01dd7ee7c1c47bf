/*
 * Describes one media entry for a multi-type list, keeping image, video and preview ids plus a
 * scale as strings. getItemType picks the view type from which ids are filled. Every field starts
 * as "" rather than null.
 */
package com.garrolia.library.entries.wonderful;

import android.text.TextUtils;

import com.quanevik.appshelf.v7.delegate.ViewTypeItem;

import java.io.Serializable;

public class ImageInfoModle implements Serializable,ViewTypeItem {
    private String image_id ="";
    private String video_id ="";
    private String preview_id ="";
    private String scale ="";//缩放比例

    /**
     * The constructor and get/setImage_url all read and write image_id, so "image_url" and
     * image_id are the same value.
     */
    public ImageInfoModle(String image_url) {
        this.image_id = image_url;
    }

    public ImageInfoModle() {

    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getPreview_id() {
        return preview_id;
    }

    public void setPreview_id(String preview_id) {
        this.preview_id = preview_id;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getImage_url() {
        return image_id;
    }

    public void setImage_url(String image_url) {
        this.image_id = image_url;
    }

    @Override
    public int getItemType() {
        // A non-empty image_id wins with 0. Otherwise a non-empty video_id gives 2, and both empty
        // gives 1. For example, image_id "" with video_id "v" gives 2; image_id "a" with any
        // video_id gives 0.
        return !TextUtils.isEmpty(image_id) ? 0 : !TextUtils.isEmpty(video_id) ? 2 : 1;
    }
}
