package com.garrolia.library.entries.wonderful;

/**
 * Answer to liking a plaza post (old API): the post's like count after the action.
 */
public class LikeInfoModle {
    private String like_count;

    public String getLike_count() {
        return like_count;
    }
}
