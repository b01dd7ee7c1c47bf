package com.garrolia.library.yby.util.network.module;

/**
 * A task-library category.
 */
public class BeanClassify {
    public int id;
    public String name;
}
