/*
 * Carries a notice's title, body, type, target class and image file id as plain strings with
 * getters and setters. None of the fields is checked or given a default, so each one stays null
 * until its setter is called.
 */
package com.bralelix.mellevel_teacher.component.notice.bean;

/**
 * The publish-notice form. An empty class_id publishes to the whole school; image_id is the uploaded
 * picture's file id.
 */
public class PubulishNoticeBean {
    private String title;
    private String text;
    private String type;
    /**
     * Both null and "" can be stored here; nothing in this class tells them apart.
     */
    private String class_id;
    private String image_id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getImage_id() {
        return image_id;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }
}
