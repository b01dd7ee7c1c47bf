/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.garrolia.library.api;

public class BabyService$ {}
