package com.garrolia.library.yby.util.network.module;

/**
 * A named entry (template group) whose name becomes a screen title.
 */
public class TitleBean {
    public int id;
    public String name;
}
