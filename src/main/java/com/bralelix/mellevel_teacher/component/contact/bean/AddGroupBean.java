package com.bralelix.mellevel_teacher.component.contact.bean;

/**
 * The form of the add-group screen.
 */
public class AddGroupBean {
    private String groupName;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
