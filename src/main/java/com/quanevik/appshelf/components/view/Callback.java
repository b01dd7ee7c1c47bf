package com.quanevik.appshelf.components.view;

/**
 * Told when an animated view has finished.
 */
public interface Callback {
    void call();
}
