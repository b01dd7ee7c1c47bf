/*
 * Holds just an id and reports item type 0, so every entry shares one view type in a typed list.
 */
package com.garrolia.library.entries.classcircle;

import com.quanevik.appshelf.v7.delegate.ViewTypeItem;

/**
 * A class-circle entry.
 */
public class ClassCircleModle implements ViewTypeItem {
    private String id;

    @Override
    public int getItemType() {
        return 0;
    }

    public String getId() {
        return id;
    }
}
