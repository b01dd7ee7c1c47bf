package com.garrolia.library.yby.util.network.module;

import java.io.Serializable;

/**
 * The id (and processing state) of a record the server has just created.
 */
public class IdResultEntity implements Serializable {
    public int id;
    public int state;
}
