package com.bralelix.mellevel_teacher.component.home.bean;

import com.quanevik.appshelf.v7.delegate.ViewTypeItem;

/**
 * A feature tile: its name, icon (drawable id) and an optional badge count.
 */
public class KindergartenBean implements ViewTypeItem {
    private int image_id;
    private String name;
    private String count;

    /** A tile (0); a blank entry with no icon is the full-width text row (2, KindergartenTextModel). */
    @Override
    public int getItemType() {
        return image_id == 0 ? 2 : 0;
    }

    public int getImage_id() {
        return image_id;
    }

    public void setImage_id(int image_id) {
        this.image_id = image_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
