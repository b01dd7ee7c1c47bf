/*
 * Empty utility class with no members.
 */
package com.garrolia.library.utils;

public class JsonUtils {
}
