package com.garrolia.library.entries.wonderful;

/**
 * Answer to posting a comment on a plaza post (old API): the new comment's id.
 */
public class DiscussInfoModle {
    private String discuss_id;

    public String getDiscuss_id() {
        return discuss_id;
    }
}
