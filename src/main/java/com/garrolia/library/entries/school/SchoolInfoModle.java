package com.garrolia.library.entries.school;

import com.quanevik.appshelf.v7.delegate.ViewTypeItem;

/**
 * One school the user belongs to, with the class and child tied to it and the user's role (grant).
 * *_idn are the numeric ids of the new API; hidePlaza hides the plaza tab.
 */
public class SchoolInfoModle implements ViewTypeItem {
    private String school_id;
    private int school_idn;
    private String school_name;
    private String class_id;
    private int class_idn;
    private String class_name;
    private String child_id;
    private int child_idn;
    private String child_name;
    private String grant;
    private Boolean hidePlaza;

    @Override
    public int getItemType() {
        return 0;
    }

    public String getSchool_id() {
        return school_id;
    }

    public int getSchool_idn() {
        return school_idn;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getClass_id() {
        return class_id;
    }

    public int getClass_idn() {
        return class_idn;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getChild_id() {
        return child_id;
    }

    public int getChild_idn() {
        return child_idn;
    }

    public String getChild_name() {
        return child_name;
    }

    public String getGrant() {
        return grant;
    }

    public Boolean isHidePlaza() {
        return hidePlaza;
    }
}
