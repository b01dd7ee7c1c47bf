package com.garrolia.library.yby.util.network.module;

/**
 * A home-page section; minRole is the lowest role that may see it.
 */
public class SectionsModule {
    public int id;
    public String name;
    public Integer minRole;
}
