package com.garrolia.library.entries.monitor;

import com.quanevik.appshelf.v7.delegate.ViewTypeItem;

import java.util.List;

/**
 * Per child of a class: grant 0 = no camera package (shown grey), otherwise one is active; grants is
 * the text shown for it.
 */
public class MonitorStudentListModle {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean implements ViewTypeItem {
        private int id;
        private String name;
        private String avatarUrl;
        private int grant;
        private String grants;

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

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public int getGrant() {
            return grant;
        }

        public String getGrants() {
            return grants;
        }
    }
}
