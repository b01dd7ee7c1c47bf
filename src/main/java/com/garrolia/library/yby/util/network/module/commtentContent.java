/*
 * Holds one page of comments as read from JSON, each with its id, text, creation time and author
 * as a UserBean. The page and its items expose only getters, so their fields are set during
 * parsing and no code here changes them afterwards.
 */
package com.garrolia.library.yby.util.network.module;

import java.util.List;

/**
 * One page of comments on a post: {"items":[...],"cacheId":"...","nextPageNo":2}.
 */
public class commtentContent {
    private List<ItemsBean> items;
    private String cacheId;
    private int nextPageNo;

    public List<ItemsBean> getItems() {
        return items;
    }

    public String getCacheId() {
        return cacheId;
    }

    public int getNextPageNo() {
        return nextPageNo;
    }

    public static class ItemsBean {
        private int id;
        private String content;
        private String creationTime;
        private UserBean user;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public UserBean getUser() {
            return user;
        }
    }
}
