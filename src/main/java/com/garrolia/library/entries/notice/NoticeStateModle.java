/*
 * Holds the users who have read one notice and those who have not, as two lists that share one
 * entry type. Both classes and the entry type implement Serializable, so the whole object can be
 * passed through Java serialization.
 */
package com.garrolia.library.entries.notice;

import com.quanevik.appshelf.v7.delegate.ViewTypeItem;

import java.io.Serializable;
import java.util.List;

/**
 * Who has and who has not read a notice: {"read_list":[…],"noread_list":[…]}, each entry
 * {"user_name":"…","image_id":"…","grant":"…"}.
 */
public class NoticeStateModle implements Serializable {
    private List<ReadListBean> read_list;
    private List<NoreadListBean> noread_list;

    public List<ReadListBean> getRead_list() {
        return read_list;
    }

    public List<NoreadListBean> getNoread_list() {
        return noread_list;
    }

    public static class ReadListBean implements ViewTypeItem, Serializable {
        private String user_name;
        private String image_id;
        private String grant;

        @Override
        public int getItemType() {
            return 0;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getImage_id() {
            return image_id;
        }

        public String getGrant() {
            return grant;
        }
    }

    /**
     * Declares no members, so an unread entry has exactly the three fields and the item type 0 of
     * a read one. The two lists differ only in their element type.
     */
    public static class NoreadListBean extends ReadListBean {
    }
}
