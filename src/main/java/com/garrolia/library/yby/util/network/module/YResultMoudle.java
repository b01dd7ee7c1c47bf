package com.garrolia.library.yby.util.network.module;

import java.io.Serializable;

/**
 * Result envelope of the "uapi"/"fsapi" calls: {"errCode":0,"errMsg":"","data":T}. errCode 0 means
 * success; any other code carries the reason in errMsg.
 */
public class YResultMoudle<T> implements Serializable {
    public int errCode;
    public String errMsg;
    public T data;
}
