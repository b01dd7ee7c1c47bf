/*
 * Plain holder for two unread counts, one for questions and one for notices; both stay zero until
 * their setters are called.
 */
package com.garrolia.library.entries.home;

public class SchoolInfoStatsModle {
    private int    no_read_question;
    private int    no_read_notice;


    public int getNo_read_question() {
        return no_read_question;
    }

    public void setNo_read_question(int no_read_question) {
        this.no_read_question = no_read_question;
    }

    public int getNo_read_notice() {
        return no_read_notice;
    }

    public void setNo_read_notice(int no_read_notice) {
        this.no_read_notice = no_read_notice;
    }
}
