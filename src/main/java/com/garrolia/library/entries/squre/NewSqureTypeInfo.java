/*
 * Wraps the plaza's sections, each a numeric id with a display name.
 */
package com.garrolia.library.entries.squre;

import java.util.List;

/**
 * The plaza's sections (tabs): {"items":[{"id":1,"name":"…"}]}.
 */
public class NewSqureTypeInfo {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        /**
         * The section has setters for both fields, so one can also be built or changed in app code
         * instead of only being read from JSON.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
