package com.garrolia.library.entries.ad;

import java.io.Serializable;

/**
 * The launch advert: cover image, the page it opens and how many seconds it shows.
 */
public class ADInfoModle implements Serializable {
    private String url;
    private String coverUrl;
    private int showTime;

    public String getUrl() {
        return url;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getShowTime() {
        return showTime;
    }
}
