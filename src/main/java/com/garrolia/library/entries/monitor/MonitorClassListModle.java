/*
 * Holds the classes of a school, each with two purchase counts. The counts are exposed only as
 * strings, for display.
 */
package com.garrolia.library.entries.monitor;

import com.quanevik.appshelf.v7.delegate.ViewTypeItem;

import java.util.List;

/**
 * Per class: how many children have a camera package (buyCount) and how many have not.
 */
public class MonitorClassListModle {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One class as a typed-list item with view type 0. The id and name have int and string
     * getters.
     */
    public static class ItemsBean implements ViewTypeItem {
        private int id;
        private String name;
        private int buyCount;
        private int nonBuyCount;

        @Override
        public int getItemType() {
            return 0;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * buyCount has no int getter; this returns its text, for example 7 becomes "7".
         */
        public String getBuyCounts() {
            return String.valueOf(buyCount);
        }

        /**
         * The same holds for nonBuyCount; a class where every child has a package shows "0".
         */
        public String getNonBuyCounts() {
            return String.valueOf(nonBuyCount);
        }
    }
}
