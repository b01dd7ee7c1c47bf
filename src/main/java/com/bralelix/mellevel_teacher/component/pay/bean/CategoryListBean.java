/*
 * A fee category with its code and display label, shown in a multi-type list that has only one
 * view type.
 */
package com.bralelix.mellevel_teacher.component.pay.bean;

import com.quanevik.appshelf.v7.delegate.ViewTypeItem;

/**
 * A fee category: its code ("0".."6") and label.
 */
public class CategoryListBean implements ViewTypeItem {
    private String type;
    private String typeName;

    @Override
    public int getItemType() {
        // Every category uses the same row layout, so the type is always 0.
        return 0;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
