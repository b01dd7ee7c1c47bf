package com.garrolia.library.entries.babyonline;

/**
 * The live-stream url of a camera channel.
 */
public class PlayerUrlModle {
    private String playurl;

    public String getPlayurl() {
        return playurl;
    }
}
