/*
 * Holds a school's notice list. Each notice is a typed-list item and Serializable, and its read
 * state can be changed in place through setBread. Every field is a string.
 */
package com.garrolia.library.entries.notice;

import com.quanevik.appshelf.v7.delegate.ViewTypeItem;

import java.io.Serializable;
import java.util.List;

/**
 * The notices of a school: {"noticeList":[{"notice_id":"…","title":"…","text":"…",…}]}. An empty
 * class_id marks a school-wide notice; bread "1" means the user has read it.
 */
public class NoticeModle implements Serializable {
    /**
     * Java serialization writes every entry of this list, which is why NoticeListBean is
     * Serializable too.
     */
    private List<NoticeListBean> noticeList;

    public List<NoticeListBean> getNoticeList() {
        return noticeList;
    }

    /**
     * One notice. Only bread has a setter; every other field stays as parsed.
     */
    public static class NoticeListBean implements ViewTypeItem, Serializable {
        private String notice_id;
        private String title;
        private String text;
        /**
         * An id rather than a url, like the other _id fields.
         */
        private String image_id;
        private String class_id;
        private String creater_id;
        private String creater_name;
        /**
         * The time is kept as the server's string and is not parsed here.
         */
        private String createtime;
        private String bread;

        @Override
        public int getItemType() {
            // Every notice uses view type 0.
            return 0;
        }

        public String getNotice_id() {
            return notice_id;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getImage_id() {
            return image_id;
        }

        public String getClass_id() {
            return class_id;
        }

        public String getCreater_id() {
            return creater_id;
        }

        public String getCreater_name() {
            return creater_name;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getBread() {
            return bread;
        }

        /**
         * Lets the app mark a notice as read locally, for example setBread("1"), without fetching
         * the list again.
         */
        public void setBread(String bread) {
            this.bread = bread;
        }
    }
}
