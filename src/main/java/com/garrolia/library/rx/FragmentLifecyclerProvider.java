package com.garrolia.library.rx;

import rx.subjects.BehaviorSubject;

/**
 * A fragment lifecycle provider; {@link RxLifecycleCallback} pushes the fragment's lifecycle
 * events into its subject.
 */
public interface FragmentLifecyclerProvider<E> extends LifecycleProvider<E> {

    BehaviorSubject<E> getBehaviorSubject();
}
