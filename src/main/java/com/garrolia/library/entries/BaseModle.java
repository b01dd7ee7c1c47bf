package com.garrolia.library.entries;

import java.io.Serializable;

/**
 * The data of a call whose answer carries nothing the app reads (ret/desc say it all).
 */
public class BaseModle implements Serializable {
}
