/*
 * Holds the id string of a notice, read and written through accessors.
 */
package com.garrolia.library.entries.notice;

public class PublishNoticeModle {
    private String notice_id;

    public String getNotice_id() {
        return notice_id;
    }

    public void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }
}
