/*
 * Wraps an optional key string; a null or empty key falls back to Object.toString, which names
 * this instance.
 */
package com.garrolia.library.config;

import android.text.TextUtils;

public class CacheKey {

    private final String cacheKey;

    public CacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public String getCacheKey() {
        return TextUtils.isEmpty(cacheKey) ? this.toString() : cacheKey;
    }
}
