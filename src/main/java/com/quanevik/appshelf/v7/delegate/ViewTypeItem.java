package com.quanevik.appshelf.v7.delegate;

/**
 * An adapter item that tells which view type shows it.
 */
public interface ViewTypeItem {
    int getItemType();
}
