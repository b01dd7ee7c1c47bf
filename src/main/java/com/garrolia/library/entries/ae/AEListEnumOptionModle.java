/*
 * Holds the offered items as a list read through getItems; nothing here sets any field.
 */
package com.garrolia.library.entries.ae;

import java.util.List;

/**
 * The list of video templates (AE) the server offers.
 */
public class AEListEnumOptionModle {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One entry: an int id, plus a name, a cover image url and a target url as strings.
     */
    public static class ItemsBean {
        private int id;
        private String name;
        private String coverUrl;
        private String url;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getUrl() {
            return url;
        }
    }
}
