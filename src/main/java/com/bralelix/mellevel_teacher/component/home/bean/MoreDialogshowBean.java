/*
 * Holds one video URL, set when the object is created.
 */
package com.bralelix.mellevel_teacher.component.home.bean;

public class MoreDialogshowBean {
    public String videoUrl;
    public MoreDialogshowBean(String videoUrl){
        this.videoUrl = videoUrl;
    }
}
