package com.garrolia.library.rx;

import android.support.annotation.NonNull;

import rx.Observable;

/**
 * A component whose lifecycle events (of type E) can end Rx subscriptions.
 */
public interface LifecycleProvider<E> {

    @NonNull
    Observable<E> lifecycle();

    /**
     * Ends the source when the lifecycle emits the given event.
     */
    @NonNull
    <T> LifecycleTransformer<T> bindUntilEvent(@NonNull E event);

    /**
     * Ends the source at the event that mirrors the one current at subscription.
     */
    @NonNull
    <T> UntilCorrespondingEventObservableTransformer<T> bindToLifecycle();
}
