/*
 * Holds one page of comments together with totalItems, the count across all pages, while items
 * holds only this page.
 */
package com.garrolia.library.entries.squre;

import java.util.List;

/**
 * One page of comments on a post: {"items":[...],"totalItems":n}. userRole tells the commenter's
 * role (teacher, parent...).
 */
public class NewCommenInfo {
    private List<ItemsBean> items;
    private int totalItems;

    public List<ItemsBean> getItems() {
        return items;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public static class ItemsBean {
        private int id;
        private String content;
        private String creationTime;
        private int userRole;
        /**
         * The commenter reuses the post author's UserBean type, so a comment and a post expose the
         * same id, nickname and avatarUrl fields.
         */
        private NewSqureInfo.ItemsBean.UserBean user;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public int getUserRole() {
            return userRole;
        }

        public NewSqureInfo.ItemsBean.UserBean getUser() {
            return user;
        }
    }
}
