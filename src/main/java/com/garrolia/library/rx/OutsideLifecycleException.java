package com.garrolia.library.rx;

import android.support.annotation.Nullable;

/**
 * Thrown by operators when attempting to bind outside of the lifecycle.
 */
public class OutsideLifecycleException extends IllegalStateException {
    /**
     * Subclasses IllegalStateException, so handlers for that type also catch it.
     */
    public OutsideLifecycleException(@Nullable String detailMessage) {
        super(detailMessage);
    }
}
