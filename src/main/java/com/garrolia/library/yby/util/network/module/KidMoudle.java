package com.garrolia.library.yby.util.network.module;

/**
 * A child with the class and school it belongs to.
 */
public class KidMoudle {
    public int id;
    public String name;
    public int classId;
    public int schoolId;
}
