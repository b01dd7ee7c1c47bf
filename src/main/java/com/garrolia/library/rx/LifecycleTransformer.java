/*
 * Cuts a source Observable short at a given lifecycle event. call wraps the source in takeUntil,
 * and takeUntilEvent supplies the trigger by taking the first lifecycle item equal to the event.
 * Equality and hashing depend on both the lifecycle Observable and the event, so two transformers
 * built for the same pair are interchangeable.
 */
package com.garrolia.library.rx;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import rx.Observable;
import rx.functions.Func1;

public final class LifecycleTransformer<T> implements
        Observable.Transformer<T, T> {
    final Observable<Integer> lifecycle;
    final int                 event;

    public LifecycleTransformer(@NonNull Observable<Integer> lifecycle, int event) {
        this.lifecycle = lifecycle;
        this.event = event;
    }

    @Override
    public Observable<T> call(Observable<T> source) {
        // The source stops as soon as the lifecycle emits the matching int, and items it would
        // emit after that are not delivered.
        return source.takeUntil(takeUntilEvent(lifecycle, event));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        LifecycleTransformer<?> that = (LifecycleTransformer<?>) o;

        return lifecycle.equals(that.lifecycle) && event == that.event;
    }

    @Override
    public int hashCode() {
        int result = lifecycle.hashCode();
        // Example: a lifecycle hash of 5 and event 9 give 31*5+9 = 164.
        result = 31 * result + event;
        return result;
    }

    @Override
    public String toString() {
        return "UntilEventObservableTransformer{" +
                "lifecycle=" + lifecycle +
                ", event=" + event +
                '}';
    }

    @CheckResult
    @NonNull
    static Observable<Integer> takeUntilEvent(@NonNull Observable<Integer> lifecycle,
                                              final int event) {
        return lifecycle.takeFirst(new Func1<Integer, Boolean>() {
            @Override
            public Boolean call(Integer lifecycleEvent) {
                return lifecycleEvent == event;
            }
        });
    }
}
