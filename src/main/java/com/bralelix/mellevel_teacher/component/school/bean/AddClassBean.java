package com.bralelix.mellevel_teacher.component.school.bean;

/**
 * The content of a school/class QR code: {"school_id":"…","class_id":"…"}.
 */
public class AddClassBean {
    private String school_id;
    private String class_id;

    public String getSchool_id() {
        return school_id;
    }

    public String getClass_id() {
        return class_id;
    }
}
