package com.quanevik.appshelf.components;

/**
 * Build environment flags.
 */
public final class AppEnvironment {
    /** Debug build: off in this build. */
    public static boolean DEBUG = false;

    private AppEnvironment() {
    }
}
