/*
 * Generic list wrapper whose toString prints each item through that item's own toString.
 */
package com.garrolia.library.yby.util.network.module;

import java.io.Serializable;
import java.util.List;

/**
 * A plain list result: {"items":[...]}.
 */
public class ListMoudle<T> implements Serializable {
    public List<T> items;

    @Override
    public String toString() {
        return "ListMoudle{items=" + items + "}";
    }
}
