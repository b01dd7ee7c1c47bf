/*
 * Empty public class with no fields or methods.
 */
package com.garrolia.library.api;

public class Constants$ {
}
