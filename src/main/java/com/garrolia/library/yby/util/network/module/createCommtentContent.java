package com.garrolia.library.yby.util.network.module;

/**
 * The comment just created.
 */
public class createCommtentContent {
    public int id;
    public String content;
    public String creationTime;
}
