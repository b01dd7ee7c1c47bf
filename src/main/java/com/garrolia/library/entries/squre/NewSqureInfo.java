/*
 * Holds one page of plaza posts from the new API, together with the total across all pages. Each
 * post carries its counters, the viewer's like state, the author as a UserBean, the school, class
 * and child as id/name pairs, and its media files. The like count, comment count and self-liked
 * flag have setters, so a post can be updated in place after an action; every other field keeps
 * its deserialized value.
 */
package com.garrolia.library.entries.squre;

import com.garrolia.library.yby.util.network.module.FileEntity;
import com.google.gson.annotations.SerializedName;
import com.quanevik.appshelf.v7.delegate.ViewTypeItem;

import java.io.Serializable;
import java.util.List;

/**
 * One page of plaza posts: {"items":[...],"totalItems":n}. A post belongs to a school and, for class
 * posts, a class, and for family posts a child as well.
 */
public class NewSqureInfo implements Serializable {
    private List<ItemsBean> items;
    private int totalItems;

    public List<ItemsBean> getItems() {
        return items;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public static class ItemsBean implements ViewTypeItem, Serializable {
        private int id;
        private String summary;
        private String creationTime;
        private int likeCount;
        private int commentCount;
        private boolean selfLiked;
        private int flags;
        private UserBean user;
        private NameBean school;
        /**
         * Gson maps the JSON key "class" to this field because class is a Java keyword and cannot
         * be a field name. "classBean" is accepted as an alternate, so JSON written under the
         * field's own name also reads back. If both keys occur, Gson keeps the last one it reads.
         */
        @SerializedName(value = "class", alternate = "classBean")
        private NameBean classBean;
        /**
         * Per the header, child is set only for family posts and classBean only for class posts.
         * For other posts these stay null, so callers must check before reading a name.
         */
        private NameBean child;
        private List<FilesBean> files;

        @Override
        public int getItemType() {
            return 0;
        }

        public int getId() {
            return id;
        }

        public String getSummary() {
            return summary;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public int getLikeCount() {
            return likeCount;
        }

        /**
         * Nothing links the counters to the flag. Setting selfLiked to true leaves likeCount
         * unchanged, so showing a like that takes the count from 4 to 5 needs both calls.
         */
        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public boolean isSelfLiked() {
            return selfLiked;
        }

        public void setSelfLiked(boolean selfLiked) {
            this.selfLiked = selfLiked;
        }

        public int getFlags() {
            return flags;
        }

        public UserBean getUser() {
            return user;
        }

        public NameBean getSchool() {
            return school;
        }

        public NameBean getClassBean() {
            return classBean;
        }

        public NameBean getChild() {
            return child;
        }

        public List<FilesBean> getFiles() {
            return files;
        }

        public static class UserBean implements Serializable {
            private int id;
            private String nickname;
            private String avatarUrl;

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

        public static class NameBean implements Serializable {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /** A media file of the post (same JSON as FileEntity). */
        public static class FilesBean extends FileEntity {
        }
    }
}
