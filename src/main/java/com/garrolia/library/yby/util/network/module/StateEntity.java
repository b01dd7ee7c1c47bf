/*
 * Wraps stored settings as a list of items whose data field holds a JSON string, left unparsed
 * here; the list and each string are set and read through plain accessors.
 */
package com.garrolia.library.yby.util.network.module;

import java.util.List;

/**
 * Stored settings: {"items":[{"data":"<json string>"}]}.
 */
public class StateEntity {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
