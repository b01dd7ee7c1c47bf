package com.garrolia.library.yby.util.network.module;

/**
 * A class (or school) the user can publish to.
 */
public class ClassSchoolMoudle {
    public int id;
    public String name;
    public int schoolId;
    public int type;
}
