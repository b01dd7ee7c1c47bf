package com.garrolia.library.yby.util.network.module;

/**
 * A section a post can be published into; relateType says what the post is attached to.
 */
public class SectionMoudle {
    public int id;
    public String name;
    public int relateType;
}
