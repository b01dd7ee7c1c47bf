package com.garrolia.library.yby.util.network.module;

/**
 * A comment on a task work.
 */
public class Comments {
    public int id;
    public String content;
    public String creationTime;
    public UserBean user;
}
