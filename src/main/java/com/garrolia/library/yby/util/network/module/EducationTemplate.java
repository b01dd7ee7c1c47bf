package com.garrolia.library.yby.util.network.module;

/**
 * A template group with its cover and how many templates it holds.
 */
public class EducationTemplate {
    public int id;
    public String name;
    public String coverUrl;
    public int templateCount;
}
