package com.garrolia.library.entries.school;

/**
 * Answer to creating or updating a class or school: the id of the record.
 */
public class AddClassModle {
    private String class_id;
    private String school_id;

    public String getClass_id() {
        return class_id;
    }

    public String getSchool_id() {
        return school_id;
    }
}
