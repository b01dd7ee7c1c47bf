/*
 * Holds one page of users in a fan or following list, with the total across all pages. Each user
 * is just an id, a nickname and an avatar URL.
 */
package com.garrolia.library.entries.user;

import com.quanevik.appshelf.v7.delegate.ViewTypeItem;

import java.util.List;

/**
 * One page of fans (or followed users): {"items":[{"id":1,"nickname":"…","avatarUrl":"…"}],"totalItems":n}.
 */
public class FansInfoModle {
    private List<ItemsBean> items;
    private int totalItems;

    public List<ItemsBean> getItems() {
        return items;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public static class ItemsBean implements ViewTypeItem {
        private int id;
        private String nickname;
        private String avatarUrl;

        @Override
        public int getItemType() {
            // Returns item type 0 for every user, so a list of them uses one view type.
            return 0;
        }

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }
}
