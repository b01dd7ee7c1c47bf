package com.garrolia.library.yby.util.network.module;

/**
 * A task template of a group.
 */
public class EducationTemplateList {
    public int id;
    public int type;
    public String name;
    public String coverUrl;
}
