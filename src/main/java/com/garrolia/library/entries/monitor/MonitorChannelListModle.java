/*
 * Holds camera channels, each with an allowed viewer count and a current online count. Both counts
 * are ints, and each also has a string form for text display.
 */
package com.garrolia.library.entries.monitor;

import com.quanevik.appshelf.v7.delegate.ViewTypeItem;

import java.util.List;

/**
 * Per camera channel: how many may watch (count) and how many are watching now (onlineCount).
 */
public class MonitorChannelListModle {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One channel as a typed-list item with view type 0.
     */
    public static class ItemsBean implements ViewTypeItem {
        private int id;
        private String name;
        private int count;
        private int onlineCount;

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

        public int getCount() {
            return count;
        }

        public int getOnlineCount() {
            return onlineCount;
        }

        /**
         * String form of count for text views; for example, 12 gives "12" and 0 gives "0", never
         * an empty string.
         */
        public String getCounts() {
            return String.valueOf(count);
        }

        /**
         * Same conversion for onlineCount; a channel with nobody watching shows "0".
         */
        public String getOnlineCounts() {
            return String.valueOf(onlineCount);
        }
    }
}
