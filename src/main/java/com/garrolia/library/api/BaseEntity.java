/*
 * Empty serializable base type that response entities extend.
 */
package com.garrolia.library.api;

import java.io.Serializable;

public class BaseEntity implements Serializable {
}
