package com.bralelix.mellevel_teacher.component.home.bean;

import com.quanevik.appshelf.v7.delegate.ViewTypeItem;

/**
 * A feature tile: its name, icon (drawable id) and an optional badge count.
 */
public class KindergartenBean implements ViewTypeItem {
    private int image_id;
    private String name;
    private String count;

    @Override
    public int getItemType() {
        return 0;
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
