package com.bralelix.mellevel_teacher.component.baby.bean;

/**
 * A tab of the recipes screen: its label and the weekday code it stands for.
 */
public class RecipesTitleBean {
    private String title;
    private String titleCode;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleCode() {
        return titleCode;
    }

    public void setTitleCode(String titleCode) {
        this.titleCode = titleCode;
    }
}
