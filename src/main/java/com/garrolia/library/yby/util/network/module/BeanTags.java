package com.garrolia.library.yby.util.network.module;

/**
 * A tag the user can put on a post.
 */
public class BeanTags {
    public int id;
    public String text;
}
