package com.garrolia.library.yby.util.network.module;

/**
 * A notification the user published: text, targets, how many read it. extraFlags 1 marks one that
 * needs a reply.
 */
public class Notifies {
    private int id;
    private String content;
    private String creationTime;
    private String targetsStr;
    private int extraFlags;
    private int readCount;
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

    public String getTargetsStr() {
        return targetsStr;
    }

    public int getExtraFlags() {
        return extraFlags;
    }

    public int getReadCount() {
        return readCount;
    }

    public UserBean getUser() {
        return user;
    }
}
