package com.garrolia.library.yby.util.network.module;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a cursor-paged list: {"items":[...],"cacheId":"...","nextPageNo":2,"totalItems":40}.
 * The caller sends nextPageNo and cacheId back with the request for the following page.
 */
public class PagingListModule<T> implements Serializable {
    public List<T> items;
    public String cacheId;
    public int nextPageNo;
    public int totalItems;
}
