/*
 * Ends a source stream once a shared lifecycle stream emits the event paired with the lifecycle
 * event current at subscription. call attaches takeUntil to a Boolean stream from
 * takeUntilCorrespondingEvent. That stream compares the first lifecycle event, mapped through
 * correspondingEvents, with each later event and emits true on a match. An
 * OutsideLifecycleException also yields true, and other errors propagate. equals and hashCode
 * compare both fields, so two transformers built from the same pair count as equal.
 */
package com.garrolia.library.rx;

import android.support.annotation.NonNull;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Completes the source when the lifecycle reaches the event that corresponds (through
 * correspondingEvents) to the lifecycle event current at subscription.
 */
public final class UntilCorrespondingEventObservableTransformer<T> implements Observable.Transformer<T, T> {
    final Observable<Integer> sharedLifecycle;
    final Func1<Integer, Integer> correspondingEvents;

    public UntilCorrespondingEventObservableTransformer(@NonNull Observable<Integer> sharedLifecycle,
                                                        @NonNull Func1<Integer, Integer> correspondingEvents) {
        this.sharedLifecycle = sharedLifecycle;
        this.correspondingEvents = correspondingEvents;
    }

    @Override
    public Observable<T> call(Observable<T> source) {
        return source.takeUntil(takeUntilCorrespondingEvent(sharedLifecycle, correspondingEvents));
    }

    static Observable<Boolean> takeUntilCorrespondingEvent(final Observable<Integer> lifecycle,
                                                           final Func1<Integer, Integer> correspondingEvents) {
        // take(1) and skip(1) each subscribe to lifecycle; the first item is mapped to the target
        // and only later items are compared. For example, if the first is 1 and
        // correspondingEvents maps 1 to 4, the stream emits false for 2 and 3 and true for 4.
        return Observable.combineLatest(
                lifecycle.take(1).map(correspondingEvents),
                lifecycle.skip(1),
                new Func2<Integer, Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer bindUntilEvent, Integer lifecycleEvent) {
                        return lifecycleEvent.equals(bindUntilEvent);
                    }
                })
                .onErrorReturn(new Func1<Throwable, Boolean>() {
                    @Override
                    public Boolean call(Throwable throwable) {
                        // a lifecycle that has ended (OutsideLifecycleException) ends the source at once
                        if (throwable instanceof OutsideLifecycleException) {
                            return true;
                        }
                        throw rx.exceptions.Exceptions.propagate(throwable);
                    }
                })
                .takeFirst(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean shouldComplete) {
                        return shouldComplete;
                    }
                });
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UntilCorrespondingEventObservableTransformer<?> that = (UntilCorrespondingEventObservableTransformer<?>) o;
        return sharedLifecycle.equals(that.sharedLifecycle) && correspondingEvents.equals(that.correspondingEvents);
    }

    @Override
    public int hashCode() {
        return 31 * sharedLifecycle.hashCode() + correspondingEvents.hashCode();
    }
}
